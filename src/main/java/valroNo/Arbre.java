/*
 * A tree obstacle whose model name sets its material values, weight and glyph, and which keeps its
 * own broken flag. Setting that flag with a world given may swap the tree on the grid for an evil
 * tree creature, while the constructor and the clone leave the world out.
 */
package valroNo;

import java.awt.Color;

//***********************************************
//*   TERRAIN/ARBRES  /OBSTACLES                
//***********************************************
// Gere l'implantation statique des obstacles sur le terrain
public class Arbre extends Obstacle{

        private boolean casse = false;
	/**
	 * Whenever a world is passed, whatever brok is, the roll runs: Math.random()*100+1 exceeds 75
	 * when the random value is above 0.74, about 26 percent. The tree is removed from its grid
	 * cell and the creature added there, so getCooX and getCooY must name the cell that holds it.
	 */
	public void setCasse(Monde mde,boolean brok){
		casse = brok;
		if (mde != null){
			// une chance sur quatre que l'arbre devienne malefique
			if ((Math.random()*100.0+1.0)>75.0){

				mde.grille[this.getCooX()][this.getCooY()].remove(this);
				mde.grille[this.getCooX()][this.getCooY()].add(new Faerie_Category(mde, false,
											   "eviltree",
											   "Un arbre mal\u00e9fique",
											   "An Evil Tree",
											   true,
											   "Creature",
											   true,
											   "./images/creatures/faerie/killerTreeTALL.gif",
											   "./images/vegetation/arbremortCasse.gif",
											   "./sons/gravel.wav"));

				System.out.println("ARBRE MALEFIQUE");
			}
		}
	}
	public boolean getCasse(){return casse;}



	//constructeur Arbre
	public Arbre(boolean casse,
		String modele,
		String nom,
		String nomE,
		String typeObjet,
		boolean visible,
		String tileStr,
                String tileStrCasse){
                    
		super(casse,modele,nom,nomE,typeObjet,visible,tileStr,tileStrCasse);
                setClassId(100);
                // Set directly rather than through setCasse, so construction never triggers the
                // roll.
                this.casse = casse;




		if (modele.compareTo("mediumtree")==0){
                    // Resistance 100 plus 25 gives 125; the glyph comes from code point 9827.
                    setResistanceMat(100 +25);
                    setStructureMat(100);
                    setPoids(1000);
                    setColAscii(new Color(50,205,50));
                    char c= 9827;    //9827,9824-9830	
                    this.setCharAscii(Character.toString(c));

		}

	}


    public Arbre cloneArbre() {
		Arbre leClone = new Arbre(false,
                    "mediumtree",
                    "Un arbre",
                    "A tree",
                    "Obstacle",
                    true,
                    "./images/vegetation/t22.gif",
                    "./images/vegetation/arbremortCasse.gif");

		    leClone.setModele(this.getModele());
		    leClone.setNom(this.getNom());
		    leClone.setNomE(this.getNomE());
		    // Null world, so copying the broken state cannot replace anything on the grid.
		    leClone.setCasse(null, this.getCasse());
		    leClone.setTypeObjet(this.getTypeObjet());
		    leClone.setVisible(this.getVisible());
                    leClone.setTileStr(this.getTileStr());
                    leClone.setTileStrCasse(this.getTileStrCasse());
                    leClone.setResistanceMat(this.getResistanceMat());
                    leClone.setStructureMat(this.getStructureMat());
                    leClone.setPoids(this.getPoids());

                    leClone.setColAscii(this.getColAscii());
                    leClone.setCharAscii(this.charAscii);





		return leClone;

	}

}

/*
 * Defines weapon items. The constructor marks the object usable as a weapon and stores the magic
 * bonus; the model name then picks attack bonus, weight, missile damage, material values, French
 * and English true names and a white ")" glyph. Each magic point adds 1 to attack and to missile
 * damage, and 20 to both resistance and structure. The level ends up equal to the attack bonus.
 * cloneArme starts from a placeholder long sword and copies each field across.
 */
package valroNo;

import java.awt.Color;

/**
* ************************************************
*  ARMES.java                
*  ************************************************
*  TODO: implantation de la table des  effets magiques ou maudits sur les armes
*/

public class Arme extends Objet {

	
	public Arme cloneArme() {
		
		// The placeholder runs the longsword branch with bonus 0; every value it sets is then
		// overwritten, so the clone's model and stats come from this weapon.
		Arme leClone = new Arme(false, 
								"longsword",
								"Une epee longue",
								"Longsword",
								0,
								"Objet",
								true,
								"./images/weapons/longSword.gif");

		leClone.setMagicBonus(this.getMagicBonus());
		leClone.setNiveau(this.getNiveau());

		leClone.setBonusAtk(this.getBonusAtk());
		leClone.setPoids(this.getPoids());
		leClone.setMissileDmg(this.getMissileDmg());
		leClone.setResistanceMat(this.getResistanceMat());
		leClone.setStructureMat(this.getStructureMat());


		// True names are read from the fields and passed together, keeping the French and English
		// pair matched.
		leClone.setTrueNames(this.trueName, this.trueNameE);
		
		leClone.setModele(this.getModele());
	    leClone.setNom(this.getNom());
	    leClone.setNomE(this.getNomE());
	    leClone.setCasse(null, this.getCasse());

	    leClone.setTypeObjet(this.getTypeObjet());
	    leClone.setVisible(this.getVisible());

	    leClone.setTileStr(this.getTileStr());
	    leClone.setTileStrCasse(this.getTileStrCasse());


	    leClone.setColAscii(this.getColAscii());
	    // Copies the raw glyph field rather than going through a getter.
	    leClone.setCharAscii(this.charAscii);

	    leClone.setCursed(this.getCursed());
		leClone.setUseAsWeapon(this.getUseAsWeapon());
		return leClone;
	}


	// *** CONSTRUCTEUR ***
	public Arme(boolean casse,
		String modele,
		String nom,
		String nomE,
		int bonusMagic,
		String typeObjet,
		boolean visible,
		String tileStr){
		super(casse,modele,nom,nomE,bonusMagic,typeObjet,visible,tileStr);
                setClassId(70);                
                setUseAsWeapon(true);
		//****************************************
		//*        DEFINITION DES ARMES
		//****************************************
		setMagicBonus(bonusMagic);

		// Models are distinct and compared exactly, so at most one branch runs; an unknown model
		// gets no weapon stats from this constructor.
		if (this.getModele().compareTo("fourche")==0){		
			setBonusAtk(4+bonusMagic);
			setPoids(6);
			// Missile damage is half the weight truncated plus the bonus: fourche weight 6 with
			// bonus 2 gives 3+2 = 5.
			setMissileDmg((int)(getPoids()*0.5)+bonusMagic);
			setResistanceMat(50+(bonusMagic*20));
			setStructureMat(80+(bonusMagic*20));
			// Names carry the bonus as text, e.g. bonus 2 gives "Fourche +2" and "Fork +2".
			setTrueNames("Fourche +"+bonusMagic,"Fork +"+bonusMagic);
			this.setCharAscii(")");
			this.setColAscii(Color.white);
		}
		if (this.getModele().compareTo("longsword")==0){		
			setBonusAtk(4+bonusMagic);
			setPoids(3);
			setMissileDmg((int)(getPoids()*0.5)+bonusMagic);
			setResistanceMat(70+(bonusMagic*20));
			setStructureMat(100+(bonusMagic*20));
			setTrueNames("Epee longue +"+bonusMagic,"LongSword +"+bonusMagic);
			this.setCharAscii(")");
			this.setColAscii(Color.white);
		}
		if (this.getModele().compareTo("dagger")==0){		
			setBonusAtk(3+bonusMagic);
			setPoids(1);
			// Dagger, shortaxe and shortsword use a fixed missile base instead of half their
			// weight.
			setMissileDmg(3+bonusMagic);
			setResistanceMat(70+(bonusMagic*20));
			setStructureMat(60+(bonusMagic*20));
			setTrueNames("Dague +"+bonusMagic,"Dagger +"+bonusMagic);
			this.setCharAscii(")");
			this.setColAscii(Color.white);
		}
		
		if (this.getModele().compareTo("battleaxe")==0){		
			setBonusAtk(6+bonusMagic);
			setPoids(10);
			setMissileDmg((int)(getPoids()*0.5)+bonusMagic);
			setResistanceMat(100+(bonusMagic*20));
			// Battleaxe with bonus 1: resistance 100+20 = 120, structure 160+20 = 180.
			setStructureMat(160+(bonusMagic*20));
			setTrueNames("Hache de guerre +"+bonusMagic,"BattleAxe +"+bonusMagic);
			this.setCharAscii(")");
			this.setColAscii(Color.white);
		}
		if (this.getModele().compareTo("flail")==0){		
			setBonusAtk(5+bonusMagic);
			setPoids(8);
			setMissileDmg((int)(getPoids()*0.5)+bonusMagic);
			setResistanceMat(70+(bonusMagic*20));
			setStructureMat(120+(bonusMagic*20));
			setTrueNames("Fleau +"+bonusMagic,"Flail +"+bonusMagic);
			this.setCharAscii(")");
			this.setColAscii(Color.white);
		}
		if (this.getModele().compareTo("warhammer")==0){
			setBonusAtk(5+bonusMagic);
			setPoids(8);
			setMissileDmg((int)(getPoids()*0.5)+bonusMagic);
			setResistanceMat(120+(bonusMagic*20));
			setStructureMat(200+(bonusMagic*20));
			setTrueNames("Marteau de guerre +"+bonusMagic,"WarHammer +"+bonusMagic);
				this.setCharAscii(")");
				this.setColAscii(Color.white);
		}
		if (this.getModele().compareTo("mace")==0){
			setBonusAtk(3+bonusMagic);
			setPoids(7);
			setMissileDmg((int)(getPoids()*0.5)+bonusMagic);
			setResistanceMat(120+(bonusMagic*20));
			setStructureMat(200+(bonusMagic*20));
			setTrueNames("Masse d'arme +"+bonusMagic,"Mace +"+bonusMagic);
				this.setCharAscii(")");
				this.setColAscii(Color.white);
		}
		if (this.getModele().compareTo("polearm")==0){		
			setBonusAtk(7+bonusMagic);
			setPoids(15);
			// Weight 15 halves to 7.5, truncated to 7, so missile damage is 7 plus the bonus.
			setMissileDmg((int)(getPoids()*0.5)+bonusMagic);
			setResistanceMat(80+(bonusMagic*20));
			setStructureMat(140+(bonusMagic*20));
			setTrueNames("Arme d'hast +"+bonusMagic,"Polearm +"+bonusMagic);
			this.setCharAscii(")");
			this.setColAscii(Color.white);
		}
		if (this.getModele().compareTo("quarterstaff")==0){		
			setBonusAtk(3+bonusMagic);
			setPoids(2);
			setMissileDmg((int)(getPoids()*0.5)+bonusMagic);
			setResistanceMat(60+(bonusMagic*20));
			setStructureMat(100+(bonusMagic*20));
			setTrueNames("Baton +"+bonusMagic,"Quarterstaff +"+bonusMagic);
				this.setCharAscii(")");
				this.setColAscii(Color.white);
		}
		if (this.getModele().compareTo("shortaxe")==0){
			setBonusAtk(4+bonusMagic);
			setPoids(2);
			setMissileDmg(5+bonusMagic);
			setResistanceMat(100+(bonusMagic*20));
			setStructureMat(120+(bonusMagic*20));
			setTrueNames("Hache courte +"+bonusMagic,"Short Axe +"+bonusMagic);
				this.setCharAscii(")");
				this.setColAscii(Color.white);
		}
		if (this.getModele().compareTo("shortsword")==0){
			setBonusAtk(4+bonusMagic);
			setPoids(2);
			setMissileDmg(2+bonusMagic);
			setResistanceMat(60+(bonusMagic*20));
			setStructureMat(80+(bonusMagic*20));
			setTrueNames("Epee courte +"+bonusMagic,"ShortSword +"+bonusMagic);
				this.setCharAscii(")");
				this.setColAscii(Color.white);
		}
		
		
		//niveau de l'arme = son bonus d'attaque
		setNiveau(getBonusAtk());	
		
	
	}



}

/*
 * Base state for map obstacles such as walls: names, model, weight, material stats, and movability
 * and transparency flags. Display follows the broken flag: getTileStr swaps to the broken tile and
 * getCharAscii to '*', while invisibility blanks the character. Breaking a class-101 obstacle
 * inside a world also changes the map, replacing the obstacle with rocks in its cell.
 */
package valroNo;

import java.awt.Color;

public class Obstacle extends Entite{

	private Color colAscii = new Color (0, 0, 0);
	@Override
	public void setColAscii(Color asc){
		colAscii = asc;
	}
	@Override
	public Color getColAscii(){
		return colAscii;
	}

	String charAscii = "";
	@Override
	public void setCharAscii(String asc){
		charAscii = asc;
	}
	@Override
	public String getCharAscii(){
		// The visibility check comes last, so an invisible obstacle shows nothing even when
		// broken.
		String c = charAscii;
		if (getCasse()) c = "*";
		if (!getVisible()) c = "";
		return c;
	}

	private boolean amovible = false;
	@Override
	public boolean getAmovible(){ return amovible; }
	@Override
	public void setAmovible(boolean a){ amovible = a; }

	private boolean transparent = false;
	@Override
	public boolean getTransparent(){ return transparent; }
	@Override
	public void setTransparent(boolean t){ transparent = t; }

	private String nom = "";

	private String modele = "";

	private boolean casse = false;

	private String typeObjet = "";

	private boolean visible = true;

	private String tileStr = "";

	/**
	 * Empty until the constructor or setTileStrCasse sets it, unlike the rock default in Objet, so
	 * a broken obstacle built with an empty broken tile reports an empty tile path.
	 */
	private String tileStrCasse = "";

	private int poids = 0;

	private int resistanceMat = 0;

	private int structureMat = 0;

	private String nomE = "";

	public Obstacle(boolean brok, String modeleC,String name, String nameE,String typeObjetC, boolean visibleC, String tileStrC, String tileStrCasseC)
	{
		modele = modeleC;
		nom = name;
		nomE = nameE;
		casse =brok;
		typeObjet = typeObjetC;
		visible = visibleC;
		tileStr = tileStrC;
		tileStrCasse = tileStrCasseC;
	}

	/**
	 * Both clone methods return null here, so callers need a null check.
	 */
	@Override
	public Wall cloneWall(){
		return null;
	}

	@Override
	public Arbre cloneArbre(){
		return null;
	}

	@Override
	public void setTileStr(String str){tileStr = str;}

	@Override
	public void setModele(String mod){
		modele = mod;
	}

	@Override
	public void setNom(String n){nom = n;}
	@Override
	public void setNomE(String n){nomE = n;}

	@Override
	public void setTypeObjet(String s){typeObjet = s;}

	@Override
	public int getPoids(){return poids;}
	@Override
	public void setPoids(int pds){ poids = pds;}

	@Override
	public String getNom(){return nom;}

	@Override
	public String getNomE(){ return nomE; }

	@Override
	public int getResistanceMat()
	{
		return resistanceMat;
	}
	@Override
	public void setResistanceMat(int res){resistanceMat = res;}

	@Override
	public int getStructureMat()
	{
		return structureMat;
	}
	@Override
	public void setStructureMat(int struct){structureMat = struct;}

	@Override
	public String getModele(){
		return modele;
	}

	@Override
	public boolean getVisible(){
		return visible;
	}
	@Override
	public void setVisible(boolean visibility){visible = visibility;}

	@Override
	public String getTileStr(){
		if (getCasse()) return getTileStrCasse();
		return tileStr;
	}
	@Override
	public void setTileStrCasse(String st){tileStrCasse = st;}
	@Override
	public String getTileStrCasse(){ return tileStrCasse;}

	@Override
	public String getTypeObjet(){return typeObjet;}

	@Override
	public void setCasse(Monde monde, boolean broken){
		casse = broken;
		// Only class-101 obstacles turn into rubble, and only when a world is given; with null
		// just the flag changes. The cell comes from getCooX and getCooY, so those coordinates
		// must match where the obstacle sits, or the removal finds nothing while the rocks still
		// land in that cell.
		if (isClassId(101) && monde != null)
		{
			System.out.println("GRAVATS " + getCooX() + " " +getCooY());
			// Removal comes first, then four separate rock objects are added, so the cell ends
			// with four distinct rocks, each with its own state.
			monde.grille[getCooX()][getCooY()].remove(this);
			monde.grille[getCooX()][getCooY()].add(new Outil(false, "rock", "Caillou", "Rock", 0, "Objet", true, "./images/special/caillou.gif"));
			monde.grille[getCooX()][getCooY()].add(new Outil(false, "rock", "Caillou", "Rock", 0, "Objet", true, "./images/special/caillou.gif"));
			monde.grille[getCooX()][getCooY()].add(new Outil(false, "rock", "Caillou", "Rock", 0, "Objet", true, "./images/special/caillou.gif"));
			monde.grille[getCooX()][getCooY()].add(new Outil(false, "rock", "Caillou", "Rock", 0, "Objet", true, "./images/special/caillou.gif"));
		}
	}

	@Override
	public boolean getCasse(){return casse;}
}

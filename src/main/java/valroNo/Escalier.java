/*
 * Models a stair tile as an entity that keeps its own name, model, tile, break state and material
 * values. Its ASCII glyph and colour are chosen from the model in the constructor. The copy method
 * builds a fresh instance and then assigns each of this one's private fields to it directly.
 */
package valroNo;

import java.awt.Color;

public class Escalier extends Entite {

	
// outil ascii :
	
	private Color colAscii = new Color(0,0,0);
	
	public void setColAscii(Color asc) {	colAscii = asc; }
    public Color getColAscii() { return colAscii; }       
    
	private String charAscii="";
	
	public void setCharAscii(String asc) { charAscii = asc; }  
	
	/**
	 * An invisible stair yields an empty glyph, while the stored glyph stays unchanged.
	 */
	public String getCharAscii() { String c = charAscii; if (!getVisible()) c= ""; return c; }  

	
// structure :
	
	private String tileStrCasse = "./images/walls/rocks.gif";
	public void setTileStrCasse(String st) {tileStrCasse = st;}
	public String getTileStrCasse() {return tileStrCasse;}
	
	private String nom="", modele="";
	private boolean casse=false;
	private String typeObjet="";
	private boolean visible=true;
	private String tileStr="";
	private int poids=0, resistanceMat=0, structureMat=0;
	private String nomE="";

	public Escalier(boolean brok, String modeleC, String name, String nameE, String typeObjetC, boolean visibleC, String tileStrC) {
		
		setClassId(30);
		modele = modeleC;
		nom = name;
		nomE = nameE;
		casse = brok;
		typeObjet = typeObjetC;
		visible = visibleC;
		tileStr = tileStrC;
		// Resistance, structure and weight all start at 100000000.
		resistanceMat = 100000000;
		structureMat = 100000000;
		poids = 100000000;
		
		// Only the two exact model strings get a glyph, '<' or '>' in white; any other model keeps
		// the empty glyph and black colour.
		if (getModele().compareTo("standardstairUP") == 0) {
			setCharAscii("<");
			setColAscii(Color.white);
		}
		if (getModele().compareTo("standardstairDOWN") == 0) {
			setCharAscii(">");
			setColAscii(Color.white);
		}
	}
	
	public Escalier cloneEscalier(){
		
		// All the fixed arguments are overwritten below, so the clone matches this stair,
		// including the broken-tile path and ASCII settings.
		Escalier leClone = new Escalier(false, "standardstairUP", "Un escalier vers le haut", "Up stair", "Escalier", true, "./images/escaliers/escalierup.gif");

		leClone.modele = modele;
		leClone.nom = nom;
		leClone.nomE = nomE;
		leClone.casse = casse;
		leClone.typeObjet = typeObjet;
		leClone.visible = visible;
		leClone.tileStr = tileStr;
		leClone.tileStrCasse = tileStrCasse;
		leClone.resistanceMat = resistanceMat;
		leClone.structureMat = structureMat;
		leClone.poids = poids;
		leClone.setColAscii(getColAscii());
		// The raw field is copied here rather than the result of getCharAscii, which would give an
		// empty glyph for an invisible stair.
		leClone.setCharAscii(charAscii);
	
		return leClone;
	}
	
	/**
	 * Changing the model later does not recompute the glyph or colour; only the constructor or
	 * their own setters set those.
	 */
	public void setModele(String mod) {
		modele = mod;
	}
	
	public void setNom(String n) {
		nom=n;
	}
	
	public String getNomE() { return nomE; }  
	
	public void setNomE(String n) {
		nomE=n;
	}
	
	public void setTypeObjet(String s) {
		typeObjet=s;
	}
	
	public void setTileStr(String str) {
		tileStr=str;
	}

	public int getPoids() {
		return poids;
	}

	public void setPoids(int pds) {
		poids = pds;
	}
	
	public String getNom() {
		return nom;
	}

	public void setCasse(Monde monde, boolean broken) {
		casse = broken;
	}

	public boolean getCasse() {
		return casse;
	}

	public int getResistanceMat() {
		return resistanceMat;
	}

	public void setResistanceMat(int res) {
		resistanceMat = res;
	}

	public int getStructureMat() {
		return structureMat;
	}

	public void setStructureMat(int struct) {
		structureMat = struct;
	}

	public String getModele() {
		return modele;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean visibility) {
		visible = visibility;
	}
	
	public String getTileStr() {
		return tileStr;
	}

	public String getTypeObjet() {
		return typeObjet;
	}
}//classe Escalier

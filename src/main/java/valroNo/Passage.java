/*
 * Holds one passage entity with class id 130: its names, model, broken and visible flags, material
 * stats and two image paths. The broken flag picks what is drawn, since getTileStr switches to the
 * broken image and getCharAscii to "*", while a hidden passage shows no character. Only the model
 * "pontbois" gets preset stats in the constructor, and clonePassage copies every field into a
 * fresh instance.
 */
package valroNo;

import java.awt.Color;

public class Passage extends Entite{

	private Color colAscii = Color.white;
	public void setColAscii(Color asc) {
		colAscii = asc;
	}
	public Color getColAscii() {
		return colAscii;
	}

	private String charAscii = "";
	public void setCharAscii(String asc) {
		charAscii = asc;
	}
	/**
	 * Visibility is checked last, so it wins over broken: a hidden broken passage gives "", a
	 * visible broken one "*", otherwise the stored character, empty unless set.
	 */
	public String getCharAscii() {
		String c = charAscii;
		if (getCasse()) {
			c = "*";
		}
		if (!getVisible()) {
			c = "";
		}
		return c;
	}
	
	private String nom = ""; //nom du passage
	private String modele = ""; //le style du passage
	private boolean casse = false; // le passage est intact
	private String typeObjet = "";
	private boolean visible = true;
	private String tileStr =""; // image intacte
	private String tileStrCasse = ""; // image cassée
	private int poids = 0;
	private int resistanceMat = 0;
	private int structureMat = 0;
	
	private String nomE = "";
	public String getNomE() {
		return nomE;
	}
	
	public Passage (boolean brok,
			String modeleC,
			String name,
			String nameE,
			String typeObjetC,
			boolean visibleC,
			String tileStrC,
			String tileStrCasseC
			) {
				setClassId(130);
				modele = modeleC;
				nom=name;
				nomE=nameE;
				casse = brok;
				typeObjet = typeObjetC;
				visible = visibleC;
				tileStr = tileStrC;
				tileStrCasse = tileStrCasseC;
				// Any other model leaves resistance, structure and weight at 0 and the character
				// empty, in white.
				if (modele.compareTo("pontbois") == 0) {
					resistanceMat = 120;
					structureMat = 100;
					poids = 500;
					setCharAscii(":");
					setColAscii(new Color(184,134,11));//dark golden rod
				}

			}
	
	/**
	 * The constructor arguments only build an instance with class id 130; every field is then
	 * overwritten from this object, so the wood-bridge defaults never survive unless the source
	 * has them.
	 */
	public Passage clonePassage() {
		Passage leClone = new Passage(false,
				"pontbois",
				"pont en bois",
				"wood bridge" ,
				"Passage",      
				true,
				"./images/passage/pontB3.gif" ,
				"./images/walls/rocks.gif"
				
				);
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
		// Copies the raw field rather than getCharAscii(), so the broken and hidden substitutions
		// are not fixed into the clone.
		leClone.setCharAscii(charAscii);
		return leClone;
	}
	
	public void  setTileStr(String str) {
		tileStr = str;
	}
	public void  setModele(String mod) {
		modele = mod;
	}
	public void setNom(String n) {
		nom = n;
	}
	public void setNomE(String n) {
		nomE = n;
	}
	public void setTypeObjet(String s) {
		typeObjet = s;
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

	/**
	 * A broken passage returns the broken image path whatever tileStr holds.
	 */
	public String getTileStr() {
		if (getCasse()) {
			return getTileStrCasse();
		}
		return tileStr;
	}

	public void setTileStrCasse(String st) {
		tileStrCasse = st;
	}

	public String getTileStrCasse() {
		return tileStrCasse;
	}
	
	public String getTypeObjet() {
		return typeObjet;
	}	

	
}

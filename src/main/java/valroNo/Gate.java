/*
 * Models a door or window placed on the map, which opens, breaks, locks and becomes visible. The
 * constructor takes the lock complexity and the open, broken and visible states, derives a level
 * from the lock complexity, and sets material resistance, structure, weight, transparency and
 * ASCII look from the model name. getCharAscii and getTileStr choose the displayed symbol or image
 * from the current states. bruit asks the world to play the opening or closing sound. cloneGate
 * rebuilds a gate through the constructor and then copies this gate's fields over it.
 */
package valroNo;

import java.awt.Color;

/*
 * Gate est un TYPE d'Entite representant les objets 
 * se manipulant: portes, fenetres...
 * 
 * Se casser, se debloquer, se verrouiller, se manipuler
 */
public class Gate extends Entite {

	/**
	 * Les caracteres et couleurs ASCII
	 */
	// Les couleur du caractere ASCII
	private Color colAscii = new Color(0, 0, 0);
	public void setColAscii(Color asc) {
		colAscii = asc;
	}
	public Color getColAscii() {
		return colAscii;
	}
	
	// Le caractere d'affichage ASCII
	private String charAscii = "";
	public void setCharAscii(String asc) {
		charAscii = asc;
	}
	/**
	 * Later checks override earlier ones, so broken beats open and open beats hidden. For example,
	 * a hidden gate that is open shows "-", and a broken one always shows "*".
	 */
	public String getCharAscii() {
		String c = charAscii;
		if(!this.getVisible()){
			c = "#";
		}
		if(this.getOuvert()){
			c = "-";
		}
		if(this.getCasse()){
			c = "*";
		}
		return c;
	}
	
	/**
	 * No constructor parameter sets this, so every gate starts with this broken image until
	 * setTileStrCasse changes it.
	 */
	private String tileStrCasse = "./images/doors/rocks.gif";

	Entite objet = new Entite();

	private String nom = "";
	private String modele = "";
	private boolean ouvert = false;
	private boolean casse = false;
	
	private boolean transparent = false;
	private boolean unlocked = false;
	private int complexiteSerrure = 0;
	private boolean visible = true;
	private String tileStrFerme = "";
	private String tileStrOuvert = "";
	private String tileStrCache = "";
	
	private String sonOuverture = "";
	public void setSonOuverture(String s){
		sonOuverture= s;
	}
	public String getSonOuverture(){
		return sonOuverture;
	}
	private String sonFermeture = "";
	public void setSonFermeture(String s){
		sonFermeture= s;
	}
	public String getSonFermeture(){
		return sonFermeture;
	}

	private int poids = 0;
	private int resistanceMat = 0;
	private int structureMat = 0;
	private boolean verrouillable = true;
	private int niveau = 0;

	private String nomE = "";
	public String getNomE() {
		return nomE;
	}

	private String typeObjet = "Gate";
	public void setTypeObjet(String s){
		typeObjet = s;
	}
	public String getTypeObjet(){
		return typeObjet;
	}

	/**
	 * Chaque sous-objet gere son clonage selon ses proprietes:
	 * on cree une porte standard puis on recopie les champs.
	 */

	public Gate cloneGate(){
		// The fixed "standarddoor" arguments only give the constructor something valid to run.
		// Most of what they set, including the level of 5 computed from 75, is overwritten by the
		// copies below. typeObjet is not copied and keeps "Gate".
		Gate leClone =
				new Gate("Une porte","A door",false,75,false,false,"standarddoor",true,"./images/doors/door31.gif","./images/doors/openDoor31.gif","./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav");
		leClone.verrouillable=this.verrouillable;
		leClone.niveau=this.niveau;
		leClone.nom=this.nom;
		leClone.nomE=this.nomE;
		leClone.modele=this.modele;
		leClone.unlocked=this.unlocked;
		leClone.complexiteSerrure=this.complexiteSerrure;
		leClone.ouvert=this.ouvert;
		leClone.casse=this.casse;
		leClone.visible=this.visible;
		leClone.tileStrFerme=this.tileStrFerme;
		leClone.tileStrOuvert=this.tileStrOuvert;
		leClone.tileStrCache=this.tileStrCache;
		leClone.tileStrCasse=this.tileStrCasse;
		leClone.sonOuverture=this.sonOuverture;
		leClone.sonFermeture=this.sonFermeture;
		leClone.structureMat=this.structureMat;
		leClone.resistanceMat=this.resistanceMat;
		leClone.poids=this.poids;
		leClone.transparent=this.transparent;
		leClone.setColAscii(this.getColAscii());
		leClone.setCharAscii(this.charAscii);
		System.out.println("UN GATE******");
		return leClone;
	}

	public Gate(String name,String nameE,boolean unlockedC,int complexiteSerrureC,boolean ouv,boolean brok,String modeleC,boolean visibleC, String tileFerme, String tileOuvert, String tileCache,String sndOuvert,String sndFerm) {

		// On commence par assigner une ID
		this.setClassId(140);

		// The integer division happens before rounding, so Math.round has nothing left to round.
		// Complexity 75 gives 25/5 = 5. 52 gives 2/5 = 0. 30 gives -20/5 = -4, which is then
		// clamped to 0.
		niveau = Math.round((complexiteSerrureC-50)/ 5);
		if (niveau < 0)
			niveau = 0;

		nom = name;
		nomE = nameE;
		modele = modeleC;

		unlocked = unlockedC;
		complexiteSerrure = complexiteSerrureC;
		ouvert = ouv;
		casse = brok;
		visible = visibleC;
		tileStrFerme = tileFerme;
		tileStrOuvert = tileOuvert;
		tileStrCache = tileCache;
		
		sonOuverture = sndOuvert;
		sonFermeture = sndFerm;

		/**
		 * Les modeles de portes:
		 */
		if (modele.compareTo("standarddoor") == 0) { //porte en bois fermee
			resistanceMat = 70;
			structureMat = 50;
			poids = 100;
			
			this.setCharAscii("+");
			this.setColAscii(Color.white);			
		}
		
		if (modele.compareTo("standardwindow") == 0) { //fenetre fermee
			resistanceMat = 50;
			structureMat = 30;
			poids = 50;
			this.transparent = true;
			
			this.setCharAscii("+");
			this.setColAscii(Color.white);			
		}
		
		if (modele.compareTo("indestructibleddoor") == 0) { //porte indestructible
			this.setResistanceMat(1000000000);
			this.setStructureMat(1000000000);
			poids = 100;
			
			this.setCharAscii("+");
			this.setColAscii(Color.black);			
		}


		if (modele.compareTo("indestructiblewindow") == 0) { //fenetre indestructible
			this.setResistanceMat(1000000000);
			this.setStructureMat(1000000000);
			poids = 50;
			this.transparent = true;
			
			this.setCharAscii("...");
			this.setColAscii(Color.black);			
		}

		// The sealed window overrides the lock and open arguments after they were stored. The
		// level was already computed from the argument, not from this huge complexity.
		if (modele.compareTo("indestructible_sealedwindow") == 0) { //fenetre indestructible scellee
			this.setResistanceMat(1000000000);
			this.setStructureMat(1000000000);
			this.setComplexiteSerrure(1000000000);
			this.setUnlocked(false);
			this.setOuvert(false);			
			poids = 50;
			this.transparent = true;
			
			this.setCharAscii("...");
			this.setColAscii(Color.black);			
		}

	}

	public String getTileFerme() {
		return tileStrFerme;
	}

	public String getTileOuvert() {
		return tileStrOuvert;
	}

	public void setTileFerme(String str) {
		tileStrFerme = str;
	}

	public void setTileOuvert(String str) {
		tileStrOuvert = str;
	}

	public void setModele(String mod) {
		modele = mod;
	}

	public void setNom(String n) {
		nom = n;
	}

	public void setNomE(String n) {
		nomE = n;
	}

	public void setTileCache(String str) {
		tileStrCache = str;
	}

	public boolean getTransparent() {
		return transparent;
	}

	public void setTransparent(boolean t) {
		transparent = t;
	}
	
	public boolean getVerrouillable() {
		return verrouillable;
	}

	public String getNom() {
		return nom;
	}

	public int getComplexiteSerrure() {
		return complexiteSerrure;
	}

	public void setComplexiteSerrure(int cs) {
		complexiteSerrure = cs;
	}

	public void setUnlocked(boolean dever) {
		unlocked = dever;
	}

	public boolean getUnlocked() {
		return unlocked;
	}

	/**
	 * Opening forces the gate visible. Closing leaves visibility as it was, so a gate found by
	 * opening it stays shown.
	 */
	public void setOuvert(boolean ouv) {
		ouvert = ouv;
		if (ouvert)
			this.setVisible(true);
	}

	public boolean getOuvert() {
		return ouvert;
	}

	/**
	 * Breaking also unlocks, opens and reveals the gate. Setting false only clears the flag and
	 * leaves the other three as they were.
	 */
	public void setCasse(Monde monde, boolean broken) {
		casse = broken;
		if (casse) {
			unlocked = true;
			ouvert = true;
			visible = true;
		}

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

	public int getPoids() {
		return poids;
	}

	public void setPoids(int pds) {
		poids = pds;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean visibility) {
		visible = visibility;
	}

	/**
	 * Visibility is not checked here. The hidden image is returned separately by getTileCache, so
	 * the caller must choose between them.
	 */
	public String getTileStr() {
		if (this.getCasse())
			return getTileStrCasse();
		else {
			if (ouvert)
				return tileStrOuvert;
			else
				return tileStrFerme;
		}
	}

	public void setTileStrCasse(String st) {
		tileStrCasse = st;
	}

	public String getTileStrCasse() {
		return tileStrCasse;
	}

	public String getTileCache() {
		return tileStrCache;
	}

	public int getNiveau() {
		return niveau;
	}
	/**
	 * The sound is chosen from the current open flag, so call this after changing the state. A
	 * closed gate plays sonFermeture, an open one sonOuverture, at the gate's own coordinates.
	 */
	public void bruit(Monde monde){

		if (!ouvert){
			monde.sonDistant(this,0,this.getCooX(),this.getCooY(),sonFermeture,"bruit de fermeture","something closing"); //son de fermeture de porte
			}
		else{
			monde.sonDistant(this,0,this.getCooX(),this.getCooY(),sonOuverture,"bruit d'ouverture","something opening"); //son d'ouverture de porte
			
		}
	}

}

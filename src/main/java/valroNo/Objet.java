/*
 * Base item state: plain fields with getters and setters for names, model, weight, material stats,
 * combat bonuses, light and oil, tool abilities, gold and curse flags. Two getters derive their
 * result from the broken and visible flags, so a broken item shows a '*' and its broken tile, and
 * an invisible one shows no character. The true names get a curse suffix on read, and the clone
 * methods for weapons, armour, tools and gold return null at this level.
 */
package valroNo;

import java.awt.Color;

public class Objet extends Entite{

	/**
	 * Gold count read and written through the overridden accessors; starts at zero.
	 */
	int quantiteOr = 0;

	@Override
	public void setQuantiteOr(int o){
		quantiteOr = o;
	}

	@Override
	public int getQuantiteOr(){
		return quantiteOr;
	}

	/**
	 * Defaults to black until a caller sets a display colour.
	 */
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
		// Order matters: the invisible check runs last, so an item that is both broken and
		// invisible shows an empty string, not '*'.
		String c = charAscii;
		if (getCasse()) c = "*";
		if (!getVisible()) c = "";
		return c;
	}

	private int modificateurSpellCasting = 0;
	@Override
	public void setModificateurSpellCasting(int m){
		modificateurSpellCasting = m;
	}
	@Override
	public int getModificateurSpellCasting(){
		return modificateurSpellCasting;
	}

	private boolean cursed = false;
	@Override
	public void setCursed(boolean c){
		cursed = c;
	}
	@Override
	public boolean getCursed(){
		return cursed;
	}

	/**
	 * Shown by getTileStr while the item is broken, unless setTileStrCasse replaces it.
	 */
	private String tileStrCasse = "./images/walls/rocks.gif";

	private String nom = "";

	private String modele = "";

	private int bonusMagic = 0;

	private boolean casse = false;

	private String typeObjet = "";

	private boolean visible = true;

	private String tileStr = "";

	private int bonusAtk = 0;

	private int bonusDef = 0;

	private int missileDmg = 0;

	private boolean equiped = false;

	private int poids = 0;

	private boolean useAsWeapon = false;

	private boolean useAsArmor = false;

	private int huile = 0;

	private int maxHuile = 0;

	private int eclairage = 0;

	private boolean alume = false;

	private boolean peutEclairer = false;

	private boolean peutCasser = false;

	private boolean peutCrocheter = false;

	private boolean peutCreuser = false;

	private int bonusCrochetage = 0;

	private int resistanceMat = 0;

	private int structureMat = 0;

	private int magicBonus = 0;

	private int niveau = 0;

	private String nomE = "";

	/**
	 * Real names kept apart from nom and nomE; the getters below add the curse suffix, so these
	 * fields always hold the bare names.
	 */
	String trueName = "";

	String trueNameE = "";

	private boolean identified = false;

	@Override
	public String getTrueName()
	{
		// The suffix is built on each read, so clearing the curse flag later removes it without
		// touching the stored name.
		if (cursed) return trueName+" (maudit)";
		else return trueName;
	}
	@Override
	public String getTrueNameE()
	{
		if (cursed) return trueNameE+" (cursed)";
		else return trueNameE;
	}
	@Override
	public boolean getIdentified(){return identified;}
	@Override
	public void setIdentified(boolean si){identified = si;}
	@Override
	public void setTrueNames(String tn, String tnE){trueName = tn; trueNameE = tnE;}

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

	/**
	 * Each of these clone methods returns null here, so a caller must check for null before using
	 * the copy.
	 */
	@Override
	public Arme cloneArme(){
		return null;
	}

	@Override
	public Armure cloneArmure(){
		return null;
	}

	@Override
	public Outil cloneOutil(){
		return null;
	}

	@Override
	public Gold cloneGold(){
		return null;
	}

	/**
	 * The bonus argument is stored in both magicBonus and bonusMagic. Weight, material, combat and
	 * light values start at zero and must be set afterwards, as the Nourriture constructor does.
	 */
	public Objet(boolean brok, String modeleC,String name, String nameE,int bonusMagicC,String typeObjetC, boolean visibleC, String tileStrC)
	{
		magicBonus = bonusMagicC ;
		modele = modeleC;
		nom = name;
		nomE = nameE;
		bonusMagic = bonusMagicC;
		casse =brok;
		typeObjet = typeObjetC;
		visible = visibleC;
		tileStr = tileStrC;
	}

	@Override
	public void setTileStr(String str){tileStr = str;}

	@Override
	public String getNomE()
	{
		return nomE;
	}

	@Override
	public int getNiveau()
	{
		return niveau;
	}
	@Override
	public void setNiveau(int n){niveau = n;}

	/**
	 * The world argument is ignored here; only the flag changes, which switches getTileStr and
	 * getCharAscii to their broken forms.
	 */
	@Override
	public void setCasse(Monde monde, boolean broken){casse = broken;}

	@Override
	public boolean getCasse(){return casse;}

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
	public int getBonusCrochetage(){return bonusCrochetage;}

	@Override
	public void setBonusCrochetage(int s){bonusCrochetage = s;}

	@Override
	public boolean getPeutCrocheter(){ return peutCrocheter; }
	@Override
	public void setPeutCrocheter(boolean croch){ peutCrocheter = croch; }

	@Override
	public int getHuile(){ return huile;}
	@Override
	public void setHuile(int oil){ huile = oil;}

	@Override
	public int getMaxHuile(){return maxHuile;}
	@Override
	public void setMaxHuile(int s){maxHuile = s;}

	@Override
	public boolean getAlume(){ return alume;}
	@Override
	public void setAlume(boolean lit){ alume = lit;}

	@Override
	public boolean getPeutCasser(){ return peutCasser;}
	@Override
	public void setPeutCasser(boolean peutcass){ peutCasser = peutcass;}

	@Override
	public boolean getPeutEclairer(){ return peutEclairer;}
	@Override
	public void setPeutEclairer(boolean peutEcl){ peutEclairer = peutEcl;}

	@Override
	public boolean getPeutCreuser(){return peutCreuser;}
	@Override
	public void setPeutCreuser(boolean peutcres){peutCreuser = peutcres;}

	@Override
	public void setEclairage(int ecl){eclairage = ecl;}
	@Override
	public int getEclairage(){return eclairage;}

	@Override
	public boolean getUseAsWeapon(){return useAsWeapon;}
	@Override
	public boolean getUseAsArmor(){return useAsArmor;}

	@Override
	public void setUseAsWeapon(boolean s){useAsWeapon = s;}
	@Override
	public void setUseAsArmor(boolean s){useAsArmor = s;}

	@Override
	public int getPoids(){return poids;}
	@Override
	public void setPoids(int pds){ poids = pds;}

	@Override
	public String getModele(){
		return modele;
	}

	@Override
	public boolean getEquiped(){return equiped;}
	@Override
	public void setEquiped(boolean eq){equiped = eq;}

	@Override
	public int getBonusAtk(){return bonusAtk;}

	@Override
	public int getBonusDef(){return bonusDef;}

	@Override
	public void setBonusAtk(int bonat){bonusAtk = bonat;}

	@Override
	public void setBonusDef(int bondef){bonusDef = bondef;}

	@Override
	public String getNom(){return nom;}

	@Override
	public boolean getVisible(){
		return visible;
	}
	@Override
	public void setVisible(boolean visibility){visible = visibility;}

	@Override
	public String getTileStr(){
		// A broken item reports its broken tile instead of its normal one; setTileStr still
		// updates the normal tile, which comes back once the broken flag is cleared.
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
	public int getMagicBonus(){return magicBonus;}
	@Override
	public void setMagicBonus(int m){magicBonus = m;}

	@Override
	public int getMissileDmg(){return missileDmg;}
	@Override
	public void setMissileDmg(int md){missileDmg = md;}

}

/*
 * Holds the state and default behaviour shared by all game entities, so that code holding an
 * Entite can ask any property without knowing the concrete class. Most properties are a
 * package-visible field with a getter and setter. Many other getters and the effect, turn and
 * clone hooks have no field and return a neutral value: 0, false, "", null, or a new empty
 * collection, until a subclass overrides them. The classId field ties the type tests to clonage,
 * which uses it to pick the matching subclass clone method.
 */
package valroNo;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Base of every entity of the game: every property that code reads through an Entite has its
 * default here, and the concrete classes override what they hold themselves.
 */
public class Entite implements Serializable {

	/** Set when the creature has cried this turn; Monde resets it. */
	boolean aCrie = false;

	/**
	 * clonage switches on this number and the is...Id tests compare against it. A subclass sets it
	 * in its constructor, as EcritMagique sets 50. The default 0 matches no case, so clonage would
	 * return the entity itself.
	 */
	int classId = 0;
	public void setClassId(int c) {classId = c;}
	public int getClassId() {return classId;}
	/**
	 * This is an exact match only; ranges are tested by isCreatureId and the other is...Id
	 * methods.
	 */
	public boolean isClassId(int c) {return classId == c;}

	/** 4 : creature. */
	int superClasseId = 0;
	/**
	 * There is a setter and an equality test but no getter, so callers can only ask whether it
	 * equals a given value.
	 */
	public void setSuperClasseId(int s) {superClasseId = s;}
	public boolean isSuperClasseId(int s) {return superClasseId == s;}

	/** 151 to 164, the player (150) left out. */
	public boolean isCreatureId() {return classId >= 151 && classId <= 164;}
	/**
	 * 100 and 101 are the ids that clonage sends to cloneArbre and cloneWall.
	 */
	public boolean isObstacleId() {return classId == 100 || classId == 101;}
	/**
	 * 80 and 81 are the ids that clonage sends to Comestible.cloneBoisson and
	 * Comestible.cloneNourriture.
	 */
	public boolean isComestibleId() {return classId == 80 || classId == 81;}

	/**
	 * Builds a new list on each call holding the 14 Integers 151 through 164, the same range as
	 * isCreatureId, so a caller may change it without affecting anyone else.
	 */
	public ArrayList getListIdCreature() {
		ArrayList l = new ArrayList();
		for (int i=151;i<=164;i++) l.add(new Integer(i));
		return l;
	}
	/**
	 * Returns a new list of the two ids that isComestibleId accepts, 80 and 81, in that order.
	 */
	public ArrayList getListIdComestible() {
		ArrayList l = new ArrayList();
		l.add(new Integer(80));
		l.add(new Integer(81));
		return l;
	}

	boolean casse = false;
	/**
	 * The Monde argument is not used here, which is why EcritMagique can pass null; only the flag
	 * is stored.
	 */
	public void setCasse(Monde m, boolean c) {casse = c;}
	public boolean getCasse() {return casse;}

	String trueName = "";
	String trueNameE = "";
	/**
	 * Both names are always set together, so a caller cannot update one language alone through
	 * this method.
	 */
	public void setTrueNames(String t, String tE) {trueName = t; trueNameE = tE;}
	public String getTrueName() {return trueName;}
	public String getTrueNameE() {return trueNameE;}

	/** Also asked of the player, so never null. */
	public ArrayList getObjetsVusParCreature() {return new ArrayList();}
	/** The speed potion makes any drinker faster; Personnage and Creature store it. */
	public void setRapidite(int r) {}

	/**
	 * Returns a new empty Vector each time, so anything added to it is lost. EcritMagique adds a
	 * learned spell to whatever this returns, so an entity that keeps spells must override it to
	 * return its stored Vector.
	 */
	public Vector getMemSorts() {return new Vector();}
	/**
	 * With these defaults, an entity has no power and writing power has no effect, unless a
	 * subclass overrides both.
	 */
	public int getMaxPower() {return 0;}
	public int getCurrentPower() {return 0;}
	public void setCurrentPower(int p) {}
	/** Read by the creatures' radar: a lit entity is seen even in the dark. */
	public boolean getEstEclaireParCeQuilPorte() {return estEclaireParCeQuilPorte;}
	/**
	 * The two flags behind these getters are declared further down with their setters; field order
	 * does not matter to Java methods.
	 */
	public boolean getEstEclaireParObjetProche() {return estEclaireParObjetProche;}

	boolean aBouge = false;
	public void setABouge(boolean a) {aBouge = a;}
	public boolean getABouge() {return aBouge;}

	boolean actifActivable = false;
	public void setActifActivable(boolean a) {actifActivable = a;}
	public boolean getActifActivable() {return actifActivable;}

	boolean actifPiege = false;
	public void setActifPiege(boolean a) {actifPiege = a;}
	public boolean getActifPiege() {return actifPiege;}

	boolean alume = false;
	public void setAlume(boolean a) {alume = a;}
	public boolean getAlume() {return alume;}

	boolean amovible = false;
	public void setAmovible(boolean a) {amovible = a;}
	public boolean getAmovible() {return amovible;}

	/**
	 * No field backs this getter; only an override can make an entity aquatic.
	 */
	public boolean getAquatique() {return false;}
	/**
	 * null means nothing is equipped; the same holds for armureEquipe below.
	 */
	Entite armeEquipe = null;
	public void setArmeEquipe(Entite a) {armeEquipe = a;}
	public Entite getArmeEquipe() {return armeEquipe;}

	Entite armureEquipe = null;
	public void setArmureEquipe(Entite a) {armureEquipe = a;}
	public Entite getArmureEquipe() {return armureEquipe;}

	int atkModifiee = 0;
	public void setAtkModifiee(int a) {atkModifiee = a;}
	public int getAtkModifiee() {return atkModifiee;}

	public int getBaratin() {return 0;}
	int baseAtk = 0;
	public void setBaseAtk(int b) {baseAtk = b;}
	public int getBaseAtk() {return baseAtk;}

	int baseDef = 0;
	public void setBaseDef(int b) {baseDef = b;}
	public int getBaseDef() {return baseDef;}

	int bonusAtk = 0;
	public void setBonusAtk(int b) {bonusAtk = b;}
	public int getBonusAtk() {return bonusAtk;}

	int bonusAtkArme = 0;
	public void setbonusAtkArme(int b) {bonusAtkArme = b;}
	public int getbonusAtkArme() {return bonusAtkArme;}

	int bonusCrochetage = 0;
	public void setBonusCrochetage(int b) {bonusCrochetage = b;}
	public int getBonusCrochetage() {return bonusCrochetage;}

	int bonusDef = 0;
	public void setBonusDef(int b) {bonusDef = b;}
	public int getBonusDef() {return bonusDef;}

	int bonusDefArmure = 0;
	public void setbonusDefArmure(int b) {bonusDefArmure = b;}
	public int getbonusDefArmure() {return bonusDefArmure;}

	int bruitagPas = 0;
	public void setBruitagPas(int b) {bruitagPas = b;}
	public int getBruitagPas() {return bruitagPas;}

	/**
	 * Only a setter is declared here, so this flag cannot be read back through Entite.
	 */
	boolean cetteCreatureProvoqueUnePause = false;
	public void setCetteCreatureProvoqueUnePause(boolean c) {cetteCreatureProvoqueUnePause = c;}

	/**
	 * The default is "", so an entity that never sets a character draws nothing. EcritMagique
	 * overrides the getter to show "*" when broken and "" when not visible.
	 */
	String charAscii = "";
	public void setCharAscii(String c) {charAscii = c;}
	public String getCharAscii() {return charAscii;}

	public Contenant getCoffreCommerce() {return null;}
	/**
	 * White unless the entity sets a colour, as EcritMagique does with magenta for grimoires and
	 * cyan for scrolls.
	 */
	Color colAscii = Color.white;
	public void setColAscii(Color c) {colAscii = c;}
	public Color getColAscii() {return colAscii;}

	int complexiteActivable = 0;
	public void setComplexiteActivable(int c) {complexiteActivable = c;}
	public int getComplexiteActivable() {return complexiteActivable;}

	public int getComplexitePiege() {return 0;}
	public int getComplexiteSerrure() {return 0;}
	boolean confused = false;
	public void setConfused(boolean c) {confused = c;}
	public boolean getConfused() {return confused;}

	public int getConstitution() {return 0;}
	/**
	 * getConstitution above returns 0 whatever is stored here, so the modifier is only read where
	 * a subclass uses it. The same pattern holds for the other _Mod fields.
	 */
	int constitution_Mod = 0;
	public void setConstitution_Mod(int c) {constitution_Mod = c;}

	/**
	 * The default is null, not an empty Vector, so code that reads contents must handle null for
	 * entities that hold nothing.
	 */
	Vector contenu = null;
	public void setContenu(Vector c) {contenu = c;}
	public Vector getContenu() {return contenu;}

	String coordMondeCible = "";
	public void setCoordMondeCible(String c) {coordMondeCible = c;}
	public String getCoordMondeCible() {return coordMondeCible;}

	/**
	 * cooX and cooY are grid indices. EcritMagique reads monde.grille[cooX][cooY] with them, so
	 * they must lie inside the grid whenever the entity is on the map.
	 */
	int cooX = 0;
	public void setCooX(int c) {cooX = c;}
	public int getCooX() {return cooX;}

	int cooY = 0;
	public void setCooY(int c) {cooY = c;}
	public int getCooY() {return cooY;}

	public int getCrocheter() {return 0;}
	int currentHitPts = 0;
	public void setCurrentHitPts(int c) {currentHitPts = c;}
	public int getCurrentHitPts() {return currentHitPts;}

	boolean cursed = false;
	public void setCursed(boolean c) {cursed = c;}
	public boolean getCursed() {return cursed;}

	int defModifiee = 0;
	public void setDefModifiee(int d) {defModifiee = d;}
	public int getDefModifiee() {return defModifiee;}

	/**
	 * Poison damage is kept apart from dureeEffetPoisonned below, which holds how long the poison
	 * lasts.
	 */
	int degatPoisonned = 0;
	public void setDegatPoisonned(int d) {degatPoisonned = d;}
	public int getDegatPoisonned() {return degatPoisonned;}

	boolean detectLife = false;
	public void setDetectLife(boolean d) {detectLife = d;}
	public boolean getDetectLife() {return detectLife;}

	public int getDexterite() {return 0;}
	int dexterite_Mod = 0;
	public void setDexterite_Mod(int d) {dexterite_Mod = d;}

	public int getDiscretion() {return 0;}
	public int getDistance() {return 0;}
	/**
	 * Each effect has a duration counter paired with a state flag declared elsewhere, such as
	 * confused here. Some of these getters start with a lowercase d and must be called as spelled.
	 */
	int dureeEffetConfused = 0;
	public void setDureeEffetConfused(int d) {dureeEffetConfused = d;}
	public int getDureeEffetConfused() {return dureeEffetConfused;}

	int dureeEffetDetectLife = 0;
	public void setDureeEffetDetectLife(int d) {dureeEffetDetectLife = d;}
	public int getdureeEffetDetectLife() {return dureeEffetDetectLife;}

	int dureeEffetHallu = 0;
	public void setDureeEffetHallu(int d) {dureeEffetHallu = d;}
	public int getDureeEffetHallu() {return dureeEffetHallu;}

	int dureeEffetInvisibility = 0;
	public void setDureeEffetInvisibility(int d) {dureeEffetInvisibility = d;}
	public int getdureeEffetInvisibility() {return dureeEffetInvisibility;}

	int dureeEffetNightVision = 0;
	public void setDureeEffetNightVision(int d) {dureeEffetNightVision = d;}
	public int getDureeEffetNightVision() {return dureeEffetNightVision;}

	int dureeEffetPasseMuraille = 0;
	public void setDureeEffetPasseMuraille(int d) {dureeEffetPasseMuraille = d;}
	public int getdureeEffetPasseMuraille() {return dureeEffetPasseMuraille;}

	int dureeEffetPoisonned = 0;
	public void setDureeEffetPoisonned(int d) {dureeEffetPoisonned = d;}
	public int getDureeEffetPoisonned() {return dureeEffetPoisonned;}

	int dureeEffetRayonX = 0;
	public void setDureeEffetRayonX(int d) {dureeEffetRayonX = d;}
	public int getDureeEffetRayonX() {return dureeEffetRayonX;}

	int dureeEffetSlow = 0;
	public void setDureeEffetSlow(int d) {dureeEffetSlow = d;}
	public int getDureeEffetSlow() {return dureeEffetSlow;}

	int dureeEffetSpeed = 0;
	public void setDureeEffetSpeed(int d) {dureeEffetSpeed = d;}
	public int getDureeEffetSpeed() {return dureeEffetSpeed;}

	int dureeEffetVolant = 0;
	public void setDureeEffetVolant(int d) {dureeEffetVolant = d;}
	public int getDureeEffetVolant() {return dureeEffetVolant;}

	int eclairage = 0;
	public void setEclairage(int e) {eclairage = e;}
	public int getEclairage() {return eclairage;}

	/**
	 * Like the other collection getters without a field, each call returns a new empty list, so
	 * callers always get a non-null result.
	 */
	public ArrayList getEnnemiAL_ENTITE() {return new ArrayList();}
	public ArrayList getEnnemiHereditairesAL() {return new ArrayList();}
	public Entite getEnnemiLePlusProche() {return null;}
	/**
	 * The default is null, unlike the getters above that build empty lists, so readers must check
	 * for it.
	 */
	ArrayList entitesCibleList = null;
	public void setEntitesCibleList(ArrayList e) {entitesCibleList = e;}
	public ArrayList getEntitesCibleList() {return entitesCibleList;}

	boolean equiped = false;
	public void setEquiped(boolean e) {equiped = e;}
	public boolean getEquiped() {return equiped;}

	/**
	 * Returns a new empty Vector each time. EcritMagique removes a scroll read from the inventory
	 * from the Vector returned here, so an entity that carries items must override this to return
	 * its stored equipment.
	 */
	public Vector getEquipementVect() {return new Vector();}
	public String getEspece() {return "";}
	boolean estDansEau = false;
	public void setEstDansEau(boolean e) {estDansEau = e;}
	public boolean getEstDansEau() {return estDansEau;}

	/**
	 * This flag and the next are read through getEstEclaireParCeQuilPorte and
	 * getEstEclaireParObjetProche above.
	 */
	boolean estEclaireParCeQuilPorte = false;
	public void setEstEclaireParCeQuilPorte(boolean e) {estEclaireParCeQuilPorte = e;}

	boolean estEclaireParObjetProche = false;
	public void setEstEclaireParObjetProche(boolean e) {estEclaireParObjetProche = e;}

	public boolean getExclamationBruit() {return false;}
	int faim = 0;
	public void setFaim(int f) {faim = f;}
	public int getFaim() {return faim;}

	public int getForce() {return 0;}
	int force_Mod = 0;
	public void setForce_Mod(int f) {force_Mod = f;}

	boolean hallu = false;
	public void setHallu(boolean h) {hallu = h;}
	public boolean getHallu() {return hallu;}

	public boolean getHostilite() {return false;}
	int huile = 0;
	public void setHuile(int h) {huile = h;}
	public int getHuile() {return huile;}

	/**
	 * The identification skill is 0 by default; the identified flag below is a separate per-item
	 * state.
	 */
	public int getIdentification() {return 0;}
	boolean identified = false;
	public void setIdentified(boolean i) {identified = i;}
	public boolean getIdentified() {return identified;}

	public int getIntelligence() {return 0;}
	int intelligence_Mod = 0;
	public void setIntelligence_Mod(int i) {intelligence_Mod = i;}

	boolean interieur = false;
	public void setInterieur(boolean i) {interieur = i;}
	public boolean getInterieur() {return interieur;}

	boolean invisible = false;
	public void setInvisible(boolean i) {invisible = i;}
	public boolean getInvisible() {return invisible;}

	int magicBonus = 0;
	public void setMagicBonus(int m) {magicBonus = m;}
	public int getMagicBonus() {return magicBonus;}

	public int getMagie() {return 0;}
	public int getMaxHitPts() {return 0;}
	int maxHuile = 0;
	public void setMaxHuile(int m) {maxHuile = m;}
	public int getMaxHuile() {return maxHuile;}

	public int getMelee() {return 0;}
	int missileDmg = 0;
	public void setMissileDmg(int m) {missileDmg = m;}
	public int getMissileDmg() {return missileDmg;}

	/**
	 * Compared with compareTo against names such as "grimoire" and "magicscroll". EcritMagique
	 * also compares spell modeles to decide whether a spell is already known. The default ""
	 * matches none of these.
	 */
	String modele = "";
	public void setModele(String m) {modele = m;}
	public String getModele() {return modele;}

	int modificateurSpellCasting = 0;
	public void setModificateurSpellCasting(int m) {modificateurSpellCasting = m;}
	public int getModificateurSpellCasting() {return modificateurSpellCasting;}

	public boolean getMort() {return false;}
	boolean nagePeniblement = false;
	public void setNagePeniblement(boolean n) {nagePeniblement = n;}
	public boolean getNagePeniblement() {return nagePeniblement;}

	boolean nightvision = false;
	public void setNightvision(boolean n) {nightvision = n;}
	public boolean getNightvision() {return nightvision;}

	/**
	 * EcritMagique copies its spell's level here, so a writing reports the level of the spell it
	 * holds.
	 */
	int niveau = 0;
	public void setNiveau(int n) {niveau = n;}
	public int getNiveau() {return niveau;}

	int niveauDidentification = 0;
	public void setNiveauDidentification(int n) {niveauDidentification = n;}
	public int getNiveauDidentification() {return niveauDidentification;}

	String nom = "";
	public void setNom(String n) {nom = n;}
	public String getNom() {return nom;}

	String nomE = "";
	public void setNomE(String n) {nomE = n;}
	public String getNomE() {return nomE;}

	boolean onOff = false;
	public void setOnOff(boolean o) {onOff = o;}
	public boolean getOnOff() {return onOff;}

	int or = 0;
	public void setOr(int o) {or = o;}
	public int getOr() {return or;}

	public int getOrientation() {return 0;}
	boolean ouvert = false;
	public void setOuvert(boolean o) {ouvert = o;}
	public boolean getOuvert() {return ouvert;}

	boolean passeMuraille = false;
	public void setPasseMuraille(boolean p) {passeMuraille = p;}
	public boolean getPasseMuraille() {return passeMuraille;}

	public int getPerception() {return 0;}
	int perception_Mod = 0;
	public void setPerception_Mod(int p) {perception_Mod = p;}

	boolean peutCasser = false;
	public void setPeutCasser(boolean p) {peutCasser = p;}
	public boolean getPeutCasser() {return peutCasser;}

	boolean peutCreuser = false;
	public void setPeutCreuser(boolean p) {peutCreuser = p;}
	public boolean getPeutCreuser() {return peutCreuser;}

	boolean peutCrocheter = false;
	public void setPeutCrocheter(boolean p) {peutCrocheter = p;}
	public boolean getPeutCrocheter() {return peutCrocheter;}

	boolean peutEclairer = false;
	public void setPeutEclairer(boolean p) {peutEclairer = p;}
	public boolean getPeutEclairer() {return peutEclairer;}

	public boolean getPeutManipuler() {return false;}
	public boolean getPeutParler() {return false;}
	public int getPieges() {return 0;}
	/**
	 * The unit is whatever callers use; EcritMagique gives a grimoire 2 and a scroll 1.
	 */
	int poids = 0;
	public void setPoids(int p) {poids = p;}
	public int getPoids() {return poids;}

	/**
	 * Only a setter is declared, so the poisoned state cannot be read through Entite.
	 */
	boolean poisonned = false;
	public void setPoisonned(boolean p) {poisonned = p;}

	int portee = 0;
	public void setPortee(int p) {portee = p;}
	public int getPortee() {return portee;}

	public ArrayList getPossessionsAR() {return new ArrayList();}
	public int getPreviousHits() {return 0;}
	public int getPuissancePiege() {return 0;}
	int quantiteOr = 0;
	public void setQuantiteOr(int q) {quantiteOr = q;}
	public int getQuantiteOr() {return quantiteOr;}

	public int getRapidite() {return 0;}
	public int getRayonPiege() {return 0;}
	boolean rayonX = false;
	public void setRayonX(boolean r) {rayonX = r;}
	public boolean getRayonX() {return rayonX;}

	public boolean getRegenere() {return false;}
	int resistanceMat = 0;
	public void setResistanceMat(int r) {resistanceMat = r;}
	public int getResistanceMat() {return resistanceMat;}

	public boolean getSapiens() {return false;}
	String sonActivation = "";
	public void setSonActivation(String s) {sonActivation = s;}
	public String getSonActivation() {return sonActivation;}

	public String getSonFermeture() {return "";}
	public String getSonOuverture() {return "";}
	/**
	 * null by default. EcritMagique overrides it to return its spell, so callers must check for
	 * null on other entities.
	 */
	public Spell getSort() {return null;}
	boolean stealthmode = false;
	public void setStealthmode(boolean s) {stealthmode = s;}
	public boolean getStealthmode() {return stealthmode;}

	int structureMat = 0;
	public void setStructureMat(int s) {structureMat = s;}
	public int getStructureMat() {return structureMat;}

	public String getTexte() {return "";}
	public String getTexteE() {return "";}
	String tileCache = "";
	public void setTileCache(String t) {tileCache = t;}
	public String getTileCache() {return tileCache;}

	String tileFerme = "";
	public void setTileFerme(String t) {tileFerme = t;}
	public String getTileFerme() {return tileFerme;}

	String tileOuvert = "";
	public void setTileOuvert(String t) {tileOuvert = t;}
	public String getTileOuvert() {return tileOuvert;}

	/**
	 * Package-visible, so subclasses can read the raw tile directly. EcritMagique does this when
	 * cloning, because its overridden getTileStr returns the broken tile when the writing is
	 * broken.
	 */
	String tileStr = "";
	public void setTileStr(String t) {tileStr = t;}
	public String getTileStr() {return tileStr;}

	/**
	 * The tile shown once casse is true, for subclasses that override getTileStr the way
	 * EcritMagique does.
	 */
	String tileStrCasse = "";
	public void setTileStrCasse(String t) {tileStrCasse = t;}
	public String getTileStrCasse() {return tileStrCasse;}

	String tileStrMort = "";
	public void setTileStrMort(String t) {tileStrMort = t;}
	public String getTileStrMort() {return tileStrMort;}

	String tileStrOFF = "";
	public void setTileStrOFF(String t) {tileStrOFF = t;}
	public String getTileStrOFF() {return tileStrOFF;}

	String tileStrON = "";
	public void setTileStrON(String t) {tileStrON = t;}
	public String getTileStrON() {return tileStrON;}

	public String getTileStrVivant() {return "";}
	boolean transparent = false;
	public void setTransparent(boolean t) {transparent = t;}
	public boolean getTransparent() {return transparent;}

	String typeObjet = "";
	public void setTypeObjet(String t) {typeObjet = t;}
	public String getTypeObjet() {return typeObjet;}

	int typeSort = 0;
	public void setTypeSort(int t) {typeSort = t;}
	public int getTypeSort() {return typeSort;}

	public String getTypeSortSTR() {return "";}
	public String getTypeSortSTRE() {return "";}
	boolean uneArmeEnMain = false;
	public void setUneArmeEnMain(boolean u) {uneArmeEnMain = u;}
	public boolean getUneArmeEnMain() {return uneArmeEnMain;}

	boolean uneArmurePortee = false;
	public void setUneArmurePortee(boolean u) {uneArmurePortee = u;}
	public boolean getUneArmurePortee() {return uneArmurePortee;}

	boolean unlocked = false;
	public void setUnlocked(boolean u) {unlocked = u;}
	public boolean getUnlocked() {return unlocked;}

	boolean useAsArmor = false;
	public void setUseAsArmor(boolean u) {useAsArmor = u;}
	public boolean getUseAsArmor() {return useAsArmor;}

	boolean useAsWeapon = false;
	public void setUseAsWeapon(boolean u) {useAsWeapon = u;}
	public boolean getUseAsWeapon() {return useAsWeapon;}

	public boolean getVerrouillable() {return false;}
	public boolean getVientDetreTouche() {return false;}
	/**
	 * This is the one flag in this group that starts true: an entity is visible until it is set
	 * otherwise.
	 */
	boolean visible = true;
	public void setVisible(boolean v) {visible = v;}
	public boolean getVisible() {return visible;}

	boolean volant = false;
	public void setVolant(boolean v) {volant = v;}
	public boolean getVolant() {return volant;}

	int volumeBruitFait = 0;
	public void setVolumeBruitFait(int v) {volumeBruitFait = v;}
	public int getVolumeBruitFait() {return volumeBruitFait;}

	public int getVue() {return 0;}
	int xp = 0;
	public void setXp(int x) {xp = x;}
	public int getXp() {return xp;}


	/**
	 * These hooks do nothing here, so calling them on an entity that does not override them is a
	 * silent no-op.
	 */
	public void analyseDuSol(int x, int y) {}
	public void bruit(Monde monde) {}
	/**
	 * Each typed clone returns null unless overridden. clonage calls these without a cast, so an
	 * entity whose classId maps to one of them must override it, or clonage returns null.
	 */
	public Arbre cloneArbre() {return null;}
	public Arme cloneArme() {return null;}
	public Armure cloneArmure() {return null;}
	public ElementalCategory cloneElementalCategory() {return null;}
	public Faerie_Category cloneFaerie_Category() {return null;}
	public GoblinoidCategory cloneGoblinoidCategory() {return null;}
	public Gold cloneGold() {return null;}
	public Human_Category cloneHuman_Category() {return null;}
	public HumanoidCategory cloneHumanoidCategory() {return null;}
	public Monster_Category cloneMonster_Category() {return null;}
	public Outil cloneOutil() {return null;}
	public Spell cloneSpell() {return null;}
	public Surface cloneSurface() {return null;}
	public UndeadCategory cloneUndeadCategory() {return null;}
	public VraiVide cloneVraiVide() {return null;}
	public Wall cloneWall() {return null;}
	public Water cloneWater() {return null;}
	/**
	 * The effect hooks are empty by default; EcritMagique overrides effetEcritMagique to teach or
	 * cast its spell.
	 */
	public void devientEnnemiDe(Entite coupable, Monde monde) {}
	public void duSangSurLesMurs(Monde monde) {}
	public void effetActivable(Monde monde, Entite activeur) {}
	public void effetBoisson(Entite buveur, Monde monde, boolean lance) {}
	public void effetEcritMagique(Monde monde, Entite lecteur, boolean depuisInventaire) {}
	public void effetNourriture(Entite mangeur, Monde monde) {}
	public void effetNourritureSECONDAIRE(Entite mangeur, Monde monde) {}
	public void effetPiege(Entite victime, Monde monde, int x, int y) {}
	public void effetSort(Monde monde, Entite caster) {}
	/**
	 * An entity with no override counts nobody as an enemy, whether or not the dead are included.
	 */
	public boolean estUnEnnemi(Entite e, boolean inclureMorts) {return false;}
	public boolean intVSPersoDiscretion(Entite attaquant, Monde monde) {return false;}
	public void setMort(Monde monde, boolean mort, int x, int y) {}
	public void removeDansEquip(Entite objet) {}
	public void tour_Creature(Monde monde, ArrayList actives, int index) {}
	public void unequipArme(Entite arme, boolean tombeAuSol, Monde monde) {}
	public void unequipArmure(Entite armure, boolean tombeAuSol, Monde monde) {}

	/** A clone of the entity's own class, found by its class id. */
	public Entite clonage() {
		// Routes to the clone of the subclass that owns the id. For example, an EcritMagique with
		// id 50 calls cloneEcritMagique, which also copies its Spell. Casting cases throw
		// ClassCastException if the id was set on a class of another type.
		switch (classId) {
		// Id 10 builds a new Vide instead of copying any state.
		case 10: return new Vide();
		case 11: return cloneVraiVide();
		case 12: return cloneSurface();
		case 20: return ((Activable)this).cloneActivable();
		case 30: return ((Escalier)this).cloneEscalier();
		case 40: return ((Ecrit)this).cloneEcrit();
		case 50: return ((EcritMagique)this).cloneEcritMagique();
		// No cast here: this relies on the subclass overriding cloneSpell, otherwise the default
		// returns null.
		case 60: return cloneSpell();
		case 70: return cloneArme();
		case 71: return cloneArmure();
		case 72: return cloneOutil();
		case 73: return cloneGold();
		// 80 and 81 share the Comestible class; the id alone decides between drink and food clone.
		case 80: return ((Comestible)this).cloneBoisson();
		case 81: return ((Comestible)this).cloneNourriture();
		case 90: return ((Piege)this).clonePiege();
		case 100: return cloneArbre();
		case 101: return cloneWall();
		case 110: return cloneWater();
		case 120: return ((Contenant)this).cloneContenant();
		case 130: return ((Passage)this).clonePassage();
		case 140: return ((Gate)this).cloneGate();
		// Cases 151 to 164 cover the range that isCreatureId accepts, one creature category per
		// id.
		case 151: return ((AnimalCategory)this).cloneAnimalCategory();
		case 152: return ((CritterCategory)this).cloneCritterCategory();
		case 153: return ((CthulianCategory)this).cloneCthulianCategory();
		case 154: return ((DemonCategory)this).cloneDemonCategory();
		case 155: return ((DragonCategory)this).cloneDragonCategory();
		case 156: return cloneElementalCategory();
		case 157: return cloneGoblinoidCategory();
		case 158: return cloneHumanoidCategory();
		case 159: return cloneUndeadCategory();
		case 160: return cloneMonster_Category();
		case 161: return cloneHuman_Category();
		case 162: return cloneFaerie_Category();
		case 163: return ((Elf_Category)this).cloneElf_Category();
		case 164: return ((Dwarf_Category)this).cloneDwarf_Category();
		}
		// Any id without a case, including 0 and the player's 150, returns this same object, so
		// the caller shares it rather than getting a copy.
		return this;
	}
}

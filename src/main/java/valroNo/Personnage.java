/*
 * Models the player character: base stats and the skills derived from them, timed effects,
 * equipment, gold, and the commands the player can issue. Commands such as boire, get or kick
 * store a keyword in ordreString and open a prompt through panJeu. The answer comes back through
 * retourDeSelectionAuSol, retourDeSelectionDansEquipement, their Multi variants,
 * retourContenantJDialog or actionSurCible, which branch on that same keyword, so ordreString must
 * still hold it when the answer arrives. The character spends time by calling
 * testerCompteurRapidite, which expires and counts down effects, runs monde.tourMonde when the
 * speed counter reaches zero and re-reads the current cell. A step goes through mouvement, then
 * analyseMouvementArrivee, then testPousser, and grid lookups read the shared cell lists
 * monde.grille[x][y].
 */
package valroNo;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * The constructor sets this object's class id to 150, and the helpers that list what lies on a
 * cell skip ids 10, 11, 12 and 150, which keeps this character out of its own pick-up, look and
 * drink lists. Messages come in French and English pairs: the boolean is false for the French text
 * and true for the English one, and messageOnGround compares that same flag with
 * monde.jeuPan.lang.
 */
public class Personnage extends Entite{
	
	private int volumeBruitFait=-100;
	@Override
	public int getVolumeBruitFait() {return volumeBruitFait;}
	@Override
	public void setVolumeBruitFait(int v) {volumeBruitFait=v;}
	
	//STEALTH
	boolean seDeplaceEnVolant=false;
	/**
	 * Updated by analyseMouvementArrivee on each step. A creature in the destination only blocks
	 * or fights when its own water state equals this one, so a creature whose water state differs
	 * neither stops the move nor is attacked.
	 */
	private boolean estDansEau=false;
	@Override
	public boolean getEstDansEau() {return estDansEau;}
	@Override
	public void setEstDansEau(boolean v) {estDansEau=v;} 
	/**
	 * True while in water without being aquatic, flying or passe-muraille. testerCompteurRapidite
	 * then forces the speed counter to 0, so each action taken while swimming runs a world turn
	 * whatever rapidite is.
	 */
	private boolean nagePeniblement=false;
	@Override
	public boolean getNagePeniblement() {return nagePeniblement;}
	@Override
	public void setNagePeniblement(boolean v) {nagePeniblement=v;} 
	
	/**
	 * Raised by getQuantiteOr when a class 73 entity is picked up from the ground or from a
	 * container. Such entities skip the weight check and are not added to equipementVect.
	 */
	int or=0;
	@Override 
	public void setOr(int o) {or=o;}
	@Override 
	public int getOr() { return or;}
	ArrayList entitesVuesAR = new ArrayList();
	transient Bresenham bresen = new Bresenham();
	/**
	 * When true, the first call to setMort on a living character also calls
	 * monde.permaDeath_SuppressionSaves.
	 */
	boolean permadeath=false;
	public void setPermadeath(boolean p) {permadeath=p;}
	public boolean getPermadeath() {return permadeath;}
	/**
	 * Written by chercheEntiteBoolCOMPTE with the cell of its latest match. ouverture reads them
	 * right after two adjacency scans, so they hold the last matching cell in scan order, and the
	 * centre cell is scanned last.
	 */
	int xCible=0;
	int yCible=0;
	/**
	 * Holds the last inventory entity matched by compteEntiteInventaire; left unchanged when
	 * nothing matches.
	 */
	Entite objetTrouveDansEquip;
	/**
	 * The last countable entity seen by get(). It is used directly when exactly one such entity
	 * lies on the cell.
	 */
	private Entite objetAuSol = new Entite();
	/**
	 * Reused by actionSurCible as its loop variable over the target cell, so after a call it
	 * refers to the last entity read there.
	 */
	private Entite objetCible = new Entite();
	private int niveau=1;
	private int xp=0;
	/**
	 * xpNiveauSuivant is the experience needed for the next level, and xpNiveauCourant is the
	 * threshold of the current level. setXp and testExperience each compute xpNiveauSuivant, and
	 * testExperience uses its own formula before comparing.
	 */
	private int xpNiveauSuivant=0;
	private int xpNiveauCourant=0;
	/**
	 * Two footstep sounds that mouvement alternates through marqueurSonPas. analyseDuSol swaps the
	 * pair when an entity on the cell reports getBruitagPas 1 or 2.
	 */
	private String pas1="./sons/step1.wav";private String pas2="./sons/step2.wav";
	private String nageSon="./sons/waterel.wav";
	private String splashSon="./sons/splash.wav";
	/**
	 * Of the three, only indexTerrainZ feeds a computation in this class: it adds to the wear a
	 * digging tool takes in actionSurCible.
	 */
	int indexTerrainX=0;
	int indexTerrainY=0;
	int indexTerrainZ=0;
	//coordonnees
		Monde monde;
		private String nom="";
		private boolean mort=false;
		private String typeObjet="PJ";
		private boolean visible=true;
		private String tileStr="";
		private int coordX=0;
		private int coordY=0;
		/**
		 * vueInitiale is the sight range without light sources, and vue is the current range. vue
		 * is recomputed from vueInitiale and the lit items in equipementVect after picking up,
		 * dropping, extinguishing or removing an item.
		 */
		private int vueInitiale=0;
		private int vue=0;
		private String ordreString="";
			public String getOrdreString() {return ordreString;}
			public void setOrdreString(String os) {ordreString=os;}
		/**
		 * rapidite is the number of actions per world turn, and compteurRapidite counts the
		 * actions left before the next one; see testerCompteurRapidite. rapidite has to stay at
		 * least 1, because the counter is only compared with 0 and would otherwise drop below it
		 * and never trigger again.
		 */
		private int rapidite=1;
		private int compteurRapidite=1;
		/**
		 * Flips on each audible dry step so that pas1 and pas2 alternate.
		 */
		private boolean marqueurSonPas=true;
		
		//bonus et malus
			private int force_Mod=0;
			private int dexterite_Mod=0;
			private int intelligence_Mod=0;
			private int constitution_Mod=0;
			private int perception_Mod=0;	
				private int discretion_Mod=0;
				private	int melee_Mod=0;
				private int distance_Mod=0;
				private	int magie_Mod=0;
				private int crocheter_Mod=0;
				private int pieges_Mod=0;
				private int identification_Mod=0;
				private int baratin_Mod=0;
		
		//caracteristiquesRealWorld
			private int force=0;
			private int dexterite=0;
			private int intelligence=0;
			private int constitution=0;
			private int poids=0;
			private int perception=0;
			private int discretion=0;
			private int melee=0;
				/**
				 * The getReal accessors return the stored base value with no modifier and no
				 * clamp, unlike getForce and the other public getters.
				 */
				public int getRealForce() {return force;}
			public int getRealDexterite() {return dexterite;}
			public int getRealConstitution() {return constitution;}
			public int getRealIntelligence() {return intelligence;}
			public int getRealPerception() {return perception;}
				public int getRealDiscretion() {return discretion;}
				public int getRealMelee() {return melee;}
				public int getRealDistance() {return distance;}
				public int getRealMagie() {return magie;}
				public int getRealCrocheter() {return crocheter;}
				public int getRealPieges() {return pieges;}
				public int getRealIdentification() {return identification;}
				public int getRealBaratin() {return baratin;}
			
			private int distance=0;
			private int magie=0;
			private int crocheter=0;
			private int pieges=0;
			private int identification=0;
			private int baratin=0;
			private int perceptionLvl=0;
		
		public int getForce_Mod() {return force_Mod;}
		public int getDexterite_Mod() {return dexterite_Mod;}
		public int getConstitution_Mod() {return constitution_Mod;}
		public int getIntelligence_Mod() {return intelligence_Mod;}
		@Override
		public void setForce_Mod(int m) {force_Mod=m;}
		@Override
		public void setDexterite_Mod(int m) {dexterite_Mod=m;}
		@Override
		public void setConstitution_Mod(int m) {constitution_Mod=m;}
		@Override
		public void setIntelligence_Mod(int m) {intelligence_Mod=m;}
		
		public int getPerception_Mod() {return perception_Mod;}
		public int getDiscretion_Mod() {return discretion_Mod;}
		public int getMelee_Mod() {return melee_Mod;}
		public int getDistance_Mod() {return distance_Mod;}
		public int getMagie_Mod() {return magie_Mod;}
		public int getCrocheter_Mod() {return crocheter_Mod;}
		public int getPieges_Mod() {return pieges_Mod;}
		public int getIdentification_Mod() {return identification_Mod;}
		public int getBaratin_Mod() {return baratin_Mod;}
		@Override
		public void setPerception_Mod(int m) {perception_Mod=m;}
		public void setDiscretion_Mod(int m) {discretion_Mod=m;}
		public void setMelee_Mod(int m) {melee_Mod=m;}
		public void setDistance_Mod(int m) {distance_Mod=m;}
		public void setMagie_Mod(int m) {magie_Mod=m;}
		public void setCrocheter_Mod(int m) {crocheter_Mod=m;}
		public void setPieges_Mod(int m) {pieges_Mod=m;}
		public void setIdentification_Mod(int m) {identification_Mod=m;}
		public void setBaratin_Mod(int m) {baratin_Mod=m;}
		
		/**
		 * Example: force 3 with getForce_Mod() -5 sums to -2, so 1 is returned; with a modifier of
		 * +2 the result is 5.
		 */
		@Override
		public int getForce() {
			if(force+getForce_Mod()<1){return 1;}
			else{return force+getForce_Mod();}
		}
		/**
		 * encombrement_Mod is also added here and in getDiscretion, so it can pull dexterity and
		 * discretion down to the floor of 1.
		 */
		@Override
		public int getDexterite() {
			if(dexterite+getDexterite_Mod()+getEncombrement_Mod()<1){return 1;}
			else{return dexterite+getDexterite_Mod()+getEncombrement_Mod();}
		}
		@Override
		public int getConstitution() {
			if(constitution+getConstitution_Mod()<1){return 1;}
			else{return constitution+getConstitution_Mod();}
		}
		@Override
		public int getIntelligence() {
			if(intelligence+getIntelligence_Mod()<1){return 1;}
			else {return intelligence+getIntelligence_Mod();}
		}
		@Override
		public int getPerception() {
			if(perception+getPerception_Mod()<1){return 1;}
			else{return perception+getPerception_Mod();}
		}
		@Override
		public int getDiscretion() {
			if(discretion+getDiscretion_Mod()+getEncombrement_Mod()<1){return 1;}
			else{return discretion+getDiscretion_Mod()+getEncombrement_Mod();}
		}
		@Override
		public int getMelee() {
			if(melee+getMelee_Mod()<1){return 1;}
			else{return melee+getMelee_Mod();}
		}
		@Override
		public int getDistance() {
			if(distance+getDistance_Mod()<1){return 1;}
			else{return distance+getDistance_Mod();}
		}
		/**
		 * Adds the worn armour's spell-casting modifier. armure starts as a blank Entite,
		 * equiperUneArmure replaces it with another blank one on removal, and setArmureEquipe
		 * dereferences its argument before storing it, so armure is not null here.
		 */
		@Override
		public int getMagie() {
			if(magie+getMagie_Mod()+getArmureEquipe().getModificateurSpellCasting()<1){return 1;}
			else{return magie+getMagie_Mod()+getArmureEquipe().getModificateurSpellCasting();}
		}
		@Override
		public int getCrocheter() {
			if(crocheter+getCrocheter_Mod()<1){return 1;}
			else{return crocheter+getCrocheter_Mod();}
		}
		@Override
		public int getPieges() {
			if(pieges+getPieges_Mod()<1){return 1;}
			else{return pieges+getPieges_Mod();}
		}
		@Override
		public int getIdentification() {
			if(identification+getIdentification_Mod()<1){return 1;}
			else{return identification+getIdentification_Mod();}
		}
		@Override
		public int getBaratin() {
			if(baratin+getBaratin_Mod()<1){return 1;}
			else{return baratin+getBaratin_Mod();}
		}
		
		/**
		 * The Lvl fields keep the raw skill levels given to the constructor or to the set...Lvl
		 * methods. The skill values are rebuilt from them whenever a level or a governing stat
		 * changes.
		 */
		public int getPerceptionLvl() {return perceptionLvl;}
			private int discretionLvl=0;
			public int getDiscretionLvl() {return discretionLvl;}
			private int meleeLvl=0;
			public int getMeleeLvl() {return meleeLvl;}
			private int distanceLvl=0;
			public int getDistanceLvl() {return distanceLvl;}
			private int magieLvl=0;
			public int getMagieLvl() {return magieLvl;}
			private int crocheterLvl=0;
			public int getCrocheterLvl() {return crocheterLvl;}
			private int piegesLvl=0;
			public int getPiegesLvl() {return piegesLvl;}
			private int identificationLvl=0;
			public int getIdentificationLvl() {return identificationLvl;}
			private int baratinLvl=0;
			public int getBaratinLvl() {return baratinLvl;}
		/**
		 * baseAtk starts equal to melee and baseDef equal to dexterite, and parade moves points
		 * between them. atkModifiee and defModifiee add the weapon and armour bonuses, and their
		 * getters recompute them.
		 */
		private int baseAtk=0; 
		private int atkModifiee=0;
		private int baseDef=0;
		private int defModifiee=0;
		/**
		 * maxHitPoints is constitution*20. currentHitPoints starts full, and setCurrentHitPts
		 * keeps the old value in previousHits. maxPower is magieLvl*2.
		 */
		private int maxHitPoints=0;
		private int currentHitPoints=0;
		int maxPower=0;
		int currentPower=0;
		private int bonusAtkArme=0;
		private int bonusDefArmure=0;
		/**
		 * encCapacity is force*10. It is compared with encombrement plus an item's weight before a
		 * pick-up from the ground or from a container.
		 */
		private int encCapacity=0;
		private int encombrement=0;
		private int encombrement_Mod=0;
		public void setEncombrement_Mod(int m) {encombrement_Mod=m;}
		public int getEncombrement_Mod() {return encombrement_Mod;}
		/**
		 * Number of points currently shifted from attack to defence by parade(); parade() never
		 * takes it below 0.
		 */
		private int parade=0;
		private int faim=0;
		/**
		 * The inventory. Equipped items stay in it, and the equipped state is a flag on each item;
		 * the drop paths refuse items whose flag is set.
		 */
		Vector equipementVect = new Vector();
		/**
		 * Known spells. afficheGrimoire and spellCasting list them, and
		 * retourDeSelectionDansEquipement casts the chosen one under the order cast.
		 */
		private Vector memSorts = new Vector();
	
	//duree effets	
		private int dureeEffetPoisonned=0;
		private int dureeEffetSlow=0;
		private int dureeEffetSpeed=0;
		private int dureeEffetInvisibility=0;
		private int dureeEffetPasseMuraille=0;
		private int dureeEffetNightVision=0;
		private int dureeEffetRayonX=0;
		private int dureeEffetVolant=0;
		private int dureeEffetConfused=0;
		private int dureeEffetHallu=0;
		private int dureeEffetDetectLife=0;
		//BooleENS
		private boolean poisonned=false;
		private boolean invisible=false;
		private boolean passemuraille=false;
		private boolean volant=false;
		private boolean nightvision=false;
		private boolean rayonX=false;
		private boolean confused=false;
		private boolean hallu=false;
		private boolean detectLife=false;
	/**
	 * Poison damage value exposed through getDegatPoisonned. It is reset to 0 when the poison
	 * duration reaches 0.
	 */
	private int effetPoison=0;
	/**
	 * uneArmeEnMain and uneArmurePortee limit the character to one equipped weapon and one armour.
	 * equiperUneArme and equiperUneArmure refuse a second item while they are true.
	 */
	private boolean uneArmeEnMain=false;
	private boolean uneArmurePortee=false;
	private boolean unCollierPorte=false;
	private boolean unePaireDeBottes=false;
	private int anneauxPortes=0;
	private boolean deuxAnneauxPortes=false;
	private boolean unePaireDeGants=false;
	private boolean uneCape=false;
	@Override public boolean getUneArmeEnMain() {return uneArmeEnMain;}
	@Override public boolean getUneArmurePortee() {return uneArmurePortee;}
	@Override public void setUneArmeEnMain(boolean s) {uneArmeEnMain=s;}
	@Override public void setUneArmurePortee(boolean s) {uneArmurePortee=s;}
	/**
	 * Both start as blank entities, so calls such as
	 * getArmureEquipe().getModificateurSpellCasting() work with nothing equipped.
	 */
	private Entite arme = new Entite();
	private Entite armure = new Entite();
	private int dommageEquip=0;
	/**
	 * Set by analyseDuSol: true unless the character's cell holds a class 12 entity whose
	 * getInterieur() is true.
	 */
	boolean estDehors=true;
	private boolean stealthmode=false;
	/**
	 * Marked transient, so Java serialization does not store it. The prompt methods dereference
	 * it, so it has to be assigned again after the object is read back.
	 */
	transient PanneauJeu panJeu;

//#################### CONSTRUCTION du PERSONNAGE
	public Personnage(Monde world, String imagePerso, String nomPerso, int fo, int dx, int co, int intel, int perLvl, int disLvl, int melLvl, int distLvl, int magLvl, int crocLvl, int piegLvl, int identLvl, int barLvl){
		super.setClassId(150);
		setColAscii(new Color(255,255,255));
		setCharAscii("@");
		monde=world; tileStr=imagePerso; nom=nomPerso;
		force=fo; dexterite=dx; constitution=co; intelligence=intel;
		baseDef=dexterite; 	defModifiee=baseDef;
		maxHitPoints=constitution*20; currentHitPoints=maxHitPoints;
		encCapacity=force*10;
		poids=constitution*15;
		// The sums use integer division and are truncated before Math.round sees them, so (4+7)/2
		// yields 5, not 6.
		perception= java.lang.Math.round((perLvl+intelligence)/2);
			discretion=java.lang.Math.round((disLvl+dexterite)/2);
				melee=java.lang.Math.round((melLvl+dexterite+force)/3);
				distance=java.lang.Math.round((distLvl+dexterite)/2);
				magie=java.lang.Math.round((magLvl+intelligence)/2);
					crocheter=java.lang.Math.round((crocLvl+dexterite)/2);
					pieges=java.lang.Math.round((piegLvl+dexterite)/2);
					identification=java.lang.Math.round((identLvl+intelligence)/2);
					baratin=java.lang.Math.round((barLvl+intelligence)/2);
					perceptionLvl=perLvl;
						discretionLvl=disLvl;
						meleeLvl=melLvl;
						distanceLvl=distLvl;
						magieLvl=magLvl;
						crocheterLvl=crocLvl;
						piegesLvl=piegLvl;
						identificationLvl=identLvl;
						baratinLvl=barLvl;
		baseAtk=melee; atkModifiee=baseAtk;					 
		maxPower=magLvl*2; currentPower=maxPower;
		
	}

	public int getPoids() {return poids;}
	public void setPoids(int pds) {poids=pds;}

	/**
	 * Stealth mode makes each step cost an extra action. Casting a spell switches it off.
	 */
	public boolean getStealthmode() {return stealthmode;}
	public void setStealthmode(boolean sm) {stealthmode=sm;}

	public int getIndexTerrainX() {return indexTerrainX;}
	public int getIndexTerrainY() {return indexTerrainY;}
	public int getIndexTerrainZ() {return indexTerrainZ;}
	public Vector getMemSorts() {return memSorts;}
	public void setMemSorts(Vector ms) {memSorts=ms;}
	@Override
	public String getNomE(){return nom;} 
	public void setPoisonned(boolean sp) {poisonned=sp;}
	public boolean getPoisonned() {return poisonned;}
	@Override
	public void setDegatPoisonned(int dp) {effetPoison=dp;}
	@Override
	public int getDegatPoisonned() {return effetPoison;}
	@Override
	public void setDureeEffetDetectLife(int s) {dureeEffetDetectLife=s;}
	@Override
	public int getdureeEffetDetectLife() {return dureeEffetDetectLife;}
	@Override
	public void setDetectLife(boolean dl) {detectLife=dl;}
	@Override
	public boolean getDetectLife() {return detectLife;}
	
	
	@Override
	public boolean getRayonX() {return rayonX;}
	@Override
	public void setRayonX(boolean rx) {rayonX=rx;}
	
	@Override
	public boolean getNightvision() {return nightvision;}
	@Override
	public void setNightvision(boolean nv) {nightvision=nv;}
	
	@Override
	public void setInvisible(boolean inv) {invisible=inv;}
	@Override
	public boolean getInvisible() {return invisible;}
	
	@Override
	public boolean getPasseMuraille() {return passemuraille;}
	@Override
	public void setPasseMuraille(boolean passW) {passemuraille=passW;}
	
	@Override
	public boolean getVolant() {return volant;}
	@Override
	public void setVolant(boolean v) {volant=v;}

	@Override
	public int getFaim() {return faim;}
	@Override
	public void setFaim(int nut) {faim=nut;}
	
	@Override
	public int getNiveau() {return niveau;}
	@Override
	public void setNiveau(int n) {niveau=n;}
	
	@Override
	public int getXp() {return xp;}
	@Override
	public void setXp(int x) {
		xp=x; 
		xpNiveauSuivant=((niveau+1)*niveau/2)*1000;
	}
	
	
	@Override
	public void setDureeEffetHallu(int dec) {dureeEffetHallu=dec;}
	@Override
	public int getDureeEffetHallu() {return dureeEffetHallu;}
	@Override
	public void setHallu(boolean c) {hallu=c;}
	@Override
	public boolean getHallu() {return hallu;}
	
	
	@Override
	public void setDureeEffetConfused(int dec) {dureeEffetConfused=dec;}
	@Override
	public int getDureeEffetConfused() {return dureeEffetConfused;}
	@Override
	public void setConfused(boolean c) {confused=c;}
	@Override
	public boolean getConfused() {return confused;}
	
	@Override
	public void setDureeEffetPoisonned(int dp) {dureeEffetPoisonned=dp;}
	@Override
	public int getDureeEffetPoisonned() {return dureeEffetPoisonned;}
	
	@Override
	public void setDureeEffetVolant(int s) {dureeEffetVolant=s;}
	@Override
	public int getDureeEffetVolant() {return dureeEffetVolant;}
	
	@Override
	public void setDureeEffetRayonX(int s) {dureeEffetRayonX=s;}
	@Override
	public int getDureeEffetRayonX() {return dureeEffetRayonX;}
	
	@Override
	public void setDureeEffetNightVision(int s) {dureeEffetNightVision=s;}
	@Override
	public int getDureeEffetNightVision() {return dureeEffetNightVision;}
	
	@Override
	public void setDureeEffetPasseMuraille(int s) {dureeEffetPasseMuraille=s;}
	@Override
	public int getdureeEffetPasseMuraille() {
		return dureeEffetPasseMuraille;
	}
	
	@Override
	public void setDureeEffetInvisibility(int s) {dureeEffetInvisibility=s;}
	@Override
	public int getdureeEffetInvisibility() {return dureeEffetInvisibility;}
	
	@Override
	public void setDureeEffetSlow(int s) {dureeEffetSlow=s;}
	@Override
	public int getDureeEffetSlow() {return dureeEffetSlow;}

	@Override
	public void setDureeEffetSpeed(int s) {dureeEffetSpeed=s;}
	@Override
	public int getDureeEffetSpeed() {return dureeEffetSpeed;}
	
	@Override
	public void setArmeEquipe(Entite w) {if(!w.getCasse()){
		arme=w;
		setbonusAtkArme(arme.getBonusAtk());
	}}
	@Override
	public void setArmureEquipe(Entite a) {if(!a.getCasse()){
		armure=a;
		setbonusDefArmure(armure.getBonusDef());
	}}
	
	@Override
	public Entite getArmeEquipe() {return arme;}
	@Override
	public Entite getArmureEquipe() {return armure;}
	@Override
	public Vector getEquipementVect() {return equipementVect;}

	
	@Override
	public int getbonusAtkArme() {return bonusAtkArme;}
	@Override
	public void setbonusAtkArme(int bonWeap) {bonusAtkArme=bonWeap;}
	@Override
	public int getbonusDefArmure() {return bonusDefArmure;}
	@Override
	public void setbonusDefArmure(int bonDef) {bonusDefArmure=bonDef;}
	
	@Override
	public int getBaseAtk() {return baseAtk;}
	@Override
	public void setBaseAtk(int atkBase) { baseAtk=atkBase;}

	@Override
	public int getAtkModifiee() {atkModifiee=getBaseAtk()+getbonusAtkArme(); return atkModifiee;}
	@Override
	public void setAtkModifiee(int atkModif) { atkModifiee=atkModif;}

	
	@Override
	public int getBaseDef() {return baseDef;}
	@Override
	public void setBaseDef(int defBase) { baseDef=defBase;}

	@Override
	public int getDefModifiee() {defModifiee=getBaseDef()+getbonusDefArmure(); return defModifiee;};
	@Override
	public void setDefModifiee(int defModif) { defModifiee=defModif;}

	@Override
	public void setMort(Monde monde,boolean ded, int x, int y) {
		if(getMort()==false){
			if(monde.jeuPan.leJeu.sonsBol){new ThreadSon("./sons/death.wav", 0f).start();}
			imageEtMessage("./imagesGUI/tombstone.gif", "PERMADEATH WAS "+getPermadeath(), true, "white");
			imageEtMessage("./imagesGUI/tombstone.gif", "PERMADEATH ETAIT "+getPermadeath(), false, "white");
			if(getPermadeath()==true){
				monde.permaDeath_SuppressionSaves();
			}
		}
		mort=ded;
	}

	@Override
	public boolean getMort() {return mort;}


	
		/**
		 * Rebuilds the four skills that are averaged with intelligence. Example: intelligence 8
		 * and perceptionLvl 4 give perception 6. Power points are not touched.
		 */
		public void setIntelligence(int intel) {
			intelligence=intel; 
			perception=java.lang.Math.round((perceptionLvl+intelligence)/2);
			magie=java.lang.Math.round((magieLvl+intelligence)/2);
			identification=java.lang.Math.round((identificationLvl+intelligence)/2);
			baratin=java.lang.Math.round((baratinLvl+intelligence)/2);
			}
			/**
			 * Also refills current hit points to the new maximum. poids, which the constructor set
			 * from constitution, is not recomputed.
			 */
			public void setConstitution(int co) {
				constitution=co; 
				maxHitPoints=constitution*20; 
				currentHitPoints=maxHitPoints;
			}
			/**
			 * baseAtk is set back to the new melee value. This replaces any points moved by
			 * parade(), while parade keeps its count.
			 */
			public void setForce(int fo) {
				force=fo; 
				melee=java.lang.Math.round((meleeLvl+dexterite+force)/3);
				baseAtk=melee; 
				atkModifiee=getBaseAtk()+getbonusAtkArme();
				encCapacity=force*10;
			}
			/**
			 * Updates melee, attack and the four skills averaged with dexterity. baseDef is set to
			 * the new dexterity at the end, which replaces any parade shift.
			 */
			public void setDexterite(int dex) {
				dexterite=dex; 
				melee=java.lang.Math.round((meleeLvl+dexterite+force)/3);
				baseAtk=melee; 
				atkModifiee=getBaseAtk()+getbonusAtkArme();
				discretion=java.lang.Math.round((discretionLvl+dexterite)/2);
				distance=java.lang.Math.round((distanceLvl+dexterite)/2);
				crocheter=java.lang.Math.round((crocheterLvl+dexterite)/2);
				pieges=java.lang.Math.round((piegesLvl+dexterite)/2);
				defModifiee=getBaseDef()+getbonusDefArmure();
				baseDef=dexterite;
			}
			
			public void setMeleeLvl(int ml) {
					meleeLvl=ml;
					melee=java.lang.Math.round((meleeLvl+dexterite+force)/3);
					baseAtk=melee; 
					atkModifiee=getBaseAtk()+getbonusAtkArme();
			} 
			public void setPerceptionLvl(int pl) {
				perceptionLvl=pl;
				perception=java.lang.Math.round((perceptionLvl+intelligence)/2);
			} 
			public void setDiscretionLvl(int sl) {
				discretionLvl=sl;
				discretion=java.lang.Math.round((discretionLvl+dexterite)/2);
			}
			public void setDistanceLvl(int dl) {
				distanceLvl=dl;
				distance=java.lang.Math.round((distanceLvl+dexterite)/2);
			}
			/**
			 * maxPower follows the new level at 2 per level, while currentPower keeps its value.
			 */
			public void setMagieLvl(int ml) {
				magieLvl=ml;
				magie=java.lang.Math.round((magieLvl+intelligence)/2);
				maxPower=magieLvl*2;
			}
			public void setCrocheterLvl(int cl) {
				crocheterLvl=cl;
				crocheter=java.lang.Math.round((crocheterLvl+dexterite)/2);
			}
			public void setPiegesLvl(int pil) {
				piegesLvl=pil;
				pieges=java.lang.Math.round((piegesLvl+dexterite)/2);
			}
			public void setIdentificationLvl(int il) {
				identificationLvl=il;
				identification=java.lang.Math.round((identificationLvl+intelligence)/2);
			}
			public void setBaratinLvl(int bl) {
				baratinLvl=bl;
				baratin=java.lang.Math.round((baratinLvl+intelligence)/2);
			}
			
			public int getParade() {return parade;}
			public void setParade(int par) {parade=par;}
			
			public int getEncCapacity() {return encCapacity;}
			public void setEncCapacity(int enccap) {encCapacity=enccap;}
			
			public int getEncombrement() {return encombrement;}
			public void setEncombrement(int enc) {encombrement=enc;}
			
			public int getMaxHitPts() {return maxHitPoints;}
			public void setMaxHitPts(int mxHitPts) {maxHitPoints=mxHitPts;}
			
			public int getCurrentHitPts() {return currentHitPoints;}
			/**
			 * Stores the value being replaced in previousHits before overwriting it, so the size
			 * of the last change can be read back.
			 */
			public void setCurrentHitPts(int currentHitPts) {
				setPreviousHits(currentHitPoints);
				currentHitPoints=currentHitPts;
			}
			private int previousHits=0;
			public void setPreviousHits(int ph) {previousHits=ph;}
			public int getPreviousHits() {return previousHits;}
			
			public int getMaxPower() {return maxPower;}
			public void setMaxPower(int mxPower) {maxPower=mxPower;}
			
			public int getCurrentPower() {return currentPower;}
			public void setCurrentPower(int currentPow) {currentPower=currentPow;}

			public int getRapidite() {return rapidite;}
			public void setRapidite(int rapid) {rapidite=rapid;}
			
			public String getNom() {return nom;}

			public boolean getVisible() {return visible;}
			public void setVisible(boolean visibility) {visible=visibility;}
			
			
			public int getVue() {return vue;}
			public void setVue(int view) {vue=view;}
			
			public int getVueInitiale() {return vueInitiale;}
			public void setVueInitiale(int viewInit) {vueInitiale=viewInit;}
		
			public int getCooX() {return coordX;}
			public int getCooY() {return coordY;}
			public void setCooX(int cooX) {coordX=cooX;}
			public void setCooY(int cooY) {coordY=cooY;}

			public String getTileStr() {return tileStr;}
			public String getTypeObjet() {return typeObjet;}

		/**
		 * Spends one action. First the speed counter is decremented, and hard swimming forces it
		 * to 0. Next, flags whose duration is already 0 are cleared, so an effect set to 2 ticks
		 * stays active through two calls and is cleared on the third. When the counter is 0 it is
		 * reset to rapidite and monde.tourMonde runs. Positive durations then drop by one, and the
		 * current cell is analysed again. Example with rapidite 2: the counter goes from 1 to 0, a
		 * world turn runs and the counter becomes 2; the next call leaves 1 and runs no turn.
		 */
		public void testerCompteurRapidite(){
			compteurRapidite=compteurRapidite-1;
			if(getNagePeniblement()==true){
				message("Vous nagez", false, "green");
				message("You swim", true, "green");
				compteurRapidite=0;
			}
			// An expired speed effect puts rapidite back to 1, whatever value it held.
			if(dureeEffetSpeed==0){rapidite=1;}
			if(dureeEffetInvisibility==0){invisible=false;}
			if(dureeEffetPasseMuraille==0){passemuraille=false;}
			if(dureeEffetNightVision==0){nightvision=false;}
			if(dureeEffetRayonX==0){rayonX=false;}
			if(dureeEffetVolant==0){volant=false;}
			if(dureeEffetPoisonned==0){poisonned=false;effetPoison=0;}
			if(dureeEffetConfused==0){confused=false;}
			if(dureeEffetHallu==0){hallu=false;}
			if(dureeEffetDetectLife==0){detectLife=false;}
			
			if(compteurRapidite==0){
				compteurRapidite=rapidite;
				monde.tourMonde();
				}
		//diminue les durees
			if(dureeEffetSpeed>0){dureeEffetSpeed=dureeEffetSpeed-1;}
			if(dureeEffetInvisibility>0){dureeEffetInvisibility=dureeEffetInvisibility-1;}
			if(dureeEffetPasseMuraille>0){dureeEffetPasseMuraille=dureeEffetPasseMuraille-1;}
			if(dureeEffetNightVision>0){dureeEffetNightVision=dureeEffetNightVision-1;}
			if(dureeEffetRayonX>0){dureeEffetRayonX=dureeEffetRayonX-1;}
			if(dureeEffetVolant>0){dureeEffetVolant=dureeEffetVolant-1;}
			if(dureeEffetPoisonned>0){dureeEffetPoisonned=dureeEffetPoisonned-1;}
			if(dureeEffetConfused>0){dureeEffetConfused=dureeEffetConfused-1;}
			if(dureeEffetHallu>0){dureeEffetHallu=dureeEffetHallu-1;}
			if(dureeEffetDetectLife>0){dureeEffetDetectLife=dureeEffetDetectLife-1;}
			// Because this runs on each tick, a trap on the current cell is tested again each time
			// the character spends an action, not only when the character steps onto it; see
			// analyseDuSol.
			analyseDuSol(getCooX(), getCooY());
		}
	//actions
		public void parade(boolean mod){
			if(mod==true && getBaseAtk()>=1){
				message("PARADE +", false, "white");message("PARRY +", true, "white");
				setParade(getParade()+1);
				setBaseAtk(getBaseAtk()-1);
				setBaseDef(getBaseDef()+1);
				monde.miseAJourResumeStatsPanel();}
			if(mod==false && getParade()>=1){
				message("PARADE -", false, "white");message("PARRY -", true, "white");
				setParade(getParade()-1);
				setBaseAtk(getBaseAtk()+1);
				setBaseDef(getBaseDef()-1);
				monde.miseAJourResumeStatsPanel();}
		}
		
			/**
			 * Opens the inventory under the look order, so the chosen item returns to
			 * retourDeSelectionDansEquipement and reaches identification.
			 */
			public void afficheInventaire(){
				ordreString="look";
				panJeu.demandeSelecteur("#### Vous pouvez choisir un objet à étudier #### (ESC: annuler)", "#### You can select an item to study #### (ESC:cancel)", equipementVect, null,null, null, false,false);
				}
			public void afficheGrimoire(){
				ordreString="look";
				// Lists memSorts with filter 60. With no spell known it only prints a message and
				// opens no prompt, although ordreString is already set to look.
				ArrayList listFiltres = new ArrayList();listFiltres.add(60);if(getMemSorts().size()>0){
					panJeu.demandeSelecteur("#### Vous pouvez choisir un sort à étudier #### (ESC: annuler)", "#### You can select a spell to study #### (ESC:cancel)", getMemSorts(), null, listFiltres, null, false,false);
				}else{message("You know no spell yet", true, "green");message("Vous ne connaissez aucun sort", false, "green");}
				}
			
			public void vomir(){
				// Hunger at 1000 or more with no poison means there is nothing to bring up; hunger
				// is counted upward here. Vomiting removes 10 poison turns, clamped at 0, and adds
				// 100 hunger, capped at 1000.
				if(this.getFaim()>=1000 && this.getPoisonned()==false){
					message("Your stomach is empty", true, "green");
					message("Votre estomac est vide", false, "green");
					}else{
					message("You vomit", true, "green");
					message("Vous vomissez", false, "green");
					//son a distance
					monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/vomit.wav", "", "");
					// Poison time drops by 10 and is clamped at 0: 7 remaining ticks become 0, and
					// 25 become 15.
					if(this.getDureeEffetPoisonned()>0){
						this.setDureeEffetPoisonned(this.getDureeEffetPoisonned()-10);
						if(this.getDureeEffetPoisonned()<=0){this.setDureeEffetPoisonned(0);}
						}
					this.setFaim(this.getFaim()+100);
					if(faim>1000){faim=1000;}
					// A vomit food entity is added to the character's cell, then one action is
					// spent.
					monde.grille[this.getCooX()][this.getCooY()].add(new Nourriture(false, 
							"vomit", 
							"vomit", 
							"vomit", 
							"Comestible", 
							true, 
							"./images/comestible/vomit.gif"));
					testerCompteurRapidite();
					}
				}
			public void spellCasting(){
				ordreString="cast";
				if(getMemSorts().size()>0){
					panJeu.demandeSelecteur("#### Choisisser un sort #### (ESC: annuler)", "#### Choose a spell #### (ESC:cancel)", getMemSorts(), null,null, null, false,false);
				}else{message("You know no spell yet", true, "green");message("Vous ne connaissez aucun sort", false, "green");}
				}
	 
			public void communiquer(){
				ordreString="com";
				panJeu.demandeDirection(monde, null);
				}
				
				/**
				 * With monde.noiseTracking off it only prints a message. Otherwise it plays the
				 * whistle at the character's cell through sonDistant and spends an action.
				 */
				public void siffler(){
					if(monde.noiseTracking==true){
						
						monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/siffle.wav", "", "");
						message("You whistle", true, "green");
						message("Vous sifflez", false, "green");
						testerCompteurRapidite();
					}else{message("Whistle needs the Noise Tracking IA to be activated", true, "white");message("Siffler requiert l'activation du pistage des bruits", false, "white");}
					}
				
				
				/**
				 * Scans the 3x3 block around the character for class 140 and for class 120
				 * entities. When exactly one of the two counts equals 1, it acts at once, with no
				 * tool, on the xCible and yCible left by the scans; otherwise it asks the panel
				 * for a direction. The order string is passed in, so this one method feeds both
				 * the open and the close branches of actionSurCible.
				 */
				public void ouverture(String ordreStr){
					ordreString=ordreStr;
				if(this.chercheEntiteBoolAdjacentCOMPTE(0, 140, null, this.getCooX(), this.getCooY())==1^
						this.chercheEntiteBoolAdjacentCOMPTE(0, 120, null, this.getCooX(), this.getCooY())==1){
					this.actionSurCible(null, new Point(xCible, yCible));
				}else{
					panJeu.demandeDirection(monde, null);}
	
				}
				
				/**
				 * Opens a direction-or-inventory prompt filtered on class 90. Both actionSurCible
				 * and retourDeSelectionDansEquipement have a trapUntrap branch to handle the
				 * answer.
				 */
				public void activerDesactiver(){
					ordreString="trapUntrap";
					ArrayList listFiltres = new ArrayList();listFiltres.add(90);
					panJeu.demandeChoixDirectionEquipement(monde, listFiltres);
					}
				
				/**
				 * There are four cases. Items both under the character and in the inventory open a
				 * ground-or-inventory choice. Items only in the inventory, or only on the ground,
				 * open the matching list. With neither, a message says there is nothing to
				 * identify.
				 */
				public void regarder(){
					ordreString="look";
					if(this.chercheEntiteXY_TOUT_SAUF_BASIQUES(this.getCooX(), this.getCooY()).size()>0 && equipementVect.size()>0){
						panJeu.demandeChoixSolEquipement(monde, null);
					}else if(equipementVect.size()>0){
						panJeu.demandeSelecteur("#### Choisisser un objet à étudier #### (ESC: annuler)", "#### Select a item to study #### (ESC:cancel)", equipementVect,null, null,null, false, false);
					}else if(this.chercheEntiteXY_TOUT_SAUF_BASIQUES(this.getCooX(), this.getCooY()).size()>0){
						panJeu.demandeSelecteur("#### Choisisser un objet à étudier #### (ESC: annuler)", "#### Select a item to study #### (ESC:cancel)", chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(this.getCooX(), this.getCooY()),null, null, null, true, false);
					}else{message("There is nothing to identify", true, "green");message("Il n'y a rien à identifier", false, "green");}
				}

				/**
				 * Searching costs one action after monde.search() runs.
				 */
				public void chercher(){monde.search();testerCompteurRapidite();}
				/**
				 * Lists the inventory with filter 72. The chosen item comes back to the apply
				 * branch of retourDeSelectionDansEquipement.
				 */
				public void apply(){
					ordreString="apply";
					ArrayList listFiltres = new ArrayList();listFiltres.add(72);
					panJeu.demandeSelecteur("#### Choisisser un objet à utiliser #### (ESC: annuler)", "#### Select a item to apply #### (ESC:cancel)", equipementVect,null, listFiltres, null, false,false);
					}
				public void activer(){
					ordreString="activer";
					panJeu.demandeDirection(monde, null);
					}
				
				/**
				 * The chosen item returns under lancer, which asks for a target with
				 * demandeCIBLEUR; actionSurCible then hands the target to
				 * monde.lancerObjet_CIBLEUR.
				 */
				public void lancer(){
					ordreString="lancer";
					panJeu.demandeSelecteur("#### Choisisser un objet à lancer #### (ESC: annuler)", "#### Select a item to throw #### (ESC:cancel)", equipementVect,null,null, null, false, false);
					}
				
				/**
				 * Goes straight to target selection with the spell as the tool. actionSurCible
				 * passes it to monde.tirMagique_CIBLEUR.
				 */
				public void magicMissile(Spell sort){
					ordreString="magicMissile";
					panJeu.demandeCIBLEUR(monde, sort);
					}
				
	/**
	 * Lists the current cell filtered on class 120. retourDeSelectionAuSol shows the contents of
	 * an open one and tries to open a closed one.
	 */
	public void loot(){
		ordreString="loot";
		ArrayList listFiltres = new ArrayList();listFiltres.add(120);
		panJeu.demandeSelecteur("#### Choisisser un objet à fouiller #### (ESC: annuler)", "#### Select a item to loot #### (ESC:cancel)", chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(this.getCooX(), this.getCooY()),null, listFiltres, null,true, false);
		}
	/**
	 * Uses the same filter on the inventory. The lootEquip branch refuses a locked item before
	 * showing its contents.
	 */
	public void lootEquip(){
		ordreString="lootEquip";
		ArrayList listFiltres = new ArrayList();listFiltres.add(120);
		panJeu.demandeSelecteur("#### Choisisser un objet à fouiller #### (ESC: annuler)", "#### Select a item to loot #### (ESC:cancel)", equipementVect,null, listFiltres, null,false, false);
		}

	public void kick(){
		ordreString="kick";
		panJeu.demandeDirection(monde, null);
		}
			
	/**
	 * Looks for class 80 on the cell and in the inventory. When both have some, a choice between
	 * the two opens; when only one has some, that list opens; when neither has any, a message is
	 * printed.
	 */
	public void boire(){
		ordreString="boire";ArrayList listFiltres = new ArrayList();listFiltres.add(80);
		if(this.chercheEntiteXY(0, 80, null, this.getCooX(), this.getCooY()).size()>0 && compteEntiteInventaire(0, 80, null)>0){
			panJeu.demandeChoixSolEquipement(monde, listFiltres);
		}else if(compteEntiteInventaire(0, 80, null)>0){
			panJeu.demandeSelecteur("#### Choisisser une boisson #### (ESC: annuler)", "#### Select a drink #### (ESC:cancel)", equipementVect,null, listFiltres, null, false,false);
		}else if(this.chercheEntiteXY(0, 80, null, this.getCooX(), this.getCooY()).size()>0){
			panJeu.demandeSelecteur("#### Choisisser une boisson #### (ESC: annuler)", "#### Select a drink #### (ESC:cancel)", chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(this.getCooX(), this.getCooY()),null, listFiltres, null, true, false);
		}else{message("There is nothing to drink", true, "green");message("Il n'y a rien à boire", false, "green");}
		}

	/**
	 * The outer test is true unless both the cell and the inventory hold class 81 or superclass 4
	 * entities; in that last case a ground-or-inventory choice opens. Inside, an empty inventory
	 * leads to the cell list or to the nothing-to-eat message. A non-empty inventory there means
	 * the cell has none, so the inventory list opens. The filter adds getListIdCreature() to 81.
	 */
	public void manger(){
		ordreString="manger";
		ArrayList listFiltres = new ArrayList();listFiltres.add(81); listFiltres.addAll(getListIdCreature());
		if((this.chercheEntiteXY(0, 81, null, this.getCooX(), this.getCooY()).size()<=0
				&& this.chercheEntiteXY(4, 0, null, this.getCooX(), this.getCooY()).size()<=0)
				|| (compteEntiteInventaire(0, 81, null)<=0 && compteEntiteInventaire(4, 0, null)<=0)){
			if(compteEntiteInventaire(0, 81, null)<=0 && compteEntiteInventaire(4, 0, null)<=0){
				if(this.chercheEntiteXY(0, 81, null, this.getCooX(), this.getCooY()).size()<=0
						&& this.chercheEntiteXY(4, 0, null, this.getCooX(), this.getCooY()).size()<=0){
					message("There is nothing to eat", true, "green");message("Il n'y a rien à manger", false, "green");
				}else{
					panJeu.demandeSelecteur("#### Choisisser quelque chose à manger #### (ESC: annuler)", "#### Select something to eat #### (ESC:cancel)", chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(this.getCooX(), this.getCooY()),null, listFiltres, null, true, false);
				}
			}else{
				panJeu.demandeSelecteur("#### Choisisser quelque chose à manger #### (ESC: annuler)", "#### Select something to eat #### (ESC:cancel)", equipementVect,null, listFiltres, null, false,false);
			}
		}else{
			panJeu.demandeChoixSolEquipement(monde, listFiltres);
		}
		}


	/**
	 * Same four-way choice as manger, using classes 40 and 50.
	 */
	public void lire(){
		ordreString="lire";
		ArrayList listFiltres = new ArrayList();listFiltres.add(40);listFiltres.add(50);
		if((this.chercheEntiteXY(0, 50, null, this.getCooX(), this.getCooY()).size()<=0
				&& this.chercheEntiteXY(0, 40, null, this.getCooX(), this.getCooY()).size()<=0)
				|| (compteEntiteInventaire(0, 50, null)<=0 && compteEntiteInventaire(0, 40, null)<=0)){
			if(compteEntiteInventaire(0, 50, null)<=0 && compteEntiteInventaire(0, 40, null)<=0){
				if(this.chercheEntiteXY(0, 50, null, this.getCooX(), this.getCooY()).size()<=0
						&& this.chercheEntiteXY(0, 40, null, this.getCooX(), this.getCooY()).size()<=0){
					message("There is nothing to read", true, "green");message("Il n'y a rien à lire", false, "green");
				}else{
					panJeu.demandeSelecteur("#### Choisisser quelque chose à lire #### (ESC: annuler)", "#### Select something to read #### (ESC:cancel)", chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(this.getCooX(), this.getCooY()),null, listFiltres, null, true, false);
				}
			}else{
				panJeu.demandeSelecteur("#### Choisisser quelque chose à lire #### (ESC: annuler)", "#### Select something to read #### (ESC:cancel)", equipementVect,null, listFiltres, null, false,false);
			}
		}else{
			panJeu.demandeChoixSolEquipement(monde, listFiltres);
		}
		}
	
	/**
	 * Counts the cell's entities outside classes 10, 11, 12 and 150. One entity is taken without a
	 * prompt, several open a multi-select list, and none leads to nothing more. The pick-up sound
	 * at the top plays in all three cases.
	 */
	public void get(){
		ordreString="get";
		monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/itempick.wav", "", "");
		//dénombrement des objets au sol
		int nbrObjetsAuSol=0;
		if(!monde.grille[this.getCooX()][this.getCooY()].isEmpty()){
			for (int i=0; i<monde.grille[this.getCooX()][this.getCooY()].size(); i++){
				Entite objet;
			    	try{
			    		objet = (Entite)monde.grille[this.getCooX()][this.getCooY()].get(i);
			    		
						if(objet.isClassId(11)==true || 
								objet.isClassId(10)==true || 
								objet.isClassId(150)==true ||
								objet.isClassId(12)==true){
							
							}else{
				    			nbrObjetsAuSol++;
				    			objetAuSol=objet;
				    			}
						}catch(NoSuchElementException exc){}
					
				}
		}
		if(nbrObjetsAuSol==1){
			retourDeSelectionAuSol(objetAuSol);
			}else if(nbrObjetsAuSol>1){
				panJeu.demandeSelecteur("#### Choisisser les objets à prendre #### (ENTER: ok / ESC: annuler)", "#### Select items to pick up #### (ENTER: ok / ESC:cancel)", chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(this.getCooX(), this.getCooY()),null, null, null, true,true);
	 		}
		} 

	/**
	 * drop and directionaldrop open the same multi-select list. The order string alone decides
	 * whether retourDeSelectionDansEquipementMulti drops each item here or passes the whole
	 * selection on for a direction.
	 */
	public void directionaldrop(){
		ordreString="directionaldrop";
		panJeu.demandeSelecteur("#### Choisisser les objets à déposer #### (ENTER: ok / ESC: annuler)", "#### Select items to drop #### (ENTER: ok / ESC:cancel)", equipementVect,null, null, null, false, true);
		}
	public void drop(){
		ordreString="drop";
		panJeu.demandeSelecteur("#### Choisisser les objets à déposer #### (ENTER: ok / ESC: annuler)", "#### Select items to drop #### (ENTER: ok / ESC:cancel)", equipementVect,null, null, null, false, true);
		}
	

	
	
	/**
	 * Filters on 70, 71 and 72 and passes useAsWeaponOrArmor to the selector. The choice returns
	 * to the equiper branch.
	 */
	public void equiper(){
		ordreString="equiper";
		ArrayList listFiltres = new ArrayList();listFiltres.add(70);listFiltres.add(71);listFiltres.add(72); 
		panJeu.demandeSelecteur("#### Choisisser une arme ou une armure #### (ESC: annuler)", "#### Select a weapon or an armor #### (ESC:cancel)", equipementVect,null, listFiltres, "useAsWeaponOrArmor", false,false);
		}
	
	/**
	 * descendre and monter only set the order; analyseDuSolMonterDescendre reads it to choose the
	 * direction.
	 */
	public void descendre(){
		ordreString="descendre";
		analyseDuSolMonterDescendre(getCooX(), getCooY());
		}
	public void monter(){
		ordreString="monter";
		analyseDuSolMonterDescendre(getCooX(), getCooY());
		}
	
	/**
	 * Switching stealth on or off spends an action.
	 */
	public void modeDiscretion(boolean disc){
		setStealthmode(disc);
		testerCompteurRapidite();
	}
	
	
	
	public void removeCurse(Spell sort){
		ordreString="removecurse";
		panJeu.demandeSelecteur("#### Choisisser un objet sur lequel enlever une malédiction #### (ESC: annuler)", "#### Select an item to uncurse #### (ESC:cancel)", equipementVect, sort,null, null, false, false);
		}

	/**
	 * Ignores invisible entities and classes 10, 11, 12 and 150, and spends no time on them. The
	 * result is score/10 in integer division, where score = identification*roll - (item level -
	 * own level)*7. Example: identification 6, roll 9, item level 3 and own level 1 give 54-14 =
	 * 40 and a result of 4, which does not identify the item; a roll of 11 gives 52 and 5, which
	 * marks it identified. The item keeps the best result reached, and an identified item is shown
	 * at level 10. The raw identification field is used, so modifiers play no part.
	 */
	public void identification(Entite laSelection){
		if(laSelection.getVisible()==true && 
			laSelection.isClassId(11)==false && 
			laSelection.isClassId(10)==false && 
			laSelection.isClassId(150)==false &&
			laSelection.isClassId(12)==false){
			
				int diff = (laSelection.getNiveau() - getNiveau())*7;
				int jet = Resolution.roll();
				int score = (identification*jet)-diff;
				
				if(Math.round(score/10)>=5){
					laSelection.setIdentified(true);
				}
				int resultID = Math.round(score/10);
				if(resultID>laSelection.getNiveauDidentification()){
					System.out.println("GNI= "+laSelection.getNiveauDidentification()+" vs resultID "+resultID);
					laSelection.setNiveauDidentification(resultID);
				}else{
					resultID=laSelection.getNiveauDidentification();
					System.out.println("Pas mieux "+resultID);
				}
				if(laSelection.getIdentified()==true){
					resultID=10;
				}
				
				monde.jeuPan.demandeLook(laSelection, resultID);
				testerCompteurRapidite();
			}

	}
//#################### TRAITEMENT DES SELECTIONS
	//EQUIPEMENT
	public void retourDeSelectionDansEquipementMulti(ArrayList selection, Entite outil){
		if(ordreString.compareTo("directionaldrop")==0 && selection.size()>0){
			monde.jeuPan.demandeDropDirectionel(selection);
		}
		for(int i=0; i<selection.size(); i++){
			Entite obj=(Entite)selection.get(i);
			
			if(ordreString.compareTo("dropContenant")==0 && obj.equals(outil)){
				System.out.println("IMPOSSIBLE");
				message("You can't put it in itself", true, "green");
				message("Vous ne pouvez pas le mettre dans lui même", false, "green");
			}else{
				if(ordreString.compareTo("directionaldrop")!=0){//le cas est déjà traité juste avant
					retourDeSelectionDansEquipement(obj, outil);
				}
			}
		}
	}
	//AU SOL
	public void retourDeSelectionAuSolMulti(ArrayList selection){
		for(int i=0; i<selection.size(); i++){
			Entite obj=(Entite)selection.get(i);
			retourDeSelectionAuSol(obj);
		}
	}
	/**
	 * Handles an entity chosen from the ground. Each order has its own if rather than an else
	 * chain, so the tests run in sequence. A branch can change ordreString (ouvertureGate can set
	 * it to apply), and the later tests then see the new value.
	 */
	public void retourDeSelectionAuSol(Entite laSelection){
		if(ordreString.compareTo("com")==0){System.out.println("TALK TO "+laSelection.getNom());monde.jeuPan.demandeSelectTalk_Trade(laSelection);}
		if(ordreString.compareTo("look")==0){identification(laSelection);}
			
		if(ordreString.compareTo("activer")==0){
			if(laSelection.isClassId(20)==true){
				if(laSelection.getCasse()==false){
					// The on/off state is toggled before effetActivable is called, so the effect
					// sees the new state.
					if(laSelection.getOnOff()==false){laSelection.setOnOff(true);}else{laSelection.setOnOff(false);}
					laSelection.effetActivable(monde, this);
					monde.sonDistant(this, 0f, laSelection.getCooX(), laSelection.getCooY(), laSelection.getSonActivation(), "", "");
					testerCompteurRapidite();
				}else{message("C'est casse", false, "green");message("It's broken", true, "green");}
			}else{message("Ca ne peut pas etre activer", false, "green");message("It cannot be activated", true, "green");}
			
		}
		if(ordreString.compareTo("lire")==0){
			if(laSelection.isClassId(40)==true){
				if(laSelection.getCasse()==false){
					// With lang false the French text is shown. A hallucinating character reads a
					// placeholder line instead of the real text.
					if(monde.jeuPan.lang==false){
						if(monde.perso.getHallu()==false){
							message("O--------------------O", false, "blue");
							message(laSelection.getTexte(), false, "blue");
							message("O--------------------O", false, "blue");
						}else{
							message("O--------------------O", false, "blue");
							message("Bla bla bla", false, "blue");
							message("O--------------------O", false, "blue");
						}
					}else{
						if(monde.perso.getHallu()==false){
							message("O--------------------O", true, "blue");
							message(laSelection.getTexteE(), true, "blue");
							message("O--------------------O", true, "blue");
						}else{
							message("O--------------------O", true, "blue");
							message("Bla bla bla", true, "blue");
							message("O--------------------O", true, "blue");
						}
					}
					testerCompteurRapidite();
				}else{message("Trop endommage."+laSelection.getNom()+" est illisible", false, "green");
				message("Too much damaged. You cant read "+laSelection.getNomE(), true, "green");}
			}else if(laSelection.isClassId(50)==true){
				if(laSelection.getCasse()==false){
					laSelection.effetEcritMagique(monde, this,false);
					testerCompteurRapidite();
				}else{message("Trop endommage."+laSelection.getNom()+" est illisible", false, "green");
				message("Too much damaged. You cant read "+laSelection.getNomE(), true, "green");}
			}else{message(laSelection.getNom()+" ne se lit pas", false, "green");
			message("You cant read "+laSelection.getNomE(), true, "green");}
			}
		// The pick-up is refused when the current load plus the item's weight exceeds encCapacity,
		// except for class 73, which is added to gold instead of the inventory. Example: with load
		// 40 and capacity 50, an item of weight 15 is too heavy.
		if(ordreString.compareTo("get")==0){
				if((this.getEncombrement()+laSelection.getPoids())>this.getEncCapacity() && laSelection.isClassId(73)==false){  
						message("Trop lourd",false,"green");
						message("Too heavy",true,"green");
					}else{
						message("Vous avez pris : "+laSelection.getNom(), false, "green");
						message("You pick up : "+laSelection.getNomE(), true, "green");
						monde.grille[this.getCooX()][this.getCooY()].remove(laSelection);
						if(laSelection.isClassId(73)==false){equipementVect.add(laSelection);}else{this.setOr(this.getOr()+laSelection.getQuantiteOr());
							monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/gold.wav", "", "");}
						monde.miseAJourResumeStatsPanel();
						// Sight becomes the getEclairage() of the brightest lit item, with
						// vueInitiale as the floor. Example: vueInitiale 3 and a lit item at 5
						// give vue 5, and with no lit item vue goes back to 3. The same loop
						// follows drop, directional drop, extinguishing and removeDansEquip.
						int ec=this.getVueInitiale();
						if(!this.getEquipementVect().isEmpty()){
							Enumeration e = this.getEquipementVect().elements();
							while(e.hasMoreElements()){

								try{Entite objet=(Entite)e.nextElement();
									if(objet.getAlume()==true && objet.getEclairage()>=ec){ec=objet.getEclairage();}
									}catch(NoSuchElementException exc){}
								}
							}
						this.setVue(ec);
						testerCompteurRapidite();
						CasusBelli.testPossession(monde, laSelection, this, false);
					}
				}
			
			// A closed one gets a message and an ouvertureGate attempt. If that opens it,
			// ouvertureGate sees the loot order itself and shows the contents.
			if((ordreString.compareTo("loot")==0) && laSelection.isClassId(120)==true){
					if(laSelection.getOuvert()==true){
						panJeu.demandeGETDROP(monde, laSelection);
					}else{message("C est ferme",false,"green");message("It s closed",true,"green");ouvertureGate(laSelection);}
				}
			// Drinking spends two actions.
			if(ordreString.compareTo("boire")==0){	
				if(laSelection.isClassId(80)==true){
					if(laSelection.getCasse()==false){
						laSelection.effetBoisson(this, monde,false);
						monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/verse.wav", "", "");
						monde.miseAJourResumeStatsPanel();
						testerCompteurRapidite();
						testerCompteurRapidite();
						CasusBelli.testPossession(monde, laSelection, this, false);
						}else{message("C est brise, le contenu est repandu sur le sol",false,"green");message("It s broken. The liquid is spreading on the ground",true,"green");}
					}else{message("Ca ne se boit pas",false,"green");message("You cant drink that",true,"green");}
				
				}
			// Accepts class 81 or any creature id. The eaten entity is removed from the
			// character's cell, and two actions are spent.
			if(ordreString.compareTo("manger")==0){	
				if((laSelection.isClassId(81)==false) && (laSelection.isCreatureId()==false)){message("Ca ne se mange pas",false,"green");message("You cant eat that",true,"green");}else{
					laSelection.effetNourriture(this,monde);
					laSelection.effetNourritureSECONDAIRE(this,monde);
					monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/dripp.wav", "", "");
						monde.grille[this.getCooX()][this.getCooY()].remove(laSelection);
				
					monde.miseAJourResumeStatsPanel();
					testerCompteurRapidite();
					testerCompteurRapidite();
					CasusBelli.testPossession(monde, laSelection, this, false);
					}
				}
	}
	
	/**
	 * The container becomes the outil of the per-item callback. getContenant lists its contents to
	 * take, and dropContenant lists the inventory to put in.
	 */
	public void retourContenantJDialog(Entite leContenant, String lordre){
		ordreString=lordre;
		if(ordreString.compareTo("getContenant")==0){
			panJeu.demandeSelecteur("#### Choisisser les objets à prendre #### (ENTER: ok / ESC: annuler)", "#### Select items to get #### (ENTER: ok / ESC:cancel)", leContenant.getContenu(), leContenant, null,null, false, true);}
		if(ordreString.compareTo("dropContenant")==0){
			message("Choisissez l objet a mettre dans ce contenant",false,"white");message("Choose an item to put in it",true,"white");
			panJeu.demandeSelecteur("#### Choisisser les objets à déposer #### (ENTER: ok / ESC: annuler)", "#### Select items to drop #### (ENTER: ok / ESC:cancel)", equipementVect, leContenant, null, null, false, true);
		}
		}
	
	/**
	 * Works as a toggle for class 70, or class 72 with getUseAsWeapon(). An unequipped weapon is
	 * equipped when no weapon is in hand and it is not broken. An equipped one is released unless
	 * it is cursed, and trying to release a cursed one marks it identified. With testerRapidite
	 * false, equipping or releasing spends no action.
	 */
	public void equiperUneArme(Entite laSelection, boolean testerRapidite){
		System.out.println("EQUIPARME");
		if(laSelection.isClassId(70)==true || (laSelection.isClassId(72)==true && laSelection.getUseAsWeapon()==true)){
			if(laSelection.getEquiped()==false){
					if(uneArmeEnMain==false){
					if(laSelection.getCasse()==false){
					message("Vous vous equipe de : "+laSelection.getNom(),false,"green");
					message("You equip : "+laSelection.getNomE(),true,"green");
					laSelection.setEquiped(true);
					uneArmeEnMain=true;
					this.setArmeEquipe(laSelection);
					this.setAtkModifiee(this.getBaseAtk()+this.getbonusAtkArme());
					monde.miseAJourResumeStatsPanel();
					monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/bastards.wav", "", "");
					if(testerRapidite==true){
					testerCompteurRapidite();}
					}else{message("Cette arme est cassee !",false,"green");message("This weapon is broken !",true,"green");}
					}else{message("Une arme a la fois !",false,"green");message("Just one weapon please",true,"green");}
						}else{
				if(laSelection.getCursed()==false){
					laSelection.setEquiped(false);
					uneArmeEnMain=false;
					bonusAtkArme=0;
					message("Vous n etes plus equipe de : "+laSelection.getNom(),false,"green");
					message("You release : "+laSelection.getNomE(),true,"green");
					// Releasing resets arme to a blank entity and bonusAtkArme to 0, so attack
					// falls back to baseAtk on the next getAtkModifiee.
					this.setArmeEquipe(new Entite());
				}else{message("Vous ne pouvez lachez cette arme, elle est maudite ! : ",false,"red");
				message("This weapon is cursed, you cannot drop it",true,"red");
				laSelection.setIdentified(true);}
				monde.miseAJourResumeStatsPanel();
				if(testerRapidite==true){
				testerCompteurRapidite();}
				}
			}
		else{message("Ce n est pas une arme",false,"green");message("This is not a weapon",true,"green");}
		}
	
	
	
	
	
	/**
	 * The same toggle as equiperUneArme, for class 71. When testerRapidite is true, putting armour
	 * on costs three actions and taking it off costs two.
	 */
	public void equiperUneArmure(Entite laSelection, boolean testerRapidite){
		
		if(laSelection.isClassId(71)){
			if(laSelection.getEquiped()==false){
					if(uneArmurePortee==false){
						if(laSelection.getCasse()==false){
							message("Vous vous equipe de : "+laSelection.getNom(), false, "green");
							message("You equip : "+laSelection.getNomE(), true, "green");
							laSelection.setEquiped(true);
							uneArmurePortee=true;
							this.setArmureEquipe(laSelection);
							this.setDefModifiee(this.getBaseDef()+this.getbonusDefArmure());
							monde.miseAJourResumeStatsPanel();
							monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/chainmed.wav", "", "");
							if(testerRapidite==true){
							testerCompteurRapidite();testerCompteurRapidite();testerCompteurRapidite();}
							}else{message("Cette armure est cassee !",false,"green");message("This armor is broken !",true,"green");}
						}else{message("Une armure a la fois !",false,"green");message("Only one armor please !",true,"green");}
					}
					else{
							if(laSelection.getCursed()==false){
								laSelection.setEquiped(false);
								uneArmurePortee=false;
								bonusDefArmure=0;
								message("Vous n etes plus equipe de : "+laSelection.getNom(),false,"green");
								message("You take off : "+laSelection.getNomE(),true,"green");
								this.setArmureEquipe(new Entite());
							}else{message("Vous ne pouvez enlevez cette armure, elle est maudite ! : ",false,"red");
							message("This armor is cursed, you cannot remove it",true,"red");
							laSelection.setIdentified(true);}
							monde.miseAJourResumeStatsPanel();
							if(testerRapidite==true){
							testerCompteurRapidite();testerCompteurRapidite();
							}
						}
			}else{message("Ce n est pas une armure",false,"green");message("This is not an armor",true,"green");}
		}
	
	
	/**
	 * Handles an inventory item chosen under the current order. outil carries the other party of
	 * the action when there is one, for example the container for dropContenant and getContenant
	 * or the flask for fuel.
	 */
	public void retourDeSelectionDansEquipement(Entite laSelection, Entite outil){
		
		// The three trade orders hand the item and outil to Commerce.
		if(ordreString.compareTo("buy")==0){Commerce.acheter(this, outil, laSelection, monde);}
		if(ordreString.compareTo("sell")==0){Commerce.vendre(this, outil, laSelection, monde);}
		if(ordreString.compareTo("identify_trade")==0){Commerce.identify(this, outil, laSelection, monde);
		}
		if(ordreString.compareTo("removecurse")==0){
			System.out.println("REMOVE CURSE: LVLselection "+laSelection.getNiveau()+" vs PJ:"+this.getMagieLvl());
			// Two independent rolls: magieLvl*roll against item level*roll, and a tie succeeds.
			// Example: level 2 rolling 6 gives 12 against level 3 rolling 4, also 12, so the curse
			// is lifted. This branch spends no action and no power.
			if(this.getMagieLvl()*Resolution.roll()>= laSelection.getNiveau()*Resolution.roll()){
			laSelection.setCursed(false);
			System.out.println("reussite");
			}else{System.out.println("echec");}
			}
			
		if(ordreString.compareTo("lootEquip")==0){
			message("Looting of "+laSelection.getNomE(), true, "green");
			message("Fouille de "+laSelection.getNom(), false, "green");
			// A locked item only plays a sound and prints a message.
			if(laSelection.getUnlocked()==false){
				monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/step4.wav", "", "");
				message("It's locked. Drop and unlock it first", true, "green");
				message("C'est verrouillé. Posez et déverrouillez le d'abord", false, "green");
			}else{
				monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), laSelection.getSonOuverture(), "", "");
				panJeu.demandeGETDROP(monde, laSelection);}
			}
			
		if(ordreString.compareTo("equiper")==0){
			if(laSelection.isClassId(71)){
				equiperUneArmure(laSelection, true);
			}
			else{
				if(laSelection.isClassId(70)==true || (laSelection.isClassId(72)==true && laSelection.getUseAsWeapon()==true)){
					equiperUneArme(laSelection, true);}else{message(laSelection.getNomE() + " cannot be equiped",true,"green");message(laSelection.getNom() + " ne peut pas être équipé",false,"green");}
			}
			

			
		}
			
			// finalResult = roll*pieges - complexity. At 0 or more the trap is disarmed. Above -30
			// with a roll other than 2 it is a plain failure. Otherwise the trap is placed on the
			// character's cell, taken out of the inventory and triggered. Example with pieges 4
			// and complexity 30: a roll of 5 gives -10, a failure, while a roll of 2 gives -22 and
			// triggers the trap. An inactive trap is simply armed. Two actions are spent in every
			// case, a broken trap included.
			if((ordreString.compareTo("trapUntrap")==0) && (laSelection.getVisible()==true) && laSelection.isClassId(90)){
				if(laSelection.getCasse()==false){
					if(laSelection.getActifPiege()==true){
					message("Complexite "+laSelection.getComplexitePiege(), false, "green");
					message("Complexity "+laSelection.getComplexitePiege(), true, "green");
					int de=Resolution.roll();
					int result= de * pieges;  
					int finalResult=result-laSelection.getComplexitePiege();
					message("Votre jet final "+finalResult, false, "green");
					message("Final roll "+finalResult, true, "green");
					if(finalResult>=0){monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/unlock.wav", "", "");
						message("Vous le desactivez :"+laSelection.getNom(), false, "green"); 
						message("You successfully untrap"+laSelection.getNomE(), true, "green"); laSelection.setActifPiege(false);}
					else if(finalResult>-30&&de!=2){
						monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/step4.wav", "", "");
						message("Rate", false, "green");message("Failure", true, "green");
					}else{
						message(laSelection.getNom()+" se declenche !", false, "red");message(laSelection.getNomE()+" is triggered !", true, "red");
						monde.grille[this.getCooX()][this.getCooY()].add(laSelection);
						laSelection.setCooX(this.getCooX());laSelection.setCooY(this.getCooY());
						equipementVect.remove(laSelection);
						laSelection.effetPiege(this, monde, this.getCooX(), this.getCooY());
					}
				}else{message("Vous activez: "+laSelection.getNom(), false, "green");
					message("You activate: "+laSelection.getNomE(), true, "green");
					laSelection.setActifPiege(true);
					}
								}else{message("Impossible "+laSelection.getNom()+" est casse", false, "green");
								message("You can't "+laSelection.getNomE()+" is broken", true, "green");}
							
					
				testerCompteurRapidite();
				testerCompteurRapidite();
			}
			
			if(ordreString.compareTo("look")==0){
				identification(laSelection);}
			
			// Needs currentPower of at least the spell's level, and switches stealth off. The
			// check is getMagie()*roll against level*roll. Success pays the full level in power
			// and spends one action per level; failure pays level/2 and spends level/2 actions,
			// both truncated. Example: a level 3 spell costs 3 power and 3 actions on success, and
			// 1 power and 1 action on failure; a level 1 failure costs nothing.
			if(ordreString.compareTo("cast")==0){
				
				if(this.getCurrentPower()>=laSelection.getNiveau()){
					setStealthmode(false);
					//cast d'un sort
					boolean reussit=false;
					int casting=this.getMagie()*Resolution.roll();
					int defSort=laSelection.getNiveau()*Resolution.roll();
					if(casting-defSort>=0){reussit=true;}
					if(reussit==true){this.setCurrentPower(this.getCurrentPower()-laSelection.getNiveau());laSelection.effetSort(monde,this);
					
					for(int tempsLancement=0;tempsLancement<laSelection.getNiveau();tempsLancement++){testerCompteurRapidite();}
					}else{this.setCurrentPower(this.getCurrentPower()-laSelection.getNiveau()/2);
					for(int tempsLancement=0;tempsLancement<laSelection.getNiveau()/2;tempsLancement++){testerCompteurRapidite();}message("Vous vous trompez dans la formule", false, "green");message("Spell casting failure", true, "green");}
				}else{
					message("Pas assez de points de pouvoir", false, "green");message("Not enough power points", true, "green");
				}
			}
			
			if(ordreString.compareTo("lire")==0){
			if(laSelection.isClassId(40)==true){
				if(laSelection.getCasse()==false){
					if(monde.jeuPan.lang==false){
						if(monde.perso.getHallu()==false){
							message("O--------------------O", false, "blue");
							message(laSelection.getTexte(), false, "blue");
							message("O--------------------O", false, "blue");
						}else{
							message("O--------------------O", false, "blue");
							message("Bla bla bla", false, "blue");
							message("O--------------------O", false, "blue");
						}
					}else{
						if(monde.perso.getHallu()==false){
							message("O--------------------O", true, "blue");
							message(laSelection.getTexteE(), true, "blue");
							message("O--------------------O", true, "blue");
						}else{
							message("O--------------------O", true, "blue");
							message("Bla bla bla", true, "blue");
							message("O--------------------O", true, "blue");
						}
					}
					testerCompteurRapidite();
				}else{message("Trop endommage, c est illisible", false, "green");
				message("Too much damaged. You cant read that", true, "green");}
			}else if(laSelection.isClassId(50)==true){
				if(laSelection.getCasse()==false){
					laSelection.effetEcritMagique(monde, this,true);
					testerCompteurRapidite();
				}else{message("Trop endommage, c est illisible", false, "green");
				message("Too much damaged. You cant read that", true, "green");}
			}else{message("Ca ne se lit pas", false, "green");message("You cant read that", true, "green");}
			}

			if(ordreString.compareTo("dropContenant")==0){
				//enleve l'objet de l'equipement et le met dans le contenant
				if(laSelection.getEquiped()==false){
					
				message("Vous deposez: "+laSelection.getNom(),false,"green");
				message("You drop: "+laSelection.getNomE(),true,"green");
				monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/drop.wav", "", "");
				equipementVect.remove(laSelection);
				
				// Equipped items are refused. The item's content list is fetched, extended and
				// written back through setContenu before one action is spent.
				Vector cont=outil.getContenu();
				cont.add(laSelection);
				outil.setContenu(cont);
				
				monde.miseAJourResumeStatsPanel();
				testerCompteurRapidite();
				
					
				}else{message("Impossible, cet objet est equipe",false,"green");message("You cant, this item is equipped",true,"green");}
				}

			if(ordreString.compareTo("getContenant")==0){
				//si encombrement<capacitemax le ramasser, henlever de la liste contenu du contenant
					if((this.getEncombrement()+laSelection.getPoids())>this.getEncCapacity() && laSelection.isClassId(73)==false){  
						message("Trop lourd",false,"green");
						message("Too heavy",true,"green");
					}else{
						message("Vous avez pris : "+laSelection.getNom(), false, "green");message("You pick up : "+laSelection.getNomE(), true, "green");
						monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/itempick.wav", "", "");
						// The item leaves the container's list before it goes into the inventory
						// or the gold count.
						Vector cont=outil.getContenu();
						cont.remove(laSelection);
						outil.setContenu(cont);
						
						
						if(laSelection.isClassId(73)==false){equipementVect.add(laSelection);}else{this.setOr(this.getOr()+laSelection.getQuantiteOr());
							monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/gold.wav", "", "");}
						monde.miseAJourResumeStatsPanel();
						testerCompteurRapidite();
						CasusBelli.testPossession(monde, laSelection, this, false);
					}
				}
			
			// The drink is removed from the inventory after its effect, and two actions are spent.
			if(ordreString.compareTo("boire")==0){	
				if(laSelection.isClassId(80)==true){
					if(laSelection.getCasse()==false){
						laSelection.effetBoisson(this, monde,false);
						monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/verse.wav", "", "");
						equipementVect.remove(laSelection);
						monde.miseAJourResumeStatsPanel();
						testerCompteurRapidite();
						testerCompteurRapidite();
						}else{message("Impossible "+laSelection.getNom()+" est brise", false, "green");message("You can't "+laSelection.getNomE()+" is broken", true, "green");}
					}else{message(laSelection.getNom()+" ne se boit pas", false, "green");
					message("You can't drink "+laSelection.getNomE(), true, "green");}
				
				}
			if(ordreString.compareTo("manger")==0){	
				if((laSelection.isClassId(81)==false) && (laSelection.isCreatureId()==false)){message(laSelection.getNom()+" ne se mange pas", false, "green");
				message("You can't eat "+laSelection.getNomE(), true, "green");}else{
					laSelection.effetNourriture(this,monde);
					laSelection.effetNourritureSECONDAIRE(this,monde);
					monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/dripp.wav", "", "");
					equipementVect.remove(laSelection);
				
					monde.miseAJourResumeStatsPanel();
					testerCompteurRapidite();
					testerCompteurRapidite();
					}
				}
			
			//Drop
			if(ordreString.compareTo("drop")==0){
				//enleve l'objet de l'equipement et le pose au sol
				if(laSelection.getEquiped()==false){
				message("Vous deposez: "+laSelection.getNom(),false,"green");
				message("You drop: "+laSelection.getNomE(),true,"green");
				monde.grille[this.getCooX()][this.getCooY()].add(laSelection);
				laSelection.setCooX(this.getCooX());laSelection.setCooY(this.getCooY());
				equipementVect.remove(laSelection);
				monde.miseAJourResumeStatsPanel();
				monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/drop.wav", "", "");
				int ec=this.getVueInitiale();
				if(!this.getEquipementVect().isEmpty()){
					Enumeration e = this.getEquipementVect().elements();
					while(e.hasMoreElements()){
						try{Entite objet=(Entite)e.nextElement();
							if(objet.getAlume()==true && objet.getEclairage()>=ec){ec=objet.getEclairage();}
							}catch(NoSuchElementException exc){}
						}
					}
				this.setVue(ec);
				testerCompteurRapidite();
				
					
				}else{message("Impossible, cet objet est equipe",false,"green");message("You cant, it s equipped",true,"green");}
				}

			
			// outil is the flask chosen in the apply branch, and laSelection is the item to fill,
			// which must have the model lanterne. Oil moves one unit at a time until the flask is
			// empty or the lantern holds getMaxHuile(). Example: a flask with 7 and a lantern with
			// 3 of 5 end at 5 and 5. Two actions are spent.
			if(ordreString.compareTo("fuel")==0){
				if(laSelection.getModele().compareTo("lanterne")==0){
					if(outil.getHuile()>0){
						if(laSelection.getCasse()==false){
							message("Vous remplissez "+laSelection.getNom()+" avec "+outil.getNom(), false, "green");
							message("You fill "+laSelection.getNomE()+" with "+outil.getNomE(), true, "green");
							monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/verse.wav", "", "");
							while(outil.getHuile()>0 && laSelection.getHuile()<laSelection.getMaxHuile()){
								outil.setHuile(outil.getHuile()-1);
								laSelection.setHuile(laSelection.getHuile()+1);
							}
							testerCompteurRapidite();
							testerCompteurRapidite();
							message("Flasque: "+outil.getHuile()+"  /  Lanterne: "+laSelection.getHuile(), false, "green");message("Oil flask: "+outil.getHuile()+"  /  Lantern: "+laSelection.getHuile(), true, "green");
							
						}else{message("La lanterne est cassee", false, "green");
						message("The lantern is broken", true, "green");}
					}else{message("La flasque est vide", false, "green");
					message("The Oil flask is empty", true, "green");}
				}else{message("Ca n est pas fait pour recevoir de l huile", false, "green");
				message("It cannot be filled with oil", true, "green");}
				
			}
			
		// Equipped items cannot be thrown. Otherwise the item becomes the tool for target
		// selection.
		if(ordreString.compareTo("lancer")==0){
			if(laSelection.getEquiped()==false ){
				panJeu.demandeCIBLEUR(monde,laSelection);
			}else{message("Non, c'est equipe", false, "green");message("You cant, it s equipped", true, "green");}
		}
			
			// Tool abilities are tested one after another: digging, lighting, breaking, lock
			// picking and oil flask. Each ability that is set overwrites ordreString and opens its
			// own prompt, so a tool with several abilities ends with the order of the last one
			// tested.
			if(ordreString.compareTo("apply")==0){
				if(laSelection.getCasse()==true){message(laSelection.getNom()+" est cassé et ne peut être utilisé", false, "green");
				message(laSelection.getNomE()+" is broken and cannot be used", true, "green");}
				if(laSelection.isClassId(72)==true){
					if(laSelection.getPeutCreuser()==true){ordreString="creuser";panJeu.demandeDirection(monde, laSelection);}
					if(laSelection.getPeutEclairer()==true){
						if(laSelection.getAlume()==false){
							if(laSelection.getHuile()>0){
								message("Vous allumez "+laSelection.getNom(), false, "green");
								message("You light "+laSelection.getNomE(), true, "green");
								laSelection.setAlume(true);
								monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/torchLit.wav", "", "");
								
								// Lighting sets vue to vueInitiale plus the item's eclairage when
								// that eclairage exceeds the current vue. Example: vueInitiale 3,
								// eclairage 5 and vue 3 give 8.
								if(laSelection.getEclairage()>this.getVue()){this.setVue(this.getVueInitiale()+laSelection.getEclairage());}
								testerCompteurRapidite();
								
							}else{
								message("Plus de combustible", false, "green");
								message("No more fuel", true, "green");
								}
							}
						else if(laSelection.getAlume()==true){
							laSelection.setAlume(false);message("Vous eteignez "+laSelection.getNom(), false, "green");
							message("You extinguish "+laSelection.getNomE(), true, "green");
							monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/torchGoesOut.wav", "", "");
							testerCompteurRapidite();
							int ec=this.getVueInitiale();
							if(!this.getEquipementVect().isEmpty()){
								Enumeration e = this.getEquipementVect().elements();
								while(e.hasMoreElements()){
									try{Entite objet=(Entite)e.nextElement();
										if(objet.getAlume()==true && objet.getEclairage()>=ec){ec=objet.getEclairage();}
										}catch(NoSuchElementException exc){}
									}
								}
							this.setVue(ec);
						}
					}
					//casser quelque chose derriere X
					if(laSelection.getPeutCasser()==true){ordreString="casser";panJeu.demandeDirection(monde, laSelection);}
					//crocheter quelque chose derriere X
					if(laSelection.getPeutCrocheter()==true){ordreString="crocheter";panJeu.demandeDirection(monde, laSelection);}
					if(laSelection.getModele().compareTo("oilflask")==0){ordreString="fuel";
						ArrayList listFiltres = new ArrayList();listFiltres.add(72);
						panJeu.demandeSelecteur("#### Choisisser une lanterne à remplir #### (ESC: annuler)", "#### Select a lantern to fill #### (ESC:cancel)", equipementVect,laSelection, listFiltres, null, false,false);
						}
					}else{message("Ce n est pas un outil", false, "green");message("This is not a tool", true, "green");}
				}
	}
	
	/**
	 * Clears the equipped flag, the weapon-in-hand flag and the attack bonus with no curse check,
	 * and spends no action. The stats panel is refreshed even when the weapon was not equipped.
	 */
	public void unequipArme(Entite arme,boolean tombeAuSol,Monde monde){
		if(arme.getEquiped()==true){message("Vous n etes plus equipe de : "+arme.getNom(),false,"green");message("You release : "+arme.getNomE(),true,"green");
		arme.setEquiped(false);uneArmeEnMain=false;bonusAtkArme=0;System.out.println(this.getNom()+" UNEQUIP "+arme.getNom());}
		monde.miseAJourResumeStatsPanel();
		}
	/**
	 * Armour counterpart of unequipArme, with the same rules.
	 */
	public void unequipArmure(Entite armure,boolean tombeAuSol,Monde monde){
		if(armure.getEquiped()==true){
			message("Vous n etes plus equipe de : "+armure.getNom(),false,"green");
			message("You take off : "+armure.getNomE(),true,"green");
			armure.setEquiped(false);
			uneArmurePortee=false;
			bonusDefArmure=0;
			System.out.println(this.getNom()+" UNEQUIP "+armure.getNom());
			}
		monde.miseAJourResumeStatsPanel();
		}
	
	
//#################### TRAITEMENT MOUVEMENT
	public void mouvement(int coor){
		int voyage=0;
		int x2=0;
		int y2=0;
		int x=this.getCooX();
		int y=this.getCooY();
		
		if(coor==1){x2=x-1;y2=y+1;if(x2==monde.tailleGrille-10||x2==9){x2=x;}if(y2==monde.tailleGrille-10||y2==9){y2=y;}}
		if(coor==2){x2=x;y2=y+1;if(x2==monde.tailleGrille-10||x2==9){x2=x;voyage=3;}if(y2==monde.tailleGrille-10||y2==9){y2=y;voyage=3;}}
		if(coor==3){x2=x+1;y2=y+1;if(x2==monde.tailleGrille-10||x2==9){x2=x;}if(y2==monde.tailleGrille-10||y2==9){y2=y;}}
		if(coor==4){x2=x-1;y2=y;if(x2==monde.tailleGrille-10||x2==9){x2=x;voyage=4;}if(y2==monde.tailleGrille-10||y2==9){y2=y;voyage=4;}}
		if(coor==6){x2=x+1;y2=y;if(x2==monde.tailleGrille-10||x2==9){x2=x;voyage=2;}if(y2==monde.tailleGrille-10||y2==9){y2=y;voyage=2;}}
		if(coor==7){x2=x-1;y2=y-1;if(x2==monde.tailleGrille-10||x2==9){x2=x;}if(y2==monde.tailleGrille-10||y2==9){y2=y;}}
		if(coor==8){x2=x;y2=y-1;if(x2==monde.tailleGrille-10||x2==9){x2=x;voyage=1;}if(y2==monde.tailleGrille-10||y2==9){y2=y;voyage=1;}}
		if(coor==9){x2=x+1;y2=y-1;if(x2==monde.tailleGrille-10||x2==9){x2=x;}if(y2==monde.tailleGrille-10||y2==9){y2=y;}}
		
		
		// analyseMouvementArrivee may attack, push or refuse. It returns the start cell when the
		// move is blocked, so the remove and add below can leave the character where it was.
		ArrayList vecteurArrivee = monde.grille[x2][y2];Point coordonneesPt =analyseMouvementArrivee(vecteurArrivee, x,y,x2,y2); x2=(int)coordonneesPt.getX();y2=(int)coordonneesPt.getY();
		// The coordinates are written through monde.perso, so this method expects to run on
		// monde.perso.
		monde.grille[x][y].remove(this);monde.grille[x2][y2].add(this);monde.perso.setCooX(x2);monde.perso.setCooY(y2);
		// No action is spent here when a peaceful creature was bumped, because the panel then asks
		// whether to attack. In stealth mode a step costs two actions.
		if(creaturePasHostileToAttack==null){
			if(getStealthmode()==true){testerCompteurRapidite();}testerCompteurRapidite();
			}
		// Flying steps make no footstep sound. With monde.bruitPas on, a step in water plays the
		// swimming sound and dry steps alternate pas1 and pas2.
		if(this.getVolant()==false){
			if(monde.bruitPas==true){
				if(this.getEstDansEau()==true){monde.sonDistant(this, -1f, this.getCooX(), this.getCooY(), nageSon, "", "");}else{
					if(marqueurSonPas==false){monde.sonDistant(this, -1f, this.getCooX(), this.getCooY(), pas1, "", "");marqueurSonPas=true;}else{monde.sonDistant(this, -1f, this.getCooX(), this.getCooY(), pas2, "", "");marqueurSonPas=false;}}}}
		if(voyage!=0){panJeu.demandePAUSE_VOYAGE(true,voyage,false);}}
	 /**
	  * Set by analyseMouvementArrivee when the destination holds a live non-enemy creature in the
	  * same water state; reset to null at the start of each analysis.
	  */
	 Entite creaturePasHostileToAttack =null;
	 /**
	  * Decides where a step ends and applies its side effects. A closed unbroken class 140 entity
	  * or an unbroken fixed obstacle blocks the step, unless passe-muraille is on and the material
	  * resistance is at most 100000. An unbroken class 130 entity marks a passage, and class 110
	  * marks water. A live creature in the same water state blocks; it is fought if it is an enemy
	  * and otherwise held for confirmation. Once the step is blocked, later entities can still set
	  * the flags but are not pushed.
	  */
	 public Point analyseMouvementArrivee(ArrayList vectDestination,int xDep,int yDep,int xDest,int yDest){
		 Point pointCoord=new Point(0,0);
		
		boolean blocage=false;
		boolean presenceEau=false;
		boolean presencePassage=false;
		creaturePasHostileToAttack=null;
		if(!vectDestination.isEmpty()){
			
			for(int i=0; i<vectDestination.size(); i++){
				Entite objet;
				try{
						objet=(Entite)vectDestination.get(i);
						
						if(objet.isClassId(110)||objet.isClassId(130)||objet.isObstacleId()||objet.isClassId(140)||objet.isCreatureId()){
		
			if((objet.getResistanceMat()>100000)||(this.getPasseMuraille())==false){
				if(objet.isClassId(140)==true){
					if(objet.getCasse()==false){
					if(objet.getOuvert()==false){blocage=true;}
				
					}
				}
				
			}
			if((objet.getResistanceMat()>100000)||(this.getPasseMuraille())==false){
				if(objet.isObstacleId()==true && objet.getCasse()==false ){
					if(objet.getAmovible()==false){blocage=true;}}}
			
			
			if(objet.isClassId(130)==true && objet.getCasse()==false ){presencePassage=true;}
			if(objet.isClassId(110)==true){presenceEau=true;}

			
			if(objet.isCreatureId()==true){//CREATURE: attaquer ou passer
				if(objet.getMort()==false &&  objet.getEstDansEau()==this.getEstDansEau()){//si differentes dimensions pas d'attaque
					blocage=true;
					if(objet.estUnEnnemi(this, false)==true){
						monde.combatMelee(this, objet, xDest, yDest);
					}else{creaturePasHostileToAttack=objet;
						}
					}
				}
			// A movable unbroken obstacle is pushed only when passe-muraille is off. testPousser
			// checks the cell beyond it, then strength decides: getForce()*40 must reach the
			// obstacle's weight. Example: force 5 pushes up to 200, so a weight of 250 is refused.
			// On success the obstacle moves to laOuDoitAllerObjetPousse and the character takes
			// its old cell.
			if(blocage==false){if(objet.getAmovible()==true){//SI OBSTACLE AMOVIBLE : POUSSER
				if(this.getPasseMuraille()==false && objet.getCasse()==false && objet.isObstacleId()==true){//fantôme ou destructible, on ne peut pas pousser
					blocage=testPousser(objet.getCooX(),objet.getCooY());
					if(blocage==false && this.getForce()*40 < objet.getPoids()){blocage=true;
					message("You're not strong enough to push : "+objet.getNomE(), true, "green");
					message("Vous n'êtes pas assez fort pour pousser : "+objet.getNom(), false, "green");
					}
					
					
					if(blocage==false ){
						if(laOuDoitAllerObjetPousse!=null){
						//déplacer
							monde.grille[objet.getCooX()][objet.getCooY()].remove(objet);
							monde.grille[(int)laOuDoitAllerObjetPousse.getX()][(int)laOuDoitAllerObjetPousse.getY()].add(objet);
							objet.setCooX((int)laOuDoitAllerObjetPousse.getX());
							objet.setCooY((int)laOuDoitAllerObjetPousse.getY());
				//message
							message("You push : "+objet.getNomE(), true, "green");
							message("Vous poussez : "+objet.getNom(), false, "green");
							monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/moverock.wav", "", "");
						}
					}else{
						// Reached whenever the push failed. It prints only when strength was
						// enough, so this message and the weakness message never appear together.
						if(this.getForce()*40 >= objet.getPoids()){
						message("Something blocks you on the other side of: "+objet.getNomE(), true, "green");
						message("Quelque chose bloque de l'autre côté de : "+objet.getNom(), false, "green");}}}}
				}
			
			}}catch(NoSuchElementException exc){}

                         }}
    
		
		
		// Water applies unless a passage is present or the character flies. The splash plays only
		// when entering water from dry ground.
		if(presenceEau==false || presencePassage==true || this.getVolant()==true){this.setEstDansEau(false);}else {
			if(this.getEstDansEau()==false){
				monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), splashSon, "", "");}
			this.setEstDansEau(true);
		}
		
		if(this.getEstDansEau()==true && this.getAquatique()==false && this.getVolant()==false && this.getPasseMuraille()==false){this.setNagePeniblement(true);}else{this.setNagePeniblement(false);}
		//creature non hostile : demander confirmation avant d'attaquer
		if(creaturePasHostileToAttack!=null){
			monde.jeuPan.demandeConfirmationAttaque(this,creaturePasHostileToAttack, xDest, yDest);
			 
		}
		
		if(blocage==true){
			pointCoord= new Point(xDep,yDep);
		}else{
			pointCoord= new Point(xDest,yDest);
		}
		return pointCoord;
	}
	//pousser si rock amovible
	Point laOuDoitAllerObjetPousse =null;
	/**
	 * The push goes in the direction from the character to the entity, so the cell checked is the
	 * one beyond the entity on that line. Example: a character at (5,5) and an entity at (6,5)
	 * give direction 6, and (7,5) is checked. That cell blocks when it holds an unbroken obstacle,
	 * a live creature, a closed unbroken class 140 entity or any class 10 entity. Returns true
	 * when blocked. An exception while reading an entity skips that entity.
	 */
	public boolean testPousser(int rocX, int rocY){
		int px=this.getCooX();
		int py=this.getCooY();
		int sensPouss=0;
		
		
		//7		9
		//4		6
		//1		3 

		if(px>=rocX){
			if(py<rocY && px>rocX){sensPouss=1;}
			if(py==rocY && px>rocX){sensPouss=4;}
			if(py>rocY && px>rocX){sensPouss=7;}
			if(py==rocY && px==rocX){sensPouss=5;}//NE SE PRODUIRA JAMAIS
			if(py<rocY && px==rocX){sensPouss=2;}
			if(py>rocY && px==rocX){sensPouss=8;}
		}else if(px<rocX){
			if(py<rocY){sensPouss=3;}
			if(py==rocY){sensPouss=6;}
			if(py>rocY){sensPouss=9;}
		}
		Point ptToAnalyze= new Point(0,0);
		if(sensPouss==1){ptToAnalyze = new Point(rocX-1,rocY+1);}
		if(sensPouss==4){ptToAnalyze = new Point(rocX-1,rocY);}
		if(sensPouss==7){ptToAnalyze = new Point(rocX-1,rocY-1);}
		if(sensPouss==5){ptToAnalyze = new Point(rocX,rocY);}//NE SE PRODUIRA JAMAIS
		if(sensPouss==2){ptToAnalyze = new Point(rocX,rocY+1);}
		if(sensPouss==8){ptToAnalyze = new Point(rocX,rocY-1);}
		if(sensPouss==3){ptToAnalyze = new Point(rocX+1,rocY+1);}
		if(sensPouss==6){ptToAnalyze = new Point(rocX+1,rocY);}
		if(sensPouss==9){ptToAnalyze = new Point(rocX+1,rocY-1);}
		
		
		boolean murDerriere=false;
		if(!monde.grille[(int)ptToAnalyze.getX()][(int)ptToAnalyze.getY()].isEmpty()){
			for(int i=0; i<monde.grille[(int)ptToAnalyze.getX()][(int)ptToAnalyze.getY()].size(); i++){
				try{
					Entite objet=(Entite)monde.grille[(int)ptToAnalyze.getX()][(int)ptToAnalyze.getY()].get(i);
					if(((objet.isObstacleId()==true &&objet.getCasse()==false))||
							((objet.isCreatureId()==true &&objet.getMort()==false))
							||(objet.isClassId(140)==true && objet.getCasse()==false && objet.getOuvert()==false)
							||(objet.isClassId(10)==true)
							){
						murDerriere=true;
					}else{}}catch(Exception e){}
				}
			}
		
		
		laOuDoitAllerObjetPousse = null;
		if(murDerriere==false){laOuDoitAllerObjetPousse =ptToAnalyze;}
		return murDerriere;
	}
	/**
	 * The first pass sets unPlafond when a class 12 entity with getInterieur() true is present,
	 * and flying upward needs unPlafond false. The second pass acts on the first visible entity
	 * that allows a move: up by standardstairUP or by flying; down by trou, by standardstairDOWN,
	 * or by a class 11 entity while flying. aBouge stops after one move. With no match nothing
	 * happens and no action is spent.
	 */
	public void analyseDuSolMonterDescendre(int xAct, int yAct){
		seDeplaceEnVolant=false;
		boolean aBouge=false;
		
		boolean unPlafond=false;
		
		if(!monde.grille[xAct][yAct].isEmpty()){
			for(int i=0; i<monde.grille[xAct][yAct].size(); i++){
				try{
					Entite objet=(Entite)monde.grille[xAct][yAct].get(i);
					if(objet.getClassId()==12 && objet.getInterieur()==true){
						unPlafond=true;
						}
					}catch(NoSuchElementException exc){}
				}
			}
		if(!monde.grille[xAct][yAct].isEmpty()){
			for(int i=0; i<monde.grille[xAct][yAct].size(); i++){
				try{
					Entite objet=(Entite)monde.grille[xAct][yAct].get(i);
					if(this.getVolant()==true){seDeplaceEnVolant=true;}
					
					if(aBouge==false){
						if(objet.getVisible()==true && (objet.getModele().compareTo("trou")==0 || objet.getModele().compareTo("standardstairUP")==0 || objet.getModele().compareTo("standardstairDOWN")==0 || this.getVolant()==true)){
							if((objet.getModele().compareTo("standardstairUP")==0 || (this.getVolant()==true && unPlafond==false)) && ordreString.compareTo("monter")==0){//un cas particulier: en vol, ne pouvoir monter que de niveau en niveau
						
								message("Vous montez", false, "green");message("You go up", true, "green");
								if(this.getVolant()==true){}else{monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/upstairs.wav", "", "");}
								testerCompteurRapidite();
								panJeu.demandePAUSE_VOYAGE(false,0,true);
								aBouge=true;}
							if((objet.getModele().compareTo("trou")==0 || objet.getModele().compareTo("standardstairDOWN")==0 || (objet.getClassId()==11 && this.getVolant()==true)) && ordreString.compareTo("descendre")==0){
								
								message("Vous descendez", false, "green");message("You go down", true, "green");
								if(this.getVolant()==true){}else{monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/upstairs.wav", "", "");}
								testerCompteurRapidite();
								panJeu.demandePAUSE_VOYAGE(false,0,false);
								aBouge=true;}}}
		
		
				}catch(NoSuchElementException exc){}

                           }


			}}
	
	
	
	/**
	 * Each messageOnGround call replaces onGroundStr for the current language, so the panel ends
	 * up showing the header or the last listed entity, with its running count. Identified entities
	 * with a non-empty true name show that name, class 73 shows its quantity, and the weight is
	 * printed unless it equals 100000000.
	 */
	public void analyseDuSol_AFFICH(){
		messageOnGround("Au sol : ", false);
		messageOnGround("Ground : ", true);
		int nbrObjets=0;
		if(!monde.grille[this.getCooX()][this.getCooY()].isEmpty()){
			for(int i=0; i<monde.grille[this.getCooX()][this.getCooY()].size(); i++){
				try{
					Entite objet=(Entite)monde.grille[this.getCooX()][this.getCooY()].get(i);
				if(objet.isClassId(10)==true || 
					objet.isClassId(11)==true || 
					objet.isClassId(12)==true ||
					objet.isClassId(150)==true){

					}else{
						nbrObjets++;
						String brkStr="";
						String brkStrE="";
						if(objet.getCasse()==true && objet.isCreatureId()==false){
							brkStr=" (cassé) ";
							brkStrE=" (broken) ";}		
						if(objet.getPoids()!=100000000){
							if(objet.isClassId(73)==true){messageOnGround("Au sol : "+objet.getNom()+"  #: "+objet.getQuantiteOr()+"   / nbr objets"+nbrObjets, false);messageOnGround("Ground : "+objet.getNomE()+"  #: "+objet.getQuantiteOr()+"   / items nbr"+nbrObjets, true);}
							else if(objet.getIdentified()==true && objet.getTrueName().compareTo("")!=0){messageOnGround("Au sol : "+objet.getTrueName()+"  Poids:"+objet.getPoids()+brkStr+"   / nbr objets"+nbrObjets, false);messageOnGround("Ground : "+objet.getTrueNameE()+"  Wt:"+objet.getPoids()+brkStrE+"   / items nbr"+nbrObjets, true);}
							else{messageOnGround("Au sol : "+objet.getNom()+"  Poids:"+objet.getPoids()+brkStr+"   / nbr objets"+nbrObjets, false);messageOnGround("Ground : "+objet.getNomE()+"  Wt:"+objet.getPoids()+brkStrE+"   / items nbr"+nbrObjets, true);}
						}else{
							if(objet.getIdentified()==true && objet.getTrueName().compareTo("")!=0){messageOnGround("Au sol : "+objet.getTrueName()+brkStr+"   / nbr objets"+nbrObjets, false);messageOnGround("Ground : "+objet.getTrueNameE()+brkStrE+"   / items nbr"+nbrObjets, true);}
							else{messageOnGround("Au sol : "+objet.getNom()+brkStr+"   / nbr objets"+nbrObjets, false);messageOnGround("Ground : "+objet.getNomE()+brkStrE+"   / items nbr"+nbrObjets, true);}
						}
				}
				}catch(NoSuchElementException exc){}

                       }}
		}
	
	@Override
	public void analyseDuSol(int xAct, int yAct){
		estDehors=true;
		if(!monde.grille[xAct][yAct].isEmpty()){
			for(int i=0; i<monde.grille[xAct][yAct].size(); i++){
				try{
					Entite objet=(Entite)monde.grille[xAct][yAct].get(i);
			if(objet.isClassId(12)==true && objet.getInterieur()==true){
				estDehors=false;
				}
			//DECLENCHEUR PIEGE//STEALTH
						if(objet.isClassId(90)==true && this.getVolant()==false && this.getPasseMuraille()==false){monde.declencheurPiege(this, objet, xAct, yAct);}
						if(objet.getBruitagPas()==1){pas1="./sons/step1.wav";pas2="./sons/step2.wav";}	
						if(objet.getBruitagPas()==2){pas1="./sons/pas_dur1.wav";pas2="./sons/pas_dur2.wav";}
					}catch(NoSuchElementException exc){}

				}}
	
}
	
	
	/**
	 * Handles a chosen target cell for directional orders. com, directionaldrop, lancer,
	 * magicMissile and activer are dealt with before the scan. The scan reads each entity of the
	 * target cell for trapUntrap, crocheter, open, close, casser, kick and creuser. For casser and
	 * kick, the last unbroken entity outside classes 10, 11 and 12 becomes the single target and
	 * is acted on after the loop. nbrDeTestRapidite is assigned, not added to, so several traps
	 * still cost two actions.
	 */
	public void actionSurCible(Entite outil, Point targetPoint){
		Entite objetACasser=null;
		Entite objetAKicker=null;
		if(ordreString.compareTo("com")==0){System.out.println("COM");
			Vector vect=new Vector(chercheEntiteXY(4,0,null,(int)targetPoint.getX(),(int)targetPoint.getY()));
			panJeu.demandeSelecteur("#### Choisisser quelqu'un à qui parler #### (ESC: annuler)", "#### Select someone to talk to #### (ESC:cancel)", vect,null,null, null, true, false);
			}
		if(ordreString.compareTo("directionaldrop")==0){
			if(outil.getEquiped()==false){
				message("Vous deposez: "+outil.getNom(),false,"green");
				message("You drop: "+outil.getNomE(),true,"green");
				monde.grille[(int)targetPoint.getX()][(int)targetPoint.getY()].add(outil);
				outil.setCooX((int)targetPoint.getX());outil.setCooY((int)targetPoint.getY());
				equipementVect.remove(outil);
				monde.miseAJourResumeStatsPanel();
				monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/drop.wav", "", "");
				int ec=this.getVueInitiale();
				if(!this.getEquipementVect().isEmpty()){
					Enumeration e = this.getEquipementVect().elements();
					while(e.hasMoreElements()){
						try{Entite objet=(Entite)e.nextElement();
							if(objet.getAlume()==true && objet.getEclairage()>=ec){ec=objet.getEclairage();}
							}catch(NoSuchElementException exc){}
						}
					}
				this.setVue(ec);
				testerCompteurRapidite();
				
					
				}else{message("Impossible, cet objet est equipe",false,"green");message("You cant, it s equipped",true,"green");}
			}
		if(ordreString.compareTo("lancer")==0){lancerObjet_CIBLEUR(outil,(int)targetPoint.getX(),(int)targetPoint.getY(),this.getCooX(), this.getCooY());}
		if(ordreString.compareTo("magicMissile")==0){tirMagique_CIBLEUR(outil, (int)targetPoint.getX(),(int)targetPoint.getY(),this.getCooX(), this.getCooY());}
		//doit on activer qqch au cible ?
		if((ordreString.compareTo("activer")==0)){
			ArrayList listFiltres = new ArrayList();listFiltres.add(20);
			panJeu.demandeSelecteur("#### Choisisser quelque chose à activer #### (ESC: annuler)", "#### Select something to activate #### (ESC:cancel)", this.chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR((int)targetPoint.getX(), (int)targetPoint.getY()), null, listFiltres, null, true, false);
		}
		boolean presenceMur=false;
		boolean presenceTrou=false;
		boolean presencePiege=false;
		int nbrDeTestRapidite=0;
		
		
		if(!monde.grille[(int)targetPoint.getX()][(int)targetPoint.getY()].isEmpty()){
			
			for(int i=0; i<monde.grille[(int)targetPoint.getX()][(int)targetPoint.getY()].size(); i++){
				
			    	try{
			    		objetCible=(Entite)monde.grille[(int)targetPoint.getX()][(int)targetPoint.getY()].get(i);
			    
			    		// presenceMur is set when the cell holds any class 30 or class 140 entity,
			    		// or when the current entity is an obstacle. The two cell searches do not
			    		// test visibility.
			    		if(this.chercheEntiteBool(0, 30, null, (int)targetPoint.getX(), (int)targetPoint.getY())==true||this.chercheEntiteBool(0, 140, null, (int)targetPoint.getX(), (int)targetPoint.getY())||objetCible.isObstacleId()==true){
			    			presenceMur=true;}
		    		
			    		if(objetCible.getModele().compareTo("trou")==0){presenceTrou=true;}
			    		if(objetCible.isClassId(90)==true && objetCible.getModele().compareTo("trou")!=0){presencePiege=true;
			    		// Digging where a trap other than a hole lies sets that trap off at its
			    		// own position.
			    		if(ordreString.compareTo("creuser")==0){objetCible.effetPiege(this, monde, objetCible.getCooX(), objetCible.getCooY());}
			    		}
			    		
			    		// Same disarm rule as in retourDeSelectionDansEquipement, but a triggered
			    		// trap stays in its cell and its effect is applied at the character's
			    		// position.
			    		if((ordreString.compareTo("trapUntrap")==0)&& (objetCible.getVisible()==true)&&objetCible.isClassId(90)){
							if(objetCible.getCasse()==false){
								if(objetCible.getActifPiege()==true){
								message("Complexite "+objetCible.getComplexitePiege(), false, "green");
								message("Complexity "+objetCible.getComplexitePiege(), true, "green");
								int de=Resolution.roll();
								int result= de * pieges;  

								int finalResult=result-objetCible.getComplexitePiege();
								message("Votre jet final "+finalResult, false, "green");
								message("Final roll "+finalResult, true, "green");
								if(finalResult>=0){monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/unlock.wav", "", "");
									message("Vous le desactivez", false, "green"); 
									message("Successfull untrap", true, "green"); 
									objetCible.setActifPiege(false);}
								else if(finalResult>-30&&de!=2){
									monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/step4.wav", "", "");
									message("Rate", false, "green");message("Failure", true, "green");
								}else{
									message("Attention, il se declenche !", false, "red");
									message("It s triggered !", true, "red");
									objetCible.effetPiege(this, monde, this.getCooX(), this.getCooY());
								
								}
							}else{message("Vous l activez", false, "green");
								message("You activate it", true, "green");
								objetCible.setActifPiege(true);}
							}else{message("Impossible c est casse", false, "green");
							message("You cant, it s broken", true, "green");}
						nbrDeTestRapidite=2;
			    		}
			   
			    		// Lock picking reaches only lockable entities of class 140 or 120, and it
			    		// needs the tool chosen in apply because crocheterCible reads outil.
			    		if((ordreString.compareTo("crocheter")==0)&& (objetCible.getVisible()==true)&&objetCible.getVerrouillable()){
							if(objetCible.isClassId(140)==true || objetCible.isClassId(120)==true){
								this.crocheterCible(outil, objetCible, (int)targetPoint.getX(), (int)targetPoint.getY());
							}
			    		}	
			    	
			    		// open and close come from ouverture. Closing also requires
			    		// getVerrouillable().
			    		if(((ordreString.compareTo("open")==0)||ordreString.compareTo("close")==0)&&(objetCible.getVisible()==true)){
							if(objetCible.isClassId(140)==true || objetCible.isClassId(120)==true){
							if(ordreString.compareTo("open")==0){ouvertureGate(objetCible);}
							if(ordreString.compareTo("close")==0){
								if(objetCible.getVerrouillable()){fermetureGate(objetCible);}
								}
							
						}}
					
					if(ordreString.compareTo("casser")==0){
						if((objetCible.isClassId(10)==false) && (objetCible.isClassId(11)==false) && (objetCible.isClassId(12)==false)){	
							if(objetCible.getCasse()==false){
									objetACasser=objetCible;nbrDeTestRapidite=1;
									}
								}
						}
					if(ordreString.compareTo("kick")==0){
						if((objetCible.isClassId(10)==false) && (objetCible.isClassId(11)==false) && (objetCible.isClassId(12)==false)){	
							if(objetCible.getCasse()==false){
									objetAKicker=objetCible;nbrDeTestRapidite=1;
									}
								}
						}
			        }catch(NoSuchElementException exc){}

			    }
			}
		if(ordreString.compareTo("casser")==0){
			if(objetACasser!=null){
				monde.casserCible(outil, this,objetACasser,(int)targetPoint.getX(), (int)targetPoint.getY());
				}
			}
		if(ordreString.compareTo("kick")==0){
			if(objetAKicker!=null){
				monde.kickerCible(this,objetAKicker,(int)targetPoint.getX(), (int)targetPoint.getY());
				}
			}
		
		// Trap handling spends two actions, and breaking or kicking spends one. Lock picking,
		// opening and closing spend theirs inside the methods they call.
		if(nbrDeTestRapidite>0){for(int i=0;i<nbrDeTestRapidite;i++){testerCompteurRapidite();}}
		if((ordreString.compareTo("creuser")==0)&&(presenceMur==true)){
			message("You'd better use a pick to break that obstacle...", true, "green");
			message("Il vaudrait mieux utiliser une pioche sur cet obstacle...", false, "green");
		}
		if((ordreString.compareTo("creuser")==0)&&(presenceTrou==true)){
			message("Il y a déjà un trou.", false, "green");
			message("A hole is already here.", true, "green");}
		if((ordreString.compareTo("creuser")==0)&&(presencePiege==true)){
			message("Ne creusez pas là, il y a un piège !", false, "red");
			message("Do not dig here, there is a trap !.", true, "red");}

		// Digging needs a cell with no wall, hole or trap. A gravestone yields a skeleton when no
		// class 159 entity is there yet, and it prevents the hole in any case. Each dig costs the
		// tool 50 plus indexTerrainZ points of structure, and five actions. Example: structure 120
		// with indexTerrainZ 0 goes to 70, then 20, then -30, and the tool breaks on the third
		// dig.
		if((ordreString.compareTo("creuser")==0)&&(presenceMur==false)&&(presenceTrou==false)&&(presencePiege==false)){
			boolean peutPlacer=true;
			monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/dig.wav", "", "");
			for(int i=0; i<monde.grille[(int)targetPoint.getX()][(int)targetPoint.getY()].size(); i++){
				try{objetCible=(Entite)monde.grille[(int)targetPoint.getX()][(int)targetPoint.getY()].get(i);
		    		if((this.chercheEntiteBool(0, 159, null, (int)targetPoint.getX(), (int)targetPoint.getY())==false) && (objetCible.getModele().compareTo("standardpierretombale")==0)){
		    			UndeadCategory skel = new UndeadCategory(monde, true, "lesser skeleton", "Un squelette", "A skeleton", false, "Creature", true, "./images/creatures/undead/funkysquelette.gif", "./images/creatures/bones.gif", "./sons/gravel.wav");
				    		skel.setCooX((int)targetPoint.getX());
				    		skel.setCooY((int)targetPoint.getY());
				    		monde.grille[(int)targetPoint.getX()][(int)targetPoint.getY()].add(skel);
				    		message("Vous deterrez un squelette",false,"green");message("You find a skeleton",true,"green");
				    		peutPlacer=false;
		    			}
		    		if(objetCible.getModele().compareTo("standardpierretombale")==0){peutPlacer=false;}
		    		if(objetCible.isClassId(90)){peutPlacer=false;}
				}catch(NoSuchElementException exc){}

		    }
			if(peutPlacer==true){
				// The new hole uses the model trou, which is the model the hole checks here and
				// analyseDuSolMonterDescendre look for.
				monde.grille[(int)targetPoint.getX()][(int)targetPoint.getY()].add(new Piege(monde, false,0,Resolution.roll()*piegesLvl,true,0,false,   "trou", "Un trou", "A hole", "Piege", true, "./images/pieges/trou.gif", "./sons/fall_down_level.wav"));
				message("You dig",true,"green");message("Vous creusez",false,"green");}
			outil.setStructureMat(outil.getStructureMat()-50-indexTerrainZ);if(outil.getStructureMat()<=0){outil.setCasse(monde,true);message("Your tool ("+outil.getNomE()+") is broken",true,"green");message("Votre outil ("+outil.getNom()+") est cassé",false,"green");}
			System.out.println("Resistance outil "+outil.getResistanceMat()+" Structure outil "+outil.getStructureMat());
			// Digging takes the character out of water.
			this.setEstDansEau(false);this.setNagePeniblement(false);
			testerCompteurRapidite();testerCompteurRapidite();testerCompteurRapidite();testerCompteurRapidite();testerCompteurRapidite();}}
	
	/**
	 * Both delegate to monde with this character as the actor.
	 */
	public void tirMagique_CIBLEUR(Entite outil, int dx, int dy, int x, int y){
		monde.tirMagique_CIBLEUR(this,outil, dx, dy, x, y);}
	
	public void lancerObjet_CIBLEUR(Entite outil, int dx, int dy, int x, int y){
		monde.lancerObjet_CIBLEUR(this,outil, dx, dy, x, y);}

	//do other stuff on remove
	@Override
	public void removeDansEquip(Entite laSelection){
		if(laSelection.getEquiped()==false){
			equipementVect.remove(laSelection);
			int ec=this.getVueInitiale();
			if(!this.getEquipementVect().isEmpty()){
				Enumeration e = this.getEquipementVect().elements();
				while(e.hasMoreElements()){
					try{Entite objet=(Entite)e.nextElement();
						if(objet.getAlume()==true && objet.getEclairage()>=ec){ec=objet.getEclairage();}
					}catch(NoSuchElementException exc){}
					}
				}
			this.setVue(ec);
			
			monde.miseAJourResumeStatsPanel();
		}else{message("Impossible, cet objet est equipe",false,"green");message("You cant, it s equipped",true,"green");}
	}
	
	/**
	 * Opening needs the entity unbroken and unlocked, and the sound plays only if it was closed. A
	 * locked one prints a message. When the inventory also holds a pickingtools model, the order
	 * switches to apply and the tools are listed so one can be chosen. Both unbroken cases spend
	 * one action, and a broken entity spends none.
	 */
	public void ouvertureGate(Entite gateTarget){
		if(gateTarget.getCasse()==false){
			if(gateTarget.getUnlocked()==true){
				if(gateTarget.getOuvert()==false){monde.sonDistant(this, 0f, gateTarget.getCooX(), gateTarget.getCooY(), gateTarget.getSonOuverture(), "", "");}
				gateTarget.setOuvert(true);message("Vous ouvrez : "+gateTarget.getNom(), false, "green");
				message("You open : "+gateTarget.getNomE(), true, "green");
				CasusBelli.testPossession(monde, gateTarget, this, false);
				
				if((ordreString.compareTo("loot")==0)&&(gateTarget.isClassId(120)==true)&&(gateTarget.getOuvert()==true)){panJeu.demandeGETDROP(monde, gateTarget);	}
				
			}else{message(gateTarget.getNom()+" est verrouille", false, "green");
			message(gateTarget.getNomE()+" is locked", true, "green");
			monde.sonDistant(this, 0f, gateTarget.getCooX(), gateTarget.getCooY(), "./sons/step4.wav", "", "");
			if(this.compteEntiteInventaire(0, 0, "pickingtools")>0){
				ordreString="apply";
				ArrayList listFiltres= new ArrayList();listFiltres.add(72);
				panJeu.demandeSelecteur("#### Vous pouvez choisir un outil de crochetage #### (ESC: annuler)", "#### You can select a pickingtool #### (ESC:cancel)", equipementVect,null, listFiltres, null, false,false);
			}
			}
		this.testerCompteurRapidite();
		}else{message("Impossible "+gateTarget.getNom()+" est cassé.", false, "green");
		message("You cant, "+gateTarget.getNomE()+" is broken.", true, "green");
		}
	}
	
	/**
	 * Closes an unbroken entity, with a sound only if it was open, and spends one action. No lock
	 * check is made.
	 */
	public void fermetureGate(Entite gateTarget){
		if(gateTarget.getCasse()==false){
			if(gateTarget.getOuvert()==true){monde.sonDistant(this, 0f, gateTarget.getCooX(), gateTarget.getCooY(), gateTarget.getSonFermeture(), "", "");}
			gateTarget.setOuvert(false);message("Vous fermez : "+gateTarget.getNom(), false, "green");
			message("You close : "+gateTarget.getNomE(), true, "green");
			testerCompteurRapidite();
		}else{message("Impossible "+gateTarget.getNom()+" est cassé.", false, "green");
		message("You cant, "+gateTarget.getNomE()+" is broken.", true, "green");
		}
	}
	
	/**
	 * For a locked target, score = (crocheter + tool bonus)*roll, tested against
	 * getComplexiteSerrure(). Example: crocheter 5, bonus 2 and roll 4 give 28 against 40, a
	 * failure. A shortfall of 30 or more damages the tool by complexity - (crocheter+bonus+roll) -
	 * tool resistance, when that is positive: a roll of 1 gives 7, short by 33, so 40-8-10 = 22
	 * damage with resistance 10. An unlocked, closed target is relocked, and an open one must be
	 * closed first. Two actions are spent unless the target is broken.
	 */
	public void crocheterCible(Entite outil, Entite cible, int cx, int cy){
		if(cible.getCasse()==false){
			if(cible.getUnlocked()==false){
				int jet = Resolution.roll();
				if((crocheter+outil.getBonusCrochetage())*jet>=cible.getComplexiteSerrure()){cible.setUnlocked(true);monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/unlock.wav", "", "");
					message("La serrure est deverrouillee", false, "green"); message("You unlock it", true, "green");}
				if((crocheter+outil.getBonusCrochetage())*jet<cible.getComplexiteSerrure()){
					monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/step4.wav", "", "");
					message("La serrure resiste", false, "green"); message("You fail to unlock it", true, "green");}
				if((crocheter+outil.getBonusCrochetage())*jet-cible.getComplexiteSerrure()<=-30){int dom=cible.getComplexiteSerrure()-(crocheter+outil.getBonusCrochetage()+jet);dom=dom-outil.getResistanceMat();if(dom>0){outil.setStructureMat(outil.getStructureMat()-dom);message("Vous endommager vos outils de crochetage !", false, "green");
					message("You are damaging your picking tools!", true, "green");
					monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/equip.wav", "", "");
					}}
			}else if(cible.getOuvert()==false){
				monde.sonDistant(this, 0f, this.getCooX(), this.getCooY(), "./sons/unlock.wav", "", "");
				message("Vous reverrouillez la serrure", false, "green"); message("You lock it", true, "green");
				cible.setUnlocked(false);
			}else{message("Fermez la d abord", false, "green");
			message("Please close it before", true, "green");
			}
			testerCompteurRapidite();
			testerCompteurRapidite();
		}else{message("Impossible, c est casse.", false, "green");
		message("You cant, it s broken.", true, "green");}
	}
	
	/**
	 * Level n is reached at n*(n-1)*1000 and the next level at (n+1)*n*1000. Example: niveau 1
	 * with 2500 xp passes 2000 twice in the loop and stops at 6000 with level 3, one above the new
	 * level, so niveau becomes 2. level-niveau is 2, and the -1, -5 and -1 below turn that into 1
	 * stat point, 5 skill points and 1 maxSkillDev for the one level gained. The game is then
	 * paused on the level-up screen.
	 */
	public void testExperience(){
		int xpStep=1000;
		xpNiveauSuivant=((niveau+1)*niveau)*xpStep;
		xpNiveauCourant=(niveau*(niveau-1))*xpStep;
		int xpNextTemp=xpNiveauSuivant;
		System.out.println("xpNiveauCourant "+xpNiveauCourant);
		System.out.println("xpNiveauSuivant "+xpNiveauSuivant);
		
		int statPts=0;int skillPts=0;int maxSkillDev=0;
		int level=niveau;
		if(xp>=xpNiveauSuivant){
			while(xp>=xpNextTemp){
				xpNextTemp=((level+1)*level)*xpStep;
				level++;
			}
		}
		// (level-1)>niveau means at least one level was gained.
		if((level-1)>niveau){
			if(monde.jeuPan.leJeu.sonsBol==true){new ThreadSon("./sons/drain.wav", 0f).start();}
			statPts=1*(level-niveau);//level - niveau
			skillPts=5*(level-niveau);
			maxSkillDev=1*(level-niveau);
			niveau=level-1;
			message("Vous passez au niveau "+niveau+" !", false, "white");
			message("You rise to level "+niveau+" !", true, "white");
			xpNiveauSuivant=((niveau+1)*niveau)*xpStep;
			message("Prochain niveau a "+xpNiveauSuivant+" points d experience", false, "white");
			message("Next level : "+xpNiveauSuivant+" experience points", true, "white");
			monde.jeuPan.statPts=statPts-1;
			monde.jeuPan.skillPts=skillPts-5;
			monde.jeuPan.maxSkillDev=maxSkillDev-1;
			monde.jeuPan.reinitLevelUpStats();
			monde.jeuPan.afficheLevelUpBol=true;
			monde.jeuPan.leJeu.pause=true;
			monde.jeuPan.repaint();
			
		
		}
		
	}
	
	//methodesDeMessage
	public void messageImage(String im, int pos){
		monde.jeuPan.messagesPanel.remplissageImage(im, pos);
	}
	
	/**
	 * Adds a line to the message panel and sets monde.afficherSeparateurRound.
	 */
	public void message(String me, boolean l ,String couleur){
		monde.jeuPan.messagesPanel.remplissageMessages(me, l, couleur);
		monde.afficherSeparateurRound=true;
	}
	public void imageEtMessage(String im, String me , boolean l ,String couleur){
		monde.jeuPan.messagesPanel.remplissageImage_et_Message(im, me, l, couleur);
		monde.afficherSeparateurRound=true;
	}
	/**
	 * Only the string in the current language is kept, and it replaces the previous one.
	 */
	public void messageOnGround(String me, boolean l){
		if(monde.jeuPan.lang==l){
			monde.jeuPan.terrainPanel.onGroundStr=me;}
	}

	
	//retour nombre a trier
	public int compteEntiteInventaire(int superClasse,int classe, String model){
		int nombre=0;
		if(!equipementVect.isEmpty()){
			Enumeration e = equipementVect.elements();
			while(e.hasMoreElements()){
				try{Entite objet=(Entite)e.nextElement();
					if(objet.getVisible()==true && superClasse!=0){
						if(objet.isSuperClasseId(superClasse)==true){
							nombre++;objetTrouveDansEquip=objet;}
					}else if(objet.getVisible()==true && classe!=0){
						if(objet.isClassId(classe)==true){
							nombre++;objetTrouveDansEquip=objet;}
					}else if(objet.getVisible()==true && model!=null){String strModele=objet.getModele();
						if(strModele.compareTo(model)==0){
							nombre++;objetTrouveDansEquip=objet;}
					}
				}catch(NoSuchElementException exc){}

			    }
			}
		System.out.println("NOMBRE"+nombre);
    return nombre;
    }
	
	
	
	//recherche d'un type a trier
	public int chercheEntiteBoolAdjacentCOMPTE(int superClasse,int classe, String model, int x,int y){
		int nombre=0;
		nombre=chercheEntiteBoolCOMPTE(superClasse,classe, model, x-1, y)+
				chercheEntiteBoolCOMPTE(superClasse,classe, model, x-1, y-1)+
				chercheEntiteBoolCOMPTE(superClasse,classe, model, x, y-1)+
				chercheEntiteBoolCOMPTE(superClasse,classe, model, x+1, y-1)+
				chercheEntiteBoolCOMPTE(superClasse,classe, model, x+1, y)+
				chercheEntiteBoolCOMPTE(superClasse,classe, model, x+1, y+1)+
				chercheEntiteBoolCOMPTE(superClasse,classe, model, x, y+1)+
				chercheEntiteBoolCOMPTE(superClasse,classe, model, x-1, y+1)+
				chercheEntiteBoolCOMPTE(superClasse,classe, model, x, y)
		;
		return nombre;
		}
	/**
	 * Counts visible matches in one cell, using the same criterion order as
	 * compteEntiteInventaire, and writes the cell to xCible and yCible on each match.
	 */
	public int chercheEntiteBoolCOMPTE(int superClasse,int classe, String model, int x,int y){
		int nombre=0;
		if(!monde.grille[x][y].isEmpty()){
			for(int i=0; i<monde.grille[x][y].size(); i++){				
				try{Entite objet=(Entite)monde.grille[x][y].get(i);
					if(objet.getVisible()==true && superClasse!=0){
						if(objet.isSuperClasseId(superClasse)==true){
							nombre++;xCible=x;yCible=y;
						}
					}else if(objet.getVisible()==true && classe!=0 ){
						if(objet.isClassId(classe)==true){
							nombre++;xCible=x;yCible=y;
						}
					}else if(objet.getVisible()==true && model!=null ){String strModele=objet.getModele();
					if(strModele.compareTo(model)==0){
						nombre++;xCible=x;yCible=y;
					}
				}}catch(NoSuchElementException exc){}

			    }}
		return nombre;}
	
	/**
	 * Stops at the first match. Unlike the counting methods, it does not test visibility.
	 */
	public boolean chercheEntiteBool(int superClasse,int classe, String model, int x,int y){
		if(!monde.grille[x][y].isEmpty()){
			for(int i=0; i<monde.grille[x][y].size(); i++){
				
				try{Entite objet=(Entite)monde.grille[x][y].get(i);
					if(superClasse!=0){
						if(objet.isSuperClasseId(superClasse)==true){return true;}
					}else if(classe!=0){
						if(objet.isClassId(classe)==true){return true;}
					}else if(model!=null){String strModele=objet.getModele();
					if(strModele.compareTo(model)==0){return true;}
				}}catch(NoSuchElementException exc){}

			    }
			}
    return false;
    }
	
	/**
	 * Collects the matches in one cell using the same criterion order, without testing visibility;
	 * an empty list means none.
	 */
	public ArrayList chercheEntiteXY(int superClasse,int classe, String model, int x,int y){
		ArrayList listeTrouvesStr=new ArrayList();
		if(!monde.grille[x][y].isEmpty()){
			for(int i=0; i<monde.grille[x][y].size(); i++){
				
				try{Entite objet=(Entite)monde.grille[x][y].get(i);
				if(superClasse!=0){
					if(objet.isSuperClasseId(superClasse)==true){listeTrouvesStr.add(objet);}
				}else if(classe!=0){
					if(objet.isClassId(classe)==true){listeTrouvesStr.add(objet);}
				}else if(model!=null){String strModele=objet.getModele();
					if(strModele.compareTo(model)==0){listeTrouvesStr.add(objet);}
				}}catch(NoSuchElementException exc){}

			    }
			}
    return listeTrouvesStr;
    }
	
	
	
	/**
	 * Returns everything on the cell except classes 10, 11, 12 and 150, as a Vector for the
	 * selector. The method below returns the same set as an ArrayList.
	 */
	public Vector chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(int x, int y){
		Vector listeTrouvesStr=new Vector();
		if(!monde.grille[x][y].isEmpty()){
			for(int i=0; i<monde.grille[x][y].size(); i++){
				try{Entite objet=(Entite)monde.grille[x][y].get(i);
					if(objet.isClassId(10)==true || 
					objet.isClassId(11)==true || 
					objet.isClassId(12)==true ||
					objet.isClassId(150)==true){
					}else{listeTrouvesStr.add(objet);}
				}catch(NoSuchElementException exc){}
			    }
			}
    return listeTrouvesStr;
    }
	public ArrayList chercheEntiteXY_TOUT_SAUF_BASIQUES(int x, int y){
		ArrayList listeTrouvesStr=new ArrayList();
		if(!monde.grille[x][y].isEmpty()){
			for(int i=0; i<monde.grille[x][y].size(); i++){
				try{Entite objet=(Entite)monde.grille[x][y].get(i);
					if(objet.isClassId(10)==true || 
					objet.isClassId(11)==true || 
					objet.isClassId(12)==true ||
					objet.isClassId(150)==true){
					}else{listeTrouvesStr.add(objet);}
				}catch(NoSuchElementException exc){}
			    }
			}
    return listeTrouvesStr;
    }
	
	
	
	
	
	/**
	 * Scans all tailleGrille*tailleGrille cells, so its cost grows with the square of the grid
	 * size.
	 */
	public ArrayList chercheEntites(int superClasse,int classe, String model){
		ArrayList listeTrouvesStr=new ArrayList();
		for(int x=0; x<monde.tailleGrille; x++){
			for(int y=0; y<monde.tailleGrille; y++){
				if(!monde.grille[x][y].isEmpty()){
					for(int i=0; i<monde.grille[x][y].size(); i++){
						
						try{Entite objet=(Entite)monde.grille[x][y].get(i);
							if(superClasse!=0){
								if(objet.isSuperClasseId(superClasse)==true){listeTrouvesStr.add(objet);}	
							}else if(classe!=0){
								if(objet.isClassId(classe)==true){listeTrouvesStr.add(objet);}
							}else if(model!=null){String strModele=objet.getModele();
							if(strModele.compareTo(model)==0){listeTrouvesStr.add(objet);}
						}}catch(NoSuchElementException exc){}

					    }
					}}}
		    return listeTrouvesStr;
		 }
}

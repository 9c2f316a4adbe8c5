/*
 * Describes one spell: a model key sets its level and kind and, for firebolt only, its range and
 * missile damage, while the names, sound path and tile image are stored as given. effetSort
 * applies the effect to the casting Entite inside the Monde. It plays the sound, then heals, sets
 * a timed flag such as invisibility or flight, summons a pet, or hands off to monde.perso or
 * monde.jeuPan for firebolt, remove curse and teleport. Every message is sent as a French and
 * English pair.
 */
package valroNo;

public class Spell extends Entite {
	
	// Attaque 0
	// Movement 1
	// Soin 2
	// Perception 3
	// Alteration de soi 4
	// Alteration d'objet 5
	// Alteration autre 6
	
	private int typeSort=0;
	@Override
	public int getTypeSort() {
		return typeSort;
	}
	@Override
	public void setTypeSort(int type) {
		typeSort=type;
	}
	/**
	 * Maps the type code 0..6 to its French label; any other code, including a negative one, gives
	 * an empty string.
	 */
	@Override
	public String getTypeSortSTR() {
		if (getTypeSort()==0)
			return "Attaque";
		
		if (getTypeSort()==1)
			return "Mouvement";
		
		if (getTypeSort()==2)
			return "Soin";
		
		if (getTypeSort()==3)
			return "Perception";
		
		if (getTypeSort()==4)
			return "Altération de soi";
		
		if (getTypeSort()==5)
			return "Altération d'objet";

		if (getTypeSort()==6)
			return "Altération autre";

		return "";
	}
	/**
	 * English counterpart of getTypeSortSTR, with the same codes in the same order; unknown codes
	 * also give an empty string.
	 */
	@Override
	public String getTypeSortSTRE() {
		if (getTypeSort()==0)
			return "Attack";
		
		if (getTypeSort()==1)
			return "Movement";
		
		if (getTypeSort()==2)
			return "Healing";
		
		if (getTypeSort()==3)
			return "Perception";
		
		if (getTypeSort()==4)
			return "Self Alteration";
		
		if (getTypeSort()==5)
			return "Item Alteration";

		if (getTypeSort()==6)
			return "Other Alteration";

		return "";
	}
	
	
	/**
	 * modele is the key that both the constructor and effetSort compare against with exact string
	 * equality; niveau, portee, missileDmg and typeSort are derived from it in the constructor.
	 */
	private String modele="";
	String nom="";
	String nomE="";
	int niveau=0;
	String son="";
	private String tileStr="";
	/**
	 * Only the firebolt model gives range and missile damage non-zero values; every other model
	 * leaves them at 0 unless the setters change them.
	 */
	private int portee=0;
	private int missileDmg=0;
	
	private String typeObjet="Spell";
	@Override
	public void setTypeObjet(String objet) {
		typeObjet=objet;
	}
	@Override
	public String getTypeObjet() {
		return typeObjet;
	}
	
	/**
	 * Stores the given strings and sets class id 60, then derives level and type from modele
	 * through independent exact-match ifs. A modele that matches none keeps level 0, type 0
	 * (Attaque) and zero range and damage; for example "healing" gives niveau 3 and typeSort 2.
	 */
	public Spell(String modeleC,String name,String nameE,String sound,String  tileStrC) {
		setClassId(60);
		modele=modeleC;
		nom=name;
		nomE=nameE;
		son=sound;
		tileStr=tileStrC;
		
		if (this.getModele().compareTo("fly")==0) {//flying
			niveau=1;
			
			typeSort=1;
		}
		
		// Firebolt is the one model with missile values: range 10, damage 4.
		if (this.getModele().compareTo("firebolt")==0) {//firebolt
			niveau=1;
			portee=10;
			missileDmg=4;
			typeSort=0;
		}
		
		if (this.getModele().compareTo("nightvision")==0) {//night vision
			niveau=2;
			typeSort=3;
		}
		
		if (this.getModele().compareTo("healing")==0) {//healing
			niveau=3;
			typeSort=2;
		}
		
		if (this.getModele().compareTo("summonpet")==0) {
			niveau=4;
			
			typeSort=6;
		}
		
		if (this.getModele().compareTo("lifedetection")==0) {
			niveau=5;// life detection
			typeSort=3;
		}

		if (this.getModele().compareTo("rayonx")==0) {
			niveau=5;// x-ray
			
			typeSort=3;
		}

		if (this.getModele().compareTo("invisibility")==0) {
			niveau=7;// invisibility
						
			typeSort=4;
		}

		if (this.getModele().compareTo("removecurse")==0) {
			niveau=10;// remove curse
			
			typeSort=5;
		}

		if (this.getModele().compareTo("customteleport")==0) {
			niveau=16;// Teleport
			
			typeSort=1;
		}

		if (this.getModele().compareTo("passemuraille")==0) {
			niveau=20;// pass through walls
			
			typeSort=4;
		}

	}
	
	@Override
	public Spell cloneSpell() {
		// The template arguments are overwritten right away, so the clone takes modele, names,
		// sound, tile, level, range, damage and type from this spell, and its class id comes from
		// the constructor.
		Spell leClone=new Spell("invisibility", "Invisibilite", "Invisibility", "./sons/magic_spell_casting.wav", "./images/sorts/1.gif");
		leClone.modele=this.modele;
		leClone.nom=this.nom;
		leClone.nomE=this.nomE;
		leClone.son=this.son;
		leClone.tileStr=this.tileStr;
		leClone.niveau=this.niveau;
		leClone.portee=this.portee;
		leClone.missileDmg=this.missileDmg;
		leClone.typeSort=this.typeSort;
		return leClone;
	}
	
	@Override
	public void setModele(String nouveauModele) {
		modele=nouveauModele;
	}

	@Override
	public void setNom(String nouveauNom) {
		nom=nouveauNom;
	}
	@Override
	public void setNomE(String nouveauNomE) {
		nomE=nouveauNomE;
	}
	@Override
	public void setTileStr(String nouveauTileStr) {
		tileStr=nouveauTileStr;
	}
	 
	@Override
	public int getNiveau(){
		return niveau;
	}
	
	@Override
	public String getModele() {
		return modele;
	}
	
	/**
	 * Sends this spell's sound path to monde.sonDistant at the caster's coordinates, labelled in
	 * French and English.
	 */
	public void bruitage(Monde monde,Entite caster) {
		monde.sonDistant(caster, 0.0f, caster.getCooX(), caster.getCooY(), son, "son magique", "magic sound");	
	}
	
	@Override
	public String getNomE(){
		return nomE;
	}

	@Override
	public String getNom(){
		return nom;
	}

	@Override
	public String getTileStr(){
		return tileStr;
	}

	@Override
	public int getPortee() {
		return portee;
	}

	@Override
	public void setPortee(int nouvellePortee) {
		portee=nouvellePortee;
	}
	
	@Override
	public int getMissileDmg() {
		return missileDmg;
	}

	@Override
	public void setMissileDmg(int nouveauMissileDmg) {
		missileDmg=nouveauMissileDmg;
	}

	/**
	 * Plays the sound first, then runs each if whose model matches this spell's modele. In every
	 * branch, a caster with class id 150 gets second-person messages. Any other caster gets a
	 * third-person "cast" message only when it is in monde.perso.entitesVuesAR, so spells cast out
	 * of view produce no text.
	 */
	@Override
	public void effetSort(Monde monde,Entite caster) {
		bruitage(monde,caster);
		
		if (this.getModele().compareTo("summonpet")==0) {//summon pet
			
        	// The dog is added to the caster's own grid cell, and the caster is then added to the
        	// pet's getEntitesAGarderAR list.
        	AnimalCategory pet = new AnimalCategory (monde,false,"dog","Un chien","A dog",false, "Creature",true, "./images/creatures/animal/dog.gif", "./images/creatures/corpse.gif", "./sons/dog.wav");
        	
			monde.grille[caster.getCooX()] [caster.getCooY()]. add(pet);
			pet.getEntitesAGarderAR().add(caster);
			
			if (caster.isClassId(150)) {

				monde.message("Vous lancez un sort d'invocation animale et un " + pet.getNom() + " apparait à vos côtés",false,"green");
				monde.message("You cast summon pet and a " + pet.getNomE() + " appears",true,"green");
			}

			else if (monde.perso.entitesVuesAR.contains(caster)) {

				monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");
				monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");
			}
	
		}
		

		if (this.getModele().compareTo("healing")==0) {//healing
			
			if (caster.isClassId(150)) {

				monde.message("Vous lancez un sort de soin et récupérez "+(caster.getMagie()*5)+" points de vie",false,"green");
				monde.message("You cast Healing and recover "+(caster.getMagie()*5)+" hits",true,"green");
			}

			else if (monde.perso.entitesVuesAR.contains(caster)) {

				monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");
				monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");
			}

			// Adds magie*5 and then clamps to the maximum: with magie 4, a caster at 95 of 100
			// hits goes to 115 and is cut back to 100.
			caster.setCurrentHitPts(caster.getCurrentHitPts()+(caster.getMagie()*5));

			if (caster.getCurrentHitPts()>caster.getMaxHitPts())
				caster.setCurrentHitPts(caster.getMaxHitPts());
	
		}
		

		if (this.getModele().compareTo("firebolt")==0) {//firebolt
			
			// For a class id 150 caster, the missile is launched through monde.perso.magicMissile
			// with this spell, so its portee and missileDmg travel with it.
			if (caster.isClassId(150)) {
				
				//flammes en mouvement
				monde.perso.magicMissile(this);

				monde.message("Vous lancez un trait de feu",false,"green");
				monde.message("You cast firebolt",true,"green");
			}

			else if (monde.perso.entitesVuesAR.contains(caster)) {
				
				monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");
				monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");
				
				// Other casters shoot from their own square at the square of their nearest enemy;
				// this call is reached only inside the in-view branch.
				monde.tirMagique_CIBLEUR(caster,this,caster.getEnnemiLePlusProche().getCooX() ,caster.getEnnemiLePlusProche().getCooY() ,caster.getCooX(),caster.getCooY());

				
			}
	
		}
		

		if (this.getModele().compareTo("lifedetection")==0) {//life detection
			
			if (caster.isClassId(150)) {
				monde.message("Vous lancez un sort de detection de vie",false,"green");
				monde.message("You cast Life Detection",true,"green");
			}

			else if (monde.perso.entitesVuesAR.contains(caster)) {

				monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");
				monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");
			}

			caster.setDetectLife(true);
			// The duration uses the caster's level, not the spell's: level times a random whole
			// number from 0 to 99, plus 1. A level 3 caster drawing 0.42 gets 3*42+1 = 127, and a
			// level 0 caster always gets 1.
			caster.setDureeEffetDetectLife(caster.getNiveau()*((int)(Math.abs(Math.random()*100)))+1);
			
		}
		

		if (this.getModele().compareTo("removecurse")==0) {//remove curse
			
			if (caster.isClassId(150)) {
				// Only a class id 150 caster has its curse removed, through
				// monde.perso.removeCurse; other casters just announce the spell.
				monde.perso.removeCurse(this);
				monde.message("Vous lancez un sort de suppression de malédiction",false,"green");
				monde.message("You cast Remove Curse",true,"green");
			}

			else if (monde.perso.entitesVuesAR.contains(caster)) {

				monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");
				monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");
			}
			
		}
		

		if (this.getModele().compareTo("customteleport")==0) {//teleport
			
			if (caster.isClassId(150)) {
				System.out.println("customteleport");

				// For a class id 150 caster, the whole effect is left to
				// monde.jeuPan.demandeTeleporteur; other casters only announce it.
				monde.jeuPan.demandeTeleporteur();
			}

			else if (monde.perso.entitesVuesAR.contains(caster)) {

				monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");
				monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");
			}
			
		}
		

		if (this.getModele().compareTo("invisibility")==0) {//invisibility
			
			System.out.println("invisibilty");

			caster.setInvisible(true);
			// Same duration formula as life detection.
			caster.setDureeEffetInvisibility(caster.getNiveau()*((int)(Math.abs(Math.random()*100)))+1);


			if (caster.isClassId(150)) {

				monde.message("Vous etes invisible",false,"green");
				monde.message("You are invisible",true,"green");
			}

			else if (monde.perso.entitesVuesAR.contains(caster)) {

				monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");
				monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");
			}
			
		}
		

		if (this.getModele().compareTo("passemuraille")==0) {//pass through walls
			
			System.out.println("passemuraille");

			caster.setPasseMuraille(true);
			// Same duration formula as life detection.
			caster.setDureeEffetPasseMuraille(caster.getNiveau()*((int)(Math.abs(Math.random()*100)))+1);

			if (caster.isClassId(150)) {

				monde.message("Vous etes incorporel",false,"green");
				monde.message("You are incorporeal",true,"green");
			}

			else if (monde.perso.entitesVuesAR.contains(caster)) {

				monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");
				monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");
			}
					
		}
		
		
		if (this.getModele().compareTo("nightvision")==0) {//night vision
			
			System.out.println("nightvision");
			caster.setNightvision(true);
			// Same duration formula as life detection.
			caster.setDureeEffetNightVision(caster.getNiveau()*((int)(Math.abs(Math.random()*100)))+1);


			if (caster.isClassId(150)) {

				monde.message("Vous voyez dans le noir", false, "green");
				monde.message("You see in the dark", true, "green");
			}

			else if (monde.perso.entitesVuesAR.contains(caster)) {

				monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");
				monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");
			}
			
		}
		

		if (this.getModele().compareTo("rayonx")==0) {//x-ray
			
			System.out.println("rayonx");
			
			caster.setRayonX(true);
			// Same duration formula as life detection.
			caster.setDureeEffetRayonX(caster.getNiveau()*((int)(Math.abs(Math.random()*100)))+1);

			if (caster.isClassId(150)) {

				monde.message("Vous voyez au travers des murs", false, "green");
				monde.message("You have X-Ray vision", true, "green");
			}

			else if (monde.perso.entitesVuesAR.contains(caster)) {

				monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");
				monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");
			}
			
		}
		

		if (this.getModele().compareTo("fly")==0) {//flying
			System.out.println("fly");
			
			caster.setVolant(true);
			// Same duration formula as life detection.
			caster.setDureeEffetVolant(caster.getNiveau()*((int)(Math.abs(Math.random()*100)))+1);

			

			if (caster.isClassId(150)) {

				monde.message("Vous volez", false, "green");
				monde.message("You fly", true, "green");

			}

			else if (monde.perso.entitesVuesAR.contains(caster)) {
				
				monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");
				monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");

			}

			
		}
		
		
	}
	

}

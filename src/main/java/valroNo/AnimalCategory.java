/*
 * Builds animal creatures whose stats depend on the species string passed to the Creature
 * constructor. A common setup first marks animals as unable to manipulate, speak or reason and
 * adds hereditary enemy ids. A matching species branch then sets level, attributes, hit points,
 * vision, weight, priority and glyph, and calls miseAJourCREATURE. Power is derived from
 * intelligence once the branches are done. cloneAnimalCategory builds a placeholder and copies
 * each field across, and effetNourriture lowers an eater's hunger in proportion to this animal's
 * weight.
 */
package valroNo;

import java.awt.Color;

public class AnimalCategory extends Creature{


        //Constructeurs AnimalCategory
    public AnimalCategory(Monde world,
						boolean mort,
						String espece,
						String nom,
						String nomE,
						boolean hostiliteBol,
						String typeObjet,
						boolean visible,
						String tileStr,
						String tileStrMort,
						String cri){

		super( world,
				mort,
				espece,
				nom,
				nomE,
				hostiliteBol,
				typeObjet,
				visible,
				tileStr,
				tileStrMort,
				cri);

		//********************** CREATURES DE CLASSE 1 ***************************
		//ENTREE: Parentalité: Creature
		//SORTIE: mises à jour

		setClassId(151);
		//les animaux ne manipulent pas, ne parlent pas et ne sont pas sapiens
		setPeutManipuler(false);
		setPeutParler(false);
		setSapiens(false);
		
		//hérédité des hostiles
		if (hostiliteBol == true){getEnnemiHereditairesAL().add(150);}		
		//ennemi hereditaire commun a tous les animaux
		getEnnemiHereditairesAL().add(159);

		// Species names are distinct and matched exactly, so at most one branch runs; an unknown
		// species keeps only the common setup. Dog adds 159 a second time, so its enemy list holds
		// that id twice.
		if (this.getEspece().compareTo("dog")==0){
			setNiveau(1);
			setForce(3);
			setDexterite(6);
			setIntelligence(4);
			setConstitution(6);
			// Hit points are constitution times 20 and start full: dog 6*20 = 120, sheep 2*20 =
			// 40.
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(5);
			setRapidite(1);
			setPoids(20);
			setPrioriteInitiale(1);
			setPriorite(getPrioriteInitiale());
			setVolant(false);
			// Called in each branch only after the stats before it are set.
			miseAJourCREATURE();	
			this.setCharAscii("d");
			this.setColAscii(Color.white);

			//ajout ennemis
			getEnnemiHereditairesAL().add(159);
		}
		if (this.getEspece().compareTo("sheep")==0){
			setNiveau(0);
			setForce(1);
			setDexterite(1);
			setIntelligence(1);
			setConstitution(2);
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(4);
			setRapidite(1);
			setPoids(20);
			setPrioriteInitiale(1);
			setPriorite(getPrioriteInitiale());
			miseAJourCREATURE();	
			this.setCharAscii("a");
			this.setColAscii(Color.white);
		}
		// Piranha is aquatic and not terrestrial; evilfrog below sets only the aquatic flag.
		if (this.getEspece().compareTo("piranha")==0){
			setNiveau(1);
			setForce(2);
			setDexterite(4);
			setIntelligence(1);
			setConstitution(2);
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(2);
			setRapidite(1);
			setPoids(1);
			setPrioriteInitiale(1);
			setPriorite(getPrioriteInitiale());
			miseAJourCREATURE();	
			this.setCharAscii("p");
			this.setColAscii(new Color(92,172,238));
			//1- si le piranha peut evoluer en eau
			setAquatique(true);
			//2- si le piranha peut marcher sur terre
			setTerrien(false);
		}
		if (this.getEspece().compareTo("evilfrog")==0){
			setNiveau(4);
			setForce(7);
			setDexterite(6);
			setIntelligence(2);
			setConstitution(8);
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(6);
			setRapidite(1);
			setPoids(50);
			setPrioriteInitiale(2);
			setPriorite(getPrioriteInitiale());
			miseAJourCREATURE();		
			this.setCharAscii("f");
			this.setColAscii(Color.green);
			//1- si le frog peut evoluer en eau
			setAquatique(true);
		}	
		// Wolf and warg add "sheep" to the hereditary race list; wolf also adds enemy id 159 a
		// second time.
		if (this.getEspece().compareTo("wolf")==0){
			setNiveau(4);
			setForce(6);
			setDexterite(5);
			setIntelligence(4);
			setConstitution(8);
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(6);
			setRapidite(1); 
			setPoids(50);
			setPrioriteInitiale(1);
			setPriorite(getPrioriteInitiale());
			miseAJourCREATURE();		
			//race prefere
			//TODO: implanter préférences de races			
			getRacesHereditairesAL().add("sheep");
			//TODO:Ajouter la possibilité de viser une non-prioritaire dans le GOAT ennemi avec racePreferedPower...
		
			this.setCharAscii("d");
			this.setColAscii(Color.blue);

			//ennemis d'autres races
			getEnnemiHereditairesAL().add(159);

		}
		if (this.getEspece().compareTo("warg")==0){
			setNiveau(6);
			setForce(8);
			setDexterite(5);
			setIntelligence(3);
			setConstitution(8);
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(6);
			setRapidite(1);
			setPoids(50);
			setPrioriteInitiale(2);
			setPriorite(getPrioriteInitiale());
			miseAJourCREATURE();	
			//race prefere
			//TODO: implanter préférences de races			
			getRacesHereditairesAL().add("sheep");
	
			this.setCharAscii("d");
			this.setColAscii(Color.black);


		}

		
		//ajout power naturel pour les animaux
		setMaxPower(getIntelligence() * 2);		
		// The power pool is twice intelligence and starts full: wolf 4 gives 8, warg 3 gives 6.
		setCurrentPower(getMaxPower());

	}// constructeur AnimalCategory


	// clone la creature
	public AnimalCategory cloneAnimalCategory() {		

		// The placeholder's species matches no branch here, so only the common setup runs. Its
		// hostile flag adds 150 and 159, but setEnnemiHereditairesAL below replaces that list with
		// this animal's.
		AnimalCategory leClone= new AnimalCategory( monde,
											false,
											"lesser skeleton",
											"Un squelette",
											"A skeleton", 
											true,
											"Creature",
											true,
											"./images/creatures/undead/funkysquelette.gif",
											"./images/creatures/bones.gif",
											"./sons/gravel.wav");

	
		leClone.setPeutManipuler(this.getPeutManipuler());
		leClone.setPeutParler(this.getPeutParler());
		leClone.setSapiens(this.getSapiens());
		

		leClone.setMemSorts(this.getMemSorts());
		leClone.setArmureEquipe(this.getArmureEquipe());
		leClone.setArmeEquipe(this.getArmeEquipe());
		leClone.setbonusAtkArme(this.getbonusAtkArme());

		// Enemy and race lists and the guarded zone are passed by reference, so the clone shares
		// those collections with the original; setEquipementVect copies the equipment list.
		leClone.setEquipementVect(this.getEquipementVect());


		leClone.setPasseMuraille(this.getPasseMuraille());
		leClone.setRegenere(this.getRegenere());
		leClone.setNightvision(this.getNightvision());
		
		// Overwrites the power the placeholder computed from its own intelligence.
		leClone.setMaxPower(this.getMaxPower());		
		leClone.setCurrentPower(this.getCurrentPower());

		leClone.setMort(this.getMort());
		leClone.setEspece(this.getEspece());
		leClone.setNom(this.getNom());
		leClone.setNomE(this.getNomE());	
		leClone.setHostilite(this.getHostilite());
		leClone.setTypeObjet(this.getTypeObjet());
		leClone.setVisible(this.getVisible());

		leClone.setTileStr(this.getTileStr());
		leClone.setTileStrMort(this.getTileStrMort());
		leClone.setCri(this.getCri());
		
		leClone.setNiveau(this.getNiveau());
		leClone.setForce(this.getForce());
		leClone.setDexterite(this.getDexterite());
		leClone.setIntelligence(this.getIntelligence());
		leClone.setConstitution(this.getConstitution());
		leClone.setBaseAtk(this.getBaseAtk());
		leClone.setBaseDef(this.getBaseDef());
		leClone.setMaxHitPts(this.getMaxHitPts());
		// Current hit points are copied after the maximum, so the clone carries the same damage
		// state as the original.
		leClone.setCurrentHitPts(this.getCurrentHitPts());
		leClone.setbonusDefArmure(this.getbonusDefArmure());

		leClone.setVue(this.getVue());
		leClone.setRapidite(this.getRapidite());
		leClone.setVolant(this.getVolant());
		leClone.setPoids(this.getPoids());
		
		leClone.setPrioriteInitiale(this.getPrioriteInitiale());
		leClone.setPriorite(this.getPriorite());

		leClone.setEnnemiHereditairesAL(this.getEnnemiHereditairesAL());
		leClone.setRacesHereditairesAL(this.getRacesHereditairesAL());
		leClone.setZoneAGarder(this.getZoneAGarder());

		leClone.setColAscii(this.getColAscii());
		leClone.setCharAscii(this.getCharAscii());
		leClone.setAquatique(this.getAquatique());
		leClone.setTerrien(this.getTerrien());

		leClone.setUneArmeEnMain(this.getUneArmeEnMain());
		leClone.setUneArmurePortee(this.getUneArmurePortee());



		return leClone;

	}		
	

	/**
	*   interet NUTRITIF 
	*/
	public void effetNourriture(Entite mangeur, Monde monde){		
		// Hunger drops by weight times 20, floored at 0: a sheep of weight 20 takes 400 off, so an
		// eater at 300 ends at 0 and one at 500 ends at 100.
		if (mangeur.getFaim()-(this.getPoids()*20)>=0) {
			mangeur.setFaim(mangeur.getFaim()-(this.getPoids()*20));
		}else{
			mangeur.setFaim(0);
		}
		// Messages appear only when the eater is the world's player entity; a French line and an
		// English line are sent, with false and true as the second argument respectively.
		if (mangeur == monde.perso) {
			monde.message("Plutot gouteux...(diminution de " + (this.getPoids()*20) +" points de faim)",false, "green");
			monde.message("Nice taste...(you lose " + (this.getPoids()*20) +" hunger points)",true, "green");
		}
	}

		
}

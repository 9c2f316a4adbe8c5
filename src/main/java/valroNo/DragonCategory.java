/*
 * Builds creatures of the dragon class and sets their stats from the species string given to the
 * constructor. Each of four known species gets its own level, attributes, weight, gold, colour and
 * spells, and other species keep whatever the Creature constructor set. The constructor also fills
 * the hereditary-enemy list and derives hit points and power from the attributes.
 * cloneDragonCategory makes a new dragon and copies this one's state into it field by field.
 * effetNourriture is called when another entity eats this creature.
 */
package valroNo;

import java.awt.Color;

//ATTENTION: DES DRAGONS SPECFICQUES SONT CONSTRUITS PLUTOTT L'ESPECE DRAGON EST FUSIONNEE
//AVEC LA CLASSe DE BASE CREATURE ET LA CLASSE DE TELLE MANIERE A NE PAS AVOIR
//DE DRAGON "VANILLA"
public class DragonCategory extends Creature{

	/**
	 * Passes every argument to Creature first, so the getters used below (getEspece,
	 * getIntelligence and so on) see values the superclass has already set. Only then does it set
	 * class id 155 and the dragon-specific settings.
	 */
	public DragonCategory(Monde world, boolean mort, String espece, String nom, String nomE, boolean hostilite, String typeObjet, boolean visibleImage, String tileStr, String tileStrMort, String cri){
		super(world, mort, espece, nom, nomE, hostilite, typeObjet, visibleImage, tileStr, tileStrMort, cri);
		this.setClassId(155);
		// Enemy 150 is added only for hostile dragons. The seven ids below are added whatever the
		// hostility flag is.
		if (hostilite == true){
			this.getEnnemiHereditairesAL().add(new Integer(150)); //HUMAIN
		}	
		this.getEnnemiHereditairesAL().add(new Integer(157));//HUMAIN_CATEGORY
		this.getEnnemiHereditairesAL().add(new Integer(151)); //NAINS
		this.getEnnemiHereditairesAL().add(new Integer(152));//NYMPHE
		this.getEnnemiHereditairesAL().add(new Integer(158)); //ELFE_CATEGORY
		this.getEnnemiHereditairesAL().add(new Integer(161));//MUTANT
		this.getEnnemiHereditairesAL().add(new Integer(163));//HOBBIT
		this.getEnnemiHereditairesAL().add(new Integer(164));//DWARF_CATEGORY

		this.setPeutManipuler(true); this.setPeutParler(true); this.setSapiens(true);
		// The four species checks are separate ifs rather than an else-if chain, but compareTo ==
		// 0 means the strings are equal, so at most one block can run. An unknown species runs
		// none of them. In each block, max hit points come from constitution times 20. For
		// dragonancientgreen that is 21*20 = 420, black gives 400, lordred 540 and red 480.
		// Current hit points start at that maximum.
		if ( this.getEspece().compareTo("dragonancientgreen") == 0){
			this.setNiveau(40);
			this.setForce(21); this.setDexterite(7); this.setIntelligence(7); this.setConstitution(21);
			this.setMaxHitPts(this.getConstitution()*20); this.setCurrentHitPts(this.getMaxHitPts());
			this.setVue(6); this.setRapidite(1);
			this.setPoids(5000);
			this.setPrioriteInitiale(2);
			this.setPriorite(this.getPrioriteInitiale());
			this.setbonusDefArmure(5);
			// miseAJourCREATURE runs after level, attributes, weight and priority are set, so it
			// works from these species values and not from the superclass defaults.
			this.setVolant(true);
			//ON CHARGE LES CARACTERISTIQUES DE BASE
			this.miseAJourCREATURE();
			//on decrit l'entite sous la forme d'un charactere ascii
			this.setCharAscii("D"); //"DRAGON"
			this.setColAscii(Color.green);
			// The amount passed to generateGold differs by species: 50 for green and black, 250
			// for red and 500 for lordred.
			this.generateGold(50);
			//INITIALISEMENT DES SORTS
			this.getMemSorts().add(new Spell("healing", "Soin", "Healing", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/soin.gif"));
		}
		if ( this.getEspece().compareTo("dragonancientblack") == 0){
			this.setNiveau(30);
			this.setForce(19); this.setDexterite(5); this.setIntelligence(5); this.setConstitution(20);
			this.setMaxHitPts(this.getConstitution()*20); this.setCurrentHitPts(this.getMaxHitPts());
			this.setVue(6); this.setRapidite(1);
			this.setPoids(3000);
			this.setPrioriteInitiale(2);
			this.setPriorite(this.getPrioriteInitiale());
			this.setbonusDefArmure(5);
			this.setVolant(true);
			//ON CHARGE LES CARACTERISTIQUES DE BASE
			this.miseAJourCREATURE();
			//on decrit l'entite sous la forme d'un charactere ascii
			this.setCharAscii("D"); //"DRAGON"
			this.setColAscii(Color.black);
			this.generateGold(50);
			//INITIALISEMENT DES SORTS
			this.getMemSorts().add(new Spell("healing", "Soin", "Healing", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/soin.gif"));
		} 
		if ( this.getEspece().compareTo("dragonancientlordred") == 0){
			this.setNiveau(50);
			this.setForce(27); this.setDexterite(5); this.setIntelligence(10); this.setConstitution(27);
			this.setMaxHitPts(this.getConstitution()*20); this.setCurrentHitPts(this.getMaxHitPts());
			this.setVue(6); this.setRapidite(1);
			this.setPoids(6000);
			this.setPrioriteInitiale(2);
			this.setPriorite(this.getPrioriteInitiale());
			this.setbonusDefArmure(5);
			this.setVolant(true);
			//ON CHARGE LES CARACTERISTIQUES DE BASE
			this.miseAJourCREATURE();
			//on decrit l'entite sous la forme d'un charactere ascii
			this.setCharAscii("D"); //"DRAGON"
			this.setColAscii(Color.red);
			this.generateGold(500);
			//INITIALISEMENT DES SORTS
			this.getMemSorts().add(new Spell("healing", "Soin", "Healing", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/soin.gif"));
			// Only the two red species get Firebolt as well as Healing. Green and black know
			// Healing only.
			this.getMemSorts().add(new Spell("firebolt", "Trait de feu", "Firebolt", "./sons/magic_spell_casting.wav", "./images/sorts/fire2.gif"));
		}
		if ( this.getEspece().compareTo("dragonancientred") == 0){
			this.setNiveau(40);
			this.setForce(21); this.setDexterite(7); this.setIntelligence(7); this.setConstitution(24);
			this.setMaxHitPts(this.getConstitution()*20); this.setCurrentHitPts(this.getMaxHitPts());
			this.setVue(6); this.setRapidite(1);
			this.setPoids(4000);
			this.setPrioriteInitiale(2);
			this.setPriorite(this.getPrioriteInitiale());
			this.setbonusDefArmure(5);
			this.setVolant(true);
			//ON CHARGE LES CARACTERISTIQUES DE BASE
			this.miseAJourCREATURE();
			//on decrit l'entite sous la forme d'un charactere ascii
			this.setCharAscii("D"); //"DRAGON"
			this.setColAscii(Color.red);
			this.generateGold(250);
			//INITIALISEMENT DES SORTS
			this.getMemSorts().add(new Spell("healing", "Soin", "Healing", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/soin.gif"));
			this.getMemSorts().add(new Spell("firebolt", "Trait de feu", "Firebolt", "./sons/magic_spell_casting.wav", "./images/sorts/fire2.gif"));
		}
		// Runs after the species blocks, so power uses the species intelligence. Green gives 7*2 =
		// 14, lordred 10*2 = 20. An unknown species uses the intelligence left by Creature.
		// Current power starts full.
		this.setMaxPower(this.getIntelligence()*2); this.setCurrentPower(this.getMaxPower());
	}
	
	/**
	 * The constructor arguments do not match any species block, so no species stats are applied at
	 * construction. Hostility true adds enemy 150, but setEnnemiHereditairesAL later replaces that
	 * list with this dragon's list. Every other copied field likewise overwrites what the
	 * constructor set, so the result takes on this creature's species, names, tiles, stats,
	 * equipment, spells and lists.
	 */
	public DragonCategory cloneDragonCategory(){
		DragonCategory leClone = new DragonCategory(this.monde, false, "lesser skeleton", "Un squelette", "A skeleton", true, "Creature", true,"./images/creatures/undead/funkysquelette.gif", "./images/creatures/bones.gif", "./sons/gravel.wav");
		leClone.setPeutManipuler(this.getPeutManipuler()); leClone.setPeutParler(this.getPeutParler()); leClone.setSapiens(this.getSapiens()); leClone.setMemSorts(this.getMemSorts());
		leClone.setArmureEquipe(this.getArmureEquipe()); leClone.setArmeEquipe(this.getArmeEquipe()); leClone.setbonusAtkArme(this.getbonusAtkArme());
		leClone.setEquipementVect(this.getEquipementVect());
		leClone.setPasseMuraille(this.getPasseMuraille()); leClone.setRegenere(this.getRegenere()); leClone.setNightvision(this.getNightvision()); leClone.setMaxPower(this.getMaxPower()); leClone.setCurrentPower(this.getCurrentPower());
		leClone.setMort(this.getMort()); leClone.setEspece(this.getEspece()); leClone.setNom(this.getNom()); leClone.setNomE(this.getNomE());
		leClone.setHostilite(this.getHostilite());leClone.setTypeObjet(this.getTypeObjet()); leClone.setVisible(this.getVisible());
		leClone.setTileStr(this.getTileStr()); leClone.setTileStrMort(this.getTileStrMort());leClone.setCri(this.getCri());
		leClone.setNiveau(this.getNiveau()); leClone.setForce(this.getForce()); leClone.setDexterite(this.getDexterite()); leClone.setIntelligence(this.getIntelligence());leClone.setConstitution(this.getConstitution());
		leClone.setBaseAtk(this.getBaseAtk()); leClone.setBaseDef(this.getBaseDef());leClone.setMaxHitPts(this.getMaxHitPts());leClone.setCurrentHitPts(this.getCurrentHitPts());
		leClone.setbonusDefArmure(this.getbonusDefArmure()); 	leClone.setVue(this.getVue()); leClone.setRapidite(this.getRapidite());
		leClone.setVolant(this.getVolant()); 	leClone.setPoids(this.getPoids()); leClone.setPrioriteInitiale(this.getPrioriteInitiale()); leClone.setPriorite(this.getPriorite());
		leClone.setEnnemiHereditairesAL(this.getEnnemiHereditairesAL()); leClone.setZoneAGarder(this.getZoneAGarder());
		leClone.setAquatique(this.getAquatique());	leClone.setTerrien(this.getTerrien());	leClone.setRacesHereditairesAL(this.getRacesHereditairesAL());
		leClone.setColAscii(this.getColAscii());	leClone.setCharAscii(this.getCharAscii());	leClone.setUneArmeEnMain(this.getUneArmeEnMain()); leClone.setUneArmurePortee(this.getUneArmurePortee());
		return leClone;
	}
	
    /**
     * Reduces the eater's hunger by weight times 20, clamped at 0. A 4000-weight ancient red gives
     * 80000, so any eater with hunger below that drops to 0. Only the player entity (monde.perso)
     * gets the French and English messages, which report the full amount and not the amount
     * actually removed.
     */
    public void effetNourriture(Entite mangeur, Monde monde){
    	if ((mangeur.getFaim()- this.getPoids()*20) >= 0) 
    		mangeur.setFaim(mangeur.getFaim() - this.getPoids()*20); else mangeur.setFaim(0);
		if (mangeur == monde.perso) { 
			monde.message("Ca a un gout bizarre...(diminution de " + (this.getPoids()*20) +" points de faim)",false,"green");
			monde.message("Weird taste...(you lose " + (this.getPoids()*20) +" hunger points)",true,"green");
		}		
	}
}

/*
 * Builds creatures of the dwarf class: sets class id 164, adds hereditary enemies that depend on
 * hostility, and marks the creature as able to manipulate, speak and reason. cloneDwarf_Category
 * copies this dwarf's state into a new instance, and effetNourriture applies the hunger effect of
 * eating one.
 */
package valroNo;

public class Dwarf_Category extends Creature{

	/**
	 * The superclass constructor runs first. Every stat read here, such as intelligence for power,
	 * is the value Creature set, because no dwarf-specific stats are applied.
	 */
	public Dwarf_Category(Monde world, boolean mort, String espece, String nom, String nomE, boolean hostilite, String typeObjet, boolean visibleImage, String tileStr, String tileStrMort, String cri){
		super(world, mort, espece, nom, nomE, hostilite, typeObjet, visibleImage, tileStr, tileStrMort, cri);
		this.setClassId(164);

		this.getEnnemiHereditairesAL().add(new Integer(157));//HUMAIN_CATEGORY
        // Enemy 157 is always added. Enemy 150 is added only when the dwarf is created hostile.
        if (hostilite == true) {
        	this.getEnnemiHereditairesAL().add(new Integer(150));//HUMANS
        }
		this.setPeutManipuler(true); this.setPeutParler(true); this.setSapiens(true);
		// Max power is twice intelligence, for example 8 intelligence gives 16. Current power
		// starts full.
		this.setMaxPower(this.getIntelligence()*2); this.setCurrentPower(this.getMaxPower());
	}
	
	/**
	 * Constructs with skeleton arguments that set no dwarf-specific stats, then overwrites every
	 * listed field with this dwarf's values. That includes species, names, tiles, stats,
	 * equipment, spells and the enemy list, which replaces the enemy 150 added by the hostile
	 * construction.
	 */
	public Dwarf_Category cloneDwarf_Category(){
		Dwarf_Category leClone = new Dwarf_Category(this.monde, false, "lesser skeleton", "Un squelette", "A skeleton", true, "Creature", true,"./images/creatures/undead/funkysquelette.gif", "./images/creatures/bones.gif", "./sons/gravel.wav");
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
		leClone.setRacesHereditairesAL(this.getRacesHereditairesAL());leClone.setColAscii(this.getColAscii());	leClone.setCharAscii(this.getCharAscii());
		leClone.setAquatique(this.getAquatique());	leClone.setTerrien(this.getTerrien());	leClone.setUneArmeEnMain(this.getUneArmeEnMain()); leClone.setUneArmurePortee(this.getUneArmurePortee());
		return leClone;
	}
	
    /**
     * Hunger drops by weight times 20, with a floor of 0. For weight 60, an eater at hunger 1000
     * ends at 0 (1000 minus 1200 would be negative), and one at 2000 ends at 800. Only the player
     * entity is shown the scolding messages, which quote the full weight-based amount.
     */
    public void effetNourriture(Entite mangeur, Monde monde){
    	if ((mangeur.getFaim()- this.getPoids()*20) >= 0) 
    		mangeur.setFaim(mangeur.getFaim() - this.getPoids()*20); else mangeur.setFaim(0);
		if (mangeur == monde.perso) { 
			monde.message("Vous devriez avoir honte de manger ça...(diminution de " + (this.getPoids()*20) +" points de faim)",false,"green");
			monde.message("How can you eat that !? Shame on you...(you lose " + (this.getPoids()*20) +" hunger points)",true,"green");
		}		
	}
}

/*
 * Defines a sapient creature type whose constructor fixes its class id, hostile-race list and
 * power pool on top of the Creature setup, and adds a copy method and an eating effect. The copy
 * method first builds a fresh instance and then overwrites its state through setters, so the
 * constructor's side effects run before the copied values replace them. The eating effect lowers
 * the eater's hunger by an amount derived from this creature's weight.
 */
package valroNo;

public class Elf_Category extends Creature {

	public Elf_Category(Monde world, boolean mort, String specieC, String nameC,	String nameEC, boolean hostiliteBol, String typeObjetC, boolean visibilityC, 
			String tileStrC, String tileStrMortC, String criC) {
		
		super(world, mort, specieC, nameC, nameEC, hostiliteBol, typeObjetC, visibilityC, tileStrC, tileStrMortC, criC);
		setClassId(163);
		
		// 157 is added for every instance, but 150 is added only when the creature is built as
		// hostile, so the list depends on hostiliteBol.
		getEnnemiHereditairesAL().add(157);
		if (hostiliteBol) getEnnemiHereditairesAL().add(150);
		
		setPeutManipuler(true);
		setPeutParler(true);
		setSapiens(true);
		// The power pool is twice the intelligence left by the Creature constructor and starts
		// full: intelligence 7 gives a max and current power of 14.
		setMaxPower(getIntelligence()*2);
		setCurrentPower(getMaxPower());
	}
	
	public Elf_Category cloneElf_Category() {
		
		// The fixed arguments are overwritten by the setter calls below; only state those setters
		// don't touch, such as class id 163, comes from the constructor.
		Elf_Category leClone = new Elf_Category(monde, false, "lesser skeleton", "Un squelette", "A skeleton", true, "Creature", true, "./images/creatures/undead/funkysquelette.gif", "./images/creatures/bones.gif", "./sons/gravel.wav");
		leClone.setPeutManipuler(getPeutManipuler());
		leClone.setPeutParler(getPeutParler());
		leClone.setSapiens(getSapiens());
		leClone.setMemSorts(getMemSorts());
		leClone.setArmureEquipe(getArmureEquipe());
		leClone.setArmeEquipe(getArmeEquipe());
		leClone.setbonusAtkArme(getbonusAtkArme());
		leClone.setEquipementVect(getEquipementVect());
		leClone.setPasseMuraille(getPasseMuraille());
		leClone.setRegenere(getRegenere());
		leClone.setNightvision(getNightvision());
		leClone.setMaxPower(getMaxPower());
		leClone.setCurrentPower(getCurrentPower());
		leClone.setMort(getMort());
		leClone.setEspece(getEspece());
		leClone.setNom(getNom());
		leClone.setNomE(getNomE());
		leClone.setHostilite(getHostilite());
		leClone.setTypeObjet(getTypeObjet());
		leClone.setVisible(getVisible());
		leClone.setTileStr(getTileStr());
		leClone.setTileStrMort(getTileStrMort());
		leClone.setCri(getCri());
		leClone.setNiveau(getNiveau());
		leClone.setForce(getForce());
		leClone.setDexterite(getDexterite());
		leClone.setIntelligence(getIntelligence());
		leClone.setConstitution(getConstitution());
		leClone.setBaseAtk(getBaseAtk());
		leClone.setBaseDef(getBaseDef());
		leClone.setMaxHitPts(getMaxHitPts());
		leClone.setCurrentHitPts(getCurrentHitPts());
		leClone.setbonusDefArmure(getbonusDefArmure());
		leClone.setVue(getVue());
		leClone.setRapidite(getRapidite());
		leClone.setVolant(getVolant());
		leClone.setPoids(getPoids());
		leClone.setPrioriteInitiale(getPrioriteInitiale());
		leClone.setPriorite(getPriorite());
		// This replaces the list the constructor filled, including the 150 entry added because the
		// clone is built hostile.
		leClone.setEnnemiHereditairesAL(getEnnemiHereditairesAL());
		leClone.setZoneAGarder(getZoneAGarder());
		leClone.setRacesHereditairesAL(getRacesHereditairesAL());
		leClone.setColAscii(getColAscii());
		leClone.setCharAscii(getCharAscii());
		leClone.setAquatique(getAquatique());
		leClone.setTerrien(getTerrien());
		leClone.setUneArmeEnMain(getUneArmeEnMain());
		leClone.setUneArmurePortee(getUneArmurePortee());		
		
		return leClone;
	}
	
	public void effetNourriture(Entite mangeur, Monde monde) { 
		
		// Hunger drops by weight times 20 and is clamped at zero: with weight 3, hunger 50 gives
		// 50 − 60 < 0, so 0, while hunger 100 gives 40.
		if (mangeur.getFaim()-(getPoids()*20) >=0 ) mangeur.setFaim(mangeur.getFaim()-(getPoids()*20));
		else  mangeur.setFaim( 0);

		// Only the player's own meal produces messages, one French and one English, which differ
		// in the boolean passed.
		if (mangeur == monde.perso) {
			monde.message("Vous devriez avoir honte de manger ça...(diminution de "+(getPoids()*20)+" points de faim)", false, "green");	
			monde.message("How can you eat that !? Shame on you...(you lose "+(getPoids()*20)+" hunger points)", true, "green");	
		}
	}
	
	
	
}

/*
 * Creature subclass for elemental monsters. The constructor passes every argument to Creature,
 * tags the object with class id 156, and sets fixed stats only for the species
 * smallwaterelemental, after which power is derived from intelligence for every species.
 * cloneElementalCategory builds a new instance from fixed arguments and then overwrites each
 * attribute with this object's values. Eating one triggers no extra food effect.
 */
package valroNo;

import java.awt.Color;

public class ElementalCategory extends Creature{

	
	// CONSTRUCTEUR	*********************************************************************
	public ElementalCategory(Monde world,boolean mort,String espece,String nom, String nomE,boolean hostiliteBol, String typeObjet, boolean visible, String tileStr, String tileStrMort, String cri)
	{
		super(world, mort,espece, nom,nomE, hostiliteBol, typeObjet, visible, tileStr, tileStrMort, cri);
		
		// Set before the hostility check, which refers to the player by its own class id, 150.
		setClassId(156);
		
		if(hostiliteBol == true)
		{
			// Only instances built hostile get the player's id in their hereditary enemy list.
			getEnnemiHereditairesAL().add(new Integer(150)); /*hostile au joueur*/
		}
		
		setPeutManipuler(true);
		setPeutParler(false);
		setSapiens(false);
		
		// Other species skip this block and keep whatever Creature's constructor gave them.
		if(getEspece().compareTo("smallwaterelemental") == 0)
		{
			setNiveau(7);
			
			setForce(7);
			setDexterite(8);
			setIntelligence(3);
			setConstitution(8);
			// Hit points are 20 per constitution point, so constitution 8 gives 160.
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(3);
			setRapidite(1);
			
			setPoids(25);
			setPrioriteInitiale(1);
			setPriorite(getPrioriteInitiale());
			setVolant(false);
	
			//Update des différentes options
			miseAJourCREATURE();
	
			setCharAscii("e");
			setColAscii(Color.blue);
			
			setAquatique(true);
			
		}
	

		// Power is twice intelligence for every species, so smallwaterelemental gets 3*2 = 6, and
		// current power starts full.
		setMaxPower(getIntelligence() * 2);
		setCurrentPower(getMaxPower());
	}

	@Override
	public ElementalCategory cloneElementalCategory()
	{
		// The fixed skeleton arguments only serve construction. The species lesser skeleton skips
		// the stat block, and because the clone is built hostile, 150 is added to its enemy list
		// before the setters below load this object's list and values.
		ElementalCategory leClone =
			new ElementalCategory(
					monde,
				false,
				"lesser skeleton",
				"Un squelette",
				"A skeleton",
				true,
				"Creature",
				true,
				"./images/creatures/undead/funkysquelette.gif",
				"./images/creatures/bones.gif",
				"./sons/gravel.wav"
				);
		
		leClone.setPeutManipuler(this.getPeutManipuler());
		leClone.setPeutParler(this.getPeutParler());
		leClone.setSapiens(this.getSapiens());
		leClone.setMemSorts(this.getMemSorts());
		leClone.setArmureEquipe(this.getArmureEquipe());
		leClone.setArmeEquipe(this.getArmeEquipe());
		leClone.setbonusAtkArme(this.getbonusAtkArme());
		leClone.setEquipementVect(this.getEquipementVect());
		leClone.setPasseMuraille(this.getPasseMuraille());
		leClone.setRegenere(this.getRegenere());
		leClone.setNightvision(this.getNightvision());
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
		leClone.setCurrentHitPts(this.getCurrentHitPts());
		leClone.setbonusDefArmure(this.getbonusDefArmure());
		leClone.setVue(this.getVue());
		leClone.setRapidite(this.getRapidite());
		leClone.setVolant(this.getVolant());
		leClone.setPoids(this.getPoids());
		leClone.setPrioriteInitiale(this.getPrioriteInitiale());
		leClone.setPriorite(this.getPriorite());
		leClone.setEnnemiHereditairesAL(this.getEnnemiHereditairesAL());
		leClone.setZoneAGarder(this.getZoneAGarder());
		leClone.setRacesHereditairesAL(this.getRacesHereditairesAL());
		leClone.setColAscii(this.getColAscii());
		leClone.setCharAscii(this.getCharAscii());
		leClone.setAquatique(this.getAquatique());
		leClone.setTerrien(this.getTerrien());
		leClone.setUneArmeEnMain(this.getUneArmeEnMain());
		leClone.setUneArmurePortee(this.getUneArmurePortee());
		
		return leClone;
	}

	//effet spécifique de la nourriture SANS REPERCUSSIONS AU NIVEAU DU JOUEUR*********************
	@Override
	public void effetNourriture(Entite mangeur, Monde monde)
	{}
	
	
}//FIN CLASSEElementalCategory*********************************************************

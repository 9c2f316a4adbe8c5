/*
 * Builds fae-category creatures and, for the "eviltree" species, overrides stats, hit points,
 * glyph and hereditary enemies; other species keep what the Creature constructor set. Maximum
 * power always ends as twice intelligence. The copy method builds a creature from fixed arguments,
 * then copies each listed attribute from the source. Eating one lowers the eater's hunger by
 * twenty times its weight.
 */
package valroNo;

import java.awt.Color;

public class Faerie_Category extends Creature{


	public Faerie_Category(Monde world, boolean mort, String espece, String nom, String nomE, boolean hostiliteBol, String typeObjet, boolean visible, String tileStr, String tileStrMort, String cri) 
	{
		super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible, tileStr, tileStrMort, cri);
		setClassId(162);
		// Hostile fae get class id 150 as a hereditary enemy; the eviltree block below adds more
		// ids on top of this one.
		if(hostiliteBol)
		{
			getEnnemiHereditairesAL().add(150);
		}
		//Elles peuvent tout faire
		setPeutManipuler(true);
		setPeutParler(true);
		setSapiens(true);
		//arbre rageur
		if(getEspece().compareTo("eviltree")==0)
		{
			setPeutParler(false);
			setSapiens(false);
			setNiveau(7);
			//attributs
			setForce(9);
			setDexterite(5);
			setIntelligence(2);
			setConstitution(10);
			//pts de vie
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(7);
			setRapidite(1); //1 puissance 2 = 1 case par tour
			setPoids(600);
			//priorité d'action en combat
			setPrioriteInitiale(2);
			setPriorite(getPrioriteInitiale());
			miseAJourCREATURE();
			setCharAscii("T");
			setColAscii(Color.green);
			//ses ennemis
			getEnnemiHereditairesAL().add(153);
			getEnnemiHereditairesAL().add(154);
			getEnnemiHereditairesAL().add(155);
			getEnnemiHereditairesAL().add(157);
			getEnnemiHereditairesAL().add(158);
			getEnnemiHereditairesAL().add(159);
			getEnnemiHereditairesAL().add(160);
			getEnnemiHereditairesAL().add(161);
		}

		// Placed after the species block so it reads the tree's intelligence: 2 gives a maximum
		// power of 4, and current power starts full.
		setMaxPower(getIntelligence()*2);
		setCurrentPower(getMaxPower());
	}


	/**
	 * Builds the copy with fixed constructor arguments (not the eviltree species, but hostile, so
	 * id 150 is added), then overwrites each listed attribute from this creature; any attribute
	 * not copied here keeps the constructor's value.
	 */
	@Override
	public Faerie_Category cloneFaerie_Category(){
		//crée une copie de cette créature
		Faerie_Category leClone = new Faerie_Category(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
		//les pouvoirs spéciaux
		leClone.setPeutManipuler(this.getPeutManipuler());
		leClone.setPeutParler(this.getPeutParler());
		leClone.setSapiens(this.getSapiens());
		leClone.setMemSorts(this.getMemSorts());

		//armes et armures
		leClone.setArmureEquipe(this.getArmureEquipe());
		leClone.setArmeEquipe(this.getArmeEquipe());
		leClone.setbonusAtkArme(this.getbonusAtkArme());
		// Enemy lists and zone are passed by reference, so the clone and the source may share the
		// same objects; setEquipementVect copies the equipment list.
		leClone.setEquipementVect(this.getEquipementVect());

		//points magiques
		leClone.setPasseMuraille(this.getPasseMuraille());
		leClone.setRegenere(this.getRegenere());
		leClone.setNightvision(this.getNightvision());
		leClone.setMaxPower(this.getMaxPower());
		leClone.setCurrentPower(this.getCurrentPower());

		//ID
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

		//caractéristiques
		leClone.setNiveau(this.getNiveau());
		leClone.setForce(this.getForce());
		leClone.setDexterite(this.getDexterite());
		leClone.setIntelligence(this.getIntelligence());
		leClone.setConstitution(this.getConstitution());
		leClone.setBaseAtk(this.getBaseAtk());
		leClone.setBaseDef(this.getBaseDef());

		// Current hit points are copied after the maximum, so a damaged source yields an equally
		// damaged clone.
		leClone.setMaxHitPts(this.getMaxHitPts());
		leClone.setCurrentHitPts(this.getCurrentHitPts());

		//spécifique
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
	
	@Override
	public void effetNourriture(Entite mangeur,Monde monde)
	{    
		// Hunger drops by twenty points per unit of weight, floored at zero: a 600-weight eviltree
		// takes 12000, so an eater at 5000 ends at 0.
		if((mangeur.getFaim()-(getPoids()*20))>=0)
		{
			mangeur.setFaim(mangeur.getFaim()-(getPoids()*20));
		}
		else
		{
			mangeur.setFaim(0);
		}
		
		// Compared by reference, so only the player object gets the messages, one in French and
		// one in English.
		if(mangeur==monde.perso)
		{
			monde.message("Vous devriez avoir honte de manger ça...(diminution de "+((getPoids()*20))+" points de faim)",false,"green");
			monde.message("How can you eat that !? Shame on you...(you lose "+((getPoids()*20))+" hunger points)",true,"green");
		}
	}
}

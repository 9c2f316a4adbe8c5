/*
 * Builds monster creatures on top of Creature. The constructor forwards its arguments, marks the
 * entity with class id 160 and sets its hereditary enemy ids. It fills in fixed stats only when
 * the species is exactly swampmonster. cloneMonster_Category makes a new instance and copies this
 * one's attributes onto it through setters, and effetNourriture applies the effect of eating the
 * creature to the eater's hunger.
 */
package valroNo;

import java.awt.Color;

public class Monster_Category extends Creature
{
	//hostiliteBol indique si monstre hostile d'office
	public Monster_Category(Monde world,boolean mort,String espece,String nom,String nomE,boolean hostiliteBol,String typeObjet,boolean visible,String tileStr,String tileStrMort,String cri)
	{
		super(world,mort,espece,nom,nomE,hostiliteBol,typeObjet,visible,tileStr,tileStrMort,cri);

		setClassId(160);
		getEnnemiHereditairesAL().add(Integer.valueOf(152));//hostile aux familiers
		if(hostiliteBol==true) getEnnemiHereditairesAL().add(Integer.valueOf(150));//hostile d'office au joueur

		//Créature sauvage
		setPeutManipuler(false);
		setPeutParler(false);
		setSapiens(false);

		//données propres au monstre
		if ((getEspece()).compareTo("swampmonster")==0)
		{
			setPeutManipuler(true);
			setNiveau(7);
			setForce(6);
			setDexterite(7);
			setIntelligence(5);
			setConstitution(8);
			// Hit points derive from constitution after it is set: 8 times 20 gives 160, and
			// current hit points start full.
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(7);
			setRapidite(2);
			setPoids(100);
			setPrioriteInitiale(2);
			setPriorite(getPrioriteInitiale());
			setVolant(false);
			// miseAJourCREATURE runs only in this branch, after the stats above are in place.
			miseAJourCREATURE();

			setCharAscii("m");
			setColAscii(Color.white);
			generateGold(5);
			getMemSorts().add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
		}

		// Power is computed after the species block so it uses the final intelligence: 5 for
		// swampmonster gives 10.
		setMaxPower((getIntelligence()*2));
		setCurrentPower(getMaxPower());
	}

	@Override
	public Monster_Category cloneMonster_Category()//retourne un objet créature
	{
		// The constructor arguments only seed a new object; the species, names, images, cry and
		// hostility set below overwrite the skeleton values with this creature's own.
		Monster_Category leClone=new Monster_Category(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");

		leClone.setPeutManipuler(getPeutManipuler());
		leClone.setPeutParler(getPeutParler());
		leClone.setSapiens(getSapiens());
		leClone.setMemSorts(getMemSorts());// vecteur de sorts connus
		leClone.setArmureEquipe(getArmureEquipe());// armure équipée
		leClone.setArmeEquipe(getArmeEquipe());// arme équipée
		leClone.setbonusAtkArme(getbonusAtkArme());// bonus d'attaque de l'arme équipée
		leClone.setEquipementVect(getEquipementVect());// vecteur d'équipements
		leClone.setPasseMuraille(getPasseMuraille());
		leClone.setRegenere(getRegenere());
		leClone.setNightvision(getNightvision());
		leClone.setMaxPower(getMaxPower());// nombre de pts de pouvoir de magie maximum que la créature peut posséder
		leClone.setCurrentPower(getCurrentPower());// nombre de pts de pouvoir de magie actuels de la créature
		leClone.setMort(getMort());
		leClone.setEspece(getEspece());
		leClone.setNom(getNom());
		leClone.setNomE(getNomE());
		leClone.setHostilite(getHostilite());
		leClone.setTypeObjet(getTypeObjet());//super-type de l'entité ex; Créature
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
		// Maximum hit points are copied before current ones, and initial priority before priority,
		// in the same order the constructor uses.
		leClone.setMaxHitPts(getMaxHitPts());
		leClone.setCurrentHitPts(getCurrentHitPts());
		leClone.setbonusDefArmure(getbonusDefArmure());
		leClone.setVue(getVue());
		leClone.setRapidite(getRapidite());
		leClone.setVolant(getVolant());
		leClone.setPoids(getPoids());// poids de l'objet
		leClone.setPrioriteInitiale(getPrioriteInitiale());
		leClone.setPriorite(getPriorite());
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

	@Override
	public void effetNourriture(Entite mangeur,Monde monde)
	{
		// Hunger drops by weight times 20, floored at 0: a 100-weight swampmonster removes 2000,
		// so an eater at 1500 ends at 0.
		if ((mangeur.getFaim()-(this.getPoids()*20))>=0)
		{
			mangeur.setFaim(mangeur.getFaim()-(this.getPoids()*20));
		}
		else
		{
			mangeur.setFaim(0);
		}
		// Only the player gets feedback; the French and English lines are sent with the flags
		// false and true.
		if (mangeur==monde.perso)
		{
			monde.message("Ca a un gout bizarre...(diminution de "+(this.getPoids()*20)+" points de faim)",false,"green");
			monde.message("Weird taste...(you lose "+(this.getPoids()*20)+" hunger points)",true,"green");
		}
	}
}/*end class Monster_Category*/

/*
 * Builds undead creatures whose stats come from the exact, case-sensitive species string, after
 * the parent constructor has stored the shared parameters. Every instance first gets the same
 * class id, enemy list and flags. One species branch then sets level, attributes, hit points,
 * sight, speed, weight, priority, glyph and sometimes gold or spells. Power is set last for all
 * species, so it sees the branch's intelligence. The clone method builds a stock skeleton and
 * overwrites it field by field, and the food effect poisons whoever eats this creature.
 */
package valroNo;

import java.awt.Color;

public class UndeadCategory extends Creature
{

  /* Informations:
  - les créatures de cette classe sont des objets particuliers typés Creature. Ici ils sont de catégorie "Undead"*/

  /*CONSTRUCTEUR*/
  public UndeadCategory(Monde world,boolean mort,String espece,String nom,String nomE,boolean hostiliteBol,String typeObjet,boolean visible,String tileStr,String tileStrMort,String cri)
  {
    //Les paramètres sont transmis au constructeur parent
    super(world,mort,espece,nom,nomE,hostiliteBol,typeObjet,visible,tileStr,tileStrMort,cri);
    // The class id is 159 for every species, since it is set before any species branch.
    setClassId(159);

    // Only hostile creatures get 150 as an enemy, and it goes in before the five ids added for all
    // creatures.
    if(hostiliteBol) {getEnnemiHereditairesAL().add(Integer.valueOf(150));}

    /*On rajoute d'autres ennemis héréditaires*/
    getEnnemiHereditairesAL().add(Integer.valueOf(157));
    getEnnemiHereditairesAL().add(Integer.valueOf(151));
    getEnnemiHereditairesAL().add(Integer.valueOf(152));
    getEnnemiHereditairesAL().add(Integer.valueOf(158));
    getEnnemiHereditairesAL().add(Integer.valueOf(161));

    // These flags hold for every species unless a branch below resets them, as the ghost does for
    // manipulation and sapiens.
    setNightvision(true);
    setPeutManipuler(true);
    setPeutParler(false);
    setSapiens(false);

    /*Les caractéristiques dépendent de l'espèce*/
    if (getEspece().compareTo("lesser skeleton")==0)
      {
	// A species that matches none of the five names skips every branch and keeps the parent's
	// stats, with only the common flags, enemies and power applied.
	setNiveau(1);
	setForce(3);
	setDexterite(6);
	setIntelligence(1);
	setConstitution(5);
	// Max hit points are constitution times 20, here 5*20 = 100, and current hit points start
	// full.
	setMaxHitPts(getConstitution()*20);
	setCurrentHitPts(getMaxHitPts());
	setVue(4);
	setRapidite(1);
	setPoids(10);
	setPrioriteInitiale(2);
	// The current priority starts equal to the initial priority, so both are 2.
	setPriorite(getPrioriteInitiale());
	setVolant(false);
	// Called only after this species' stats are set.
	miseAJourCREATURE();

	setCharAscii("u");
	setColAscii(Color.white);

	// Skeletons and zombies get 1 gold, mummies 5 and the dragon 100, while the ghost branch
	// generates none.
	generateGold(1);
      }

    if (getEspece().compareTo("lesser zombi")==0)
      {
	setNiveau(1);
	setForce(3);
	setDexterite(5);
	setIntelligence(1);
	setConstitution(6);
	// 6*20 = 120 hit points.
	setMaxHitPts(getConstitution()*20);
	setCurrentHitPts(getMaxHitPts());
	setVue(5);
	setRapidite(1);
	setPoids(60);
	setPrioriteInitiale(2);
	setPriorite(getPrioriteInitiale());
	setVolant(false);
	miseAJourCREATURE();

	setCharAscii("u");
	setColAscii(Color.green);
	generateGold(1);
      }

    if (getEspece().compareTo("lesser ghost")==0)
    {
      // The ghost overrides the common flags set above, so it cannot manipulate but is sapiens.
      setPeutManipuler(false);
      setSapiens(true);
      setNiveau(4);
      setForce(4);
      setDexterite(8);
      setIntelligence(5);
      setConstitution(6);
      setMaxHitPts(getConstitution()*20);
      setCurrentHitPts(getMaxHitPts());
      setVue(6);
      setRapidite(1);
      setPoids(5);
      setPrioriteInitiale(2);
      setPriorite(getPrioriteInitiale());
      // The ghost flies and passes through walls, unlike the mummy and the dragon, which both set
      // the wall flag to false.
      setVolant(true);
      setPasseMuraille(true);
      miseAJourCREATURE();

      // Spells are appended to the creature's spell list, so every add here and below gives one
      // more entry.
      getMemSorts().add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));

      setCharAscii("U");
      setColAscii(Color.green);

      getMemSorts().add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
      getMemSorts().add(new Spell("firebolt","Trait de feu","Firebolt","./sons/magic_spell_casting.wav","./images/sorts/fire2.gif"));
    }

    if (getEspece().compareTo("mummy")==0)
    {
      setNiveau(10);
      setForce(9);
      setDexterite(5);
      setIntelligence(3);
      setConstitution(12);
      // 12*20 = 240 hit points.
      setMaxHitPts(getConstitution()*20);
      setCurrentHitPts(getMaxHitPts());
      setVue(3);
      setRapidite(1);
      setPoids(60);
      setPrioriteInitiale(2);
      setPriorite(getPrioriteInitiale());
      setVolant(false);
      setPasseMuraille(false);
      miseAJourCREATURE();

      setCharAscii("U");
      setColAscii(Color.white);
      generateGold(5);

    }
    if (getEspece().compareTo("undeaddragon")==0)
    {
      setSapiens(true);
      setNiveau(30);
      setForce(17);
      setDexterite(8);
      setIntelligence(5);
      setConstitution(19);
      // 19*20 = 380 hit points, the highest of the five species.
      setMaxHitPts(getConstitution()*20);
      setCurrentHitPts(getMaxHitPts());
      setVue(6);
      setRapidite(1);
      setPoids(3000);
      setPrioriteInitiale(2);
      setPriorite(getPrioriteInitiale());
      setVolant(true);
      setPasseMuraille(false);
      miseAJourCREATURE();


      setCharAscii("U");
      setColAscii(Color.white);
      generateGold(100);

      getMemSorts().add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
      getMemSorts().add(new Spell("firebolt","Trait de feu","Firebolt","./sons/magic_spell_casting.wav","./images/sorts/fire2.gif"));
    }
    // Power is twice the final intelligence, for example 2 for a skeleton and 10 for a ghost or
    // the dragon.
    setMaxPower(getIntelligence()*2);
    setCurrentPower(getMaxPower());
  }
  /*Fabrication d'un clone de "cet" objet avec tous ses attributs*/

  @Override
  public UndeadCategory cloneUndeadCategory()
    {
     //On fabrique "l'instance" (UNE instance différente de celle que l'on veut cloner)
      UndeadCategory leClone=new UndeadCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");

      //On opère ensuite la duplication:
      /*Attributs Creature*/
      leClone.setPeutManipuler(getPeutManipuler());
      // The new instance is built as a hostile lesser skeleton, so its constructor stats, enemies
      // and gold come from that branch, and only what is copied below replaces them.
      leClone.setPeutParler(getPeutParler());
      leClone.setSapiens(getSapiens());

      //Recopie des sorts
      leClone.setMemSorts(getMemSorts());

      //Recopie de l'équipement
      leClone.setArmureEquipe(getArmureEquipe());
      // The weapon, its attack bonus, the armour and the equipment list all come from the source,
      // so the clone carries the same gear.
      leClone.setArmeEquipe(getArmeEquipe());
      leClone.setbonusAtkArme(getbonusAtkArme());
      leClone.setEquipementVect(getEquipementVect());

      leClone.setPasseMuraille(getPasseMuraille());
      leClone.setRegenere(getRegenere());
      leClone.setNightvision(getNightvision());
      leClone.setMaxPower(getMaxPower());
      leClone.setCurrentPower(getCurrentPower());

    /*Attributs Object*/
      /*Attention: on recopie bien les attributs de l'objet instance qu'on veut cloner, pas l'instance clone par elle même !!!*/
      leClone.setMort(getMort());
      // The species is copied after construction, so no species branch runs again for it, and the
      // clone keeps exactly the source's values.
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
      // Current hit points are copied as they are, so a wounded source gives a wounded clone, not
      // one at full health.
      leClone.setCurrentHitPts(getCurrentHitPts());
      leClone.setbonusDefArmure(getbonusDefArmure());
      leClone.setVue(getVue());
      leClone.setRapidite(getRapidite());
      leClone.setVolant(getVolant());
      leClone.setPoids(getPoids());
      leClone.setPrioriteInitiale(getPrioriteInitiale());
      leClone.setPriorite(getPriorite());
      // The enemy list set in the skeleton constructor is replaced by the source's list.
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

  /*EFFET DE MANGER DE LA NOURRITURE POUR UNE CREATURE PSEUDOZOMBI*/
  @Override
  public void effetNourriture(Entite mangeur,Monde monde)
  {
    // The messages appear only when the eater is the same object as the world's player, but the
    // poison below applies to any eater.
    if(mangeur==monde.perso)
	{
	  monde.message("C est immonde, vous vous sentez mal",false,"red");
	  monde.message("You are a filthy person who feel very sick now",true,"red");
	}
      // Poison damage grows by 5 each time, so eating twice adds 10.
      mangeur.setDegatPoisonned(mangeur.getDegatPoisonned()+5);
      mangeur.setPoisonned(true);
      // The added duration is from 1 to 100, since the cast truncates a random value in [0,100) to
      // 0–99; a draw of 0.374 gives 37 + 1 = 38.
      mangeur.setDureeEffetPoisonned(mangeur.getDureeEffetPoisonned()+((int)Math.abs(Math.random()*100)+1));
   }

}

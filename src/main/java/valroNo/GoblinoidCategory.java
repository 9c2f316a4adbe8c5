/*
 * Builds goblinoid creatures. The constructor tags the creature with class id 157, fills its
 * hereditary enemy list, and sets abilities. It then picks stats, ASCII look, gold and starting
 * gear by matching the species string against "lesser orc" or "gobelin", so any other species
 * keeps Creature's values. Power is set last from whatever intelligence the chosen branch left.
 * The clone method builds a fresh instance from fixed placeholder arguments and then overwrites
 * its fields from this one, and effetNourriture lowers the given eater's hunger in proportion to
 * this creature's weight.
 */
package valroNo;

import java.awt.Color;

public class GoblinoidCategory extends Creature{
	
	public GoblinoidCategory(Monde world,boolean mort,String espece,String nom,String nomE,boolean hostiliteBol,String typeObjet,boolean visible,String tileStr,String tileStrMort,String cri)
	{
		super(world,mort,espece,nom,nomE,hostiliteBol,typeObjet,visible,tileStr,tileStrMort,cri);
		this.setClassId(157);
		
		// 161 matches the class id Human_Category sets on itself, and that class lists 157, this
		// class's id, in return.
		this.getEnnemiHereditairesAL().add(161); //Les Goblinoides sont ennemis des humains
		this.getEnnemiHereditairesAL().add(163);
		this.getEnnemiHereditairesAL().add(164);
		// Only a hostile goblinoid gets 150 added to its enemy list.
		if (hostiliteBol==true){this.getEnnemiHereditairesAL().add(150);}
		
		this.setPeutManipuler(true);
		this.setPeutParler(true);
		this.setSapiens(true);
		
		// compareTo(...) == 0 is an exact, case-sensitive match; a species matching neither branch
		// skips both and keeps Creature's defaults.
		if (this.getEspece().compareTo("lesser orc") == 0)
		{
				this.setNiveau(2);			
				this.setForce(6);
				this.setDexterite(5);
				this.setIntelligence(5);
				this.setConstitution(5);			
				// Hit points are constitution times 20, so a lesser orc gets 5*20 = 100, and
				// current hit points start full.
				this.setMaxHitPts(this.getConstitution()*20);
				this.setCurrentHitPts(this.getMaxHitPts());
				this.setVue(6);
				this.setRapidite(1);
				this.setPoids(60);
				this.setPrioriteInitiale(2);
				this.setPriorite(this.getPrioriteInitiale());
				this.setVolant(false);
				// Runs after the base stats are set, so anything it derives from them sees the
				// species values.
				this.miseAJourCREATURE();
				this.setCharAscii("G");
				this.setColAscii(Color.white);
				this.generateGold(2);
				
				  /***Inventaire de l'orc****/
   			  Outil torch=new Outil(false,"torche","Une torche","Torch",0,"Objet",true,"./images/outils/torche.gif");
   			  // The torch is put into the inventory unlit.
   			  torch.setAlume(false);
   			  this.getEquipementVect().add(torch);
   			  this.getEquipementVect().add(new Boisson(false,"mediumhealingpotion","potion","potion","Comestible",true,"./images/comestible/potionrouge.gif"));
   			  
   			  this.getEnnemiHereditairesAL().add(163);
   			  this.getEnnemiHereditairesAL().add(164);
   			  
				
		}

		if (this.getEspece().compareTo("gobelin") == 0)
		{
				this.setNiveau(1);			
				this.setForce(3);
				this.setDexterite(6);
				this.setIntelligence(6);
				this.setConstitution(4);			
				// A gobelin gets 4*20 = 80 hit points.
				this.setMaxHitPts(this.getConstitution()*20);
				this.setCurrentHitPts(this.getMaxHitPts());
				this.setVue(5);
				this.setRapidite(1);
				this.setPoids(40);
				this.setPrioriteInitiale(1);
				this.setPriorite(this.getPrioriteInitiale());
				this.setVolant(false);
				this.miseAJourCREATURE();
				this.setCharAscii("g");
				this.setColAscii(Color.white);
				this.generateGold(2);
				
				  /***Inventaire du gobelin****/
   			  Outil torch=new Outil(false,"torche","Une torche","Torch",0,"Objet",true,"./images/outils/torche.gif");
   			  torch.setAlume(false);
   			  this.getEquipementVect().add(torch);
				

		}
		
		// Runs after both species branches so it uses their intelligence: a lesser orc gets 5*2 =
		// 10 power, a gobelin 6*2 = 12.
		this.setMaxPower(this.getIntelligence()*2);
		this.setCurrentPower(this.getMaxPower());
	}
	  
	  @Override
	 public GoblinoidCategory cloneGoblinoidCategory()
	  {
		  // The placeholder species "lesser skeleton" matches neither branch, so no species stats,
		  // gold or torch are applied. The copies below then set the clone's state, and setting
		  // espece afterwards does not rerun the constructor's stat setup.
		  GoblinoidCategory leClone = new GoblinoidCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
		 
		  leClone.setPeutManipuler(this.getPeutManipuler());
		  leClone.setPeutParler(this.getPeutParler());
		  leClone.setSapiens(this.getSapiens());
		  leClone.setMemSorts(this.getMemSorts());
		  leClone.setArmureEquipe(this.getArmureEquipe());
		  leClone.setArmeEquipe(this.getArmeEquipe());
		  leClone.setbonusAtkArme(this.getbonusAtkArme());
		  // The clone is given the lists returned by this creature's getters (equipment, spells,
		  // enemies, races), replacing the ones its own constructor built.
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
	  
	  @Override
	  public void effetNourriture(Entite mangeur, Monde monde)
	     {
	    	 // Hunger drops by weight*20 and is floored at zero: a 60-weight lesser orc removes
	    	 // 1200, so an eater at 1000 ends at 0.
	    	 if (mangeur.getFaim()- this.getPoids()*20>=0) //la faim diminue de 20 points par unite de poids
	    		 {
	    		 mangeur.setFaim(mangeur.getFaim()- this.getPoids()*20);
	    		 }
	    	 else
	    		 {
	    		 mangeur.setFaim(0);
	    		 }
    	  // Reference comparison: only the player object itself gets the messages, sent once with
    	  // French text and once with English text, differing in the boolean flag.
    	  if (mangeur==monde.perso)
    			{
    				monde.message("Ca a un gout bizarre...(diminution de "+this.getPoids()*20+" points de faim)",false,"green");
    				monde.message("Weird taste...(you lose "+this.getPoids()*20+" hunger points)",true,"green");
    			}
    	  
	     }
	  
	  
}

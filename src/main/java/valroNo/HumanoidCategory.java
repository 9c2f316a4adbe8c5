package valroNo;

import java.awt.Color;

public class HumanoidCategory extends Creature{
	
	public HumanoidCategory(Monde world,boolean mort,String espece,String nom,String nomE,boolean hostiliteBol,String typeObjet,boolean visible,String tileStr,String tileStrMort,String cri)
	{
		super(world,mort,espece,nom,nomE,hostiliteBol,typeObjet,visible,tileStr,tileStrMort,cri);
		this.setClassId(158);
		
		if (hostiliteBol==true){this.getEnnemiHereditairesAL().add(150);}
		
		this.setPeutManipuler(true);
		this.setPeutParler(true);
		this.setSapiens(true);
		
		// Exact match on "troll"; any other species keeps Creature's defaults and gets only the
		// power set below.
		if (this.getEspece().compareTo("troll") == 0)
		{
				this.setNightvision(true);
			this.setRegenere(true);
				this.setNiveau(7);			
				this.setForce(8);
				this.setDexterite(7);
				this.setIntelligence(3);
				this.setConstitution(8);			
				// A troll gets 8*20 = 160 hit points, and current hit points start full.
				this.setMaxHitPts(this.getConstitution()*20);
				this.setCurrentHitPts(this.getMaxHitPts());
				this.setVue(5);
				this.setRapidite(2);
				this.setPoids(200);
				this.setPrioriteInitiale(2);
				this.setPriorite(this.getPrioriteInitiale());
				this.setVolant(false);
				this.miseAJourCREATURE();
				this.setCharAscii("t");
				this.setColAscii(Color.green);
				this.generateGold(10);
				// The healing spell goes into the list returned by getMemSorts, and the clone
				// method later passes that list's getter result to the clone.
				this.getMemSorts().add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));

		}
		
		
		
		// Runs after the branch, so a troll gets 3*2 = 6 power.
		this.setMaxPower(this.getIntelligence()*2);
		this.setCurrentPower(this.getMaxPower());
	}
	  
	  @Override
	 public HumanoidCategory cloneHumanoidCategory()
	  {
		  // The placeholder species is not "troll", so no troll settings or spell are applied
		  // before the fields below overwrite the clone's state.
		  HumanoidCategory leClone = new HumanoidCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
		 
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
	  
	  @Override
	  public void effetNourriture(Entite mangeur, Monde monde)
	     {
	    	 // Hunger drops by weight*20 and is floored at zero: a 200-weight troll removes 4000,
	    	 // so any eater below that ends at 0.
	    	 if (mangeur.getFaim()- this.getPoids()*20>=0) //la faim diminue de 20 points par unite de poids
	    		 {
	    		 mangeur.setFaim(mangeur.getFaim()- this.getPoids()*20);
	    		 }
	    	 else
	    		 {
	    		 mangeur.setFaim(0);
	    		 }
    	  // Only the player object, compared by reference, gets the messages in French and
    	  // English.
    	  if (mangeur==monde.perso)
    			{
    				monde.message("Plutot gouteux...(diminution de "+this.getPoids()*20+" points de faim)",false,"green");
    				monde.message("Weird taste...(you lose "+this.getPoids()*20+" hunger points)",true,"green");
    			}
    	  
	     }

	
	  
}

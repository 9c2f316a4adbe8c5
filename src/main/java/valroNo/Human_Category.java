package valroNo;

import java.awt.Color;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public class Human_Category extends Creature{
	
    public Human_Category(Monde world,boolean mort,String espece,String nom,String nomE,boolean hostiliteBol,String typeObjet,boolean visible,String tileStr,String tileStrMort,String cri)
    {
            super(world,mort,espece,nom,nomE,hostiliteBol,typeObjet,visible,tileStr,tileStrMort,cri);
            this.setClassId(161);
            
            // 157 is the class id GoblinoidCategory sets on itself, and that class lists 161 in
            // return.
            this.getEnnemiHereditairesAL().add(157); //Les humains sont ennemis des Goblinoides
            if (hostiliteBol==true){this.getEnnemiHereditairesAL().add(150);}
            
            this.setPeutManipuler(true);
            this.setPeutParler(true);
            this.setSapiens(true);
            
            // Each species check is an independent exact match; a species matching none keeps
            // Creature's defaults but still receives the torch and power set after the branches.
            if (this.getEspece().compareTo("garde") == 0)
            {
                this.setNiveau(6);                    
                this.setForce(7);
                this.setDexterite(5);
                this.setIntelligence(5);
                this.setConstitution(7);                    
                // A guard gets 7*20 = 140 hit points.
                this.setMaxHitPts(this.getConstitution()*20);
                this.setCurrentHitPts(this.getMaxHitPts());
                this.setVue(7);
                this.setRapidite(1);
                this.setPoids(70);
                this.setPrioriteInitiale(1);
                this.setPriorite(this.getPrioriteInitiale());
                this.setVolant(false);
                this.miseAJourCREATURE();
                this.setCharAscii("@");
                this.setColAscii(new Color(178,34,34));
                this.generateGold(20);
                
                  /***Inventaire de l'humain****/
                  Arme a1=new Arme(false,"polearm","Arme d hast","Polearm",0,"Objet",true,"./images/weapons/polearm.gif");
    // The polearm and the mail are each added to the inventory and also equipped, so the same
    // object is referenced in both places.
    this.getEquipementVect().add(a1);
    this.setArmeEquipe(a1);
    Armure am1=new Armure(false,"mail","Cotte de mailles","Mail armor",0,"Objet",true,"./images/armors/mail.gif");
    this.getEquipementVect().add(am1);
    this.setArmureEquipe(am1);
            
                
            }
            
            if (this.getEspece().compareTo("fermier") == 0)
            {
                this.setNiveau(1);                    
                this.setForce(6);
                this.setDexterite(5);
                this.setIntelligence(4);
                this.setConstitution(4);                    
                // A farmer gets 4*20 = 80 hit points.
                this.setMaxHitPts(this.getConstitution()*20);
                this.setCurrentHitPts(this.getMaxHitPts());
                this.setVue(7);
                this.setRapidite(1);
                this.setPoids(70);
                this.setPrioriteInitiale(1);
                this.setPriorite(this.getPrioriteInitiale());
                this.setVolant(false);
                this.miseAJourCREATURE();
                this.setCharAscii("@");
                this.setColAscii(new Color(184,134,11));
                this.generateGold(2);
                
                   /***Inventaire du fermier****/
                   Arme fourche=new Arme(false,"fourche","Une fourche","Fork",0,"Objet",true,"./images/weapons/fourche.gif");
                  this.getEquipementVect().add(fourche);
                  // The fork is both carried and equipped as the weapon.
                  this.setArmeEquipe(fourche);
                
            }

            if (this.getEspece().compareTo("marchand") == 0)
            {
                this.setNiveau(100);                    
                this.setForce(37);
                this.setDexterite(27);
                this.setIntelligence(15);
                this.setConstitution(40);                    
                // A merchant gets 40*20 = 800 hit points.
                this.setMaxHitPts(this.getConstitution()*20);
                this.setCurrentHitPts(this.getMaxHitPts());
                this.setVue(7);
                this.setRapidite(1);
                this.setPoids(70);
                this.setPrioriteInitiale(2);
                this.setPriorite(this.getPrioriteInitiale());
                this.setbonusDefArmure(0);
                this.setVolant(false);
                this.miseAJourCREATURE();
                this.setCharAscii("@");
                this.setColAscii(Color.yellow);
                // The amount passed is 250 times monde.ipp(), for example 500 when ipp returns 2.
                this.generateGold_EN_A_TOUJOURS(250*monde.ipp());
                // One Catalog built on the world equips the merchant through its weapon, armour,
                // tool and food methods, and the same catalog later stocks the chest.
                Catalog cat=new Catalog(monde);
                cat.equiperCreatureArme(this);
                cat.equiperCreatureArmure(this);
                cat.equiperCreatureOutil(this);
                cat.equiperCreatureComestible(this);
                
                System.out.println("monde MARCHAND "+monde+" IPP: "+monde.ipp());
                
                /***Construction du coffre****/
                boolean rempliAuHasard=false;
                boolean verrouillable=true;
                boolean deverrouille=false;
                int    complexiteSerrure=0;
                boolean ouvert=false;
                boolean casse=false;
                // The named flags above are passed by position. The chest is not filled at random
                // at construction; fillChest then stocks it from the catalog, passing true and 30.
                Contenant coffreC=new Contenant(cat,monde,rempliAuHasard,verrouillable,deverrouille,complexiteSerrure,ouvert,casse,"coffrestandard","Un coffre","A chest",true,"./images/contenant/coffrestandardferme.gif","./images/contenant/coffrestandardouvert.gif","./sons/oldedoor_open.wav","./sons/oldedoor_close.wav");
                coffreC.fillChest(cat, monde, true, 30);
                
                /**ENLEVE L'OR du coffre de la boutique et identifie le reste*/
                
                
                if (!coffreC.getContenu().isEmpty())
          	  {

                // The enumeration runs over a copy of the contents, so removing gold from the real
                // list inside the loop does not disturb the iteration.
                Enumeration e = new Vector(coffreC.getContenu()).elements();
                
                    while(e.hasMoreElements())
                     {
                      try{Entite objet = (Entite)e.nextElement();
                      // Class id 73 is the id Gold sets, so every gold item is dropped from the
                      // stock. setIdentified still runs on each entity afterwards, removed gold
                      // included.
                      if (objet.isClassId(73)) {coffreC.getContenu().remove(objet);System.out.println("OR ENLEVE");}
                      objet.setIdentified(true);
                      }catch(NoSuchElementException exc)
                      {
                    	  
                      }
                     } 
          	  }
                
              /**COFFRE VEND---------------------------------------------------------------------------------------------------*/
                this.setCoffreCommerce(coffreC);
            this.getEquipementVect().add(coffreC);
            }
            
          /***Inventaire de l'humain****/
             Outil torch=new Outil(false,"torche","Une torche","Torch",0,"Objet",true,"./images/outils/torche.gif");
  torch.setAlume(false);
  this.getEquipementVect().add(torch);
          
          
          

          // Power is twice intelligence: 30 for a merchant, 10 for a guard, 8 for a farmer.
          this.setMaxPower(this.getIntelligence()*2);
          this.setCurrentPower(this.getMaxPower());
    }
      
      @Override
     public Human_Category cloneHuman_Category()
      {
          // The placeholder species matches none of the branches, so the clone skips species
          // stats, gold and the merchant chest. The fields copied below then replace its state,
          // and setEquipementVect swaps its torch-only list for the list returned by this
          // creature's getter.
          Human_Category leClone = new Human_Category(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
         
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
          // The enemy list from this creature replaces the one the placeholder built, which had
          // 157 and, since hostility was passed as true, 150.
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
           // Hunger drops by weight*20 and is floored at zero: a 70-weight human removes 1400, so
           // an eater at 900 ends at 0.
           if (mangeur.getFaim()- this.getPoids()*20>=0) //la faim diminue de 20 points par unite de poids
               {
               mangeur.setFaim(mangeur.getFaim()- this.getPoids()*20);
               }
           else
               {
               mangeur.setFaim(0);
               }
          // Only the player object, compared by reference, gets the two messages, French then
          // English, which differ in the boolean flag.
          if (mangeur==monde.perso)
                {
                    monde.message("Vous devriez avoir honte de manger ça...(diminution de "+this.getPoids()*20+" points de faim)",false,"green");
                    monde.message("How can you eat that !? Shame on you...(you lose "+this.getPoids()*20+" hunger points)",true,"green");
                }
          
       }

}

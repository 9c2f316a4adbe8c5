package valroNo;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

///////////////////////////////////////////////////////////////////////////////
//                                                                           //
//                                  MONDE                                    //
//                                                                           //
///////////////////////////////////////////////////////////////////////////////
public class Monde implements Serializable {
    transient boolean noiseTracking = true; 
    transient ArrayList livingDeads = new ArrayList();
    transient Bresenham bresen = new Bresenham();
    transient String strModele =""; transient boolean losOn=true; 
    transient int tailleGrille=100;
    ArrayList grille[][] = new ArrayList[tailleGrille][tailleGrille];                                         

    transient boolean testGRIDSBol=false;
    transient int testSonGrid[][] = new int [tailleGrille][tailleGrille]; // pour test son grid
    
    transient Personnage perso = new Personnage(this,"","",0,0,0,0,0,0,0,0, 0,0,0,0,0);
    private transient boolean nuit = true;
    private transient int precedentTourNuit=0;
    private transient int tour=0 ;
    transient PanneauJeu jeuPan;
    ArrayList creaturesActivesAR =new ArrayList();

      
      
        /**
         * Only the first active creature is handed the turn, along with the list and index 0; it
         * moves through the rest of the list.
         */
        public void tourDesCreatures(){
         if(this.creaturesActivesAR.size()>0){
              Entite creat=(Entite)this.creaturesActivesAR.get(0);
              //creatures et monstres      
              creat.tour_Creature(this,this.creaturesActivesAR,0);
         }
      }
    
    
    
    
    /**
     * The list is rebuilt from scratch on each call.
     */
    public void updateAR_EntitesVuesParPerso(){
      boolean clair=true;
      this.perso.entitesVuesAR.clear();
      this.perso.entitesVuesAR.trimToSize();
         for(int x=0 ;x<this.tailleGrille ;x++){
             for(int y=0 ;y<this.tailleGrille ;y++){
                // The view window is asymmetric: x runs from 10 cells on one side to 9 on the
                // other, and y runs 7 cells each way from the player.
                if(((this.perso.getCooX()-x>=-10)&&(this.perso.getCooX()-x<=9)&&(this.perso.getCooY()-y<=7)&&(this.perso.getCooY()-y>=-7)&&!(this.grille[x][y].isEmpty()))){
                   for(int k=0;k<this.grille[x][y].size();k++){try{
                       Entite lent=(Entite)this.grille[x][y].get(k);
                       clair=true;
                       // Classes 10, 11 and 12, plus entities whose in-water state differs from
                       // the player's, are skipped and never added as seen.
                       if (!( (lent.isClassId(10))||(lent.isClassId(11))||(lent.isClassId(12)) || (lent.getEstDansEau()!=this.perso.getEstDansEau()))){
                           Bresenham bresen = this.bresen;
                           Point[]tab = Bresenham.bresenham_line(new Point(this.perso.getCooX(),this.perso.getCooY()),new Point(lent.getCooX(), lent.getCooY()));
                           for(int i=0;i<tab.length;i++){
                              Point stPt = tab[i];
                              for(int j=0;j<this.grille[(int)stPt.getX()][(int)stPt.getY()].size();j++){try{
                                      Entite ent =(Entite)this.grille[(int)stPt.getX()][(int)stPt.getY()].get(j);
                                      // Any closed, unbroken, opaque class 140 or 101 entity on
                                      // the line blocks sight. The line includes its endpoints, so
                                      // such an entity blocks its own visibility too.
                                      if( ((ent.isClassId(140)) ||(ent.isClassId(101))) && (!(ent.getCasse()||ent.getOuvert()||ent.getTransparent())) ){clair=false;}
                               }catch(NoSuchElementException exc) {}   
                              }
                            }
                             if(clair){this.perso.entitesVuesAR.add(lent);}
                          } 
                      } catch (NoSuchElementException exc) {}    
                   }
                }   
            }
          }
       // The player is always appended last, so the list is never empty after this call.
       this.perso.entitesVuesAR.add(this.perso);
    }
  
      
      
      
      public void undeads(){
        if(!livingDeads.isEmpty()){
           for(int i=0;i<livingDeads.size();i++){try{
               Entite objet =(Entite)this.livingDeads.get(i);
               // Revival happens only on the exact round that night began. The dead get back to
               // full hit points and their shout flag is cleared.
               if((nuit)&&(precedentTourNuit==tour)){objet.setMort(this,false,0,0); objet.setCurrentHitPts(objet.getMaxHitPts()); objet.aCrie=false; }
               // During the day, the undead are killed again whenever the player is at a terrain
               // level of 0 or below.
               if((!nuit)&&(this.perso.indexTerrainZ<=0)){objet.setMort(this,true,0,0); objet.setCurrentHitPts(0);}
               } catch (NoSuchElementException exc) { }     
           }        
        }
        // The message uses the same condition as revival, so it appears exactly once per
        // nightfall.
        if((nuit)&&(precedentTourNuit==tour)){message("Le retour des morts vivants...",false,"green");message("Return of the living dead...",true,"green");}

      }
    
    
      
      
      
      public void testSiPersoDansMurOuVide(){
       boolean dieMur = false;
       boolean dieVide = false;
       String nomMurAmalgameStr=""; String nomMurAmalgameStrE="";
      if(!(this.grille[this.perso.getCooX()][this.perso.getCooY()].isEmpty())){
         for(int i=0;i<this.grille[this.perso.getCooX()][this.perso.getCooY()].size();i++){try{
            Entite objet =(Entite)this.grille[this.perso.getCooX()][this.perso.getCooY()].get(i);
            // Only a fixed, closed, unbroken obstacle kills, and only when the player cannot pass
            // through walls. If several match, the last one names the wall.
            if(  (objet.isObstacleId()&&!(objet.getAmovible())  && !(objet.getOuvert())&&!(objet.getCasse())) && !(this.perso.getPasseMuraille()) ){dieMur=true; nomMurAmalgameStr=objet.getNom(); nomMurAmalgameStrE=objet.getNomE();}
            if(objet.isClassId(11)){dieVide=true;}
           } catch (NoSuchElementException exc) { } 
         }
         } 
           
        if((dieMur)){
           this.message("Vous fusionnez avec "+nomMurAmalgameStr+". Une mort amusante.",false,"red");
           this.message("You amalgamates with "+nomMurAmalgameStrE+". Very nice death.",true,"red");
           // Line of sight is switched off on a wall death.
           this.losOn=false;
           this.perso.setMort(this,true,0,0);
           if(this.jeuPan.leJeu.sonsBol!=false){ThreadSon player = new ThreadSon("./sons/death.wav",0);player.start(); }
        }    
         
             
        
        // Falling into a class 11 cell kills only a player who is not flying. A wall death and a
        // fall can both trigger in the same call.
        if((dieVide)&&(!(this.perso.getVolant()))){
            this.message("YOU FALL !!! .....and die",true,"red");        
            this.message("Vous tombez !!! .....et vous ecrasez",false,"red"); 
            if(this.jeuPan.leJeu.sonsBol!=false){ThreadSon playerFall = new ThreadSon("./sons/fall_down_level.wav",0);playerFall.start();}
            perso.setMort(this,true,0,0); 
            }       
        
      } 
      
  
      
      
      public ArrayList chercheEntiteALLXY(int x,int y){
         ArrayList listeTrouvesStr = new ArrayList();
         if(!grille[x][y].isEmpty()){
            for(int i=0;i<this.grille[x][y].size();i++){
                 try{Entite objet =(Entite)this.grille[x][y].get(i); 
                 // Classes 11, 10, 12 and 150 are left out of the results.
                 if(!(objet.isClassId(11))&&!(objet.isClassId(10))&&(!objet.isClassId(12))&&!(objet.isClassId(150))){
                    listeTrouvesStr.add(objet);
                 }
                } catch (NoSuchElementException exc) { }     
            }
        }
        return listeTrouvesStr;
      }
         
      
     
      public ArrayList chercheEntites(int superClasse,int classe,String model){
         ArrayList listeTrouvesStr = new ArrayList();
         for(int x=0;x<this.tailleGrille;x++){
             for(int y=0;y<this.tailleGrille;y++){
                 if(!(this.grille[x][y].isEmpty())){
                    for(int i=0;i<this.grille[x][y].size();i++){
                         try{Entite objet =(Entite)this.grille[x][y].get(i); 
                         // Filters take priority in order: superClasse, then classe, then model. 0
                         // or null means the filter is unused, and with all three unused nothing
                         // is returned.
                         if(superClasse!=0){
                             if(objet.isSuperClasseId(superClasse)){listeTrouvesStr.add(objet);}
                         }else if(classe!=0){
                             if(objet.isClassId(classe)){listeTrouvesStr.add(objet);}
                         }else if(model !=null){
                              // strModele is a shared field and is overwritten on every match
                              // attempt.
                              strModele = objet.getModele();
                              if((strModele.compareTo(model)==0)){listeTrouvesStr.add(objet);}
                         }
                        } catch (NoSuchElementException exc) { }     
                    }
                }
             }
            }
        return listeTrouvesStr;
      }
     
      
      
      /**
       * The same priority rules as chercheEntites apply, limited to one cell. It stops at the
       * first match.
       */
      public boolean chercheEntiteBool(int superClasse,int classe,String model,int x,int y){
         if(!(this.grille[x][y].isEmpty())){
            for(int i=0;i<this.grille[x][y].size();i++){
                 try{Entite objet =(Entite)this.grille[x][y].get(i); 
                 if(superClasse!=0){
                     if(objet.isSuperClasseId(superClasse)){return true;}
                 }else if(classe!=0){
                     if(objet.isClassId(classe)){return true;}
                 }else if(model !=null){
                      strModele = objet.getModele();
                      if((strModele.compareTo(model)==0)){return true;}
                 }
                } catch (NoSuchElementException exc) { }     
            }
        }
           return false;
      }
      
      
      
      
      public int getTour(){return this.tour;}
      
      public void setTour(int t){this.tour=t;}
      
      public void setNuit(boolean etatnuit){this.nuit=etatnuit;}
      
      public boolean getNuit(){return this.nuit;}
             
      
      public void miseAJourResumeStatsPanel(){
         this.jeuPan.resumestatsPanel.nomTxt.setText(perso.getNom());
    
	 this.jeuPan.resumestatsPanel.forceInt.setText(new Integer(this.perso.getForce()).toString()); 
	 this.jeuPan.resumestatsPanel.dexteriteInt.setText(new Integer(this.perso.getDexterite()).toString());
	 this.jeuPan.resumestatsPanel.constitutionInt.setText(new Integer(this.perso.getConstitution()).toString());
	 this.jeuPan.resumestatsPanel.intelligenceInt.setText(new Integer(this.perso.getIntelligence()).toString());
			
	 this.jeuPan.resumestatsPanel.atkInt.setText(new Integer(this.perso.getBaseAtk()).toString());
	 this.jeuPan.resumestatsPanel.atkModifieeInt.setText(new Integer(this.perso.getAtkModifiee()).toString());
	 this.jeuPan.resumestatsPanel.defInt.setText(new Integer(this.perso.getBaseDef()).toString());
	 this.jeuPan.resumestatsPanel.defModifieeInt.setText(new Integer(this.perso.getDefModifiee()).toString());
	
	 this.jeuPan.resumestatsPanel.vieMaxInt.setText(new Integer(this.perso.getMaxHitPts()).toString());
	 this.jeuPan.resumestatsPanel.vieActuelleInt.setText(new Integer(this.perso.getCurrentHitPts()).toString());
		
	 this.jeuPan.resumestatsPanel.rapiditeInt.setText(new Integer(this.perso.getRapidite()).toString());
	 this.jeuPan.resumestatsPanel.paradeInt.setText(new Integer(this.perso.getParade()).toString());

	 this.jeuPan.resumestatsPanel.encInt.setText(new Integer(this.perso.getEncombrement()).toString());
	 this.jeuPan.resumestatsPanel.encMax.setText(new Integer(this.perso.getEncCapacity()).toString());
    
		
	 this.jeuPan.resumestatsPanel.niveauTxt.setText(new Integer(this.perso.getNiveau()).toString());
	 this.jeuPan.resumestatsPanel.xpTxt.setText(new Integer(this.perso.getXp()).toString());
    
		
	 this.jeuPan.resumestatsPanel.rndIntLbl.setText(new Integer(this.tour).toString());       
	 
         this.jeuPan.resumestatsPanel.xGLOBALLbl.setText(new Integer(this.perso.indexTerrainX).toString());  
	 this.jeuPan.resumestatsPanel.yGLOBALLbl.setText(new Integer(this.perso.indexTerrainY).toString());
	 this.jeuPan.resumestatsPanel.zGLOBALLbl.setText(new Integer(this.perso.indexTerrainZ).toString());
	 this.jeuPan.resumestatsPanel.xLbl.setText(new Integer(this.perso.getCooX()).toString());  
	 this.jeuPan.resumestatsPanel.yLbl.setText(new Integer(this.perso.getCooY()).toString());
         
         this.jeuPan.resumestatsPanel.faimInt.setText(new Integer(this.perso.getFaim()).toString());
         
         this.jeuPan.resumestatsPanel.perceptionLvl.setText(new Integer(this.perso.getPerceptionLvl()).toString());
         this.jeuPan.resumestatsPanel.discretionLvl.setText(new Integer(this.perso.getDiscretionLvl()).toString());
         this.jeuPan.resumestatsPanel.meleeLvl.setText(new Integer(this.perso.getMeleeLvl()).toString());
         this.jeuPan.resumestatsPanel.distanceLvl.setText(new Integer(this.perso.getDistanceLvl()).toString());
         this.jeuPan.resumestatsPanel.magieLvl.setText(new Integer(this.perso.getMagieLvl()).toString());
         this.jeuPan.resumestatsPanel.crocheterLvl.setText(new Integer(this.perso.getCrocheterLvl()).toString());
         this.jeuPan.resumestatsPanel.piegesLvl.setText(new Integer(this.perso.getPiegesLvl()).toString());
         this.jeuPan.resumestatsPanel.identificationLvl.setText(new Integer(this.perso.getIdentificationLvl()).toString());
         this.jeuPan.resumestatsPanel.baratinLvl.setText(new Integer(this.perso.getBaratinLvl()).toString());
         
         this.jeuPan.resumestatsPanel.perceptionTot.setText(new Integer(this.perso.getPerception()).toString());
         this.jeuPan.resumestatsPanel.discretionTot.setText(new Integer(this.perso.getDiscretion()).toString());
         this.jeuPan.resumestatsPanel.meleeTot.setText(new Integer(this.perso.getMelee()).toString());
         this.jeuPan.resumestatsPanel.distanceTot.setText(new Integer(this.perso.getDistance()).toString());
         this.jeuPan.resumestatsPanel.magieTot.setText(new Integer(this.perso.getMagie()).toString());
         this.jeuPan.resumestatsPanel.crocheterTot.setText(new Integer(this.perso.getCrocheter()).toString());
         this.jeuPan.resumestatsPanel.piegesTot.setText(new Integer(this.perso.getPieges()).toString());
         this.jeuPan.resumestatsPanel.identificationTot.setText(new Integer(this.perso.getIdentification()).toString());
         this.jeuPan.resumestatsPanel.baratinTot.setText(new Integer(this.perso.getBaratin()).toString());
         
         this.jeuPan.resumestatsPanel.ppInt.setText(new Integer(this.perso.currentPower).toString());
         
         this.jeuPan.resumestatsPanel.pmTxt.setText(new Boolean(this.perso.getPermadeath()).toString());
         
         this.jeuPan.resumestatsPanel.orTxt.setText(new Integer(perso.getOr()).toString());
         
         // jeuPan.lang set to true selects English labels.
         if((this.nuit)&&(jeuPan.lang)){ this.jeuPan.resumestatsPanel.dayLbl.setText("Night");}
         if((!this.nuit)&&(jeuPan.lang)){ this.jeuPan.resumestatsPanel.dayLbl.setText("Day");}
         if((this.nuit)&&(!jeuPan.lang)){ this.jeuPan.resumestatsPanel.dayLbl.setText("Nuit");}
         if((!this.nuit)&&(!jeuPan.lang)){ this.jeuPan.resumestatsPanel.dayLbl.setText("Jour");}
        
      }  
      
      
      
    
      transient String directionSonStr=""; transient boolean unSonAceTour=false; transient int loudestSound=-100; transient String sonText=""; 
      public void sonDistant(Entite source,float volBase,int vx,int vy,String son, String txtSon, String txtSonE){// fait du bruit à la position vx,vy
       // In stealth mode the source's discretion times a roll, divided by 50, is taken off the
       // base volume before distance is applied.
       if(source!=null){if(source.getStealthmode()){ int discRoll=(source.getDiscretion()*Resolution.roll()/50);volBase= volBase-discRoll;}}
           float vol=volBase; 
           int px=this.perso.getCooX();
           int py=this.perso.getCooY();       
           int distance = calculDistanceDeuxPoints(px,py,vx,vy);
           // Integer division means each full 3 cells of distance costs 1 volume. For example, 10
           // cells costs 3.
           vol=vol-(distance/3);
           vol = vol -this.etouffeSon(vx,vy,this.perso.getCooX(),this.perso.getCooY()); 
           System.out.println("SON DISTANT "+txtSon+" volume: "+vol);
          //////////////////////////////////////////////////////////////////    
           if((this.jeuPan.leJeu.sonsBol !=false)&&(vol>-20)   )    { ThreadSon playerSon = new ThreadSon(son,vol);playerSon.start(); }     
           else{ 
           if(vol>-20){
           if((this.perso.getCooY()-vy)>0){ 
               if((this.perso.getCooX()-vx)>0){ this.directionSonStr = "North-West";  if(!this.jeuPan.lang){directionSonStr = "Nord-Ouest";} }else if((this.perso.getCooX()-vx)<0){ this.directionSonStr = "North-East"; if(!this.jeuPan.lang){directionSonStr = "Nord-Est";} }else{ this.directionSonStr = "North"; if(!this.jeuPan.lang){directionSonStr = "Nord";}
               }
           }else if((this.perso.getCooY()-vy)<0){  if((this.perso.getCooX()-vx)>0){ this.directionSonStr = "South-West"; if(!this.jeuPan.lang){directionSonStr = "Sud-Ouest";} }else if((this.perso.getCooX()-vx)<0){ this.directionSonStr = "South-East"; if(!this.jeuPan.lang){directionSonStr = "Sud-Est";} }else{ this.directionSonStr = "South";  if(!this.jeuPan.lang){directionSonStr = "Sud";}
           }
           }else{ if((this.perso.getCooX()-vx)>0){ this.directionSonStr = "West";  if(!this.jeuPan.lang){directionSonStr = "Ouest";} }else if((this.perso.getCooX()-vx)<0){ this.directionSonStr = "East"; if(!this.jeuPan.lang){directionSonStr = "Est";} }
           }    
           // Only the loudest sound of the round is kept in sonText. A sound at the player's own
           // cell, with distance 0, never sets it.
           if(distance>0){this.unSonAceTour=true; if((int)vol>=this.loudestSound){this.loudestSound=(int)vol;
               if(this.jeuPan.lang){
                this.sonText=" Round: "+this.tour+"  Sound : "+txtSonE+" ( "+this.directionSonStr+"  "+(distance*1.5)+" yards"+"  volume "+vol+" )";}  
               else{
               this.sonText=" Tour: "+this.tour+"  Son : "+txtSon+" ( "+this.directionSonStr+"  "+(distance*1.5)+" metres"+"  volume "+vol+" )";
               }
           } 
           }
        }
           }
       // Class 150 sources get the volume from before distance and muffling, not the one heard by
       // the player.
       if((source!=null)&&(source.isClassId(150))){source.setVolumeBruitFait((int)volBase);}
       // Propagation to creatures uses the same -20 threshold as the player, applied to the base
       // volume, so a sound the player cannot hear may still alert creatures.
       if((volBase>-20)&&(this.noiseTracking)){ this.propagationSon( source, volBase, vx, vy); }
    }
          
     //2emmeMetode de son distant avec listeDesPointsSonsconnus
     transient int sonDistantGrid[][] = new int[tailleGrille][tailleGrille];

     public void propagationSon( Entite source, float vol, int origineX,int origineY){
     // A null source is replaced by a blank Entite so the contains checks below have a non-null
     // argument.
     if (source==null){source=new Entite();}
     Point origPt = new Point(origineX,origineY);
     // -666 marks a cell the sound never reaches. Every later pass skips cells that still hold it,
     // so the grid must be fully reset before each propagation.
     for ( int x=0;x<tailleGrille;x++){for ( int y=0;y<tailleGrille;y++){this.sonDistantGrid[x][y]=-666;}}
     // Louder-than-zero sounds are capped at 0, so the radius below is at most 9 and the grid
     // values start no higher than 0.
     if (vol>0){vol=0;}

     // le rayon de propagation diminue avec le volume
     int rayonMaxi =(int)(9+vol);
     if (rayonMaxi<2){rayonMaxi=2;}
     ArrayList entsAR = new ArrayList();
     for ( int x=origineX-rayonMaxi;x<=origineX+rayonMaxi;x++){
     for ( int y=origineY-rayonMaxi;y<=origineY+rayonMaxi;y++){
          // Only cells strictly between 9 and 90 on both axes get a volume. That keeps the radius
          // loop, which can run past the grid edges, from indexing outside the 100x100 arrays.
          if(  (x<90)&&(x>9)&&(y<90)&&(y>9) &&Bresenham.inRange(new Point(origineX,origineY),new Point(x,y),rayonMaxi)){this.sonDistantGrid[x][y]=(int)(vol);}
     }
     }

     Point obPt =new Point(0,0);
     for (int x=0;x<tailleGrille;x++){for (int y=0;y<tailleGrille;y++){
     // Muffling is computed from the origin to each reached cell, so walls between them lower the
     // volume that a creature in that cell hears.
     if( this.sonDistantGrid[x][y]!=-666 ){ this.sonDistantGrid[x][y] -= this.etouffeSon( origineX, origineY, x, y);          
     if(this.testGRIDSBol){this.testSonGrid[x][y]=this.sonDistantGrid[x][y];}
     if( this.sonDistantGrid[x][y]>-20 && !this.grille[x][y].isEmpty()){
            for(int i=0;i<this.grille[x][y].size();i++){try{
                  if( this.grille[x][y].get(i) instanceof Creature ){
                  Creature crea = (Creature)this.grille[x][y].get(i);
                  obPt.setLocation(crea.getCooX(),crea.getCooY()); 
           
                  // A creature reacts only if the noise point is not already known to it, it is
                  // alive and not at the origin, and either it cannot see the origin or the source
                  // is something it guards, befriends or owns. On top of that, perception times a
                  // roll plus eleven times the local volume must exceed 25. Example: volume -2
                  // gives -22, so perception times the roll must exceed 47.
                  if( crea.isCreatureId()&&!obPt.equals(origPt)&&((!crea.testSiPointDansPointsVusParCreature(new Point(origineX,origineY)))||(crea.getEntitesAGarderAR().contains(source))||(crea.getAmisAR().contains(source))||(crea.getPossessionsAR().contains(source)))&& (!crea.getMort())     &&  (!crea.testSiPointDansPointsBruyantsConnusParCreature(new Point(origineX,origineY))) && ( ((crea.getPerception())*Resolution.roll())   +   ((this.sonDistantGrid[x][y])*((int)11))  ) > 25  ){
                      // Recording the point stops this creature from reacting again to later
                      // sounds from the same spot.
                      crea.getListeDesPointsBruyantsConnus().add(new Point(origineX,origineY)); 
                      crea.getEntiteEntenduPOINT().setLocation(origineX,origineY); 
                      crea.setExclamationBruit(true);
                      if( this.perso.entitesVuesAR.contains(crea) && crea.getPeutParler()){this.message(crea.getNomE()+" say: What is this noise ?",true,"blue");this.message(crea.getNom()+" dit: J'ai entendu quelque chose !",false,"blue");}
                  }}
            } catch (NoSuchElementException exc) { } 
            }
     }}}
     }}

     public int etouffeSon(int cx,int cy,int recepX,int recepY){
        int ob =0;   
        int struct=0;
        // The line runs from the receiver to the source, and each cell on it is checked for
        // closed, unbroken, opaque obstacles of class 140 or 101.
        Point[]tab = bresen.bresenham_line(new Point(recepX,recepY),new Point(cx,cy));
             for(int i=0;i<tab.length;i++){
                Point stPt = tab[i];
                for(int j=0;j<this.grille[(int)stPt.getX()][(int)stPt.getY()].size();j++){try{
                      Entite ent =(Entite)this.grille[(int)stPt.getX()][(int)stPt.getY()].get(j); 
                      if( ( ent.isClassId(140) || ent.isClassId(101) )&&!(ent.getCasse()||ent.getOuvert()||ent.getTransparent())){ob=ob+1;struct=struct+ent.getStructureMat();} 
                 } catch (NoSuchElementException exc) { }
             }
          }
     // Only the summed structure counts. For example, two closed blocking obstacles with structure
     // 100 each give 200/150 = 1. The obstacle count ob is tallied but not returned.
     return (struct/150);
     }
       
       
      
}

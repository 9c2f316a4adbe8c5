/*
 * Builds one random dungeon room directly into the grid of a Monde. The constructor lays floor
 * over a rectangle and rings it with walls. It turns some wall cells into doors and calls the
 * catalog to scatter traps, items and creatures, then may add stairs, water or a trader. Side wall
 * cells are kept per side as "x&y" strings, with corners left out, so door draws pick only side
 * cells; each door placed is stored as a Point for the corridor stage. Before a Couloir is started
 * from a door, chercheObstacle scans a strip outward for class-12 entities; a door whose corridor
 * cannot go ahead is turned back into wall using tileMurStr.
 */
package valroNo;

import java.awt.Point;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public class RoomAlea{
    
     /**
      * Scratch reference that every scan loop reuses to hold the cell entry it is currently
      * testing, so it holds no lasting state between calls.
      */
     private Entite objet = new Entite();
     private Entite objet2 = new Entite();
     /**
      * Base wall tile chosen in the constructor, kept so that failed doors can be turned back into
      * matching wall at the end of the corridor stage.
      */
     String tileMurStr ="";
     /**
      * Kept for the stair counts and handed to each Couloir, so corridors are built with the same
      * generator as the room.
      */
     GenAleaDonjon generateur;
     /**
      * Index 0..6 into the seven room-type names, paired with typeRoomStr below.
      */
     int typeRoomInt = 0;
     String typeRoomStr = "";
                
     
     /**
      * All the work happens here, in a fixed order: floor, walls, doors, catalog content, stairs,
      * more content, water, trader, then corridors. coorX/coorY is the top-left wall corner and
      * etendueX/etendueY the interior size. For example, (10,10) with 4 by 3 gives walls on x
      * 10..15 and y 10..14, with the interior at x 11..14 and y 11..13. porteCouloirInt values
      * 1..4 say a corridor ends at (xCouloir, yCouloir); any other value skips that handling.
      */
     public RoomAlea(GenAleaDonjon generateur, Catalog cat, int porteCouloirInt, int xCouloir, int yCouloir, Monde monde, String modelWall, int coorX, int coorY, int etendueX, int etendueY){
        
               this.generateur = generateur;
               ArrayList typeRoomStrAR = new ArrayList();
               typeRoomStrAR.add("laboratoire");
               typeRoomStrAR.add("prison");
               typeRoomStrAR.add("crypte");
               typeRoomStrAR.add("salle d arme");
               typeRoomStrAR.add("cuisine");
               typeRoomStrAR.add("repaire");
               typeRoomStrAR.add("salle anonyme");
               // Math.random()*7 lies in [0,7), so the cast gives 0..6, one index for each of the
               // seven names.
               typeRoomInt = (int)(Math.random()*7);
               typeRoomStr = (String)typeRoomStrAR.get(typeRoomInt);
               System.out.println("TYPE SALLE: "+typeRoomInt+" : "+typeRoomStr);
               // The array reference is shared with monde, so every add and remove below changes
               // the world's own cells.
               ArrayList grille[][] = monde.grille;
               // Math.random()*4+1 lies in [1,5), giving a wall style 1..4 that later also picks
               // the matching door images.
               int indexTileMur = (int)(Math.abs(Math.random()*4)+1);
               String tileWall = ("./images/walls/randomizer/type"+new Integer(indexTileMur).toString()+"base.gif");
               tileMurStr = tileWall;
               // The floor image index is 1..10, drawn the same way.
               String tileSol= ("./images/surfaces/f"+new Integer((int)Math.abs((Math.random()*10))+1).toString()+".gif");
               
               //Variable des murs
             
               
               ArrayList coordMurs1 = new ArrayList();
               ArrayList coordMurs2 = new ArrayList();
               ArrayList coordMurs3 = new ArrayList();
               ArrayList coordMurs4 = new ArrayList();
               ArrayList coordPortes = new ArrayList();
               
          
               // cfX and coY walk the rectangle while coorX/coorY stay fixed as the reference
               // corner for the wall and door stages.
               int cfX = coorX;//Copie des coordonees de depart
               int cfY = coorY;
               int coY = coorY;
               
               // A single Surface object is created, and the same instance is added to every floor
               // cell.
               Surface sol =  new Surface(true, tileSol, 2, true);
              //Tapissage du sol
              for(int x = 0; x<=(etendueX+1); x++){
                  // La somme des extremes des murs et des cases vides
                  coY = cfY;
                  // Each axis covers etendue+2 cells, so the floor also runs under the wall ring.
                  // In the 4 by 3 example this is x 10..15 and y 10..14.
                  for(int y = 0; y<=(etendueY+1); y++){
                      // Cells off the grid are skipped here and in every later placement loop, so
                      // a room near the edge is simply cut short.
                      if(Nettoyeur.notOutOfBounds(cfX,coY)){
                          Nettoyeur.destructeurMurs(cfX,coY, grille);
                        // The floor goes onto the cell after Nettoyeur.destructeurMurs has
                        // processed it, and the walls are laid on top later.
                        grille[cfX][coY].add(sol);
                      }
                      coY++;
                  }
                  cfX++;
              }
              
              //Contour du sol
          
              
              String murDecoTile = "";
              // rdeco is drawn 1..100 for each top-wall cell. Above 20 gives plain wall (80%),
              // 16..20 sword, 11..15 col, 6..10 font, and 1..5 arm (5% each).
              int rdeco = 0;
              int cX = coorX;//Copie des coordonees de depart
              int cY = coorY;
             
              // The top edge runs from coorX to coorX+etendueX. Its far corner is laid later by
              // the right-edge loop.
              for(int x = 0; x<=etendueX; x++){
                  if(Nettoyeur.notOutOfBounds(cX,cY)){
                      Nettoyeur.destructeurMurs(cX,cY, grille);
                      rdeco = (int)Math.abs((Math.random()*100))+1;
                      if(rdeco>20){
                        murDecoTile = tileWall;
                      }
                      else if(rdeco>15 && rdeco<=20){
                        murDecoTile = "./images/walls/randomizer/type"+indexTileMur+"sword.gif";
                      }
                      else if(rdeco>10 && rdeco<=15){
                        murDecoTile = "./images/walls/randomizer/type"+indexTileMur+"col.gif";
                      }
                      else if(rdeco>5 && rdeco<=10){
                        murDecoTile = "./images/walls/randomizer/type"+indexTileMur+"font.gif";
                      }
                      else{
                        murDecoTile = "./images/walls/randomizer/type"+indexTileMur+"arm.gif";
                      }
                      // Only the top edge uses the decorated tile; the other three edges always
                      // use plain tileWall.
                      grille[cX][cY].add(new Wall(false, modelWall, "Un mur", "A wall", "Obstacle", true, murDecoTile, "./images/walls/rocks.gif"));
                      // The cX==coorX test drops the left corner. The other test never matches
                      // here, since cX stops at coorX+etendueX, so coordMurs1 ends up with
                      // etendueX cells, x 11..14 in the example.
                      if(cX!=coorX && cX!=(coorX+etendueX+1)){ //exclusion des sommets
                          String c = new Integer(cX).toString()+"&"+new Integer(cY).toString();
                          coordMurs1.add(c);
                      }
                  }
                  cX++;
              }
              // The left edge starts back at the corner and goes down. It ends with cY at
              // coorY+etendueY+1, which is the row the bottom loop then uses.
              cX = coorX;
              cY = coorY;
              for(int y = 0; y<=etendueY; y++){
                      if(Nettoyeur.notOutOfBounds(cX,cY)){
                          Nettoyeur.destructeurMurs(cX,cY, grille);
                            grille[cX][cY].add(new Wall(false, modelWall, "Un mur", "A wall", "Obstacle", true, tileWall, "./images/walls/rocks.gif"));
                            if(cY!=(coorY+etendueY+1) && cY!=coorY){ //exclusion des sommets
                              String c = new Integer(cX).toString()+"&"+new Integer(cY).toString();
                              // coordMurs4 holds the left side without its corners: y 11..13 in
                              // the example.
                              coordMurs4.add(c);
                            }
                      }
                      cY++;
              }
              // The bottom edge runs along row coorY+etendueY+1 and leaves cX at coorX+etendueX+1,
              // the column of the right edge.
              for(int x = 0; x<=etendueX; x++){
                      if(Nettoyeur.notOutOfBounds(cX,cY)){
                          Nettoyeur.destructeurMurs(cX,cY, grille);
                            grille[cX][cY].add(new Wall(false, modelWall, "Un mur", "A wall", "Obstacle", true, tileWall, "./images/walls/rocks.gif"));
                            if(cX!=(coorX+etendueX+1) && cX!=coorX){ //exclusion des sommets
                              String c = new Integer(cX).toString()+"&"+new Integer(cY).toString();
                              // coordMurs3 holds the bottom side, x 11..14 in the example. The
                              // bottom-left corner is walled but not listed.
                              coordMurs3.add(c);
                            }
                      }
                      cX++;
              }
              // The right edge climbs from the bottom corner up to coorY, so it takes etendueY+2
              // steps and also lays the top-right corner.
              for(int y = 0; y<=(etendueY+1); y++){
                      if(Nettoyeur.notOutOfBounds(cX,cY)){
                          Nettoyeur.destructeurMurs(cX,cY, grille);
                        grille[cX][cY].add(new Wall(false, modelWall, "Un mur", "A wall", "Obstacle", true, tileWall, "./images/walls/rocks.gif"));
                        if(cY!=(coorY) && cY!=(coorY+etendueY+1)){ //exclusion des sommets
                              String c = new Integer(cX).toString()+"&"+new Integer(cY).toString();
                              // coordMurs2 holds the right side minus both corners, y 13 down to
                              // 11 in the example.
                              coordMurs2.add(c);
                        }
                    }
                    cY--;
                  }
                  
           
          //Placement des portes
          
          if(coordMurs1.size()==0)System.out.println("ALARM 1");
          // These checks only print. A side list is empty when etendueX or etendueY is 0 or its
          // cells are off the grid, and door draws on that side then place nothing.
          if(coordMurs2.size()==0)System.out.println("ALARM 2");
          if(coordMurs3.size()==0)System.out.println("ALARM 3");
          if(coordMurs4.size()==0)System.out.println("ALARM 4");
          
          
          // 1..6 door attempts are made. Some may place nothing, so fewer doors can result.
          int nbrePortes = (int)Math.abs((Math.random()*6))+1;
          // locMur is a random index into the chosen side list. surMur is 1 for the top, 2 for the
          // right, 3 for the bottom and 4 for the left wall list.
          int locMur; //determination de la position d'insertion porte
          int surMur;
          
            
          //Prise en compte des portes de couloirs
          
            if(porteCouloirInt==1||porteCouloirInt==2||porteCouloirInt==3||porteCouloirInt==4){
                      // Obstacles and class-140 entities are removed from the corridor cell; after
                      // each removal i is stepped back, as the next entry has shifted into it.
                      for(int i = 0; i<grille[xCouloir][yCouloir].size();i++){
                            try{
                              objet = (Entite)grille[xCouloir][yCouloir].get(i);
                              if (objet.isObstacleId() || objet.isClassId(140)){grille[xCouloir][yCouloir].remove(objet); i--;}
                            }catch (java.util.NoSuchElementException exc){}//fin trycatch
                      }

                      // (int)(Math.random()*100) gives 0..99, so values above 50 mean the corridor
                      // end gets a door about 49% of the time. It is placed only if that cell is
                      // inside the grid.
                      if((int)Math.abs((Math.random()*100))>50)if(Nettoyeur.notOutOfBounds(xCouloir, yCouloir)==true ){
                          boolean unlocked = false;
                          // Roll 1..100: above 65 gives about a 35% chance the door is unlocked, and
                          // above 25 gives about a 75% chance it is visible.
                          if(((int)Math.abs((Math.random()*100))+1)>65) unlocked = true;
                          boolean visible = false;
                          if((int)Math.abs((Math.random()*100))+1>25) visible = true;
                          // rDiff(monde) supplies the door's random value, and the door images use
                          // the same style index as the room's walls.
                          grille[xCouloir][yCouloir].add(new Gate("Une porte", "A door", unlocked, rDiff(monde), false, false , "standarddoor", visible,
                                        "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"closed.gif","./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"open.gif",
                                        tileWall,  "./sons/door_open.wav", "./sons/door_close.wav"));
                      }
            }
                  //Generation et remplissage des portes
                      for(int x = 0; x<nbrePortes;x++){
                          // Draws 1..4 to pick a side. If that side's list is empty, this attempt
                          // places nothing.
                          surMur = (int)(Math.abs((Math.random()*4))+1); //Determination de la direction de la porte generee
                          if(surMur==1&& coordMurs1.size()>0){  //selon la direction, selection de la liste des coordonnees et de la position du mur
                            locMur = (int)(Math.abs((Math.random()*coordMurs1.size())));
                            // Coordinates come back from the "x&y" string built when the wall was
                            // laid.
                            String[] tab = ((String)coordMurs1.get(locMur)).split("&");
                           for (int i = 0; i<grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].size();i++){
                            try{
                              objet = (Entite)grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].get(i);
                              // Every obstacle entry in the chosen cell is removed and replaced by
                              // a Gate. A cell drawn twice gets another door only if it still
                              // holds an obstacle entry.
                              if (objet.isObstacleId() && Nettoyeur.notOutOfBounds(Integer.valueOf(tab[0]).intValue(),Integer.valueOf(tab[1]).intValue())){
                                    grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].remove(objet);
                                                boolean unlocked = false;
                                                if(((int)Math.abs((Math.random()*100))+1)>65) unlocked = true;
                                                boolean visible = false;
                                                if((int)Math.abs((Math.random()*100))+1>25) visible = true;
                                                grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].add(new Gate("Une porte", "A door", unlocked, 
                                                        rDiff(monde), false, false , "standarddoor", 
                                        visible, "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"closed.gif",
                                                "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"open.gif",
                                                       tileWall, "./sons/door_open.wav", "./sons/door_close.wav"));//le mur est remplace par une porte
                                        // Recorded once for each replacement. This list is the
                                        // only input to the corridor stage, so a wall cell never
                                        // recorded here never gets a corridor.
                                        coordPortes.add(new Point(Integer.valueOf(tab[0]).intValue(),Integer.valueOf(tab[1]).intValue()));
                                         }
                              }catch (java.util.NoSuchElementException exc){}
                           }
                          }
                           // The same door replacement, applied to the right-wall list.
                           if(surMur==2&& coordMurs2.size()>0){
                            locMur = (int)(Math.abs((Math.random()*coordMurs2.size())));
                            String[] tab = ((String)coordMurs2.get(locMur)).split("&");
                           for (int i = 0; i<grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].size();i++){
                            try{
                              objet = (Entite)grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].get(i);
                              if (objet.isObstacleId() && Nettoyeur.notOutOfBounds(Integer.valueOf(tab[0]).intValue(),Integer.valueOf(tab[1]).intValue())){
                                    grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].remove(objet);
                                                boolean unlocked = false;
                                                if(((int)Math.abs((Math.random()*100))+1)>65) unlocked = true;
                                                boolean visible = false;
                                                if((int)Math.abs((Math.random()*100))+1>25) visible = true;
                                                grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].add(new Gate("Une porte", "A door", unlocked, 
                                                        rDiff(monde), false, false , "standarddoor", 
                                            visible, "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"closed.gif", 
                                                    "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"open.gif",
                                                        tileWall,   "./sons/door_open.wav", "./sons/door_close.wav"));//le mur est remplace par une porte
                                        coordPortes.add(new Point(Integer.valueOf(tab[0]).intValue(),Integer.valueOf(tab[1]).intValue()));
                                         }
                              }catch (java.util.NoSuchElementException exc){}
                           }    
                          }
                           // The same door replacement, applied to the bottom-wall list.
                           if(surMur==3 && coordMurs3.size()>0){
                            locMur = (int)(Math.abs((Math.random()*coordMurs3.size())));
                            String[] tab = ((String)coordMurs3.get(locMur)).split("&");
                           for (int i = 0; i<grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].size();i++){
                            try{
                              objet = (Entite)grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].get(i);
                              if (objet.isObstacleId() && Nettoyeur.notOutOfBounds(Integer.valueOf(tab[0]).intValue(),Integer.valueOf(tab[1]).intValue())){
                                    grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].remove(objet);
                                                boolean unlocked = false;
                                                if(((int)Math.abs((Math.random()*100))+1)>65) unlocked = true;
                                                boolean visible = false;
                                                if((int)Math.abs((Math.random()*100))+1>25) visible = true;
                                                grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].add(new Gate("Une porte", 
                                                        "A door", unlocked, rDiff(monde), false, false , "standarddoor", 
                                            visible, "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"closed.gif", 
                                                    "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"open.gif",
                                                        tileWall,  "./sons/door_open.wav", "./sons/door_close.wav"));//le mur est remplace par une porte
                                        coordPortes.add(new Point(Integer.valueOf(tab[0]).intValue(),Integer.valueOf(tab[1]).intValue()));
                                         }
                              }catch (java.util.NoSuchElementException exc){}
                           }    
                          }
                          // The same door replacement, applied to the left-wall list.
                          if(surMur==4 && coordMurs4.size()>0){
                            locMur = (int)(Math.abs((Math.random()*coordMurs4.size())));
                            String[] tab = ((String)coordMurs4.get(locMur)).split("&");
                           for (int i = 0; i<grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].size();i++){
                            try{
                              objet = (Entite)grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].get(i);
                              if (objet.isObstacleId() && Nettoyeur.notOutOfBounds(Integer.valueOf(tab[0]).intValue(),Integer.valueOf(tab[1]).intValue())){
                                    grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].remove(objet);
                                                boolean unlocked = false;
                                                // 1+abs(random*100) cast to int is again 1..100, so
                                                // the 35% unlocked and 75% visible odds match the
                                                // other sides.
                                                if((int)(1+Math.abs(Math.random()*100))>65) unlocked = true;
                                                boolean visible = false;
                                                if((int)(1+Math.abs(Math.random()*100))>25) visible = true;
                                                grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].add(new Gate("Une porte", "A door"
                                             , unlocked, rDiff(monde), false, false , "standarddoor", visible,
                                               "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"closed.gif", 
                                               "./images/doors/randomizer/type"+ new Integer(indexTileMur).toString()+"open.gif",
                                                       tileWall,  "./sons/door_open.wav", "./sons/door_close.wav"));//le mur est remplace par une porte
                                        coordPortes.add(new Point(Integer.valueOf(tab[0]).intValue(),Integer.valueOf(tab[1]).intValue()));
                                         }
                              }catch (java.util.NoSuchElementException exc){}
                           }    
                          }
                      }
                   
          //Determination de la grille des coordonnees son vide et affectation d'objets
          
          //Placement du piege ou des escaliers 
          
            cat.genePiege(grille, 65, 3, coorX,coorY,etendueX,etendueY);
            
          //Generateur d'escalier
   
            if((int)(Math.abs((Math.random()*100)+1))>60){ 
                // Reached on a roll of 1..100 above 60 (40%). xp and yp fall in 1..etendueX and
                // 1..etendueY, so coorX+xp and coorY+yp is always an interior cell, never wall.
                int xp = (int)(Math.abs((Math.random()*etendueX))+1);
                int yp = (int)(Math.abs((Math.random()*etendueY))+1);
		
		 cfX = (coorX+1);
                 cfY = (coorY+1);
                 coY = (coorY+1);
                 
                 // Stairs are skipped if the drawn cell already holds an entity of class id 90 or
                 // 30. Otherwise a 1..100 roll picks down stairs when even and up stairs when odd.
                 if(chercheEntiteBool(0, 90, null, coorX+xp, coorY+yp, grille)==false)
                    if(chercheEntiteBool(0, 30, null, coorX+xp, coorY+yp, grille)==false)
                          if(((int)(Math.random()*100)+1)%2==0){
				  // A NullPointerException from the generator leaves the count at 0, so the stair
				  // is then placed as if none existed.
				  int nbrEscDwn=0;
				  try{
					  nbrEscDwn = generateur.getNbrStairDown(monde);
				  } catch (NullPointerException n){}
				  
				  // Down stairs are added only while the generator reports none for this monde.
				  if(nbrEscDwn==0 && Nettoyeur.notOutOfBounds(coorX+xp,coorY+yp)==true){
					  Nettoyeur.destructeurMurs(coorX+xp,coorY+yp,grille);
					  grille[coorX+xp][coorY+yp].add(new Escalier(false, "standardstairDOWN", "Un escalier vers le bas", "Down Stair", "Escalier", true, "./images/escaliers/escalierdown.gif"));
				  }
                          }
                          else{
				  
				  int nbrEscUp=0;
				  try{
					  nbrEscUp = generateur.getNbrStairUp(monde);
				  } catch (NullPointerException n){}
				  
				  // Up stairs follow the same rule as down stairs: one is added only while the
				  // generator reports none.
				  if(nbrEscUp==0 && Nettoyeur.notOutOfBounds(coorX+xp,coorY+yp)==true){ 
					  Nettoyeur.destructeurMurs(coorX+xp,coorY+yp,grille);
					  grille[coorX+xp][coorY+yp].add(new Escalier(false, "standardstairUP", "Un escalier vers le haut", "Up stair", "Escalier", true, "./images/escaliers/escalierup.gif"));
				  }
                          }
       //fin d'un generateur d'escalier  		  
           
           
          }
          
            //Placement d'un container
        
            cat.geneContenant(grille, 75, 3, coorX,coorY,etendueX,etendueY);    
            // Each catalog call receives the grid and the room rectangle; the two numbers differ
            // per kind of content.
            cat.geneEcritMagique(grille, 90, 2, coorX,coorY,etendueX,etendueY);
            cat.geneArme(grille, 80, 3, coorX,coorY,etendueX,etendueY);
            cat.geneArmure(grille, 95, 3, coorX, coorY,etendueX,etendueY);
            cat.geneOutil(grille,75, 3, coorX,coorY,etendueX,etendueY);
            cat.geneComestible(grille,60, 3, coorX,coorY,etendueX,etendueY);
            cat.geneObstacles(grille,60, 3, coorX, coorY, etendueX, etendueY);
            cat.geneCreature(false, grille, 50,4, coorX,coorY,etendueX,etendueY);
            
            // (random*100)+1 lies in [1,101), so above 80 happens about 21% of the time. One Water
            // instance then covers exactly the etendueX by etendueY interior.
            if(((Math.random()*100)+1)>80){
                Water eau = new Water("water", "eau", "water", "Water", true, "./images/surfaces/water1.gif","./images/surfaces/water1.gif");
                cfX = (coorX+1);
                 cfY = (coorY+1);
                 coY = coorY;
                 for(int x = 0; x<=etendueX-1; x++){
                      // La somme des extremes des murs et des cases vides
                      coY = cfY;
                      for(int y = 0; y<=etendueY-1; y++){
                          if(Nettoyeur.notOutOfBounds(cfX,coY)) grille[cfX][coY].add(eau);
                          coY++;
                      }
                  cfX++;
              }  
            }
            // Called for every room, whether or not water was added above.
            Nettoyeur.nettoyageEAU(cat, monde); 
   
            // Above 98 in [1,101) is about 3%. The trader goes on the first interior cell and is
            // told its position through setCooX/setCooY.
            if(((Math.random()*100)+1)>98){
                Human_Category   marchand = new Human_Category(monde,false,"marchand", "Un marchand", "A trader", false, "Creature", true,  "./images/creatures/humans/trader.gif", "./images/creatures/corpse.gif", "./sons/deathscream.wav");
		marchand.setCooX(coorX+1);marchand.setCooY(coorY+1);
                  grille[coorX+1][coorY+1].add(marchand);
 
            }
            
           //Declenchement des couloirs
              boolean couloirPossible = true;
              // Each recorded door either starts a Couloir or is turned back into wall. The wall
              // is matched by comparing the door point with the room's edge rows and columns.
              if(coordPortes.size()>0 ){
                for(int x = 0; x<coordPortes.size();x++){
                  couloirPossible = true;
                  Point insertPt = (Point)(coordPortes.get(x));
                  int insertX=(int)insertPt.getX();
                  int insertY=(int)insertPt.getY();
                  // The corridor length is 3..10 cells.
                  int range = (int)(Math.random()*8)+3;
                  
                //Detection du mur ciblé et du respect de la distances
                  if(insertX == (coorX+etendueX+1)){ 
                      // The right wall needs more than range cells between the door and
                      // tailleGrille-11. For example, with tailleGrille 100, insertX 85 and range
                      // 5 the distance is 4, so the door is walled up.
                      int distanceAuBord = ((monde.tailleGrille-11)-insertX);
                      if(distanceAuBord>range){
                          if(chercheObstacle(insertX,insertY,2,range,3,grille)==false){
                              new Couloir(generateur, cat,monde,tileWall,indexTileMur,tileSol,insertPt,2,range);
                          }
                          else{
                          couloirPossible = false;
                          }
                      }
                      else{
                          couloirPossible = false;
                      }
                  }
                  else if(insertY == (coorY+etendueY+1)){
                     // The bottom wall uses the same margin test, measured along y.
                     int distanceAuBord = ((monde.tailleGrille-11)-insertY);
                      if(distanceAuBord>range){
                        if(chercheObstacle(insertX,insertY,3,3,range,grille)==false){
                            new Couloir(generateur, cat,  monde,tileWall,indexTileMur,tileSol,insertPt,3,range);
                        }
                        else{
                            couloirPossible = false;
                        }
                      }
                      else{
                      couloirPossible = false;
                      }
                  }
                  else if(insertY == coorY && insertX!=coorX){
                     // The top wall needs insertY-11 to exceed range, so the corridor ends at
                     // least 12 rows from row 0.
                     int distanceAuBord = (insertY-11);
                      if(distanceAuBord>range){
                        if(chercheObstacle(insertX,insertY,1,3,range,grille)==false){
                          new Couloir(generateur, cat, monde,tileWall,indexTileMur,tileSol,insertPt,1,range);
                        }
                        else{
                            couloirPossible = false;
                        }
                      }
                      else{
                      couloirPossible = false;
                      }
                  }
                  else if(insertX == coorX && insertY!=coorY){
                     // The left wall needs insertX-11 to exceed range, which keeps the scanned
                     // strip clear of column 0.
                     int distanceAuBord = (insertX-11);
                      if(distanceAuBord>range){
                        if(chercheObstacle(insertX,insertY,4,range,3,grille)==false){
                            new Couloir(generateur, cat,monde,tileWall,indexTileMur,tileSol,insertPt,4,range);
                        }
                        else{
                            couloirPossible = false;
                        }
                      }
                      else{
                      couloirPossible = false;
                      }
                  }
                  // tileMurStr restores the room's base wall look on a door whose corridor could
                  // not be built.
                  if(couloirPossible==false) Nettoyeur.destructeurPorteCreateurMur(insertX,insertY,grille,tileMurStr);
                }  
              }
        }

        /**
         * Scans a strip three cells wide running range cells out from the door (ox,oy), away from
         * the room, and returns true if any cell holds a class-12 entity. For direction 2 with ox
         * 20, oy 10 and rangeX 5, it checks x 21..25 and y 9..11. Directions 1 and 3 use rangeX 3
         * for the width, and 2 and 4 use rangeY 3. It does no bounds checks, relying on the
         * caller's margin test.
         */
        public boolean chercheObstacle(int ox, int oy, int direction, int rangeX, int rangeY,ArrayList grille[][]){
           boolean p =false;
           if(direction==1) for(int x=ox-rangeX+2;x<ox+rangeX-1;x++) for(int y=oy-rangeY;y<oy;y++) for(int i = 0; i<grille[x][y].size();i++){
                             try{
                                objet = (Entite)grille[x][y].get(i);
                                 if(objet.isClassId(12))p=true;
                             }catch (java.util.NoSuchElementException exc){
                             }//fin trycatch
           }
           // Direction 2 scans to the right: x from ox+1 to ox+rangeX, and y from oy-rangeY+2 to
           // oy+rangeY-2.
           if(direction ==2) for(int x=ox+1;x<ox+rangeX+1;x++) for(int y=oy-rangeY+2;y<oy+rangeY-1;y++) for(int i = 0; i<grille[x][y].size();i++){
                             try{
                                objet = (Entite)grille[x][y].get(i);
                                if(objet.isClassId(12))p=true;
                            }catch (java.util.NoSuchElementException exc){
                             }//fin trycatch
           }
           // Direction 3 scans downward: x from ox-1 to ox+rangeX-2, and y from oy+1 to oy+rangeY.
           if(direction==3)for(int x = ox-1;x<ox+rangeX-1;x++)for(int y=oy+1;y<oy+rangeY+1;y++) for(int i = 0; i<grille[x][y].size();i++){
                             try{
                                objet = (Entite)grille[x][y].get(i);
                                if(objet.isClassId(12))p=true;
                            }catch (java.util.NoSuchElementException exc){
                             }//fin trycatch
           }
           // Direction 4 scans to the left: x from ox-rangeX to ox-1, and y from oy-rangeY+2 to
           // oy+rangeY-2.
           if(direction==4) for(int x = ox-rangeX;x<ox;x++) for(int y=oy-rangeY+2;y<oy+rangeY-1;y++) for(int i = 0; i<grille[x][y].size();i++){
                             try{
                                objet = (Entite)grille[x][y].get(i);
                                if(objet.isClassId(12))p=true;
                            }catch (java.util.NoSuchElementException exc){
                             }//fin trycatch
           }
        // The scan does not stop early, so p is true if any cell in the strip had a match.
        return p;
         }
       
         /**
          * Tests one cell using a single criterion: superClasse if it is non-zero, otherwise
          * classe if non-zero, otherwise the model name. It returns true at the first matching
          * entry. It returns false for an empty cell, for no match, or when all three are
          * 0/0/null.
          */
         public boolean chercheEntiteBool(int superClasse, int classe, String model, int x, int y,ArrayList grille[][] ){

            String strModele="";
           
          if(grille[x][y].isEmpty()==true){
          }
          else{
                for(int i = 0; i<grille[x][y].size();i++){
                         try{
                              objet = (Entite)grille[x][y].get(i);
                                    if(superClasse!=0){if(objet.isSuperClasseId(superClasse)==true){return true;} }
                                    else if(classe!=0){if(objet.isClassId(classe)==true){return true;} }
                                    else if(model!=null){
                                              strModele = objet.getModele();
                                              // compareTo returning 0 means an exact,
                                              // case-sensitive name match.
                                              if(strModele.compareTo(model)==0){return true;}}
                       }catch (java.util.NoSuchElementException exc){}//fin trycatch
                }
                        
          }
        return false;
         }
         
          /**
           * Gives 1 up to about monde.ipp()*20. For example, ipp() of 3 yields 1..60.
           */
          public int rDiff(Monde monde){return (int)(Math.random()*monde.ipp()*20)+1;  }
          /**
           * Gives 1 up to about ipp()-3. For example, ipp() of 5 yields 1..2, and ipp() of 3 makes
           * the product zero, so the result is always 1.
           */
          public int rBonus(Monde monde){return (int)(Math.random()*(monde.ipp()-3))+1;  }
         
        //Methode de prompt d'information dans la console
        public void alert(String s){
           // Frames the message with banner lines so it stands out among the other console output.
           System.out.println("###################################");
           System.out.println("########### ALERT #################");
           System.out.println(s);
           System.out.println("###################################");
           System.out.println("###################################");
        }
}

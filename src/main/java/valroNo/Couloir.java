/*
 * Carves one straight corridor into monde.grille inside the constructor and, if it ends in a door,
 * tries to attach a random room beyond it. For orient 1 to 4 (north toward smaller y, east, south,
 * west) it clears obstacles from range cells past the start, lays floor with occasional traps,
 * walls both sides, then puts a Gate or a wall on the last cell. A Gate sets boutPt, which starts
 * the room step: it sizes a room, checks grid margins, and builds a RoomAlea only if
 * chercheObstacle finds no class-id-12 entity there. destructeurMurs, chercheObstacle and the trap
 * step all reuse the field objet as scratch.
 */
package valroNo;

import java.awt.Point;
import java.util.ArrayList;

public class Couloir {

//  #################################################################################################
//  #################################################################################################
//  Variables de classe
//  #################################################################################################
//  #################################################################################################

    private Entite objet = new Entite();
    /**
     * Set from the constructor argument; the room step passes that argument itself to RoomAlea
     * rather than reading this field.
     */
    GenAleaDonjon generateur;
    /**
     * The empty list is replaced at the start of the constructor by the catalog's trap list, which
     * each trap roll indexes into.
     */
    ArrayList piegesCatalogue = new ArrayList();


//  #################################################################################################
//  #################################################################################################
//  Constructeur
//  #################################################################################################
//  #################################################################################################

    public Couloir (GenAleaDonjon generateur, Catalog cat, Monde monde, String tileWall, int indexTileMur, String tileSol, Point cooDepart, int orient, int range) {

        piegesCatalogue = cat.creationPiegesCatalogue();

        // One Wall instance is added to every side-wall cell and to the end cell when no door is
        // chosen, so all those cells share the same object.
        Wall wl = new Wall (false, "standardwall", "Un mur", "A wall", "Obstacle", true, tileWall, "./images/walls/rocks.gif");
        this.generateur = generateur;

        // The start cell itself is never floored; the corridor begins one step away from it in the
        // chosen direction.
        int cooX = (int) cooDepart.getX();
        int cooY = (int) cooDepart.getY();
        int cX=0;
        int cY=0;
        // Stays at (0,0) unless a Gate is placed; the room step at the end tests for that.
        Point boutPt = new Point (0,0);
        ArrayList mursPOINTSList1Nord = new ArrayList();
        ArrayList mursPOINTSList2Nord = new ArrayList();
        ArrayList mursPOINTSList1Sud = new ArrayList();
        ArrayList mursPOINTSList2Sud = new ArrayList();
        ArrayList mursPOINTSList1Est = new ArrayList();
        ArrayList mursPOINTSList2Est = new ArrayList();
        ArrayList mursPOINTSList1Ouest = new ArrayList();
        ArrayList mursPOINTSList2Ouest = new ArrayList();


        // Holds the random index into piegesCatalogue for the trap currently being placed.
        int j=0;

        // A single Surface is added to every floor cell of this corridor.
        Surface sol = new Surface (true, tileSol, 2, true);


//        #################################################################
//        #################################################################
//        Nord
//        #################################################################
//        #################################################################

//        AXE DES Y
        if (orient==1) {
            // North walks toward smaller y: with cooY=40 and range=5 the floor cells are y=39 down
            // to 35, and the end cell cooY-range is 35, the last floor cell.
            cY = cooY-1;
            for (int y=0;y<range;y++) {
                // A cell outside 10..89 is skipped but cY still advances, so a corridor that runs
                // past the margin is cut short rather than shifted.
                if (notOutOfBounds (cooX, cY)) {
                    // Obstacles are removed before the floor goes in so the corridor cell is
                    // passable.
                    destructeurMurs (cooX, cY, monde.grille);
                    monde.grille [cooX][cY].add (sol);
//                  GENERATION PIEG
                    if ((int) (Math.abs(Math.random()*100)+1) > 90) {
                        // The index falls in 0..size-1; the catalog must hold at least one entry,
                        // because get(0) on an empty list throws.
                        j = (int) Math.abs(Math.random()*piegesCatalogue.size());
                        objet = (Entite) piegesCatalogue.get (j);
                        // A new Piege is built for each trap from the catalog entry's model,
                        // names, tile and activation sound; the catalog entry itself is not
                        // placed.
                        monde.grille [cooX][cY].add (new Piege (monde, true, 0, 0, true, 0, false, objet.getModele(), objet.getNom(), objet.getNomE(), "Piege", false, objet.getTileStr(), objet.getSonActivation()));
                    }
                }
                cY -=1;
            }
        }

//        MURS DE PROTECTION NORD
        if (orient==1) {
            // The first side wall runs along x-1 over the same y span as the floor, clearing each
            // cell before adding the wall.
            cY=cooY-1;
            for (int y=0; y<range; y++) {
                if (notOutOfBounds (cooX-1, cY)) {
                    destructeurMurs (cooX-1, cY, monde.grille);
                    monde.grille[cooX-1] [cY].add(wl);
                    if (y>0 && y<range-1) {
                        mursPOINTSList1Nord.add (new Point (cooX-1, cY));
                    }
                }
                cY -=1;
            }
        }
        // The second side wall mirrors the first on x+1.
        if (orient==1) {
            cY=cooY-1;
            for (int y=0; y<range; y++) {
                if (notOutOfBounds (cooX+1, cY)) {
                    destructeurMurs (cooX+1, cY, monde.grille);
                    monde.grille[cooX+1] [cY].add(wl);
                    if (y>0 && y<range-1) {
                        mursPOINTSList2Nord.add (new Point (cooX+1, cY));
                    }
                }
                cY -=1;
            }
        }

//        MUR ARRIERE OU GENRE DE PORTE
        if (orient==1) {
            // The cast gives 0..99, so values 31..99 (69 of 100) choose a door and the rest leave
            // a plain wall on the end cell.
            if ((int) Math.abs(Math.random()*100)>30) {
                // The end cell is the last floor cell, so the Gate or wall is stacked on top of
                // the floor added there earlier; with range 0 it is the start cell.
                if (notOutOfBounds (cooX, cooY-range)) {
                    boolean unlocked = false;
                    // Values 66..100 out of 1..100 make the door unlocked about 35% of the time.
                    if ((int) Math.abs(Math.random()*100)+1>65) {
                        unlocked = true;
                    }
                    boolean visible = false;
                    // Rolls 26..100 pass, so the door is visible about 75% of the time.
                    if ((int) Math.abs(Math.random()*100)+1 > 25) {
                        visible = true;
                    }
                    // The image paths embed indexTileMur, so indexTileMur=2 yields type2closed.gif
                    // and type2open.gif under the randomizer folder.
                    monde.grille [cooX][cooY-range].add (
                    new Gate ("Une porte", "A door", unlocked, rDiff(monde), false,
                    false, "standarddoor", visible, "./images/doors/randomizer/type"+new Integer(indexTileMur).toString()+"closed.gif",
                    "./images/doors/randomizer/type"+new Integer(indexTileMur).toString()+"open.gif", tileWall,
                    "./sons/door_open.wav", "./sons/door_close.wav"));
                    // Recording the gate cell is what later enables the room step; the wall branch
                    // below leaves boutPt at (0,0).
                    boutPt = new Point (cooX, cooY-range);
                }
            } else {
//                MUR
                if (notOutOfBounds (cooX, cooY-range)) monde.grille [cooX][cooY-range].add (wl);
            }
        }




//        #################################################################
//        #################################################################
//        Est
//        #################################################################
//        #################################################################

//        AXE DES X
        if (orient==2) {
            // East walks toward larger x starting at cooX+1, with the same trap roll and the same
            // end cell at distance range.
            cX=cooX+1;
            for (int x=0;x<range;x++) {
                if (notOutOfBounds (cX, cooY)) {
                    destructeurMurs (cX, cooY, monde.grille);
                    monde.grille [cX][cooY].add (sol);
//                  GENERATION PIEG
                    if ((int) (Math.abs(Math.random()*100)+1) > 90) {
                        j = (int) Math.abs(Math.random()*piegesCatalogue.size());
                        objet = (Entite) piegesCatalogue.get (j);
                        monde.grille [cX][cooY].add (new Piege (monde, true, 0, 0, true, 0, false, objet.getModele(), objet.getNom(), objet.getNomE(), "Piege", false, objet.getTileStr(), objet.getSonActivation()));
                    }
                }
                cX +=1;
            }
        }

//        MURS DE PROTECTION EST
        if (orient==2) {
            // The east side walls run along rows cooY-1 and cooY+1 over the same x span as the
            // floor.
            cX=cooX+1;
            for (int x=0; x<range; x++) {
                if (notOutOfBounds (cX, cooY-1)) {
                    destructeurMurs (cX, cooY-1, monde.grille);
                    monde.grille[cX] [cooY-1].add(wl);
                    if (x>0 && x<range-1) {
                        mursPOINTSList1Est.add (new Point (cX, cooY-1));
                    }
                }
                cX +=1;
            }
        }
        if (orient==2) {
            cX=cooX+1;
            for (int x=0; x<range; x++) {
                if (notOutOfBounds (cX, cooY+1)) {
                    destructeurMurs (cX, cooY+1, monde.grille);
                    monde.grille[cX] [cooY+1].add(wl);
                    if (x>0 && x<range-1) {
                        mursPOINTSList2Est.add (new Point (cX, cooY+1));
                    }
                }
                cX +=1;
            }
        }

//        MUR ARRIERE OU GENRE DE PORTE
        if (orient==2) {
            // The door, lock and visibility rolls match the north branch, with the end cell at
            // (cooX+range, cooY).
            if ((int) Math.abs(Math.random()*100)>30) {
                if (notOutOfBounds (cooX+range, cooY)) {
                    boolean unlocked = false;
                    if ((int) Math.abs(Math.random()*100)+1>65) {
                        unlocked = true;
                    }
                    boolean visible = false;
                    if ((int) Math.abs(Math.random()*100)+1 > 25) {
                        visible = true;
                    }
                    monde.grille [cooX+range][cooY].add (
                    new Gate ("Une porte", "A door", unlocked, rDiff(monde), false,
                    false, "standarddoor", visible, "./images/doors/randomizer/type"+new Integer(indexTileMur).toString()+"closed.gif",
                    "./images/doors/randomizer/type"+new Integer(indexTileMur).toString()+"open.gif", tileWall,
                    "./sons/door_open.wav", "./sons/door_close.wav"));
                    boutPt = new Point (cooX+range, cooY);
                }
            } else {
//                MUR
                if (notOutOfBounds (cooX+range, cooY)) monde.grille [cooX+range][cooY].add (wl);
            }
        }




//        #################################################################
//        #################################################################
//        Sud
//        #################################################################
//        #################################################################

//        AXE DES Y
        if (orient==3) {
            // South walks toward larger y from cooY+1; the side walls use columns cooX-1 and
            // cooX+1.
            cY=cooY+1;
            for (int y=0;y<range;y++) {
                if (notOutOfBounds (cooX, cY)) {
                    destructeurMurs (cooX, cY, monde.grille);
                    monde.grille [cooX][cY].add (sol);
//                  GENERATION PIEG
                    if ((int) (Math.abs(Math.random()*100)+1) > 90) {
                        j = (int) Math.abs(Math.random()*piegesCatalogue.size());
                        objet = (Entite) piegesCatalogue.get (j);
                        monde.grille [cooX][cY].add (new Piege (monde, true, 0, 0, true, 0, false, objet.getModele(), objet.getNom(), objet.getNomE(), "Piege", false, objet.getTileStr(), objet.getSonActivation()));
                    }
                }
                cY +=1;
            }
        }

//        MURS DE PROTECTION SUD
        if (orient==3) {
            cY=cooY+1;
            for (int y=0; y<range; y++) {
                if (notOutOfBounds (cooX-1, cY)) {
                    destructeurMurs (cooX-1, cY, monde.grille);
                    monde.grille[cooX-1] [cY].add(wl);
                    if (y>0 && y<range-1) {
                        mursPOINTSList1Sud.add (new Point (cooX-1, cY));
                    }
                }
                cY +=1;
            }
        }
        if (orient==3) {
            cY=cooY+1;
            for (int y=0; y<range; y++) {
                if (notOutOfBounds (cooX+1, cY)) {
                    destructeurMurs (cooX+1, cY, monde.grille);
                    monde.grille[cooX+1] [cY].add(wl);
                    if (y>0 && y<range-1) {
                        mursPOINTSList2Sud.add (new Point (cooX+1, cY));
                    }
                }
                cY +=1;
            }
        }

//        MUR ARRIERE OU GENRE DE PORTE
        if (orient==3) {
            // The odds are the same as north; the gate or wall goes on (cooX, cooY+range).
            if ((int) Math.abs(Math.random()*100)>30) {
                if (notOutOfBounds (cooX, cooY+range)) {
                    boolean unlocked = false;
                    if ((int) Math.abs(Math.random()*100)+1>65) {
                        unlocked = true;
                    }
                    boolean visible = false;
                    if ((int) Math.abs(Math.random()*100)+1 > 25) {
                        visible = true;
                    }
                    monde.grille [cooX][cooY+range].add (
                    new Gate ("Une porte", "A door", unlocked, rDiff(monde), false,
                    false, "standarddoor", visible, "./images/doors/randomizer/type"+new Integer(indexTileMur).toString()+"closed.gif",
                    "./images/doors/randomizer/type"+new Integer(indexTileMur).toString()+"open.gif", tileWall,
                    "./sons/door_open.wav", "./sons/door_close.wav"));
                    boutPt = new Point (cooX, cooY+range);
                }
            } else {
//                MUR
                if (notOutOfBounds (cooX, cooY+range)) monde.grille[cooX][cooY+range].add (wl);
            }
        }

//        #################################################################
//        #################################################################
//        OUEST
//        #################################################################
//        #################################################################

//        AXE DES X VERS LA GAUCHE
        if (orient==4) {
            // West walks toward smaller x from cooX-1; the side walls use rows cooY-1 and cooY+1,
            // and the end cell is (cooX-range, cooY).
            cX=cooX-1;
            for (int x=0;x<range;x++) {
                if (notOutOfBounds (cX, cooY)) {
                    destructeurMurs (cX, cooY, monde.grille);
                    monde.grille [cX][cooY].add (sol);
//                  GENERATION PIEG
                    if ((int) (Math.abs(Math.random()*100)+1) > 90) {
                        j = (int) Math.abs(Math.random()*piegesCatalogue.size());
                        objet = (Entite) piegesCatalogue.get (j);
                        monde.grille [cX][cooY].add (new Piege (monde, true, 0, 0, true, 0, false, objet.getModele(), objet.getNom(), objet.getNomE(), "Piege", false, objet.getTileStr(), objet.getSonActivation()));
                    }
                }
                cX -=1;
            }
        }

//        MURS DE PROTECTION OUEST
        if (orient==4) {
            cX=cooX-1;
            for (int x=0; x<range; x++) {
                if (notOutOfBounds (cX, cooY-1)) {
                    destructeurMurs (cX, cooY-1, monde.grille);
                    monde.grille[cX] [cooY-1].add(wl);
                    if (x>0 && x<range-1) {
                        mursPOINTSList1Ouest.add (new Point (cX, cooY-1));
                    }
                }
                cX -=1;
            }
        }
        if (orient==4) {
            cX=cooX-1;
            for (int x=0; x<range; x++) {
                if (notOutOfBounds (cX, cooY+1)) {
                    destructeurMurs (cX, cooY+1, monde.grille);
                    monde.grille[cX] [cooY+1].add(wl);
                    if (x>0 && x<range-1) {
                        mursPOINTSList2Ouest.add (new Point (cX, cooY+1));
                    }
                }
                cX -=1;
            }
        }

//        MUR ARRIERE OU GENRE DE PORTE
        if (orient==4) {
            if ((int) Math.abs(Math.random()*100)>30) {
                if (notOutOfBounds (cooX-range, cooY)) {
                    boolean unlocked = false;
                    if ((int) Math.abs(Math.random()*100)+1>65) {
                        unlocked = true;
                    }
                    boolean visible = false;
                    if ((int) Math.abs(Math.random()*100)+1 > 25) {
                        visible = true;
                    }
                    monde.grille [cooX-range][cooY].add (
                    new Gate ("Une porte", "A door", unlocked, rDiff(monde), false,
                    false, "standarddoor", visible, "./images/doors/randomizer/type"+new Integer(indexTileMur).toString()+"closed.gif",
                    "./images/doors/randomizer/type"+new Integer(indexTileMur).toString()+"open.gif", tileWall,
                    "./sons/door_open.wav", "./sons/door_close.wav"));
                    boutPt = new Point (cooX-range, cooY);
                }
            } else {
//                MUR
                if (notOutOfBounds (cooX-range, cooY)) monde.grille [cooX-range][cooY].add (wl);
            }
        }





//        lancement d'un générateur de salle au bout du couloir

        if (boutPt.getX()!=0 && boutPt.getY()!=0) {

            // Any placed gate passed notOutOfBounds, so both coordinates are at least 10 and the
            // nonzero test above is true exactly when a gate exists.
            int insertX = (int) boutPt.getX();
            int insertY = (int) boutPt.getY();
            // Margins keep 11 cells from each edge: with tailleGrille=100 and insertY=30, the
            // north margin is 19 and the south margin is 59.
            int distanceAuBordYNord = insertY-11;
            int distanceAuBordYSud = monde.tailleGrille - 11 - insertY;
            int distanceAuBordXEst = monde.tailleGrille - 11 - insertX;
            int distanceAuBordXOuest = insertX-11;


            if (orient==1) {
                // Each room dimension is (int)(random*8)+3, so between 3 and 10 inclusive.
                int rangeX = (int) (Math.random()*8)+3;
                int rangeY = (int) (Math.random()*8)+3;
                int X = insertX - rangeX;
                int Y = insertY - rangeY -1;
                // Example: insertX=50, insertY=30, rangeX=4, rangeY=5 gives X=46, Y=24, and 4<39
                // and 5<19 let the obstacle scan run.
                if (rangeX<distanceAuBordXEst && rangeY<distanceAuBordYNord) {
                    if (!chercheObstacle (insertX, insertY, 1, rangeX, rangeY, monde.grille)) {
                        // The direction handed to RoomAlea is the opposite of the corridor's:
                        // north 1 passes 3, east 2 passes 4, south 3 passes 1, west 4 passes 2.
                        new RoomAlea (generateur, cat, 3, insertX, insertY, monde, "standardwall", X, Y, rangeX, rangeY);
                    }
                }
            }
            if (orient==2) {
                int rangeX = (int) (Math.random()*8)+3;
                int rangeY = (int) (Math.random()*8)+3;
                int X = insertX;
                int Y = insertY - 1;
                // East places the room's X at the gate column and its Y one row above the gate.
                if (rangeX<distanceAuBordXEst && rangeY<distanceAuBordYSud) {
                    if (!chercheObstacle (insertX, insertY, 2, rangeX, rangeY, monde.grille)) {
                        new RoomAlea (generateur, cat, 4, insertX, insertY, monde, "standardwall", X, Y, rangeX, rangeY);
                    }
                }
            }
            if (orient==3) {
                int rangeX = (int) (Math.random()*8)+3;
                int rangeY = (int) (Math.random()*8)+3;
                // South places the room's X one column left of the gate and its Y at the gate row.
                int X = insertX - 1;
                int Y = insertY;
                if (rangeX<distanceAuBordXEst && rangeY<distanceAuBordYSud) {
                    if (!chercheObstacle (insertX, insertY, 3, rangeX, rangeY, monde.grille)) {
                        new RoomAlea (generateur, cat, 1, insertX, insertY, monde, "standardwall", X, Y, rangeX, rangeY);
                    }
                }
            }
            if (orient==4) {
                int rangeX = (int) (Math.random()*8)+3;
                int rangeY = (int) (Math.random()*8)+3;
                // West offsets the room left by rangeX+1 and up by rangeY from the gate.
                int X = insertX - rangeX -1;
                int Y = insertY - rangeY;
                if (rangeX<distanceAuBordXOuest && rangeY<distanceAuBordYSud) {
                    if (!chercheObstacle (insertX, insertY, 4, rangeX, rangeY, monde.grille)) {
                        new RoomAlea (generateur, cat, 2, insertX, insertY, monde, "standardwall", X, Y, rangeX, rangeY);
                    }
                }
            }

        }
    }

//  #################################################################################################
//  #################################################################################################
//  Destructeur de murs
//  #################################################################################################
//  #################################################################################################

    public void destructeurMurs (int x, int y, ArrayList [][] grille) {
        // The bound re-reads size on every pass, so removals shrink it and the loop ends correctly
        // on a list that gets shorter.
        for (int i=0; i<grille [x][y].size(); i++) {
            try {
                // This writes the shared field objet, which the trap step also overwrites.
                objet = (Entite) grille [x][y].get (i);
                if (objet.isObstacleId()) {
                    grille [x][y].remove (objet);
//                  l'element suivant a glisse a l'index courant
                    i--;
                }
            } catch (java.util.NoSuchElementException exc) {}
        }
    }
//  #################################################################################################
//  #################################################################################################
//  Chercheur d'obstacles avant ou pas
//  #################################################################################################
//  #################################################################################################

    public boolean chercheObstacle (int ox, int oy, int direction, int rangeX, int rangeY, ArrayList [][] grille) {
//        direction 1=nord; 2=est; 3=sud; 4=ouest
        boolean p=false;

        // North scans x from ox-rangeX+2 to ox+rangeX-2 and the rangeY rows just above oy: ox=50,
        // oy=30, rangeX=4, rangeY=5 covers x 48..52 and y 25..29.
        if (direction==1) {
            // No bounds check is made here; the caller's margin tests must keep the whole
            // rectangle inside grille, or the array access throws.
            for (int x=ox-rangeX+2; x<ox+rangeX-1; x++) {
                for (int y=oy-rangeY; y<oy; y++) {
                    for (int i=0; i<grille[x][y].size(); i++) {
                        try {
                            objet = (Entite) grille[x][y].get (i);
                            if (objet.isClassId (12)) p=true;
                        } catch (java.util.NoSuchElementException exc) {}
                    }
                }
            }
        }

        if (direction==2) {
            // East scans the rangeX columns right of ox and rows oy-rangeY+2 to oy+rangeY-2.
            for (int x=ox+1; x<ox+rangeX+1; x++) {
                for (int y=oy-rangeY+2; y<oy+rangeY-1; y++) {
                    for (int i=0; i<grille[x][y].size(); i++) {
                        try {
                            objet = (Entite) grille[x][y].get (i);
                            if (objet.isClassId (12)) p=true;
                        } catch (java.util.NoSuchElementException exc) {}
                    }
                }
            }
        }

        if (direction==3) {
            // South scans columns ox-1 to ox+rangeX-2 and the rangeY rows below oy.
            for (int x=ox-1; x<ox+rangeX-1; x++) {
                for (int y=oy+1; y<oy+rangeY+1; y++) {
                    for (int i=0; i<grille[x][y].size(); i++) {
                        try {
                            objet = (Entite) grille[x][y].get (i);
                            if (objet.isClassId (12)) p=true;
                        } catch (java.util.NoSuchElementException exc) {}
                    }
                }
            }
        }

        if (direction==4) {
            // West scans the rangeX columns left of ox with the same row span as east.
            for (int x=ox-rangeX; x<ox; x++) {
                for (int y=oy-rangeY+2; y<oy+rangeY-1; y++) {
                    for (int i=0; i<grille[x][y].size(); i++) {
                        try {
                            objet = (Entite) grille[x][y].get (i);
                            if (objet.isClassId (12)) p=true;
                        } catch (java.util.NoSuchElementException exc) {}
                    }
                }
            }
        }

        // The scan never stops early; the result is true if any scanned cell holds an entity with
        // class id 12, and false for an empty area.
        return p;

    }


//  #################################################################################################
//  #################################################################################################
//  Spécial, ballancer la difficulté
//  #################################################################################################
//  #################################################################################################

    public int rDiff (Monde monde) {
        // The result lies in 1..ipp*20: with monde.ipp() returning 3, random*60 truncates to
        // 0..59, giving 1..60; it is passed to each Gate as its fourth argument.
        return (int) (Math.random()*monde.ipp()*20)+1;
    }


//  #################################################################################################
//  #################################################################################################
//  Spécial, ballancer la puissance
//  #################################################################################################
//  #################################################################################################

    public int rBonus (Monde monde) {
        // With monde.ipp() returning 5 the result is 1 or 2; for values 2 to 4 the product stays
        // in (-1,1), the int cast truncates it to 0, and the result is 1.
        return (int) (Math.random()*(monde.ipp()-3))+1;
    }


//  #################################################################################################
//  #################################################################################################
//  Système d'alerte
//  #################################################################################################
//  #################################################################################################

    public void alert (String s) {
        // Writes the message between fixed banner lines on standard output, so it shows in the
        // console only.
        System.out.println ("###################################");
        System.out.println ("########### ALERT #################");
        System.out.println (s);
        System.out.println ("###################################");
        System.out.println ("###################################");
    }


//  #################################################################################################
//  #################################################################################################
//  Outofbounds
//  #################################################################################################
//  #################################################################################################

    public boolean notOutOfBounds (int x, int y) {
        // Valid cells are 10..89 on both axes, whatever monde.tailleGrille holds; 9 and 90 are
        // rejected.
        boolean rep=true;
        if (x<10) rep=false;
        if (y<10) rep=false;
        if (x>89) rep=false;
        if (y>89) rep=false;

        return rep;
    }


}

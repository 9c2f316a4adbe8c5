package valroNo;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Une territoire est le conteneur représentant l'ensemble des entités et des joueurs présens sur le jeu<br>
 * Elle est suceptible d'évoluer dans le temps et se manipule de facon à ce que ses composantes restent cohérentes<br>
 * @see Entite
 */
public class Monde implements Serializable{


    // la taille de base de la grid
    transient int tailleGrille = 100;


    // Le Stockage des coord et des Id de chaque entité
    ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];

    // Stockage des coord où se trouve les rivieres
    ArrayList coord_RIVIERES = new ArrayList<>();

    /**
     * @param direction (1)Nord (2)Est (3)Sud (4)Ouest
     * Stockage des coord utilisé par les rivieres et routes
     */
    public void stockageCoord_RIVIERES_ROUTES(int direction){ // Stocke dans coord_RIVIERES les points des rivieres (au plus 3) de la premiere case du bord qui en contient
        // Results from the previous call are dropped, so coord_RIVIERES only ever holds points
        // from the latest direction scanned.
        coord_RIVIERES.clear();
        boolean uneRiviere = false;
        int nbrRivieres = 0;

        // Each direction scans one line 10 cells inside the grid border, over indices 10 to 89.
        // With tailleGrille = 100 that is 80 cells. Rows and columns 10 and 89 are the inner
        // edges.
        if(direction == 1) {
            for (int x = 10; x < tailleGrille - 10; x++) {
                // The uneRiviere test only stops the scan at the next cell. The first non-empty
                // cell with a class-110 entity supplies every point, and later cells on the edge
                // are ignored.
                if (!grille[x][10].isEmpty() && uneRiviere == false) {
                    for (int i = 0; i < grille[x][10].size(); i++) {
                        try{
                            Entite riv = (Entite) grille[x][10].get(i);
                            // The cap of 3 counts entities in the chosen cell, so a cell holding
                            // five class-110 entities yields three points.
                            if (riv.isClassId(110) && nbrRivieres < 3) {
                                // The stored point is the entity's own coordinates, not the cell
                                // index, so it can differ from (x, 10).
                                coord_RIVIERES.add(new Point(riv.getCooX(), riv.getCooY()));
                                uneRiviere = true;
                                nbrRivieres += 1;
                            }
                        } catch (NoSuchElementException exc){}
                    }
                }
            }
        }
        // Direction values other than 1 to 4 match no branch and leave coord_RIVIERES empty.
        if(direction == 2) {
            for (int y = 10; y < tailleGrille - 10; y++) {
                // Column 89 is fixed rather than derived from tailleGrille, so it stays 89 even if
                // the grid size changes.
                if (!grille[89][y].isEmpty() && uneRiviere == false) {
                    for (int i = 0; i < grille[89][y].size(); i++) {
                        try{
                            Entite riv = (Entite) grille[89][y].get(i);
                            if (riv.isClassId(110) && nbrRivieres < 3) {
                                coord_RIVIERES.add(new Point(riv.getCooX(), riv.getCooY()));
                                uneRiviere = true;
                                nbrRivieres += 1;
                            }
                        } catch (NoSuchElementException exc){}
                    }
                }
            }
        }
        if(direction == 3) {
            for (int x = 10; x < tailleGrille - 10; x++) {
                if (!grille[x][89].isEmpty() && uneRiviere == false) {
                    for (int i = 0; i < grille[x][89].size(); i++) {
                        try{
                            Entite riv = (Entite) grille[x][89].get(i);
                            if (riv.isClassId(110) && nbrRivieres < 3) {
                                coord_RIVIERES.add(new Point(riv.getCooX(), riv.getCooY()));
                                uneRiviere = true;
                                nbrRivieres += 1;
                            }
                        } catch (NoSuchElementException exc){}
                    }
                }
            }
        }
        if(direction == 4) {
            for (int y = 10; y < tailleGrille - 10; y++) {
                if (!grille[10][y].isEmpty() && uneRiviere == false) {
                    for (int i = 0; i < grille[10][y].size(); i++) {
                        try{
                            Entite riv = (Entite) grille[10][y].get(i);
                            if (riv.isClassId(110) && nbrRivieres < 3) {
                                coord_RIVIERES.add(new Point(riv.getCooX(), riv.getCooY()));
                                uneRiviere = true;
                                nbrRivieres += 1;
                            }
                        } catch (NoSuchElementException exc){}
                    }
                }
            }
        }

    }

}

/*
 * Moves a look cursor around the character one cell per numeric key, with no action at the end.
 * The cursor starts on the character's cell. After each key it is stepped, clamped to a window of
 * x -9..+10 and y -7..+7 around the character, then clamped to 10..89. The result is sent both to
 * the world and to panJeu's far-look display. Enter and Escape both close the cursor: they clear
 * the targeting flag and the pause, print the cancel message, stop the far look and detach.
 */
package valroNo;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurFARLOOK implements KeyListener {

    PanneauJeu panJeu;
    Monde monde;
    double xCible = 0;
    double yCible = 0;
    /**
     * Holds the current cursor cell; each step is taken from here, not from the character.
     */
    Point ciblePt = new Point(0,0);

    public KeyEcouteurFARLOOK(Monde monde, PanneauJeu panJeu) {

        this.monde = monde;
        this.panJeu = panJeu;
        
        ciblePt = new Point(monde.perso.getCooX(), monde.perso.getCooY());
        xCible = ciblePt.getX();
        yCible = ciblePt.getY();
        monde.setCibleurPt(ciblePt);
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {

    }


    public void keyPressed(KeyEvent e) {

        char l = e.getKeyChar();

        double x = ciblePt.getX(); //coor de la cible courante
        double y = ciblePt.getY();

        if (l == '7'){  //  NO

            xCible = x - 1;
            yCible = y - 1;
        }

        if (l == '8'){  //  N

            xCible = x;
            yCible = y - 1;
        }

        if (l == '9'){  //  NE

            xCible = x + 1;
            yCible = y - 1;
        }

        if (l == '4'){  //  O

            xCible = x - 1;
            yCible = y;
        }

        if (l == '5'){  // self

            xCible = x;
            yCible = y;
        }

        if (l == '6'){  //  E

            xCible = x + 1;
            yCible = y;
        }

        if (l == '1'){   //  SO

            xCible = x - 1;
            yCible = y + 1;
        }

        if (l == '2'){  //  S

            xCible = x;
            yCible = y + 1;
        }

        if (l == '3'){    //  SE

            xCible = x + 1;
            yCible = y + 1;
        }


        // For example, with the character at y=40 and the cursor at y=47, key 2 gives 48, which is
        // cut back to 47.
        if ((int)xCible <= monde.perso.getCooX()-9){xCible = monde.perso.getCooX()-9;}

        if ((int)yCible <= monde.perso.getCooY()-7){yCible = monde.perso.getCooY()-7;}

        if ((int)xCible >= monde.perso.getCooX()+10){xCible = monde.perso.getCooX()+10;}

        if ((int)yCible >= monde.perso.getCooY()+7){yCible = monde.perso.getCooY()+7;}


        if ((int)xCible <= 10){xCible = 10;}

        if ((int)yCible <= 10){yCible = 10;}

        if ((int)xCible >= 89){xCible = 89;}

        if ((int)yCible >= 89){yCible = 89;}


        monde.setCibleurPt(new Point((int)xCible,(int)yCible));  //  Déplace le curseur cible

        ciblePt = new Point((int)xCible,(int)yCible);  //  Stocke les coordonnées de la cible


        panJeu.updatePointFarLook(ciblePt);


        // This check comes after the clamp and the display update, so on Enter or Escape the
        // cursor is recomputed and sent once more before the look closes; since neither key is a
        // digit, it does not move.
        if (e.getKeyChar() == KeyEvent.VK_ESCAPE || e.getKeyChar() == KeyEvent.VK_ENTER){  //  Touche ESC ou Entrée

            monde.setCibleurBoolean(false);
            monde.mondePause = false;

            monde.perso.message("***Cancelled***", true, "white");
            monde.perso.message("Annulé", false, "white");


            panJeu.stopFarLook();

            panJeu.removeKeyListener(this);
        }


    }  //  FIN méthode keyPressed

}

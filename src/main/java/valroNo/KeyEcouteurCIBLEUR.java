/*
 * Moves a targeting cursor one cell per numeric key press, starting on the character's cell. When
 * Enter is pressed, it fires the tool's action on the chosen cell. The current cursor cell is kept
 * in ciblePt and sent to the world through setCibleurPt after every key, so the world always shows
 * the same cell this listener holds. Each press first steps from ciblePt, then clamps the result
 * to a window around the character and to the fixed range 10..89. Enter or Escape ends the prompt
 * by clearing the world's pause flag and detaching the listener.
 */
package valroNo;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurCIBLEUR implements KeyListener {

    PanneauJeu panJeu;
    Entite outil;
    Monde monde;
    double xCible = 0;
    double yCible = 0;
    Point ciblePt = new Point(0,0);

    public KeyEcouteurCIBLEUR(Monde monde, Entite outil, PanneauJeu panJeu) {


        this.outil = outil;

        this.monde = monde;
        this.panJeu = panJeu;
        
        // The cursor starts on the character's own cell, and the world receives that point at
        // once.
        xCible = monde.perso.getCooX();
        yCible = monde.perso.getCooY();
        ciblePt = new Point(monde.perso.getCooX(), monde.perso.getCooY());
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

        if (e.getKeyChar() == KeyEvent.VK_ENTER){

            // Enter on the character's own cell does nothing, so the listener stays attached and
            // targeting continues.
            if (x != monde.perso.getCooX() || y != monde.perso.getCooY()) {

                monde.mondePause = false;
                // The listener is detached and the targeting flag cleared before the action runs,
                // so the action happens with this prompt already closed.
                panJeu.removeKeyListener(this);

                monde.setCibleurBoolean(false);


                monde.perso.actionSurCible(outil, new Point((int) x, (int) y));
            }
            
        }

        if (l == '7') {  //  NO
            xCible = x - 1;
            yCible = y - 1;
        }

        if (l == '8') {  //  N
            xCible = x;
            yCible = y - 1;
        }

        if (l == '9') {  //  NE
            xCible = x + 1;
            yCible = y - 1;
        }

        if (l == '4') {  //  O

            xCible = x - 1;
            yCible = y;
        }

        if (l == '5') {  // self
            xCible = x;
            yCible = y;
        }

        if (l == '6') {  //  E

            xCible = x + 1;
            yCible = y;
        }

        if (l == '1') {   //  SO

            xCible = x - 1;
            yCible = y + 1;
        }

        if (l == '2') {   //  S

            xCible = x;
            yCible = y + 1;
        }

        if (l == '3') {    //  SE

            xCible = x + 1;
            yCible = y + 1;
        }


        // Window clamp keeps x in [perso-9, perso+10] and y in [perso-7, perso+7]. For example,
        // with the character at x=50 and the cursor at 41, key '4' gives 40, which is cut back to
        // 41.
        if ((int)xCible <= monde.perso.getCooX()-9){xCible = monde.perso.getCooX()-9;}

        if ((int)yCible <= monde.perso.getCooY()-7){yCible = monde.perso.getCooY()-7;}

        if ((int)xCible >= monde.perso.getCooX()+10){xCible = monde.perso.getCooX()+10;}

        if ((int)yCible >= monde.perso.getCooY()+7){yCible = monde.perso.getCooY()+7;}


        // These bounds are applied after the window clamp, so near the edge they win: a character
        // at x=12 allows x=3, but the cursor stops at 10.
        if ((int)xCible <= 10){xCible = 10;}

        if ((int)yCible <= 10){yCible = 10;}

        if ((int)xCible >= 89){xCible = 89;}

        if ((int)yCible >= 89){yCible = 89;}


        monde.setCibleurPt(new Point((int) xCible,(int) yCible));  //  Déplace le curseur cible

        ciblePt = new Point((int)xCible,(int)yCible);  //  Stocke les coordonnées de la cible



        if (e.getKeyChar() == KeyEvent.VK_ESCAPE){  //  Touche ESC

            monde.setCibleurBoolean(false);
            monde.mondePause = false;

            monde.perso.message("***Cancelled***", true, "white");
            monde.perso.message("Annulé", false, "white");


            panJeu.removeKeyListener(this);
        }


    }


}  //  FIN class KeyEcouteur

/*
 * Shows a "continue?" prompt in both languages as soon as it is built, then waits for an answer.
 * 'y' or 'o' clears the pause flag and detaches the listener with no message. 'n' or Escape does
 * the same after printing a cancel message. type is checked only inside the confirm branch, and
 * any other key keeps the prompt open.
 */
package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurContinue implements KeyListener {

    PanneauJeu panJeu;
    Monde monde;
    Entite cible;
    int type;

    public KeyEcouteurContinue(Entite cible, int type, Monde monde, PanneauJeu panJeu) {

        this.type = type;
        this.cible = cible;
        this.monde = monde;
        this.panJeu = panJeu;

        // Each message is sent twice: the English text with true and the French text with false.
        monde.message("#########  CONTINUE ?(y) (ESC or n: cancel) #########", true, "white");
        monde.message("#########  CONTINUER ?(o) (ESC ou n: annuler) #########", false, "white");

    }

        public void keyReleased(KeyEvent e) {
        }

        public void keyTyped(KeyEvent e) {
        }


        public void keyPressed(KeyEvent e) {




            if (e.getKeyChar() == 'y'  || e.getKeyChar() == 'o'){  //le programme continue
                
                monde.mondePause = false;
                panJeu.removeKeyListener(this);

                if (type==1){
                }

                if (type==2){
                }
                
            }

            if (e.getKeyChar() == 'n' || e.getKeyChar() == KeyEvent.VK_ESCAPE ){

                monde.mondePause = false;


                monde.message("***Cancelled***", true, "white");
                monde.message("Annulé", false, "white");


                panJeu.removeKeyListener(this);
            }

        }
}

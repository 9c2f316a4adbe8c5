/*
 * Asks what to do with a selected container. ',' calls retourContenantJDialog with "getContenant",
 * 'd' calls it with "dropContenant", and Escape cancels with a message in both languages. Each
 * choice clears the pause flag and detaches the listener before acting, and other keys leave the
 * prompt open.
 */
package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurGETDROP implements KeyListener {


    Monde monde;
    PanneauJeu panJeu;

    /**
     * The container given at construction, passed unchanged to whichever branch runs.
     */
    private Entite leContenant;

    public KeyEcouteurGETDROP(Monde monde, Entite selected, PanneauJeu panJeu) {

        this.monde = monde;
        this.panJeu = panJeu;

        leContenant = selected;
    }


    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }


    public void keyPressed(KeyEvent e) {

        char lettre = e.getKeyChar();  //Capte les touche du clavier


        if (lettre == ',' ){

            monde.mondePause = false;
            panJeu.removeKeyListener(this);

            monde.perso.retourContenantJDialog(leContenant, "getContenant");

        }


        if (lettre == 'd' ){

            monde.mondePause = false;
            panJeu.removeKeyListener(this);

            monde.perso.retourContenantJDialog(leContenant, "dropContenant");

        }



        if (e.getKeyChar() == KeyEvent.VK_ESCAPE){  //  Touche ESC


            monde.perso.message("***Cancelled***", true, "white");
            monde.perso.message("Annulé", false, "white");


            monde.mondePause = false;
            panJeu.removeKeyListener(this);
        }



    }   //  FIN méthode keyPressed
}

/*
 * Lets the player pick items either from the floor or from their equipment. ',' opens a selector
 * over the entities on the character's current cell, and '*' opens one over the carried equipment;
 * both are filtered by listFiltres. Escape cancels with a message in both languages. Each answer
 * clears the pause flag and detaches the listener first, and any other key leaves the prompt open.
 */
package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

public class KeyEcouteurChoixSolEquipement implements KeyListener {


    Monde monde;
    ArrayList listFiltres;
    PanneauJeu panJeu;


        public KeyEcouteurChoixSolEquipement(Monde monde, ArrayList listFiltres, PanneauJeu panJeu) {

            this.monde = monde;
            this.listFiltres = listFiltres;
            this.panJeu = panJeu;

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

                // The candidate list is built when the key is pressed, from the character's
                // current coordinates. Unlike the equipment branch, the seventh argument here is
                // true.
                panJeu.demandeSelecteur("#### Choisisser un objet #### (ESC: annuler)", "#### Select an item #### (ESC:cancel)", monde.perso.chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(monde.perso.getCooX(), monde.perso.getCooY()), null, listFiltres, null, true, false);

            }

            if (lettre == '*' ){

                monde.mondePause = false;
                panJeu.removeKeyListener(this);

                panJeu.demandeSelecteur("#### Choisisser un objet #### (ESC: annuler)", "#### Select an item #### (ESC:cancel)", monde.perso.equipementVect, null, listFiltres, null, false, false);

            }



            if (e.getKeyChar() == KeyEvent.VK_ESCAPE){  //  Touche ESC

                monde.perso.message("***Cancelled***", true, "white");
                monde.perso.message("Annulé", false, "white");

                monde.mondePause = false;
                panJeu.removeKeyListener(this);
            }



        }   //  FIN méthode keyPressed
}

/*
 * Resolves a two-way choice. ',' hands over to a direction prompt with no tool, '*' opens an item
 * selector over the character's equipment filtered by listFiltres, and Escape cancels with a
 * message in both languages. Each of these clears the world's pause flag and detaches the listener
 * before anything else. Any other key is ignored and the listener stays attached.
 */
package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

public class KeyEcouteurChoixDirectionEquipement implements KeyListener {


    Monde monde;
    /**
     * Filters passed unchanged to the item selector in the '*' branch.
     */
    ArrayList listFiltres;
    PanneauJeu panJeu;


    public KeyEcouteurChoixDirectionEquipement(Monde monde, ArrayList listFiltres,  PanneauJeu panJeu) {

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

                panJeu.demandeDirection(monde, null);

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

/*
 * Asks the player to confirm an attack on cible. 'y' or 'o' runs a melee exchange toward
 * xDest,yDest, 'n' just closes, and Space swaps the character and the target on the grid instead.
 * Every answer clears the pause flag and detaches the listener. The two acting answers then call
 * testerCompteurRapidite, while 'n' does not. Other keys leave the prompt open.
 */
package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurConfirmAttack implements KeyListener {

    PanneauJeu panJeu;
    Monde monde;
    Personnage perso;
    Entite cible;
    int xDest, yDest;

    public KeyEcouteurConfirmAttack(Personnage perso, Entite cible, int xDest, int yDest, Monde monde, PanneauJeu panJeu) {

        this.perso = perso;
        this.cible = cible;
        this.xDest = xDest;
        this.yDest = yDest;

        this.monde = monde;
        this.panJeu = panJeu;

    }

        public void keyReleased(KeyEvent e) {
        }

        public void keyTyped(KeyEvent e) {
        }


        public void keyPressed(KeyEvent e) {




            if (e.getKeyChar() == 'y'  || e.getKeyChar() == 'o'){

                monde.mondePause = false;
                panJeu.removeKeyListener(this);
                
                monde.combatMelee(perso, cible, xDest , yDest);

                perso.testerCompteurRapidite();
            }
            if (e.getKeyChar() == 'n'){
                
                monde.mondePause = false;
                panJeu.removeKeyListener(this);
            }
            if (e.getKeyChar() == KeyEvent.VK_SPACE){
                //Espace : le perso et la cible échangent leurs places
                int xN = perso.getCooX();
                int yN = perso.getCooY();
                //le perso quitte la case actuelle
                monde.grille[xN][yN].remove(perso);
                monde.grille[cible.getCooX()][cible.getCooY()].remove(cible);
                perso.setCooX(cible.getCooX());
                perso.setCooY(cible.getCooY());
                cible.setCooX(xN);
                cible.setCooY(yN);
                //placer le perso dans sa nouvelle case
                monde.grille[perso.getCooX()][perso.getCooY()].add(perso);
                //placer la cible dans sa nouvelle case
                monde.grille[cible.getCooX()][cible.getCooY()].add(cible);

                monde.mondePause = false;
                panJeu.removeKeyListener(this);

                perso.testerCompteurRapidite();
            }

        }
}

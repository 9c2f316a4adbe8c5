/*
 * Holds a creature's turn until Enter is pressed. The constructor posts a "press Enter" banner in
 * English and French. keyPressed then clears the world pause, detaches the listener and resumes
 * the turn with the list and index it was given.
 */
package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

public class KeyEcouteurPAUSE_CREATURE implements KeyListener {

	PanneauJeu panJeu;
	Monde monde;
	Entite cre;
	ArrayList creaturesActivesAR;
	/**
	 * Position in creaturesActivesAR, handed back unchanged to tour_Creature when play resumes.
	 */
	int indexListeDC = 0;

	public KeyEcouteurPAUSE_CREATURE(Entite cre, PanneauJeu panJeu,
			Monde monde, ArrayList creaturesActivesAR, int indexListeDC) {
		this.cre = cre;
		this.monde = monde;
		this.panJeu = panJeu;
		this.creaturesActivesAR = creaturesActivesAR;
		this.indexListeDC = indexListeDC;
		monde.message("###############################", true,"white");
		monde.message("######################################", false,"white");
		monde.message("######### PRESS ENTER #########", true,"white");
		monde.message("######### APPUYEZ SUR ENTREE #########", false,"white");
		monde.message("###############################", true,"white");
		monde.message("######################################", false,"white");

	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyChar() == '\n') {

			// The pause is cleared and the listener removed before tour_Creature runs, so the
			// resumed turn starts unpaused and a later Enter does not start it again.
			monde.mondePause = false;
			panJeu.removeKeyListener(this);
			cre.tour_Creature(monde, creaturesActivesAR, indexListeDC);
		}

	}

}

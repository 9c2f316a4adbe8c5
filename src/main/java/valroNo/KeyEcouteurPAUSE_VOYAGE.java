/*
 * Waits for the space bar, then clears the world pause, detaches itself so it acts once, and
 * starts the stored journey.
 */
package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurPAUSE_VOYAGE implements KeyListener {

	PanneauJeu panJeu;
	Monde monde;
	boolean horizontal = false;
	int directionH = 0;
	boolean sensV = false;

	public KeyEcouteurPAUSE_VOYAGE(boolean horizontal, int directionH,
			boolean sensV, PanneauJeu panJeu, Monde monde) {
		this.sensV = sensV;
		this.directionH = directionH;
		this.horizontal = horizontal;
		this.monde = monde;
		this.panJeu = panJeu;
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyChar() == ' ') {
			
			monde.mondePause = false;
			panJeu.removeKeyListener(this);
			// The horizontal flag picks the branch: directionH is used only for a horizontal trip
			// and sensV only for a vertical one.
			if(horizontal)
				{
				monde.voyageHorizontal(directionH);
				}
			else{
				monde.voyageVertical(sensV);
			}
		}

	}

}

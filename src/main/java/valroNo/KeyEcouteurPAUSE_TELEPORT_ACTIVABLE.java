/*
 * Waits for the space bar, then clears the world pause, detaches itself so it acts once, and hands
 * the stored string array to monde.teleportation.
 */
package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurPAUSE_TELEPORT_ACTIVABLE implements KeyListener {

	PanneauJeu panJeu;
	Monde monde;
	String[] tstr;

	public KeyEcouteurPAUSE_TELEPORT_ACTIVABLE(String[] tstr,PanneauJeu panJeu, Monde monde) {
		this.tstr = tstr;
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
			monde.teleportation(tstr);
			
		}

	}

}

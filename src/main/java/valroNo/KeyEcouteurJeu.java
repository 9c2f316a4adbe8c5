package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurJeu implements KeyListener {

	PanneauJeu panJeu;

	public KeyEcouteurJeu(PanneauJeu pj){
		panJeu = pj;
	}

	public void keyPressed(KeyEvent e){}
	public void keyReleased(KeyEvent e){}
	public void keyTyped(KeyEvent e){}
}

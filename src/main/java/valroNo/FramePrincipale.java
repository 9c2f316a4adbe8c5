package valroNo;

import javax.swing.JFrame;

public class FramePrincipale extends JFrame {

	public FramePrincipale(CryptRL jeu){
	}
}

package valroNo;

import javax.swing.JLabel;

public class EDPortrait extends JLabel {

	public void updatePortrait(String tile){}
}

package valroNo;

import javax.swing.JLabel;

public class SoundPanel extends JLabel {

	public void setSndTxt(String s){
		setText(s);
	}
}

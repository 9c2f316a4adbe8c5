package valroNo;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * One-line sound report under the message log: the loudest sound heard this round, with its
 * direction, distance and volume.
 */
public class SoundPanel extends JLabel {

	public SoundPanel(){
		// A JLabel is transparent by default, so without this the black background would not be
		// painted.
		setOpaque(true);
		setBackground(Color.black);
		setForeground(Color.green);
	}

	public void setSndTxt(String s){
		setText(s);
	}
}

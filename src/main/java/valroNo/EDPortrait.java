package valroNo;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * One of the eight tile previews of EDMainPanel: shows the image of a tile path, with the path as
 * its tooltip. An empty path shows nothing.
 */
public class EDPortrait extends JLabel {

	public EDPortrait(){
		setHorizontalAlignment(CENTER);
		setBorder(BorderFactory.createLineBorder(Color.gray));
	}

	public void updatePortrait(String tile){
		// Null and "" both clear the icon and the tooltip, so an emptied slot keeps no stale
		// image.
		if (tile == null || tile.compareTo("") == 0) {
			setIcon(null);
			setToolTipText(null);
		} else {
			// ImageIcon reads the path as a file name.
			setIcon(new ImageIcon(tile));
			setToolTipText(tile);
		}
	}
}

package valroNo;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

/**
 * Accessory of the tile choosers: a thumbnail of the file selected in the chooser, scaled down to
 * 90 pixels wide at most. A file that is no image shows nothing.
 */
public class FCImagePreview extends JComponent implements PropertyChangeListener {

	ImageIcon vignette = null;
	File fichier = null;

	public FCImagePreview(JFileChooser fc){
		setPreferredSize(new Dimension(100, 50));
		fc.addPropertyChangeListener(this);
	}

	public void chargeImage(){
		vignette = null;
		if (fichier == null) return;
		ImageIcon icone = new ImageIcon(fichier.getPath());
		// Images wider than 90 pixels are scaled; a height of -1 keeps the proportions, so 180x120
		// becomes 90x60. Narrower images are shown at their own size.
		if (icone.getIconWidth() > 90) icone = new ImageIcon(icone.getImage().getScaledInstance(90, -1, Image.SCALE_DEFAULT));
		vignette = icone;
	}

	public void propertyChange(PropertyChangeEvent e){
		String prop = e.getPropertyName();
		// A new directory clears the selection, so the old thumbnail goes with it.
		if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(prop)) fichier = null;
		else if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(prop)) fichier = (File) e.getNewValue();
		else return;
		chargeImage();
		repaint();
	}

	protected void paintComponent(Graphics g){
		// A file that loads as no image gives an icon with no positive width, and nothing is
		// drawn.
		if (vignette == null || vignette.getIconWidth() <= 0) return;
		// Centred, but never closer than 5 pixels to the left edge.
		int x = Math.max(5, getWidth()/2 - vignette.getIconWidth()/2);
		int y = Math.max(0, getHeight()/2 - vignette.getIconHeight()/2);
		vignette.paintIcon(this, g, x, y);
	}
}

/*
 * Paints a parchment background image stretched to fill the panel's current size on every repaint,
 * then marks the panel non-opaque.
 */
package valroNo;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class ParcheminFond extends JPanel
{
	private ImageIcon fond = new ImageIcon("./images/parcheminlisting.jpg");

	@Override
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Dimension d = getSize();
		g.drawImage(fond.getImage(), 0, 0, d.width, d.height, null);
		setOpaque(false);
	}

	@Override
	public void update(Graphics g)
	{
		setOpaque(false);
		super.paintComponent(g);
	}

}

/*
 * Paints a minimap from mapGrid, a 100 by 100 grid of integer codes that starts all 9 and is read
 * on each repaint. Drawing goes into a 200 by 180 offscreen image that is then copied to the
 * panel. Only cells 10 to 89 on each axis are drawn, each as a 2 by 2 pixel square.
 */
package valroNo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class MapJPanel extends JPanel
{
	/**
	 * Draw window bounds: the minimums are inclusive and the maximums exclusive.
	 */
	private final int XBORD_MIN=10;
	private final int YBORD_MIN=10;
	private final int XBORD_MAX=90;
	private final int YBORD_MAX=90;

	private Graphics buffer;
	private Image image;
	int mapGrid[][]=new int[100][100];
	PanneauJeu jeuPan;

    public MapJPanel(PanneauJeu jeuPan)
	{
		super();
		this.jeuPan=jeuPan;
		remplissageMapGrid();
	}

	public void remplissageMapGrid()
	{
		for(int x=0;x<100;x++)
		{
			for(int y=0;y<100;y++)
			{
				mapGrid[x][y]=9;
			}
		}
	}

	/**
	 * While the game panel's teleportBol is true, this update draws nothing.
	 */
	public void update(Graphics g)
	{
		if (jeuPan.teleportBol==false)
		paintComponent(g);
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if(buffer==null)
		{
			image=createImage(200,180);
			buffer=image.getGraphics();
		}
		buffer.setColor(Color.black);
		buffer.fillRect(0,0,200,180);

//				Les cases
		for(int x=XBORD_MIN;x<XBORD_MAX;x++)
		{
			for(int y=YBORD_MIN;y<YBORD_MAX;y++)
			{
				// Codes 0 to 6 and 9 have colors; any other code, such as 7, is skipped and stays
				// black from the fill.
				if(mapGrid[x][y]==0)
				{
					buffer.setColor(Color.black);
					// Cell (x,y) maps to pixel (2x, 2y-12): cell (10,10) lands at (20,8) and cell
					// (89,89) at (178,166), inside the 200 by 180 image.
					buffer.fillRect((x*2),(y*2)-12,2,2);
				}
				if(mapGrid[x][y]==1)
				{
					buffer.setColor(new Color(189,183,107));
					buffer.fillRect((x*2),(y*2)-12,2,2);
				}
				if(mapGrid[x][y]==2)
				{
					buffer.setColor(new Color(255,255,0));
					buffer.fillRect((x*2),(y*2)-12,2,2);
				}
				if(mapGrid[x][y]==3)
				{
					buffer.setColor(new Color(224,255,255));
					buffer.fillRect((x*2),(y*2)-12,2,2);
				}
				if(mapGrid[x][y]==4)
				{
					buffer.setColor(new Color(100,149,237));
					buffer.fillRect((x*2),(y*2)-12,2,2);
				}
				if(mapGrid[x][y]==5)
				{
					buffer.setColor(Color.green);
					buffer.fillRect((x*2),(y*2)-12,2,2);
				}
				if(mapGrid[x][y]==6)
				{
					buffer.setColor(Color.red);
					buffer.fillRect((x*2),(y*2)-12,2,2);
				}
				if(mapGrid[x][y]==9)
				{
					buffer.setColor(new Color(110,110,110));
					buffer.fillRect((x*2),(y*2)-12,2,2);
				}
			}
		}
		g.drawImage(image,0,0,this);
	}
}

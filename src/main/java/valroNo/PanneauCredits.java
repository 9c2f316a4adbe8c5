/*
 * Shows a fixed list of credit lines in a scrollable list inside a dialog that places itself near
 * the top-left corner and makes itself visible as soon as it is constructed.
 */
package valroNo;

import java.awt.Container;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

class PanneauCredits extends JDialog {

	private JScrollPane scroll;
	private JList creditsJList = new JList();
	private Vector creditsVct = new Vector();
	Font police = new Font("Arial", Font.PLAIN, 12);

	public PanneauCredits()
	{

		Container c = getContentPane();
		// With a null layout the scroll pane is placed only by the setBounds call below; without
		// it the list gets no size and does not appear.
		c.setLayout(null);
		creditsJList.setFont(police);
		scroll = new JScrollPane(creditsJList);
		scroll.setBounds(10,10,300,300);
		c.add(scroll);


		miseAJour("Alex 'Lantern' Morel ");
		miseAJour("e-mail : lantern@mail.example");

		miseAJour(" ");
		miseAJour("Some of the graphics tiles are by Sam K.Holloway");
		miseAJour("and used with his express permission ");
		miseAJour(" ");
		miseAJour("Part of the graphic tiles used in this program");
		miseAJour("is the public domain roguelike tileset RLTiles");
		miseAJour("You can find the original tileset at:");
		miseAJour("http://rltiles.sf.net");
		miseAJour(" ");
		miseAJour("Part of the tree tiles used in this program");
		miseAJour("comes from the Mossgrove\u00b4s Tilesets");
		miseAJour("http://tiles.mossgrove.example/index.html");
		miseAJour(" ");
		miseAJour("Thanks to rec.games.roguelike.development experts");
		miseAJour("for their good advices ;) ");



		setTitle("Credits");
		setLocation(5,5);
		setSize(330,370);
		setVisible(true);


	}

	/**
	 * Appends one line and hands the whole vector to the list again, so each call refreshes the
	 * display; lines appear in call order.
	 */
	public void miseAJour(String r)
	{
		creditsVct.add(r);
		creditsJList.setListData(creditsVct);
	}
}

/*
 * Side panel listing the game's keyboard shortcuts in French or English, built as a scrollable
 * list and an OK button on a black, absolutely positioned panel. It stays linked to the game panel
 * passed in: hovering over the list asks that panel to resize this one, selecting a line hands
 * focus back to it, and OK clears its shortcut-display flags. The list stays empty until raccFr or
 * raccEng is called, and either can be called again to switch language.
 */
package valroNo;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class PanneauRaccourcis  extends JPanel implements ActionListener, ListSelectionListener,MouseListener {

	JScrollPane scroll;
	JList raccourcisJList = new JList();
	/**
	 * Backing lines for the list, shared by raccFr, raccEng and miseAJourRaccourcis; each language
	 * method clears it before refilling.
	 */
	Vector raccourcisVct = new Vector();
	Font police = new Font("Arial", Font.PLAIN, 12);
	JButton okBtn = new JButton("OK");
	/**
	 * Set once by the constructor and dereferenced without null checks by the mouse, button and
	 * selection handlers, so it must not be null.
	 */
	PanneauJeu jeuPan;

	public PanneauRaccourcis(PanneauJeu gamePan)
	{
		jeuPan = gamePan;
		// Null layout, so all bounds below are absolute: the scroll area spans y 5 to 415 and the
		// button starts at 420, leaving a 5-pixel gap; changing one height means moving the other.
		setLayout(null);
		setBackground(Color.black);
		raccourcisJList.setFont(police);
		raccourcisJList.setBackground(Color.black);
		raccourcisJList.setForeground(Color.green);
		scroll = new JScrollPane(raccourcisJList);
		scroll.setBounds(5,5,185,410);
		add(scroll);
		// The selection listener only gives focus back to the game panel; see valueChanged.
		raccourcisJList.addListSelectionListener( this );
		okBtn.setFont(police);
		okBtn.setBounds(50,420,100,20);
		okBtn.addActionListener(this);
		add(okBtn);
		// The mouse listener sits on the list, not on this panel, so enter and exit follow the
		// list's bounds; moving onto the OK button or the scroll bar counts as leaving.
		raccourcisJList.addMouseListener(this);

	}


	/**
	 * Entering asks the game panel to enlarge this panel and leaving asks it to shrink it back,
	 * matching the hover hint at the top of each listing.
	 */
	public void mouseEntered(MouseEvent e)
	{
		jeuPan.resizeRaccourcisPanel(true);
	}

	public void mouseExited(MouseEvent e)
	{
		jeuPan.resizeRaccourcisPanel(false);
	}
	/**
	 * Required by MouseListener; clicks, presses and releases do nothing here.
	 */
	public void mouseClicked(MouseEvent e){}
	public void mousePressed(MouseEvent e){}
	public void mouseReleased(MouseEvent e){}

	/**
	 * Clearing first makes a language toggle replace the listing instead of appending a second
	 * copy; raccEng holds the same entries in the same order, so both methods need editing
	 * together.
	 */
	public void raccFr()
	{


		raccourcisVct.clear();
		miseAJourRaccourcis("************FRANCAIS************");
		miseAJourRaccourcis("PASSEZ LA SOURIS");
		miseAJourRaccourcis("ICI POUR ETENDRE");
		miseAJourRaccourcis("CE PANNEAU");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("LES RACCOURCIS SONT SENSIBLES A LA CASSE");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("Alt l = alterner anglais/français");
		miseAJourRaccourcis(" ");
		// These three lines are drawn as a numeric keypad; the movement grid leaves the centre
		// blank, while the action-direction grid below includes 5.
		miseAJourRaccourcis("789");
		miseAJourRaccourcis("4 6");
		miseAJourRaccourcis("123 = mouvements");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("789");
		miseAJourRaccourcis("456");
		miseAJourRaccourcis("123 = direction d'une action");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("i = inventaire ");
		miseAJourRaccourcis("z = grimoire");
		miseAJourRaccourcis("Z = lancer un sort");
		miseAJourRaccourcis("c = fermer");
		miseAJourRaccourcis("o = ouvrir");
		miseAJourRaccourcis(", ou g = prendre");
		miseAJourRaccourcis("d = deposer");
		miseAJourRaccourcis("D = deposer dans une direction (une case)");
		miseAJourRaccourcis("espace = passer son tour");
		miseAJourRaccourcis("C = parler/commercer");
		miseAJourRaccourcis("W = siffler (utilise le pistage des bruits)");
		miseAJourRaccourcis("w = equiper/enlever arme ou armure");
		miseAJourRaccourcis("a = utiliser");
		miseAJourRaccourcis("A = activer (levier, teleporteur, etc)");
		miseAJourRaccourcis("+ = augmenter parade");
		miseAJourRaccourcis("- = diminuer parade");
		miseAJourRaccourcis("k = coup de pied");
		miseAJourRaccourcis("f = tirer,lancer");
		miseAJourRaccourcis("q = boire");
		miseAJourRaccourcis("e = manger");
		miseAJourRaccourcis("l = fouiller un contenant (coffre, sac, mobilier, etc)");
		miseAJourRaccourcis("L = fouiller un contenant qui est dans l'équipement");
		miseAJourRaccourcis("> = descendre");
		miseAJourRaccourcis("< = monter");
		miseAJourRaccourcis("s = chercher");
		miseAJourRaccourcis("r = lire");
		miseAJourRaccourcis("Alt u = activer/desactiver piege");
		miseAJourRaccourcis("Alt P = permadeath on/off (mort permanente)");
		miseAJourRaccourcis("Alt S = sauvegarder partie");
		miseAJourRaccourcis("Alt L = charger partie");
		miseAJourRaccourcis("? = raccourcis");
		miseAJourRaccourcis("I (shift i)= regarder/obtenir des informations sur quelque chose");
		miseAJourRaccourcis("clic souris sur terrain = regarder au loin");
		miseAJourRaccourcis("F = regarder au loin (avec clavier)");
		miseAJourRaccourcis("h = mode discretion");
		miseAJourRaccourcis("t = alterner affichage des arbres");
		miseAJourRaccourcis("T = changer taille des tuiles (normal ou 32x32)");
		miseAJourRaccourcis("Alt p = bruit des pas on/off");
		miseAJourRaccourcis("Alt v = zoom out");
		miseAJourRaccourcis("Alt b = zoom in");
		miseAJourRaccourcis("Alt n = default zoom");
		miseAJourRaccourcis("v = vomir");
		miseAJourRaccourcis("Alt h = affichage de la barre de santé des pnjs");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("*********TEST*********");
		miseAJourRaccourcis("= = activer/désactiver LOS");
		miseAJourRaccourcis("j = jour");
		miseAJourRaccourcis("n = nuit");
		miseAJourRaccourcis("Alt g = affichage d'informations mémoire & autres");
		miseAJourRaccourcis("Alt T = grille de test");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("*********INFOS*********");
		miseAJourRaccourcis("- Les fleches jaunes sur les créatures désignent leurs orientations.");
		miseAJourRaccourcis("- Un ! à côté d'une créature signifie que son attention est attirée par un bruit");
		miseAJourRaccourcis("- Vous pouvez passer la souris sur la zone de message pour l'étendre.");
	}

	public void raccEng()
	{

		raccourcisVct.clear();
		miseAJourRaccourcis("************ENGLISH************");
		miseAJourRaccourcis("MOUSE OVER HERE");
		miseAJourRaccourcis("TO EXTEND THIS PANEL");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("SHORTCUTS ARE CASE SENSITIVE");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("Alt l = switch english/french");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("789");
		miseAJourRaccourcis("4 6");
		miseAJourRaccourcis("123 = movements");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("789");
		miseAJourRaccourcis("456");
		miseAJourRaccourcis("123 = direction action");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("i = inventory");
		miseAJourRaccourcis("z = spellbook");
		miseAJourRaccourcis("Z = cast a spell");
		miseAJourRaccourcis("c = close");
		miseAJourRaccourcis("o = open");
		miseAJourRaccourcis(", or g = get");
		miseAJourRaccourcis("d = drop");
		miseAJourRaccourcis("D = directional drop");
		miseAJourRaccourcis("espace = pass turn");
		miseAJourRaccourcis("C = talk/trade");
		miseAJourRaccourcis("W = whistle  (uses noises tracking)");
		miseAJourRaccourcis("w = equip/release weapon or put on/take off armor");
		miseAJourRaccourcis("a = apply");
		miseAJourRaccourcis("A = activate (lever, teleporter,etc)");
		miseAJourRaccourcis("+ = increase parry");
		miseAJourRaccourcis("- = decrease parry");
		miseAJourRaccourcis("k = kick");
		miseAJourRaccourcis("f = fire,throw");
		miseAJourRaccourcis("q = quaff");
		miseAJourRaccourcis("e = eat");
		miseAJourRaccourcis("l = loot");
		miseAJourRaccourcis("L = loot an item in equipment");
		miseAJourRaccourcis("> = down");
		miseAJourRaccourcis("< = up");
		miseAJourRaccourcis("s = search");
		miseAJourRaccourcis("r = read");
		miseAJourRaccourcis("Alt u = trap, untrap");
		miseAJourRaccourcis("Alt P = permadeath on/off");
		miseAJourRaccourcis("Alt S = save");
		miseAJourRaccourcis("Alt L = load");
		miseAJourRaccourcis("? = shortcuts");
		miseAJourRaccourcis("I (shift i)= identify / look");
		miseAJourRaccourcis("mouse click on map = far look");
		miseAJourRaccourcis("F = far look (using keyboard)");
		miseAJourRaccourcis("h = stealth mode");
		miseAJourRaccourcis("t = switch trees display");
		miseAJourRaccourcis("T = switch tiles size (normal or 32x32)");
		miseAJourRaccourcis("Alt p = step sounds on/off");
		miseAJourRaccourcis("Alt v = zoom out");
		miseAJourRaccourcis("Alt b = zoom in");
		miseAJourRaccourcis("Alt n = default zoom");
		miseAJourRaccourcis("v = vomit");
		miseAJourRaccourcis("Alt h = display npcs health bar on/off");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("*********TEST*********");
		miseAJourRaccourcis("= = LOS on/off");
		miseAJourRaccourcis("j = day");
		miseAJourRaccourcis("n = night");
		miseAJourRaccourcis("Alt g = display memory infos");
		miseAJourRaccourcis("Alt T = test grid");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("*********INFOS*********");
		miseAJourRaccourcis("- Yellow arrows on creatures show their facing.");
		miseAJourRaccourcis("- A ! next to a creature means that a noise attracts her attention");
		miseAJourRaccourcis("- You can extend the messages area by moving the mouse over it.");
	}

	/**
	 * Only okBtn is registered with this listener, but the source check keeps any other source
	 * from triggering it. Both game-panel flags are cleared before requestFocus and repaint, so
	 * the repaint that follows already sees them false.
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		if (source == okBtn)
		{
			jeuPan.leJeu.pauseEquipAffich = false;
			jeuPan.afficheShortcutsBol = false;
			jeuPan.requestFocus();
			jeuPan.repaint();
		}
	}

	/**
	 * Each call resets the list data from the whole vector, so the list shows every line added so
	 * far, in order; with about seventy calls per language, the list is rebuilt once per line.
	 */
	public void miseAJourRaccourcis(String r)
	{
		raccourcisVct.add(r);
		raccourcisJList.setListData(raccourcisVct);
	}

	/**
	 * Fires on any selection change, so clicking a line returns keyboard focus to the game panel
	 * instead of leaving it on the list.
	 */
	public void valueChanged( ListSelectionEvent e )
	{
		jeuPan.requestFocus();
	}

}

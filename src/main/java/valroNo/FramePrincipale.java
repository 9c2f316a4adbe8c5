package valroNo;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Main window: holds the game panel, and its menu reaches what no key reaches (new game, credits,
 * quit, the sound, ASCII and theme toggles) besides load, save and the shortcut list.
 */
public class FramePrincipale extends JFrame implements ActionListener, MenuListener {

	CryptRL leJeu;
	PanneauJeu jeuPan;

	JMenuBar barreMenu = new JMenuBar();
	JMenu jeuMenu = new JMenu("Game");
	JMenuItem nouveauItem = new JMenuItem("New game");
	JMenuItem chargerItem = new JMenuItem("Load");
	JMenuItem sauverItem = new JMenuItem("Save");
	JMenuItem quitterItem = new JMenuItem("Quit");
	JMenu optionsMenu = new JMenu("Options");
	JCheckBoxMenuItem sonItem = new JCheckBoxMenuItem("Sound");
	JCheckBoxMenuItem asciiItem = new JCheckBoxMenuItem("ASCII display");
	JCheckBoxMenuItem guiItem = new JCheckBoxMenuItem("Parchment theme");
	JMenu aideMenu = new JMenu("Help");
	JMenuItem raccourcisItem = new JMenuItem("Shortcuts");
	JMenuItem creditsItem = new JMenuItem("Credits");

	public FramePrincipale(CryptRL jeu){
		super("CryptRL");
		leJeu = jeu;
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		jeuPan = new PanneauJeu(leJeu);
		// The game panel has a null layout and no size of its own, so this size is what pack gives
		// the frame.
		jeuPan.setPreferredSize(new Dimension(1020, 685));
		setContentPane(jeuPan);

		jeuMenu.add(nouveauItem);
		jeuMenu.add(chargerItem);
		jeuMenu.add(sauverItem);
		jeuMenu.addSeparator();
		jeuMenu.add(quitterItem);
		optionsMenu.add(sonItem);
		optionsMenu.add(asciiItem);
		optionsMenu.add(guiItem);
		// The toggles are read from the game each time the menu opens: main changes sonsBol and
		// asciiBol after this frame is built.
		optionsMenu.addMenuListener(this);
		aideMenu.add(raccourcisItem);
		aideMenu.add(creditsItem);
		barreMenu.add(jeuMenu);
		barreMenu.add(optionsMenu);
		barreMenu.add(aideMenu);
		setJMenuBar(barreMenu);

		// Every item is handled in actionPerformed, so a new item must be added to this list too.
		JMenuItem[] items = {nouveauItem, chargerItem, sauverItem, quitterItem, sonItem, asciiItem, guiItem, raccourcisItem, creditsItem};
		for(int i=0; i<items.length; i++){
			items[i].addActionListener(this);
		}

		pack();
		setResizable(false);
		// This comes after pack, so the frame is centred with its final size.
		setLocationRelativeTo(null);
		// Focus is requested once the window is shown, so keys reach the game from the start.
		addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				jeuPan.requestFocus();
			}
		});
	}

	public void actionPerformed(ActionEvent e){
		Object source = e.getSource();
		if(source == nouveauItem) new CreationPerso(jeuPan);
		if(source == chargerItem) jeuPan.afficheChargement();
		if(source == sauverItem) leJeu.monde.saveGame();
		if(source == quitterItem) System.exit(0);
		// A check box item has already changed its state when the action fires, so isSelected is
		// the new value.
		if(source == sonItem) leJeu.sonsBol = sonItem.isSelected();
		if(source == asciiItem) leJeu.asciiBol = asciiItem.isSelected();
		if(source == guiItem) jeuPan.gui = guiItem.isSelected();
		if(source == raccourcisItem) jeuPan.afficheRaccourcis();
		if(source == creditsItem) new PanneauCredits();
		jeuPan.repaint();
		// Keys must reach the game panel again once the menu is closed; the new game and credits
		// dialogs are windows of their own.
		if(source != nouveauItem && source != creditsItem) jeuPan.requestFocus();
	}

	/**
	 * This runs before the Options menu is drawn, so the check marks show the game's current
	 * values.
	 */
	public void menuSelected(MenuEvent e){
		sonItem.setSelected(leJeu.sonsBol);
		asciiItem.setSelected(leJeu.asciiBol);
		guiItem.setSelected(jeuPan.gui);
	}

	/**
	 * The menu listener needs these methods, but the menu's closing changes nothing.
	 */
	public void menuDeselected(MenuEvent e){}
	public void menuCanceled(MenuEvent e){}
}

/*
 * Lays out the editor's main panel with absolute bounds and routes its keys, buttons and list
 * events. The cross is the world's perso: keys and clicks move it inside the grid border, and
 * after each move or map click chercheEntite rereads its cell into the combo box, while
 * choixEntite picks the chosen entity and refreshes the content list. CONSTRUCTOR lists the chosen
 * entity's int, boolean and String fields through reflection; selecting a row shows its value, and
 * UPDATE writes the typed text back. The eight tile pickers store image paths through
 * retourSelectionTile.
 */
package valroNo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Centre of the editor: the catalogue on the left, the map in the middle, the eight tile previews,
 * the world coordinates and the status under the map, and on the right the entities under the
 * cross with their CONSTRUCTOR fields and their CONTENT/EQUIP list. It holds the editor's keys.
 */
public class EDMainPanel extends JPanel implements KeyListener, ActionListener, ListSelectionListener {

	/**
	 * editeur supplies the world (grille, perso, tailleGrille), the catalogue choice entiteChoisie
	 * and save; edf holds the tool flags and copier.
	 */
	Editeur editeur;
	EDFrame edf;
	EDTerrain edt;
	EDCatalogPanel edcp;

	//touches tenues: espace = saut, CTRL = deplacement, a = rectangle, e = equiper
	boolean spaceBol = false;
	boolean draggingBol = false;
	boolean rectangleBOL = false;
	boolean equiperBol = false;

	//les 8 tuiles donnees a chaque clone place
	String imageTile = "";
	String imageTileMort = "";
	String imageTileCasse = "";
	String imageTileCache = "";
	String imageTileOuvert = "";
	String imageTileFerme = "";
	String imageTileOFF = "";
	String imageTileON = "";

	/**
	 * Portrait i shows the image stored by retourSelectionTile for index i, in the order of the
	 * noms labels.
	 */
	EDPortrait face = new EDPortrait();
	EDPortrait faceMort = new EDPortrait();
	EDPortrait faceCasse = new EDPortrait();
	EDPortrait faceCache = new EDPortrait();
	EDPortrait faceOuvert = new EDPortrait();
	EDPortrait faceFerme = new EDPortrait();
	EDPortrait faceOFF = new EDPortrait();
	EDPortrait faceON = new EDPortrait();

	//coordonnees du terrain dans le monde: nom de fichier terrainx{X}y{Y}z{Z}
	JTextField wX = new JTextField("0");
	JTextField wY = new JTextField("0");
	JTextField wZ = new JTextField("0");

	JLabel txLb = new JLabel("x: ");
	JLabel tyLb = new JLabel("y: ");
	JLabel selectionJLabel = new JLabel(" ");

	//entites sous la croix, de haut en bas, la croix exceptee
	ArrayList entitesCase = new ArrayList();
	JComboBox entitesJCB = new JComboBox();
	/**
	 * The entity chosen in entitesJCB, or null when the cell holds only the cross; CONSTRUCTOR,
	 * UPDATE and CONTENT/EQUIP all act on it.
	 */
	Entite entiteCroix;

	//CONSTRUCTOR: champs simples de l'entite choisie
	JButton constructeurBouton = new JButton("CONSTRUCTOR");
	/**
	 * Holds Field objects in the same order as the rows of champsJList, so a list index picks its
	 * Field directly.
	 */
	ArrayList champs = new ArrayList();
	JList champsJList = new JList();
	JTextField valeurChamp = new JTextField();
	JButton updateBouton = new JButton("UPDATE");

	//CONTENT/EQUIP: contenu d'un contenant ou equipement d'une creature
	Vector contenuCroix;
	JList contenuJList = new JList();

	public EDMainPanel(Editeur ed, EDFrame f){
		editeur = ed;
		edf = f;
		// With a null layout every child is placed by setBounds; the panel takes its own keys, so
		// the other controls are made non-focusable.
		setLayout(null);
		setFocusable(true);
		addKeyListener(this);

		edcp = new EDCatalogPanel(this);
		edcp.setBounds(0, 0, 150, 620);
		add(edcp);
		edt = new EDTerrain(ed, this, f);
		edt.setBounds(155, 0, 640, 480);
		add(edt);

		EDPortrait[] faces = {face, faceMort, faceCasse, faceCache, faceOuvert, faceFerme, faceOFF, faceON};
		String[] noms = {"Tile", "Dead", "Broken", "Hidden", "Open", "Closed", "OFF", "ON"};
		for (int i = 0; i < 8; i++) {
			// nbr freezes the loop index for the listener, so portrait i opens the chooser with i.
			final int nbr = i;
			// 64-pixel portraits on an 80-pixel pitch run from 155 to 779, under the 640-pixel
			// map.
			faces[i].setBounds(155 + i*80, 485, 64, 64);
			add(faces[i]);
			faces[i].addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent m) {
					new EDFileChooserAdvanced(EDMainPanel.this, "./images/", nbr);
					requestFocus();
				}
			});
			JLabel nom = new JLabel(noms[i]);
			nom.setBounds(155 + i*80, 550, 70, 15);
			add(nom);
		}

		JLabel lb = new JLabel("World X");
		lb.setBounds(155, 572, 58, 20);
		add(lb);
		wX.setBounds(213, 572, 32, 20);
		add(wX);
		lb = new JLabel("Y");
		lb.setBounds(255, 572, 15, 20);
		add(lb);
		wY.setBounds(270, 572, 40, 20);
		add(wY);
		lb = new JLabel("Z");
		lb.setBounds(320, 572, 15, 20);
		add(lb);
		wZ.setBounds(335, 572, 40, 20);
		add(wZ);
		txLb.setBounds(420, 572, 60, 20);
		add(txLb);
		tyLb.setBounds(480, 572, 60, 20);
		add(tyLb);
		selectionJLabel.setBounds(155, 597, 640, 20);
		add(selectionJLabel);

		lb = new JLabel("UNDER THE CROSS");
		lb.setBounds(800, 0, 160, 16);
		add(lb);
		entitesJCB.setBounds(800, 18, 160, 22);
		entitesJCB.setFocusable(false);
		entitesJCB.addActionListener(this);
		add(entitesJCB);
		constructeurBouton.setBounds(800, 45, 160, 22);
		constructeurBouton.setFocusable(false);
		constructeurBouton.addActionListener(this);
		add(constructeurBouton);
		champsJList.setFocusable(false);
		champsJList.addListSelectionListener(this);
		JScrollPane scroll = new JScrollPane(champsJList);
		scroll.setBounds(800, 70, 160, 220);
		add(scroll);
		valeurChamp.setBounds(800, 295, 160, 22);
		add(valeurChamp);
		updateBouton.setBounds(800, 320, 160, 22);
		updateBouton.setFocusable(false);
		updateBouton.addActionListener(this);
		add(updateBouton);
		lb = new JLabel("CONTENT/EQUIP");
		lb.setBounds(800, 350, 160, 16);
		add(lb);
		//la liste ne prend pas le focus, pour que le panel recoive le relachement de 'e'
		contenuJList.setFocusable(false);
		contenuJList.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent m) {
				clicContenu(m);
			}
		});
		scroll = new JScrollPane(contenuJList);
		scroll.setBounds(800, 368, 160, 220);
		add(scroll);

		//apres un ajout, un retrait ou un deplacement sur la carte (EDFrame), la case est relue
		edt.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent m) {
				relireCase();
			}
			public void mouseReleased(MouseEvent m) {
				relireCase();
			}
		});
	}

	public EDCatalogPanel getEdcp(){return edcp;}

	public void updateSelectionJLabel(String s){selectionJLabel.setText(s);}
	public void setTxLb(int x){txLb.setText("x: " + x);}
	public void setTyLb(int y){tyLb.setText("y: " + y);}

	//deplace la croix d'une case, directions du pave numerique (5: aucune)
	public void mouvement(int direction){
		int x = editeur.monde.perso.getCooX();
		int y = editeur.monde.perso.getCooY();
		// Numeric keypad layout: 7 moves x-1, y-1 and 3 moves x+1, y+1, while 5 or any other value
		// leaves the position unchanged.
		if (direction == 7 || direction == 4 || direction == 1) x--;
		if (direction == 9 || direction == 6 || direction == 3) x++;
		if (direction == 7 || direction == 8 || direction == 9) y--;
		if (direction == 1 || direction == 2 || direction == 3) y++;
		deplacePerso(x, y);
	}

	//Espace + clic: la croix saute sur la case
	public void sautPerso(int x, int y){
		deplacePerso(x, y);
		chercheEntite();
	}

	//la croix reste dans l'interieur de la bordure (10..89), EDTerrain lit autour d'elle
	public void deplacePerso(int x, int y){
		// With the 10..89 range above, tailleGrille is 100 and max is 89; a request for x = 5
		// becomes 10.
		int max = editeur.monde.tailleGrille - 11;
		if (x < 10) x = 10;
		if (x > max) x = max;
		if (y < 10) y = 10;
		if (y > max) y = max;
		Personnage perso = editeur.monde.perso;
		// The perso is taken out of its cell before its coordinates change, since the old cell is
		// found from them.
		editeur.monde.grille[perso.getCooX()][perso.getCooY()].remove(perso);
		perso.setCooX(x);
		perso.setCooY(y);
		editeur.monde.grille[x][y].add(perso);
	}

	//relit les entites sous la croix: celle du dessus est choisie, sauf si rien n'a change
	public void chercheEntite(){
		ArrayList laCase = editeur.monde.grille[editeur.monde.perso.getCooX()][editeur.monde.perso.getCooY()];
		ArrayList nouveaux = new ArrayList();
		Vector lignes = new Vector();
		// Walking from the end puts the last entity in the cell on row 0; the row number is taken
		// before the add, so it matches the entity's index in nouveaux.
		for (int i = laCase.size()-1; i >= 0; i--) {
			Entite ent = (Entite) laCase.get(i);
			if (!ent.isClassId(150)) {
				lignes.add(nouveaux.size() + ": " + ent.getClassId() + " " + nomEntite(ent));
				nouveaux.add(ent);
			}
		}
		int index = 0;
		// The selection survives only when the same entities come back in the same order;
		// otherwise index 0, the top entity, is chosen.
		if (nouveaux.equals(entitesCase) && entitesJCB.getSelectedIndex() >= 0) index = entitesJCB.getSelectedIndex();
		entitesCase = nouveaux;
		entitesJCB.setModel(new DefaultComboBoxModel(lignes));
		// Guarded because JComboBox rejects index 0 on an empty model.
		if (!entitesCase.isEmpty()) entitesJCB.setSelectedIndex(index);
		choixEntite();
	}

	//apres les ecouteurs de EDFrame sur la carte
	public void relireCase(){
		// Deferred to the event queue so the reread comes after the other map listeners have
		// changed the grid for this click; click and release both reread, and chercheEntite keeps
		// the selection when nothing changed.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				chercheEntite();
			}
		});
	}

	public void choixEntite(){
		int index = entitesJCB.getSelectedIndex();
		if (index >= 0 && index < entitesCase.size()) entiteCroix = (Entite) entitesCase.get(index);
		else entiteCroix = null;
		// The field list is emptied, so CONSTRUCTOR must be pressed again for the new entity.
		champs.clear();
		champsJList.setListData(new Vector());
		valeurChamp.setText("");
		listeContenu();
	}

	public String nomEntite(Entite ent){
		// Takes the first non-empty name among modele, espece and nomE.
		if (ent.getModele().compareTo("") != 0) return ent.getModele();
		if (ent.getEspece().compareTo("") != 0) return ent.getEspece();
		return ent.getNomE();
	}

	//CONSTRUCTOR: les champs texte, nombre ou booleen de l'entite, a travers ses classes
	public void listeChamps(){
		champs.clear();
		Vector lignes = new Vector();
		ArrayList noms = new ArrayList();
		if (entiteCroix != null) {
			// Walks from the runtime class up to Object, exclusive; subclass fields come first,
			// and a superclass field whose name is already listed is skipped.
			for (Class c = entiteCroix.getClass(); c != Object.class; c = c.getSuperclass()) {
				Field[] fs = c.getDeclaredFields();
				for (int i = 0; i < fs.length; i++) {
					Class t = fs[i].getType();
					// Only non-static, non-final int, boolean and String fields are listed;
					// setAccessible lets private ones be read and written.
					if (Modifier.isStatic(fs[i].getModifiers()) || Modifier.isFinal(fs[i].getModifiers())) continue;
					if (t != int.class && t != boolean.class && t != String.class) continue;
					if (noms.contains(fs[i].getName())) continue;
					noms.add(fs[i].getName());
					fs[i].setAccessible(true);
					champs.add(fs[i]);
					try {
						lignes.add(fs[i].getName() + " = " + fs[i].get(entiteCroix));
					} catch (IllegalAccessException e) {
						lignes.add(fs[i].getName());
					}
				}
			}
		}
		champsJList.setListData(lignes);
	}

	//UPDATE: la valeur tapee va dans le champ choisi
	public void miseAJourChamp(){
		int index = champsJList.getSelectedIndex();
		// The index is valid in champs because listeChamps fills champs and the list rows
		// together.
		if (entiteCroix == null || index < 0) return;
		Field f = (Field) champs.get(index);
		Class t = f.getType();
		String v = valeurChamp.getText();
		// For boolean, only "true" in any case gives true and any other text gives false; for int,
		// text like "12a" throws, and the catch shows WRONG VALUE.
		try {
			if (t == String.class) f.set(entiteCroix, v);
			else if (t == boolean.class) f.setBoolean(entiteCroix, Boolean.valueOf(v.trim()).booleanValue());
			else if (t == int.class) f.setInt(entiteCroix, Integer.parseInt(v.trim()));
			updateSelectionJLabel("UPDATED: " + f.getName() + " = " + f.get(entiteCroix));
		} catch (Exception e) {
			updateSelectionJLabel("WRONG VALUE for " + f.getName() + ": " + v);
		}
		// Relisting shows the new value, and reselecting the same row makes valueChanged refill
		// the text field.
		listeChamps();
		champsJList.setSelectedIndex(index);
		requestFocus();
	}

	//CONTENT/EQUIP: contenu d'un contenant (120), equipement d'une creature
	public void listeContenu(){
		contenuCroix = null;
		// For any other entity contenuCroix stays null, so the list is empty and clicContenu
		// ignores clicks.
		if (entiteCroix != null && entiteCroix.isClassId(120)) contenuCroix = entiteCroix.getContenu();
		if (entiteCroix != null && entiteCroix.isCreatureId()) contenuCroix = entiteCroix.getEquipementVect();
		Vector lignes = new Vector();
		if (contenuCroix != null) {
			for (int i = 0; i < contenuCroix.size(); i++) {
				Entite ent = (Entite) contenuCroix.get(i);
				String ligne = ent.getClassId() + " " + nomEntite(ent);
				// (E) marks the item that is the very object (==) equipped as weapon or armour.
				if (ent == entiteCroix.getArmeEquipe() || ent == entiteCroix.getArmureEquipe()) ligne = ligne + " (E)";
				lignes.add(ligne);
			}
		}
		contenuJList.setListData(lignes);
	}

	//gauche: retire, droit: ajoute un clone du modele choisi, e + gauche: equipe arme ou armure
	public void clicContenu(MouseEvent m){
		if (contenuCroix == null) return;
		int index = contenuJList.locationToIndex(m.getPoint());
		// locationToIndex returns the nearest row even for a click below the last one, so such a
		// click becomes -1 by checking the row's bounds.
		if (index >= 0 && !contenuJList.getCellBounds(index, index).contains(m.getPoint())) index = -1;
		if (SwingUtilities.isRightMouseButton(m) && editeur.entiteChoisie != null) {
			// A right click appends a clone of the catalogue choice wherever it lands, even on
			// empty space.
			contenuCroix.add(editeur.entiteChoisie.clonage());
		}
		if (SwingUtilities.isLeftMouseButton(m) && index >= 0) {
			Entite ent = (Entite) contenuCroix.get(index);
			if (equiperBol) {
				// With e held, class 70 becomes the weapon and class 71 the armour; any other item
				// stays and nothing is removed.
				if (entiteCroix.isCreatureId() && ent.isClassId(70)) entiteCroix.setArmeEquipe(ent);
				if (entiteCroix.isCreatureId() && ent.isClassId(71)) entiteCroix.setArmureEquipe(ent);
			} else {
				contenuCroix.remove(index);
				// Removing an equipped item puts a fresh empty Entite in its slot rather than
				// null.
				if (ent == entiteCroix.getArmeEquipe()) entiteCroix.setArmeEquipe(new Entite());
				if (ent == entiteCroix.getArmureEquipe()) entiteCroix.setArmureEquipe(new Entite());
			}
		}
		listeContenu();
		requestFocus();
	}

	//retour du selecteur de tuile: chemin relatif au dossier de travail (./images/...)
	public void retourSelectionTile(File f, int nbr){
		String tile = FCUtils.cheminRelatif(f);
		if (nbr == 0) {imageTile = tile; face.updatePortrait(tile);}
		if (nbr == 1) {imageTileMort = tile; faceMort.updatePortrait(tile);}
		if (nbr == 2) {imageTileCasse = tile; faceCasse.updatePortrait(tile);}
		if (nbr == 3) {imageTileCache = tile; faceCache.updatePortrait(tile);}
		if (nbr == 4) {imageTileOuvert = tile; faceOuvert.updatePortrait(tile);}
		if (nbr == 5) {imageTileFerme = tile; faceFerme.updatePortrait(tile);}
		if (nbr == 6) {imageTileOFF = tile; faceOFF.updatePortrait(tile);}
		if (nbr == 7) {imageTileON = tile; faceON.updatePortrait(tile);}
	}

	public void choixOutil(boolean standard, boolean gomme, boolean paint){
		edf.toolStandardBol = standard;
		edf.toolGommeBol = gomme;
		edf.toolPaintGrndBol = paint;
		// The rectangle and line fill tools are always turned off here.
		edf.toolRemplisseurRectBol = false;
		edf.toolRemplisseurLineBol = false;
		edf.updateApparenceToolBoutons();
	}

	public void keyPressed(KeyEvent e){
		char l = e.getKeyChar();
		// Digits move the cross by keypad direction and then reread the new cell.
		if (l >= '1' && l <= '9') {
			mouvement(l - '0');
			chercheEntite();
		}
		// Each flag stays true from press until keyReleased clears it, which needs the panel to
		// keep focus.
		if (e.getKeyCode() == KeyEvent.VK_SPACE) spaceBol = true;
		if (e.getKeyCode() == KeyEvent.VK_CONTROL) draggingBol = true;
		if (e.getKeyCode() == KeyEvent.VK_A) rectangleBOL = true;
		if (e.getKeyCode() == KeyEvent.VK_E) equiperBol = true;
		if (l == 'v') choixOutil(true, false, false);
		if (l == 'b') choixOutil(false, true, false);
		if (l == 'n') choixOutil(false, false, true);
		// The cell is reread first so copier receives the current selection.
		if (l == 'w') {
			chercheEntite();
			if (entiteCroix != null) edf.copier(entiteCroix);
		}
		// Only capital S saves; the name joins the three world fields as typed, giving x0y0z0 for
		// the defaults.
		if (l == 'S') editeur.save("x" + wX.getText() + "y" + wY.getText() + "z" + wZ.getText(), this);
	}

	public void keyReleased(KeyEvent e){
		if (e.getKeyCode() == KeyEvent.VK_SPACE) spaceBol = false;
		if (e.getKeyCode() == KeyEvent.VK_CONTROL) draggingBol = false;
		if (e.getKeyCode() == KeyEvent.VK_A) rectangleBOL = false;
		if (e.getKeyCode() == KeyEvent.VK_E) equiperBol = false;
	}

	public void keyTyped(KeyEvent e){}

	public void actionPerformed(ActionEvent e){
		Object o = e.getSource();
		if (o == entitesJCB) choixEntite();
		// The cell is reread first, keeping the selection when unchanged, so the fields listed
		// belong to the current entity.
		if (o == constructeurBouton) {
			chercheEntite();
			listeChamps();
			requestFocus();
		}
		if (o == updateBouton) miseAJourChamp();
	}

	//un champ choisi montre sa valeur, a changer puis UPDATE
	public void valueChanged(ListSelectionEvent e){
		int index = champsJList.getSelectedIndex();
		// Rows reached during a drag are ignored; only the settled selection fills valeurChamp.
		if (e.getValueIsAdjusting() || index < 0 || entiteCroix == null) return;
		try {
			valeurChamp.setText(String.valueOf(((Field) champs.get(index)).get(entiteCroix)));
		} catch (IllegalAccessException ex) {
			valeurChamp.setText("");
		}
	}
}

/*
 * Runs the level editor's main window: it builds a vertical tool bar and four menus, hosts the
 * main panel, and turns mouse gestures on that panel's drawing area into edits of the world grid
 * held by the editor. Each press, drag, release or click converts pixel positions to grid cells
 * with Cterrain, which centres the view on the player's cell, then reads the tool flags that
 * actionPerformed sets from the tool buttons. New entities come from the editor's chosen entity
 * through ajouterENTITE, and copier makes an existing entity the chosen one. The display and
 * filter checkboxes only update boolean fields kept on this frame.
 */
package valroNo;

import java.awt.Color;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class EDFrame extends JFrame implements ActionListener
{
  // ____________VARIABLES:

  // *****************************Global:
    Surface sol = new Surface(true, "./images/surfaces/floor33.gif", 1, false);
  //In le coin superieur gauche de la selection rectangulaire:
  Point premierPtPressed;
  // Out la liste de tout les points dans la selection rectangulaire:
  ArrayList selectionARRECT = new ArrayList();
  //Variables de position de la souris:
  int mouseX = 0;
  int mouseY = 0;
  /**
   * Pixel anchor of a middle-button drag; each later drag position is compared with it to choose
   * the scroll direction.
   */
  Point firstPointMoveMap = new Point(0,0);
  /**
   * Counts middle-button drag events so that the map scrolls only on every fifth one.
   */
  int aCoupMoveMap = 0;

  //Object "attrape" par le curseur dans EDT:
  Color couleurDefaut = new Color(201,202,169);
  /**
   * Entity lifted from its cell by a press while dragging mode is on; it is out of the grid until
   * mouseReleased adds it to the release cell, and null when nothing is held.
   */
  Entite objetDEPLACE;

  // ______Menu superieur:
  // * * * *Debut-DECLARATIONS:
  JMenuBar mnbBarre;

  JMenu mnuMenu;  //File
  JMenu mnuMenu2;  //Objects
  JMenu mnuMenu3;  //Information
  JMenu mnuMenu4;  //Displays

  /**
   * Each item's label is also its action command, and actionPerformed matches these exact strings
   * to pick the catalog to list, so a label change must be made in both places.
   */
  JMenuItem mniCreatures = new JMenuItem("Creatures");
  JMenuItem mniTraps = new JMenuItem("Traps");
  JMenuItem mniContainers = new JMenuItem("Containers");
  JMenuItem mniWeapons = new JMenuItem("Weapons");
  JMenuItem mniArmors = new JMenuItem("Armors");
  JMenuItem mniTools = new JMenuItem("Tools");
  JMenuItem mniComestibles = new JMenuItem("Comestibles");
  JMenuItem mniMagicalWrits = new JMenuItem("Magical writs");
  JMenuItem mniSpells = new JMenuItem("Spells");
  JMenuItem mniActivables = new JMenuItem("Activables");
  JMenuItem mniObstacles = new JMenuItem("Obstacles");
  JMenuItem mniEscaliers = new JMenuItem("Stairs");
  JMenuItem mniGates = new JMenuItem("Gates");
  JMenuItem mniPassages = new JMenuItem("Ways");
  JMenuItem mniWater = new JMenuItem("Water");
  JMenuItem mniSurfaces = new JMenuItem("Grounds");
  JMenuItem mniVraiVide = new JMenuItem("Void");
  JMenuItem mniEcrits = new JMenuItem("Writs");

// *****************NEW LOAD SAVE HELP QUIT
  JMenuItem mniNEW =   new JMenuItem("New");
  JMenuItem mniLOAD =  new JMenuItem("Load");
  JMenuItem mniSAVE =  new JMenuItem("Save");
  JMenuItem mniHELP =  new JMenuItem("HELP");
  JMenuItem mniQuitter = new JMenuItem("Exit");

  // * * * *Fin-DECLARATIONS:

  //*************PANELS:
  EDMainPanel edmp;

  //Acces au parent (l'editeur)
  final Editeur editeur;

//Getter pour edmp
  public EDMainPanel getEdmp() {
	// edmp is assigned only after the EDMainPanel constructor returns, so a call made during that
	// construction, which already receives this frame, gets null.
	return this.edmp;
}

// ___________VARIABLE COTE OUTILS A GAUCHE:
  // BOOLEANS des TOOLS:
  Boolean toolStandardBol = true;
  Boolean toolGommeBol = false;
  Boolean toolPaintGrndBol = false;
  Boolean toolRemplisseurRectBol = false;
  Boolean toolRemplisseurLineBol = false;

  // BARRE OUTILS A GAUCHE:
  JToolBar toolbar = new JToolBar();

  // ** **BOUTON OUTILS: (icones)
  JButton toolStandard = new JButton(new ImageIcon("./imagesEditeur/standard.gif"));
  JButton toolGomme = new JButton(new ImageIcon("./imagesEditeur/pioche.gif"));
  JButton toolPaintGrnd = new JButton(new ImageIcon("./imagesEditeur/paint.gif"));
  JButton toolClearAll = new JButton(new ImageIcon("./imagesEditeur/clearAll.gif"));

  JButton toolNEWDungeon = new JButton(new ImageIcon("./imagesEditeur/floor33.gif"));
  JButton toolNEWRANDOMDungeon = new JButton(new ImageIcon("./imagesEditeur/randomDun.gif"));
  JButton toolNEWOutdoor = new JButton(new ImageIcon("./imagesEditeur/ground0.gif"));
  JButton toolNEWSky = new JButton(new ImageIcon("./imagesEditeur/sky.jpg"));

  JButton toolFillOutdoorForestAll = new JButton(new ImageIcon("./imagesEditeur/filforest.gif"));
  JButton toolFillOutdoorCityAll = new JButton(new ImageIcon("./imagesEditeur/filcity.gif"));

  //checkBox Information:
  JCheckBoxMenuItem chmniHidden = new JCheckBoxMenuItem("Hidden");
  JCheckBoxMenuItem chmniBroken = new JCheckBoxMenuItem("Broken/Dead");
  JCheckBoxMenuItem chmniInside = new JCheckBoxMenuItem("Inside");

  /**
   * Mirror the Informations checkboxes; they change only in actionPerformed, right after the user
   * toggles an item.
   */
  boolean filtreHiddenBol = false;
  boolean filtreBrokenBol = false;
  boolean filtreInsideBol = false;

	  //BOLEENS DE DISPLAYS:
	  boolean creaturesJCMI_Bol = true;
	  boolean trapsJCMI_Bol = true;
	  boolean containersJCMI_Bol = true;
	  boolean weaponsJCMI_Bol = true;
	  boolean armorsJCMI_Bol = true;
	  boolean toolsJCMI_Bol = true;
	  boolean comestiblesJCMI_Bol = true;
	  boolean magicwritsJCMI_Bol = true;
	  boolean spellsJCMI_Bol = true;
	  boolean activableJCMI_Bol = true;
	  boolean obstacleJCMI_Bol = true;
	  boolean stairsJCMI_Bol = true;
	  boolean gatesJCMI_Bol = true;
	  boolean waysJCMI_Bol = true;
	  boolean waterJCMI_Bol = true;
	  boolean groundsJCMI_Bol = true;
	  boolean voidJCMI_Bol = true;
	  boolean writsJCMI_Bol = true;

  JCheckBoxMenuItem creaturesJCMI;
  JCheckBoxMenuItem trapsJCMI;
  JCheckBoxMenuItem containersJCMI;
  JCheckBoxMenuItem weaponsJCMI;
  JCheckBoxMenuItem armorsJCMI;
  JCheckBoxMenuItem toolsJCMI;
  JCheckBoxMenuItem comestiblesJCMI;
  JCheckBoxMenuItem magicwritsJCMI;
  JCheckBoxMenuItem spellsJCMI;
  JCheckBoxMenuItem activableJCMI;
  JCheckBoxMenuItem obstacleJCMI;
  JCheckBoxMenuItem stairsJCMI;
  JCheckBoxMenuItem gatesJCMI;
  JCheckBoxMenuItem waysJCMI;
  JCheckBoxMenuItem waterJCMI;
  JCheckBoxMenuItem groundsJCMI;
  JCheckBoxMenuItem voidJCMI;
  JCheckBoxMenuItem writsJCMI;

  /**
   * A plain menu item, not a checkbox: choosing it turns every display back on rather than
   * toggling anything.
   */
  JMenuItem ALLJCMI;

// ___________________ FIN-VARIABLES







// _____________Constructor EDFrame
public EDFrame(Editeur ed)
{
  // Stored first because the listeners registered below read the editor's world and chosen entity
  // on every mouse event.
  editeur = ed;

  // The content pane uses a BorderLayout by default, which gives meaning to the "West" constraint
  // and to the unconstrained add of the main panel.
  Container c = this.getContentPane();
  toolStandard.setToolTipText("Add");
  toolGomme.setToolTipText("Erase");
  toolPaintGrnd.setToolTipText("Paint");
  toolClearAll.setToolTipText("Clear All");

  toolNEWDungeon.setToolTipText("New Dungeon level");
  toolNEWRANDOMDungeon.setToolTipText("New Random Dungeon");
  toolNEWOutdoor.setToolTipText("New Outdoor level");
  toolNEWSky.setToolTipText("New Sky level");

  toolFillOutdoorForestAll.setToolTipText("Fill with random forest");
  toolFillOutdoorCityAll.setToolTipText("Fill with random city");

  toolStandard.setBackground(couleurDefaut);
  toolGomme.setBackground(couleurDefaut);
  toolPaintGrnd.setBackground(couleurDefaut);
  toolClearAll.setBackground(couleurDefaut);

  toolNEWDungeon.setBackground(couleurDefaut);
  toolNEWRANDOMDungeon.setBackground(couleurDefaut);
  toolNEWOutdoor.setBackground(couleurDefaut);
  toolNEWSky.setBackground(couleurDefaut);

  toolFillOutdoorForestAll.setBackground(couleurDefaut);
  toolFillOutdoorCityAll.setBackground(couleurDefaut);

  // The order of these adds sets the on-screen order, with the random-dungeon button placed ahead
  // of the plain new-dungeon one.
  toolbar.add(toolStandard);
  toolbar.add(toolGomme);
  toolbar.add(toolPaintGrnd);
  toolbar.add(toolClearAll);
  toolbar.add(toolNEWRANDOMDungeon);
  toolbar.add(toolNEWDungeon);
  toolbar.add(toolNEWOutdoor);
  toolbar.add(toolNEWSky);
  toolbar.add(toolFillOutdoorForestAll);
  toolbar.add(toolFillOutdoorCityAll);
  //Adding the machins cliquables:
  toolStandard.addActionListener(this);
  toolGomme.addActionListener(this);
  toolPaintGrnd.addActionListener(this);
  toolClearAll.addActionListener(this);
  toolFillOutdoorForestAll.addActionListener(this);
  toolFillOutdoorCityAll.addActionListener(this);
  toolNEWRANDOMDungeon.addActionListener(this);
  toolNEWDungeon.addActionListener(this);
  toolNEWOutdoor.addActionListener(this);
  toolNEWSky.addActionListener(this);

  // "West" is the BorderLayout.WEST constraint string.
  c.add(toolbar, "West");
  toolbar.setOrientation(SwingConstants.VERTICAL);
  // ****************FIN_TOOLS___________________








  //______________CODE du MENU BARRE______________
  // * * * *Debut-MENUBARRE_construction/instanciation
  mnbBarre = new JMenuBar();
  this.setJMenuBar(mnbBarre);
	  //FILE:
	  mnuMenu = new JMenu("Menu");
	  mnbBarre.add(mnuMenu);
	    mnuMenu.add(mniNEW);
	    // Menu items also go to actionPerformed, which tells these ones apart by action command
	    // string rather than by source.
	    mniNEW.addActionListener(this);
	    mnuMenu.add(mniLOAD);
	    mniLOAD.addActionListener(this);
	    mnuMenu.add(mniSAVE);
	    mniSAVE.addActionListener(this);
	    mnuMenu.add(mniHELP);
	    mniHELP.addActionListener(this);
	    mnuMenu.add(mniQuitter);
	    mniQuitter.addActionListener(this);
	  //OBJECTS:
	  mnuMenu2 = new JMenu("Objects");
	  mnbBarre.add(mnuMenu2);
	    mnuMenu2.add(mniCreatures);
	    mniCreatures.addActionListener(this);
	    mnuMenu2.add(mniTraps);
	    mniTraps.addActionListener(this);
	    mnuMenu2.add(mniContainers);
	    mniContainers.addActionListener(this);
	    mnuMenu2.add(mniWeapons);
	    mniWeapons.addActionListener(this);
	    mnuMenu2.add(mniArmors);
	    mniArmors.addActionListener(this);
	    mnuMenu2.add(mniTools);
	    mniTools.addActionListener(this);
	    mnuMenu2.add(mniComestibles);
	    mniComestibles.addActionListener(this);
	    mnuMenu2.add(mniMagicalWrits);
	    mniMagicalWrits.addActionListener(this);
	    mnuMenu2.add(mniSpells);
	    mniSpells.addActionListener(this);
	    mnuMenu2.add(mniActivables);
	    mniActivables.addActionListener(this);
	    mnuMenu2.add(mniObstacles);
	    mniObstacles.addActionListener(this);
	    mnuMenu2.add(mniEscaliers);
	    mniEscaliers.addActionListener(this);
	    mnuMenu2.add(mniGates);
	    mniGates.addActionListener(this);
	    mnuMenu2.add(mniPassages);
	    mniPassages.addActionListener(this);
	    mnuMenu2.add(mniWater);
	    mniWater.addActionListener(this);
	    mnuMenu2.add(mniSurfaces);
	    mniSurfaces.addActionListener(this);
	    mnuMenu2.add(mniVraiVide);
	    mniVraiVide.addActionListener(this);
	    mnuMenu2.add(mniEcrits);
	    mniEcrits.addActionListener(this);
	  //INFORMATIONS:
	  //************************************************************************
	  mnuMenu3 = new JMenu("Informations");
	  mnbBarre.add(mnuMenu3);
	    mnuMenu3.add(chmniHidden);
	    mnuMenu3.add(chmniBroken);
	    mnuMenu3.add(chmniInside);

	  // A check-box menu item flips its selected state before firing its action, so
	  // actionPerformed reads the new state through isSelected.
	  chmniHidden.addActionListener(this);
	  chmniBroken.addActionListener(this);
	  chmniInside.addActionListener(this);
    chmniHidden.setSelected(false);
    chmniBroken.setSelected(false);
    chmniInside.setSelected(false);

  //DISPLAYS:
    mnuMenu4 = new JMenu("Displays");
    // Each display item is created selected, matching its flag's starting value of true.
    creaturesJCMI = new JCheckBoxMenuItem("Display Creatures");
  	mnuMenu4.add(creaturesJCMI);
	creaturesJCMI.setSelected(true);
	creaturesJCMI.addActionListener(this);
	trapsJCMI = new JCheckBoxMenuItem("Display Traps");
	mnuMenu4.add(trapsJCMI);
	trapsJCMI.setSelected(true);
	trapsJCMI.addActionListener(this);
	containersJCMI = new JCheckBoxMenuItem("Display Containers");
	mnuMenu4.add(containersJCMI);
	containersJCMI.setSelected(true);
	containersJCMI.addActionListener(this);
	weaponsJCMI = new JCheckBoxMenuItem("Display Weapons");
	mnuMenu4.add(weaponsJCMI);
	weaponsJCMI.setSelected(true);
	weaponsJCMI.addActionListener(this);
	armorsJCMI = new JCheckBoxMenuItem("Display Armors");
	mnuMenu4.add(armorsJCMI);
	armorsJCMI.setSelected(true);
	armorsJCMI.addActionListener(this);
	toolsJCMI = new JCheckBoxMenuItem("Display Tools");
	mnuMenu4.add(toolsJCMI);
	toolsJCMI.setSelected(true);
	toolsJCMI.addActionListener(this);
	comestiblesJCMI = new JCheckBoxMenuItem("Display Comestibles");
	mnuMenu4.add(comestiblesJCMI);
	comestiblesJCMI.setSelected(true);
	comestiblesJCMI.addActionListener(this);
	magicwritsJCMI = new JCheckBoxMenuItem("Display Magical Writs");
	mnuMenu4.add(magicwritsJCMI);
	magicwritsJCMI.setSelected(true);
	magicwritsJCMI.addActionListener(this);
	spellsJCMI = new JCheckBoxMenuItem("Display Spells");
	mnuMenu4.add(spellsJCMI);
	spellsJCMI.setSelected(true);
	spellsJCMI.addActionListener(this);
	activableJCMI = new JCheckBoxMenuItem("Display Activable");
	mnuMenu4.add(activableJCMI);
	activableJCMI.setSelected(true);
	activableJCMI.addActionListener(this);
	obstacleJCMI = new JCheckBoxMenuItem("Display Obstacles");
	mnuMenu4.add(obstacleJCMI);
	obstacleJCMI.setSelected(true);
	obstacleJCMI.addActionListener(this);
	stairsJCMI = new JCheckBoxMenuItem("Display Stairs");
	mnuMenu4.add(stairsJCMI);
	stairsJCMI.setSelected(true);
	stairsJCMI.addActionListener(this);
	gatesJCMI = new JCheckBoxMenuItem("Display Gates");
	mnuMenu4.add(gatesJCMI);
	gatesJCMI.setSelected(true);
	gatesJCMI.addActionListener(this);
	waysJCMI = new JCheckBoxMenuItem("Display Ways");
	mnuMenu4.add(waysJCMI);
	waysJCMI.setSelected(true);
	waysJCMI.addActionListener(this);
	waterJCMI = new JCheckBoxMenuItem("Display Water");
	mnuMenu4.add(waterJCMI);
	waterJCMI.setSelected(true);
	waterJCMI.addActionListener(this);
	groundsJCMI = new JCheckBoxMenuItem("Display Grounds");
	mnuMenu4.add(groundsJCMI);
	groundsJCMI.setSelected(true);
	groundsJCMI.addActionListener(this);
	voidJCMI = new JCheckBoxMenuItem("Display Void");
	mnuMenu4.add(voidJCMI);
	voidJCMI.setSelected(true);
	voidJCMI.addActionListener(this);
	writsJCMI = new JCheckBoxMenuItem("Display Writs");
	mnuMenu4.add(writsJCMI);
	writsJCMI.setSelected(true);
	writsJCMI.addActionListener(this);

	ALLJCMI = new JMenuItem("ALL");
	mnuMenu4.add(ALLJCMI);
	// Handled by source identity at the top of actionPerformed.
	ALLJCMI.addActionListener(this);

    mnbBarre.add(mnuMenu4);

  // * * * *FIN-BARREMENU

  //Instanciation:
  edmp = new EDMainPanel(ed, this);
  c.add(edmp); //Ajout du panel de categories


  // attributs du JFRAME:
  this.setTitle("CryptRL-Editor UNDER CONSTRUCTION");
  this.setSize(1024,725);
  // Closing the window ends the program directly, without the confirmation that the Exit menu item
  // asks for.
  this.setDefaultCloseOperation(EXIT_ON_CLOSE);
  this.setVisible(true);

  //EVENEMENTS:
  // clic sur la fenetre -> le focus revient au panel
  this.addMouseListener(new MouseAdapter()
  {
    public void mouseClicked(MouseEvent m)
    {
    	edmp.requestFocus();
    }
  });

  // Mouse coordinates delivered here are relative to the drawing area, which is what Cterrain
  // expects.
  edmp.edt.addMouseListener(new MouseAdapter()
  {
    // mouseClicked est lié à EDT !!
    public void mouseClicked ( MouseEvent m )
    {
      int x = m.getX();
      int y = m.getY();
      Point pt = Cterrain(new Point(x,y));

      // Left click with the standard tool and the space mode off places a clone of the chosen
      // entity on the clicked cell; nothing happens when no entity is chosen.
      if ((m.getModifiers() & InputEvent.BUTTON1_MASK)!=0) {
	if (toolStandardBol && !edmp.spaceBol) {
	  if (editeur.entiteChoisie != null) {
	    ajouterENTITE(pt);
	  }
	}

      }

      // Right click erases whatever tool is active: only the top entity of the cell (the last one
      // in its list) is removed, and entities with class id 10, 12 or 150 are never removed.
      // Example: a cell holding [entity of class 12, sword] loses the sword; a cell holding only
      // the class 12 entity is left as it is.
      if ((m.getModifiers() & InputEvent.BUTTON3_MASK)!=0) {
	//effaceALL objets de la case:
	//VERIFIER SI LA CASE N'ETAIT PAS VIDE

	// Comment empecher la suppression d un objet JOUEUR,ESCALIER MONTANT/DESCENDANT
	if ( editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].isEmpty() == false ) {
	  Entite objet = (Entite) editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].get( (editeur.monde.grille[(int)pt.getX()][(int)pt.getY()]).size() -1);
	  if ( objet.isClassId(10) == false && objet.isClassId(12) == false && objet.isClassId(150) == false ) {
	     editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].remove(objet);
	  }
	}
	//Si la case resulte vide on lui place une surface -> floor33
	if (editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].isEmpty() == true) {
	  editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].add(sol);
	} //on replace le sol
      }

      //Tentatives de repondre au saut de fosse -- SPACEBAR/SAUT+CLIC
      if ((m.getModifiers() & InputEvent.BUTTON1_MASK)!=0) {
	if (edmp.spaceBol) {
	  Point ptS = Cterrain(new Point(x,y));
	  edmp.sautPerso((int)ptS.getX(), (int)ptS.getY());
	}
      }
    }

    public void mousePressed(MouseEvent m)
    {
      //Recuperer position du clic:
      int x = m.getX();
      int y = m.getY();
      premierPtPressed = new Point(x,y);
      Point pt = Cterrain(new Point(x,y));

	//************ DEPLACEMENT D'ENTITES
	  //clic -> l'objet du dessus de la case est attrape
	  if ((edmp.draggingBol) && toolStandardBol && (editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].isEmpty()==false )) {
	    Entite objet = (Entite) editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].get( (editeur.monde.grille[(int)pt.getX()][(int)pt.getY()]).size() -1);
	    if (objet.isClassId(10) == false && objet.isClassId(12) == false && objet.isClassId(150) == false) {
	      objetDEPLACE = objet;
	      //retire objet de sa grille
	      editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].remove(objetDEPLACE);
	    }
	  }

      //Initie la map scroll -CLIC DU MILIEU
      if ((m.getModifiers() & InputEvent.BUTTON2_MASK)!=0) {
	firstPointMoveMap = new Point(x, y);
      }

      // Keeps keyboard focus on the main panel after every press in the drawing area.
      edmp.requestFocus();
    } // END_OF --mousePressed

    public void mouseReleased(MouseEvent m)
    {
      //Recuperer position du clic:
      int x = m.getX();
      int y = m.getY();
      Point pt = Cterrain(new Point(x,y));

      //************ DEPLACEMENT D'ENTITES
	  if (edmp.draggingBol && (objetDEPLACE != null) && toolStandardBol) { //placement objet selectionnee a la souris
	      objetDEPLACE.setCooX((int)pt.getX());
	      objetDEPLACE.setCooY((int)pt.getY());
	      editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].add(objetDEPLACE);
	      objetDEPLACE = null;
	  }

	  //Si la selection rectangulaire envoie une premiere selection:
	    if (selectionARRECT.size()>0 && edmp.edt.arRectangle.size() >0) { //très important
	      // Applies the same top-entity erase and sol refill as the right click to every listed
	      // cell.
	      if ((edmp.draggingBol==false) && (toolGommeBol)) {
		for (int i=0; i < selectionARRECT.size(); i++) {
		  Point ptS = (Point) selectionARRECT.get(i);
		  //effaceALL objets de la case:
		  //VERIFIER SI LA CASE N'ETAIT PAS VIDE
		  if ( editeur.monde.grille[(int)ptS.getX()][(int)ptS.getY()].isEmpty() == false ) {
		    Entite objet = (Entite) editeur.monde.grille[(int)ptS.getX()][(int)ptS.getY()].get( (editeur.monde.grille[(int)ptS.getX()][(int)ptS.getY()]).size() -1);
		    if ( objet.isClassId(10) == false && objet.isClassId(12) == false && objet.isClassId(150)==false) {
			editeur.monde.grille[(int)ptS.getX()][(int)ptS.getY()].remove(objet);
		    }
		  }
		  //Si la case resulte vide on lui place une surface -> floor33
		  if (editeur.monde.grille[(int)ptS.getX()][(int)ptS.getY()].isEmpty() == true) {
		    editeur.monde.grille[(int)ptS.getX()][(int)ptS.getY()].add(sol);
		  }
		}
	      }

	      // Painting replaces a cell's top entity only when it has class id 12, putting in a new
	      // Surface that takes the panel's current tile image; cells whose top entity has any
	      // other class are left alone. This branch does not check draggingBol.
	      if (toolPaintGrndBol) {
		for (int i=0; i < selectionARRECT.size(); i++) {
		  Point ptS = (Point) selectionARRECT.get(i);
		  //changer de texture du sol:
		  //VERIFIER SI LA CASE N'ETAIT PAS VIDE
		  if ( editeur.monde.grille[(int)ptS.getX()][(int)ptS.getY()].isEmpty() == false ) {
		    Entite objet = (Entite) editeur.monde.grille[(int)ptS.getX()][(int)ptS.getY()].get( (editeur.monde.grille[(int)ptS.getX()][(int)ptS.getY()]).size() -1);
		    if (objet.isClassId(12)) {
			editeur.monde.grille[(int)ptS.getX()][(int)ptS.getY()].remove(objet);
			// A new Surface per cell, so each painted cell gets its own object whose tile string
			// is set right after it is added.
			Surface sol = new Surface(true, "./images/surfaces/herbe.gif",1, false);
			editeur.monde.grille[(int)ptS.getX()][(int)ptS.getY()].add(sol);
			sol.setTileStr (edmp.imageTile);
		    }
		  }
		}
	      }


	      // Places one clone per listed cell, under the same conditions as the single-click
	      // placement plus dragging being off.
	      if ((edmp.draggingBol==false) && (toolStandardBol) && (editeur.entiteChoisie != null) && (edmp.spaceBol==false) ) {
		for (int i=0; i < selectionARRECT.size(); i++) {
		  Point ptS = (Point) selectionARRECT.get(i);
		  ajouterENTITE(ptS);
		}
	      }
	    }

      // Cleared on every release, whether or not a bulk action ran.
      edmp.edt.arRectangle.clear();
    }
  });

  edmp.edt.addMouseMotionListener(new MouseMotionAdapter()
  {
    // Shows the grid cell under the cursor in the panel's coordinate labels.
    public void mouseMoved(MouseEvent m)
    {
      mouseX = m.getX();
      mouseY = m.getY();
      int x = m.getX();
      int y = m.getY();
      Point pt = Cterrain(new Point(x,y));
      edmp.setTxLb((int)pt.getX() );
      edmp.setTyLb((int)pt.getY() );
    }

    public void mouseDragged(MouseEvent m)
    {
      mouseX = m.getX();
      mouseY = m.getY();
      int x = m.getX();
      int y = m.getY();
      //Recevoir les coordo du clic de la souris dans Cterrain
      Point pt = Cterrain(new Point(x,y));
      edmp.setTxLb((int)pt.getX() );
      edmp.setTyLb((int)pt.getY() );

      //Tracer selection rectangulaire
      if (((m.getModifiers() & InputEvent.BUTTON2_MASK)==0) && edmp.rectangleBOL)
      {
	edmp.edt.arRectangle.add(new Point(x,y));
      }

	//************ PREPARE LA CASE au Eraser()
	if (edmp.draggingBol == false && toolGommeBol == true && ((m.getModifiers() & InputEvent.BUTTON2_MASK)==0) && edmp.rectangleBOL == false) //permet de lancer l algo gomme
	{
	  //effaceALL objets de la case:
	  //VERIFIER SI LA CASE N'ETAIT PAS VIDE
	  if ( editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].isEmpty() == false ) {
	    Entite objet = (Entite) editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].get( (editeur.monde.grille[(int)pt.getX()][(int)pt.getY()]).size() -1);
	    if ( objet.isClassId(10) == false && objet.isClassId(12) == false && objet.isClassId(150)==false) {
		editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].remove(objet);
	    }
	  }
	  //Si la case resulte vide on lui place une surface -> floor33
	  if (editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].isEmpty() == true) {
	    editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].add(sol);
	  }

	}


      	// The paint brush applies the same class-12 replacement as the rectangle paint, to the
      	// cell under the cursor at each drag event.
      	if (toolPaintGrndBol && ((m.getModifiers() & InputEvent.BUTTON2_MASK)==0) && edmp.rectangleBOL == false) //permet de lancer l algo peinture
      	{
      		  //changer de texture du sol:
      		  //VERIFIER SI LA CASE N'ETAIT PAS VIDE
      		  if ( editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].isEmpty() == false )
      		  {
      			    Entite objet = (Entite) editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].get( (editeur.monde.grille[(int)pt.getX()][(int)pt.getY()]).size() -1);
	      			if (objet.isClassId(12))
	      			{
	      					  editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].remove(objet);
		      			      Surface sol = new Surface(true, "./images/surfaces/herbe.gif",1,false);
		      			      editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].add(sol);
		      			      sol.setTileStr (edmp.imageTile);
	      			 }
      		   }
      	  }


	//Algorithme de Map Scroll - CLIC DU MILIEU DRAGGING DEPLACE LA MAP !!;
	if ((m.getModifiers() & InputEvent.BUTTON2_MASK)!=0) {
	  int fx = (int)firstPointMoveMap.getX();
	  int fy = (int)firstPointMoveMap.getY();
	  int direction = 5;
	  //Je ne deplace pas sur X
	  int dx = 0;
	  int dy = 0;
	  //si je depasse a GAUCHE
	  if (x < fx - 32) {dx = 4;}
	  //sinon si X == fx
	  else if (x==fx || ((x<fx+32) && (x>fx-32))) {dx = 5;}
	  else if (x>fx+32) {dx = 6;}

	  if (y < fy-32) {dy = 8;}
	  else if (y==fy || ((y<fy+32) && (y>fy-32))) {dy = 5;}
	  else if (y>fy+32) {dy = 2;}

	  // ************ switch(direction) ****************
	  if (dx==4) {
	    if (dy==8) {direction=7;}
	    if (dy==5) {direction=4;}
	    if (dy==2) {direction=1;}
	  }
	  if (dx==5) {
	    if (dy==8) {direction=8;}
	    if (dy==5) {direction=5;}
	    if (dy==2) {direction=2;}
	  }
	  if (dx==6) {
	    if (dy==8) {direction=9;}
	    if (dy==5) {direction=6;}
	    if (dy==2) {direction=3;}
	  }

	  //MOVE
	  aCoupMoveMap ++;
	  if (aCoupMoveMap%5 == 0) {
	    if (direction != 5) {
	      // After the view moves, chercheEntite is called so the panel refreshes for the new
	      // position.
	      edmp.mouvement(direction);
	      edmp.chercheEntite();
	    }
	    aCoupMoveMap = 0; //remise a zero !!
	  }
	} //*************** FIN DE Algorithme de Map Scroll

    } // END_OF mouseDragged
  });

}









// Conversion dans les coordo de la map entière !!
public Point Cterrain(Point pt)
{
  //Conversion dans l'univers du boletin
  int persoX = editeur.monde.perso.getCooX();
  int persoY = editeur.monde.perso.getCooY();

  int mousePtX = (int) (persoX + (pt.getX() - 9*32)/32);
  int mousePtY = (int) (persoY + (pt.getY() - 7*32)/32);
  return new Point(mousePtX, mousePtY);

}

// ________________ FONCTION DE MAJ DE LA TOOLBARRE DEBUT
public void updateApparenceToolBoutons()
{
  //De la palette:
  if (toolStandardBol) { toolStandard.setBackground(Color.white); } else { toolStandard.setBackground(couleurDefaut); }
  if (toolGommeBol) { toolGomme.setBackground(Color.white); } else { toolGomme.setBackground(couleurDefaut); }
  if (toolPaintGrndBol) { toolPaintGrnd.setBackground(Color.white); } else { toolPaintGrnd.setBackground(couleurDefaut); }
}
// ________________ FONCTION DE MAJ DE LA TOOLBARRE: FIN

public void actionPerformed(ActionEvent e)
{
 // One event can match several of the independent if blocks below: display, filter and tool items
 // are matched by source identity, menu entries by exact command string.
 String strCommand = e.getActionCommand();

 Object o = e.getSource();

 // I. MANAGE DISPLAYS:
 //     A. On/Off ALL
 if (o == ALLJCMI) {
	 creaturesJCMI.setSelected(true);
	 trapsJCMI.setSelected(true);
	 containersJCMI.setSelected(true);
	 weaponsJCMI.setSelected(true);
	 armorsJCMI.setSelected(true);
	 toolsJCMI.setSelected(true);
	 comestiblesJCMI.setSelected(true);
	 magicwritsJCMI.setSelected(true);
	 spellsJCMI.setSelected(true);
	 activableJCMI.setSelected(true);
	 obstacleJCMI.setSelected(true);
	 stairsJCMI.setSelected(true);
	 gatesJCMI.setSelected(true);
	 waysJCMI.setSelected(true);
	 waterJCMI.setSelected(true);
	 groundsJCMI.setSelected(true);
	 voidJCMI.setSelected(true);
	 writsJCMI.setSelected(true);

	 creaturesJCMI_Bol = true;
	 trapsJCMI_Bol = true;
	 containersJCMI_Bol = true;
	 weaponsJCMI_Bol = true;
	 armorsJCMI_Bol = true;
	 toolsJCMI_Bol = true;
	 comestiblesJCMI_Bol = true;
	 magicwritsJCMI_Bol = true;
	 spellsJCMI_Bol = true;
	 activableJCMI_Bol = true;
	 obstacleJCMI_Bol = true;
	 stairsJCMI_Bol = true;
	 gatesJCMI_Bol = true;
	 waysJCMI_Bol = true;
	 waterJCMI_Bol = true;
	 groundsJCMI_Bol = true;
	 voidJCMI_Bol = true;
	 writsJCMI_Bol = true;
 }

 // Creatures =============================
 if (o == creaturesJCMI) {
	if (creaturesJCMI.isSelected()) {creaturesJCMI_Bol = true;} else { creaturesJCMI_Bol = false; }
 }

 //     B. On/Off Traps
 if (o == trapsJCMI) {
	if (trapsJCMI.isSelected()) {trapsJCMI_Bol = true;} else { trapsJCMI_Bol = false; }
 }

 //     C. On/Off Containers
 if (o == containersJCMI) {
	if (containersJCMI.isSelected()) {containersJCMI_Bol = true;} else { containersJCMI_Bol = false; }
 }

 //     D. On/Off Weapons
 if (o == weaponsJCMI) {
	if (weaponsJCMI.isSelected()) {weaponsJCMI_Bol = true;} else { weaponsJCMI_Bol = false; }
 }

 //     E. On/Off Armors
 if (o == armorsJCMI) {
	if (armorsJCMI.isSelected()) {armorsJCMI_Bol = true;} else { armorsJCMI_Bol = false; }
 }

 //     F. On/Off Tools
 if (o == toolsJCMI) {
	if (toolsJCMI.isSelected()) {toolsJCMI_Bol = true;} else { toolsJCMI_Bol = false; }
 }

 //     G. On/Off comestibles
 if (o == comestiblesJCMI) {
	if (comestiblesJCMI.isSelected()) {comestiblesJCMI_Bol = true;} else { comestiblesJCMI_Bol = false; }
 }

 //     H. On/Off magical writs
 if (o == magicwritsJCMI) {
	if (magicwritsJCMI.isSelected()) {magicwritsJCMI_Bol = true;} else { magicwritsJCMI_Bol = false; }
 }

 //     I. On/Off spells
 if (o == spellsJCMI) {
	if (spellsJCMI.isSelected()) {spellsJCMI_Bol = true;} else { spellsJCMI_Bol = false; }
 }

 //     J. On/Off activable
 if (o == activableJCMI) {
	if (activableJCMI.isSelected()) {activableJCMI_Bol = true;} else { activableJCMI_Bol = false; }
 }

 //     K. On/Off obstacle
 if (o == obstacleJCMI) {
	if (obstacleJCMI.isSelected()) {obstacleJCMI_Bol = true;} else { obstacleJCMI_Bol = false; }
 }

 //     L. On/Off escalier
 if (o == stairsJCMI) {
	if (stairsJCMI.isSelected()) {stairsJCMI_Bol = true;} else { stairsJCMI_Bol = false; }
 }

 //     M. On/Off gates
 if (o == gatesJCMI) {
	if (gatesJCMI.isSelected()) {gatesJCMI_Bol = true;} else { gatesJCMI_Bol = false; }
 }

 //     N. On/Off ways
 if (o == waysJCMI) {
	if (waysJCMI.isSelected()) {waysJCMI_Bol = true;} else { waysJCMI_Bol = false; }
 }

 //     O. On/Off water
 if (o == waterJCMI) {
	if (waterJCMI.isSelected()) {waterJCMI_Bol = true;} else { waterJCMI_Bol = false; }
 }

 //     P. On/Off grounds
 if (o == groundsJCMI) {
	if (groundsJCMI.isSelected()) {groundsJCMI_Bol = true;} else { groundsJCMI_Bol = false; }
 }

 //     Q. On/Off void
 if (o == voidJCMI) {
	if (voidJCMI.isSelected()) {voidJCMI_Bol = true;} else { voidJCMI_Bol = false; }
 }

 //     R. On/Off Writs
 if (o == writsJCMI) {
	if (writsJCMI.isSelected()) {writsJCMI_Bol = true;} else { writsJCMI_Bol = false; }
 }


 // II. MANAGE FILTRES:
 if (o == chmniHidden) {
	 if (chmniHidden.isSelected()) {filtreHiddenBol = true;} else { filtreHiddenBol = false; }
 }

 if (o == chmniBroken) {
	 if (chmniBroken.isSelected()) {filtreBrokenBol = true;} else { filtreBrokenBol = false; }
 }

 if (o == chmniInside) {
	 if (chmniInside.isSelected()) {filtreInsideBol = true;} else { filtreInsideBol = false; }
 }

 // III. MANAGE TOOLS:
 if (o == toolPaintGrnd)
 {
   System.out.println("toolPaintGrnd");
   toolStandardBol = false;
   toolGommeBol = false;
   toolRemplisseurRectBol = false;
   toolRemplisseurLineBol = false;

   toolPaintGrndBol = true;
  }

 if (o == toolStandard)
 {
   System.out.println("toolStandard");
   toolStandardBol = true;
   toolGommeBol = false;
   toolRemplisseurRectBol = false;
   toolRemplisseurLineBol = false;

   toolPaintGrndBol = false;
  }


 if (o == toolGomme)
 {
   System.out.println("toolGomme");
   toolStandardBol = false;
   toolGommeBol = true;
   toolRemplisseurRectBol = false;
   toolRemplisseurLineBol = false;

   toolPaintGrndBol = false;
  }


 if (o == toolClearAll)
 {
   System.out.println("toolClearAll");
   // Clear-all hands the panel to the editor and then gives it keyboard focus back.
   editeur.clearAll(edmp);
   edmp.requestFocus();
  }

   if (o == toolFillOutdoorForestAll)
   {
     System.out.println("toolFillOutdoorForestAll");
     editeur.remplissageForet();
     edmp.requestFocus();
    }

     if (o == toolFillOutdoorCityAll)
     {
       System.out.println("toolFillOutdoorCityAll");
      }

      if (o == toolNEWRANDOMDungeon)
      {
        editeur.newRandomDungeon();
       }

       if (o == toolNEWDungeon)
       {
         System.out.println("toolNEWDungeon");
         editeur.newDungeon();
         edmp.requestFocus();
        }

       if (o == toolNEWOutdoor)
       {
         System.out.println("toolNEWOutdoor");
         editeur.newOutdoor(edmp);
         edmp.requestFocus();
        }

        if (o == toolNEWSky)
        {
          System.out.println("toolNEWSky");
          editeur.newSky(edmp);
          edmp.requestFocus();
         }

 // Runs for every action, menus included, so the tool highlighting never drifts from the flags.
 updateApparenceToolBoutons();


  // IV. MENU PRINCIPAL
 if (strCommand.compareTo("HELP")==0)
 {
   // Opens the help window.
   new EDInfos();
 }

 if (strCommand.compareTo("Save")==0)
 {
   String coord = "";
   // Builds the level key from the panel's three coordinate fields; for example fields "3", "-1"
   // and "0" give "x3y-1z0", which is passed to editeur.save.
   coord = "x" + edmp.wX.getText() + "y" + edmp.wY.getText() + "z" + edmp.wZ.getText();

   // ****************  FILE SAVE
   editeur.save(coord, edmp);
 }

 // "New" builds the same kind of level as the new-outdoor button.
 if (strCommand.compareTo("New")==0){ editeur.newOutdoor(edmp); }
 if (strCommand.compareTo("Load")==0){ editeur.load(edmp); }
 // The cross panels show the new level's cell, not the entity of the level that was replaced.
 if (o == toolClearAll || o == toolNEWRANDOMDungeon || o == toolNEWDungeon || o == toolNEWOutdoor || o == toolNEWSky
   || strCommand.compareTo("New")==0 || strCommand.compareTo("Load")==0) { edmp.chercheEntite(); }

 // Exit asks for confirmation first.
 if (strCommand.compareTo("Exit")==0)
 {
   //On demande la confirmation pour quitter :
   int reponse= JOptionPane.showConfirmDialog(this, "Exit ?");
   // Only OK ends the editor. Both No and Cancel leave it open.
   if (reponse == JOptionPane.OK_OPTION)
   { System.exit(0);	 }
 }


 // Each Objects label is mapped to one catalog of the panel's catalog part, which listingCatalog
 // then shows; only an exact label match triggers it.
 if (strCommand.compareTo("Creatures")==0)
 { edmp.edcp.listingCatalog(edmp.edcp.bestiaire);
  }
  if (strCommand.compareTo("Traps")==0)
  { edmp.edcp.listingCatalog(edmp.edcp.piegesCatalogue);
   }
   if (strCommand.compareTo("Containers")==0)
   { edmp.edcp.listingCatalog(edmp.edcp.contenantsCatalogue);
    }
    if (strCommand.compareTo("Weapons")==0)
    { edmp.edcp.listingCatalog(edmp.edcp.armesCatalogue);
     }
     if (strCommand.compareTo("Armors")==0)
     { edmp.edcp.listingCatalog(edmp.edcp.armuresCatalogue);
      }

      if (strCommand.compareTo("Tools")==0)
      { edmp.edcp.listingCatalog(edmp.edcp.outilsCatalogue);
       }
       if (strCommand.compareTo("Comestibles")==0)
       { edmp.edcp.listingCatalog(edmp.edcp.comestiblesCatalogue);
        }
        if (strCommand.compareTo("Magical writs")==0)
        { edmp.edcp.listingCatalog(edmp.edcp.ecritMagiqueCatalogue);
         }
         if (strCommand.compareTo("Spells")==0)
         { edmp.edcp.listingCatalog(edmp.edcp.sortCatalogue);
          }
          if (strCommand.compareTo("Activables")==0)
          { edmp.edcp.listingCatalog(edmp.edcp.activableCatalogue);
           }
           if (strCommand.compareTo("Obstacles")==0)
           { edmp.edcp.listingCatalog(edmp.edcp.obstacleCatalogue);
            }
            if (strCommand.compareTo("Stairs")==0)
            { edmp.edcp.listingCatalog(edmp.edcp.escalierCatalogue);
             }
             if (strCommand.compareTo("Gates")==0)
             { edmp.edcp.listingCatalog(edmp.edcp.gateCatalogue);
              }
              if (strCommand.compareTo("Ways")==0)
              { edmp.edcp.listingCatalog(edmp.edcp.passageCatalogue);
               }
               if (strCommand.compareTo("Water")==0)
               { edmp.edcp.listingCatalog(edmp.edcp.waterCatalogue);
                }
                if (strCommand.compareTo("Grounds")==0)
                { edmp.edcp.listingCatalog(edmp.edcp.surfaceCatalogue);
                 }
                 if (strCommand.compareTo("Void")==0)
                 { edmp.edcp.listingCatalog(edmp.edcp.vraiVideCatalogue);
                  }
                  if (strCommand.compareTo("Writs")==0)
                  { edmp.edcp.listingCatalog(edmp.edcp.ecritsCatalogue);
                   }

}

public void ajouterENTITE(Point pt)
{
  // Callers check that the editor has a chosen entity before calling, since it is read here with
  // no null test.
  System.out.println("***" + editeur.entiteChoisie.getTypeObjet() + "***");

  // Each call places a new clonage() result, not the chosen entity itself, so repeated placements
  // and rectangle fills put a separate entity in each cell.
  Entite clone = editeur.entiteChoisie.clonage();
  editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].add(clone);
  // Coordinates are set to the target cell so the entity's stored position matches the grid cell
  // it was added to.
  clone.setCooX((int)pt.getX());
  clone.setCooY((int)pt.getY());
  // Every tile image comes from the panel's current image fields, which copier fills from a copied
  // entity, so a clone carries the images shown in the panel rather than those of the chosen
  // entity.
  clone.setTileStr(edmp.imageTile);

  clone.setTileStrMort (edmp.imageTileMort);
  clone.setTileStrCasse(edmp.imageTileCasse);
  clone.setTileCache   (edmp.imageTileCache);
  clone.setTileOuvert  (edmp.imageTileOuvert);
  clone.setTileFerme   (edmp.imageTileFerme);
  clone.setTileStrOFF  (edmp.imageTileOFF);
  clone.setTileStrON   (edmp.imageTileON);

  // The model name is used only for the console log: the modele when it is not empty, otherwise
  // the espece.
  String model = "";
  if (clone.getModele().compareTo("") != 0) {model = clone.getModele(); }
  else {model = clone.getEspece(); }

  System.out.println("A ETE AJOUTE >>>> CLASS: " + clone.getClassId() + "  MODEL: " + model);
  System.out.println(edmp.imageTile);

}

// Un clone de l'entite devient la selection courante, avec ses images
public void copier(Entite croix)
{
  // The selection becomes a clone of croix, not croix itself, and the selection label marks it as
  // a clone.
  editeur.entiteChoisie = croix.clonage();
  edmp.updateSelectionJLabel( "Clone of " + editeur.entiteChoisie.getNomE());

  // Each portrait and its imageTile field are updated as a pair; ajouterENTITE reads these fields,
  // so every entity placed afterwards gets the copied entity's images.
  edmp.face.updatePortrait( editeur.entiteChoisie.getTileStr());
  edmp.imageTile = editeur.entiteChoisie.getTileStr();
  edmp.faceMort.updatePortrait( editeur.entiteChoisie.getTileStrMort());
  edmp.imageTileMort = editeur.entiteChoisie.getTileStrMort();
  edmp.faceCasse.updatePortrait( editeur.entiteChoisie.getTileStrCasse());
  edmp.imageTileCasse = editeur.entiteChoisie.getTileStrCasse();
  edmp.faceCache.updatePortrait( editeur.entiteChoisie.getTileCache());
  edmp.imageTileCache = editeur.entiteChoisie.getTileCache();
  edmp.faceOuvert.updatePortrait( editeur.entiteChoisie.getTileOuvert());
  edmp.imageTileOuvert = editeur.entiteChoisie.getTileOuvert();
  edmp.faceFerme.updatePortrait( editeur.entiteChoisie.getTileFerme());
  edmp.imageTileFerme = editeur.entiteChoisie.getTileFerme();

  // The OFF and ON images follow the same pairing as the images above.
  edmp.faceOFF.updatePortrait( editeur.entiteChoisie.getTileStrOFF());
  edmp.imageTileOFF = editeur.entiteChoisie.getTileStrOFF();
  edmp.faceON.updatePortrait( editeur.entiteChoisie.getTileStrON());
  edmp.imageTileON = editeur.entiteChoisie.getTileStrON();


}

}   // END OF EDFRAME

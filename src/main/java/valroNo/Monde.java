/*
 * Holds one 100 by 100 terrain as a grid of entity lists (grille) with parallel int grids for map,
 * blood, terrain memory, water, light and debug views, and advances it one turn per tourMonde
 * call. A turn scans the grid, runs the creatures, applies water, mines, holes, equipment, hunger,
 * day, rain and healing, then refreshes the panels of jeuPan. Combat, kicks, throws, spells and
 * sounds change entities in grille and report through paired French and English messages. A
 * terrain change saves, zips and deletes the current .sav files, loads the destination from the
 * player folder, the stock folder or a generator, adds queued fallen entities and runs a turn.
 */
package valroNo;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.Enumeration;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.File;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FilenameFilter;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * Most fields are transient, so serializing a Monde keeps only the non-transient ones such as
 * grille, mapGrid, entitesTombeesXYZ and the counters. The travel and save methods below do not
 * serialize the Monde itself; they write grille and the int grids one by one with
 * ObjectOutputStream.
 */
public class Monde implements Serializable{


	
	
	
	/**
	 * When false, sonDistant still plays or reports a sound but skips propagationSon, so no
	 * creature is told about it.
	 */
	transient boolean noiseTracking = true;
	
	
	
	/**
	 * Rebuilt at the start of each tourMonde: cleared, trimmed, then refilled during the grid scan
	 * with every entity whose modele is "explosivetrap". The mine step later in the same turn
	 * walks this list, so a mine placed after the scan waits until the next turn.
	 */
	transient ArrayList minesList = new ArrayList();
	/**
	 * Entities whose modele is "trou", collected by the same scan; the hole step of tourMonde
	 * drops what stands on each of them to the level below.
	 */
	transient ArrayList trousList = new ArrayList();
	/**
	 * Entities of class id 159 found by the scan; undeads revives them on the turn night starts
	 * and kills them in daytime on levels with Z at or below 0.
	 */
	transient ArrayList livingDeads = new ArrayList();
	
	transient boolean pauseWhenCreatHitBol = true;
	/**
	 * Queue of CoordXYZ entries, each pairing an entity with the world X, Y, Z of the terrain it
	 * must appear in. Holes, the water flood and following creatures add to it;
	 * recuperationObjetsTombes empties the entries matching perso's current indices; saveGame and
	 * loadGame carry it in its own file.
	 */
	ArrayList entitesTombeesXYZ = new ArrayList();
	
	transient Bresenham bresen = new Bresenham();
	
	transient boolean asciiBol = false;
	
	transient boolean cibleurBoolean = false;
	public void setCibleurBoolean(boolean b){cibleurBoolean = b;}
	public boolean getCibleurBoolean(){return cibleurBoolean;}
	transient Point cibleurPt = new Point(0,0);
	public void setCibleurPt(Point b){cibleurPt = b;}
	public Point getCibleurPt(){return cibleurPt;}
	
	
	
	transient boolean memInfoBol = false;
	/**
	 * Set to true while voyageVertical, voyageHorizontal, saveGame and loadGame run, and back to
	 * false at their end.
	 */
	transient boolean mondePause = false;
	
	transient boolean largeTilesBol = true;
	transient boolean renderRainBol = true;
	
	/**
	 * One shared Surface instance: tourMonde adds this same object to every cell it finds empty,
	 * so all such cells refer to it.
	 */
	transient Surface solDefaut = new Surface(true, "./images/surfaces/floor33.gif", 1, false);
	
	
	
	
	
	transient boolean npcDisplayHealthBar = true;
	
	
	
	
	/**
	 * Ring of cells on the square whose sides lie at index 10 and tailleGrille-11, filled by
	 * creationBordureMONDE.
	 */
	private transient ArrayList bordureMONDE = new ArrayList();
	
	transient int zoom = 0;
	
	/**
	 * Scratch string written by chercheEntites and chercheEntiteBool with the modele being
	 * compared.
	 */
	transient String strModele = "";
	/**
	 * nivDest and dejavu are scratch values of the travel methods: each entry of the DejaVus list
	 * is copied to nivDest and compared with the destination file name, and dejavu records a
	 * match.
	 */
	transient String nivDest = "";
	transient boolean dejavu = false;
		
	/**
	 * Base name of the current terrain, perso name plus "terrainx..y..z..", written by saveGame to
	 * the save folder and read back first by loadGame to know which files to unzip.
	 */
	transient String n = "";
	transient String nightStr = "";
	transient String dest = "";
	transient String sourceName = "";
	transient Object source = new Object();
	transient String night = "";
	transient String temp = "";
	transient String fichier = "";
	transient String direct = "";
	
	transient boolean bruitPas = false;
	/**
	 * Block size, in bytes, for reading and writing in zip and unzip.
	 */
	static final int BUFFER = 2048;
	
	transient boolean reinerTrees = false;
	transient boolean pluie = true;
	
	/**
	 * Turn at which rain was last rolled and turn at which blood last faded; each event fires
	 * again when tour reaches that value plus 100.
	 */
	transient int precedentTourPluie = 0;
	transient int precedentTourSang = 0;
	
	/**
	 * Cleared when perso dies merged into a wall in testSiPersoDansMurOuVide.
	 */
	transient boolean losOn = true;
	
	/**
	 * Scratch value reused by combatMelee and casserCible: resistance of the striking item minus
	 * resistance of what it hits.
	 */
	private transient int dommageEquip = 0;
	
	/**
	 * Set once the low-heap warning has been shown, so tourMonde prints it a single time per
	 * session.
	 */
	transient boolean messageErrorMem = false;
	
	/**
	 * Must stay declared before the arrays below: field initializers run in order, and each grid
	 * takes its size from this value at construction; changing it later does not resize them.
	 */
	transient int tailleGrille = 100;
	/**
	 * Each cell is an ArrayList of entities. The array starts with null cells; tourMonde calls
	 * isEmpty on every cell, so a loaded or generated terrain has to fill grille before the first
	 * turn.
	 */
	ArrayList [][] grille =  new ArrayList[tailleGrille][tailleGrille];
	/**
	 * Read by search, which skips cells where it holds 2.
	 */
	transient int [][] shadowGrid = new int[tailleGrille][tailleGrille];
	/**
	 * tourMonde reads the value at perso's cell: anything other than 2 marks perso as lit by a
	 * nearby object.
	 */
	transient int [][] eclairageGrid = new int[tailleGrille][tailleGrille];
	/**
	 * Reset to 0 on every cell at the start of each turn unless tourVisuelExplosion was set during
	 * the previous one.
	 */
	transient int [][] exploGrid = new int[tailleGrille][tailleGrille];
	transient int [][] infraRedGrid = new int[tailleGrille][tailleGrille];
	transient int [][] xRayGrid = new int[tailleGrille][tailleGrille];
	 
	/**
	 * Not transient and saved per terrain with grille; initialisationMapGrid fills it with 9, and
	 * tourMonde hands the same array reference to the map panel.
	 */
	int[][] mapGrid = new int[tailleGrille][tailleGrille];
	
	/**
	 * Saved, zipped and loaded with each terrain, and zeroed when a terrain is entered for the
	 * first time.
	 */
	transient int [][] memoTerrainGrid = new int [tailleGrille][tailleGrille];
	
	
	/**
	 * Recomputed each turn: 1 on a cell holding a class 110 entity (marked EAU) and no class 130
	 * entity, else 0. Non-creature objects on a 1 cell are flagged as in water and put out.
	 */
	transient int [][]  eauGrid = new int [tailleGrille][tailleGrille];
	      
	/**
	 * When true, tourMonde resets the debug grids below each turn and propagationSon copies its
	 * sound levels into testSonGrid.
	 */
	transient boolean testGRIDSBol = false;
	transient int [][] testObjetsVusParCreatureGrid = new int [tailleGrille][tailleGrille];
	transient int [][] testRadarCreatureGrid = new int [tailleGrille][tailleGrille];
	transient int [][] testDestinationGrid = new int [tailleGrille][tailleGrille];
	transient int [][] testEnnemisVusParCreatureGrid = new int [tailleGrille][tailleGrille];
	transient int [][] testGrid = new int [tailleGrille][tailleGrille];
	transient int [][] testDistancesPFGrid = new int [tailleGrille][tailleGrille];
	transient int [][] testSonGrid = new int [tailleGrille][tailleGrille];
	
	/**
	 * Blood marks per cell: tourMonde writes 2 under perso when hit points fall to half or less,
	 * and every 100 turns each value drops by 1, with 3 and -1 then forced to 0.
	 */
	transient int [][] bloodGrid = new int[tailleGrille][tailleGrille];
	
	/**
	 * Placeholder character built with empty values; loadGame replaces it with the class 150
	 * entity read from the saved grid.
	 */
	transient Personnage perso = new Personnage(this, "", "", 0,0,0,0,0,0,0,0,0,0,0,0,0);
	
	
	
	
	/**
	 * Day and night flip every 300 turns counted from precedentTourNuit; the game starts at night
	 * with that counter at 0.
	 */
	private transient boolean nuit = true;
	private transient int precedentTourNuit = 0;
	
	/**
	 * Turn counter, increased once per tourMonde near its end and shown in messages and the stats
	 * panel.
	 */
	private transient int tour = 0;
	transient PanneauJeu jeuPan;
	
	
	
	
	
	
	private transient int orient = 0;
	
	
	private transient Point insertPt = new Point(0,0);
	/**
	 * Position perso had before leaving a terrain by an edge, set in voyageHorizontal and passed
	 * to the terrain generators by creationTerrainAleatoire.
	 */
	private transient Point oldInsertPt = new Point(0,0);
	
	
	/**
	 * Image catalog; creationImagesCat(this) is called after each terrain change and after a load.
	 */
	transient Catalog cat;
	
	/**
	 * Cleared at each turn start. kickerCible and casserCible set it after making their noise, and
	 * skip the noise for perso when it is already set, so perso makes one such noise per turn.
	 */
	transient boolean onAEntenDuLeCoup = false;
	
	/**
	 * Builds the border list and fills mapGrid with 9. The loop zeroes bloodGrid, which Java
	 * already zeroes for a new int array. grille cells are left null here.
	 */
	public Monde(PanneauJeu pj, Catalog ct){
		jeuPan = pj;
		cat = ct;
		creationBordureMONDE();
		initialisationMapGrid();
		
		for (int x=0;x<tailleGrille;x++)
		for (int y=0;y<tailleGrille;y++)
		bloodGrid[x][y]=0;
 	}
	
	/**
	 * With tailleGrille 100, x runs 10 to 89 adding (x,10) and (x,89), then y runs 10 to 89 adding
	 * (10,y) and (89,y): 320 points, with each of the four corners present twice.
	 */
	public void creationBordureMONDE(){
		for (int x=10;x<tailleGrille-10;x++){
			bordureMONDE.add(new Point(x,10));
			bordureMONDE.add(new Point(x,tailleGrille-11));
		}
		for (int y=10;y<tailleGrille-10;y++){
			bordureMONDE.add(new Point(10,y));
			bordureMONDE.add(new Point(tailleGrille-11,y));
		}
	}
	
	/**
	 * Returns the list itself, so changes made by a caller show in this Monde.
	 */
	public ArrayList getBordureMONDE(){return bordureMONDE;}
	
	public void initialisationMapGrid(){
	for (int x=0;x<tailleGrille;x++)
	for (int y=0;y<tailleGrille;y++)
	mapGrid[x][y]=9;
	}
	
	
	/**
	 * Unlike message and imageEtMessage, this does not set afficherSeparateurRound, so an image
	 * alone does not trigger the end-of-round separator.
	 */
	public void messageImage(String im, int pos){
		jeuPan.messagesPanel.remplissageImage(im, pos);
	}	
		
	/**
	 * Calls come in pairs, an English text with l true and a French one with l false, and both go
	 * to the messages panel. Any message marks the round so tourMonde prints a separator at its
	 * end.
	 */
	public void message(String me, boolean l, String couleur){
		
		jeuPan.messagesPanel.remplissageMessages(me, l, couleur);
		afficherSeparateurRound = true;
	}
	
	public void imageEtMessage(String im, String me, boolean l, String couleur){
		jeuPan.messagesPanel.remplissageImage_et_Message(im, me, l, couleur);
		afficherSeparateurRound = true;
	}

	
	/**
	 * Euclidean distance truncated toward zero: (0,0) to (3,4) gives 5, and (0,0) to (1,1) gives 1
	 * since sqrt(2) is about 1.41.
	 */
	public int calculDistanceDeuxPoints(int sX, int sY, int dX, int dY){
		int diffX = sX - dX;
		int diffY = sY - dY;
		int dist = (int)Math.sqrt(Math.pow(diffX, 2)+Math.pow(diffY, 2));
		return dist;
	}
	/**
	 * Sets every memoTerrainGrid cell to 0 and logs it to the console.
	 */
	public void nettoyageMemoTerrainGrid(){
		System.out.println("CLEAR MEMO GRID");
		for (int x=0;x<tailleGrille;x++)for (int y=0;y<tailleGrille;y++) memoTerrainGrid [x][y]=0;
	}
	
	// Flood fill: water entities (class id 110) are moved to the level below, spreading to the 8 neighbouring cells
	public void chasseD_Eau(int chX, int chY){
	// Removes every class 110 entity not yet queued from this cell, queues it one level below, and
	// recurses into all eight neighbours only when this cell held such an entity. The flood ends
	// because a drained cell has no class 110 entity left, so a second visit does not recurse
	// again.
	boolean ilyaeau = false;
	if (!grille[chX][chY].isEmpty()){
	for (int i=0;i<grille[chX][chY].size();i++){
	try{
	Entite objet = (Entite) grille[chX][chY].get(i);
	if (objet.getClassId()==110){
	if(!entitesTombeesXYZ.contains(objet)){
	grille[chX][chY].remove(objet);
	// The index steps back so the entry moved into this slot is examined too.
	i--;
	objet.setCooX(chX);
	objet.setCooY(chY);
	// Queued at perso's world X and Y with Z plus 1, the terrain below, where
	// recuperationObjetsTombes places it at the coordinates just set.
	entitesTombeesXYZ.add(new CoordXYZ(objet, perso.indexTerrainX, perso.indexTerrainY, perso.indexTerrainZ+1));
	ilyaeau = true;
	}
	}
	}catch (NoSuchElementException  exc){}
	}
	}
	// Neighbours are visited in a fixed order; each call drains its own cell before recursing, so
	// a cell reached twice contributes once.
	if (ilyaeau){
		chasseD_Eau(chX+1,chY+1);
		chasseD_Eau(chX,chY+1);
		chasseD_Eau(chX+1,chY);
		chasseD_Eau(chX-1,chY-1);
		chasseD_Eau(chX,chY-1);
		chasseD_Eau(chX-1,chY);
		chasseD_Eau(chX+1,chY-1);
		chasseD_Eau(chX-1,chY+1);
	}
	} 
	
	
	/**
	 * Set during a turn to keep exploGrid: the next tourMonde then skips clearing it and resets
	 * this flag, so explosion marks last one extra turn.
	 */
	boolean tourVisuelExplosion = false;

	
	/**
	 * Hallucination and rain states seen on the previous turn; tourMonde compares them with the
	 * current ones to stop the ambient sound player when either changes.
	 */
	boolean halluTourSon = false;
	boolean pluieTourSon = false;
	/**
	 * Raised by message and imageEtMessage, read and lowered at the end of tourMonde.
	 */
	boolean afficherSeparateurRound = false;
	/**
	 * Filled by tourMonde with every living creature found in the grid; tourDesCreatures passes it
	 * to the first creature.
	 */
	ArrayList creaturesActivesAR = new ArrayList();
	



	///// LIGNES D'INITIALISATION DES GRIDS



	//SAISIES COO AVECX,Y

	//LUMIERE

	//EXPLOSIONS

	//GRILLE POUR L'ENSEMBLE DES OBJETS AFFICHES

	//EAU

	/////////TESTS

	// BLOOD COO AVECX,Y





	transient
	boolean unSonAceTour = false;

	/**
	 * unSonAceTour and loudestSound gather what sonDistant reports during a turn. -100 is below
	 * any volume kept, since sonDistant records only volumes above -20, so the first reported
	 * sound becomes the loudest. tourMonde resets both after updating the sound panel.
	 */
	transient
	int loudestSound = -100;

	/**
	 * Sound panel text for the loudest sound of the turn, built by sonDistant in the player's
	 * language.
	 */
	transient
	String sonText = "";

	/**
	 * One world turn, in a fixed order: reset per-turn lists, stop ambient sound if needed, scan
	 * the grid to collect mines, holes, undead, water and living creatures, run the creatures,
	 * flag objects in water, recompute what perso sees, fire mines and holes, update equipment
	 * light and load, then hunger, day and night, rain, blood fade, undead, deadly terrain,
	 * poison, drowning and regeneration. It ends by updating the sound panel, increasing tour,
	 * refreshing the stats panel and printing the separator. The scan must come before
	 * tourDesCreatures and updateAR_EntitesVuesParPerso, which read the lists it builds.
	 */
	public void tourMonde() {
		onAEntenDuLeCoup = false;

		// trimToSize after clear drops the backing arrays, so each turn starts these lists from
		// small capacity.
		livingDeads.clear();
		livingDeads.trimToSize();

		minesList.clear();
		trousList.clear();
		minesList.trimToSize();
		trousList.trimToSize();

		creaturesActivesAR.clear();
		creaturesActivesAR.trimToSize();

		perso.setPreviousHits(0);

		////////////STOPPE SON AMBIANT
		if (jeuPan.leJeu.sonsBol == false) {
			// With sounds turned off, any ambient player still running is stopped each turn.
			if (jeuPan.leJeu.getThreadSonAmbiance().player != null) {
				jeuPan.leJeu.getThreadSonAmbiance().player.stopper();
			}
		}

		// Stops the ambient player when the hallucination state or the rain state differs from
		// last turn. The rain test is an else branch, but either change alone is enough to stop
		// it.
		if ((perso.getHallu() == true && halluTourSon == false) || (perso.getHallu() == false && halluTourSon == true)) {
			if (jeuPan.leJeu.getThreadSonAmbiance().player != null) {
				jeuPan.leJeu.getThreadSonAmbiance().player.stopper();
			}
		} else if ((pluie == true && pluieTourSon == false) || (pluie == false && pluieTourSon == true)) {
			if (jeuPan.leJeu.getThreadSonAmbiance().player != null) {
				jeuPan.leJeu.getThreadSonAmbiance().player.stopper();
			}
		}

		// Records the states checked above for comparison on the next turn.
		if (perso.getHallu() == true) {
			halluTourSon = true;
		} else {
			halluTourSon = false;
		}
		if (pluie == true) {
			pluieTourSon = true;
		} else {
			pluieTourSon = false;
		}

		// Assigns the same array reference, so later writes to mapGrid show in the map panel until
		// mapGrid is replaced by a load.
		jeuPan.mapPanel.mapGrid=this.mapGrid;

		// /!\ ATTENTION le x,y n'est pas encore affecte ici
		for (int x = 0; x < tailleGrille; x++) {
			for (int y = 0; y < tailleGrille; y++) {
				// Every cell leaves this loop non-empty: an empty one receives the shared
				// solDefaut floor, and the x,y of entities is not set yet at this point.
				if (grille[x][y].isEmpty()) {
					System.out.println("VIDE en " + x + " " + y);
					grille[x][y].add(solDefaut);
				}
				// Explosion marks are cleared only when no explosion asked to keep them this turn;
				// see tourVisuelExplosion.
				if (tourVisuelExplosion == false) {
					exploGrid[x][y] = 0;
				}
				// Debug grids are reset to their neutral values: 666 for path distances and, on
				// every fourth turn only, -666 for the sound view, so sound marks stay visible for
				// four turns.
				if (testGRIDSBol) {
					testObjetsVusParCreatureGrid[x][y] = 0;
					testEnnemisVusParCreatureGrid[x][y] = 0;
					testRadarCreatureGrid[x][y] = 0;
					testDestinationGrid[x][y] = 0;
					testDistancesPFGrid[x][y] = 666;
					if (tour % 4 == 0) {
						testSonGrid[x][y] = -666;
					}
					testGrid[x][y] = 0;
				}
				eauGrid[x][y] = 0;
			}
		}
		// Lowered right after the reset so one explosion keeps its marks for one extra turn only.
		tourVisuelExplosion = false;

		// Counts creatures found by the scan; compared below with the count of the previous turn.
		instancesCREAT = 0;

		for (int x = 0; x < tailleGrille; x++) {
			for (int y = 0; y < tailleGrille; y++) {
				boolean presenceEau = false;
				boolean presencePassage = false;
				if (grille[x][y].isEmpty() == false) {
					for (int i = 0; i < grille[x][y].size(); i++) {
						try {
							grille[x][y].trimToSize();
							Entite objet = (Entite) grille[x][y].get(i);

							// Mines, holes and class 159 entities are gathered here for the later
							// steps of this turn.
							if (objet.getModele().compareTo("explosivetrap") == 0) {
								minesList.add(objet);
							}

							if (objet.getModele().compareTo("trou") == 0) {
								trousList.add(objet);
							}

							if (objet.getClassId() == 159) {
								livingDeads.add(objet);
							}

							// A cell counts as water for eauGrid when it holds class 110 and no
							// class 130 entity; the two flags are per cell.
							if (objet.isClassId(110)) {
								presenceEau = true;
							} //EAU
							if (objet.isClassId(130)) {
								presencePassage = true;
							}
							// A coordinate equal to 0 is taken as unset and replaced by the cell
							// index; a non-zero coordinate is kept even if it differs from the
							// cell.
							if (objet.getCooX() == 0) {
								objet.setCooX(x);
							}
							if (objet.getCooY() == 0) {
								objet.setCooY(y);
							}

							// The moved flag is cleared before the test below, so every creature
							// that is not dead goes into creaturesActivesAR, whatever its flag
							// was.
							if (objet.isCreatureId() && objet.getABouge()) {
								objet.setABouge(false);
							} //NETTOYER ABOUGE
							if (objet.isCreatureId() && objet.getABouge() == false
									&& objet.getMort() == false) {
								creaturesActivesAR.add(objet);
							}

							if (objet.isCreatureId()) {
								instancesCREAT++;
							}
						} catch (NoSuchElementException exc) {
						} // fin du try
					}
				}
				if (presenceEau && !presencePassage) //EAU
				{
					eauGrid[x][y] = 1;
				}
			}
		}
		// previousInstancesCREAT starts at 10000, so the first turn prints nothing; afterwards a
		// rise in the creature count prints the difference in both languages.
		if (instancesCREAT > previousInstancesCREAT) {
			message("######################################", true, "white");
			message("######################################", false, "white");
			message("### test: creature instances + " + (instancesCREAT - previousInstancesCREAT)
					+ " ###", true, "white");
			message("### test: creature instances + " + (instancesCREAT - previousInstancesCREAT)
					+ " ###", false, "white");
			message("######################################", true, "white");
			message("######################################", false, "white");
		}
		previousInstancesCREAT = instancesCREAT;

		// Runs after the scan, which filled creaturesActivesAR for this turn.
		tourDesCreatures();

		// ETRE DANS L'EAU ET S'ETEINDRE
		for (int x = 0; x < tailleGrille; x++) {
			for (int y = 0; y < tailleGrille; y++) {
				if (grille[x][y].isEmpty() == false) {
					for (int i = 0; i < grille[x][y].size(); i++) {
						try {
							Entite objet = (Entite) grille[x][y].get(i);
							// Skips creatures and classes 150, 10, 11 and 12; every other entity
							// is marked in or out of water from eauGrid, and one in water is
							// switched off.
							if (!((objet.isCreatureId() == true)
									|| (objet.isClassId(150) == true) || (objet.isClassId(10) == true)
									|| (objet.isClassId(11) == true) || (objet.isClassId(12) == true))) //SI N EST PAS UNE CREATURE NI UNE SURFACE
							{
								if (eauGrid[x][y] == 1) //EAU
								{
									objet.setEstDansEau(true);
									objet.setAlume(false); //S'ETEINT L'OBJET VU
								} else {
									objet.setEstDansEau(false);
								}
							}
						} // fin du try
						catch (NoSuchElementException exc) {
						} // fin du catch
					}
				}
			}
		}

		// Recomputed after the creatures acted, so perso.entitesVuesAR reflects their new
		// positions for the messages below.
		updateAR_EntitesVuesParPerso();

		// MINES : declenchement quand le poids pose dessus est suffisant
		for (int i = 0; i < minesList.size(); i++) {
			try {
				Entite objet = (Entite) minesList.get(i);
				Point pesantPt = new Point(objet.getCooX(), objet.getCooY());
				ArrayList listPesants = chercheEntiteALLXY((int) pesantPt.getX(), (int) pesantPt.getY());
				int pds = 0;
				Entite objet2 = new Entite();

				for (int y = 0; y < listPesants.size(); y++) {
					try {
						objet2 = ((Entite) listPesants.get(y));
						pds = pds + objet2.getPoids();
						if ((pds >= (objet.getPoids() + 5))
								&& objet.getActifPiege() == true) {
							objet.effetPiege(objet2, this, (int) pesantPt.getX(), (int) pesantPt.getY());
						}
					} // fin du try
					catch (NoSuchElementException exc) {
					} // fin du catch
				}
			} // fin du try
			catch (NoSuchElementException exc) {
			} // fin du catch
			/////////////////////fin minesList
		}

		//////TROUS : ce qui n'est pas une creature vivante tombe au niveau inferieur
		boolean creatVivante = false;
		// Each hole drops what stands on its cell to the level below, except other holes, living
		// creatures, class 110 water and obstacles that cannot be moved. creatVivante is
		// recomputed per entity.
		for (int i = 0; i < trousList.size(); i++) {
			try {
				Entite objet = (Entite) trousList.get(i);
				Point pesantPt = new Point(objet.getCooX(), objet.getCooY());
				ArrayList listPesants = chercheEntiteALLXY((int) pesantPt.getX(),
						(int) pesantPt.getY());
				Entite objet2 = new Entite();
				for (int y = 0; y < listPesants.size(); y++) {
					try {
						objet2 = ((Entite) listPesants.get(y));

						creatVivante = (objet2.isCreatureId() && objet2.getMort() == false);
						if (objet2.getModele().compareTo("trou") != 0 && !creatVivante && (!objet2.isObstacleId() || objet2.getAmovible()) && objet2.getClassId() != 110) {
							// Removal happens in grille, while the loop walks the separate list
							// returned by chercheEntiteALLXY, so the loop index stays valid.
							grille[objet.getCooX()][objet.getCooY()].remove(objet2);

							objet2.setCooX(objet.getCooX());
							objet2.setCooY(objet.getCooY());
							entitesTombeesXYZ.add(new CoordXYZ(objet2, perso.indexTerrainX,
									perso.indexTerrainY, perso.indexTerrainZ + 1));

							// The fall is announced only when perso sees the falling entity.
							if (perso.entitesVuesAR.contains(objet2)) {
								message(objet2.getNomE() + " falls in " + objet.getNomE(), true,
										"green");
								message(objet2.getNom() + " tombe dans " + objet.getNom(), false,
										"green");
							}
						}
						// Water on a hole plays a splash at volume 0 from its cell and floods
						// through chasseD_Eau, which drains that cell and its wet neighbours to
						// the level below.
						if ((objet2.getClassId() == 110) //EAU
						) {
							System.out.println("EAU TOMBE DANS TROU");
							sonDistant(objet2, 0, objet2.getCooX(), objet2.getCooY(),
									"./sons/" + "videEau" + ".wav", "plouf", "splash");
							chasseD_Eau(objet2.getCooX(), objet2.getCooY());
						}

					} // fin du try
					catch (NoSuchElementException exc) {
					} // fin du catch

				}
			} // fin du try
			catch (NoSuchElementException exc) {
			} // fin du catch
			/////////////////////fin trousList
		}

		// /////////////COMPTAGE OBJETS EQUIPEMENT
		perso.setEncombrement(0);
		// Sight starts from perso's base value and is raised to the brightest lit item carried; ec
		// above the base means perso carries the light.
		int ec = perso.getVueInitiale();
		if (perso.equipementVect.isEmpty() == false) {
			Enumeration e = perso.equipementVect.elements();
			while (e.hasMoreElements()) {
				try {
					Entite objet = (Entite) e.nextElement();
					perso.setEncombrement(perso.getEncombrement() + objet.getPoids());
					// A lit class 72 item burns one unit of oil per turn and is put out once its
					// oil is 0 or less. With 1 unit left it burns it and stays lit this turn, and
					// goes out on the next.
					if (objet.isClassId(72) == true && objet.getAlume() == true) //IDENTIFCATION LAMPE TORCHE
					{
						if (objet.getHuile() <= 0) {
							objet.setAlume(false);
						}
						if (objet.getHuile() > 0) {
							objet.setHuile(objet.getHuile() - 1);
						}
					}
					// Eclairage equipement
					if (objet.getAlume() == true && objet.getEclairage() >= ec) {
						ec = objet.getEclairage();
					}
					//verification structureMat et casse
					if (objet.getStructureMat() <= 0) {
						objet.setCasse(this, true);
					}
				} // fin du try
				catch (NoSuchElementException exc) {
				} // fin du catch
			}
		}
		perso.setVue(ec);
		// Load as a percentage of capacity, mapped to a malus: 75% or more gives -1, 80% -2, 95%
		// -3. A load of 40 with capacity 50 is 80% and gives -2.
		double pourcentEncPJ = (((double) perso.getEncombrement() / (double) perso.getEncCapacity()) * 100);
		int malusEncPJ = 0;
		if (pourcentEncPJ >= 75) {
			malusEncPJ = -1;
		}
		if (pourcentEncPJ >= 80) {
			malusEncPJ = -2;
		}
		if (pourcentEncPJ >= 95) {
			malusEncPJ = -3;
		}
		perso.setEncombrement_Mod(malusEncPJ);

		if (ec > perso.getVueInitiale()) {
			perso.setEstEclaireParCeQuilPorte(true);
		} else {
			perso.setEstEclaireParCeQuilPorte(false);
		}
		// An eclairageGrid value other than 2 under perso marks perso as lit by something nearby.
		if (eclairageGrid[perso.getCooX()][perso.getCooY()] != 2) {
			perso.setEstEclaireParObjetProche(true);
		} else {
			perso.setEstEclaireParObjetProche(false);
		}

		////FAIM DU PERSO
		if (perso.getNagePeniblement() == true) {
			perso.setFaim(perso.getFaim() + 3);
		} else {
			perso.setFaim(perso.getFaim() + 1);
		}
		if (perso.getFaim() >= 1000) {
			perso.setFaim(1000);
			perso.setCurrentHitPts(perso.getCurrentHitPts() - 1);
			message("Vous mourrez de faim !", false, "red");
			message("You're starving !", true, "red");
		}

		//NUIT
		if (tour == precedentTourNuit + 300 && nuit == true) {
			nuit = false;
			precedentTourNuit = tour;
			message("Le jour se leve", false, "green");
			message("A new day", true, "green");
			if (jeuPan.leJeu.sonsBol == true) {
				ThreadSon txtTmpTH = new ThreadSon("./sons/coq.wav", 0);
				txtTmpTH.start();
			}
			if (nuit == false) {
				// At dawn on levels with Z at or below 0, lit class 72 items are switched off and
				// perso is told; the message appears whenever equipment is not empty.
				if (perso.indexTerrainZ <= 0) {
					// EXTINCTION OBJETS LUMINEUX
					if (perso.equipementVect.isEmpty() == false) {
						Enumeration e = perso.equipementVect.elements();
						while (e.hasMoreElements()) {
							try {
								Entite objet = (Entite) e.nextElement();

								if (objet.isClassId(72) == true && objet.getAlume() == true)
								{
									objet.setAlume(false);
								}
							} // fin du try
							catch (NoSuchElementException exc) {
							} // fin du catch
						}
						message(
								"Your light sources are too precious. I switch them off for you.",
								true, "green");
						message("Permettez que j'éteigne vos précieuses sources de lumière", false,
								"green");
					}
				}
			}
		}
		if (tour == precedentTourNuit + 300 && nuit == false) {
			nuit = true;
			precedentTourNuit = tour;
			message("La nuit tombe", false, "green");
			message("Nightfall", true, "green");
			if (perso.getVue() == 0) {
				message(
						"Vous êtes dans le noir....bonne chance en attendant l'aube (à moins que vous ne trouviez une source de lumière.)",
						false, "green");
				message("You're alone in the dark.....good luck waiting dawn or finding a light source", true, "green");
			}
			if (jeuPan.leJeu.sonsBol == true) {
				ThreadSon txtTmpTH = new ThreadSon("./sons/cloche.wav", 0);
				txtTmpTH.start();
			}
		}

		// Every 100 turns rain is re-rolled: the roll gives 1 to 100, so rain stops when it is
		// above 50 (50 in 100) and starts when it is above 75 (25 in 100). The first block moves
		// precedentTourPluie, so the second cannot also run in the same turn.
		if (tour == precedentTourPluie + 100 && pluie == true) {
			if (((int) (Math.random() * 100) + 1) > 50) {
				pluie = false;
			}
			precedentTourPluie = tour;
		}

		if (tour == precedentTourPluie + 100 && pluie == false) {
			if (((int) (Math.random() * 100) + 1) > 75) {
				pluie = true;
			}
			precedentTourPluie = tour;
		}

		// Every 100 turns each blood value drops by 1, then 3 and -1 become 0. A mark of 2 fades
		// to 1, then 0; a 4 becomes 3 and is cleared at once; an empty 0 goes to -1 and back to 0.
		if (tour == precedentTourSang + 100) {
			precedentTourSang = tour;

			for (int x = 0; x < tailleGrille; x++) {
				for (int y = 0; y < tailleGrille; y++) {
					bloodGrid[x][y] = bloodGrid[x][y] - 1; //BLOODFADING

					if (bloodGrid[x][y] == 3) {
						bloodGrid[x][y] = 0;
					}
					if (bloodGrid[x][y] == -1) {
						bloodGrid[x][y] = 0;
					}
				}
			}

		}

		// Undead handling runs after the day and night flip, so on the turn night falls
		// precedentTourNuit equals tour and the undead rise.
		undeads();

		testSiPersoDansMurOuVide();

		// Integer arithmetic: with 15 maximum hit points the threshold is 7, so 7 or fewer leaves
		// blood under perso.
		if (perso.getCurrentHitPts() <= (perso.getMaxHitPts() * 1 / 2)) {
			bloodGrid[perso.getCooX()][perso.getCooY()] = 2; //SANG
		}

		//POISON
		if (perso.getPoisonned()) {
			perso.setCurrentHitPts(perso.getCurrentHitPts() - perso.getDegatPoisonned());
			message("Poison: You lose " + perso.getDegatPoisonned() + " Hits", true, "red");
			message("Poison: Vous perdez " + perso.getDegatPoisonned() + " Pts de vie", false,
					"red");
			if (jeuPan.leJeu.sonsBol == true) {
				ThreadSon txtTmpTH = new ThreadSon("./sons/attributeLost.wav", 0);
				txtTmpTH.start();
			}
		}

		// COMPORTEMENT MEURTRIER DU MILIEU
		if (perso.getEstDansEau() == true && perso.getVolant() == false
				&& perso.getAquatique() == false && perso.getPasseMuraille() == false
				&& perso.getCurrentHitPts() > 0) //EAU
		{
			// Perso loses 1 hit point per turn in water unless flying, aquatic, able to pass
			// walls, or already at 0 or less.
			perso.setCurrentHitPts(perso.getCurrentHitPts() - 1);//NAGER
		}
		// Death is applied once: the getMort test keeps later turns from calling setMort again.
		if (perso.getCurrentHitPts() < 1 && perso.getMort() == false)
		{
			perso.setMort(this, true, 0, 0);
			System.out.println("mort monde");
		}
		///////TIME BEFORE POWER
		if (perso.getCurrentPower() < perso.getMaxPower() && (tour % 15 == 0)) {
			perso.setCurrentPower(perso.getCurrentPower() + 1);
		}
		///////TIME BEFORE HPs
		if (perso.getCurrentHitPts() < (perso.getConstitution() * 20) && (tour % 5 == 0)) {
			perso.setCurrentHitPts(perso.getCurrentHitPts() + 1);
		}

		// jeuPan.lang true selects English; the label is reset each turn and replaced by sonText
		// when a sound was reported.
		if (jeuPan.lang) {
			jeuPan.soundpanel.setSndTxt(" Sound : ");
		} else {
			jeuPan.soundpanel.setSndTxt(" Son : ");
		}

		if (unSonAceTour == true) {
			jeuPan.soundpanel.setSndTxt(sonText);
		}

		// Sound accumulators are cleared after display so the next turn reports only its own
		// sounds.
		unSonAceTour = false;
		loudestSound = -100;
		sonText = "";

		perso.analyseDuSol_AFFICH();

		////////FIN DE TOUR
		tour++;

		// Runs after tour was increased, so the panel shows the number of the next turn.
		miseAJourResumeStatsPanel();

		// Maximum heap in megabytes below 120 shows launch advice in both languages, once per
		// session.
		if (messageErrorMem == false && (int) (Runtime.getRuntime().maxMemory() / 1000000) < 120) {
			message(
					"THE HEAP MEMORY MAXIMUM IS LOW, PLEASE LAUNCH CRYPTRL THIS WAY: ",
					true, "white");
			message("LA QUANTITE DE MEMOIRE RESERVEE EST FAIBLE, VEUILLEZ LANCER CRYPTRL DE CETTE MANIERE:",
					false, "white");
			message("java -cp . -Xms128m -Xmx128m CryptRL", true, "white");
			message("java -cp . -Xms128m -Xmx128m CryptRL", false, "white");
			messageErrorMem = true;
		}

		// Debug census of the whole grid, counted over every entity, then sent as messages with
		// heap figures.
		if (memInfoBol) {
			///////////TEST DE POPULATION///////////
			instances = 0;
			instancesSURFACE = 0;
			instancesMURS = 0;
			instancesVIDES = 0;
			instancesSTAIRU = 0;
			instancesSTAIRD = 0;
			instancesCREAT = 0;
			instancesMARCHAND = 0;
			for (int x = 0; x < tailleGrille; x++) {
				for (int y = 0; y < tailleGrille; y++) {
					if (!grille[x][y].isEmpty()) {
						for (int i = 0; i < grille[x][y].size(); i++) {
							try {
								Entite objet = (Entite) grille[x][y].get(i);
								instances++;
								if (objet.isCreatureId()) {
									instancesCREAT++;
								}
								if (objet.getEspece().compareTo("marchand") == 0) {
									instancesMARCHAND++;
								}
								if (objet.isClassId(12)) {
									instancesSURFACE++;
								}
								if (objet.isObstacleId()) {
									instancesMURS++;
								}
								if (objet.isClassId(10)) {
									instancesVIDES++;
								}
								if (objet.getModele().compareTo("standardstairUP") == 0) {
									instancesSTAIRU++;
								}
								if (objet.getModele().compareTo("standardstairDOWN") == 0) {
									instancesSTAIRD++;
								}
							} catch (Exception e) {
							}
						}
					}
				}
			}
			message("****ALL OBJECTS # :" + instances + " " + "CREATURES  #:" + instancesCREAT,
					false, "white");
			message("****ALL OBJECTS # :" + instances + " " + "CREATURES  #:" + instancesCREAT,
					true, "white");
			message("SURFACES #:" + instancesSURFACE + " " + "WALLS #:" + instancesMURS, false,
					"white");
			message("SURFACES #:" + instancesSURFACE + " " + "WALLS #:" + instancesMURS, true,
					"white");
			message("VIDES #:" + instancesVIDES + " " + "TRADERS # :" + instancesMARCHAND, false,
					"white");
			message("VIDES #:" + instancesVIDES + " " + "MARCHANDS # :" + instancesMARCHAND, true,
					"white");
			message("STAIRS UP #:" + instancesSTAIRU + " / " + "STAIRS DOWN # :" + instancesSTAIRD,
					false, "white");
			message("STAIRS UP #:" + instancesSTAIRU + " / " + "STAIRS DOWN # :" + instancesSTAIRD,
					true, "white");
			message("MaxMemory ="
					+ ((int) (Runtime.getRuntime().maxMemory() / 1000000)) + " meg", true, "white");
			message("UsedMemory="
					+ (int) ((Runtime.getRuntime().maxMemory() - Runtime.getRuntime().freeMemory()) / 1000000),
					true, "white");
			message("FreeMemory=" + (int) (Runtime.getRuntime().freeMemory() / 1000000) + " meg",
					true, "white");
			message("MaxMemory ="
					+ (int) (Runtime.getRuntime().maxMemory() / 1000000) + " meg", false, "white");
			message("UsedMemory="
					+ (int) ((Runtime.getRuntime().maxMemory() - Runtime.getRuntime().freeMemory()) / 1000000),
					false, "white");
			message("FreeMemory=" + (int) (Runtime.getRuntime().freeMemory() / 1000000) + " meg",
					false, "white");
			message("jeuPan KeyListeners #: " + jeuPan.getKeyListeners().length, true, "white");
			message("jeuPan KeyListeners #: " + jeuPan.getKeyListeners().length, false, "white");
		}

		// More than two key listeners on the game panel triggers an alert each turn.
		if (jeuPan.getKeyListeners().length > 2) {
			message("!!!! ALERT :jeuPan KeyListeners #: " + jeuPan.getKeyListeners().length + " !!!!",
					true, "white");
			message("!!!! ALERTE :jeuPan KeyListeners #: " + jeuPan.getKeyListeners().length + " !!!!",
					false, "white");
		}
		// tour was already increased, so tour-1 is the number of the round that just ended.
		if (afficherSeparateurRound) {
			message("---------------------------------- END OF ROUND " + (tour-1) + " ----------------------------------",
					true, "green");
			message("---------------------------------- FIN DU TOUR " + (tour-1) + " ----------------------------------",
					false, "green");
		}
		afficherSeparateurRound = false;

	}

	int instances = 0;
	int instancesSURFACE = 0;
	int instancesMURS = 0;
	int instancesVIDES = 0;
	int instancesSTAIRU = 0;
	int instancesSTAIRD = 0;
	int instancesCREAT = 0;
	/**
	 * Starts high so the first turn does not report a rise in the creature count.
	 */
	int previousInstancesCREAT = 10000;
	int instancesMARCHAND = 0;


    

      
      
        public void tourDesCreatures(){
         // Hands the whole list and index 0 to the first living creature; how the other creatures
         // act is decided inside tour_Creature.
         if(this.creaturesActivesAR.size()>0){
              Entite creat=(Entite)this.creaturesActivesAR.get(0);
              //creatures et monstres      
              creat.tour_Creature(this,this.creaturesActivesAR,0);
         }
      }
    
    
    
    
    /**
     * Rebuilds perso.entitesVuesAR from scratch and ends by adding perso itself.
     */
    public void updateAR_EntitesVuesParPerso(){
      boolean clair=true;
      this.perso.entitesVuesAR.clear();
      this.perso.entitesVuesAR.trimToSize();
         for(int x=0 ;x<this.tailleGrille ;x++){
             for(int y=0 ;y<this.tailleGrille ;y++){
                // Keeps cells with x from perso X minus 9 to perso X plus 10 and y within 7 of
                // perso Y: at perso X 50 that is columns 41 to 60 and 15 rows. The loops cover the
                // whole grid and only filter, so the window cannot index outside it.
                if(((this.perso.getCooX()-x>=-10)&&(this.perso.getCooX()-x<=9)&&(this.perso.getCooY()-y<=7)&&(this.perso.getCooY()-y>=-7)&&!(this.grille[x][y].isEmpty()))){
                   for(int k=0;k<this.grille[x][y].size();k++){try{
                       Entite lent=(Entite)this.grille[x][y].get(k);
                       clair=true;
                       // Classes 10, 11 and 12 are not listed, nor entities whose in-water state
                       // differs from perso's.
                       if (!( (lent.isClassId(10))||(lent.isClassId(11))||(lent.isClassId(12)) || (lent.getEstDansEau()!=this.perso.getEstDansEau()))){
                           // The Bresenham line from perso to the entity is checked cell by cell;
                           // a class 140 or 101 entity that is not broken, open or transparent on
                           // any cell of it hides the entity.
                           Point[]tab = Bresenham.bresenham_line(new Point(this.perso.getCooX(),this.perso.getCooY()),new Point(lent.getCooX(), lent.getCooY()));
                           for(int i=0;i<tab.length;i++){
                              Point stPt = tab[i];
                              for(int j=0;j<this.grille[(int)stPt.getX()][(int)stPt.getY()].size();j++){try{
                                      Entite ent =(Entite)this.grille[(int)stPt.getX()][(int)stPt.getY()].get(j);
                                      if( ((ent.isClassId(140)) ||(ent.isClassId(101))) && (!(ent.getCasse()||ent.getOuvert()||ent.getTransparent())) ){clair=false;}
                               }catch(NoSuchElementException exc) {}   
                              }
                            }
                             if(clair){this.perso.entitesVuesAR.add(lent);}
                          } 
                      } catch (NoSuchElementException exc) {}    
                   }
                }   
            }
          }
       this.perso.entitesVuesAR.add(this.perso);
    }
  
      
      
      
      /**
       * Class 159 entities come back to life with full hit points on the turn night begins (nuit
       * true and precedentTourNuit equal to tour), and are killed with 0 hit points while it is
       * day and perso is on a level with Z at or below 0.
       */
      public void undeads(){
        if(!livingDeads.isEmpty()){
           for(int i=0;i<livingDeads.size();i++){try{
               Entite objet =(Entite)this.livingDeads.get(i);
               if((nuit)&&(precedentTourNuit==tour)){objet.setMort(this,false,0,0); objet.setCurrentHitPts(objet.getMaxHitPts()); objet.aCrie=false; }
               if((!nuit)&&(this.perso.indexTerrainZ<=0)){objet.setMort(this,true,0,0); objet.setCurrentHitPts(0);}
               } catch (NoSuchElementException exc) { }     
           }        
        }
        // The rising message is printed on that nightfall turn even when livingDeads is empty; at
        // tour 0 the start values also satisfy it.
        if((nuit)&&(precedentTourNuit==tour)){message("Le retour des morts vivants...",false,"green");message("Return of the living dead...",true,"green");}

      }
    
    
      
      
      
      /**
       * Checks perso's own cell and kills perso when it holds a fixed obstacle that is neither
       * open nor broken and perso cannot pass walls, or a class 11 entity while perso is not
       * flying. Both deaths can be announced on the same turn.
       */
      public void testSiPersoDansMurOuVide(){
       boolean dieMur = false;
       boolean dieVide = false;
       String nomMurAmalgameStr=""; String nomMurAmalgameStrE="";
      if(!(this.grille[this.perso.getCooX()][this.perso.getCooY()].isEmpty())){
         for(int i=0;i<this.grille[this.perso.getCooX()][this.perso.getCooY()].size();i++){try{
            Entite objet =(Entite)this.grille[this.perso.getCooX()][this.perso.getCooY()].get(i);
            // The names of the last matching obstacle in the cell are the ones used in the death
            // message.
            if(  (objet.isObstacleId()&&!(objet.getAmovible())  && !(objet.getOuvert())&&!(objet.getCasse())) && !(this.perso.getPasseMuraille()) ){dieMur=true; nomMurAmalgameStr=objet.getNom(); nomMurAmalgameStrE=objet.getNomE();}
            if(objet.isClassId(11)){dieVide=true;}
           } catch (NoSuchElementException exc) { } 
         }
         } 
           
        if((dieMur)){
           this.message("Vous fusionnez avec "+nomMurAmalgameStr+". Une mort amusante.",false,"red");
           this.message("You amalgamates with "+nomMurAmalgameStrE+". Very nice death.",true,"red");
           this.losOn=false;
           this.perso.setMort(this,true,0,0);
           if(this.jeuPan.leJeu.sonsBol!=false){ThreadSon player = new ThreadSon("./sons/death.wav",0);player.start(); }
        }    
         
             
        
        if((dieVide)&&(!(this.perso.getVolant()))){
            this.message("YOU FALL !!! .....and die",true,"red");        
            this.message("Vous tombez !!! .....et vous ecrasez",false,"red"); 
            if(this.jeuPan.leJeu.sonsBol!=false){ThreadSon playerFall = new ThreadSon("./sons/fall_down_level.wav",0);playerFall.start();}
            perso.setMort(this,true,0,0); 
            }       
        
      } 
      
  
      
      
      /**
       * Returns a new list of the entities on one cell, leaving out classes 11, 10, 12 and 150, so
       * floors and perso are never included. Mines, holes and followers are all found through it.
       */
      public ArrayList chercheEntiteALLXY(int x,int y){
         ArrayList listeTrouvesStr = new ArrayList();
         if(!grille[x][y].isEmpty()){
            for(int i=0;i<this.grille[x][y].size();i++){
                 try{Entite objet =(Entite)this.grille[x][y].get(i); 
                 if(!(objet.isClassId(11))&&!(objet.isClassId(10))&&(!objet.isClassId(12))&&!(objet.isClassId(150))){
                    listeTrouvesStr.add(objet);
                 }
                } catch (NoSuchElementException exc) { }     
            }
        }
        return listeTrouvesStr;
      }
         
      
     
      /**
       * A search over the whole grid with one active criterion: superClasse when non-zero, else
       * classe when non-zero, else model compared by modele when not null. With 0, 0 and null it
       * returns an empty list.
       */
      public ArrayList chercheEntites(int superClasse,int classe,String model){
         ArrayList listeTrouvesStr = new ArrayList();
         for(int x=0;x<this.tailleGrille;x++){
             for(int y=0;y<this.tailleGrille;y++){
                 if(!(this.grille[x][y].isEmpty())){
                    for(int i=0;i<this.grille[x][y].size();i++){
                         try{Entite objet =(Entite)this.grille[x][y].get(i); 
                         if(superClasse!=0){
                             if(objet.isSuperClasseId(superClasse)){listeTrouvesStr.add(objet);}
                         }else if(classe!=0){
                             if(objet.isClassId(classe)){listeTrouvesStr.add(objet);}
                         }else if(model !=null){
                              strModele = objet.getModele();
                              if((strModele.compareTo(model)==0)){listeTrouvesStr.add(objet);}
                         }
                        } catch (NoSuchElementException exc) { }     
                    }
                }
             }
            }
        return listeTrouvesStr;
      }
     
      
      
      /**
       * Same priority of criteria as chercheEntites, restricted to cell x,y, returning true at the
       * first match and false for an empty cell.
       */
      public boolean chercheEntiteBool(int superClasse,int classe,String model,int x,int y){
         if(!(this.grille[x][y].isEmpty())){
            for(int i=0;i<this.grille[x][y].size();i++){
                 try{Entite objet =(Entite)this.grille[x][y].get(i); 
                 if(superClasse!=0){
                     if(objet.isSuperClasseId(superClasse)){return true;}
                 }else if(classe!=0){
                     if(objet.isClassId(classe)){return true;}
                 }else if(model !=null){
                      strModele = objet.getModele();
                      if((strModele.compareTo(model)==0)){return true;}
                 }
                } catch (NoSuchElementException exc) { }     
            }
        }
           return false;
      }
      
      
      
      
      public int getTour(){return this.tour;}
      
      public void setTour(int t){this.tour=t;}
      
      public void setNuit(boolean etatnuit){this.nuit=etatnuit;}
      
      public boolean getNuit(){return this.nuit;}
             
      
      /**
       * Copies perso's values and the turn number into the labels of the stats panel; the day
       * label follows nuit and jeuPan.lang, with lang true giving English.
       */
      public void miseAJourResumeStatsPanel(){
         this.jeuPan.resumestatsPanel.nomTxt.setText(perso.getNom());
    
	 this.jeuPan.resumestatsPanel.forceInt.setText(new Integer(this.perso.getForce()).toString()); 
	 this.jeuPan.resumestatsPanel.dexteriteInt.setText(new Integer(this.perso.getDexterite()).toString());
	 this.jeuPan.resumestatsPanel.constitutionInt.setText(new Integer(this.perso.getConstitution()).toString());
	 this.jeuPan.resumestatsPanel.intelligenceInt.setText(new Integer(this.perso.getIntelligence()).toString());
			
	 this.jeuPan.resumestatsPanel.atkInt.setText(new Integer(this.perso.getBaseAtk()).toString());
	 this.jeuPan.resumestatsPanel.atkModifieeInt.setText(new Integer(this.perso.getAtkModifiee()).toString());
	 this.jeuPan.resumestatsPanel.defInt.setText(new Integer(this.perso.getBaseDef()).toString());
	 this.jeuPan.resumestatsPanel.defModifieeInt.setText(new Integer(this.perso.getDefModifiee()).toString());
	
	 this.jeuPan.resumestatsPanel.vieMaxInt.setText(new Integer(this.perso.getMaxHitPts()).toString());
	 this.jeuPan.resumestatsPanel.vieActuelleInt.setText(new Integer(this.perso.getCurrentHitPts()).toString());
		
	 this.jeuPan.resumestatsPanel.rapiditeInt.setText(new Integer(this.perso.getRapidite()).toString());
	 this.jeuPan.resumestatsPanel.paradeInt.setText(new Integer(this.perso.getParade()).toString());

	 this.jeuPan.resumestatsPanel.encInt.setText(new Integer(this.perso.getEncombrement()).toString());
	 this.jeuPan.resumestatsPanel.encMax.setText(new Integer(this.perso.getEncCapacity()).toString());
    
		
	 this.jeuPan.resumestatsPanel.niveauTxt.setText(new Integer(this.perso.getNiveau()).toString());
	 this.jeuPan.resumestatsPanel.xpTxt.setText(new Integer(this.perso.getXp()).toString());
    
		
	 this.jeuPan.resumestatsPanel.rndIntLbl.setText(new Integer(this.tour).toString());       
	 
         this.jeuPan.resumestatsPanel.xGLOBALLbl.setText(new Integer(this.perso.indexTerrainX).toString());  
	 this.jeuPan.resumestatsPanel.yGLOBALLbl.setText(new Integer(this.perso.indexTerrainY).toString());
	 this.jeuPan.resumestatsPanel.zGLOBALLbl.setText(new Integer(this.perso.indexTerrainZ).toString());
	 this.jeuPan.resumestatsPanel.xLbl.setText(new Integer(this.perso.getCooX()).toString());  
	 this.jeuPan.resumestatsPanel.yLbl.setText(new Integer(this.perso.getCooY()).toString());
         
         this.jeuPan.resumestatsPanel.faimInt.setText(new Integer(this.perso.getFaim()).toString());
         
         this.jeuPan.resumestatsPanel.perceptionLvl.setText(new Integer(this.perso.getPerceptionLvl()).toString());
         this.jeuPan.resumestatsPanel.discretionLvl.setText(new Integer(this.perso.getDiscretionLvl()).toString());
         this.jeuPan.resumestatsPanel.meleeLvl.setText(new Integer(this.perso.getMeleeLvl()).toString());
         this.jeuPan.resumestatsPanel.distanceLvl.setText(new Integer(this.perso.getDistanceLvl()).toString());
         this.jeuPan.resumestatsPanel.magieLvl.setText(new Integer(this.perso.getMagieLvl()).toString());
         this.jeuPan.resumestatsPanel.crocheterLvl.setText(new Integer(this.perso.getCrocheterLvl()).toString());
         this.jeuPan.resumestatsPanel.piegesLvl.setText(new Integer(this.perso.getPiegesLvl()).toString());
         this.jeuPan.resumestatsPanel.identificationLvl.setText(new Integer(this.perso.getIdentificationLvl()).toString());
         this.jeuPan.resumestatsPanel.baratinLvl.setText(new Integer(this.perso.getBaratinLvl()).toString());
         
         this.jeuPan.resumestatsPanel.perceptionTot.setText(new Integer(this.perso.getPerception()).toString());
         this.jeuPan.resumestatsPanel.discretionTot.setText(new Integer(this.perso.getDiscretion()).toString());
         this.jeuPan.resumestatsPanel.meleeTot.setText(new Integer(this.perso.getMelee()).toString());
         this.jeuPan.resumestatsPanel.distanceTot.setText(new Integer(this.perso.getDistance()).toString());
         this.jeuPan.resumestatsPanel.magieTot.setText(new Integer(this.perso.getMagie()).toString());
         this.jeuPan.resumestatsPanel.crocheterTot.setText(new Integer(this.perso.getCrocheter()).toString());
         this.jeuPan.resumestatsPanel.piegesTot.setText(new Integer(this.perso.getPieges()).toString());
         this.jeuPan.resumestatsPanel.identificationTot.setText(new Integer(this.perso.getIdentification()).toString());
         this.jeuPan.resumestatsPanel.baratinTot.setText(new Integer(this.perso.getBaratin()).toString());
         
         this.jeuPan.resumestatsPanel.ppInt.setText(new Integer(this.perso.currentPower).toString());
         
         this.jeuPan.resumestatsPanel.pmTxt.setText(new Boolean(this.perso.getPermadeath()).toString());
         
         this.jeuPan.resumestatsPanel.orTxt.setText(new Integer(perso.getOr()).toString());
         
         if((this.nuit)&&(jeuPan.lang)){ this.jeuPan.resumestatsPanel.dayLbl.setText("Night");}
         if((!this.nuit)&&(jeuPan.lang)){ this.jeuPan.resumestatsPanel.dayLbl.setText("Day");}
         if((this.nuit)&&(!jeuPan.lang)){ this.jeuPan.resumestatsPanel.dayLbl.setText("Nuit");}
         if((!this.nuit)&&(!jeuPan.lang)){ this.jeuPan.resumestatsPanel.dayLbl.setText("Jour");}
        
      }  
      
      
      
    
      /**
       * Keeps its last value between calls: a sound on perso's own cell does not set it.
       */
      transient String directionSonStr=""; 
      /**
       * Computes what perso hears of a sound at vx,vy, plays it or writes it to the sound panel,
       * then lets creatures hear it. With volBase 0 and the source 9 cells away, 9/3 removes 3;
       * walls with 300 structure on the line remove 300/150, that is 2, giving -5.
       */
      public void sonDistant(Entite source,float volBase,int vx,int vy,String son, String txtSon, String txtSonE){// fait du bruit à la position vx,vy
       // A source in stealth mode lowers the base volume by discretion times a roll divided by 50,
       // in integer arithmetic.
       if(source!=null){if(source.getStealthmode()){ int discRoll=(source.getDiscretion()*Resolution.roll()/50);volBase= volBase-discRoll;}}
           float vol=volBase; 
           int px=this.perso.getCooX();
           int py=this.perso.getCooY();       
           int distance = calculDistanceDeuxPoints(px,py,vx,vy);
           // distance is an int, so distance/3 is truncated before being subtracted: distances 0
           // to 2 remove nothing.
           vol=vol-(distance/3);
           vol = vol -this.etouffeSon(vx,vy,this.perso.getCooX(),this.perso.getCooY()); 
           System.out.println("SON DISTANT "+txtSon+" volume: "+vol);
          //////////////////////////////////////////////////////////////////    
           if((this.jeuPan.leJeu.sonsBol !=false)&&(vol>-20)   )    { ThreadSon playerSon = new ThreadSon(son,vol);playerSon.start(); }     
           else{ 
           // Reached only when sounds are off or the sound is too faint; only a sound above -20 is
           // written out, as text for the panel.
           if(vol>-20){
           // A positive perso Y minus source Y puts the source north, a negative one south; the
           // same test on X gives west or east, and jeuPan.lang picks the English or French name.
           if((this.perso.getCooY()-vy)>0){ 
               if((this.perso.getCooX()-vx)>0){ this.directionSonStr = "North-West";  if(!this.jeuPan.lang){directionSonStr = "Nord-Ouest";} }else if((this.perso.getCooX()-vx)<0){ this.directionSonStr = "North-East"; if(!this.jeuPan.lang){directionSonStr = "Nord-Est";} }else{ this.directionSonStr = "North"; if(!this.jeuPan.lang){directionSonStr = "Nord";}
               }
           }else if((this.perso.getCooY()-vy)<0){  if((this.perso.getCooX()-vx)>0){ this.directionSonStr = "South-West"; if(!this.jeuPan.lang){directionSonStr = "Sud-Ouest";} }else if((this.perso.getCooX()-vx)<0){ this.directionSonStr = "South-East"; if(!this.jeuPan.lang){directionSonStr = "Sud-Est";} }else{ this.directionSonStr = "South";  if(!this.jeuPan.lang){directionSonStr = "Sud";}
           }
           }else{ if((this.perso.getCooX()-vx)>0){ this.directionSonStr = "West";  if(!this.jeuPan.lang){directionSonStr = "Ouest";} }else if((this.perso.getCooX()-vx)<0){ this.directionSonStr = "East"; if(!this.jeuPan.lang){directionSonStr = "Est";} }
           }    
           // Only the loudest sound of the turn, compared with loudestSound, is kept in sonText;
           // cells are reported as 1.5 yards or metres each.
           if(distance>0){this.unSonAceTour=true; if((int)vol>=this.loudestSound){this.loudestSound=(int)vol;
               if(this.jeuPan.lang){
                this.sonText=" Round: "+this.tour+"  Sound : "+txtSonE+" ( "+this.directionSonStr+"  "+(distance*1.5)+" yards"+"  volume "+vol+" )";}  
               else{
               this.sonText=" Tour: "+this.tour+"  Son : "+txtSon+" ( "+this.directionSonStr+"  "+(distance*1.5)+" metres"+"  volume "+vol+" )";
               }
           } 
           }
        }
           }
       // A class 150 source records the base volume of the noise it made.
       if((source!=null)&&(source.isClassId(150))){source.setVolumeBruitFait((int)volBase);}
       // Creatures are told about the sound from the base volume, before the distance and wall
       // losses applied for perso.
       if((volBase>-20)&&(this.noiseTracking)){ this.propagationSon( source, volBase, vx, vy); }
    }
          
     //2emmeMetode de son distant avec listeDesPointsSonsconnus
     transient int sonDistantGrid[][] = new int[tailleGrille][tailleGrille];

     /**
      * Fills sonDistantGrid around the origin and lets each living creature in range that hears
      * the sound record its origin. A null source is replaced by a new Entite so the list checks
      * below have an object to compare.
      */
     public void propagationSon( Entite source, float vol, int origineX,int origineY){
     if (source==null){source=new Entite();}
     Point origPt = new Point(origineX,origineY);
     // -666 marks cells the sound does not reach.
     for ( int x=0;x<tailleGrille;x++){for ( int y=0;y<tailleGrille;y++){this.sonDistantGrid[x][y]=-666;}}
     // Positive volumes are clamped to 0, so the widest radius is 9.
     if (vol>0){vol=0;}

     // le rayon de propagation diminue avec le volume
     int rayonMaxi =(int)(9+vol);
     // The radius is 9 plus the volume with a minimum of 2: volume 0 gives 9, -5 gives 4 and -10
     // gives 2.
     if (rayonMaxi<2){rayonMaxi=2;}
     ArrayList entsAR = new ArrayList();
     for ( int x=origineX-rayonMaxi;x<=origineX+rayonMaxi;x++){
     for ( int y=origineY-rayonMaxi;y<=origineY+rayonMaxi;y++){
          // Only cells with both coordinates from 10 to 89 and within the radius get the volume,
          // so cells in the outer ten rows and columns of the grid are never marked; the bounds
          // are tested before the array is written.
          if(  (x<90)&&(x>9)&&(y<90)&&(y>9) &&Bresenham.inRange(new Point(origineX,origineY),new Point(x,y),rayonMaxi)){this.sonDistantGrid[x][y]=(int)(vol);}
     }
     }

     Point obPt =new Point(0,0);
     for (int x=0;x<tailleGrille;x++){for (int y=0;y<tailleGrille;y++){
     // Each reached cell loses the wall muffling counted on the line from the origin to it.
     if( this.sonDistantGrid[x][y]!=-666 ){ this.sonDistantGrid[x][y] -= this.etouffeSon( origineX, origineY, x, y);          
     if(this.testGRIDSBol){this.testSonGrid[x][y]=this.sonDistantGrid[x][y];}
     if( this.sonDistantGrid[x][y]>-20 && !this.grille[x][y].isEmpty()){
            for(int i=0;i<this.grille[x][y].size();i++){try{
                  if( this.grille[x][y].get(i) instanceof Creature ){
                  Creature crea = (Creature)this.grille[x][y].get(i);
                  obPt.setLocation(crea.getCooX(),crea.getCooY()); 
           
                  // A creature hears when it is alive, not at the origin, does not know this point
                  // yet, and either cannot see the origin or the source is something it guards, a
                  // friend or a possession. It must also pass perception times a roll plus the
                  // cell level times 11 above 25: perception 4 with a roll of 7 gives 28 and hears
                  // at level 0, but at level -1 gives 17 and does not.
                  if( crea.isCreatureId()&&!obPt.equals(origPt)&&((!crea.testSiPointDansPointsVusParCreature(new Point(origineX,origineY)))||(crea.getEntitesAGarderAR().contains(source))||(crea.getAmisAR().contains(source))||(crea.getPossessionsAR().contains(source)))&& (!crea.getMort())     &&  (!crea.testSiPointDansPointsBruyantsConnusParCreature(new Point(origineX,origineY))) && ( ((crea.getPerception())*Resolution.roll())   +   ((this.sonDistantGrid[x][y])*11)  ) > 25  ){
                      // The origin is recorded as a known noisy point, which stops the same point
                      // from being heard twice.
                      crea.getListeDesPointsBruyantsConnus().add(new Point(origineX,origineY)); 
                      crea.getEntiteEntenduPOINT().setLocation(origineX,origineY); 
                      crea.setExclamationBruit(true);
                      if( this.perso.entitesVuesAR.contains(crea) && crea.getPeutParler()){this.message(crea.getNomE()+" say: What is this noise ?",true,"blue");this.message(crea.getNom()+" dit: J'ai entendu quelque chose !",false,"blue");}
                  }}
            } catch (NoSuchElementException exc) { } 
            }
     }}}
     }}

     /**
      * Muffling between two points: sums the material structure of every class 140 or 101 entity
      * not broken, open or transparent on the line, then divides by 150 in integer arithmetic. Two
      * walls of 100 give 200/150, that is 1.
      */
     public int etouffeSon(int cx,int cy,int recepX,int recepY){
        int ob =0;   
        int struct=0;
        Point[]tab = bresen.bresenham_line(new Point(recepX,recepY),new Point(cx,cy));
             for(int i=0;i<tab.length;i++){
                Point stPt = tab[i];
                for(int j=0;j<this.grille[(int)stPt.getX()][(int)stPt.getY()].size();j++){try{
                      Entite ent =(Entite)this.grille[(int)stPt.getX()][(int)stPt.getY()].get(j); 
                      if( ( ent.isClassId(140) || ent.isClassId(101) )&&!(ent.getCasse()||ent.getOuvert()||ent.getTransparent())){ob=ob+1;struct=struct+ent.getStructureMat();} 
                 } catch (NoSuchElementException exc) { }
             }
          }
     return (struct/150);
     }
       
       
      

	



	public void combatMelee(Entite attaquant, Entite defenseur, int xdef, int ydef) {
		int jetAtk,jetDef, atk, def, degats, hitActuelsDef,modDefense;
		String hitTxt = " touche ";
		String hitTxtE = " hits ";
		// Only creatures and class 150 are fought; other defenders skip to the final part, which
		// still drops stealth and invisibility on both.
		if(defenseur.isCreatureId()||defenseur.isClassId(150)) {
			jetAtk = Resolution.roll();
			jetDef = Resolution.roll();
			
			// Attack is the modified attack times a roll. Defense is the modified defense times a
			// roll, halved when the defender does not see the attacker. With 3 times 4 against 2
			// times 5 halved, damage is 12 minus 5, that is 7.
			atk = attaquant.getAtkModifiee()*jetAtk;
			modDefense = 1;
			if(!defenseur.getObjetsVusParCreature().contains(attaquant)) {
				modDefense = 2;
				System.out.println(defenseur.getNom()+" modDefense "+modDefense);
			}
			def = defenseur.getDefModifiee()*jetDef/modDefense;
			hitActuelsDef = defenseur.getCurrentHitPts();
			degats = atk-def;
			// An invisible attacker ignores defense, dealing the full attack.
			if(attaquant.getInvisible()) {degats = atk;}
			// A stealthy attacker that the defender does not notice, or that is invisible,
			// backstabs: defense is 0 and damage is twice the attack, 24 for an attack of 12.
			if(attaquant.getStealthmode() && (!defenseur.intVSPersoDiscretion(attaquant,this) || attaquant.getInvisible())) {
				if(perso.entitesVuesAR.contains(attaquant)) {
					hitTxt = " backstabe ";
					hitTxtE = " backstabs ";
				}
				def = 0;
				degats = atk*2;
			}
			//////
			dommageEquip = attaquant.getArmeEquipe().getResistanceMat()-defenseur.getArmureEquipe().getResistanceMat();
			// The weapon and armor resistance difference wears the softer one by half of it: a
			// difference of -5 gives -5/2, -2 in integer arithmetic, so the weapon loses 2
			// structure; +5 makes the armor lose 2; a difference of 1 changes nothing.
			if(dommageEquip<0&&attaquant.getArmeEquipe().getStructureMat()>0) {
				attaquant.getArmeEquipe().setStructureMat(attaquant.getArmeEquipe().getStructureMat()-Math.abs(Math.round(dommageEquip/2)));
				if(attaquant.getArmeEquipe().getStructureMat()<=0) {attaquant.getArmeEquipe().setCasse(this, true);}
			}
			if(dommageEquip>0&&defenseur.getArmureEquipe().getStructureMat()>0) {
				defenseur.getArmureEquipe().setStructureMat(defenseur.getArmureEquipe().getStructureMat()-Math.abs(Math.round(dommageEquip/2)));
				if(defenseur.getArmureEquipe().getStructureMat()<=0) {defenseur.getArmureEquipe().setCasse(this, true);}
			}
			//cas des armes et armures qui viennent de se casser
			if(attaquant.getArmeEquipe().getCasse()&&attaquant.getUneArmeEnMain()) {
				// A weapon broken by this wear is announced when perso sees the attacker and then
				// unequipped; armor is handled the same way below.
				if(perso.entitesVuesAR.contains(attaquant)) {
					message(attaquant.getArmeEquipe().getNomE()+" of "+attaquant.getNomE()+" is broken",true, "green");
					message(attaquant.getArmeEquipe().getNom()+" de "+attaquant.getNom()+" se brise", false, "green");
				}
				
				attaquant.unequipArme(attaquant.getArmeEquipe(),true,this);
			}
			if(defenseur.getArmureEquipe().getCasse()&&defenseur.getUneArmurePortee()) {
				if(perso.entitesVuesAR.contains(defenseur)) {
					message(defenseur.getArmureEquipe().getNomE()+" of "+defenseur.getNomE()+" is broken",true, "green");
					message(defenseur.getArmureEquipe().getNom()+" de "+defenseur.getNom()+" est détruite",false, "green");
				}
				defenseur.unequipArmure(defenseur.getArmureEquipe(),true,this);
			}
			//////
			if(degats>0&&defenseur.getCurrentHitPts()>0) {
				// Damage applies only when positive and the defender still has hit points; a hit
				// on perso makes the attacker cause a pause.
				defenseur.setCurrentHitPts(hitActuelsDef - degats);
				if(defenseur == perso) {attaquant.setCetteCreatureProvoqueUnePause(true);}
				if(perso.entitesVuesAR.contains(attaquant)||perso.entitesVuesAR.contains(defenseur)) {
					message(attaquant.getNom()+hitTxt+defenseur.getNom()+" (dmg: "+degats+")",false, "red");
					message(attaquant.getNomE()+hitTxtE+defenseur.getNomE()+" (dmg: "+degats+")",true, "red");
				}
				sonDistant(attaquant,0,attaquant.getCooX(), attaquant.getCooY(),"./sons/hit_slash.wav","bruit de combat", "battle noises");
			}else {
				if(perso.entitesVuesAR.contains(attaquant)||perso.entitesVuesAR.contains(defenseur)) {
					message(attaquant.getNom()+" rate "+defenseur.getNom(),false, "green");
					message(attaquant.getNomE()+" misses "+defenseur.getNomE(),true, "green");
				}
				//son de blocage si le defenseur porte une armure
				if(defenseur.getbonusDefArmure()>0) {
					// A miss on a defender with armor bonus plays a block sound at -5 from the
					// defender; otherwise a swing sound at 0 from the attacker.
					sonDistant(defenseur,-5,defenseur.getCooX(), defenseur.getCooY(),"./sons/hit_block.wav", "bruits de combat", "battle noises");
				}else {
					sonDistant(attaquant,0,attaquant.getCooX(), attaquant.getCooY(),"./sons/swing.wav", "bruits de combat", "battle noises");
				}
			}
			// devient ennemi pour l IA = riposte
			if(defenseur.isCreatureId() && !defenseur.getEnnemiAL_ENTITE().contains(attaquant) && defenseur!=perso) {defenseur.devientEnnemiDe(attaquant,this);}
			// Death leaves blood, a dying cry, and for a kill made by class 150 gives 250
			// experience per level of the victim. Attackers of class 151, 152 or 155 keep the body
			// among their possessions.
			if(defenseur.getCurrentHitPts()<1) { //si le défenseur meurt
				defenseur.setMort(this, true, xdef, ydef);
				defenseur.duSangSurLesMurs(this);
				sonDistant(defenseur,0,defenseur.getCooX(), defenseur.getCooY(),"./sons/kill1.wav","cri d'agonie", "someone's dying");
				if(defenseur.isCreatureId()&&(perso.entitesVuesAR.contains(attaquant)||perso.entitesVuesAR.contains(defenseur))) {
					message(defenseur.getNom()+" EST MORT",false, "red");
					message(defenseur.getNomE()+" IS DEAD",true, "red");
				}
				if(defenseur.isCreatureId() && (attaquant.isClassId(150))) {
					message("Vous gagnez "+(defenseur.getNiveau()*250)+" points d experience", false, "white");
					message("You earn "+(defenseur.getNiveau()*250)+" experience points", true, "white");
					perso.setXp(perso.getXp()+(defenseur.getNiveau()*250));
					perso.testExperience();
				}
				//certaines creatures gardent le defenseur mort en possession
				if(attaquant.isClassId(151)||attaquant.isClassId(152)||attaquant.isClassId(155)) {attaquant.getPossessionsAR().add(defenseur);}
			}
		}
		// Both sides lose stealth and invisibility after any exchange, hit or miss.
		attaquant.setStealthmode(false); //rendre visible
		defenseur.setStealthmode(false); //rendre visible
		attaquant.setDureeEffetInvisibility(0);
		defenseur.setDureeEffetInvisibility(0);
		CasusBelli.testPossession(this,defenseur, attaquant,true);
	}


	//casseur donne un coup de pied a une cible
	public void kickerCible(Entite casseur, Entite cible, int cx, int cy) {
		//casse cible
		if(cible.isClassId(101)) {
			// A class 101 target is swapped in its cell for the object cloneWall returns, and the
			// damage below goes to that object, leaving the removed instance unchanged.
			grille[cx][cy].remove(cible);
			Wall clone = cible.cloneWall();
			clone.setCooX(cx);
			clone.setCooY(cy);
			grille[cx][cy].add(clone);
			cible = clone;
		}
		// Objects with structure left, other than creatures, class 10 and class 150, take force
		// times a roll minus 50 minus their resistance: force 10, roll 8, resistance 20 gives 10.
		if(cible.getStructureMat()>0&&!cible.isCreatureId()&&!cible.isClassId(10)&&!cible.isClassId(150)) {
			int jet = Resolution.roll();
			int degats = casseur.getForce()*jet - 50 - cible.getResistanceMat();
			if(degats>0) {
				cible.setStructureMat(cible.getStructureMat()-degats);
				// Damaging a class 90 object sets off its trap effect on the kicker.
				if(cible.isClassId(90)) {cible.effetPiege(casseur, this, cible.getCooX(), cible.getCooY());}
			}else{
				message("Aie !...",false, "red");
				message("Ouch !...",true, "red");
				// A failed kick hurts perso for 1 to 5 hit points when perso's armor bonus times
				// 10 is below the target's resistance; the loss goes to perso whoever kicked.
				if(perso.getbonusDefArmure()*10<cible.getResistanceMat()) {
					perso.setCurrentHitPts(perso.getCurrentHitPts()-((int)(Math.random()*5)+1));
				}
			}
			//détruire si structure matérielle = 0
			if(cible.getStructureMat()<=0&&!cible.isClassId(81)) {
				// Class 81 objects are not marked broken at 0 structure.
				cible.setCasse(this, true);
				message("Vous avez cassé : "+cible.getNom(),false, "green");
				message("You've broke : "+cible.getNomE(),true, "green");
			}
			CasusBelli.testPossession(this, cible, casseur, true);
		}
		//pour les créatures
		if(cible.getCurrentHitPts()>0&&cible.isCreatureId()) {
			// Kicks against creatures use force minus 4 as the attack factor, against the same
			// halved-when-unseen defense as melee.
			int jetAtk = Resolution.roll();
			int jetDef = Resolution.roll();
			int atk = (casseur.getForce()-4)*jetAtk; //les kicks sont moins forts que les arme ou les poings ...
			int modDefense = 1;
			if(!cible.getObjetsVusParCreature().contains(casseur)) {
				modDefense = 2;
				System.out.println(cible.getNom()+" modDefense "+modDefense);
			}
			int def = cible.getDefModifiee()*jetDef/modDefense;
			int hitActuelsDef = cible.getCurrentHitPts();
			int degats = atk-def;
			if(degats>0) {
				cible.setCurrentHitPts(hitActuelsDef - degats);
				message(casseur.getNom()+" latte "+cible.getNom()+" (dmg: "+degats+")",false, "red");
				message(casseur.getNomE()+" kicks "+cible.getNomE()+" (dmg: "+degats+")",true, "red");
			}else {
				message(casseur.getNom()+" rate "+cible.getNom(),false, "green");
				message(casseur.getNomE()+" miss "+cible.getNomE(),true, "green");
			
				if(Math.random()*100<50) {
					sonDistant(cible,-5,cible.getCooX(), cible.getCooY(),"./sons/hit_block.wav", "bruit sourd", "loud noise");
				}else {
					sonDistant(casseur,0,casseur.getCooX(), casseur.getCooY(),"./sons/swing.wav", "bruit sourd", "loud noise");
				}
			}
			// devient ennemi pour l IA = riposte
			if(cible.isCreatureId() && !cible.getEnnemiAL_ENTITE().contains(casseur) && cible!=perso) {cible.devientEnnemiDe(casseur,this);}
			// Death and experience follow the same rules as in combatMelee, with the death message
			// shown whatever perso can see.
			if(cible.getCurrentHitPts()<1) { //si la cible meurt
				cible.setMort(this, true, cx, cy);
				cible.duSangSurLesMurs(this);
				sonDistant(cible,0,cible.getCooX(), cible.getCooY(),"./sons/kill1.wav","cri d'agonie", "someone's dying");
				message(cible.getNom()+" EST MORT",false, "red");
				message(cible.getNomE()+" IS DEAD",true, "red");
				if(cible.isCreatureId() && (casseur.isClassId(150))) {
					message("Vous gagnez "+(cible.getNiveau()*250)+" points d experience", false, "white");
					message("You earn "+(cible.getNiveau()*250)+" experience points", true, "white");
					perso.setXp(perso.getXp()+(cible.getNiveau()*250));
					perso.testExperience();
				}
			}
			CasusBelli.testPossession(this, cible, casseur, true);
		}
		// perso makes one kick noise per turn; any other kicker makes a noise each time and sets
		// the flag.
		if(onAEntenDuLeCoup&&casseur==perso) {
			;
		}else {
			sonDistant(casseur,0,casseur.getCooX(), casseur.getCooY(),"./sons/kick.wav","bruit sourd", "loud noise");
			onAEntenDuLeCoup = true;
		}
	}//end methode kickerCible

	public void declencheurPiege(Entite declencheur, Entite piege, int xAct, int yAct) {
		if(declencheur.isClassId(150)) {
		}
		// One roll is used for whichever test applies below.
		int jet = Resolution.roll() ;
		if(piege.getModele().compareTo("trou")==0) {
			// A hole cannot be disarmed and takes whoever fails: trap power minus dexterity times
			// the roll above 0. Power 30, dexterity 3 and a roll of 8 leave 6, so the entity
			// falls.
			if(piege.getPuissancePiege()-declencheur.getDexterite()*jet>0) { //trou = ne peut etre désamorcé
				if(declencheur.isClassId(150)) {
					message("Vous glissez dans un trou !!!", false, "red");
					message("You slip in a hole !!!", true, "red");
				}
				piege.effetPiege(declencheur, this, xAct, yAct);
			}else {
				if(declencheur.isClassId(150)) {
				}
			}
		}else {
			if(piege.getActifPiege()) {
				// Other traps fire only while active, with complexity in place of power:
				// complexity 30, dexterity 3 and a roll of 10 leave 0, so nothing happens.
				if(piege.getComplexitePiege()-declencheur.getDexterite()*jet > 0 ) {
					if(declencheur.isClassId(150)) {
						message(piege.getNom()+" se declenche !", false, "red");
						message(piege.getNomE()+" is triggered !", true, "red");
					}
					piege.effetPiege(declencheur, this, xAct, yAct);
				}else {
					if(declencheur.isClassId(150)) {
					}
				}
			}else {
				if(declencheur.isClassId(150)) {
				}
			}
		}
		// A trap met by class 150 becomes visible whether or not it fired.
		if(declencheur.isClassId(150)) {piege.setVisible(true);}
	}

	public void search() {//rend visibles les entites proches selon la perception du perso
		message("Vous examinez votre entourage",false, "green");
		message("You check your surroundings",true, "green");

		int cX = perso.getCooX();
		int cY = perso.getCooY();
		// At night the search radius is perso's sight; by day it is 4.
		int view = perso.getVue();
		if(nuit==false) {
			view = 4;
		}

		// The square is clipped to the grid near its edges.
		for(int x=Math.max(0,cX-view);x<=Math.min(tailleGrille-1,cX+view);x++) {
			for(int y=Math.max(0,cY-view);y<=Math.min(tailleGrille-1,cY+view);y++) {
				// The square is clipped to the grid, and cells whose shadowGrid value is 2 are
				// skipped.
				if(!(grille[x][y].isEmpty())&&(!(shadowGrid[x][y]==2))) {
					for(int i=0;i<grille[x][y].size();i++) {//on boucle sur chaque entite de la case
						try {
							Entite objet = (Entite)grille[x][y].get(i);
							// Chebyshev distance: the larger of the two axis gaps.
							int distanceX = Math.abs(x-cX);
							int distanceY = Math.abs(y-cY);
							int distanceReel = 0;
							if(distanceX<=distanceY) {distanceReel=distanceY;}
							if(distanceX>distanceY) {distanceReel=distanceX;}
							int jet = Resolution.roll();
							if(view>=distanceReel) {
								// Found when a roll times perception reaches 55 plus 15 per cell
								// of distance: at distance 2 the bar is 85, so perception 10 with
								// a roll of 9 reveals.
								if(jet*perso.getPerception()>=55+distanceReel*15) {
									objet.setVisible(true);
								}
							}
						}catch(NoSuchElementException exc) {}
					}
				}
			}
		}
	}

	/**
	 * Prend la liste d'objets tombés, si le perso se situe dans la zone du terrain, elle les ajoute à la grille.
	 * Ils tombent donc du ciel, du moins ils apparaissent.
	 */
	public void recuperationObjetsTombes() {
		// Removals are gathered first and made after the scan, so entries are not skipped by index
		// shifts while the list is walked.
		ArrayList toBeRemoved = new ArrayList();
		System.out.println("********OBJETS TOMBES********");
		System.out.println("Avant: "+entitesTombeesXYZ.size());
		for(int i=0;i<entitesTombeesXYZ.size();i++) {
			CoordXYZ coordXYZ = (CoordXYZ) entitesTombeesXYZ.get(i);
			System.out.println(coordXYZ.getEntite().getNom()+" x:"+coordXYZ.getEntite().getCooX()+" y:"+coordXYZ.getEntite().getCooY()+" X:"+coordXYZ.getWX()+" Y:"+coordXYZ.getWY()+" Z:"+coordXYZ.getWZ());
			// Entries whose world indices equal perso's current terrain are placed at their stored
			// cell.
			if(perso.indexTerrainX==coordXYZ.getWX()&&perso.indexTerrainY==coordXYZ.getWY()&&perso.indexTerrainZ==coordXYZ.getWZ()) {
				// An entry whose cell holds a class 101 or 140 entity is not placed, yet it is
				// removed from the queue all the same.
				if(!chercheEntiteBool(0,101,null,coordXYZ.getEntite().getCooX(),coordXYZ.getEntite().getCooY())&&!chercheEntiteBool(0,140,null,coordXYZ.getEntite().getCooX(),coordXYZ.getEntite().getCooY())) {//si un mur ne s'y trouve pas
					grille[coordXYZ.getEntite().getCooX()][coordXYZ.getEntite().getCooY()].add(coordXYZ.getEntite());
				}
				toBeRemoved.add(coordXYZ);
			}
		}
		for(int i=0;i<toBeRemoved.size();i++) {
			CoordXYZ coordXYZ = (CoordXYZ) toBeRemoved.get(i);
			entitesTombeesXYZ.remove(coordXYZ);
		}
		System.out.println("Apres "+entitesTombeesXYZ.size());
		for(int i=0;i<entitesTombeesXYZ.size();i++) {
			CoordXYZ coordXYZ = (CoordXYZ) entitesTombeesXYZ.get(i);
			System.out.println(coordXYZ.getEntite().getNom()+" x:"+coordXYZ.getEntite().getCooX()+" y:"+coordXYZ.getEntite().getCooY()+" X:"+coordXYZ.getWX()+" Y:"+coordXYZ.getWY()+" Z:"+coordXYZ.getWZ());
		}
		System.out.println("*****************************");
	}


	/**
	 * Les creatures autour du perso qui le poursuivent ou le gardent le suivent dans le terrain suivant.
	 * @param vertical voyage vers un autre niveau Z
	 * @param direction 1=nord 2=est 3=sud 4=ouest
	 * @param sens false = ça descend, true = ça monte
	 */
	public void creaturesSuiventPersoDansVoyage(boolean vertical, int direction, boolean sens) {
		// Gathers the entities of the nine cells around and under perso, so perso's cell must be
		// at least one cell from the grid edge. The call comes before perso's indices change, so
		// destinations are computed from the terrain being left.
		ArrayList caseNordOuest = chercheEntiteALLXY(perso.getCooX()-1, perso.getCooY()-1);
		ArrayList caseNord = chercheEntiteALLXY(perso.getCooX(), perso.getCooY()-1);
		ArrayList caseNordEst = chercheEntiteALLXY(perso.getCooX()+1, perso.getCooY()-1);
		ArrayList caseEst = chercheEntiteALLXY(perso.getCooX()+1, perso.getCooY());
		ArrayList caseSudEst = chercheEntiteALLXY(perso.getCooX()+1, perso.getCooY()+1);
		ArrayList caseSud = chercheEntiteALLXY(perso.getCooX(), perso.getCooY()+1);
		ArrayList caseSudOuest = chercheEntiteALLXY(perso.getCooX()-1, perso.getCooY()+1);
		ArrayList caseOuest = chercheEntiteALLXY(perso.getCooX()-1, perso.getCooY());
		ArrayList caseCentre = chercheEntiteALLXY(perso.getCooX(), perso.getCooY());
		ArrayList creaList = new ArrayList();
		creaList.addAll(caseSudOuest);
		creaList.addAll(caseSud);
		creaList.addAll(caseSudEst);
		creaList.addAll(caseOuest);
		creaList.addAll(caseCentre);
		creaList.addAll(caseEst);
		creaList.addAll(caseNordOuest);
		creaList.addAll(caseNord);
		creaList.addAll(caseNordEst);
		for(int i=0;i<creaList.size();i++) {
			if(creaList.get(i) instanceof Creature) {
				Creature ent = (Creature) creaList.get((i));
				// A living creature follows when it flies or shares perso's flying state, and is
				// hostile, counts class 150 as an hereditary enemy, has perso among its enemies,
				// or guards perso.
				if((ent.isCreatureId())&&(ent.getMort()==false)&&((ent.getVolant()==perso.getVolant())||ent.getVolant()==true)&&
						(ent.getHostilite()||ent.getEnnemiHereditairesAL().contains(150)||ent.getEnnemiAL_ENTITE().contains(perso)||ent.getEntitesAGarderAR().contains(perso))) {
					System.out.println(ent.getNom()+" suit le perso");
					message(ent.getNomE()+" follow you !",true, "green");
					message(ent.getNom()+" vous suit !",false, "green");
					ent.setArriveADestinationGUARD(true);
					// The follower leaves this grid; it reappears when perso arrives, through
					// recuperationObjetsTombes.
					grille[ent.getCooX()][ent.getCooY()].remove(ent);
					// Vertical: sens false, going down, sends it to Z plus 1; sens true to Z minus
					// 1. It keeps its x,y.
					if(vertical) {
						if(sens==false) {//ça descend
							entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY,perso.indexTerrainZ+1));
						}else {//ça monte          
							entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY,perso.indexTerrainZ-1));
						}
					}else {
						// Horizontal: it gets the entry edge coordinate perso will get in
						// voyageHorizontal, 1 giving y tailleGrille-11 in the terrain at Y minus
						// 1, 2 giving x 10 at X plus 1, 3 giving y 10 at Y plus 1, 4 giving x
						// tailleGrille-11 at X minus 1.
						if(direction==1) {
							ent.setCooY(tailleGrille-11);
							entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY-1,perso.indexTerrainZ));
						}
						if(direction==2) {
							ent.setCooX(10);
							entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX+1,perso.indexTerrainY,perso.indexTerrainZ));
						}
						if(direction==3) {
							ent.setCooY(10);
							entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY+1,perso.indexTerrainZ));
						}
						if(direction==4) {
							ent.setCooX(tailleGrille-11);
							entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX-1,perso.indexTerrainY,perso.indexTerrainZ));
						}
					}
				}
			}
		}
	}//end method


    /**Pause du monde lors des changements de niveaux*/

    /**La grille du monde*/

    /**Le personnage*/

    /**Les div composantes du monde*/

   /**
    * Voyager entre les divers mondes.
    */
    public void voyageVertical(boolean sens){

        // Moves perso one level: sens true lowers Z, false raises it. The current grids are saved,
        // zipped and their .sav files deleted before Z changes; the destination is read from the
        // player folder if listed in DejaVus, else from the stock folder, else generated. Fallen
        // entities are added, panels refreshed, and a turn is run.
        mondePause = true;
        System.out.println("PAUSE");

        boolean random=false;

        // Followers are queued before perso leaves the grid and before Z changes.
        creaturesSuiventPersoDansVoyage(true, 0, sens);

        //Supprime le perso de la grille pour stockage 
        grille[perso.getCooX()][perso.getCooY()].remove(perso);

        // on sauvegarde le terrain
        FileOutputStream out=null;
        ObjectOutputStream flux=null;
        try {
            // File names are the player name, "terrain", then x, y and z indices; the three int
            // grids use the same name with a prefix.
            out = new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
            flux = new ObjectOutputStream(out);
            flux.writeObject(grille);
            flux.close();
            flux.flush();
        } catch (IOException i) {
            i.printStackTrace();
        }finally{
            try {
                if(flux!=null) {flux.flush(); flux.close();}
                if(out!=null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // on sauvegarde la grid cartographie
        try {
            out = new FileOutputStream("./TERRAINSActuelsPerso/"+"mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
            flux = new ObjectOutputStream(out);
            flux.writeObject(mapGrid);
            flux.close();
            flux.flush();
        } catch (IOException i) {
            i.printStackTrace();
        }finally{
            try {
                if(flux!=null) {flux.flush(); flux.close();}
                if(out!=null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try{
            System.out.println("Vertical: ecriture bloodgrid");
            out = new FileOutputStream("./TERRAINSActuelsPerso/"+"bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
            flux = new ObjectOutputStream(out);
            flux.writeObject(bloodGrid);
            flux.close();
            flux.flush();
        }catch(IOException i){
            i.printStackTrace();
        }finally{
            try {
                if(flux!=null) {flux.flush(); flux.close();}
                if(out!=null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try{
            System.out.println("Vertical: ecriture memoTerrainGrid");
            out = new FileOutputStream("./TERRAINSActuelsPerso/"+"memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
            flux = new ObjectOutputStream(out);
            flux.writeObject(memoTerrainGrid);
            flux.close();
            flux.flush();
        }catch(IOException i){
            i.printStackTrace();
        }finally{
            try {
                if(flux!=null) {flux.flush(); flux.close();}
                if(out!=null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Each .sav is compressed into a same-named .zip, which is what later visits unzip.
        zip("./TERRAINSActuelsPerso/", perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
        zip("./TERRAINSActuelsPerso/", "mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
        zip("./TERRAINSActuelsPerso/", "bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
        zip("./TERRAINSActuelsPerso/", "memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);


        // Deletes the .sav files of the player folder once zipped.
        videur("./TERRAINSActuelsPerso/");

        if(sens==true){
            perso.indexTerrainZ--;
        }
        if(sens==false){
            perso.indexTerrainZ++;
        }


        // on charge le terrain
        FileInputStream in=null;
        ObjectInputStream fluxEn=null;

        //On recupere la liste des niveaux deja vu par le perso
        ArrayList<String>dv = new ArrayList<String>();
        // If the DejaVus file cannot be read, dv stays empty and the destination counts as never
        // visited.
        try {
            in = new FileInputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"DejaVus.dat");
            fluxEn = new ObjectInputStream(in);
            dv = (ArrayList<String>)fluxEn.readObject();
        } catch (ClassNotFoundException f) {
            f.printStackTrace();
        } catch (IOException i) {
            i.printStackTrace();
        }finally{
            try {
                if(fluxEn!=null) fluxEn.close();
                if(in!=null) in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // dejavu is true when the destination file name appears in dv.
        dejavu=false;
        for(int i=0;i<dv.size();i++){
            nivDest=dv.get(i).toString();
            if(nivDest.compareTo(perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav")==0){
                dejavu=true;
            }
        }



        // A visited level is rebuilt from the player's own zips.
        if (dejavu){ 
            //Si on l'a deja vu on le recupere dans ses sauvegardes
            unzip("./TERRAINSActuelsPerso/", perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
            unzip("./TERRAINSActuelsPerso/", "mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
            unzip("./TERRAINSActuelsPerso/", "bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
            unzip("./TERRAINSActuelsPerso/", "memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);


            in=null;
            fluxEn=null;
            try {
                in = new FileInputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
                fluxEn = new ObjectInputStream(in);
                grille = (ArrayList[][]) fluxEn.readObject();

                // On nettoie les corpses
                for (int x=0;x<tailleGrille;x++){
                    for(int y=0;y<tailleGrille;y++){
                        if(grille[x][y].isEmpty()==false){
                            for(int i=0;i<grille[x][y].size();i++){
                                try{
                                    Entite objet = (Entite) grille[x][y].get(i);
                                    // At most one class 150 entity is removed per cell, as the
                                    // loop breaks after the first removal, and then perso is added
                                    // at its unchanged x,y.
                                    if(objet.isClassId(150)){
                                        grille[x][y].remove(objet);
                                        break;
                                    }
                                }catch(NoSuchElementException exc){
                                }
                            }
                        }
                    }
                }

                // On tasse le perso dans le terrain
                grille[perso.getCooX()][perso.getCooY()].add(perso);
                random=false;

            } catch (ClassNotFoundException f) {
                f.printStackTrace();
            } catch (IOException i) {
                i.printStackTrace();
            }finally{
                try {
                    if(fluxEn!=null) fluxEn.close();
                    if(in!=null) in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                in = new FileInputStream("./TERRAINSActuelsPerso/"+"mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
                fluxEn = new ObjectInputStream(in);
                // Grids are replaced by the arrays read from disk; a read that fails leaves the
                // current array.
                mapGrid = (int[][]) fluxEn.readObject();
            } catch (ClassNotFoundException f) {
                f.printStackTrace();
            } catch (IOException i) {
                i.printStackTrace();
            }finally{
                try {
                    if(fluxEn!=null) fluxEn.close();
                    if(in!=null) in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                in = new FileInputStream("./TERRAINSActuelsPerso/"+"bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
                fluxEn = new ObjectInputStream(in);
                bloodGrid = (int[][]) fluxEn.readObject();
            } catch (ClassNotFoundException f) {
                f.printStackTrace();
            } catch (IOException i) {
                i.printStackTrace();
            }finally{
                try {
                    if(fluxEn!=null) fluxEn.close();
                    if(in!=null) in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            try {
                in = new FileInputStream("./TERRAINSActuelsPerso/"+"memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
                fluxEn = new ObjectInputStream(in);
                memoTerrainGrid = (int[][]) fluxEn.readObject();
            } catch (ClassNotFoundException f) {
                f.printStackTrace();
            } catch (IOException i) {
                i.printStackTrace();
            }finally{
                try {
                    if(fluxEn!=null) fluxEn.close();
                    if(in!=null) in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        else{
            // S'il ne l'a pas deja vu on le charge dans le stock monde
            unzip("./TERRAINSstockMonde/", "terrainx"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
            // The stock archive may not exist; unzip then only prints, and opening the .sav throws
            // FileNotFoundException.
            in=null;
            fluxEn=null;

            boolean boolFlux=true;
            try {
                in = new FileInputStream("./TERRAINSstockMonde/terrainx"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
                fluxEn = new ObjectInputStream(in);
                grille = (ArrayList[][]) fluxEn.readObject();

                // On nettoie les corpses
                for (int x=0;x<tailleGrille;x++){
                    for(int y=0;y<tailleGrille;y++){
                        if(grille[x][y].isEmpty()==false){
                            for(int i=0;i<grille[x][y].size();i++){
                                try{
                                    Entite objet = (Entite) grille[x][y].get(i);
                                    if(objet.isClassId(150)){
                                        grille[x][y].remove(objet);
                                        break;
                                    }
                                }catch(NoSuchElementException exc){
                                }
                            }
                        }
                    }
                }

                grille[perso.getCooX()][perso.getCooY()].add(perso);

                random = false;
            } catch (FileNotFoundException fnfe){
                // A missing stock terrain is generated, which also saves, zips and places perso;
                // boolFlux false skips closing streams that were never opened, and random true
                // skips correctionIllogismesVerticaux.
                creationTerrainAleatoire(true, sens);
                boolFlux=false;
                random = true;
            }

            catch (ClassNotFoundException f) {
                f.printStackTrace();
            } catch (IOException i) {
                i.printStackTrace();
            }finally{
                if(boolFlux==true){
                    try {
                        if(fluxEn!=null)
                            fluxEn.close();
                        if(in!=null)
                            in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            //*******MODIFICATION DE L'ARRAYLIST DEJAVU********
            dv.add(perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");

            // The destination name, added to dv just above, is saved back so the next visit loads
            // the player copy.
            FileOutputStream sortie=null;
            ObjectOutputStream fluxSortie=null;
            try {
                sortie = new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"DejaVus.dat");
                fluxSortie = new ObjectOutputStream(sortie);
                fluxSortie.writeObject(dv);
                message("****Mise a jour faite****",false,"white");
                message("****Updated****",true,"white");
            } catch (IOException i) {
                i.printStackTrace();
            }finally{
                try {
                    if(fluxSortie!=null) {fluxSortie.flush(); fluxSortie.close();}
                    if(sortie!=null) sortie.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //*******MODIFICATION DES GRID ANNEXES***********
            //Dans mapGrid on remet a zero
            initialisationMapGrid();
            // A newly entered level starts with blank map, blood and memory grids.
            for (int x=0;x<tailleGrille;x++){
                for (int y=0;y<tailleGrille;y++){
                    bloodGrid[x][y]=0;
                }
            }
            for (int x=0;x<tailleGrille;x++){
                for (int y=0;y<tailleGrille;y++){
                    memoTerrainGrid[x][y]=0;
                }
            }

        }

        // Only loaded levels get stairs and cleared obstacles here; a generated level already had
        // obstacles under perso removed.
        if(random==false){
            //Dernieres corrections
            correctionIllogismesVerticaux(sens);
        }

        //Nettoyage du monde
        videur("./TERRAINSstockMonde/");

        // Stock .sav files unzipped above are deleted before the fallen entities are placed.
        recuperationObjetsTombes();

        //Mise a jour des pannel
        jeuPan.mapPanel.mapGrid = mapGrid;
        // Panels are refreshed and undead updated before the turn resumes.
        cat.creationImagesCat(this);
        miseAJourResumeStatsPanel();
        undeads();
        jeuPan.mapPanel.mapGrid = mapGrid;
        jeuPan.mapPanel.repaint();

        // The pause ends before tourMonde runs the first turn on the new level.
        this.mondePause = false;
        System.out.println("RESUME");
        // On remet en route le tour monde
        this.tourMonde();

    }

    /**
     * Makes a loaded level fit the arrival: removes obstacles under perso, then adds a stair when
     * perso's cell holds none of class 30 and perso is not flying. Arriving from above (sens
     * false) adds an up stair; arriving from below (sens true) adds a down stair, unless a hole is
     * there.
     */
    public void correctionIllogismesVerticaux(boolean sens){
        //***Suppression des obstacles sur la case d'arrivee
        for (int i=0; i<grille[perso.getCooX()][perso.getCooY()].size();i++){
            try{
                Entite objet=(Entite) grille[perso.getCooX()][perso.getCooY()].get(i);
                if(objet.isObstacleId()==true){
                    grille[perso.getCooX()][perso.getCooY()].remove(objet);
                    // The index steps back after a removal so the entity shifted into this slot is
                    // checked too.
                    i--;
                }
            }catch(NoSuchElementException exc){
            }
        }

        //**** on ajoute un escalier si il n'y a rien sur place et que l'on vient de haut
        boolean presenceEscalier=false;
        for (int i =0; i<grille[perso.getCooX()][perso.getCooY()].size(); i++){
            try{
                Entite objet =(Entite) grille[perso.getCooX()][perso.getCooY()].get(i);
                if(objet.isClassId(30)==true){
                    presenceEscalier=true;
                }
            }catch(NoSuchElementException exc){
            }
        }
        //On cree un escalier montant
        if(presenceEscalier==false && sens==false&&perso.seDeplaceEnVolant==false){
            // Created after the scan for class 30, so at most one stair is added per call.
            Escalier escalier = new Escalier(false, "standardstairUP", "Un escalier vers le haut", "Up Stair", "Escalier", true, "./images/escaliers/escalierup.gif");
            grille[perso.getCooX()][perso.getCooY()].add(escalier);
        }

        //**** On ajoute un escalier descendant si il n;y a rien et on vient d'en bas
        if(presenceEscalier==false && sens==true){
            boolean unTrou=false;
            for (int i =0; i<grille[perso.getCooX()][perso.getCooY()].size(); i++){
                try{
                    Entite objet =(Entite) grille[perso.getCooX()][perso.getCooY()].get(i);
                    if(objet.getModele().compareTo("trou")==0){
                        unTrou=true;
                    }
                }catch(NoSuchElementException exc){
                }
            }
            // A hole under perso takes the place of the down stair, so none is added.
            if(unTrou==false&&perso.seDeplaceEnVolant==false){
                Escalier escalier = new Escalier(false, "standardstairDOWN", "Un escalier vers le bas", "Down Stair", "Escalier", true, "./images/escaliers/escalierdown.gif");
                grille[perso.getCooX()][perso.getCooY()].add(escalier);
            }
        }
    }

	
	//ATTRIBUTS ------------------------------------------------------------------
	
	
	//TERRAINS ET POSITIONS
	ArrayList coord_RIVIERES=new ArrayList();
	//PERSO
	
	//GRAPHIQUES
	
	
	//************************************
	//***********METHODES******************
	//**************************************

	//TELEPORTATION
	//***************
	public void teleportation(String coordTab[]) {

		// Moves perso to any terrain and cell. coordTab holds, in order, the sign and size of
		// world X, of world Y and of world Z, then local X and local Y;
		// {"-","3","+","2","-","1","40","50"} gives world (-3, 2, -1) and cell (40, 50). Only "-"
		// negates, so any other sign string counts as positive, and parseInt throws on a
		// non-numeric entry.
		perso.setEstDansEau(false);
		perso.setNagePeniblement(false);
		int wX=Integer.parseInt(coordTab[1]);//world X
		int wY=Integer.parseInt(coordTab[3]);//world Y
		int wZ=Integer.parseInt(coordTab[5]);//world Z
		int lX=Integer.parseInt(coordTab[6]);//locale X
		int lY=Integer.parseInt(coordTab[7]);//locale Y
		if(coordTab[0].compareTo("-")==0){
			wX=-wX;
		}
		if(coordTab[2].compareTo("-")==0){
			wY=-wY;
		}
		if(coordTab[4].compareTo("-")==0){
			wZ=-wZ;
		}
		
		//determination du sens dans lequel arrive le perso Z est-il croissant?
		boolean sens=false;//sens vers le haut
		// sens ends true when the destination Z is below the current Z, the same direction
		// voyageVertical takes with sens true.
		if(perso.indexTerrainZ>wZ){
			sens=true;//sens vers le bas si Z dest<Z dep
		}
		
		//on enleve le perso de la liste de la case ou il se trouve dans l'ancien terrain
		grille[perso.getCooX()][perso.getCooY()].remove(perso);
		
		//on sauve le terrain depart dans un fichier dedie au perso
		//**********************************************************
		ObjectOutputStream fluxSortie=null;
		FileOutputStream sortie=null;
		try{
			// The old terrain is saved under its indices before perso's indices change.
			sortie=new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");  
			fluxSortie=new ObjectOutputStream(sortie);
			fluxSortie.writeObject(grille);
			fluxSortie.close();
			fluxSortie.flush();
		}
		catch(IOException ex){
			ex.printStackTrace();
		}
		finally{
			try{
				if(fluxSortie!=null) {fluxSortie.flush(); fluxSortie.close();}
				if(sortie!=null) sortie.close();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
		}
		
		//on sauve la mapGrid dans un fichier dedie au perso **************************************
		fluxSortie=null;
		sortie=null;
		try{
			sortie=new FileOutputStream("./TERRAINSActuelsPerso/mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");  
			fluxSortie=new ObjectOutputStream(sortie);
			fluxSortie.writeObject(mapGrid);
			fluxSortie.close();
			fluxSortie.flush();
		}
		catch(IOException ex){
			ex.printStackTrace();
		}
		finally{
			try{
				if(fluxSortie!=null) {fluxSortie.flush(); fluxSortie.close();}
				if(sortie!=null) sortie.close();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
		}
		
		//on sauve la bloodGrid dans un fichier dedie au perso
		fluxSortie=null;
		sortie=null;
		try{
			sortie=new FileOutputStream("./TERRAINSActuelsPerso/bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");  
			fluxSortie=new ObjectOutputStream(sortie);
			fluxSortie.writeObject(bloodGrid);
			fluxSortie.close();
			fluxSortie.flush();
		}
		catch(IOException ex){
			ex.printStackTrace();
		}
		finally{
			try{
				if(fluxSortie!=null) {fluxSortie.flush(); fluxSortie.close();}
				if(sortie!=null) sortie.close();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
		}
		
		//on sauve la memoTerrainGrid dans un fichier dedie au perso
		fluxSortie=null;
		sortie=null;
		try{
			sortie=new FileOutputStream("./TERRAINSActuelsPerso/memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");  
			fluxSortie=new ObjectOutputStream(sortie);
			fluxSortie.writeObject(memoTerrainGrid);
			fluxSortie.close();
			fluxSortie.flush();
		}
		catch(IOException ex){
			ex.printStackTrace();
		}
		finally{
			try{
				if(fluxSortie!=null) {fluxSortie.flush(); fluxSortie.close();}
				if(sortie!=null) sortie.close();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
		}
		
		
		
		//on compresse le fichier terrain perso
		zip("./TERRAINSActuelsPerso/",perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		// After zipping, only the stock folder is cleared later; the player folder keeps these
		// .sav files.
		zip("./TERRAINSActuelsPerso/","mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/","bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/","memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		
		//mise a jour des indexTerrain du perso vers le monde de destination
		perso.setCooX(lX);
		// Perso gets the destination cell before loading, so the load below places it there.
		perso.setCooY(lY);
		perso.indexTerrainX=wX;
		perso.indexTerrainY=wY;
		perso.indexTerrainZ=wZ;
		
		//on va dans le fichier binaire DejaVus du perso et on teste si le monde en cours existe ou pas
		dejavu=false;
		// dv keeps the names of terrains perso has visited.
		ObjectInputStream fluxEntreeDv=null;
		FileInputStream entreeDv=null;
		ArrayList dv=new ArrayList();//stocke les noms des terrains deja visites
	
		try{
			// If DejaVus.dat does not exist yet (first teleport), the read fails, dv stays empty
			// and the destination is treated as never visited.
			entreeDv=new FileInputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"DejaVus.dat");
			fluxEntreeDv=new ObjectInputStream(entreeDv);
			dv=(ArrayList) fluxEntreeDv.readObject();
		}
		catch(ClassNotFoundException cnfe){
			cnfe.printStackTrace();
		}
		catch(IOException ex){
			ex.printStackTrace();
		}
		finally{
			try{
				if(fluxEntreeDv!=null) fluxEntreeDv.close();
				if(entreeDv!=null) entreeDv.close();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
		}
		
		// dejavu is set when the destination file name is found in dv.
		for(int i=0;i<dv.size();i++){
			nivDest=dv.get(i).toString();
			
			if(nivDest.compareTo(perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav")==0){
				dejavu=true;
			}
		}
		//si le monde existe deja
		//***********************
		if(dejavu==true){
			
			//on decompresse le fichier monde 
			unzip("./TERRAINSActuelsPerso/",perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			// Player zips of a visited terrain are extracted before reading them.
			unzip("./TERRAINSActuelsPerso/","mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			unzip("./TERRAINSActuelsPerso/","bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			unzip("./TERRAINSActuelsPerso/","memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			
			//on charge le fichier terrain
			//************************************************
			FileInputStream entree=null;
			ObjectInputStream fluxEntree=null;
			
			try{
				entree=new FileInputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
				fluxEntree=new ObjectInputStream(entree);
				// At most one class 150 entity is removed per cell before perso is added at its
				// new cell.
				grille=(ArrayList[][]) fluxEntree.readObject();//on transfere l'objet statique dans la grille du monde	
				//on retire le perso du terrain actuel
				for(int x=0;x<tailleGrille;x++){
					for(int y=0;y<tailleGrille;y++){
						if(!grille[x][y].isEmpty()){
							for(int i=0;i<grille[x][y].size();i++){
								try{
									Entite objet=(Entite)grille[x][y].get(i);
									if(objet.isClassId(150)==true){
										grille[x][y].remove(objet);
										break;
									}
								}
								catch(NoSuchElementException exc){}
							}
						}
					}
				}
				//on place le perso sur le terrain dans case avec les nvelles coordonnees
				
				grille[perso.getCooX()][perso.getCooY()].add(perso);
			}
	
			catch(ClassNotFoundException cnfe){
				cnfe.printStackTrace();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
			finally{
				try{
					if(fluxEntree!=null) fluxEntree.close();
					if(entree!=null) entree.close();
				}
				catch(IOException ex){
					ex.printStackTrace();
				}
			}
			
			//lecture mapGrid
			//***********************
			try{
				entree=new FileInputStream("./TERRAINSActuelsPerso/mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
				fluxEntree=new ObjectInputStream(entree);
				// Read failures print and keep the arrays already in memory.
				mapGrid=(int[][]) fluxEntree.readObject();
				
			}
	
			catch(ClassNotFoundException cnfe){
				cnfe.printStackTrace();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
			finally{
				try{
					if(fluxEntree!=null) fluxEntree.close();
					if(entree!=null) entree.close();
				}
				catch(IOException ex){
					ex.printStackTrace();
				}
			}
			//fin lecture mapGrid
			
			//lecture bloodGrid
			//***********************
			try{
				entree=new FileInputStream("./TERRAINSActuelsPerso/bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
				fluxEntree=new ObjectInputStream(entree);
				bloodGrid=(int[][]) fluxEntree.readObject();
				
			}
	
			catch(ClassNotFoundException cnfe){
				cnfe.printStackTrace();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
			finally{
				try{
					if(fluxEntree!=null) fluxEntree.close();
					if(entree!=null) entree.close();
				}
				catch(IOException ex){
					ex.printStackTrace();
				}
			}
			//fin lecture bloodGrid
			
			//lecture memoTerrainGrid
			//***********************
			try{
				entree=new FileInputStream("./TERRAINSActuelsPerso/memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
				fluxEntree=new ObjectInputStream(entree);
				memoTerrainGrid=(int[][]) fluxEntree.readObject();
				
			}
	
			catch(ClassNotFoundException cnfe){
				cnfe.printStackTrace();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
			finally{
				try{
					if(fluxEntree!=null) fluxEntree.close();
					if(entree!=null) entree.close();
				}
				catch(IOException ex){
					ex.printStackTrace();
				}
			}
			//fin lecture memoTerrainGrid
		}
		//fin si monde existe deja
		
		
		else{
		
		//le monde n'existant pas
		//on sauvegarde le nom du nouveau monde dans le fichier DejaVus du perso
		
		//***************************	
			unzip("./TERRAINSstockMonde/","terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			// Unvisited terrains come from the stock folder; if the archive is absent the
			// following read throws FileNotFoundException.
			FileInputStream entree=null;
			ObjectInputStream fluxEntree=null;
			boolean boolFlux=true;
			try{
				
				entree=new FileInputStream("./TERRAINSstockMonde/"+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
				fluxEntree=new ObjectInputStream(entree);
				grille=(ArrayList[][]) fluxEntree.readObject();
				
				//on retire le perso du terrain actuel
				for(int x=0;x<tailleGrille;x++){
					for(int y=0;y<tailleGrille;y++){
						if(!grille[x][y].isEmpty()){
							for(int i=0;i<grille[x][y].size();i++){
								try{
									Entite objet=(Entite)grille[x][y].get(i);
									if(objet.isClassId(150)==true){
										grille[x][y].remove(objet);
										break;
									}
								}
								catch(NoSuchElementException exc){}
							}
						}
					}
				}
				//on place le perso sur le terrain dans case avec les nvelles coordonnees
				
				grille[perso.getCooX()][perso.getCooY()].add(perso);
			}
			
			
			catch(FileNotFoundException fnfe){
				//si fichier terrain n'existe pas			
				if(wZ<=0){
					// A missing terrain is generated: destination Z at or below 0 uses the
					// horizontal form, above 0 the vertical form with sens.
					creationTerrainAleatoire(false,false);//terrain generique
				}
				else{
					creationTerrainAleatoire(true,sens);//terrain plus vide vide selon si on monte ou on descend
				}
				// Streams were never opened in this case, so closing is skipped.
				boolFlux=false;
			}
			
			catch(ClassNotFoundException cnfe){
				cnfe.printStackTrace();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
			finally{
				try{
					if(boolFlux){
					if(fluxEntree!=null){
						fluxEntree.close();
						}
					if(entree!=null){
						entree.close();
						}
					}
				}
				catch(IOException ex){
					ex.printStackTrace();
				}
			}
			//*******************************
			//on ajoute le nouveau terrain dans dv
		
		dv.add(perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		
		// The new terrain name is written to DejaVus so the next visit uses the player copy.
		ObjectOutputStream fluxSortieDv=null;
		FileOutputStream sortieDv=null;
		try{
			sortieDv=new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"DejaVus.dat");  
			fluxSortieDv=new ObjectOutputStream(sortieDv);
			fluxSortieDv.writeObject(dv);
			
			message("****Mise a jour faite****",false,"white");
			message("****Updated****",true,"white");
		}
		catch(IOException ex){
			ex.printStackTrace();
		}
		finally{
			try{
				if(fluxSortieDv!=null) {fluxSortieDv.flush(); fluxSortieDv.close();}
				if(sortieDv!=null) sortieDv.close();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
		}		
			// A newly entered terrain starts with blank map, blood and memory grids.
			initialisationMapGrid();
			//mise a zero de la bloodGrid
			for(int x=0;x<tailleGrille;x++){
				for(int y=0;y<tailleGrille;y++){
					bloodGrid[x][y]=0;						
				}
			}
			//mise a zero de la memoTerrainGrid
			for(int x=0;x<tailleGrille;x++){
				for(int y=0;y<tailleGrille;y++){
					memoTerrainGrid[x][y]=0;						
				}
			}
		}
		//fin du monde n'existant pas
		
			videur("./TERRAINSstockMonde/");
			
			// Queued entities for the destination are placed, panels refreshed, and a turn is run.
			recuperationObjetsTombes();
			//mise a jour mapPan et catalog
			jeuPan.mapPanel.mapGrid=mapGrid;
			cat.creationImagesCat(this);
			
			jeuPan.mapPanel.mapGrid=mapGrid;
			jeuPan.mapPanel.repaint();
			miseAJourResumeStatsPanel();
			tourMonde();
	}



    // la taille de base de la grid


    // Le Stockage des coord et des Id de chaque entité

    // Stockage des coord où se trouve les rivieres

    /**
     * @param direction (1)Nord (2)Est (3)Sud (4)Ouest
     * Stockage des coord utilisé par les rivieres et routes
     */
    public void stockageCoord_RIVIERES_ROUTES(int direction){ // Stocke dans coord_RIVIERES les points des rivieres (au plus 3) de la premiere case du bord qui en contient
        // Clears coord_RIVIERES, then walks the edge being left, row y 10 for 1, column x 89 for
        // 2, row y 89 for 3, column x 10 for 4. It keeps up to three class 110 positions from the
        // first edge cell holding water; later cells are skipped once one is found.
        coord_RIVIERES.clear();
        boolean uneRiviere = false;
        int nbrRivieres = 0;

        if(direction == 1) {
            for (int x = 10; x < tailleGrille - 10; x++) {
                // uneRiviere is checked per cell, so further water entities of the same first cell
                // are still added, up to the limit of 3.
                if (!grille[x][10].isEmpty() && uneRiviere == false) {
                    for (int i = 0; i < grille[x][10].size(); i++) {
                        try{
                            Entite riv = (Entite) grille[x][10].get(i);
                            if (riv.isClassId(110) && nbrRivieres < 3) {
                                coord_RIVIERES.add(new Point(riv.getCooX(), riv.getCooY()));
                                uneRiviere = true;
                                nbrRivieres += 1;
                            }
                        } catch (NoSuchElementException exc){}
                    }
                }
            }
        }
        if(direction == 2) {
            for (int y = 10; y < tailleGrille - 10; y++) {
                if (!grille[89][y].isEmpty() && uneRiviere == false) {
                    for (int i = 0; i < grille[89][y].size(); i++) {
                        try{
                            Entite riv = (Entite) grille[89][y].get(i);
                            if (riv.isClassId(110) && nbrRivieres < 3) {
                                coord_RIVIERES.add(new Point(riv.getCooX(), riv.getCooY()));
                                uneRiviere = true;
                                nbrRivieres += 1;
                            }
                        } catch (NoSuchElementException exc){}
                    }
                }
            }
        }
        if(direction == 3) {
            for (int x = 10; x < tailleGrille - 10; x++) {
                if (!grille[x][89].isEmpty() && uneRiviere == false) {
                    for (int i = 0; i < grille[x][89].size(); i++) {
                        try{
                            Entite riv = (Entite) grille[x][89].get(i);
                            if (riv.isClassId(110) && nbrRivieres < 3) {
                                coord_RIVIERES.add(new Point(riv.getCooX(), riv.getCooY()));
                                uneRiviere = true;
                                nbrRivieres += 1;
                            }
                        } catch (NoSuchElementException exc){}
                    }
                }
            }
        }
        if(direction == 4) {
            for (int y = 10; y < tailleGrille - 10; y++) {
                if (!grille[10][y].isEmpty() && uneRiviere == false) {
                    for (int i = 0; i < grille[10][y].size(); i++) {
                        try{
                            Entite riv = (Entite) grille[10][y].get(i);
                            if (riv.isClassId(110) && nbrRivieres < 3) {
                                coord_RIVIERES.add(new Point(riv.getCooX(), riv.getCooY()));
                                uneRiviere = true;
                                nbrRivieres += 1;
                            }
                        } catch (NoSuchElementException exc){}
                    }
                }
            }
        }

    }

   
    //grilles
	
	
	/**
	   * DUMPING / LOAD WORLD AND PERSO
	   */
	public void voyageHorizontal(int direction)//(1):y--, (2):x++, (3):y++, (4):x--
	{
		// Moves perso to the neighbouring terrain: 1 lowers world Y, 2 raises X, 3 raises Y, 4
		// lowers X. Follows the same save, zip, delete, load or generate steps as voyageVertical,
		// then clears obstacles on perso's entry cell in every case.
		mondePause = true;
		System.out.println("PAUSE");
		// Edge water positions are gathered before the grid is replaced.
		stockageCoord_RIVIERES_ROUTES(direction);
		// Followers are queued while perso is still on the old terrain.
		creaturesSuiventPersoDansVoyage(false, direction, false);
		// Perso is removed before saving, so the saved grid does not hold perso.
		grille[perso.getCooX()][perso.getCooY()].remove(perso);
		FileOutputStream out = null;
		ObjectOutputStream flux = null;
		try {
		  out = new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()
				  +"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		  flux = new ObjectOutputStream(out);
		  flux.writeObject(grille);
		  flux.close();
		  flux.flush();
		} catch(IOException i) {i.printStackTrace();}
		finally {
		try {if(flux!=null) {flux.flush(); flux.close();} if(out!=null) out.close();} catch (IOException e) {e.printStackTrace();}}
		try {
		  out = new FileOutputStream("./TERRAINSActuelsPerso/mapGrid"+perso.getNom()
				  +"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		  flux = new ObjectOutputStream(out);
		  flux.writeObject(mapGrid);
		  flux.close();
		  flux.flush();
		} catch(IOException i) {i.printStackTrace();}
		finally {
		try {if(flux!=null) {flux.flush(); flux.close();} if(out!=null) out.close();} catch (IOException e) {e.printStackTrace();}}
	    try {
	      out = new FileOutputStream("./TERRAINSActuelsPerso/bloodGrid"+perso.getNom()
		  +"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
	      flux = new ObjectOutputStream(out);
	      flux.writeObject(bloodGrid);
	      flux.close();
	      flux.flush();
	    } catch(IOException i) {i.printStackTrace();}
	    finally {
	    try {if(flux!=null) {flux.flush(); flux.close();} if(out!=null) out.close();} catch (IOException e) {e.printStackTrace();}}
	    try {
		      out = new FileOutputStream("./TERRAINSActuelsPerso/memoTerrainGrid"+perso.getNom()
			  +"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		      flux = new ObjectOutputStream(out);
		      flux.writeObject(memoTerrainGrid);
		      flux.close();
		      flux.flush();
		    } catch(IOException i) {i.printStackTrace();}
		    finally {
		    try {if(flux!=null) {flux.flush(); flux.close();} if(out!=null) out.close();} catch (IOException e) {e.printStackTrace();}}
	    
		zip("./TERRAINSActuelsPerso/", perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/", "mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/", "bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/", "memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		// The player folder keeps only zips from here on.
		videur("./TERRAINSActuelsPerso/");
		
		// The exit position is kept for the terrain generators.
		oldInsertPt = new Point(perso.getCooX(), perso.getCooY());
	    // Leaving north from (40,10) on terrain (0,0,0) enters terrain (0,-1,0) at (40,89), the
	    // opposite edge.
	    if(direction==1){perso.indexTerrainY--; perso.setCooY(tailleGrille-11);}
		if(direction==2){perso.indexTerrainX++; perso.setCooX(10);}
		if(direction==3){perso.indexTerrainY++; perso.setCooY(10);}
		if(direction==4){perso.indexTerrainX--; perso.setCooX(tailleGrille-11);}
		
		// dv stays empty when the DejaVus file cannot be read, so the terrain counts as unvisited.
		FileInputStream dvIn = null; ObjectInputStream dvInFlux = null;
		ArrayList dv = new ArrayList<String>();
		try {
		   dvIn = new FileInputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"DejaVus"+".dat");
		   dvInFlux = new ObjectInputStream(dvIn);
		   dv = (ArrayList<String>) dvInFlux.readObject();
		} catch (ClassNotFoundException f) {f.printStackTrace();}
		  catch(IOException i) {i.printStackTrace();}
		finally{
		try {
		if(dvInFlux!=null) dvInFlux.close();
		if(dvIn!=null) dvIn.close();
		} catch (IOException e) {e.printStackTrace();}}
	   dejavu = false;
	   for(int i=0; i < dv.size(); i++){
	    nivDest = dv.get(i).toString();
	    if(nivDest.compareTo(perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav")==0) dejavu = true;
	   }
	  // A visited terrain is read back from the player's own zips.
	  if(dejavu){									    
	    unzip("./TERRAINSActuelsPerso/", perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
	    unzip("./TERRAINSActuelsPerso/", "mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
	    unzip("./TERRAINSActuelsPerso/", "bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
	    unzip("./TERRAINSActuelsPerso/", "memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
	    FileInputStream terrainIn = null; ObjectInputStream terrainInFlux = null;										   
	    try {
		   terrainIn = new FileInputStream("./TERRAINSActuelsPerso/"+perso.getNom()
				   +"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		   terrainInFlux = new ObjectInputStream(terrainIn);
		   grille = (ArrayList<Entite>[][]) terrainInFlux.readObject();
		   // At most one class 150 entity is removed per cell before perso is added.
		   for(int x = 0; x < tailleGrille; x++)for(int y = 0; y < tailleGrille; y++)
		      if(!grille[x][y].isEmpty()){
		        for(int i = 0; i < grille[x][y].size(); i++)
		          try{
		            Entite objet = (Entite) grille[x][y].get(i);
		            if(objet.isClassId(150)){
		              grille[x][y].remove(objet);
		              break;
		            }
		          }catch(NoSuchElementException exc){}
		      }
		   grille[perso.getCooX()][perso.getCooY()].add(perso);
	     } catch (ClassNotFoundException f) {f.printStackTrace();}
	       catch(IOException i) {i.printStackTrace();}
	     finally {
		 try {
		 if(terrainInFlux!=null) terrainInFlux.close();
		 if(terrainIn!=null) terrainIn.close();
		 } catch (IOException e) {e.printStackTrace();}}
	    try {
		   terrainIn = new FileInputStream("./TERRAINSActuelsPerso/mapGrid"+perso.getNom()
				   +"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		   terrainInFlux = new ObjectInputStream(terrainIn);
		   mapGrid = (int[][]) terrainInFlux.readObject();
	     } catch (ClassNotFoundException f) {f.printStackTrace();}
	       catch(IOException i) {i.printStackTrace();}
	     finally {
		 try {
		 if(terrainInFlux!=null) terrainInFlux.close();
		 if(terrainIn!=null) terrainIn.close();
		 } catch (IOException e) {e.printStackTrace();}}
	    try {
		   terrainIn = new FileInputStream("./TERRAINSActuelsPerso/bloodGrid"+perso.getNom()
				   +"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		   terrainInFlux = new ObjectInputStream(terrainIn);
		   bloodGrid = (int[][]) terrainInFlux.readObject();
	     } catch (ClassNotFoundException f) {f.printStackTrace();}
	       catch(IOException i) {i.printStackTrace();}
	     finally {
		 try {
		 if(terrainInFlux!=null) terrainInFlux.close();
		 if(terrainIn!=null) terrainIn.close();
		 } catch (IOException e) {e.printStackTrace();}}
	    try {
		   terrainIn = new FileInputStream("./TERRAINSActuelsPerso/memoTerrainGrid"+perso.getNom()
				   +"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		   terrainInFlux = new ObjectInputStream(terrainIn);
		   memoTerrainGrid = (int[][]) terrainInFlux.readObject();
	      } catch (ClassNotFoundException f) {f.printStackTrace();}
	        catch(IOException i) {i.printStackTrace();}
	      finally {
		  try {
		  if(terrainInFlux!=null) terrainInFlux.close();
		  if(terrainIn!=null) terrainIn.close();
		  } catch (IOException e) {e.printStackTrace();}}
		}else{
		  // Unvisited terrains come from the stock folder.
		  unzip("./TERRAINSstockMonde/", "terrainx"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		  FileInputStream terrainIn = null; ObjectInputStream terrainInFlux = null;
		  boolean boolFlux = true;										   
		  try {
			   terrainIn = new FileInputStream("./TERRAINSstockMonde/terrainx"
					   +perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
			   terrainInFlux = new ObjectInputStream(terrainIn);
			   grille = (ArrayList<Entite>[][]) terrainInFlux.readObject();
			   for(int x = 0; x < tailleGrille; x++)for(int y = 0; y < tailleGrille; y++)
			      if(!grille[x][y].isEmpty()){
			        for(int i = 0; i < grille[x][y].size(); i++)
			          try{
			            Entite objet = (Entite) grille[x][y].get(i);
			            if(objet.isClassId(150)){
			              grille[x][y].remove(objet);
			              break;
			            }
			          }catch(NoSuchElementException exc){}
			      }
			   grille[perso.getCooX()][perso.getCooY()].add(perso);
		  } catch (FileNotFoundException fnfe){
			  // A missing stock terrain is generated in its horizontal form; streams stay
			  // unopened, so closing is skipped.
			  creationTerrainAleatoire(false, false); boolFlux = false;
		  } catch (ClassNotFoundException f) {f.printStackTrace();
		  } catch(IOException i) {i.printStackTrace();
		  } finally { if(boolFlux) {
			 try {
			 if(terrainInFlux != null) terrainInFlux.close();if(terrainIn != null) terrainIn.close();
			 } catch (IOException e) {e.printStackTrace();}}}

		// The destination name is written to DejaVus so the next visit loads the player copy.
		dv.add(perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		FileOutputStream dvOut = null; ObjectOutputStream dvOutFlux = null;
		try {
		   dvOut = new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"DejaVus"+".dat");
		   dvOutFlux = new ObjectOutputStream(dvOut);
		   dvOutFlux.writeObject(dv);
		   message("****Mise a jour faite****", false, "white");
		   message("****Updated****", true, "white");
	    } catch (IOException i) {i.printStackTrace();}
	    finally{
	    try {
	    if(dvOutFlux!=null) {dvOutFlux.flush(); dvOutFlux.close();}
	    if(dvOut!=null) dvOut.close();
	    } catch (IOException e) {e.printStackTrace();}}
			    
		// A newly entered terrain starts with blank map, blood and memory grids.
		initialisationMapGrid();
	    for(int x = 0; x < tailleGrille; x++) for(int y = 0; y < tailleGrille; y++) bloodGrid[x][y] = 0;
	    for(int x = 0; x < tailleGrille; x++) for(int y = 0; y < tailleGrille; y++) memoTerrainGrid[x][y] = 0;
		}
		// Stock .sav files unzipped for this move are deleted.
		videur("./TERRAINSstockMonde/");
		// Obstacles on the entry cell are removed; the index steps back so shifted entities are
		// checked too.
		for(int i = 0; i < grille[perso.getCooX()][perso.getCooY()].size(); i++){
		   try{
			  Entite objet = (Entite) grille[perso.getCooX()][perso.getCooY()].get(i);
			  if(objet.isObstacleId()){grille[perso.getCooX()][perso.getCooY()].remove(objet); i--;}
		 }catch(NoSuchElementException exc){}}
		
		// Fallen entities are placed, panels refreshed and undead updated before the turn resumes.
		recuperationObjetsTombes();
		jeuPan.mapPanel.mapGrid = mapGrid;
		cat.creationImagesCat(this);
		miseAJourResumeStatsPanel();
	    undeads();
	    jeuPan.mapPanel.mapGrid = mapGrid;
	    jeuPan.mapPanel.repaint();
		mondePause = false;
		System.out.println("RESUME");
		tourMonde();
}
    



    /**
     * Builds a new grid of one shared Vide per cell and lets a generator fill it: sky for Z below
     * 0, dungeon above 0, exterior at 0. The grid is then written to the player folder, read back,
     * cleared of class 150 entities, given perso, zipped, and freed of obstacles under perso.
     */
    public void creationTerrainAleatoire(boolean vertical, boolean sens) {
        // Replaces grille with a fresh array; the generators receive this array and fill it.
        grille = new ArrayList[tailleGrille][tailleGrille];
        // The same Vide object goes into every cell.
        Vide vide = new Vide();

        for (int x = 0; x < tailleGrille; x++) {
            for (int y = 0; y < tailleGrille; y++) {
                grille[x][y] = new ArrayList<Entite>();
                grille[x][y].add(vide);
            }
        }
        //creation terrain ciel
        if (perso.indexTerrainZ < 0) {
            // The generator's work happens in its constructor; the object itself is not kept.
            new GenAleaCiel(this, cat, oldInsertPt, tailleGrille, vertical, sens, grille, perso);
        }
        //creation terrain donjon
        if (perso.indexTerrainZ > 0) {
            new GenAleaDonjon(this, cat, oldInsertPt, tailleGrille, vertical, sens, grille, perso);
        }
        //creation terrain ext
        if (perso.indexTerrainZ == 0) {
            new GenAleaExterieur(this, cat, oldInsertPt, tailleGrille, vertical, sens, grille, perso);
        }

        //sauvegarder le terrain
        FileOutputStream out = null;
        ObjectOutputStream flux = null;
        try {
            // Saved before perso is added, under the name perso will load it from.
            out = new FileOutputStream("./TERRAINSActuelsPerso/" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
            flux = new ObjectOutputStream(out);
            flux.writeObject(grille); //enregistre la grille comme seul objet
            // The stream is closed before flush, and the finally block flushes and closes again.
            flux.close();
            flux.flush();
        } catch (IOException i) {
            i.printStackTrace();
        } finally {
            try {
                if(flux!=null) {flux.flush(); flux.close();}
                if(out!=null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //chargement terrain et ajout perso sur le terrain
        FileInputStream entree = null;
        ObjectInputStream flux2 = null;
        try {
            entree = new FileInputStream("./TERRAINSActuelsPerso/" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
            flux2 = new ObjectInputStream(entree);
            // Reading back replaces grille with the deserialized copy.
            grille = (ArrayList[][]) flux2.readObject(); //recuperation de la grille (1 seul objet)


            //retirer de chaque case la premiere entite de classe 150
            for (int x = 0; x < tailleGrille; x++) {
                for (int y = 0; y < tailleGrille; y++) {
                    if (!grille[x][y].isEmpty()) { //si case non vide
                        for (int i = 0; i < grille[x][y].size(); i++) {
                            try {
                                Entite objet = (Entite) grille[x][y].get(i);
                                // At most one class 150 entity is removed per cell before perso is
                                // added at its current x,y.
                                if (objet.isClassId(150)) {
                                    grille[x][y].remove(objet);
                                    break;
                                }
                            } catch (NoSuchElementException exc) {
                            }
                        }
                    }
                }
            }

            //ajout du perso
            grille[perso.getCooX()][perso.getCooY()].add(perso);

        } catch (ClassNotFoundException f) {
            f.printStackTrace();
        } catch (IOException i) {
            i.printStackTrace();
        } finally {
            try {
                if(flux2!=null) flux2.close();
                if(entree!=null) entree.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //zippage terrain
        zip("./TERRAINSActuelsPerso/", perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);

        //enlever les obstacles sous le perso, apres zippage
        System.out.println("*** DESTRUCTION DES OBSTACLES SOUS LE PERSO ***");
        // The zip was made from the .sav written before these obstacles were removed, so the
        // archived terrain keeps them.
        for (int i = 0; i < grille[perso.getCooX()][perso.getCooY()].size(); i++) {
            try {
                Entite objet = (Entite) grille[perso.getCooX()][perso.getCooY()].get(i);
                if (objet.isObstacleId()) {
                    // The index steps back so the entity shifted into slot i is examined too.
                    grille[perso.getCooX()][perso.getCooY()].remove(objet);
                    i--;
                }
            } catch (NoSuchElementException exc) {
            }
        }
    }

    //copie d'un File vers un autre
    public void copyFile(File in, File out) throws Exception {
        // Copies a file in 1024-byte blocks, replacing the target; read returns -1 at end of file,
        // which ends the loop.
        FileInputStream fis = new FileInputStream(in);
        FileOutputStream fos = new FileOutputStream(out);
        byte[] buf = new byte[1024];
        int i = 0;
        while ((i = fis.read(buf)) != -1) {
            fos.write(buf, 0, i);
        }
        fis.close();
        fos.close();
        System.out.println("COPY " + in + " " + out);
    }

    public void saveGame() {
        mondePause = true;
        System.out.println("PAUSE");

        // An empty player name means no game is running, and nothing is saved.
        if (perso.getNom().compareTo("") != 0) { //si une partie est en cours

            //sauver la grille du terrain (ecrase l'ancienne)
            FileOutputStream out6 = null;
            ObjectOutputStream flux6 = null;
            try {
                // Writes over the .sav of the current terrain; the int grids and the fallen list
                // follow, each in its own file.
                out6 = new FileOutputStream("./TERRAINSActuelsPerso/" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
                flux6 = new ObjectOutputStream(out6);
                flux6.writeObject(grille);
            } catch (IOException i) {
                i.printStackTrace();
            } finally {
                try {
                    if(flux6!=null) {flux6.flush(); flux6.close();}
                    if(out6!=null) out6.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //sauver mapGrid (fichier separe)
            try {
                out6 = new FileOutputStream("./TERRAINSActuelsPerso/" + "mapGrid" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
                flux6 = new ObjectOutputStream(out6);
                flux6.writeObject(mapGrid);
            } catch (IOException i) {
                i.printStackTrace();
            } finally {
                try {
                    if(flux6!=null) {flux6.flush(); flux6.close();}
                    if(out6!=null) out6.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //sauver bloodGrid
            try {
                out6 = new FileOutputStream("./TERRAINSActuelsPerso/" + "bloodGrid" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
                flux6 = new ObjectOutputStream(out6);
                flux6.writeObject(bloodGrid);
            } catch (IOException i) {
                i.printStackTrace();
            } finally {
                try {
                    if(flux6!=null) {flux6.flush(); flux6.close();}
                    if(out6!=null) out6.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //sauver memoTerrainGrid
            try {
                out6 = new FileOutputStream("./TERRAINSActuelsPerso/" + "memoTerrainGrid" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ + ".sav");
                flux6 = new ObjectOutputStream(out6);
                flux6.writeObject(memoTerrainGrid);
            } catch (IOException i) {
                i.printStackTrace();
            } finally {
                try {
                    if(flux6!=null) {flux6.flush(); flux6.close();}
                    if(out6!=null) out6.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //SAUVEGARDER LE TAB ENTITES TOMBEES (XYZ)
            try {
                // The fallen list is saved under the player name only, since it spans every
                // terrain.
                out6 = new FileOutputStream("./TERRAINSActuelsPerso/" + "entitesTombeesXYZ" + perso.getNom() + ".sav");
                flux6 = new ObjectOutputStream(out6);
                flux6.writeObject(entitesTombeesXYZ);
            } catch (IOException i) {
                i.printStackTrace();
            } finally {
                try {
                    if(flux6!=null) {flux6.flush(); flux6.close();}
                    if(out6!=null) out6.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //ZIPPAGE ACTUEL TERRAIN
            zip("./TERRAINSActuelsPerso/", perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);
            //ZIPPAGE map
            zip("./TERRAINSActuelsPerso/", "mapGrid" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);
            //ZIPPAGE blood
            zip("./TERRAINSActuelsPerso/", "bloodGrid" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);
            //ZIPPAGE memoTerrainGrid
            zip("./TERRAINSActuelsPerso/", "memoTerrainGrid" + perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ);
            //ZIPPAGE tab entites tombees
            zip("./TERRAINSActuelsPerso/", "entitesTombeesXYZ" + perso.getNom());

            // Deletes the .sav files once zipped, so the copy below moves zips and the DejaVus
            // file.
            videur("./TERRAINSActuelsPerso/");
            //copier le contenu du dossier TERRAINSActuelsPerso ds TERRAINSSavesPersos
            File repertoire = new File("./TERRAINSActuelsPerso/");
            // Every file in the player folder is copied to the saves folder, whatever player name
            // it carries.
            File[] list = repertoire.listFiles(); //recupere noms fichiers dossier TERRAINSActuels
            for (int i = 0; i < list.length; i++) {
                try {
                    copyFile(new File("./TERRAINSActuelsPerso/" + list[i].getName()), new File("./TERRAINSSavesPersos/" + list[i].getName()));
                } catch (Exception xc) {
                    xc.printStackTrace();
                }
            }
            // The current terrain base name is written to the player's .dat file so loadGame knows
            // which zips to unpack.
            n = perso.getNom() + "terrain" + "x" + perso.indexTerrainX + "y" + perso.indexTerrainY + "z" + perso.indexTerrainZ;//nom du terrain en cours, avec ses coordonnees

            //sauver le nom du terrain en cours ds un fichier à part
            FileOutputStream out3 = null;
            ObjectOutputStream flux3 = null;
            try {
                out3 = new FileOutputStream("./TERRAINSSavesPersos/" + perso.getNom() + ".dat");
                flux3 = new ObjectOutputStream(out3);
                flux3.writeObject(n);
            } catch (IOException i) {
                i.printStackTrace();
            } finally {
                try {
                    if(flux3!=null) {flux3.flush(); flux3.close();}
                    if(out3!=null) out3.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //sauver jour/nuit
            if (nuit) {
                // Day or night is saved as the word "nuit" or "jour"; loadGame tests only for
                // "nuit".
                nightStr = "nuit";
            } else {
                nightStr = "jour";
            }
            FileOutputStream out7 = null;
            ObjectOutputStream flux7 = null;
            try {
                out7 = new FileOutputStream("./TERRAINSSavesPersos/" + perso.getNom() + "nuit.dat");
                flux7 = new ObjectOutputStream(out7);
                flux7.writeObject(nightStr);
            } catch (IOException i) {
                i.printStackTrace();
            } finally {
                try {
                    if(flux7!=null) {flux7.flush(); flux7.close();}
                    if(out7!=null) out7.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            message("****Game Saved****", true, "white");
            message("****Partie sauvee****", false, "white");

        } else {
            System.out.println("impossible car pas de partie en cours");
        }
        // The pause is lowered even when no game was running.
        mondePause = false;
        System.out.println("RESUME");
    }



	
	
	/**
	 * Restores a saved game: reads the terrain base name, empties the player folder, copies this
	 * player's files from the saves folder, unzips them, and loads the grid, the int grids, the
	 * fallen list and day or night. perso becomes the class 150 entity found in the loaded grid.
	 */
	public void loadGame(String nomPJ) {
		perso.messageOnGround("Au sol : ", false);
		perso.messageOnGround("Ground : ", true);
		
		jeuPan.terrainPanel.lang = jeuPan.lang;
		
		mondePause=true;
		System.out.println("PAUSE");
		// Set false when the name file is missing or unreadable, which skips the whole load.
		boolean fileExist = true;
	//Charge le nom de sauvegarde de ./TERRAINSSavesPersos/
		FileInputStream entreeNom = null;
		ObjectInputStream flux = null;
		try{
			entreeNom = new FileInputStream("./TERRAINSSavesPersos/"+nomPJ+".dat");   
			flux = new ObjectInputStream(entreeNom);
			n = (String)flux.readObject();
			System.out.println("N = "+n);
		}
		catch(FileNotFoundException fnf){
			fileExist = false;
			message("Pas de sauvegarde a ce nom !", false, "white");
			message("There is no save file named like this !", true, "white");
		}
		catch(ClassNotFoundException f){
			f.printStackTrace();
		}
		catch(IOException i){
			i.printStackTrace();
			// A save name file that cannot be read is treated as missing: nothing is loaded.
			fileExist = false;
		}
		finally{
			// The streams that were opened are closed.
				try{
				if(flux!=null) flux.close();
				if(entreeNom!=null) entreeNom.close();}
				catch(IOException e1){
					e1.printStackTrace();
				}
		}
		if(fileExist){
		    
		//efface ./TERRAINSActuelsPerso/
			File repertoire = new File("./TERRAINSActuelsPerso/");
			// Every file of the player folder is deleted, whichever player it belongs to.
			File[] list = repertoire.listFiles();
			for (int i=0; i < list.length; i++) {
				list[i].delete();
			}					
					
		//copie de TERRAINSSavesPersos vers ./TERRAINSActuelsPerso/
			File repertoireSource = new File("./TERRAINSSavesPersos/");
			File[] list2 = repertoireSource.listFiles();
			dest = "./TERRAINSActuelsPerso/";
			for (int u=0; u < list2.length; u++) {
				// Files whose names start with the player name or with one of the grid prefixes
				// followed by it are copied.
				if ((list2[u].getName()).startsWith(nomPJ) || (list2[u].getName()).startsWith("mapGrid"+nomPJ) || (list2[u].getName()).startsWith("bloodGrid"+nomPJ) || (list2[u].getName()).startsWith("memoTerrainGrid"+nomPJ) || (list2[u].getName()).startsWith("entitesTombeesXYZ"+nomPJ)) {
					try {
						copyFile(new File("./TERRAINSSavesPersos/"+list2[u].getName()), new File("./TERRAINSActuelsPerso/"+list2[u].getName()));
					}
					catch (Exception xc) {
						xc.printStackTrace();
					}
				}
			}

			System.out.println("N: "+n);
			unzip("./TERRAINSActuelsPerso/", n);
			unzip("./TERRAINSActuelsPerso/", "mapGrid"+n);
			unzip("./TERRAINSActuelsPerso/", "bloodGrid"+n);
			unzip("./TERRAINSActuelsPerso/", "memoTerrainGrid"+n);
			// The fallen list zip carries only the player name, not terrain indices.
			unzip("./TERRAINSActuelsPerso/", "entitesTombeesXYZ"+nomPJ);
			
		// Chargement de la grille des objets    grille = grid
			FileInputStream entree = null;
			ObjectInputStream flux2 = null;
			try{
				entree = new FileInputStream("./TERRAINSActuelsPerso/"+n+".sav");
				flux2 = new ObjectInputStream(entree);
				ArrayList[][] grid = (ArrayList[][])flux2.readObject();
				// Creation de grille
				grille = new ArrayList[tailleGrille][tailleGrille];
				grille = grid;
				
				// The break leaves only the loop over one cell; the scan goes on, so with several
				// class 150 entities the last one met, in x then y order, becomes perso.
				for(int x=0;x<tailleGrille;x++)
					for(int y=0;y<tailleGrille;y++)
						if(!grille[x][y].isEmpty())
							for (int i=0;i<grille[x][y].size();i++) 
								try {
									Entite objet = (Entite)grille[x][y].get(i);
									if (objet.isClassId(150)) {
										perso = (Personnage)objet;
										perso.monde=this;
										// The restored character gets this Monde as its world.
										break;
									}
								} catch(NoSuchElementException exc) {}

				
			}
			catch(ClassNotFoundException f){
				f.printStackTrace();
			}
			catch(IOException i){
				i.printStackTrace();
			}
			finally{
				try{
				if(flux2!=null) flux2.close();
				if(entree!=null) entree.close();
				}catch(IOException e1){
					e1.printStackTrace();
				}
			}

		//Charge mapGrid de ./TERRAINSActuelsPerso/
			try{
				entree = new FileInputStream("./TERRAINSActuelsPerso/mapGrid"+n+".sav");
				flux2 = new ObjectInputStream(entree);
				int[][] grid = (int[][])flux2.readObject();
				//Creation de mapGrid
				mapGrid = new int[tailleGrille][tailleGrille];
				mapGrid = grid;
			}
			catch(ClassNotFoundException f){
				f.printStackTrace();
			}
			catch(IOException i){
				i.printStackTrace();
			}
			finally{
				try{
				if(flux2!=null) flux2.close();
				if(entree!=null) entree.close();
				}catch(IOException e1){
					e1.printStackTrace();
				}
			}
			
			try{
				entree = new FileInputStream("./TERRAINSActuelsPerso/bloodGrid"+n+".sav");
				flux2 = new ObjectInputStream(entree);
				int[][] grid = (int[][])flux2.readObject();
				//Creation de bloodGrid
				bloodGrid = new int[tailleGrille][tailleGrille];
				bloodGrid = grid;
			}
			catch(ClassNotFoundException f){
				f.printStackTrace();
			}
			catch(IOException i){
				i.printStackTrace();
			}
			finally{
				try{
				if(flux2!=null) flux2.close();
				if(entree!=null) entree.close();
				}catch(IOException e1){
					e1.printStackTrace();
				}
			}
			
			try{
				entree = new FileInputStream("./TERRAINSActuelsPerso/memoTerrainGrid"+n+".sav");
				flux2 = new ObjectInputStream(entree);
				int[][] grid = (int[][])flux2.readObject();
				//Creation de memoTerrainGrid
				memoTerrainGrid = new int[tailleGrille][tailleGrille];
				memoTerrainGrid = grid;
			}
			catch(ClassNotFoundException f){
				f.printStackTrace();
			}
			catch(IOException i){
				i.printStackTrace();
			}
			finally{
				try{
				if(flux2!=null) flux2.close();
				if(entree!=null) entree.close();
				}catch(IOException e1){
					e1.printStackTrace();
				}
			}
			
			try{
				entree = new FileInputStream("./TERRAINSActuelsPerso/entitesTombeesXYZ"+nomPJ+".sav");
				flux2 = new ObjectInputStream(entree);
				// The saved list replaces the fallen queue.
				ArrayList arxyz = (ArrayList)flux2.readObject();
				entitesTombeesXYZ = arxyz;
			}
			catch(ClassNotFoundException f){
				f.printStackTrace();
			}
			catch(IOException i){
				i.printStackTrace();
			}
			finally{
				try{
				if(flux2!=null) flux2.close();
				if(entree!=null) entree.close();
				}catch(IOException e1){
					e1.printStackTrace();
				}
			}
			
			
		//Charge nuit de ./TERRAINSSavesPersos/	
		FileInputStream entreeNuit = null;
		ObjectInputStream fluxn = null;
			try{
				entreeNuit = new FileInputStream("./TERRAINSSavesPersos/"+nomPJ+"nuit.dat");   
				fluxn = new ObjectInputStream(entreeNuit);
				night = (String)fluxn.readObject();
			}
			catch(FileNotFoundException fnf){
				// A missing night file also sets fileExist false, which skips closing here.
				fileExist = false;
				message("Pas de fichier nuit a ce nom !", false, "white");
				message("There is no night file named like this !", true, "white");
			}
			catch(ClassNotFoundException f){
				f.printStackTrace();
			}
			catch(IOException i){
				i.printStackTrace();
			}
			finally{
				if(fileExist){
					try{
					if(fluxn!=null) fluxn.close();
					if(entreeNuit!=null) entreeNuit.close();}
					catch(IOException e1){
						e1.printStackTrace();
					}
				}
			}
			// Only the word "nuit" gives night. If the file could not be read, night keeps its
			// earlier value, "" at start, which gives day.
			if(night.compareTo("nuit")==0) {
				nuit = true;}
			else {
				nuit = false;}
			
			
			message("****Partie chargee****", false, "white");
			message("****Game Loaded****", true, "white");
			
			jeuPan.mapPanel.mapGrid = mapGrid;
			
			cat.creationImagesCat(this);

			miseAJourResumeStatsPanel();
		}
		
		// Set whether or not the save existed.
		jeuPan.leJeu.jeuInit2 = true;
		jeuPan.mapPanel.mapGrid = mapGrid;
		jeuPan.mapPanel.repaint();
		
		mondePause=false;
		System.out.println("RESUME");
	}
	
	public void permaDeath_SuppressionSaves() {
		System.out.println("SUPPRESSION DE LA SAUVEGARDE");
		//efface les fichiers du perso dans ./TERRAINSSavesPersos/
			File repertoire = new File("./TERRAINSSavesPersos/");
			File[] list = repertoire.listFiles();
			// Pattern.quote makes characters of the name match literally in the pattern below.
			String nom = Pattern.quote(perso.getNom());
			for (int i=0; i < list.length; i++) {
				// Deletes exactly the names saveGame writes for this player, so another player
				// whose name starts with this one keeps its files.
				if ((list[i].getName()).matches("(mapGrid|bloodGrid|memoTerrainGrid)?"+nom+"terrainx-?\\d+y-?\\d+z-?\\d+\\.zip|entitesTombeesXYZ"+nom+"\\.zip|"+nom+"(nuit|DejaVus)?\\.dat")) {
					// For the name Bob this deletes "mapGridBobterrainx-1y0z2.zip",
					// "entitesTombeesXYZBob.zip", "Bobnuit.dat", "BobDejaVus.dat" and "Bob.dat",
					// but not "Bobbyterrainx0y0z0.zip". Only the saves folder is touched.
					list[i].delete();
				}
			}						
	}
	
	/**
	 * (niveau-1)/4 is integer division before rounding, so level 1 gives 5, level 5 gives 6 and
	 * level 8 still 6.
	 */
	public int ipp() {
		return Math.round((perso.getNiveau()-1)/4)+5;
	}
	
	/**
	 * NFD splits an accented letter into its base letter and a combining mark, and the regex drops
	 * every non-ASCII character, so "é" becomes "e".
	 */
	public String unAccent(String s) {
		temp = Normalizer.normalize(s, Normalizer.Form.NFD);
		return temp.replaceAll("[^\\p{ASCII}]", "");
	}
	
	/**
	 * Compresses dossier + nomFich + ".sav" into dossier + nomFich + ".zip" as a single deflated
	 * entry at the highest compression level; errors are printed and the method returns.
	 */
	public void zip(String dossier, String nomFich) {
		try {
			FileOutputStream dest = new FileOutputStream(dossier+nomFich+".zip");
			CheckedOutputStream checksum = new CheckedOutputStream(dest, new Adler32());
			BufferedOutputStream buff = new BufferedOutputStream(checksum);
			ZipOutputStream out = new ZipOutputStream(buff);
			out.setMethod(ZipOutputStream.DEFLATED);
			out.setLevel(Deflater.BEST_COMPRESSION);
			byte data[] = new byte[BUFFER];
			
			// The full source path is kept in the field fichier.
			fichier = dossier+nomFich+".sav";
				// source
				FileInputStream fi = new FileInputStream(fichier);
				BufferedInputStream buffi = new BufferedInputStream(fi, BUFFER);
				// Zip entry
				String[] fich = fichier.split(dossier);
				// split takes dossier as a regex; on "./TERRAINSActuelsPerso/Bobterrainx0y0z0.sav"
				// it yields "" and "Bobterrainx0y0z0.sav", and the second part, with accents
				// removed, names the entry.
				ZipEntry entry = new ZipEntry(unAccent(fich[1]));
				out.putNextEntry(entry);
				// Write all blocks of Zip entry
				int count;
				// Copies the .sav in BUFFER-sized blocks into the entry.
				while((count = buffi.read(data, 0, BUFFER)) != -1) {
					out.write(data, 0, count);  
				} 
			// The entry is closed before the streams, then the outer stream before the ones it
			// wraps.
			out.closeEntry();
			buffi.close();
			out.close();
			buff.close();
			checksum.close();
			dest.close();
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Extracts each entry of dossier + nomFich + ".zip" into dossier under its entry name. A
	 * missing archive prints a "not found" line and returns; callers then fail to open the .sav,
	 * which in the travel methods leads to generation.
	 */
	public void unzip(String dossier, String nomFich) {
		try {
			BufferedOutputStream dest = null;
			FileInputStream fis = new FileInputStream(dossier+nomFich+".zip");
			BufferedInputStream buffi = new BufferedInputStream(fis);
			ZipInputStream zis = new ZipInputStream(buffi);
			// The folder's canonical path, ending in a separator, is the prefix every extracted
			// file must keep.
			String basePath = new File(dossier).getCanonicalPath();
			if (!basePath.endsWith(File.separator)) {
				basePath += File.separator;
			}
			ZipEntry entry;
			while((entry = zis.getNextEntry()) != null) {
				File cible = new File(dossier+entry.getName());
				// Entries whose target resolves outside the folder are skipped.
				if (!cible.getCanonicalPath().startsWith(basePath)) {
					continue;
				}
				byte data[] = new byte[BUFFER];
				// Load content in new file
				FileOutputStream fos = new FileOutputStream(cible);
				// Each entry is written in BUFFER-sized blocks, flushed and closed before the next
				// one.
				dest = new BufferedOutputStream(fos, BUFFER);
				// Write all blocks
				int count;
				while ((count = zis.read(data, 0, BUFFER)) != -1) {
					dest.write(data, 0, count);
				}
				// Close destination
				dest.flush();
				dest.close();
			}
			zis.close();
		} catch(Exception e) {
			System.out.println("DOSS: "+dossier+"    FILE: "+nomFich+" not found (UNZIP)");
		}
	}
	
	/**
	 * Deletes every file in dos that FiltreFichier("sav") accepts; callers run it after zipping or
	 * after reading back the unzipped terrain.
	 */
	public void videur(String dos) {
		File repertoire = new File(dos);
		direct = ".";
		FilenameFilter filter = new FiltreFichier("sav");
		File[] list = repertoire.listFiles(filter);
		for (int i=0; i < list.length; i++) {
			list[i].delete();
		}
	}
	
	/**
	 * Image for spell animations; set for "firebolt" only, so another spell reuses the last value,
	 * "" at start.
	 */
	String missString = "";
	









    /**
     * Casts a spell along the line from x,y to dx,dy over at most outil's range, starting after
     * the caster's cell. Base damage is magic/10, in integer arithmetic, plus the missile damage.
     * Each cell's entities are struck in turn; an intact target or spent damage stops the bolt,
     * and an animation ends at the stop cell, or at the last cell examined on a miss.
     */
    public void tirMagique_CIBLEUR(Entite tireur,Entite outil,int dx,int dy,int x,int y){

        if (outil.getModele().compareTo("firebolt")==0){
            sonDistant(tireur,0,tireur.getCooX(),tireur.getCooY(),"./sons/fireballWhoosh.wav","whoosh","whoosh");
            missString = "./images/sorts/fire1.gif";
        }

        // tabCIBLEUR[0] is the caster's cell x,y; the bolt starts at index 1.
        Point[] tabCIBLEUR = bresen.bresenham_line(x,y,dx,dy);

        int dist = outil.getPortee();
        int d_skill = tireur.getDistance();
        Entite ici = new Entite();

        boolean touched = false;

        int jetAtk = Resolution.roll();
        int jetDef = Resolution.roll();
        int domBase = 0;

        Point ciblePt = tabCIBLEUR[0];
        // Magic 45 gives 45/10, that is 4, plus the missile damage.
        int objetDmgBase = Math.round(tireur.getMagie() / 10)+ outil.getMissileDmg();

        // Range 5 examines cells 1 to 5. touched ends the path at its next check but not the scan
        // of the current cell, so other entities there are still struck.
        for (int i = 1; i < tabCIBLEUR.length && i <= dist && !touched; i++){
            ciblePt = tabCIBLEUR[i];

            for (int z = 0; z < grille[(int)ciblePt.getX()][(int)ciblePt.getY()].size();z++) {
                try{
                    ici = (Entite) grille[(int) ciblePt.getX()][(int) ciblePt.getY()].get(z);

                    // A wall in the same water state is replaced by its clone at the same index,
                    // keeping the loop index aligned; damage goes to the clone.
                    if (ici.isClassId(101) && ici.getEstDansEau()==tireur.getEstDansEau()){

                        grille[(int) ciblePt.getX()][(int) ciblePt.getY()].remove(ici);

                        Wall c = ici.cloneWall();

                        c.setCooX((int) ciblePt.getX());
                        c.setCooY((int) ciblePt.getY());

                        grille[(int) ciblePt.getX()][(int) ciblePt.getY()].add(z, c);

                        ici = c;


                    }


                    // Ordinary objects: not surfaces, class 150, creatures, obstacles, class 140,
                    // down stairs, broken items or water, and in the caster's water state.
                    if ( (!ici.isClassId(10) && ! ici.isClassId(11) &&
                            !ici.isClassId(12) && !ici.isClassId(150) && !ici.isCreatureId() && !ici.isObstacleId()
                            && !ici.isClassId(140) && !ici.getModele().equals("standardstairDOWN") && !ici.getCasse() &&
                            ici.getEstDansEau()==tireur.getEstDansEau() && !ici.isClassId(110)   ) )

                    {
                        // A struck explosive trap sets off on itself.
                        if (ici.getModele().compareTo("explosivetrap")==0){
                            ici.effetPiege(ici,this,ici.getCooX(),ici.getCooY());
                        }

                        // (distance skill times roll minus 30) times base damage, minus
                        // resistance, floored at 0: skill 4, roll 9 and base 3 give 18, and
                        // resistance 10 leaves 8.
                        domBase = (d_skill * jetAtk - 30) * objetDmgBase;

                        int dmg = domBase - ici.getResistanceMat();
                        if (dmg < 0) dmg = 0;

                        ici.setStructureMat(ici.getStructureMat() - dmg);

                        if (ici.getVisible() && perso.entitesVuesAR.contains(ici)  ){
                            message(ici.getNom()+" prend "+dmg+" points de degats structurels",false,"green");
                            message(ici.getNomE()+" takes "+dmg+" structural damage points",true,"green");
                        }


                        if (ici.getStructureMat() <= 0){
                            ici.setCasse(this,true);

                            if (ici.getVisible() && perso.entitesVuesAR.contains(ici) && perso.entitesVuesAR.contains(tireur)){
                                message(tireur.getNom()+" a cass\u00e9 :"+ici.getNom(),false,"green");
                                message(tireur.getNomE()+" brake :"+ici.getNomE(),true,"green");
                            }

                            CasusBelli.testPossession(this,ici,tireur,true);

                        }

                        sonDistant(tireur,0,ici.getCooX(),ici.getCooY(),"./sons/kick.wav","bruit sourd","loud noise");

                        // Each object struck lowers the base damage by its resistance/20 for the
                        // next ones.
                        objetDmgBase -= ici.getResistanceMat()/20;

                        // The bolt stops at an object that survived or once base damage reaches 0.
                        if (!ici.getCasse()){touched = true;}

                        if (objetDmgBase <= 0){
                            touched = true;
                        }



                    }



                    // Walls and obstacles that are intact and closed take the same structural
                    // damage, shown only when perso cast the spell.
                    if ( ( ici.isClassId(140) || ici.isObstacleId() ) && !ici.getCasse() &&
                            !ici.getOuvert() && ici.getEstDansEau()==tireur.getEstDansEau() ){

                        domBase = (d_skill * jetAtk - 30) * objetDmgBase;

                        int dmg = domBase - ici.getResistanceMat();
                        if (dmg < 0) dmg = 0;

                        ici.setStructureMat(ici.getStructureMat() - dmg);

                        if (ici.getVisible() && tireur == perso){
                            message(ici.getNom()+" prend "+dmg+" points de degats structurels",false,"green");
                            message(ici.getNomE()+" takes "+dmg+" structural damage points",true,"green");
                        }

                        if (ici.getStructureMat() <= 0){
                            ici.setCasse(this,true);

                            if (ici.getVisible() && perso.entitesVuesAR.contains(tireur)){
                                message(tireur.getNom()+" a cass\u00e9 :"+ici.getNom(),false,"green");
                                message(tireur.getNomE()+" brake :"+ici.getNomE(),true,"green");
                            }


                        }

                        sonDistant(tireur,0,ici.getCooX(),ici.getCooY(),"./sons/kick.wav","bruit sourd","loud noise");

                        objetDmgBase -= ici.getResistanceMat()/20;

                        if (!ici.getCasse()){touched = true;}

                        if (objetDmgBase <= 0){
                            touched = true;
                        }


                    }



                    // A living creature or class 150 in the caster's water state is attacked;
                    // testPossession runs before the roll.
                    if ((ici.isCreatureId() || ici.isClassId(150) ) && !ici.getMort()
                            && ici.getEstDansEau()==tireur.getEstDansEau()){

                        CasusBelli.testPossession(this,ici,tireur,true);

                        // The defense half is applied when the target does not see the caster.
                        int modDefense = 1;

                        if (!ici.getObjetsVusParCreature().contains(tireur)){
                            modDefense = 2;
                            System.out.println(ici.getNom()+ " modDefense "+modDefense);
                        }

                        // Hit when skill times the attack roll beats dexterity times the defense
                        // roll over modDefense: 4 times 6 is 24 against 3 times 4, 12, so it hits.
                        if ( d_skill * jetAtk > ici.getDexterite() * jetDef / (modDefense)){

                            // (24 minus (dexterity 3 plus armor 2) times 4) is 4, times base 3
                            // gives 12; minus armor times 10, 20, is floored to 0.
                            domBase =  (d_skill * jetAtk - (ici.getDexterite() + ici.getbonusDefArmure()) * jetDef / (modDefense)) * objetDmgBase;

                            int dmg = domBase - ici.getbonusDefArmure() * 10;
                            if (dmg < 0) dmg = 0;

                            ici.setCurrentHitPts(ici.getCurrentHitPts() - dmg);
                            if (ici==perso){tireur.setCetteCreatureProvoqueUnePause(true);}

                            if (ici.getVisible() && perso.entitesVuesAR.contains(ici) ){
                                message(ici.getNom()+" prend "+dmg+" points de degats",false,"red");
                                message(ici.getNomE()+" takes "+dmg+" damage points",true,"red");
                            }

                            sonDistant(tireur,0,ici.getCooX(),ici.getCooY(),"./sons/bump.wav","bruit sourd","loud noise");

                            if (ici.getCurrentHitPts() < 1){
                                ici.setMort(this,true,(int)ciblePt.getX(),(int)ciblePt.getY());
                                ici.duSangSurLesMurs(this);

                                sonDistant(tireur,0,ici.getCooX(),ici.getCooY(),"./sons/kill1.wav","cri d'agonie","someone's dying");

                                if (ici.getVisible() && perso.entitesVuesAR.contains(ici) ){
                                    message(ici.getNom()+" EST MORT",false,"red");
                                    message(ici.getNomE()+" IS DEAD",true,"red");
                                }
                                if (tireur==perso){
                                    message("Vous gagnez "+(ici.getNiveau()*250)+" points d experience",false,"green");
                                    message("You earn "+(ici.getNiveau()*250)+" experience points",true,"green");
                                    perso.setXp(perso.getXp() + ici.getNiveau() * 250);
                                    perso.testExperience();
                                }
                            }

                            // The bolt loses the target's constitution from its base damage, and
                            // stops at a survivor or when base damage is used up.
                            objetDmgBase -=ici.getConstitution();
                            if (!ici.getMort()){touched = true;}
                            if (objetDmgBase <= 0){
                                touched = true;
                            }

                        }
                        else {
                            // A dodge does not stop the bolt by itself.
                            if (ici.getVisible() && perso.entitesVuesAR.contains(ici) && perso.entitesVuesAR.contains(tireur)){
                                message(ici.getNom()+" esquive le sort de "+tireur.getNom(),false,"green");
                                message(ici.getNomE()+" dodges the spell of "+tireur.getNomE(),true,"green");
                            }

                        }

                        // A creature that sees the caster and is not yet its enemy becomes one,
                        // even on a dodge.
                        if (!ici.getMort()&&!ici.getEnnemiAL_ENTITE().contains(tireur) && ici!=perso && ici.getObjetsVusParCreature().contains(tireur)){
                            ici.devientEnnemiDe(tireur,this);
                            if (ici.getVisible() && perso.entitesVuesAR.contains(ici) && perso.entitesVuesAR.contains(tireur) && ici!=perso){
                                message(ici.getNom()+" devient hostile \u00e0 l'\u00e9gard de "+tireur.getNom(),false,"green");
                                message(ici.getNomE()+" is becoming hostile to "+tireur.getNomE(),true,"green");
                            }
                        }

                    }

                }catch(NoSuchElementException exc){}
            }

            // tabCIBLEUR[i] is the cell where the bolt stopped; perso's casts and creatures' casts
            // use different animations.
            if (touched){
                if (tireur == perso){
                    jeuPan.terrainPanel.animationCIBLEUR(bresen.bresenham_line(tireur.getCooX(),tireur.getCooY(),(int)tabCIBLEUR[i].getX(),(int)tabCIBLEUR[i].getY()),missString);
                }
                else{
                    jeuPan.terrainPanel.animationCIBLEUR_CREATURE(
                            bresen.bresenham_line(tireur.getCooX(),tireur.getCooY(),(int)tabCIBLEUR[i].getX(),(int)tabCIBLEUR[i].getY()),
                            missString);
                }


            }
        }


            // On a miss the animation ends at the last cell examined: the range limit or the end
            // of the line. It is the caster's own cell if no cell was walked.
            if (!touched){
                if (tireur == perso){
                    jeuPan.terrainPanel.animationCIBLEUR(bresen.bresenham_line(tireur.getCooX(),tireur.getCooY(),(int)ciblePt.getX(),(int)ciblePt.getY()),missString);
                }
                else{
                    jeuPan.terrainPanel.animationCIBLEUR_CREATURE(
                            bresen.bresenham_line(tireur.getCooX(),tireur.getCooY(),(int)ciblePt.getX(),(int)ciblePt.getY()),
                            missString);
                }

            }

    }







	/* MODE CIBLEUR */

	public void lancerObjet_CIBLEUR (Entite tireur, Entite outil, int dx, int dy, int x, int y) {

		// Throws outil from x,y toward dx,dy. The object leaves the thrower's equipment, travels
		// up to force*10/weight cells, strikes walls and creatures on its way, and lands in the
		// cell before whatever stops it, or on the last cell examined.
		Point[] tabCIBLEUR;
		Entite ici= new Entite();
		boolean touched=false;
		int dist, modDefense, poids=outil.getPoids(), f=tireur.getForce(), jetAtk= Resolution.roll(), jetDef= Resolution.roll();
		// Integer range: force 12 and weight 30 give 4 cells; a weight above force times 10 gives
		// 0, and then nothing is thrown and the object stays equipped.
		dist =(f*10/poids);
		int d_skill = tireur.getDistance(), objetDmgBase = 0, domBase = 0, dmg =0;

		/* On obtient la trajectoire de la frappe */
		tabCIBLEUR = bresen.bresenham_line(x,y,dx,dy);

		/* On envoie le projectile */
		Point ciblePt = tabCIBLEUR[0];
		if (dist>0) {

			/* Bruitages */
			sonDistant(tireur, 0f, tireur.getCooX(), tireur.getCooY(),"./sons/slash.wav",
					"soufle d'air","air breath");
			// Removed before flight; every path below puts it back on a cell of grille.
			tireur.removeDansEquip(outil);

			/* Détermination des dommages de base */

			if (outil.getMissileDmg()>outil.getPoids()) {
				// Base damage is force/10 plus the larger of missile damage and weight.
				objetDmgBase = Math.round(tireur.getForce()/10) + outil.getMissileDmg();
			}
			else
				objetDmgBase = 
				Math.round(tireur.getForce()/10) + outil.getPoids();

			/*-----------------------* /
			/ PROJECTION DE L'OBJET */

			for (int i = 1; i<tabCIBLEUR.length && i<=dist && !touched; i++) {
				// Cells are walked from index 1, so the thrower's own cell is not struck.
				ciblePt = tabCIBLEUR[i];
				/*
				 * pour chaque case ciblée par la frappe, on vérifie la présence d'une entité 
				 * éventuellement frappable
				 */

				for (int z=0; z<grille[(int) ciblePt.getX()][(int) ciblePt.getY()].size(); z++) {

					try { // Une fontaine, un mur, une porte... (vide ou fermé)
						ici = (Entite) grille[(int) ciblePt.getX()][(int) ciblePt.getY()].get(z);
						// A wall is replaced in place by its clone, at the same index, and struck
						// as that clone.
						if (ici.isClassId(101)) // Wall clone
						{
							grille[(int) ciblePt.getX()][(int) ciblePt.getY()].remove(ici);	
							Wall c = ici.cloneWall();
							c.setCooX((int) ciblePt.getX()); c.setCooY((int) ciblePt.getY());
							grille[(int) ciblePt.getX()][(int) ciblePt.getY()].add(z, c);
							ici= c;
						}

						if  (((ici.isClassId(140) ||  ici.isObstacleId()  || ici.isCreatureId()) 
								&& (!ici.getCasse() && !ici.getOuvert() && !ici.getMort() ) 
								)) {}


						/* -----*/
						/* MURS */
						/* -----*/
						if  ( ((ici.isClassId(140) ||  ici.isObstacleId() ) && !ici.getCasse() && !ici.getOuvert() ) 
								  ) {

							// A wall is damaged only when its resistance is no higher than the
							// object's, by (skill times roll minus 30) times base damage minus
							// resistance, floored at 0.
							if (ici.getResistanceMat() <= outil.getResistanceMat()) {
								domBase = (d_skill * jetAtk - 30)*objetDmgBase;
								dmg = domBase - ici.getResistanceMat();
								if (dmg<0)
									dmg=0;

								ici.setStructureMat(ici.getStructureMat()-dmg);
								if (ici.getVisible() && tireur==perso) {
									message(ici.getNom()+" prend "+dmg+" points de degats structurels",
											false,"green");
									message(ici.getNomE()+" takes "+dmg+" structural damage points",
											true,"green");
								}
								/* --------------- */
								/* Entité détruite */
								/* --------------- */
								if (ici.getStructureMat()<=0){
									ici.setCasse(this, true);
									if (ici.getVisible() && perso.entitesVuesAR.contains(tireur)) {

										message(tireur.getNom()+" a cassé :"+ici.getNom(),false,"green");
										message(tireur.getNomE()+" brake :"+ici.getNomE(),true,"green");
									}
									CasusBelli.testPossession(this, ici, tireur, true);
								}
							}
							else 
								if (ici.getVisible() && tireur==perso) {
									message(outil.getNom()+" n'est pas assez solide pour endommager "+ici.getNom(),
											false,"green");
									message(outil.getNomE()+" is not hard enough to damage "+ici.getNomE(),
											true,"green");
								}
							/* 	Son distant */
							sonDistant(tireur, 0f, ici.getCooX(), ici.getCooY(),"./sons/kick.wav",
									"bruit sourd","loud noise");

							/* EFFET DE L'EXPLOSIVETRAP */
							if (outil.getModele().compareTo("explosivetrap") == 0 && outil.getActifPiege()) {
								// An armed explosive trap fires on the wall and stops the throw.
								outil.effetPiege(ici, this,(int) ciblePt.getX(), (int) ciblePt.getY());
								touched = true;
							}


							/* Reduction des dommages de base par la resistance du mur */

							if  (ici.getResistanceMat() > outil.getResistanceMat()) {
								// A harder wall costs the object the resistance gap in structure
								// and lowers base damage by the wall's resistance/20.
								outil.setStructureMat(
										outil.getStructureMat()
										-(ici.getResistanceMat() - outil.getResistanceMat()));

								objetDmgBase =objetDmgBase -(ici.getResistanceMat()/20);
							}

							/* Determine si on arrete la frappe  */
							if (!ici.getCasse())
								touched=true;
							if (objetDmgBase <= 0)
								touched=true;


							// An intact wall, spent base damage or a broken object stops the
							// flight.
							if (outil.getStructureMat()<=0) {
								outil.setCasse(this, true);
								touched=true;
							}
						}

						/* ---------*/
						/* JOUEUR ET CREATURES */
						/* ---------*/
						if ((ici.isCreatureId() || ici.isClassId(150)) && !ici.getMort()) 
						{
							// Defense is halved when the target does not see the thrower.
							modDefense=1;
							if (! ici.getObjetsVusParCreature().contains(tireur)) {
								modDefense=2;
								System.out.println(ici.getNom()+ " modDefense "+ modDefense);
							}
							CasusBelli.testPossession(this, ici, tireur, true);
							// Same hit test as spells: skill times roll against dexterity times
							// roll over modDefense.
							if  ((d_skill * jetAtk )> (ici.getDexterite()*jetDef / modDefense))  {
								if (tireur==perso) {
									message(ici.getNom()+" est touche",false,"green");
									message(ici.getNomE()+" is hit",true,"green");
								}
								// Armor whose bonus exceeds the object's resistance absorbs the
								// whole impact.
								if (ici.getbonusDefArmure()<=outil.getResistanceMat()) {

									domBase = (d_skill * jetAtk
											- ((ici.getDexterite()+ici.getbonusDefArmure())*jetDef/modDefense)
											)*objetDmgBase;

									// Damage is reduced by armor bonus times 10 and floored at 0.
									dmg = domBase - ici.getbonusDefArmure()*10;
									if (dmg<0)
										dmg=0;

									ici.setCurrentHitPts(ici.getCurrentHitPts()-dmg);
									if (ici ==perso)
										tireur.setCetteCreatureProvoqueUnePause(true);

									if (ici.getVisible()  && perso.entitesVuesAR.contains(ici)) {
										message(ici.getNom()+" prend "+dmg+" points de degats",
												false,"red");
										message(ici.getNomE()+" takes "+dmg+" damage points",
												true,"red");

									}
								}
								else {

									if (ici.getVisible()  && perso.entitesVuesAR.contains(ici)) {
										message("L'armure de "+ici.getNom()+" encaisse l'impact de "+outil.getNom(),
												false,"green");
										message("The armor of "+ici.getNomE()+" resists to the impact of "+outil.getNomE(),
												true,"green");
									}
								}
								/* 	Son distant */
								sonDistant(tireur, 0f, ici.getCooX(), ici.getCooY(),"./sons/bump.wav",
										"bruit sourd","loud noice");


								/* Effet des objets cibles */


								// BOISSONS
								if (outil.getModele().compareTo("fountain") != 0 && outil.isClassId(80)) {
									// Drinks of class 80, other than the fountain, apply their
									// effect to the creature hit.
									outil.effetBoisson(ici, this, true);
								}
								// EXPLOSIVETRAP
								if (outil.getModele().compareTo("explosivetrap") == 0 && outil.getActifPiege()) {
									outil.effetPiege(ici, this, ici.getCooX(), ici.getCooY());
									touched = true;

								}



								/* EFFET SI MORTEL */

								if (ici.getCurrentHitPts()<1) {
									ici.setMort(this, true, (int) ciblePt.getX(),  (int) ciblePt.getY());
									ici.duSangSurLesMurs(this);

									sonDistant(tireur, 0f, ici.getCooX(), ici.getCooY(),"./sons/kill1.wav",
											"cri d'agonie","someone's dying");

									if (ici.getVisible()  && perso.entitesVuesAR.contains(ici)) {

										message(ici.getNom()+" EST MORT",false,"red");
										message(ici.getNomE()+" IS DEAD",true,"red");
									}
									if (tireur==perso) {
										message("Vous gagnez "+(ici.getNiveau()*250)+
												" points d experience",false,"green");
										message("You earn "+(ici.getNiveau()*250)+
												" experience points",true,"green");
										perso.setXp(perso.getXp()+(ici.getNiveau()*250));
										perso.testExperience();
									}

								}

								/* Determine si on arrete la frappe  */

								if  (ici.getCurrentHitPts() > outil.getResistanceMat()) {
									// A target with more hit points than the object's resistance
									// costs the object the gap in structure and lowers base damage
									// by its constitution.
									outil.setStructureMat(
											outil.getStructureMat()-
											(ici.getCurrentHitPts() - outil.getResistanceMat()));

									objetDmgBase =objetDmgBase - ici.getConstitution();
								}



								// A surviving target, spent damage or a broken object stops the
								// flight.
								if (!ici.getMort())
									touched=true;
								if (objetDmgBase <= 0)
									touched=true;


								if (outil.getStructureMat()<=0) {
									outil.setCasse(this, true);
									touched=true;
								}
							} // FIN ATTAQUE REUSSIE
							else {
								if (ici.getVisible()  && 
										perso.entitesVuesAR.contains(ici) && 
										perso.entitesVuesAR.contains(tireur) ) {

									message(ici.getNom()+" esquive l'attaque "+tireur.getNom(),
											false,"green");
									message(ici.getNomE()+" dodges the attack of "+tireur.getNomE(),
											true,"green");
								}

							}
							/*	la créature devient hostile au jeteur de projectile */
							if (!ici.getMort() 
									&& !ici.getEnnemiAL_ENTITE().contains(tireur)
									&& ici != perso 
									&& ici.getObjetsVusParCreature().contains(tireur)
									) {
									ici.devientEnnemiDe(tireur, this);
									if (ici.getVisible()  && 
											perso.entitesVuesAR.contains(ici) && 
											perso.entitesVuesAR.contains(tireur) && ici != perso ) {

										message(ici.getNom()+" devient hostile à l'égard de "+tireur.getNom(),
												false,"green");
										message(ici.getNomE()+" is becoming hostile to "+tireur.getNomE(),
												true,"green");
									}

								}




						}
					} catch (NoSuchElementException exc) {}

				} // Fin parcours des entités de la case

				if (touched)
				{

					// i is at least 1 here, so the object lands on tabCIBLEUR[i-1], the cell just
					// before what stopped it.
					if (i!= 0)
					{
						/* Si on n'a pas frappé la case du tireur */
						outil.setCooX((int) tabCIBLEUR[i-1].getX());
						outil.setCooY((int) tabCIBLEUR[i-1].getY());
						grille[(int) tabCIBLEUR[i-1].getX()][(int) tabCIBLEUR[i-1].getY()].add(outil);
						if (tireur == perso)
						jeuPan.terrainPanel.animationCIBLEUR(bresen.bresenham_line(tireur.getCooX(), 
								tireur.getCooY(), 
								(int) tabCIBLEUR[i-1].getX(), (int) tabCIBLEUR[i-1].getY()), outil.getTileStr());
						else
							jeuPan.terrainPanel.animationCIBLEUR_CREATURE(bresen.bresenham_line(tireur.getCooX(), 
									tireur.getCooY(), 
									(int) tabCIBLEUR[i-1].getX(), (int) tabCIBLEUR[i-1].getY()), outil.getTileStr());

					}
					else {
						/* Si on a frappé la case du tireur */
						outil.setCooX((int) tabCIBLEUR[0].getX());
						outil.setCooY((int) tabCIBLEUR[0].getY());
						grille[(int) tabCIBLEUR[0].getX()][(int) tabCIBLEUR[0].getY()].add(outil);
						if (tireur == perso)
						jeuPan.terrainPanel.animationCIBLEUR(bresen.bresenham_line(tireur.getCooX(), 
								tireur.getCooY(), 
								(int) tabCIBLEUR[0].getX(), (int) tabCIBLEUR[0].getY()), outil.getTileStr());
						else
							jeuPan.terrainPanel.animationCIBLEUR_CREATURE(bresen.bresenham_line(tireur.getCooX(), 
									tireur.getCooY(), 
									(int) tabCIBLEUR[0].getX(), (int) tabCIBLEUR[0].getY()), outil.getTileStr());

					}
				}
			} // Fin boucle trajectoire

			// If nothing stopped it, the object falls on the last cell examined. That is the range
			// limit or the end of the line, or the thrower's own cell if no cell was walked.
			if (!touched) {
				// A throw that was not stopped lands on ciblePt, the last cell examined, with a
				// falling sound from no source.
				sonDistant(null, 0f, (int) ciblePt.getX(), (int) ciblePt.getY(),"./sons/dink.wav",
						"quelque chose tombe au sol","something falling on the ground");
				grille[(int) ciblePt.getX()][(int) ciblePt.getY()].add(outil);
				outil.setCooX((int) ciblePt.getX());
				outil.setCooY((int) ciblePt.getY());

				if (tireur == perso)
				jeuPan.terrainPanel.animationCIBLEUR(bresen.bresenham_line(tireur.getCooX(), 
						tireur.getCooY(), 
						(int) ciblePt.getX(), (int) ciblePt.getY()), outil.getTileStr());
				else
					jeuPan.terrainPanel.animationCIBLEUR_CREATURE(bresen.bresenham_line(tireur.getCooX(), 
							tireur.getCooY(), 
							(int) ciblePt.getX(), (int) ciblePt.getY()), outil.getTileStr());

			}

			/*	au tour suivant */
			if (tireur==perso)
				perso.testerCompteurRapidite();
		} // Fin de if (dist>0)

	}
	/**
	 * Strikes a non-creature target with a held tool. A wall is first swapped for its clone.
	 * Damage is (force plus twice the tool's attack bonus, rounded) times a roll minus resistance;
	 * a damaged class 90 sets off its trap at the breaker's position, and class 81 is not marked
	 * broken at 0.
	 */
	public void casserCible(Entite outil, Entite casseur, Entite cible, int cx, int cy) {

		// Wall clone 
		if (cible.isClassId(101)) {
			grille[cx][cy].remove(cible); 
			Wall c = cible.cloneWall();
			c.setCooX(cx); c.setCooY(cy);
			grille[cx][cy].add(c);
			cible = c;
		}
		/* on ne casse pas ce qui est insensible aux impacts */
		if  (cible.getStructureMat()> 0 && !cible.isCreatureId() && 
				!cible.isClassId(10) && !cible.isClassId(150))
		{
			// Force 10, bonus 2 and a roll of 5 give (10+4) times 5, 70; minus resistance 30
			// leaves 40.
			int jet = Resolution.roll(), degats = (casseur.getForce()+ Math.round(outil.getBonusAtk()*2)) * jet
					- cible.getResistanceMat();

			if (degats>0) {
				cible.setStructureMat(cible.getStructureMat()-degats);
				message(cible.getNom()+" prend "+degats+" points de dommage",false,"red");
				message(cible.getNomE()+" takes "+degats+" damage points",true,"red");



				if (cible.isClassId(90)) // Piege

					cible.effetPiege(casseur, this, casseur.getCooX(), casseur.getCooY());
			}

			if (cible.getStructureMat() <= 0 && !cible.isClassId(81))
			{
				cible.setCasse(this, true);
				message("Vous avez cassé : "+cible.getNom(),false,"green");
				message("You've broke : "+cible.getNomE(),true,"green");

			}
			CasusBelli.testPossession(this, cible, casseur, true);

			// A tool softer than the target loses a fifth of the gap: -12/5 is -2 in integer
			// arithmetic, so 2 structure points.
			dommageEquip = outil.getResistanceMat() - cible.getResistanceMat();
			if (dommageEquip<0) {
				int dommagesOutil = Math.abs(Math.round(dommageEquip/5));
				outil.setStructureMat(outil.getStructureMat()-dommagesOutil);
				message(outil.getNom()+" prend "+dommagesOutil+" points de dommage",false,"green");
				message(outil.getNomE()+" takes "+dommagesOutil+" damage points",true,"green");

			}
			if  (outil.getStructureMat()<=0) {
				outil.setCasse(this, true);

			}
			// Same once-per-turn noise rule for perso as in kickerCible.
			if (!onAEntenDuLeCoup || casseur != perso) {
			sonDistant(casseur, 0f, casseur.getCooX(), casseur.getCooY(),"./sons/kick.wav",
					"bruit sourd","loud noise");
			onAEntenDuLeCoup = true;
			}
		}

	}

	/* 		-------------------------- 	*/
	/*		| ALGORITHME DE TRI FUSION | 	*/
	/*		-------------------------- 	*/

	public static void triFusion(int[] tableau, Point[] tabOb) {
		// Sorts tableau in ascending order and moves the entries of tabOb, when not null, in the
		// same way, so it must be at least as long. An empty array is left as is.
		int longueur = tableau.length;
		if (longueur > 0) triFusion(tableau, 0, longueur - 1, tabOb);
	}

	/**
	 * Splits at the middle, sorts both halves, then merges them.
	 */
	private static void triFusion(int[] tableau, int deb, int fin, Point[] tabOb) {
		if (deb == fin) return;
		int milieu = (fin + deb) / 2;
		triFusion(tableau, deb, milieu, tabOb);
		triFusion(tableau, milieu + 1, fin, tabOb);
		fusion(tableau, deb, milieu, fin, tabOb);
	}

	private static void fusion(int[] tableau, int deb1, int fin1, int fin2, Point[] tabOb) {
		// The left half is copied out; the right half stays in place in tableau.
		int deb2 = fin1 + 1;
		//On crée un tableau temporaire
		int[] table1 = new int[fin1 - deb1 + 1]; Object[] table1O = new Object[fin1 - deb1 + 1];
		//On recopie les éléments du début du tableau
		for (int i = deb1; i <= fin1; i++) {table1[i-deb1] = tableau[i]; 
		if (tabOb!=null) table1O[i-deb1] = tabOb[i];
		}
		int compt1 = deb1, compt2 = deb2;
		// The loop ends once the copied left half is used up, since the remaining right entries
		// are already in their final slots.
		for (int i = deb1; i <= fin2 && compt1 != deb2; i++) {
			// On equal keys the right entry is taken first, so equal keys do not keep their order.
			// Merging [5] with [1] takes 1, then 5 after the right side ends, giving [1,5].
			if (compt2 == fin2+1) {tableau[i] = table1[compt1-deb1]; if (tabOb!=null) tabOb[i] = (Point) table1O[compt1-deb1]; compt1++;}
			else if (table1[compt1 - deb1] < tableau[compt2]) {tableau[i] = table1[compt1 - deb1]; 
			if (tabOb!=null) tabOb[i] = (Point) table1O[compt1 - deb1]; compt1++;}
			else {tableau[i] = tableau[compt2]; if (tabOb!=null) tabOb[i] = tabOb[compt2]; compt2++;}
		}
	}
}


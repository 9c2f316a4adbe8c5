package valroNo;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public class Monde implements Serializable{

	
	
	
	transient boolean noiseTracking = true;
	
	
	
	transient ArrayList minesList = new ArrayList();
	transient ArrayList trousList = new ArrayList();
	transient ArrayList livingDeads = new ArrayList();
	
	transient boolean pauseWhenCreatHitBol = true;
	/**
	 * Unlike most fields here this list is not transient, so queued entities are kept when the
	 * world is serialized.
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
	transient boolean mondePause = false;
	
	transient boolean largeTilesBol = true;
	transient boolean renderRainBol = true;
	
	transient Surface solDefaut = new Surface(true, "./images/surfaces/floor33.gif", 1, false);
	
	
	
	
	
	transient boolean npcDisplayHealthBar = true;
	
	
	
	
	private transient ArrayList bordureMONDE = new ArrayList();
	
	transient int zoom = 0;
	
	transient String strModele = "";
	transient String nivDest = "";
	transient boolean dejavu = false;
		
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
	static final int BUFFER = 2048;
	
	transient boolean reinerTrees = false;
	transient boolean pluie = true;
	
	transient int precedentTourPluie = 0;
	transient int precedentTourSang = 0;
	
	transient boolean losOn = true;
	
	private transient int dommageEquip = 0;
	
	transient boolean messageErrorMem = false;
	
	transient int tailleGrille = 100;
	/**
	 * These arrays are sized once from tailleGrille when the field is set; changing tailleGrille
	 * later does not resize them.
	 */
	ArrayList [][] grille =  new ArrayList[tailleGrille][tailleGrille];
	transient int [][] shadowGrid = new int[tailleGrille][tailleGrille];
	transient int [][] eclairageGrid = new int[tailleGrille][tailleGrille];
	transient int [][] exploGrid = new int[tailleGrille][tailleGrille];
	transient int [][] infraRedGrid = new int[tailleGrille][tailleGrille];
	transient int [][] xRayGrid = new int[tailleGrille][tailleGrille];
	 
	int[][] mapGrid = new int[tailleGrille][tailleGrille];
	
	transient int [][] memoTerrainGrid = new int [tailleGrille][tailleGrille];
	
	
	transient int [][]  eauGrid = new int [tailleGrille][tailleGrille];
	      
	transient boolean testGRIDSBol = false;
	transient int [][] testObjetsVusParCreatureGrid = new int [tailleGrille][tailleGrille];
	transient int [][] testRadarCreatureGrid = new int [tailleGrille][tailleGrille];
	transient int [][] testDestinationGrid = new int [tailleGrille][tailleGrille];
	transient int [][] testEnnemisVusParCreatureGrid = new int [tailleGrille][tailleGrille];
	transient int [][] testGrid = new int [tailleGrille][tailleGrille];
	transient int [][] testDistancesPFGrid = new int [tailleGrille][tailleGrille];
	transient int [][] testSonGrid = new int [tailleGrille][tailleGrille];
	
	transient int [][] bloodGrid = new int[tailleGrille][tailleGrille];
	
	transient Personnage perso = new Personnage(this, "", "", 0,0,0,0,0,0,0,0,0,0,0,0,0);
	
	
	
	
	private transient boolean nuit = true;
	private transient int precedentTourNuit = 0;
	
	private transient int tour = 0;
	transient PanneauJeu jeuPan;
	
	
	
	
	
	
	private transient int orient = 0;
	
	
	private transient Point insertPt = new Point(0,0);
	private transient Point oldInsertPt = new Point(0,0);
	
	
	transient Catalog cat;
	
	transient boolean onAEntenDuLeCoup = false;
	
	public Monde(PanneauJeu pj, Catalog ct){
		jeuPan = pj;
		cat = ct;
		creationBordureMONDE();
		initialisationMapGrid();
		
		for (int x=0;x<tailleGrille;x++)
		for (int y=0;y<tailleGrille;y++)
		bloodGrid[x][y]=0;
 	}
	
	public void creationBordureMONDE(){
		// Outlines a square ring ten cells in from each edge; with tailleGrille 100 that is rows
		// and columns 10 and 89, for x or y from 10 to 89.
		for (int x=10;x<tailleGrille-10;x++){
			bordureMONDE.add(new Point(x,10));
			bordureMONDE.add(new Point(x,tailleGrille-11));
		}
		for (int y=10;y<tailleGrille-10;y++){
			bordureMONDE.add(new Point(10,y));
			bordureMONDE.add(new Point(tailleGrille-11,y));
		}
	}
	
	public ArrayList getBordureMONDE(){return bordureMONDE;}
	
	public void initialisationMapGrid(){
	for (int x=0;x<tailleGrille;x++)
	for (int y=0;y<tailleGrille;y++)
	mapGrid[x][y]=9;
	}
	
	
	public void messageImage(String im, int pos){
		jeuPan.messagesPanel.remplissageImage(im, pos);
	}	
		
	public void message(String me, boolean l, String couleur){
		
		jeuPan.messagesPanel.remplissageMessages(me, l, couleur);
		// Any posted message sets the round separator flag.
		afficherSeparateurRound = true;
	}
	
	public void imageEtMessage(String im, String me, boolean l, String couleur){
		jeuPan.messagesPanel.remplissageImage_et_Message(im, me, l, couleur);
		afficherSeparateurRound = true;
	}

	
	public int calculDistanceDeuxPoints(int sX, int sY, int dX, int dY){
		int diffX = sX - dX;
		int diffY = sY - dY;
		// The result is truncated toward zero, so (0,0) to (1,1) gives 1, not 1.41.
		int dist = (int)Math.sqrt(Math.pow(diffX, 2)+Math.pow(diffY, 2));
		return dist;
	}
	public void nettoyageMemoTerrainGrid(){
		System.out.println("CLEAR MEMO GRID");
		for (int x=0;x<tailleGrille;x++)for (int y=0;y<tailleGrille;y++) memoTerrainGrid [x][y]=0;
	}
	
	// Flood fill: water entities (class id 110) are moved to the level below, spreading to the 8 neighbouring cells
	public void chasseD_Eau(int chX, int chY){
	// Marks that at least one entity was moved here; only then does the fill reach the neighbours,
	// so a cell with no new class 110 entity ends that branch.
	boolean ilyaeau = false;
	if (!grille[chX][chY].isEmpty()){
	for (int i=0;i<grille[chX][chY].size();i++){
	try{
	Entite objet = (Entite) grille[chX][chY].get(i);
	if (objet.getClassId()==110){
	// An entity already queued in entitesTombeesXYZ is not queued twice, and this also keeps the
	// recursion from looping through cells already drained.
	if(!entitesTombeesXYZ.contains(objet)){
	grille[chX][chY].remove(objet);
	// Elements are removed from this list while it is walked by index, so the entry after each
	// removed one is skipped and only caught by a later call on this cell.
	objet.setCooX(chX);
	objet.setCooY(chY);
	// The entity is queued for the level one step deeper than the player's current terrain index
	// (Z+1), not for the cell's own level.
	entitesTombeesXYZ.add(new CoordXYZ(objet, perso.indexTerrainX, perso.indexTerrainY, perso.indexTerrainZ+1));
	ilyaeau = true;
	}
	}
	}catch (NoSuchElementException  exc){}
	}
	}
	// The neighbours are not range-checked, so the fill must stay at least one cell inside the
	// grid or the array index goes out of bounds; each grille cell must also be non-null.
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
	
	
	boolean tourVisuelExplosion = false;

	
	boolean halluTourSon = false;
	boolean pluieTourSon = false;
	boolean afficherSeparateurRound = false;
	ArrayList creaturesActivesAR = new ArrayList();
	
}

/*
 * Renders the 20 by 15 cell view around the player into a 640 by 480 off-screen image and copies
 * it to the panel. It also computes the shadow, lighting, x-ray and infrared grids that decide
 * what may be drawn. Each paint first copies the visible cells of leJeu.monde.grille into
 * grilleAffiche. It then rebuilds visibility in a fixed order: assombrissementTout, then
 * eclairageJour or assombrissementEclairageTout with illumination and eclairage, then los, then
 * rayonX_InfravisionPJ_PASS. After that it draws layered passes: floor, ground entities, other
 * entities, weather, shading, projectiles and text overlays. A mouse press turns a pixel into a
 * world cell and shows a label for an entity there until release. Many loop counters and scratch
 * values are fields shared by several methods, so their call order matters.
 */
package valroNo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * The view maps screen cell (cx, cy) to world cell (cx + persoX - 9, cy + persoY - 7). The player
 * therefore sits at column 9, row 7 of a grid of 32-pixel tiles, and 20 by 15 tiles fill exactly
 * 640 by 480 pixels.
 */
public class TerrainPanel extends JPanel{

	
	/**
	 * Label boxes are sized as text length times 7 plus 20 pixels, an estimate rather than a font
	 * measurement. A 16-character label such as "Goblin (hostile)" gets a box 132 pixels wide.
	 */
	final int mult_incrStrFL = 7;
	final int plus_incrStrFL = 20;
	/**
	 * Text drawn in the box at the bottom left on every paint. Paint replaces it with a death
	 * message once the player is dead.
	 */
	String onGroundStr = "Ground : ";
	Bresenham bresen = new Bresenham();
	
	/**
	 * True only while the mouse button is held. Paint draws the far-look label only when this is
	 * set and objetFarLook is not null.
	 */
	boolean farLook = false;
	/**
	 * Pixel position of the press, used as the top-left corner of the label boxes.
	 */
	int farXT = 0;
	int farYT = 0;
	/**
	 * World cell under the press, computed by Cterrain. Paint converts it back to a view cell to
	 * test whether the picked entity is hidden.
	 */
	int farX = 0;
	int farY = 0;
	/**
	 * Entity picked by afficheFarLook for the label. It is null when the pressed cell holds
	 * nothing that qualifies.
	 */
	Entite objetFarLook;
	
	/**
	 * Selects the label language: true gives the English strings, false the French ones.
	 */
	boolean lang = true;
	
	ImageIcon imc; //images
	
	/**
	 * Player position cached at the start of each paint. renderAscii reads these fields for its
	 * blood lookup, so it gives correct results only when called from inside paint.
	 */
	int persoX = 0;
	int persoY = 0;
	
	/**
	 * Filled by los with lit class 72 entities met while a line from the player is still clear.
	 * eclairage reads this list to decide whether blocking cells reached by a light get lit. Paint
	 * calls illumination before los, so eclairage always sees the list left by the previous paint.
	 */
	ArrayList lumieresVusParPerso =new ArrayList();
	/**
	 * Filled by los with every creature met while a line is still clear, whether visible or not.
	 * eclairage also consults it, because illumination passes a creature as the light when the
	 * light is an item that creature carries.
	 */
	ArrayList creaturesVusParPerso =new ArrayList();
	
	/**
	 * Write cursors into grilleAffiche while paint copies the view window out of the world grid.
	 */
	int coorGrilleAffichX = 0;
	int coorGrilleAffichY = 0;
	
	//FOR LOOPS
	int x = 0;
	/**
	 * Shared loop counters. Paint's drawing loops use this.x, this.y and this.i. illumination,
	 * assombrissementTout, eclairageJour and rayonX_InfravisionPJ_PASS use the same fields. This
	 * works only because those helpers all run before the drawing loops start; calling one of them
	 * inside a drawing loop would move the loop position.
	 */
	int y = 0;
	
	//affich grille:
	int thisX = 0;
	int thisY = 0;
	
	
	//for loop:
	int xAf = 0;
	int yAf = 0;
	
	int xA = 0;
	int yA = 0;
	/**
	 * Also shared: los, illumination and rayonX_InfravisionPJ_PASS use i as their outer loop
	 * index.
	 */
	int i = 0;
	

	/**
	 * Pieces of a tree tile path, split apart in paint to read the number in the file name.
	 */
	String[] strTree;
	String[] strTree2;
	/**
	 * Per-cell flag in the rain pass. It is set when any entity in the cell shelters it, and then
	 * no rain tile is drawn there.
	 */
	boolean ausec = false;
	/**
	 * Cells within range 4 of the player that get an infrared line trace. The list is rebuilt on
	 * every call of rayonX_InfravisionPJ_PASS.
	 */
	ArrayList infraArray = new ArrayList();
	
	/**
	 * Inner loop indexes of los and rayonX_InfravisionPJ_PASS: b walks the points of a traced line
	 * and z walks the entities of one cell.
	 */
	int b = 0;
	int z = 0;
	
	/**
	 * Scratch results of conversionGridToRender, overwritten on every call.
	 */
	int convX = 0;
	int convY = 0;
	
	Enumeration e;
	
	/**
	 * ok and clair record whether a traced line is still unobstructed. Once a blocking entity is
	 * met they stay false for the rest of that line.
	 */
	boolean ok = true;
	boolean clair = true;
	boolean stair = false;
	boolean eau = false;
	boolean arbre = false;
	boolean creature = false;
	
	/**
	 * Points of the line being traced, as returned by Bresenham.bresenham_line from the origin to
	 * the target. liPt holds the current target.
	 */
	Point[] tabloPt;
	Point liPt = new Point(0,0);
	
	//affichage:
	ArrayList[][] grilleAffiche = new ArrayList[20][15];
	
	
	/**
	 * Image path of the player's targeted projectile. It is loaded again on each frame of the
	 * animation.
	 */
	String missileStr = "";
	 /**
	  * While true, each paint draws the next point of tablo_de_tir and holds the world paused. It
	  * is set by animationCIBLEUR and cleared after the last point is drawn.
	  */
	 boolean boolTir_CIBLAGE = false;
	 Point[] tablo_de_tir;
	 /**
	  * Index of the point drawn in the current frame, reset to 0 by animationCIBLEUR.
	  */
	 int indexTirCiblage = 0;
	 Point ciblagePT = new Point(0,0);
	 

	
	 /**
	  * Absolute offsets from the player to the cell under study in los. They are reduced to one
	  * distance for the sight test.
	  */
	 int vx = 0;
	 int vy = 0;
	 int vmax = 0;
	 /**
	  * View distance in cells used by los when writing mapGrid. It is 10 by day when indexTerrainZ
	  * is at most 0, and otherwise the player's vue plus 1.
	  */
	 int sight = 0; 
	
	 /**
	  * Scratch entities: objet is the entity being drawn or examined, and objet2 is an item of a
	  * creature's equipment during illumination.
	  */
	 private Entite objet = new Entite();
	 private Entite objet2 = new Entite();
 /**
  * Off-screen graphics for image. It is created once, on the first paint, and reused for every
  * later frame.
  */
 private Graphics buffer;
	private Image image;
    
    /**
     * Path of the last tile loaded outside the catalogue. thisTile2 holds the path of a dead
     * creature's tile.
     */
    private String thisTile="";
    private String thisTile2="";
    private Image imageTile;
    private String imPJ="";
    private Image imageTilePJ;
    private Image imageTileCreature;
 /**
  * Game object that owns the world model (monde), the pause and sound flags, and the ASCII
  * setting.
  */
 private CryptRL leJeu;
   
 /**
  * Cells of the rectangle around the player that los traces lines to. It is rebuilt on every call.
  */
 private ArrayList boundArray = new ArrayList();



/**
 * Entity currently examined while tracing a line. It is shared by eclairage, los,
 * rayonX_InfravisionPJ_PASS and lumiereEstEntreMurEtPerso.
 */
Entite ici = new Entite();

	Point persoPt = new Point(0,0);
	Point studyPt = new Point(0,0);
	Point lightPt = new Point(0,0);
	
	/**
	 * Target cells of the current eclairage pass, all within the light radius of the source.
	 */
	ArrayList lightArray = new ArrayList();
	
	/**
	 * Cells written by the current eclairage call, each added at most once. It is cleared at the
	 * start of every call.
	 */
	ArrayList torchArray = new ArrayList();
	
	/**
	 * Count and positions of the first blocking cell on each line of an eclairage pass. They are
	 * used after the pass to light those cells.
	 */
	int mursEclairCompt = 0;
	ArrayList coordMurArray = new ArrayList();
	

/**
 * Selects the rain frame, cycling 0, 1, 2. It advances once per paint while rain rendering is on.
 */
int intpluie = 0;
private Image imageTilePluie0;
private Image imageTilePluie1;
private Image imageTilePluie2;

/**
 * Set when a thunder strike is rolled. It is cleared in the same paint, after the sound and the
 * flash.
 */
boolean tonnerre = false;
/**
 * Volume offset passed to ThreadSon, a whole number from -1 to -15. The flash is drawn only for
 * values from -1 to -7.
 */
float volumeTonnerre = 0;

private Image imageCiel;
private Image imageNuage1;
private Image imageNuage2;
short nuageX = 640;
short nuageY = 0;
short nuage2X = 320;
short nuage2Y = 100;
short nuage3X = 50;
short nuage3Y = 200;

private Image imageTilevide;
private Image imageTiletenebres;

private Image imageTileNightVision;

private Image imageTileBlood1;
private Image imageTileBlood2;
private Image imageTileBlood3;

private Image imageTileStorm;
   
private Image imageTilepenombre2;
private Image imageTileTOMB;
private Image imageTileCIBLEUR;
private Image imageTileFire;
private Image imageTileIce;
private Image imageTileAcide;

private Image imageTileASCIIX;
private Image imageTileUnderWater;
private Image imageTileHIT;
private Image imageExclamationBruit;
private Image imageOrient;
private Image imageRadar;

/**
 * Counts the tiles loaded from disk in the current paint because their path was not in the image
 * catalogue. It is reset at the start of each paint.
 */
int oldDisplayCount = 0;


/**
 * Loads the fixed overlay images. It is called from the constructor, so these fields are set
 * before the first paint.
 */
public void creationImagesSpeciales(){

	imageTilePluie0 = assignationImage("./imagesGUI/special/rain1.gif");
	imageTilePluie1 = assignationImage("./imagesGUI/special/rain2.gif");
	imageTilePluie2 = assignationImage("./imagesGUI/special/rain3.gif");
	
	imageCiel = assignationImage("./imagesGUI/special/sky.jpg");
	imageNuage1 = assignationImage("./imagesGUI/special/cloud1.gif");
    imageNuage2 = assignationImage("./imagesGUI/special/cloud2.gif");
	
	imageTilevide = assignationImage("./imagesGUI/special/vide.gif");
	imageTiletenebres = assignationImage("./imagesGUI/special/tenebres.gif");
	imageTileNightVision = assignationImage("./imagesGUI/special/infraL.gif");
	imageTileBlood1 = assignationImage("./imagesGUI/special/blood1.gif");
	imageTileBlood2 = assignationImage("./imagesGUI/special/blood2.gif");
	imageTileBlood3 = assignationImage("./imagesGUI/special/blood3.gif");
	imageTileStorm = assignationImage("./imagesGUI/special/white.gif");
	imageTilepenombre2 = assignationImage("./imagesGUI/special/penombre2.gif");
	imageTileTOMB = assignationImage("./imagesGUI/TOMB.gif");
	imageTileFire = assignationImage("./imagesGUI/anim/fire.gif");
	imageTileIce = assignationImage("./imagesGUI/anim/ice.gif");
	imageTileAcide = assignationImage("./imagesGUI/anim/acide.gif");
	imageTileCIBLEUR = assignationImage("./imagesEditeur/cross.gif");
	imageTileASCIIX = assignationImage("./imagesGUI/X.gif");

	imageTileUnderWater = assignationImage("./images/special/underWater.gif"); 
	imageTileHIT = assignationImage("./imagesGUI/anim/hit.gif");
	imageExclamationBruit = assignationImage("./imagesGUI/exclamationBruit.gif");
	
	imageRadar = assignationImage("./imagesGUI/orient/radar.gif");
}

/**
 * Loads an image through a new ImageIcon, which waits for the file to load. The icon is also left
 * in the imc field.
 */
public Image assignationImage(String str){
	
	imc = new ImageIcon(str);
	
	return imc.getImage();
	
}


/**
 * Stores the game, loads the overlay images, gives the panel absolute layout, prepares the display
 * grid and starts an AnimThread on this panel. It then installs the mouse handler for far look.
 */
public TerrainPanel(final CryptRL game) {

	this.leJeu = game;
	this.creationImagesSpeciales();


	setLayout(null);
	
	// Gives each cell of the 20 by 15 grilleAffiche an empty list, so the array holds no null
	// cells before the first paint. Each paint then replaces these lists with references to the
	// world's own cell lists.
	for (xAf=0;xAf<20;xAf++){
	for (yAf=0;yAf<15;yAf++){
	grilleAffiche[xAf][yAf]=new ArrayList();
	
	}}//end for

	//animThread
	new AnimThread(this).start();
	
	
	 //mouse listener
	 this.addMouseListener(new MouseAdapter() {

			// A press converts the pixel to a world cell and picks the entity to describe. The
			// label itself is drawn by the next paint, for as long as farLook stays true.
			public void mousePressed(MouseEvent m) {
				
				int x =m.getX();
				int y =m.getY();
				
				Point pt = Cterrain(new Point (x,y));
				
				farLook = true;
				afficheFarLook(pt,x,y);
				
				}
			// Releasing the button hides the label by clearing farLook. objetFarLook keeps its
			// last value.
			public void mouseReleased(MouseEvent m) {
				
				farLook = false;

			}
		});

}



/**
 * Records the pressed pixel and cell, then scans that cell's list in order. A visible entity
 * outside classes 10, 11, 12 and 150 qualifies, as does an invisible entity of class 140. Each
 * qualifying entity replaces the previous pick, so the last one in the list wins. The cell must
 * lie inside grille, or the index throws.
 */
public void afficheFarLook(Point pt, int xc, int yc){
	
	farXT = xc;
	farYT = yc;
	
	farX = (int)pt.getX();
	farY = (int)pt.getY();
	
	// Cleared first, so an empty cell, or one with nothing that qualifies, gives no label.
	objetFarLook = null;
	
	if (leJeu.monde.grille[farX][farY].isEmpty()==false){
		
		for (int i=0;i<leJeu.monde.grille[farX][farY].size();i++){
			
		try{
		Entite fl = (Entite)leJeu.monde.grille[farX][farY].get(i);
		
		if (fl.getVisible()==true && fl.isClassId(10)==false && fl.isClassId(11)==false&& fl.isClassId(12)==false && fl.isClassId(150)==false){ objetFarLook = fl; }
		else if (fl.getVisible()==false && fl.isClassId(140)==true){ objetFarLook = fl; }
		}catch(NoSuchElementException exc){}

		}
			
		  
		}
	
}


    /**
     * Maps a panel pixel to a world cell. The player's tile starts at pixel 288 (32*9)
     * horizontally and 224 (32*7) vertically. The pixel offset from there, divided by 32, is added
     * to the player position and truncated.
     */
    public Point Cterrain(Point pt){
      
      int persoX = leJeu.monde.perso.getCooX();
      int persoY = leJeu.monde.perso.getCooY();
      
      // Example: with the player at x 50, a press at pixel 100 gives 50 + (100 - 288)/32 = 44.125.
      // That truncates to 44, the cell shown in column 3.
      int mousePtX= (int) (persoX + (pt.getX()-32*9)/32);
      int mousePtY= (int) (persoY + (pt.getY()-32*7)/32);
      
      
      return new Point(mousePtX,mousePtY);
      
    }


	/**
	 * When update is called, it forwards to paint only while leJeu.pause is false.
	 */
	public void update(Graphics g) {
		if(!leJeu.pause) {
			paint(g);
		}
	}
	
	/**
	 * Draws an effect glyph in place of an animated tile. The cell is filled blue-grey when the
	 * player is in water, grey when indexTerrainZ is 0 or above, and a darker grey below that.
	 * Then c is drawn in col, 10 pixels right and 20 pixels down within the cell.
	 */
	public void renderAsciiANIM(Graphics buffer, String c, Color col, int x, int y, boolean fond, Font ft){
		
		if (leJeu.monde.perso.getEstDansEau()==true){
			
			buffer.setColor(new Color(54,100,139));
			buffer.fillRect(x*32,y*32, 32, 32);
				
		}else{
			
			if (leJeu.monde.perso.indexTerrainZ>=0){
				buffer.setColor(new Color(105,105,105));
				buffer.fillRect(x*32,y*32, 32, 32);
			}else{
				buffer.setColor(new Color(92,92,92));
				buffer.fillRect(x*32,y*32, 32, 32);
			}
			
		
		}
	
		
		buffer.setColor(col);
		
		
		buffer.drawString(c, x*32  + 10, y*32 + 20);
		
		
	}
	
	/**
	 * Draws one entity as a character in view cell (x, y). The background fill follows the same
	 * water and indexTerrainZ rules as renderAsciiANIM, and it is skipped when the entity's
	 * character is empty.
	 */
	public void renderAscii(Graphics buffer, Entite e,Font ft, int x, int y, boolean fond){
		
		//FOND
		
			if(e.getCharAscii().compareTo("")!=0){	
			
				if (leJeu.monde.perso.getEstDansEau()==true){
					
					buffer.setColor(new Color(54,100,139));
					buffer.fillRect(x*32,y*32, 32, 32);
						
				}else{
					
					if (leJeu.monde.perso.indexTerrainZ>=0){
						buffer.setColor(new Color(105,105,105));
						buffer.fillRect(x*32,y*32, 32, 32);
					}else{
						buffer.setColor(new Color(96,123,139));
						buffer.fillRect(x*32,y*32, 32, 32);
					}
					
				
				}
			
			}
		
		//DESSIN ASCII
		if (leJeu.monde.bloodGrid[x+persoX-9][y+persoY-7]!=0){
		    
			// On a blood-marked cell, the player (class 150) and creatures keep their own colour,
			// while every other glyph turns red.
			if (e.isClassId(150)==true || e.isCreatureId()==true){
			    buffer.setColor(e.getColAscii());
			}else{
			    buffer.setColor(Color.red);
			}
			    
		}else{
			    buffer.setColor(e.getColAscii());
		}
		
		// Under hallucination, any non-empty character other than a dot is drawn as a question
		// mark. Dots stay dots and empty characters draw nothing.
		if(leJeu.monde.perso.getHallu()==false){
			if(e.getCharAscii().compareTo("")!=0){
			buffer.drawString(e.getCharAscii(), x*32  + 10, y*32 + 20);
			}
		}else{
			
			if (e.getCharAscii().compareTo(".")!=0 && e.getCharAscii().compareTo("")!=0){ buffer.drawString("?", x*32  + 10, y*32 + 20); }
			if (e.getCharAscii().compareTo(".")==0){ buffer.drawString(".", x*32  + 10, y*32 + 20); }
		}
        
    } 


    /**
     * Builds one frame, and the order of its steps matters. The view window is copied first. The
     * visibility grids are rebuilt next, because every drawing pass asks doitEtreOcculte or
     * doitEtreOcculteFULL, and both read those grids. los runs after the lighting because it reads
     * eclairageGrid. The final copy applies zoom or confusion to the whole off-screen image.
     */
    public void paint(Graphics g){
    	super.paint(g);
       	
		// Repaints the map panel along with the terrain, except while teleportBol is set.
		if (leJeu.monde.jeuPan.teleportBol==false)this.getLeJeu().monde.jeuPan.mapPanel.repaint();
		
		
		// The buffer is created on the first paint because Component.createImage returns null
		// until the panel is displayable. The Monospaced 27 font set here is the one restored
		// after each small-text overlay.
		if(buffer == null) {
		         image = createImage(640,480);
		         buffer = image.getGraphics();
		         buffer.setFont(new Font("Monospaced",Font.PLAIN,27));
		}
	
	        // Cached for the drawing loops, which turn a view cell into a world cell as this.x +
	        // persoX - 9 and this.y + persoY - 7.
	        persoX = leJeu.monde.perso.getCooX();
	        persoY = leJeu.monde.perso.getCooY();
	        oldDisplayCount = 0;
	        
	        
	        thisX = leJeu.monde.perso.getCooX();
	        thisY = leJeu.monde.perso.getCooY();
	        
	        coorGrilleAffichX = 0;
	        coorGrilleAffichY = 0;
	    
	        // Copies the window of 20 columns, from thisX - 9 to thisX + 10, and 15 rows, from
	        // thisY - 7 to thisY + 7. The player must be at least 9 cells from the left edge of
	        // grille, 10 from the right and 7 from the top and bottom, or an index goes out of
	        // bounds.
	        for(xA=thisX-9;xA<thisX+11;xA++){
	          coorGrilleAffichY = 0;
		         for(yA=thisY-7;yA<thisY+8;yA++){
		        	         
		        		  // Stores a reference to the world's list, not a copy, so the drawing
		        		  // passes see the entities exactly as the world holds them.
		        		  grilleAffiche[coorGrilleAffichX][coorGrilleAffichY] = leJeu.monde.grille[xA][yA];

		          coorGrilleAffichY++;
		     
		          }//end for

	          coorGrilleAffichX++;
	         
	          }//end for
	    	
	    // With line of sight on, every cell starts in shadow (2) and los clears the cells the
	    // player can see. With it off, both grids are zeroed, so neither of them hides anything.
	    if (leJeu.monde.losOn){	 
				    
		assombrissementTout();

		// By day with indexTerrainZ at most 0, all lighting is cleared to 0, so only shadowGrid
		// limits sight. Otherwise every cell starts dark and is lit by the world's lights and by
		// the player's own vue.
		if ( leJeu.monde.getNuit()==false && leJeu.monde.perso.indexTerrainZ<=0 ) {
			if ( leJeu.monde.getNuit()==false || leJeu.monde.perso.indexTerrainZ<=0 ) {
				eclairageJour();
			}
		}else{
			assombrissementEclairageTout();
		    	 illumination();
		    	 
		    	 // éclairage du perso
				  if (leJeu.monde.perso.getVue()>0){
			    	 // The player is passed as the light with porteeParPerso true. The blocking
			    	 // cell on each ray is then lit as well, and the wall step at the end of
			    	 // eclairage is skipped.
			    	 eclairage(persoX,persoY,leJeu.monde.perso.getVue(),leJeu.monde.perso,true);
			    	 }
		     }
		     
		     los();
	    
	    }//fin losOn
	    
	    else{
			for (this.x = 0; this.x <leJeu.monde.tailleGrille; this.x++){
				for (this.y = 0; this.y <leJeu.monde.tailleGrille; this.y++){
					leJeu.monde.shadowGrid[this.x][this.y] = 0;
					leJeu.monde.eclairageGrid[this.x][this.y] = 0;
					}
				}
			}
	    
	  
		// Runs after the lighting, so for this frame the x-ray and infrared grids can override
		// darkness in doitEtreOcculte.
		rayonX_InfravisionPJ_PASS();
	    
	    
///////////////////
//////////////////
//  RENDER    ///
/// ///////////////
///////////////	    


	     if (leJeu.monde.asciiBol==true){
	    	 // ASCII mode starts from a black frame. Tile mode instead paints a base image in each
	    	 // cell in the next loop.
	    	 buffer.setColor(Color.black);
	    	 buffer.fillRect(0,0, 640, 480);
	    }
	    
	    for (this.y = 0; this.y<15;this.y++){
	      for (this.x = 0; this.x<20;this.x++){
	   			
	    	// Base layer: imageTilevide when indexTerrainZ is 0 or above, the sky image below
	    	// that. A cell that is dark in either grid then gets the imageTiletenebres overlay,
	    	// which is drawn twice when both grids hold 2.
	    	if (leJeu.monde.asciiBol==false){if (leJeu.monde.perso.indexTerrainZ>=0){buffer.drawImage(imageTilevide,this.x*32,this.y*32,this);}else{buffer.drawImage(imageCiel,this.x*32,this.y*32,this);}}
	    	
	    	if (leJeu.monde.shadowGrid[this.x+persoX-9][this.y+persoY-7] ==2){ buffer.drawImage(imageTiletenebres,   this.x*32,this.y*32 ,this);}
	    	if (leJeu.monde.eclairageGrid[this.x+persoX-9][this.y+persoY-7] ==2){ buffer.drawImage(imageTiletenebres,   this.x*32,this.y*32 ,this);}
	      
	      }//end for x
	    }//end for y
	    
	    for (this.y = 0; this.y<15;this.y++){
	      for (this.x = 0; this.x<20;this.x++){

	    // Pass one draws ground entities of classes 140, 12 and 110 on cells not hidden by
	    // doitEtreOcculte. A visible entity uses its current tile; an invisible one with a cached
	    // tile (getTileCache) is drawn from that memory. A cell with an empty list gets
	    // ./images/null.gif, loaded again on every such paint.
	    if(grilleAffiche[this.x][this.y].isEmpty()==false){
	    	
	    	//GROUND 
	    	
			for (this.i = 0; this.i <grilleAffiche[this.x][this.y].size(); this.i++){
		    	
		    	objet = (Entite)grilleAffiche[this.x][this.y].get(this.i);
		    	
	    		if(objet.getVisible()==true && (objet.isClassId(140)==true || objet.isClassId(12)==true || objet.isClassId(110)==true) && doitEtreOcculte(this.x,this.y)==false){
	    			
	    			
	    			// Under hallucination the three ground classes are swapped for fixed
	    			// replacement images. In ASCII mode the entity is drawn as a character
	    			// instead.
	    			if(leJeu.monde.perso.getHallu()==false){

	    				if (leJeu.monde.asciiBol==false ){
					    	 
							    	 // Image lookup: a path found in imagesCatStr gives the
							    	 // preloaded image at the same index in imagesCat. Any other
							    	 // path is loaded from disk during this paint and counted in
							    	 // oldDisplayCount. The same lookup is repeated in every pass
							    	 // below.
							    	 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileStr())==true){
							    	 	
							    		 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileStr()));
							    	 }else{
							    	
					    				 thisTile=objet.getTileStr();
							    		 imc = new ImageIcon(thisTile);
							    		 imageTile=imc.getImage();
							    		 oldDisplayCount++;
				    		
							    	 }
						    	 
					    		  }else{
					    		 renderAscii(buffer, objet, this.getFont(), this.x, this.y,true);
					    		  }
					    	 
					    	 }else{
					    		
						    	 if (leJeu.monde.asciiBol==false){
						    		 
						    		 //changer affichage de lave
						    		 if (objet.isClassId(12)){ imc = new ImageIcon("./images/surfaces/hill1.gif"); imageTile=imc.getImage();}
						    		 if (objet.isClassId(140)){ imc = new ImageIcon("./images/hallu_tiles/wp1.gif"); imageTile=imc.getImage();}
						    		 if (objet.isClassId(110)){ thisTile = "./images/hallu_tiles/lava.gif";imc = new ImageIcon(thisTile);imageTile=imc.getImage();}
						    		
						    	 }else{
						    		 renderAscii(buffer, objet, this.getFont(), this.x, this.y,true);
					    	 }
					    	}
						    	 
						    	 if (leJeu.monde.asciiBol==false){
					// Large-tile anchor: x*32 + 16 - width/2 centres the image on the cell, and
					// y*32 + 32 - height puts its bottom on the cell's bottom edge. A 64 by 64
					// tile in cell (3, 4) is drawn at (80, 96) and overhangs upward. This visible
					// branch uses the anchor whatever largeTilesBol holds.
					buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);
						    	 }
				    //fin GROUND	    

	    		}else if(objet.getTileCache()!=null && (objet.isClassId(140)==true || objet.isClassId(12)==true || objet.isClassId(110)==true) && doitEtreOcculte(this.x,this.y)==false){
	    			
	    			
	    			if(leJeu.monde.perso.getHallu()==false){

	    				if (leJeu.monde.asciiBol==false ){
					    	 
							    	 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileCache())==true){
							    	 	
							    		 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileCache()));
							    	 }else{
							    	
					    				 thisTile=objet.getTileCache();
							    		 imc = new ImageIcon(thisTile);
							    		 imageTile=imc.getImage();
							    		 oldDisplayCount++;
				    		
							    	 }
						    	 
					    		  }else{
					    		 renderAscii(buffer, objet, this.getFont(), this.x, this.y,true);
					    		  }
					    	 
					    	 }else{
					    		
						    	 if (leJeu.monde.asciiBol==false){
						    		 
						    		 //changer affichage de lave
						    		 if (objet.isClassId(12)){ imc = new ImageIcon("./images/surfaces/hill1.gif"); imageTile=imc.getImage();}
						    		 if (objet.isClassId(140)){ imc = new ImageIcon("./images/hallu_tiles/wp1.gif"); imageTile=imc.getImage();}
						    		 if (objet.isClassId(110)){ thisTile = "./images/hallu_tiles/lava.gif";imc = new ImageIcon(thisTile);imageTile=imc.getImage();}
						    		
						    	 }else{
						    		renderAscii(buffer, objet, this.getFont(), this.x, this.y,false);
					    	 }
					    	}
						    	 
						    	 // The remembered branch honours largeTilesBol: in small-tile mode
						    	 // the image is scaled to exactly 32 by 32.
						    	 if (leJeu.monde.asciiBol==false){
						    		 if (leJeu.monde.largeTilesBol){
						    			 buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);	 
						    		 }else{
										buffer.drawImage(imageTile, this.x * 32, this.y * 32, 32, 32, this);}
						    	 }

				    //fin GROUND	    

	    		}
	    		
	    		//fin i
	    		}
	    	
	    	} else {imc = new ImageIcon("./images/null.gif"); imageTile = imc.getImage();buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);
	    	}
	      
	      }//end for x
	    }//end for y
	    
	    
//////////////////////////////////////
//AFFICHAGE 2
	    
	    
	    for (this.y = 0; this.y<15;this.y++){
		      for (this.x = 0; this.x<20;this.x++){
	    	  
	  	    // Pass two walks the same cells and entities and draws everything above the ground, in
	  	    // a fixed order per entity. The order is class 30, other items, broken obstacles, dead
	  	    // creatures, class 101, class 130, class 100, blood, live creatures, the player (class
	  	    // 150) and effects. Because it goes entity by entity, a later entity in a cell is
	  	    // drawn over earlier ones.
	  	    if(grilleAffiche[this.x][this.y].isEmpty()==false){
	  	    	
	  			for (this.i = 0; this.i <grilleAffiche[this.x][this.y].size(); this.i++){
	  		    
	  		    	objet = (Entite)grilleAffiche[this.x][this.y].get(this.i);
	 
	  		    	//PORTES

	    		if(objet.getVisible()==true && objet.isClassId(30)==true && doitEtreOcculteFULL(objet,this.x,this.y)==false){
	    			
	    			// Class 30 and the general items use doitEtreOcculteFULL, which also hides
	    			// entities on the other side of the water surface from the player.
	    			if (leJeu.monde.asciiBol==false ){
				    	 
				    	 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileStr())==true){
				    		
				    		 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileStr()));
				    	
				    	 }else{
							    				 thisTile=objet.getTileStr();
									    		 imc = new ImageIcon(thisTile);
									    		 imageTile=imc.getImage();
									    		 oldDisplayCount++;
				    	 }
				    	
					    	 if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);}else{buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);}
					
				    		  }else{
				    			  renderAscii(buffer, objet, this.getFont(), this.x, this.y,true);
				    		  }
			    	
	    		}else if(objet.getTileCache()!=null && objet.isClassId(30)==true && doitEtreOcculteFULL(objet,this.x,this.y)==false){
	    			
	    			if (leJeu.monde.asciiBol==false ){
				    	 
				    	 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileCache())==true){
				    		
				    		 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileCache()));
				    	
				    	 }else{
							    				 thisTile=objet.getTileCache();
									    		 imc = new ImageIcon(thisTile);
									    		 imageTile=imc.getImage();
									    		 oldDisplayCount++;
				    	 }
				    	
					    	 if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);}else{buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);}
					
				    		  }else{
				    			  renderAscii(buffer, objet, this.getFont(), this.x, this.y,false);
				    		  }
			    	
	    		}
	    			    		
	 /////// autres objets:
	  			      
	    		//Other general
	    		if(objet.getVisible()==true && objet.isClassId(150)==false && objet.isClassId(140)==false&& objet.isClassId(12)==false && objet.isClassId(30)==false  && objet.isCreatureId()==false && objet.isObstacleId()==false&& objet.isClassId(110)==false && objet.isClassId(130)==false && doitEtreOcculteFULL(objet,this.x,this.y)==false){
	    			
	    			// General items are visible entities that belong to none of the classes
	    			// handled elsewhere and are neither creature nor obstacle. In ASCII mode,
	    			// class 10 is not drawn by this visible branch.
	    			if (leJeu.monde.asciiBol==false ){
				    	 
				    	 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileStr())==true){
				    		
				    		 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileStr()));
				    
				    	 }else{
							    				 thisTile=objet.getTileStr();
									    		 imc = new ImageIcon(thisTile);
									    		 imageTile=imc.getImage();
									    		 oldDisplayCount++;
				    	 }
				    	 
				    	 if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);}else{buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);}
					
				    		  }else{
				    			  if (objet.isClassId(10)==false) renderAscii(buffer, objet, this.getFont(), this.x, this.y,true);
				    		  }
	    		}else if(objet.getTileCache()!=null && objet.isClassId(30)==false && objet.isClassId(150)==false && objet.isClassId(140)==false && objet.isClassId(12)==false && objet.isObstacleId()==false && objet.isClassId(110)==false && objet.isClassId(130)==false && objet.isCreatureId()==false && doitEtreOcculteFULL(objet,this.x,this.y)==false){
	    			
	    			if (leJeu.monde.asciiBol==false ){
				    	 
				    	 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileCache())==true){
				    		
				    		 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileCache()));
				    
				    	 }else{
							    				 thisTile=objet.getTileCache();
									    		 imc = new ImageIcon(thisTile);
									    		 imageTile=imc.getImage();
									    		 oldDisplayCount++;
				    	 }
				    	 
				    	 if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);}else{buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);}
					
				    		  }else{
				    			  renderAscii(buffer, objet, this.getFont(), this.x, this.y,false);
				    		  }
	    		}
	 
	  		    	//Obstacle (BROKEN)

	    		if(objet.getCasse()==true && objet.getVisible()==true && objet.isObstacleId()==true && doitEtreOcculte(this.x,this.y)==false){
	    			
	    			// Obstacles are drawn in this block only when getCasse is true.
	    			if (leJeu.monde.asciiBol==false ){
				    	 
				    	 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileStr())==true){
				    		
				    		 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileStr()));
				    
				    	 }else{
							    				 thisTile=objet.getTileStr();
									    		 imc = new ImageIcon(thisTile);
									    		 imageTile=imc.getImage();
									    		 oldDisplayCount++;
				    	 }
				    	 
			    		 if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);}else{buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);}
				
			    		  }else{
			    			  renderAscii(buffer, objet, this.getFont(), this.x, this.y,true);
			    		  }
			    	
	    		}else if(objet.getCasse()==true && objet.getTileCache()!=null && objet.isObstacleId()==true && doitEtreOcculte(this.x,this.y)==false){
				    			
				    			if (leJeu.monde.asciiBol==false ){
							    	 
							    	 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileCache())==true){
							    		
							    		 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileCache()));
							    
							    	 }else{
										    				 thisTile=objet.getTileCache();
												    		 imc = new ImageIcon(thisTile);
												    		 imageTile=imc.getImage();
												    		 oldDisplayCount++;
							    	 }
							    	
							    		 if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);}else{buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);}
								
							    		  }else{
							    			  renderAscii(buffer, objet, this.getFont(), this.x, this.y,false);
							    		  }
						    	
				    		}	
	    				    		
	    		//MORT si creature et MORT
	    		
	    		if(objet.getMort()==true && objet.getVisible()==true && objet.isCreatureId()==true && doitEtreOcculteFULL(objet,this.x,this.y)==false){
	    			
	    			// A dead creature is drawn with its dead tile. In large-tile mode that image
	    			// is scaled to the width and height of the living tile and anchored as the
	    			// living tile would be, so both share one footprint.
	    			if (leJeu.monde.asciiBol==false ){
				    	 
				    	 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileStrVivant())==true){
				    		
				    		 imageTileCreature = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileStrVivant()));
				    
				    	 }else{
			    				 thisTile=objet.getTileStrVivant();
					    		 imc = new ImageIcon(objet.getTileStrVivant());
					    		 imageTileCreature=imc.getImage();
					    		 oldDisplayCount++;
					    	 }
				    	 
				    	 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileStrMort())==true){
				    		
				    		 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileStrMort()));
				    
				    	 }else{
			    				 thisTile2=objet.getTileStrMort();
					    		 imc = new ImageIcon(thisTile2);
					    		 imageTile=imc.getImage();
					    		 oldDisplayCount++;
					    	 }
		 
				    		if(leJeu.monde.largeTilesBol){
				    		
				    			buffer.drawImage(imageTile,this.x*32- imageTileCreature.getWidth(this)+32-16 +imageTileCreature.getWidth(this)/2,this.y*32 - imageTileCreature.getHeight(this)+32,imageTileCreature.getWidth(this),imageTileCreature.getHeight(this),this);
			    				
				    			}else{
				    				
				    				buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);
					    					
				    				}  
		  
				    		  }else{
				    		 renderAscii(buffer, objet, this.getFont(), this.x, this.y,true);
				    		  }
	    		}

	    		if(objet.getCasse()==false && objet.getVisible()==true && objet.isClassId(101)==true && doitEtreOcculte(this.x,this.y)==false){
	    			
					// Class 101 is drawn only when not broken, and hallucination replaces it with
					// a fixed image. The draw below runs after either branch, using whatever
					// imageTile was just set.
					if(leJeu.monde.perso.getHallu()==false){
						
				    	if (leJeu.monde.asciiBol==false ){
					    	 
					    	 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileStr())==true){
					    		
					    		 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileStr()));
					    
					    	 }else{
								    				 thisTile=objet.getTileStr();
										    		 imc = new ImageIcon(thisTile);
										    		 imageTile=imc.getImage();
										    		 oldDisplayCount++;
					    	 }
						
					    		  }else{
					    			  renderAscii(buffer, objet, this.getFont(), this.x, this.y,true);
					    		  }
					    	 
					 }else{
						 
						 if (leJeu.monde.asciiBol==false){ thisTile = "./images/hallu_tiles/wp1.gif"; imc = new ImageIcon(thisTile); imageTile=imc.getImage(); }else{ renderAscii(buffer, objet, this.getFont(), this.x, this.y,true);}
					 
					 }
				    		 if (leJeu.monde.asciiBol==false ){
				    			 if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);}else{buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);}
						    	 }
		    		
	    		}else if(objet.getCasse()==false && objet.getTileCache()!=null && objet.isClassId(101)==true && doitEtreOcculte(this.x,this.y)==false){
	    			
	    			if (leJeu.monde.asciiBol==false ){
				    	 
				    	 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileCache())==true){
				    		
				    		 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileCache()));
				    
				    	 }else{
							    				 thisTile=objet.getTileCache();
									    		 imc = new ImageIcon(thisTile);
									    		 imageTile=imc.getImage();
									    		 oldDisplayCount++;
				    	 }
				    		
				    		 if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);}else{buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);}
						
					    		  }else{
					    			  renderAscii(buffer, objet, this.getFont(), this.x, this.y,false);
					    		  }
	    	
					 }
	    
		    		// Class 130 entities, visible or remembered, use doitEtreOcculte, so the water
		    		// rules do not hide them.
		    		if(objet.getVisible()==true && objet.isClassId(130)==true && doitEtreOcculte(this.x,this.y)==false){
		    			
		    			if (leJeu.monde.asciiBol==false ){
					    	 
					    	 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileStr())==true){
					    		
					    		 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileStr()));
					    
					    	 }else{
								    				 thisTile=objet.getTileStr();
										    		 imc = new ImageIcon(thisTile);
										    		 imageTile=imc.getImage();
										    		 oldDisplayCount++;
					    	 }
					    		
					    	 if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);}else{buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);}
					
				    		  }else{
					    				renderAscii(buffer, objet, this.getFont(), this.x, this.y,true);
				    		  }
				    		
			    		}else if(objet.getTileCache()!=null && objet.isClassId(130)==true && doitEtreOcculte(this.x,this.y)==false){
				    			
				    			if (leJeu.monde.asciiBol==false ){
							    	 
							    	 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileCache())==true){
							    		
							    		 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileCache()));
							    
							    	 }else{
										    				 thisTile=objet.getTileCache();
												    		 imc = new ImageIcon(thisTile);
												    		 imageTile=imc.getImage();
												    		 oldDisplayCount++;
							    	 }
							    		
							    	 if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);}else{buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);}
								
							    		  }else{
								    				renderAscii(buffer, objet, this.getFont(), this.x, this.y,false);
							    		  }
						    		
					    		}
	    						    
	   //TREES
				    		  
				    		  if (objet.getCasse()==false && objet.getVisible()==true && objet.isClassId(100)==true && doitEtreOcculte(this.x,this.y)==false){
				    				
				    			  	// Class 100 in tile mode: with reinerTrees the stored tile is
				    			  	// used. Without it, the tile is replaced by one of four images
				    			  	// chosen from the number in its file name. Under hallucination
				    			  	// a random mushroom image is used.
				    			  	if (leJeu.monde.asciiBol==false ){
									    	
				    			  		if(leJeu.monde.perso.getHallu()==false){
						    	
									    		if (leJeu.monde.reinerTrees==true){
									    		  
									    				 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileStr())==true){
												    		
												    		 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileStr()));
												    
												    	 }else{
															    				 thisTile=objet.getTileStr();
																	    		 imc = new ImageIcon(thisTile);
																	    		 imageTile=imc.getImage();
																	    		 oldDisplayCount++;
												    	 }
									    			
									    			 if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);}else{buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);}
									    			
									    			}else{
									    			    // The path must have the form
									    			    // ./images/vegetation/tN.gif with a whole number N,
									    			    // or the split or parseInt throws. Example:
									    			    // ./images/vegetation/t15.gif leaves "15.gif", then
									    			    // "15", which picks tallTree.gif (range 12 to 17).
									    			    // Below 12 gives arbremort, 18 to 23 gives arbuste,
									    			    // and 24 and up gives sapin.
									    			    strTree = objet.getTileStr().split("./images/vegetation/t");
									    			    strTree2 = strTree[1].split(".gif");
									    			    if (Integer.parseInt(strTree2[0])<12){thisTile="./images/vegetation/arbremort.gif";}
									    			    if (Integer.parseInt(strTree2[0])>=12 && Integer.parseInt(strTree2[0])<18){thisTile="./images/vegetation/tallTree.gif";}
									    			    if (Integer.parseInt(strTree2[0])>=18 && Integer.parseInt(strTree2[0])<24){thisTile="./images/vegetation/arbuste.gif";}
									    			    if (Integer.parseInt(strTree2[0])>=24){thisTile="./images/vegetation/sapin.gif";}
									    		  
									    		 imc = new ImageIcon(thisTile);
									    		 imageTile=imc.getImage();
									    		
									    		 if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);}else{buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);}
									    		  
									    		}
								    		
				    			  		}else{
								    			// 1 + random()*12 truncates to a whole number from 1
								    			// to 12, so a different mushroom can show on each
								    			// paint.
								    			int champiInt = (int)(1+Math.random()*12);
								    			thisTile="./images/comestible/champi" + champiInt + ".gif";
									    		 imc = new ImageIcon(thisTile);
									    		 imageTile=imc.getImage();
									    		 if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);}else{buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);}
								    			
							    				}
									    			
				    			  	}else{
				    			  			renderAscii(buffer, objet, this.getFont(), this.x, this.y,true);
				    			  		}
							
				    		  }else if (objet.getCasse()==false && objet.getTileCache()!=null && objet.isClassId(100)==true && doitEtreOcculte(this.x,this.y)==false){

								    			if (leJeu.monde.asciiBol==false ){
											    	 
											    	 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileCache())==true){
											    		
											    		 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileCache()));
											    
											    	 }else{
														    				 thisTile=objet.getTileCache();
																    		 imc = new ImageIcon(thisTile);
																    		 imageTile=imc.getImage();
																    		 oldDisplayCount++;
											    	 }
											    	
												    		 if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);}else{buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);}
													
												    		  }else{
												    				 renderAscii(buffer, objet, this.getFont(), this.x, this.y,false);
												    		  }
									    	
									    	}	
		    				
	//SANG
	  			    		    		   
	    			if (leJeu.monde.bloodGrid[this.x+persoX-9][this.y+persoY-7]!=0 && doitEtreOcculte(this.x,this.y)==false && leJeu.monde.asciiBol==false){
	    				// Blood overlay: the bloodGrid value of the world cell picks the file
	    				// blood<value>.gif, so every non-zero value needs a matching file. It is
	    				// drawn in tile mode only, on cells that are not hidden.
	    				imc = new ImageIcon("./images/special/blood" + leJeu.monde.bloodGrid[this.x+persoX-9][this.y+persoY-7] +".gif");
	    				imageTile = imc.getImage();
	    				buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);
	    			}
	    		
	    		//FOR CREATURES FOR-EACH
	    		
	    		if(objet.getMort()==false && (objet.getVisible()==true || leJeu.monde.perso.getDetectLife() && objet.isClassId(159)==false) && objet.isCreatureId()==true && (doitEtreOcculteFULL(objet,this.x,this.y)==false || leJeu.monde.perso.getDetectLife() && objet.isClassId(159)==false)){
	    			
				    		// Live creatures are drawn when visible and not hidden. When the
				    		// player has getDetectLife, any creature outside class 159 is also
				    		// drawn, even if invisible or hidden.
				    		if(leJeu.monde.perso.getHallu()==false){
							    	if (leJeu.monde.asciiBol==false ){
				
							    		if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileStr())==true){
							    		 
							    			 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileStr()));
							    	
							    		}else{
							    				 thisTile=objet.getTileStr();
								    			 imc = new ImageIcon(thisTile);
								    			 imageTile=imc.getImage();
								    			 oldDisplayCount++;
							    			}
								
							    		  }else{
							    				 renderAscii(buffer, objet, this.getFont(), this.x, this.y,true);
							    			   } 
							    		
							    	}else{
							    		
							    			if (leJeu.monde.asciiBol==false ){imc = new ImageIcon("./images/creatures/faerie/lutin.gif"); imageTile = imc.getImage();}else{ renderAscii(buffer, objet, this.getFont(), this.x, this.y,true);}
							    		}
		 
				    		if (leJeu.monde.asciiBol==false ){
				    			if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);}else{buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);}
				    			}
						    	
				    		 // Damage overlays use whole-number thresholds computed as max*3/4,
				    		 // max*2/4 and max*1/4, multiplying before dividing. With max 40: HP
				    		 // 21 to 30 shows imageTileBlood1, 11 to 20 shows imageTileBlood2, and
				    		 // 10 or less shows imageTileBlood3. HP above 30 shows none.
				    		 if(objet.getCurrentHitPts()<=objet.getMaxHitPts()*3/4 && objet.getCurrentHitPts()>objet.getMaxHitPts()*2/4 && leJeu.monde.asciiBol==false){
								    buffer.drawImage(imageTileBlood1,this.x*32- imageTileBlood1.getWidth(this)+32-16 +imageTileBlood1.getWidth(this)/2,this.y*32 - imageTileBlood1.getHeight(this)+32,this);
				    		}
				    		
				    		 if(objet.getCurrentHitPts()<=objet.getMaxHitPts()*2/4 && objet.getCurrentHitPts()>objet.getMaxHitPts()*1/4 && leJeu.monde.asciiBol==false){
								    buffer.drawImage(imageTileBlood2,this.x*32- imageTileBlood2.getWidth(this)+32-16 +imageTileBlood2.getWidth(this)/2,this.y*32 - imageTileBlood2.getHeight(this)+32,this);
				    		}
								    		
				    		 if(objet.getCurrentHitPts()<=objet.getMaxHitPts()*1/4 && leJeu.monde.asciiBol==false){
								    buffer.drawImage(imageTileBlood3,this.x*32- imageTileBlood3.getWidth(this)+32-16 +imageTileBlood3.getWidth(this)/2,this.y*32 - imageTileBlood3.getHeight(this)+32,this);
				    		}
		    		
				    		if (leJeu.monde.npcDisplayHealthBar==true && leJeu.monde.asciiBol==false ){if(leJeu.monde.largeTilesBol) {
				    			// Health bar: a 2-pixel red strip over a black strip along the top
				    			// of the sprite. Its length is the HP fraction times the tile
				    			// width. Example: 15 of 40 HP on a 32-pixel tile gives
				    			// round(0.375*32) = 12 pixels.
				    			int hbar = (int)Math.round(((double)objet.getCurrentHitPts()/(double)objet.getMaxHitPts())*(double)imageTile.getWidth(this));
				        		buffer.setColor(Color.black);
				        		buffer.fillRect(this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32, imageTile.getWidth(this),2);
				        		buffer.setColor(Color.red);
				        		buffer.fillRect(this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32, hbar,2);
				        	} else{
				        		// Small tiles use a fixed 32-pixel bar. The offsets reduce to x*32
				        		// and y*32, the top edge of the cell.
				        		int hbar = (int)Math.round(((double)objet.getCurrentHitPts()/(double)objet.getMaxHitPts())*32);
				        		buffer.setColor(Color.black);
				        		buffer.fillRect(this.x*32- 32+32-16 +16,this.y*32 - 32+32, 32,2);
				        		buffer.setColor(Color.red);
				        		buffer.fillRect(this.x*32- 32+32-16 +16,this.y*32 - 32+32, hbar,2);
				        	}}
				    		  
				    		// While getVientDetreTouche is set, a hit marker is drawn. Then comes
				    		// the orientation image o<orientation>.gif at the cell's top-left,
				    		// loaded on each paint, and the noise exclamation when
				    		// getExclamationBruit is set. None of these checks the ASCII setting.
				    		if (objet.getVientDetreTouche()){
				    				buffer.drawImage(imageTileHIT,this.x*32- imageTileHIT.getWidth(this)+32-16 +imageTileHIT.getWidth(this)/2,this.y*32 - imageTileHIT.getHeight(this)+32,this);
				    		}
				    		
				    		imc = new ImageIcon("./imagesGUI/orient/o" + objet.getOrientation() + ".gif"); imageOrient = imc.getImage();
				    		buffer.drawImage(imageOrient,this.x*32,this.y*32,this);
				    		
				    		if (objet.getExclamationBruit()){
				    			buffer.drawImage(imageExclamationBruit,this.x*32,this.y*32,this);
				    		}
						
	    		}
	    		
	    		//PJ
	    		if(objet.getVisible()==true && objet.isClassId(150)==true){
	    							   // The player entity is drawn as its visible tile or as a
	    							   // hallucination replacement. When getInvisible is set,
	    							   // invisible.gif is drawn instead, scaled to the player
	    							   // tile's size so it keeps the same footprint.
	    							   if(objet.getInvisible()==false){
	    							    	if(leJeu.monde.perso.getHallu()==false){
	    							    		if (leJeu.monde.asciiBol==false ){
	    							    		
	 										    	 if (leJeu.monde.cat.imagesCatStr.contains(objet.getTileStr())==true){
	 										    		
	 										    		 imageTile = (Image)leJeu.monde.cat.imagesCat.get(leJeu.monde.cat.imagesCatStr.indexOf(objet.getTileStr()));
	 										    
	 										    	 }else{
	 													    				 thisTile=objet.getTileStr();
	 															    		 imc = new ImageIcon(thisTile);
	 															    		 imageTile=imc.getImage();
	 															    		 oldDisplayCount++;
	 										    	 }
	 										    		
	 							    			}else{
	 							    				renderAscii(buffer, objet, this.getFont(), this.x, this.y,true);
	 							    			}
	 							    		 }else{
	 							    				
	 							    				if (leJeu.monde.asciiBol==false ){imc = new ImageIcon("./images/hallu_tiles/demontoadstool.gif");imageTile=imc.getImage();}else{ renderAscii(buffer, objet, this.getFont(), this.x, this.y,true);}
	 							    				
	 							    			}
		    									
				 										if (leJeu.monde.largeTilesBol){
				 											if (leJeu.monde.asciiBol==false ){
				 												buffer.drawImage(imageTile,this.x*32- imageTile.getWidth(this)+32-16 +imageTile.getWidth(this)/2,this.y*32 - imageTile.getHeight(this)+32,this);
				 											}
									    			
									    			}else{
									    				if (leJeu.monde.asciiBol==false ){
									    					buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);
									    				}
									    			}

						    		  }else if (leJeu.monde.asciiBol==false ){
						    			 imPJ = objet.getTileStr();
						    			 imc = new ImageIcon(imPJ);
						    			 imageTilePJ=imc.getImage();
						    			 thisTile="./images/pjs/invisible.gif";
						    			 imc = new ImageIcon(thisTile);
						    			 imageTile=imc.getImage();
						    			 if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTile,this.x*32- imageTilePJ.getWidth(this)+32-16 +imageTilePJ.getWidth(this)/2,this.y*32 - imageTilePJ.getHeight(this)+32,imageTilePJ.getWidth(this),imageTilePJ.getHeight(this),this);}else{buffer.drawImage(imageTile,this.x*32,this.y*32,32,32,this);}
						    		  }else{
						    			 renderAscii(buffer, objet, this.getFont(), this.x, this.y,false);
		  					    		}
	    									 
						    				// Player damage overlays use the same quarter
						    				// thresholds as creatures. The hit marker shows while
						    				// current HP is below getPreviousHits.
						    				if (leJeu.monde.asciiBol==false ){
						    					if (objet.getCurrentHitPts()<=objet.getMaxHitPts()*3/4 && objet.getCurrentHitPts()>objet.getMaxHitPts()*2/4){
						    						buffer.drawImage(imageTileBlood1,this.x*32- imageTileBlood1.getWidth(this)+32-16 +imageTileBlood1.getWidth(this)/2,this.y*32 - imageTileBlood1.getHeight(this)+32,this);
						    					}
						    				
						    					if (objet.getCurrentHitPts()<=objet.getMaxHitPts()*2/4 && objet.getCurrentHitPts()>objet.getMaxHitPts()*1/4){
						    						buffer.drawImage(imageTileBlood2,this.x*32- imageTileBlood2.getWidth(this)+32-16 +imageTileBlood2.getWidth(this)/2,this.y*32 - imageTileBlood2.getHeight(this)+32,this);
						    					}
						    				
						    					if (objet.getCurrentHitPts()<=objet.getMaxHitPts()*1/4){
						    						buffer.drawImage(imageTileBlood3,this.x*32- imageTileBlood3.getWidth(this)+32-16 +imageTileBlood3.getWidth(this)/2,this.y*32 - imageTileBlood3.getHeight(this)+32,this);
						    					}
					    		  				}
				    			 			
				    			 			if (objet.getCurrentHitPts()<objet.getPreviousHits()){
				    			 				buffer.drawImage(imageTileHIT,this.x*32- imageTileHIT.getWidth(this)+32-16 +imageTileHIT.getWidth(this)/2,this.y*32 - imageTileHIT.getHeight(this)+32,this);
				    			 			}
	    		}
	    			
	    // The effect grid of the world cell selects the animation: 2 fire, 3 ice, 4 acid. In ASCII
	    // mode an X is drawn in orange, blue or green instead. This check sits inside the entity
	    // loop, so it runs only for cells that hold entities.
	    if (leJeu.monde.exploGrid[this.x+persoX-9][this.y+persoY-7]==2){	    			 		
	    	if (leJeu.monde.asciiBol==false ){
	    		if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTileFire, this.x* 32- imageTileFire.getWidth(this)+32-16 +imageTileFire.getWidth(this)/2, this.y* 32 - imageTileFire.getHeight(this)+32, this);}else{buffer.drawImage(imageTileFire, this.x* 32, this.y* 32,32,32 ,this);}
	    	}else{
	    		renderAsciiANIM(buffer, "X", Color.orange, this.x, this.y, true, this.getFont());
	    	}
	    }
	    if (leJeu.monde.exploGrid[this.x+persoX-9][this.y+persoY-7]==3){	    			 		
	    	if (leJeu.monde.asciiBol==false ){
	    		if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTileIce, this.x* 32- imageTileIce.getWidth(this)+32-16 +imageTileIce.getWidth(this)/2, this.y* 32 - imageTileIce.getHeight(this)+32, this);}else{buffer.drawImage(imageTileIce, this.x* 32, this.y* 32,32,32,this);}
	    	}else{
	    		renderAsciiANIM(buffer, "X", Color.blue, this.x, this.y, true, this.getFont());
    		}
	    }
	    if (leJeu.monde.exploGrid[this.x+persoX-9][this.y+persoY-7]==4){	    			 		
	    	if (leJeu.monde.asciiBol==false ){
	    		if(leJeu.monde.largeTilesBol){buffer.drawImage(imageTileAcide, this.x* 32- imageTileAcide.getWidth(this)+32-16 +imageTileAcide.getWidth(this)/2, this.y* 32 - imageTileAcide.getHeight(this)+32, this);}else{buffer.drawImage(imageTileAcide, this.x* 32, this.y* 32,32,32, this);}
	    	}else{
	    		renderAsciiANIM(buffer, "X", Color.green, this.x, this.y, true, this.getFont());
	    	}
	    }
	    
	  		    		    	}//end for i
		    		  	}
	      
		      }//end for x
		    }//end for y
	 
	    
	    // Rain pass, tile mode only. Rain falls when monde.pluie is set and indexTerrainZ is at
	    // most 0, on each cell that is neither hidden nor sheltered.
	    if (leJeu.monde.renderRainBol==true && leJeu.monde.asciiBol==false ){
	   		    
		      ausec = false;
		    	
		    	for (this.y = 0; this.y<15;this.y++){
				      for (this.x = 0; this.x<20;this.x++){
				    	 
				    	  ausec = false;
					    	if (leJeu.monde.pluie && leJeu.monde.perso.indexTerrainZ <=0){
					    		
					    		if (doitEtreOcculte(this.x,this.y)==false){
					    		
					    			for (this.i=0;this.i<grilleAffiche[this.x][this.y].size();this.i++){
						    			objet = (Entite)grilleAffiche[this.x][this.y].get(this.i);
						  		    	
						  		    	// A cell is sheltered by a class 101 entity whose modele
						  		    	// is not boulder, statue or colonne, by any class 140
						  		    	// entity, or by any entity with getInterieur set.
						  		    	if (objet.isClassId(101)==true && objet.getModele().compareTo("boulder")!=0 && objet.getModele().compareTo("statue")!=0 && objet.getModele().compareTo("colonne")!=0){ausec=true;}
						    			if (objet.isClassId(140)==true){ausec=true;}
						    			if (objet.getInterieur()){ausec=true;}
						    			
						    		}//end for
								    	
								    	    // All rain cells in one frame use the same one of
								    	    // three images. The counter after the loops moves 0 to
								    	    // 1 to 2 and back to 0, so the rain appears to fall.
								    	    if (ausec==false && leJeu.monde.renderRainBol){
								    		  if (this.intpluie==0){
											buffer.drawImage(imageTilePluie0,this.x*32,this.y*32,this);
									    	  }else if (this.intpluie==1){
									    		  buffer.drawImage(imageTilePluie1,this.x*32,this.y*32,this);
									    	  }else{
									    		  buffer.drawImage(imageTilePluie2,this.x*32,this.y*32,this);
									    	  }
								    	  	}
					    	  	}
					       }
			      }//end for x
			    }//end for y
		    	
		    //intpluie
				if (intpluie==0){intpluie=1;}else if (intpluie==1){intpluie=2;}else{ intpluie=0;}
				
				// Thunder roll: random()*100 + 1 lies in [1, 101), so it falls below 2 on about
				// one paint in a hundred.
				if (leJeu.monde.pluie && leJeu.monde.perso.indexTerrainZ <=0){
					if (Math.random()*100+1<2.0){
						tonnerre = true;
					}
					
					if (tonnerre){
						if (leJeu.sonsBol){
							// The volume is -(int)(1 + random()*15), a whole number from -1 to
							// -15. The sound plays only when leJeu.sonsBol is set.
							volumeTonnerre = (-1)*(int) ((1+ Math.random()*(15)));
						
							new ThreadSon("./sons/ambiance/tonnerre.wav", volumeTonnerre).start();
						}
						
						// The white flash covers the frame only when the player is outside and the
						// volume's magnitude is under 8, meaning values from -1 to -7.
						if (leJeu.monde.perso.estDehors && Math.abs(volumeTonnerre)<8){buffer.drawImage(imageTileStorm,0,0,this);}
							
						tonnerre = false;
					}
				}
	    }
	    
	    for (this.y = 0; this.y<15;this.y++){
		      for (this.x = 0; this.x<20;this.x++){
		    	  
		    // Shading pass: cells at lighting level 1 get imageTilepenombre2 unless x-ray or
		    // infrared covers them. At night, with night vision, infrared cells get the
		    // imageTileNightVision tint.
		    if (leJeu.monde.eclairageGrid[this.x+persoX-9][this.y+persoY-7]==1 && leJeu.monde.infraRedGrid[this.x+persoX-9][this.y+persoY-7]!=1 && leJeu.monde.xRayGrid[this.x+persoX-9][this.y+persoY-7]!=1){
		  buffer.drawImage(imageTilepenombre2, this.x* 32, this.y* 32,this);}
		    
		    	if (leJeu.monde.getNuit() && leJeu.monde.perso.getNightvision()==true ){
		    		
		    		if (leJeu.monde.infraRedGrid[this.x+persoX-9][this.y+persoY-7]==1) buffer.drawImage(imageTileNightVision, this.x* 32, this.y* 32, this);
		    	
		    	}
		    	
		      }//end for x
		    }//end for y
		
		    
		    //affich pièce oublié
			
			    for (this.y = 0; this.y<15;this.y++){
				      for (this.x = 0; this.x<20;this.x++){
				    	  
				    	  // A cell that los marked 1 in memoTerrainGrid and that is hidden now is
				    	  // drawn as a grey #. This happens in both tile and ASCII mode.
				    	  if (leJeu.monde.memoTerrainGrid[this.x+persoX-9][this.y+persoY-7]==1){
				    			  if (doitEtreOcculte(this.x,this.y)==true){
					    		  buffer.setColor(new Color(105,105,105));
					    		  buffer.drawString("#", this.x*32  + 10, this.y*32 + 20);
					    		  	}
				    	  }//end grille memo
				    	  
				      }//end for x
				    }//end for y
		
 
	 // Under water, every cell of the view is covered with the underwater overlay.
	 if ( leJeu.monde.perso.getEstDansEau()==true && leJeu.monde.asciiBol==false){
		 
		 for (this.y = 0; this.y<15;this.y++){
		      for (this.x = 0; this.x<20;this.x++){
		
		buffer.drawImage(imageTileUnderWater,this.x*32,this.y*32,this);
		
		      }//end for x
		    }//end for y
		}
	    
	    	//missiles_AR
	    
	    	for (int i=0;i<anim_Tir_Multi_AR.size();i++){
	    		// Each queued creature projectile advances one point per paint and is drawn at its
	    		// current point, converted to pixels around the player. It is removed once its
	    		// index reaches length - 1. i is then decremented so that the next entry is not
	    		// skipped.
	    		Anim_Tir_Multi atm = (Anim_Tir_Multi)anim_Tir_Multi_AR.get(i);
		    	
		    	Point[] tabPtTIRMulti = atm.getTablo_de_tir_AR();

		    	Point ptatm = tabPtTIRMulti[atm.getIndexTir()];
		    	
		  		ptatm = conversionGridToRender((int)ptatm.getX(),(int)ptatm.getY());
		    	
		    	if (leJeu.monde.asciiBol==false){
		    	String missATMSTR = atm.getImageMissileStr();
		      	imc = new ImageIcon(missATMSTR);
		      	imageTile=imc.getImage();
		      	
		      	buffer.drawImage(imageTile,(int)ptatm.getX(), (int)ptatm.getY(),this);
		      	}else{
		      		buffer.drawImage(imageTileASCIIX,(int)ptatm.getX(), (int)ptatm.getY(),this);
		      	}
		      	
		      	atm.setIndexTir(atm.getIndexTir()+1);
		      	
		      	if (atm.getIndexTir()==tabPtTIRMulti.length-1){ anim_Tir_Multi_AR.remove(atm); i--; }
		    	
		    	}
			
			if (boolTir_CIBLAGE){
				// The player's targeted shot pauses the world for its whole flight. The last point
				// clears the flag and lifts the pause.
				leJeu.monde.mondePause=true;
				
		    	if (leJeu.monde.asciiBol==false){
		      	imc = new ImageIcon(missileStr);
		      	imageTile=imc.getImage();
		    	}
		      	
		      	ciblagePT = tablo_de_tir[indexTirCiblage];
		      	
		      	System.out.println(ciblagePT);
		      	ciblagePT = conversionGridToRender((int)ciblagePT.getX(),(int)ciblagePT.getY());
		    			
		    	if (leJeu.monde.asciiBol==false){
		    	buffer.drawImage(imageTile,(int)ciblagePT.getX(), (int)ciblagePT.getY(),this);}else{ buffer.drawImage(imageTileASCIIX,(int)ciblagePT.getX(), (int)ciblagePT.getY(),this);}
				
		    	if (indexTirCiblage==tablo_de_tir.length-1){
					boolTir_CIBLAGE = false; 
					leJeu.monde.mondePause=false;}
				else{	indexTirCiblage++; }
			
			}//fin if tir_ciblage
	    
	  	// A dead player gets the tomb image in the bottom-right corner, the death text in the
	  	// ground box, and zoom reset to 0.
	  	if (leJeu.monde.perso.getMort()){
	  		buffer.drawImage(imageTileTOMB, 640 - imageTileTOMB.getWidth(this), 480 - imageTileTOMB.getHeight(this), this);
	  		
	  		if (lang){onGroundStr="YOU ARE DEAD";}
	  		else{onGroundStr ="VOUS ETES MORT"; }
	  	
	  		leJeu.monde.zoom = 0;
	  		
	  	}
	    
	    // Labels use a 12-point Dialog font. The Monospaced 27 font is restored after the ground
	    // box.
	    buffer.setFont(new Font("Dialog",Font.PLAIN,12));
	    
	  	if (farLook && objetFarLook!=null){
	  		
	  		boolean affichArmeBol=false;
	  		boolean affichArmureBol=false;
	  		
	  		// The far-look cell is converted to view coordinates so the label uses the same
	  		// occlusion test as drawing. A hidden entity gets no label.
	  		Point ptFL = conversionGridToAffichGrid(farX,farY);
	  		
	  		if (doitEtreOcculteFULL(objetFarLook,(int)ptFL.getX(),(int)ptFL.getY())==false){
	  		
	  		if (objetFarLook.getVisible()){
	  			
	  			String infoDead="";
	  			// Suffixes: (dead) for dead creatures. Weapon and armour lines appear only when
	  			// the equipped item has class 70 or 71. Live creatures get a hostility note.
	  			if (objetFarLook.getMort() && objetFarLook.isCreatureId()==true){if (lang){infoDead=" (dead)";}else{infoDead=" (mort)";}}
	  			
	  			String infoArme="";
	  			if (objetFarLook.isCreatureId() && objetFarLook.getArmeEquipe().getClassId()==70){ affichArmeBol=true; if(lang){infoArme = objetFarLook.getArmeEquipe().getNomE();}else{infoArme = objetFarLook.getArmeEquipe().getNom(); } }
	  			String infoArmure="";
	  			if (objetFarLook.isCreatureId() && objetFarLook.getArmureEquipe().getClassId()==71){affichArmureBol=true; if(lang){infoArmure = objetFarLook.getArmureEquipe().getNomE();}else{infoArmure = objetFarLook.getArmureEquipe().getNom();} }
	  		
	  			String infoHostile="";
	  			// A live creature counts as hostile when getHostilite is set, when its inherited
	  			// enemies contain class 150, or when its enemy list holds the player entity. Any
	  			// other live creature is labelled not hostile.
	  			if (objetFarLook.isCreatureId() && objetFarLook.getMort()==false && (objetFarLook.getHostilite() || objetFarLook.getEnnemiHereditairesAL().contains(150) || objetFarLook.getEnnemiAL_ENTITE().contains(leJeu.monde.perso) ) ){
	  				infoHostile=" (hostile)";
	  				
	  			}else if (objetFarLook.getMort()==false && objetFarLook.isCreatureId()){
	  				if (lang){infoHostile=" (not hostile)";}else{infoHostile=" (pas hostile)";}
	  			}
	  			
	  			// Debug mode appends to the first label line the class id, orientation, whether
	  			// each side sees the other, and the position.
	  			if (leJeu.monde.testGRIDSBol){
	  				infoDead = infoDead + " Id: " + objetFarLook.getClassId();
	  				
	  				infoDead = infoDead + " orient: " + objetFarLook.getOrientation();
	  				
	  				infoDead = infoDead + " perso voit: " + leJeu.monde.perso.entitesVuesAR.contains(objetFarLook);
	  				
	  				infoDead = infoDead + " voit perso: " + objetFarLook.getObjetsVusParCreature().contains(leJeu.monde.perso);
	  				
	  				infoDead = infoDead + " X: " + objetFarLook.getCooX();
	  				infoDead = infoDead + " Y: " + objetFarLook.getCooY();
	  				
	  			}
	  			
	  			if (lang){
		  			buffer.setColor(Color.white);
		  			String infoCasse="";
		    		if (objetFarLook.getCasse()==true){infoCasse=" (broken)";}	
		    			
		    		if (leJeu.monde.perso.getHallu()==false){
		    			
			    		if (objetFarLook.getIdentified()==true && objetFarLook.getTrueNameE().compareTo("")!=0){
			             // The first box is 30 pixels high at the press point, and the weapon and
			             // armour boxes stack 30 and 60 pixels lower. The identified true name
			             // replaces the plain name only when it is not empty.
			             buffer.fillRect(farXT, farYT,(objetFarLook.getTrueNameE()+infoHostile+infoCasse+infoDead).length()*mult_incrStrFL+plus_incrStrFL,30);
			             buffer.setColor(Color.black);
			             buffer.drawString(objetFarLook.getTrueNameE()+infoHostile+infoCasse+infoDead, farXT + 10, farYT + 20);
			    		}else {
			    		 buffer.fillRect(farXT, farYT,(objetFarLook.getNomE()+infoHostile+infoCasse+infoDead).length()*mult_incrStrFL+plus_incrStrFL,30);
			    		 buffer.setColor(Color.black);
		  		    	  buffer.drawString(objetFarLook.getNomE()+infoHostile+infoCasse+infoDead, farXT + 10, farYT + 20);  			
			    		}
		    		
			    		if (affichArmeBol){
			    			buffer.setColor(Color.white);
				  		    buffer.fillRect(farXT, farYT+30,("Weapon: " +infoArme).length()*mult_incrStrFL+plus_incrStrFL,30);
				  		    buffer.setColor(Color.black);
				  		    buffer.drawString("Weapon: " +infoArme, farXT + 10, farYT + 50);
			    		}
			    		
			    		if (affichArmureBol){
			    			buffer.setColor(Color.white);
			    			buffer.fillRect(farXT, farYT+60,("Armor: "+infoArmure).length()*mult_incrStrFL+plus_incrStrFL,30);
			    			buffer.setColor(Color.black);
			    			buffer.drawString("Armor: " + infoArmure, farXT + 10, farYT + 80);
			    		}
		    		
		    		}else{
		    			
		    			//sinon hallu
		    			
		    			buffer.fillRect(farXT, farYT,"who knows...".length()*mult_incrStrFL+plus_incrStrFL,30);
			    		buffer.setColor(Color.black);
		    			buffer.drawString("who knows...",farXT + 10, farYT + 20);
		    		}
			    
		  		}else{
		  			buffer.setColor(Color.white);
		  			String infoCasse="";
		    		if (objetFarLook.getCasse()==true){infoCasse=" (cassé)";}	
		    			
		    		if (leJeu.monde.perso.getHallu()==false){
		    			
			    		if (objetFarLook.getIdentified()==true && objetFarLook.getTrueName().compareTo("")!=0){
			             buffer.fillRect(farXT, farYT,(objetFarLook.getTrueName()+infoHostile+infoCasse+infoDead).length()*mult_incrStrFL+plus_incrStrFL,30);
			             buffer.setColor(Color.black);
			             buffer.drawString(objetFarLook.getTrueName()+infoHostile+infoCasse+infoDead, farXT + 10, farYT + 20);
			    		}else {
			    		 buffer.fillRect(farXT, farYT,(objetFarLook.getNom()+infoHostile+infoCasse+infoDead).length()*mult_incrStrFL+plus_incrStrFL,30);
			    		 buffer.setColor(Color.black);
		  		    	  buffer.drawString(objetFarLook.getNom()+infoHostile+infoCasse+infoDead, farXT + 10, farYT + 20);  			
			    		}
		    		
			    		if (affichArmeBol){
			    			buffer.setColor(Color.white);
				  		    buffer.fillRect(farXT, farYT+30,("Arme: " +infoArme).length()*mult_incrStrFL+plus_incrStrFL,30);
				  		    buffer.setColor(Color.black);
				  		    buffer.drawString("Arme: " +infoArme, farXT + 10, farYT + 50);
			    		}
			    		
			    		if (affichArmureBol){
			    			buffer.setColor(Color.white);
			    			buffer.fillRect(farXT, farYT+60,("Armure: "+infoArmure).length()*mult_incrStrFL+plus_incrStrFL,30);
			    			buffer.setColor(Color.black);
			    			buffer.drawString("Armure: " + infoArmure, farXT + 10, farYT + 80);
			    		}
		    		
		    		}else{
		    			
		    			//sinon hallu
		    			
		    			buffer.fillRect(farXT, farYT,"qui sait...".length()*mult_incrStrFL+plus_incrStrFL,30);
			    		buffer.setColor(Color.black);
		    			buffer.drawString("qui sait...",farXT + 10, farYT + 20);
		    		}
			    
		  		   }
	  			    	
	  			}else if (objetFarLook.getVisible()==false && objetFarLook.isClassId(140)==true){buffer.setColor(Color.white);
  			// An invisible class 140 entity gets the fixed text A wall or Un mur, plus the broken
  			// suffix when getCasse is set.
  			String infoCasse="";
  			
  			if (objetFarLook.getCasse()==true){if (lang){infoCasse=" (broken)";}else{infoCasse=" (cassé)";}}
  				
				    		String nomMUR="";
					    	
					    		if (lang){nomMUR="A wall";}else{nomMUR="Un mur";}
					    	
					    		buffer.fillRect(farXT, farYT,(nomMUR+infoCasse).length()*mult_incrStrFL+plus_incrStrFL,30);
					    		buffer.setColor(Color.black);
					    		buffer.drawString(nomMUR+infoCasse,farXT + 10, farYT + 20);
  			
	  			}
	  		
	  	}
	  	}
	    
	  //Ground
	    	
	    	buffer.setColor(Color.white);
  	  		// The ground box is drawn at (100, 440) on every frame, whatever onGroundStr holds.
  	  		buffer.fillRect(100, 440,onGroundStr.length()*mult_incrStrFL+plus_incrStrFL,30);
  	  		buffer.setColor(Color.black);
  	  		buffer.drawString(onGroundStr,100 + 10, 440 +20);
  	  		
  			buffer.setFont(new Font("Monospaced",Font.PLAIN,27));
  			
    //TEST_GRIDS
  			if (leJeu.monde.testGRIDSBol){
  				// Debug overlays from the test grids, drawn in a 14-point font: the radar image, a
  				// green X, a green O and a red E.
  				buffer.setFont(new Font("Monospaced",Font.PLAIN,14));
  				
  				 for (this.y = 0; this.y<15;this.y++){
 				      for (this.x = 0; this.x<20;this.x++){
 				    	 
 				    	 if (leJeu.monde.testRadarCreatureGrid[this.x+persoX-9][this.y+persoY-7]==1) buffer.drawImage(imageRadar, this.x* 32, this.y* 32,this);
 				    	 if (leJeu.monde.testDestinationGrid[this.x+persoX-9][this.y+persoY-7]==1){
 				    		 buffer.setColor(Color.green);
 				    		 buffer.drawString("X", this.x*32  + 10, this.y*32 + 20);
 				    	 }
 				    	 if (leJeu.monde.testObjetsVusParCreatureGrid[this.x+persoX-9][this.y+persoY-7]==1){
 				    		 buffer.setColor(Color.green);
 				    		 buffer.drawString("O", this.x*32  + 10, this.y*32 + 20);
 				    	 }
 				    	if (leJeu.monde.testEnnemisVusParCreatureGrid[this.x+persoX-9][this.y+persoY-7]==1){
 				    		 buffer.setColor(Color.red);
 				    		 buffer.drawString("E", this.x*32  + 10, this.y*32 + 20);
 				    	 }
 				    	 
 				      }//end for x
  				 }//end for y
  				
  				 buffer.setFont(new Font("Monospaced",Font.PLAIN,27));
  			
  			}//fin test grids
  			
  			//CIBLEUR
  				
  			if (leJeu.monde.getCibleurBoolean()){

  				// The crosshair position comes from the world as a grid cell and is converted to a
  				// view cell before drawing.
  				Point ciPt = leJeu.monde.getCibleurPt();
  				
  				int x = (int)ciPt.getX();
  				int y = (int)ciPt.getY();
  				
  				ciPt = conversionGridToAffichGrid(x,y);
  				
  				x = (int)ciPt.getX();
  				y = (int)ciPt.getY();
  				
  		    	buffer.drawImage(imageTileCIBLEUR, x*32,y*32,this);
  			
  			}
  			
		//PAUSE    	
		  	
  			if(leJeu.monde.mondePause==true){
  				// A PAUSE label at the bottom left marks a paused world, which includes the whole
  				// flight of a targeted shot.
  				buffer.setColor(Color.black);
  				buffer.fillRect(5, 440, 90, 30);
  		    	buffer.setColor(Color.green);
  	  			buffer.drawString("PAUSE", 10, 460);
  			}
  	
  			// Final copy to the screen. Normally the buffer is drawn as is or zoomed. A confused
  			// player sees it mirrored, and zoom is forced to 0.
  			if (leJeu.monde.perso.getConfused()==false){
  			
  				if (leJeu.monde.zoom!=0){
  					// Zoom enlarges the image by zoom pixels in each direction and shifts it left
  					// by zoom/2 - 16*zoom/512 and up by zoom/2. Zoom 64 draws a 704 by 544 image
  					// at (-30, -32).
  					g.drawImage(image, -((leJeu.monde.zoom/2)-((16*leJeu.monde.zoom)/512)),-(leJeu.monde.zoom/2),image.getWidth(this)+leJeu.monde.zoom,image.getHeight(this)+leJeu.monde.zoom,this);
  				}else{
  					g.drawImage(image, 0,0, this);
  				}
  		    
  			}else{
  				leJeu.monde.zoom = 0;
  				
  				// Swapping the destination corners mirrors the image. On turns divisible by 3 it
  				// flips left to right; on other turns it flips upside down.
  				if (leJeu.monde.getTour()%3==0){
  					g.drawImage(image, image.getWidth(this),0,0,image.getHeight(this), 0,0, image.getWidth(this),image.getHeight(this),this);
  				}else{
  					g.drawImage(image, 0,image.getHeight(this), image.getWidth(this),0 ,0,0,image.getWidth(this),image.getHeight(this),this);
  				}
  			}
		  	
  			// Copies the game's ASCII choice into the world at the end of the frame, so a change
  			// made between frames applies from the next paint.
  			leJeu.monde.asciiBol = leJeu.asciiBol;
  			
}//end paint


/**
 * Rebuilds the x-ray and infrared grids around the player. X-ray marks every cell within range 4
 * and ignores walls. Night vision traces a line to each such cell and marks cells up to and
 * including the first blocking entity.
 */
public void rayonX_InfravisionPJ_PASS(){

    // Both grids are zeroed across the whole world first, so coverage from the previous position
    // does not linger.
    infraArray.clear();
    
	for (x = 0;x<leJeu.monde.tailleGrille;x++){
	for (y = 0; y<leJeu.monde.tailleGrille; y++){

		leJeu.monde.xRayGrid[x][y] = 0;
    	leJeu.monde.infraRedGrid[x][y] = 0;
    	
	}
	}
	
	Point pjPt = new Point(leJeu.monde.perso.getCooX(),leJeu.monde.perso.getCooY());
	
	// The loops scan a 9 by 9 square, and Bresenham.inRange keeps the cells within radius 4. The
	// player must be at least 4 cells from the grid edges, or a write goes out of bounds.
	if (leJeu.monde.perso.getRayonX()){ //radius 4X4

		for(x=leJeu.monde.perso.getCooX()-4; x<=leJeu.monde.perso.getCooX()+4;x++){
	    	for(y=leJeu.monde.perso.getCooY()-4;y<=leJeu.monde.perso.getCooY()+4;y++){
	    		if (Bresenham.inRange(pjPt, new Point(x,y),4)){ leJeu.monde.xRayGrid[x][y] = 1; } //radius 4X4
	    		
	    		}
	    	}
	    }
	
if(leJeu.monde.perso.getNightvision()){
		
    boolean ok = true;
    for(x=leJeu.monde.perso.getCooX()-4; x<=leJeu.monde.perso.getCooX()+4;x++){
    	for(y=leJeu.monde.perso.getCooY()-4;y<=leJeu.monde.perso.getCooY()+4;y++){
    		if (Bresenham.inRange(pjPt, new Point(x,y),4)){ infraArray.add(new Point(x,y)); } //radius 4X4
    		
    		}
    	}
    
    for (i = 0; i<infraArray.size(); i++){

  	  liPt = (Point)infraArray.get(i);
  	  
        tabloPt = this.bresen.bresenham_line(leJeu.monde.perso.getCooX(),leJeu.monde.perso.getCooY(),(int)liPt.getX(),(int)liPt.getY());
        ok = true;
        for (b = 0;b< tabloPt.length;b++){
	   
      	  studyPt = tabloPt[b];

      	  // The cell is marked before its entities are checked, so the blocking cell itself is
      	  // seen and only the cells beyond it are cut off.
      	  if (ok) leJeu.monde.infraRedGrid[(int)studyPt.getX()][(int)studyPt.getY()] = 1;

          // un mur ou obstacle opaque arrête la vision infrarouge
          for (z=0;z<leJeu.monde.grille[(int)studyPt.getX()][(int)studyPt.getY()].size();z++){
 	    	  ici = (Entite)leJeu.monde.grille[(int)studyPt.getX()][(int)studyPt.getY()].get(z);
 	    	  
 	    	  // Blocking rule shared with eclairage and los: class 140 or 101, not broken, not
 	    	  // open and not transparent.
 	    	  if ((ici.isClassId(140)==true || ici.isClassId(101)==true) && ici.getCasse()==false && ici.getOuvert()==false && ici.getTransparent()==false){ok=false;}
          
          }//end for z
    
        }
    
	}
		
}
	
}

	//PROJECTILE CIBLEUR
	public void animationCIBLEUR(Point[] tab, String imageMissileStr) {

		// Starts the player's targeted shot at the first point of tab, and paint then draws one
		// point per frame. tab must hold at least one point.
		tablo_de_tir = tab;
		missileStr =  imageMissileStr;
		
		boolTir_CIBLAGE = true;
		indexTirCiblage = 0;
		
	}
	
	/**
	 * Creature shots in flight, each keeping its own path and index. Paint advances and removes
	 * them.
	 */
	ArrayList anim_Tir_Multi_AR = new ArrayList(); //projectiles trajet determiné
	

	/**
	 * Queues a creature shot. Several can be in flight at once, unlike the player's single shot.
	 */
	public void animationCIBLEUR_CREATURE(Point[] tab, String imageMissileStr) {
		
			anim_Tir_Multi_AR.add(new Anim_Tir_Multi(tab, imageMissileStr));

	}//end animation
	

	/**
	 * Converts a world cell to the pixel of its top-left corner in the view. With the player at
	 * (50, 40), cell (52, 38) becomes view cell (11, 5), which is pixel (352, 160).
	 */
	public Point conversionGridToRender(int gx, int gy){
		
		convX = gx - leJeu.monde.perso.getCooX() + 9;
		convY = gy - leJeu.monde.perso.getCooY() + 7;
		
		return new Point ( convX * 32 , convY * 32 );
			
	}
	
	/**
	 * Uses the same offset as conversionGridToRender but returns view cells instead of pixels.
	 * Results outside 0..19 and 0..14 lie off-screen.
	 */
	public Point conversionGridToAffichGrid(int x, int y){
		
		x = x - leJeu.monde.perso.getCooX() + 9;
		y = y - leJeu.monde.perso.getCooY() + 7;
		
		return new Point ( x , y );
			
	}


	/**
	 * Decides whether view cell (xo, yo) is hidden. X-ray or infrared coverage reveals the cell.
	 * Otherwise it is hidden when shadowGrid or eclairageGrid holds 2 at the matching world cell.
	 */
	public boolean doitEtreOcculte(int xo, int yo){
		
		if (leJeu.monde.xRayGrid[xo+leJeu.monde.perso.getCooX()-9][yo+leJeu.monde.perso.getCooY()-7] !=1 && leJeu.monde.infraRedGrid[xo+leJeu.monde.perso.getCooX()-9][yo+leJeu.monde.perso.getCooY()-7] !=1){
			if (leJeu.monde.shadowGrid[xo+leJeu.monde.perso.getCooX()-9][yo+leJeu.monde.perso.getCooY()-7] ==2 || leJeu.monde.eclairageGrid[xo+leJeu.monde.perso.getCooX()-9][yo+leJeu.monde.perso.getCooY()-7] ==2){
				
			return true;
			}else{
				return false;
				}
		}else{return false;}
		
	}
/**
 * Occlusion for a given entity. Debug mode shows everything. Otherwise, while the player is out of
 * water, entities are hidden across the water surface: dead creatures on a water cell, non-flying
 * creatures whose water state differs from the player's, and other entities outside obstacles and
 * class 110 with a different water state.
 */
public boolean doitEtreOcculteFULL(Entite ent, int xo, int yo){
		
		if (leJeu.monde.testGRIDSBol){
			return false;
		}
	
		if (ent.isCreatureId() && ent.getMort() && leJeu.monde.eauGrid[ent.getCooX()][ent.getCooY()]==1 && leJeu.monde.perso.getEstDansEau()==false ){
			
			return true;
		}
		
		// All three water rules require the player to be out of water, so a player in water skips
		// them and only the light test applies.
		if (ent.isCreatureId() && ent.getVolant()==false && ent.getEstDansEau()!=leJeu.monde.perso.getEstDansEau() && leJeu.monde.perso.getEstDansEau()==false ){
			
			return true;
		}
	
		if (ent.isCreatureId()==false && ent.isObstacleId()==false && ent.isClassId(110)==false && ent.getEstDansEau()!=leJeu.monde.perso.getEstDansEau() && leJeu.monde.perso.getEstDansEau()==false ){
			
			return true;
		}
		
		if (leJeu.monde.xRayGrid[xo+leJeu.monde.perso.getCooX()-9][yo+leJeu.monde.perso.getCooY()-7] !=1 && leJeu.monde.infraRedGrid[xo+leJeu.monde.perso.getCooX()-9][yo+leJeu.monde.perso.getCooY()-7] !=1){
			if (leJeu.monde.shadowGrid[xo+leJeu.monde.perso.getCooX()-9][yo+leJeu.monde.perso.getCooY()-7] ==2 || leJeu.monde.eclairageGrid[xo+leJeu.monde.perso.getCooX()-9][yo+leJeu.monde.perso.getCooY()-7] ==2){
				
				return true;
			}else{
				return false;
				}
		}else{return false;}
		
	}
/**
 * Marks every world cell 2 in shadowGrid. los then clears the cells that lie on clear lines from
 * the player.
 */
public void assombrissementTout(){
	
	for(x=0;x<leJeu.monde.tailleGrille;x++){
		for(y=0;y<leJeu.monde.tailleGrille;y++){
			leJeu.monde.shadowGrid[x][y] = 2;
	 		
		}
	}
	
}

/**
 * Marks every world cell 2 in eclairageGrid. illumination and eclairage then light cells outward
 * from their sources.
 */
public void assombrissementEclairageTout(){
	
	for(x=0;x<leJeu.monde.tailleGrille;x++){
		for(y=0;y<leJeu.monde.tailleGrille;y++){
			leJeu.monde.eclairageGrid[x][y] = 2;
	 		
		}
	}
	
}

/**
 * Walks the whole world and lights from two kinds of source. Lit class 72 entities light from
 * their own cell. Lit items with eclairage above 0, carried by creatures, light from the
 * creature's cell. In that case the creature, not the item, is passed as the light.
 */
public void illumination(){
	
	for(x=0;x<leJeu.monde.tailleGrille;x++){
		for(y=0;y<leJeu.monde.tailleGrille;y++){
			
			//TORCHES
			if (leJeu.monde.grille[x][y].isEmpty()==false){
				
			for(i=0;i<leJeu.monde.grille[x][y].size();i++){
			
				try{
				objet = (Entite)leJeu.monde.grille[x][y].get(i);
				
				if (objet.getAlume()==true && objet.isClassId(72)==true) eclairage(x,y,objet.getEclairage(),objet,false);
				
				if(objet.isCreatureId() && objet.getEquipementVect().isEmpty()==false){
					
					e=objet.getEquipementVect().elements();
						while(e.hasMoreElements()){
							
							try{
							objet2=(Entite)e.nextElement();
														
							if (objet2.getAlume()==true && objet2.getEclairage()>0) eclairage(objet.getCooX(),objet.getCooY(),objet2.getEclairage(),objet,false);
							}catch(NoSuchElementException exc){}
							
						}//fin while equipement hasmoremlt
					
					}//fin is creature
				}catch(NoSuchElementException exc){}
				
				}//end i
			}//end grille 
	 		
		}//y
	}//x
	
}


/**
 * Clears the lighting of the whole world, so by day only shadowGrid limits sight.
 */
public void eclairageJour(){
	
	for(x=0;x<leJeu.monde.tailleGrille;x++){
		for(y=0;y<leJeu.monde.tailleGrille;y++){
			leJeu.monde.eclairageGrid[x][y] = 0;
	 		
		}
	}
	
}

/**
 * Lights cells around (ox, oy) in two passes. The first traces lines to every cell within twice
 * zone and sets reached cells from 2 to 1. The second traces to cells within zone and sets them to
 * 0. Each line stops at its first blocking entity. A source with zone 3 gives full light out to 3
 * cells and half light out to 6.
 */
public void eclairage(int ox, int oy,int zone, Entite lum,Boolean porteeParPerso){
	
	 torchArray.clear();
	
	 mursEclairCompt = 0;
	  coordMurArray.clear();
	
	  ok = true;
    
       lightPt = new Point(ox,oy);
	   studyPt = new Point(ox,oy);

	  lightArray.clear();
 
   // Targets are clipped to start at 1 and stay below tailleGrille, so no target lies on row or
   // column 0.
   for(int xe=Math.max(ox - zone*2, 1); xe<=ox + zone*2  && xe < leJeu.monde.tailleGrille; xe++){
   	
	   for(int ye=Math.max(oy-zone*2, 1);ye<=oy + zone*2 && ye < leJeu.monde.tailleGrille;ye++){
			
		if (Bresenham.inRange(new Point(ox,oy), new Point(xe,ye),zone*2)){  lightArray.add(new Point(xe,ye)); }
		
}
   	}

	        for(int ie = 0; ie<lightArray.size(); ie++){

			       	  liPt = (Point)lightArray.get(ie);

      tabloPt = this.bresen.bresenham_line(ox,oy,(int)liPt.getX(),(int)liPt.getY());
      ok=true;
      for (int be = 0;be< tabloPt.length;be++){
    
    	  studyPt = tabloPt[be];
    	  if (porteeParPerso){
	    	  // For the player's own light, the cell is written before its entities are checked,
	    	  // so the blocking cell on each line is lit too. The != 0 test keeps a fully lit cell
	    	  // from being lowered to 1.
	    	  if (ok && leJeu.monde.eclairageGrid[(int)studyPt.getX()][(int)studyPt.getY()]!=0) {
	    		  
	    		  leJeu.monde.eclairageGrid[(int)studyPt.getX()][(int)studyPt.getY()] = 1;
	    		  if (torchArray.contains(tabloPt[be])==false) torchArray.add(tabloPt[be]);
	    		  
	    	  }
	    	
    	  }
    	  
    		  for (int ze=0;ze<leJeu.monde.grille[(int)studyPt.getX()][(int)studyPt.getY()].size();ze++){
	    
    			  ici = (Entite)leJeu.monde.grille[(int)studyPt.getX()][(int)studyPt.getY()].get(ze);
	    	  
	    	  if ((ici.isClassId(140)==true || ici.isClassId(101)==true)  && ici.getCasse()==false && ici.getOuvert()==false && ici.getTransparent()==false){
	    		  
	    		  // Only the first blocker on a line is recorded, because ok is false after it.
	    		  if (ok){mursEclairCompt++;  coordMurArray.add(new Point((int)studyPt.getX(),(int)studyPt.getY())); }
	    		  
	    		  ok=false;
	    		  
	    	  }
	    	  
			}//end for z
    	
    	  // For other lights, the write comes after the blocker check. The blocking cell therefore
    	  // stays unlit here and is handled by the wall step below.
    	  if (porteeParPerso==false){
    	  
		  if (ok && leJeu.monde.eclairageGrid[(int)studyPt.getX()][(int)studyPt.getY()]!=0) {
    		 
			  leJeu.monde.eclairageGrid[(int)studyPt.getX()][(int)studyPt.getY()] = 1;
    		  if (torchArray.contains(tabloPt[be])==false) torchArray.add(tabloPt[be]);
    		  
    	  	}
    	  	
    	  }
		  
		 }//end for be
 }//end for ie

	  if (porteeParPerso==false){
		  
		  for (int ie = 0; ie<mursEclairCompt; ie++ ){
				
				Point cooMurToAnalyse = (Point)coordMurArray.get(ie);
					
					// Blocking cells reached by a light are lit only when los saw that light or
					// creature. These lists come from the previous paint's los, because los runs
					// after illumination.
					if (lumieresVusParPerso.contains(lum) || creaturesVusParPerso.contains(lum) ){
						
								leJeu.monde.eclairageGrid[(int)cooMurToAnalyse.getX()][(int)cooMurToAnalyse.getY()]=1;
							
						}
					
			}//end for mursEclairCompt
		  
	    }//end !torch
	
	  lightPt = new Point(ox,oy);
	   studyPt = new Point(ox,oy);
	  
	  lightArray.clear();
	 
	  mursEclairCompt = 0;
	  coordMurArray.clear();
       
   // Second pass over the inner radius, with the same clipping and blocking. Reached cells are set
   // to 0 without any test of their current value.
   for(int xe=Math.max(ox - zone, 1); xe<=ox + zone  && xe < leJeu.monde.tailleGrille; xe++){
   	
	   for(int ye=Math.max(oy-zone, 1);ye<=oy + zone && ye < leJeu.monde.tailleGrille;ye++){
			
		if (Bresenham.inRange(new Point(ox,oy), new Point(xe,ye),zone)){  lightArray.add(new Point(xe,ye)); }
		
}
   	}

	   for(int ie = 0; ie<lightArray.size(); ie++ ){

			       	  liPt = (Point)lightArray.get(ie);

      tabloPt = this.bresen.bresenham_line(ox,oy,(int)liPt.getX(),(int)liPt.getY());
      ok=true;
      for (int be = 0;be< tabloPt.length;be++){
    
    	  studyPt = tabloPt[be];
    	  if (porteeParPerso){
	    	  if (ok) {
	    		  
	    		 leJeu.monde.eclairageGrid[(int)studyPt.getX()][(int)studyPt.getY()] = 0;
	    		 if (torchArray.contains(tabloPt[be])==false) torchArray.add(tabloPt[be]);
	    		  
	    	  }
	    	
    	  }
    	  
    	  for (int ze=0;ze<leJeu.monde.grille[(int)studyPt.getX()][(int)studyPt.getY()].size();ze++){
		    
    		  ici = (Entite)leJeu.monde.grille[(int)studyPt.getX()][(int)studyPt.getY()].get(ze);
    		  
	//check is door ouvert
		  
    	  if ((ici.isClassId(140)==true || ici.isClassId(101)==true)  && ici.getCasse()==false && ici.getOuvert()==false && ici.getTransparent()==false){

    		  if (ok){mursEclairCompt++; coordMurArray.add(new Point((int)studyPt.getX(),(int)studyPt.getY())); }
    		  
    		  ok=false;
    	  }
    	  
		}//end for z

    	  if (porteeParPerso==false){
    	  
		  if (ok) {
    		 
			  leJeu.monde.eclairageGrid[(int)studyPt.getX()][(int)studyPt.getY()] = 0;
    		  if (torchArray.contains(tabloPt[be])==false) torchArray.add(tabloPt[be]);
    		  
    	  }
    	  	
    	  }
		 
 }//end for be
	
 }

	  if (porteeParPerso==false){
		  
		  for (int ie = 0; ie<mursEclairCompt; ie++ ){
				
				Point cooMurToAnalyse = (Point)coordMurArray.get(ie);
					
					if (lumieresVusParPerso.contains(lum) || creaturesVusParPerso.contains(lum) ){
						
								leJeu.monde.eclairageGrid[(int)cooMurToAnalyse.getX()][(int)cooMurToAnalyse.getY()]=0;
							
						}
					
			}//end for mursEclairCompt
		  
	    }//end !torch
	
}//end eclairage

/**
 * Returns true when the given light entity lies on any cell of the line from the player to
 * murTarget. It collects every entity on those cells and tests the light for membership.
 */
public boolean lumiereEstEntreMurEtPerso(Point murTarget, Entite lumiere){
	boolean rep = false;
	
	ArrayList listToAnalyse = new ArrayList();
	
tabloPt = this.bresen.bresenham_line(leJeu.monde.perso.getCooX(),leJeu.monde.perso.getCooY(),(int)murTarget.getX(),(int)murTarget.getY());
		
		  for (int t = 0;t< tabloPt.length;t++){
		
		  studyPt = tabloPt[t];
		  
		  	for (int ze=0;ze<leJeu.monde.grille[(int)studyPt.getX()][(int)studyPt.getY()].size();ze++){
		
		  		ici = (Entite)leJeu.monde.grille[(int)studyPt.getX()][(int)studyPt.getY()].get(ze);
			  
		  		listToAnalyse.add(ici);
    	  
		  	}//end for z
			  
		  }//end for t
	 
		  if (listToAnalyse.contains(lumiere)){ rep = true; }
	
	return rep;
}


/**
 * Line of sight from the player. It traces lines to every cell from x - 18 to x + 19 and y - 16 to
 * y + 16, clipped to 0..99, and clears shadowGrid along each line up to the first blocker. It also
 * records remembered terrain, collects the lights and creatures seen, and writes mapGrid codes for
 * cells within sight. Any exception is printed and ends the pass.
 */
public void los() {
	
    try{
    
       boundArray.clear();
       
       boundArray.trimToSize();
    
       for (int x=leJeu.monde.perso.getCooX()-18;x<=leJeu.monde.perso.getCooX()+19;x++){
           for (int y=leJeu.monde.perso.getCooY()-16;y<=leJeu.monde.perso.getCooY()+16;y++){
               // The bounds 0..99 are fixed here rather than taken from tailleGrille.
               if (x>=0 && x<100 && y>=0 && y<100){
            	   boundArray.add(new Point(x,y));
            	   }
           }
       }


	       boolean memoMurVU = true;
	       lumieresVusParPerso.clear();
	       lumieresVusParPerso.trimToSize();
	       
	       creaturesVusParPerso.clear();
	       creaturesVusParPerso.trimToSize();
	      persoPt = new Point(leJeu.monde.perso.getCooX(),leJeu.monde.perso.getCooY());
              studyPt = new Point(leJeu.monde.perso.getCooX(),leJeu.monde.perso.getCooY());


          for (i = 0; i<boundArray.size(); i++){
        	 
        		 // Each line starts clear, and clair stays false from the first blocking entity to
        		 // the end of the line.
        		 tabloPt = this.bresen.bresenham_line(persoPt,(Point)this.boundArray.get(i));
        	 
	          clair = true;
		      stair = false;
				eau = false;
    		    arbre=false;
		      creature=false;

		      memoMurVU = true;

            for (b = 0;b< tabloPt.length;b++){

          	  studyPt = tabloPt[b];
	         // memoMurVU is read before this line clears the cell's shadow. It is true only when
	         // an earlier line in this pass already cleared that shadow and eclairageGrid is not 2
	         // there.
	         if (leJeu.monde.shadowGrid[(int)studyPt.getX()][(int)studyPt.getY()] != 2 && leJeu.monde.eclairageGrid[(int)studyPt.getX()][(int)studyPt.getY()] != 2){ 
	        		memoMurVU=true;
	        	
	        }else{ 
	        	
	        	memoMurVU=false;
	        	      
	        }
	         
	         // The blocking cell itself is cleared, because clair turns false only while its
	         // entities are scanned below.
	         if (clair) leJeu.monde.shadowGrid[(int)studyPt.getX()][(int)studyPt.getY()] = 0;
            stair = false;
          
        	eau = false;
    		arbre=false;
        	creature=false;
 	        for (z=0;z<leJeu.monde.grille[(int)studyPt.getX()][(int)studyPt.getY()].size();z++){
 	    	  
 	        	try{
        	  ici = (Entite)leJeu.monde.grille[(int)studyPt.getX()][(int)studyPt.getY()].get(z);
        
 	          if (clair && memoMurVU){ 
 	        	  // On a still-clear line through a seen, lit cell, memoTerrainGrid becomes 1 for
 	        	  // an unbroken class 101 entity or an invisible class 140, and 0 otherwise. With
 	        	  // several entities in a cell, the last one examined decides.
 	        	  if (ici.getCasse()==false && (ici.isClassId(101)==true || (ici.isClassId(140)==true && !ici.getVisible()))){
 	        		 leJeu.monde.memoTerrainGrid[(int)studyPt.getX()][(int)studyPt.getY()] = 1;
 	        		  
 	        		  }else{
 	        		     leJeu.monde.memoTerrainGrid[(int)studyPt.getX()][(int)studyPt.getY()] = 0;
 	        	  }
 	        	 }//end memoTerrain check
 	          
 	        	  if ((ici.isClassId(140)==true || ici.isClassId(101)==true) && ici.getCasse()==false && ici.getOuvert()==false && ici.getTransparent()==false){
 	        	  clair = false;
 	          }
 	          
 	          // Flags for mapGrid: stair for visible entities whose modele is trou,
 	          // standardstairUP or standardstairDOWN; eau for class 110; arbre for class 100.
 	          // creature is set for visible creatures on the player's side of the water surface,
 	          // or for any visible creature when the player is in water.
 	          if (ici.getVisible() && (ici.getModele().compareTo("trou")==0 || ici.getModele().compareTo("standardstairUP")==0 || ici.getModele().compareTo("standardstairDOWN")==0)){ stair = true; }
 	  
 	        	if (ici.getVisible() && ici.getClassId()==110){ eau = true; }
 		     if (ici.getVisible() && ici.getClassId()==100){ arbre = true; }
 		   if (ici.getVisible() && ici.isCreatureId() && (leJeu.monde.perso.getEstDansEau() || ici.getEstDansEau()==leJeu.monde.perso.getEstDansEau())){ creature = true; }
 	          
 	       // Only lit class 72 entities are collected as lights, and only while the line is clear.
 	       if (ici.getAlume() && clair && !lumieresVusParPerso.contains(ici)){ if (ici.isClassId(72)==true) lumieresVusParPerso.add(ici); }
 		 
 	       if (clair && !creaturesVusParPerso.contains(ici) && ici.isCreatureId()){ creaturesVusParPerso.add(ici); }
 	        	}catch(NoSuchElementException exc){}
			  
		  	}//end for z

	       if(leJeu.monde.getNuit()==false && leJeu.monde.perso.indexTerrainZ<=0) {
	           sight = 10;
	       }else{
	           sight = leJeu.monde.perso.getVue()+1;
			
	       }


            vx = Math.abs((int)studyPt.getX() - leJeu.monde.perso.getCooX());
            vy = Math.abs((int)studyPt.getY() - leJeu.monde.perso.getCooY());

     // vmax holds the larger offset, the Chebyshev distance. Offsets (3,5) give 5, which
     // is then compared with sight.
     if (vx < vy){vmax = vy;}else{vmax = vx;}
              
     // mapGrid codes for cells within sight: 0 for a clear cell unless it holds 3, and 1 past a
     // blocker unless it holds 0, 3 or 6. Then 3, 4, 5 and 6 come from the flags unless the cell
     // holds 1, in that order, so a later code wins. A clear cell with a tree and a visible
     // creature ends at 6.
     if (clair && vmax<=sight){
    	  if (leJeu.monde.mapGrid[(int)studyPt.getX()][(int)studyPt.getY()]!=3){leJeu.monde.mapGrid[(int)studyPt.getX()][(int)studyPt.getY()] = 0;}
      }

               if (clair == false && vmax<=sight && leJeu.monde.mapGrid[(int)studyPt.getX()][(int)studyPt.getY()]!=3 && leJeu.monde.mapGrid[(int)studyPt.getX()][(int)studyPt.getY()]!=6 && leJeu.monde.mapGrid[(int)studyPt.getX()][(int)studyPt.getY()]!=0){
            	   
              		leJeu.monde.mapGrid[(int)studyPt.getX()][(int)studyPt.getY()] = 1;
            	   
               }

               if (stair && vmax<=sight && leJeu.monde.mapGrid[(int)studyPt.getX()][(int)studyPt.getY()]!=1){
            	   
               		leJeu.monde.mapGrid[(int)studyPt.getX()][(int)studyPt.getY()] = 3;
            	   
               }
               
               if (eau && vmax<=sight && leJeu.monde.mapGrid[(int)studyPt.getX()][(int)studyPt.getY()]!=1){
            	   
               		leJeu.monde.mapGrid[(int)studyPt.getX()][(int)studyPt.getY()] = 4;
            	   
               }
               
               if (arbre && vmax<=sight && leJeu.monde.mapGrid[(int)studyPt.getX()][(int)studyPt.getY()]!=1){
            	   
               		leJeu.monde.mapGrid[(int)studyPt.getX()][(int)studyPt.getY()] = 5;
            	   
               }
               
               if (clair && creature && vmax<=sight && leJeu.monde.mapGrid[(int)studyPt.getX()][(int)studyPt.getY()]!=1){
            	   
               		leJeu.monde.mapGrid[(int)studyPt.getX()][(int)studyPt.getY()] = 6;
            	   
               }
            
              // The player's own cell is set to 2 after every step, so it always ends the pass
              // holding 2.
              leJeu.monde.mapGrid[leJeu.monde.perso.getCooX()][leJeu.monde.perso.getCooY()]=2;
        
        }
        }
    }
    catch(Exception e){e.printStackTrace();}
     
}

/**
 * Accessor that paint uses to reach the map panel through the game.
 */
public CryptRL getLeJeu(){
	return leJeu;
}

}

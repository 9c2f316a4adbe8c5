/*
 * Draws a 195×480 side panel showing the player's health and power bars, equipped weapon and
 * armour, lit torches, active status icons, and noise and light indicators. Each paint rebuilds
 * the whole picture in an offscreen image from player state reached through the game's world
 * object, then copies it onto the panel. A helper thread started in the constructor is handed this
 * panel, and update wraps paint in a second offscreen image sized to the panel. The world's ascii
 * flag picks pictures or text names, and the game panel's gui and lang flags pick the background
 * and the label language.
 */
package valroNo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.swing.JPanel;

class EquipementPanel extends JPanel {

    /**
     * These are the last weapon and armour names built in text mode; they persist between paints
     * but are drawn only when the matching flag is set in the current paint.
     */
    private String armeStr = "", armureStr = "";
    private Vector vecteurEquipement = new Vector();
    /**
     * These per-paint tallies are reset at the start of every equipment scan in paint.
     */
    boolean torcheAllumee = false;
    int nbrTorches = 0;
    int tempsHuileTorches = 0;
    boolean arme = false, armure = false;
    /**
     * This scratch reference is reused for each item during the equipment scan.
     */
    private Entite objet = new Entite();
    
    private Graphics  buffer;
    private Image image;
    private Graphics gOffScreenImage;
    private Image imageTile; 
    private Toolkit toolkit = Toolkit.getDefaultToolkit();    
    private Image imageTileStealth = toolkit.getImage("./imagesGUI/sorts/3.gif");     
    private Image imageTileFOND = toolkit.getImage("./imagesGUI/EquipParchemin.jpg");
    private Image imageTileTORCH = toolkit.getImage("./imagesGUI/special/allume.gif");
    private Image imageTileARME, imageTileARMURE;
    private Image imageTileSILHOUETTE = toolkit.getImage("./imagesGUI/sil1.gif");
    private Image imageTileInfravision = toolkit.getImage("./imagesGUI/sorts/infravision.gif");
    private Image imageTileInvisible = toolkit.getImage("./imagesGUI/sorts/1.gif");
    private Image imageTilePasseMuraille = toolkit.getImage("./imagesGUI/sorts/4.gif");
    private Image imageTileXRay = toolkit.getImage("./imagesGUI/sorts/rayonX.gif");
    private Image imageTileFly = toolkit.getImage("./imagesGUI/sorts/fly.gif");
    private Image imageTileEmpoisonne = toolkit.getImage("./imagesGUI/special/empoisonne.gif");
    private Image imageTileConfused = toolkit.getImage("./imagesGUI/special/confused.gif");
    private Image imageTileSpeed = toolkit.getImage("./imagesGUI/special/speed.gif");
    private Image imageTileHallu = toolkit.getImage("./imagesGUI/special/hallucine.gif");
    private Image imageTileDetectLife = toolkit.getImage("./imagesGUI/sorts/detectlife.gif");
    private Image imageSON = toolkit.getImage("./imagesGUI/special/SON.gif");    
    private Image imageLUMIERE = toolkit.getImage("./imagesGUI/special/LUMIERE.gif");
    
	Enumeration e;
	private CryptRL leJeu;

	/**
	 * Bar widths in pixels from the last paint, running from 0 to 180 while current does not
	 * exceed max.
	 */
	int hpBar=0;
	int ppBar=0;

	public EquipementPanel(CryptRL lejeu) {
		leJeu = lejeu;
                
        setLayout(null);
        // The thread receives this panel and is started as soon as the panel is built.
        AnimThreadEquip util = new AnimThreadEquip(this);                
        util.start();
	}

	public CryptRL getLeJeu() { return leJeu;}

    public void update(Graphics g) {

        // The panel-sized image and its graphics are created on the first update only.
        if (image == null) {
            image = createImage(this.getSize().width, this.getSize().height);
            gOffScreenImage = image.getGraphics();
        }
        
        paint(gOffScreenImage);
        g.drawImage( image,0,0,this);
        gOffScreenImage.dispose();
    }	
    
    public void paint(Graphics g) {

 	    setOpaque(false);
        super.paint(g);
        
        // The 195×480 buffer is created once and reused, so every paint draws over the previous
        // frame; the background fill or parchment image below is what clears it.
        if (buffer == null) {
        	image = createImage(195, 480);
            buffer = image.getGraphics();
        }
            
        if (!leJeu.monde.jeuPan.gui) {
        	buffer.setColor(Color.black);
            buffer.fillRect(0, 0, 195, 480);
        }
        else buffer.drawImage( imageTileFOND,0,0 ,this);

        if (!leJeu.monde.asciiBol) buffer.drawImage( imageTileSILHOUETTE,25,30 ,this);

        // The health bar width is 180 scaled by current over max health, then rounded: 15 of 20
        // gives 135 pixels.
        hpBar = (int) Math.round(180*((double) leJeu.monde.perso.getCurrentHitPts()/(double) leJeu.monde.perso.getMaxHitPts())); 
        buffer.setColor(Color.red);
        buffer.fillRect(5, 5, hpBar, 5 );

        // Power uses the same scaling: 7 of 14 gives 90 pixels.
        ppBar = (int) Math.round(180*((double) leJeu.monde.perso.getCurrentPower()/(double) leJeu.monde.perso.getMaxPower())); 
        buffer.setColor(Color.blue);
        buffer.fillRect(5, 13, ppBar, 5 );          

//        CALCUL EQUIPEMENTS PORTES :
        
        torcheAllumee = false; nbrTorches = 0; tempsHuileTorches = 0; arme = false; armure = false;

        // The player's equipment vector is read fresh on each paint, so the panel follows pickups
        // and drops without being told.
        vecteurEquipement = leJeu.monde.perso.getEquipementVect();
        
        if ( !vecteurEquipement.isEmpty()) {

        	e = vecteurEquipement.elements();
        	        	
        	while(e.hasMoreElements()) {
        		
               try {
            	   // An item counts as a lit torch when lit, and its oil is added to the total. An
            	   // equipped item of class 70 or 72 is shown as the weapon, and one of class 71
            	   // as the armour. If several items match, the last one in the vector wins.
            	   objet = (Entite) e.nextElement();
	        		
            	   // TORCHES :
	        		
            	   if (objet.getAlume()) { torcheAllumee = true; nbrTorches++; tempsHuileTorches += objet.getHuile();}
            	   
            	   // ARME :

            	   if (objet.getEquiped() && ((objet.isClassId(70) || objet.isClassId(72)))) { 

	        			arme = true;
	        			
	           	    	 // Graphic mode loads the item's tile from its path; text mode stores its
	           	    	 // name instead.
	           	    	 if (!leJeu.monde.asciiBol) imageTileARME = toolkit.getImage(objet.getTileStr());
	        	    	 
	        	    	 else {
	        						        	        	 
	        						         // A true lang flag selects English names. Identified
	        						         // items show their true name and others show their
	        						         // visible name.
	        						         if (leJeu.monde.jeuPan.lang) {
	        						        	 
	        								         if ( objet.getIdentified())   armeStr =  objet.getTrueNameE(); 
	        								         else   armeStr =  objet.getNomE();
	        							         }
	        	    						        	         
	        						         else {

	        							         if ( objet.getIdentified())   armeStr =  objet.getTrueName(); 
	        						        	 else armeStr =  objet.getNom();
	        							}
	        	    			}	        						 
            	    }
            	   
            	   // ARMURE :

            	   if ( objet.getEquiped() && objet.isClassId(71)) { 

	        			armure = true;
	        			
	           	    	 if (!leJeu.monde.asciiBol) imageTileARMURE = toolkit.getImage(objet.getTileStr());
	        	    	 
	        	    	 else {
	        						        	        	 
	        						         if (leJeu.monde.jeuPan.lang) {
	        						        	 
	        								         if ( objet.getIdentified()) armureStr = objet.getTrueNameE(); 
	        								         else   armureStr =  objet.getNomE();
	        							         }
	        	    						        	         
	        						         else {

	        							         if ( objet.getIdentified())   armureStr =  objet.getTrueName(); 
	        						        	 else armureStr =  objet.getNom();
	        							}
	        	    			}	        						 
            	    }
            	   
               } catch ( NoSuchElementException exc) { }               
        	}
        }
        
        // The torch count, drawn like "2X", and the summed oil sit near the top right beside the
        // torch icon.
        if (torcheAllumee) {
        	
	       buffer.drawImage( imageTileTORCH,170, 40 ,this);
	       buffer.setColor(Color.green);
	       buffer.drawString((new Integer(nbrTorches)).toString()+"X",167,37);
	       buffer.drawString((new Integer(tempsHuileTorches)).toString(),160,75);
        }

        if (!leJeu.monde.asciiBol) {
        	
        	if (arme) buffer.drawImage( imageTileARME, 10, 145, this );	        		         	
        	// The armour is scaled to 75×100, while the weapon keeps its image's own size.
        	if (armure) buffer.drawImage( imageTileARMURE, 62, 75, 75, 100,this);

        }
        
        else {
        	// Text is black on the parchment background and green on the black one.
        	if (leJeu.monde.jeuPan.gui) buffer.setColor(Color.black);
        	else buffer.setColor(Color.green);
        	if (leJeu.monde.jeuPan.lang) {
            	buffer.drawString("EQUIPED ITEMS",10,45);
            	buffer.drawString("WEAPON",10,125);
            	buffer.drawString("ARMOR",10,70);	        		
        	}
        	else {
            	buffer.drawString("OBJETS EQUIPES",10,45);
            	buffer.drawString("ARMURE",10,70);	        		
            	buffer.drawString("ARME",10,125);	        		
        	}
        	if (arme) buffer.drawString( armeStr, 10, 150);
        	if (armure) buffer.drawString( armureStr, 10,95);
        }

        
        // affichage des sorts actifs (images) :
        
        if (leJeu.monde.perso.getNightvision()) buffer.drawImage( imageTileInfravision,10, 340 ,this);
        // Status icons sit on fixed rows at y 340, 380 and 420 with 35-pixel steps; the speed icon
        // shows only when speed is above 1.
        if (leJeu.monde.perso.getInvisible()) buffer.drawImage( imageTileInvisible,45, 340 ,this);
        if (leJeu.monde.perso.getPasseMuraille()) buffer.drawImage( imageTilePasseMuraille,80, 340 ,this);
        if (leJeu.monde.perso.getRayonX()) buffer.drawImage( imageTileXRay,115, 340 ,this);
        if (leJeu.monde.perso.getVolant()) buffer.drawImage( imageTileFly,150, 340 ,this);
        if (leJeu.monde.perso.getDetectLife()) buffer.drawImage( imageTileDetectLife,10, 420 ,this);
        if (leJeu.monde.perso.getPoisonned()) buffer.drawImage( imageTileEmpoisonne,10, 380 ,this);
        if (leJeu.monde.perso.getConfused()) buffer.drawImage( imageTileConfused,45, 380 ,this);
        if (leJeu.monde.perso.getRapidite() > 1) buffer.drawImage( imageTileSpeed,80, 380 ,this);
        if (leJeu.monde.perso.getHallu()) buffer.drawImage( imageTileHallu,115, 380 ,this);
        if (leJeu.monde.perso.getStealthmode()) buffer.drawImage( imageTileStealth,150, 380 ,this);
        
        //        CALCUL VOLUME SON + LUMIERE :
        
        if (leJeu.monde.perso.getVolumeBruitFait() < -15) buffer.setColor(Color.black);	
        else if (leJeu.monde.perso.getVolumeBruitFait() >= -15 && leJeu.monde.perso.getVolumeBruitFait() < -10) buffer.setColor(Color.gray);	
        else buffer.setColor(Color.white);	
        // The noise square is black below −15, gray from −15 up to but not including −10, and
        // white otherwise; for example, −12 gives gray. The sound icon is then drawn over it at
        // 20×20.
        buffer.fillRect(5, 455, 20, 20 );      
        buffer.drawImage( imageSON,5,455 ,20,20,this);
        
        // The light square is white only when the player's cell has shadow value 0 and a lighting
        // value of at most 1; any other combination gives black.
        if (leJeu.monde.shadowGrid[leJeu.monde.perso.getCooX()][leJeu.monde.perso.getCooY()] == 0 && leJeu.monde.eclairageGrid[leJeu.monde.perso.getCooX()][leJeu.monde.perso.getCooY()] <= 1) buffer.setColor(Color.white);	
        else buffer.setColor(Color.black);	
        buffer.fillRect(40, 455, 20, 20 );      
        buffer.drawImage( imageLUMIERE,40,455 ,20,20,this);

        // The finished buffer is copied to g in one call.
        g.drawImage( image,0,0,this);       
    }
        
}

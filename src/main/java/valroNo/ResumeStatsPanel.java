/*
 * Shows a character's stats as a grid of Swing labels placed at fixed pixel positions on one
 * panel. The constructor gives every label the game panel's font and places it by absolute bounds.
 * The class sets only the labels' starting text. On each repaint, `paintComponent` draws one of
 * two styles, chosen by the game panel's `gui` flag: a black background with green text and
 * underscore separators, or a parchment image with separator images and black text. After that it
 * turns red every attribute or skill value whose current value is below its real value.
 */
package valroNo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

//ceci est le panneau contenant les infos du perso

class ResumeStatsPanel extends JPanel{
	
	/**
	 * Most entries come in pairs: a caption label with fixed text (`...Lbl` or a skill name) and a
	 * value label (`...Txt` or `...Int`) that starts at "0", empty or with no text.
	 */
	JLabel orLbl =new JLabel("GOLD");
	JLabel orTxt = new JLabel("0");
	JLabel pmLbl =new JLabel("Permadeath");
	JLabel pmTxt = new JLabel("");
	
	JLabel nomTxt = new JLabel();
	JLabel niveauLbl = new JLabel("Level");
	JLabel niveauTxt=new JLabel("1");
	JLabel xpLbl =new JLabel("Xps");
	JLabel xpTxt =new JLabel("0");
	
	JLabel forceLbl = new JLabel("ST");
	JLabel forceInt = new JLabel();
	JLabel dexteriteLbl = new JLabel("DX");
	JLabel dexteriteInt = new JLabel();
	JLabel constitutionLbl = new JLabel("CO");
	JLabel constitutionInt = new JLabel();
	JLabel intelligenceLbl = new JLabel("INT");
	JLabel intelligenceInt = new JLabel();



	JLabel ppLbl = new JLabel("Mana");
	JLabel ppInt = new JLabel();
	/**
	 * `atkInt`, `defInt`, `vieMaxInt` and `encMax` sit at x=125 on the same rows as the modified
	 * attack, defence, current hits and encumbrance values at x=60, forming a second value column.
	 */
	JLabel atkInt = new JLabel();
	JLabel atkModifieeLbl = new JLabel("ATK");
	JLabel atkModifieeInt=new JLabel();
	JLabel defInt = new JLabel();
	JLabel defModifieeLbl = new JLabel("DEF");
	JLabel defModifieeInt=new JLabel();
	
	JLabel paradeLbl = new JLabel("Parry");
	JLabel paradeInt=new JLabel();
	JLabel vieMaxInt = new JLabel();
	JLabel vieActuelleLbl = new JLabel("Hits");
	JLabel vieActuelleInt = new JLabel();
	JLabel rapiditeLbl = new JLabel("Speed");
	JLabel rapiditeInt = new JLabel();
	
	JLabel encLbl = new JLabel("Enc");
	JLabel encInt = new JLabel();
	JLabel encMax = new JLabel();
	JLabel faimLbl = new JLabel("Hunger");
	JLabel faimInt = new JLabel("0");
	/**
	 * Fixed suffix placed at x=100 on the hunger row, while `faimInt` starts at x=60, so hunger
	 * values have about 40 pixels before they reach this text.
	 */
	JLabel faimSur1000 = new JLabel("/ 1000");
	
	
	
	
	JLabel coordLbl = new JLabel("x/y");
	JLabel xLbl = new JLabel("0");
	JLabel yLbl = new JLabel("0");
	
	
	
	/**
	 * Column headers at x=95 and x=130, lined up with the skill rows' `...Lvl` and `...Tot` labels
	 * below them.
	 */
	JLabel skillNiv = new JLabel("Lvl");
	JLabel skillTot = new JLabel("Tot");
	
	
	
	JLabel perception = new JLabel("Perception");
	JLabel discretion = new JLabel("Stealth");
	JLabel melee = new JLabel("Melee");
	JLabel distance = new JLabel("Distance");
	JLabel magie = new JLabel("Magic");
	JLabel crocheter = new JLabel("LockPicking");
	JLabel pieges = new JLabel("Traps");
	JLabel identification = new JLabel("Identification");
	JLabel baratin = new JLabel("FastTalk");
	
	JLabel perceptionLvl = new JLabel("0");
	JLabel discretionLvl = new JLabel("0");
	JLabel meleeLvl = new JLabel("0");
	JLabel distanceLvl = new JLabel("0");
	JLabel magieLvl = new JLabel("0");
	JLabel crocheterLvl = new JLabel("0");
	JLabel piegesLvl = new JLabel("0");
	JLabel identificationLvl = new JLabel("0");
	JLabel baratinLvl = new JLabel("0");
	
	/**
	 * The `...Tot` labels, not the `...Lvl` ones, are the skill values that `paintComponent` can
	 * turn red.
	 */
	JLabel perceptionTot = new JLabel("0");
	JLabel discretionTot = new JLabel("0");
	JLabel meleeTot = new JLabel("0");
	JLabel distanceTot = new JLabel("0");
	JLabel magieTot = new JLabel("0");
	JLabel crocheterTot = new JLabel("0");
	JLabel piegesTot = new JLabel("0");
	JLabel identificationTot = new JLabel("0");
	JLabel baratinTot = new JLabel("0");
	
	/**
	 * Second coordinate row with three values, drawn at y=570 above the two-value x/y row at
	 * y=590.
	 */
	JLabel coordGLOBALLbl = new JLabel("X/Y/Z");
	JLabel xGLOBALLbl = new JLabel("0");
	JLabel yGLOBALLbl = new JLabel("0");
	JLabel zGLOBALLbl = new JLabel("0");
	
	JLabel nomRndLbl = new JLabel("ROUND");
	JLabel rndIntLbl = new JLabel("0");
	JLabel dayLbl = new JLabel("Day");
	
	/**
	 * `fond` is painted at the panel origin as a full background, and `separ` is painted at y=130,
	 * 300 and 540 as block dividers; both are used only when the `gui` flag is true.
	 */
	private ImageIcon fond;
	private ImageIcon separ;
	
	//référence au panneau de jeu pour récupérer taille fonte etc
	PanneauJeu jeuPan;

	/**
	 * `pj` must not be null, because its font is read for every label before anything is placed.
	 */
	public ResumeStatsPanel(PanneauJeu pj){
		
		
		//Choix d'un layout
		setLayout(null);
		
		// Stored before the font block so the panel keeps the reference for painting; the font
		// calls below use `pj` directly.
		jeuPan = pj;
		
		////////////////////////////////////////////
		//on définit la bonne police pour tout
		orLbl.setFont(pj.getPolice());
		// The font is copied onto the labels only here, so these labels will not follow any later
		// change to the game panel's font.
		orTxt.setFont(pj.getPolice());
		pmLbl.setFont(pj.getPolice());
		pmTxt.setFont(pj.getPolice());
		nomTxt.setFont(pj.getPolice());
		niveauLbl.setFont(pj.getPolice());
		niveauTxt.setFont(pj.getPolice());
		xpLbl.setFont(pj.getPolice());
		xpTxt.setFont(pj.getPolice());
		forceLbl.setFont(pj.getPolice());
		forceInt.setFont(pj.getPolice());
		dexteriteLbl.setFont(pj.getPolice());
		dexteriteInt.setFont(pj.getPolice());
		constitutionLbl.setFont(pj.getPolice());
		constitutionInt.setFont(pj.getPolice());
		intelligenceLbl.setFont(pj.getPolice());
		intelligenceInt.setFont(pj.getPolice());
		ppLbl.setFont(pj.getPolice());
		ppInt.setFont(pj.getPolice());
		atkInt.setFont(pj.getPolice());
		atkModifieeLbl.setFont(pj.getPolice());
		atkModifieeInt.setFont(pj.getPolice());
		defInt.setFont(pj.getPolice());
		defModifieeLbl.setFont(pj.getPolice());
		defModifieeInt.setFont(pj.getPolice());
		paradeLbl.setFont(pj.getPolice());
		paradeInt.setFont(pj.getPolice());
		vieMaxInt.setFont(pj.getPolice());
		vieActuelleLbl.setFont(pj.getPolice());
		vieActuelleInt.setFont(pj.getPolice());
		rapiditeLbl.setFont(pj.getPolice());
		rapiditeInt.setFont(pj.getPolice());
		encLbl.setFont(pj.getPolice());
		encInt.setFont(pj.getPolice());
		encMax.setFont(pj.getPolice());
		faimLbl.setFont(pj.getPolice());
		faimInt.setFont(pj.getPolice());
		faimSur1000.setFont(pj.getPolice());
		
		coordLbl.setFont(pj.getPolice());
		xLbl.setFont(pj.getPolice());
		yLbl.setFont(pj.getPolice());

		
		skillNiv.setFont(pj.getPolice());
		skillTot.setFont(pj.getPolice());
		perception.setFont(pj.getPolice());
		discretion.setFont(pj.getPolice());
		melee.setFont(pj.getPolice());
		distance.setFont(pj.getPolice());
		magie.setFont(pj.getPolice());
		crocheter.setFont(pj.getPolice());
		pieges.setFont(pj.getPolice());
		identification.setFont(pj.getPolice());
		baratin.setFont(pj.getPolice());
		perceptionLvl.setFont(pj.getPolice());
		discretionLvl.setFont(pj.getPolice());
		meleeLvl.setFont(pj.getPolice());
		distanceLvl.setFont(pj.getPolice());
		magieLvl.setFont(pj.getPolice());
		crocheterLvl.setFont(pj.getPolice());
		piegesLvl.setFont(pj.getPolice());
		identificationLvl.setFont(pj.getPolice());
		baratinLvl.setFont(pj.getPolice());
		perceptionTot.setFont(pj.getPolice());
		discretionTot.setFont(pj.getPolice());
		meleeTot.setFont(pj.getPolice());
		distanceTot.setFont(pj.getPolice());
		magieTot.setFont(pj.getPolice());
		crocheterTot.setFont(pj.getPolice());
		piegesTot.setFont(pj.getPolice());
		identificationTot.setFont(pj.getPolice());
		baratinTot.setFont(pj.getPolice());

		coordGLOBALLbl.setFont(pj.getPolice());
		xGLOBALLbl.setFont(pj.getPolice());
		yGLOBALLbl.setFont(pj.getPolice());
		zGLOBALLbl.setFont(pj.getPolice());
		nomRndLbl.setFont(pj.getPolice());
		rndIntLbl.setFont(pj.getPolice());
		dayLbl.setFont(pj.getPolice());
		////////////////////////////////////////////////
		//on le positionne
		nomTxt.setBounds(5,5,200,20);
		add(nomTxt);
		
		// Rows are 20 pixels apart. Captions sit at x=5 and values at x=60, with a right-hand
		// block at x=120; for example, level is at (120,50) with its value at (120,70).
		niveauLbl.setBounds(120,50,70,20);
		add (niveauLbl);		
		niveauTxt.setBounds(120,70,70,20);
		add (niveauTxt);	
		
		
		// Attribute rows run down from y=50: ST at 50, DX at 70, CO at 90, INT at 110, just above
		// the first separator at y=130.
		forceLbl.setBounds(5,50,50,20);
		add(forceLbl);
		forceInt.setBounds(60,50,50,20);
		add(forceInt);
		
		
		dexteriteLbl.setBounds(5,70,50,20);
		add(dexteriteLbl);
		dexteriteInt.setBounds(60,70,50,20);
		add(dexteriteInt);
		
		constitutionLbl.setBounds(5,90,50,20);
		add(constitutionLbl);
		constitutionInt.setBounds(60,90,50,20);
		add(constitutionInt);
		
		intelligenceLbl.setBounds(5,110,50,20);
		add(intelligenceLbl);
		intelligenceInt.setBounds(60,110,50,20);
		add(intelligenceInt);
		// Mana uses the right-hand block under level, and its value is 150 pixels wide to leave
		// room for longer text.
		ppLbl.setBounds(120,90,70,20);
		add(ppLbl);
		ppInt.setBounds(120,110,150,20);
		add(ppInt);
		

		
			
		// Combat block starts at y=140, below the separator drawn at y=130, and runs to XP at
		// y=280 before the next separator at y=300.
		atkModifieeLbl.setBounds(5,140,50,20);
		add(atkModifieeLbl);
		atkModifieeInt.setBounds(60,140,50,20);
		add(atkModifieeInt);
		atkInt.setBounds(125,140,50,20);
		add(atkInt);
		
		defModifieeLbl.setBounds(5,160,50,20);
		add(defModifieeLbl);
		defModifieeInt.setBounds(60,160,50,20);
		add(defModifieeInt);
		
		defInt.setBounds(125,160,50,20);
		add(defInt);
		paradeLbl.setBounds(5,180,50,20);
		add(paradeLbl);
		paradeInt.setBounds(60,180,50,20);
		add(paradeInt);
		
		vieActuelleLbl.setBounds(5, 200, 100, 20);
		add(vieActuelleLbl);
		vieActuelleInt.setBounds(60,200,100,20);
		add(vieActuelleInt);
		vieMaxInt.setBounds(125,200,100,20);
		add(vieMaxInt);
		
		
		rapiditeLbl.setBounds(5,220,100,20);
		add(rapiditeLbl);
		rapiditeInt.setBounds(60,220,100,20);
		add(rapiditeInt);
		
		encLbl.setBounds(5,240,100,20);
		add(encLbl);
		encInt.setBounds(60,240,100,20);
		add(encInt);
		
		encMax.setBounds(125,240,100,20);
		add(encMax);
		
		faimLbl.setBounds(5,260,50,20);
		add(faimLbl);
		faimInt.setBounds(60,260,150,20);
		add(faimInt);
		faimSur1000.setBounds(100,260,150,20);
		add(faimSur1000);
		
		
		xpLbl.setBounds(5,280,50,20);
		add(xpLbl);
		xpTxt.setBounds(60,280,100,20);
		add(xpTxt);
		
		
		
		// Skill table: headers at y=310, then nine rows from y=330 to y=490 in steps of 20, each
		// with name at x=5, level at x=95 and total at x=130.
		skillNiv.setBounds(95,310,30,20);
		add(skillNiv);
		skillTot.setBounds(130,310,30,20);
		add(skillTot);
		
		perception.setBounds(5,330,100,20);
		add(perception);
		perceptionLvl.setBounds(95,330,50,20);
		add(perceptionLvl);
		perceptionTot.setBounds(130,330,50,20);
		add(perceptionTot);

		discretion.setBounds(5,350,100,20);
		add(discretion);
		discretionLvl.setBounds(95,350,50,20);
		add(discretionLvl);
		discretionTot.setBounds(130,350,50,20);
		add(discretionTot);

		
		melee.setBounds(5,370,100,20);
		add(melee);
		meleeLvl.setBounds(95,370,50,20);
		add(meleeLvl);
		meleeTot.setBounds(130,370,50,20);
		add(meleeTot);

		distance.setBounds(5,390,100,20);
		add(distance);
		distanceLvl.setBounds(95,390,50,20);
		add(distanceLvl);
		distanceTot.setBounds(130,390,50,20);
		add(distanceTot);
	
		magie.setBounds(5,410,100,20);
		add(magie);
		magieLvl.setBounds(95,410,50,20);
		add(magieLvl);
		magieTot.setBounds(130,410,50,20);
		add(magieTot);

		
		crocheter.setBounds(5,430,100,20);
		add(crocheter);
		crocheterLvl.setBounds(95,430,50,20);
		add(crocheterLvl);
		crocheterTot.setBounds(130,430,50,20);
		add(crocheterTot);

		pieges.setBounds(5,450,100,20);
		add(pieges);
		piegesLvl.setBounds(95,450,50,20);
		add(piegesLvl);
		piegesTot.setBounds(130,450,50,20);
		add(piegesTot);

		identification.setBounds(5,470,100,20);
		add(identification);
		identificationLvl.setBounds(95,470,50,20);
		add(identificationLvl);
		identificationTot.setBounds(130,470,50,20);
		add(identificationTot);


		baratin.setBounds(5,490,100,20);
		add(baratin);
		baratinLvl.setBounds(95,490,50,20);
		add(baratinLvl);
		baratinTot.setBounds(130,490,50,20);
		add(baratinTot);
		


		// Last row before the separator at y=540; the day, gold, coordinate and round rows follow
		// below it.
		pmLbl.setBounds(5,515,75,20); //PERMADEATH
		add(pmLbl);
		pmTxt.setBounds(80,515,50,20);
		add(pmTxt);


		// With no layout manager, the order of the `add` calls does not set the screen order; this
		// row appears below the global coordinates because of its y value.
		coordLbl.setBounds(5,590,30,20);
		add(coordLbl);
		xLbl.setBounds(60,590,30,20);
		add(xLbl);
		yLbl.setBounds(100,590,30,20);
		add(yLbl);
		
		dayLbl.setBounds(5,550,50,20);
		add(dayLbl);
		
		orLbl.setBounds(55,550,50,20);
		orTxt.setBounds(100,550,200,20);
		add(orLbl);
		add(orTxt);
		
		coordGLOBALLbl.setBounds(5,570,50,20);
		xGLOBALLbl.setBounds(60,570,30,20);
		yGLOBALLbl.setBounds(100,570,30,20);
		zGLOBALLbl.setBounds(140,570,30,20);
		add(coordGLOBALLbl);
		add(xGLOBALLbl);
		add(yGLOBALLbl);
		add(zGLOBALLbl);

		nomRndLbl.setBounds(5,620,60,20);
		add(nomRndLbl);
		rndIntLbl.setBounds(60,620,200,20);
		add(rndIntLbl);

		// Relative paths, so the images are looked up from the process working directory.
		fond=new ImageIcon("./imagesGUI/parcheminstats.jpg");
		separ=new ImageIcon("./imagesGUI/separateurStats.jpg");

		
	
	}

	//affichage
	
	public void paintComponent(Graphics g){
		// Called first so the background is filled before the separators and images are drawn on
		// top.
		super.paintComponent(g);
	if(!jeuPan.gui){
	this.setBackground(Color.black);
	g.setColor(Color.green);
	// Underscore lines at the same heights as the `separ` images in the other branch, so both
	// styles split the panel into the same blocks.
	g.drawString("_____________________",0,130);
	g.drawString("_____________________",0,300);
	g.drawString("_____________________",0,540);
	
	// Resets every label to the style color on each repaint. This must run before the red checks
	// below, which only ever set red; a stat that has recovered goes back to normal here.
	setCouleurTextes(Color.green);
	}else{
	// The parchment image is drawn at the origin first so the separators land on top of it.
	fond.paintIcon(this, g,0,0);
	separ.paintIcon(this, g,0,130);
	separ.paintIcon(this, g,0,300);
	separ.paintIcon(this, g,0,540);
	setCouleurTextes(Color.black);
	
	}
		//indique en rouge les stats du perso qui sont en baisse
	if(jeuPan.leJeu.monde!=null && jeuPan.leJeu.monde.perso!=null){
		
	// Runs only once both the world and the character exist. Example: a current ST of 8 with a
	// real ST of 10 turns `forceInt` red for this repaint; equal or higher values keep the color
	// set just above.
	if(jeuPan.leJeu.monde.perso.getForce()<jeuPan.leJeu.monde.perso.getRealForce())forceInt.setForeground(Color.red);
	if(jeuPan.leJeu.monde.perso.getDexterite()<jeuPan.leJeu.monde.perso.getRealDexterite())dexteriteInt.setForeground(Color.red);
	if(jeuPan.leJeu.monde.perso.getConstitution()<jeuPan.leJeu.monde.perso.getRealConstitution())constitutionInt.setForeground(Color.red);	
	if(jeuPan.leJeu.monde.perso.getIntelligence()<jeuPan.leJeu.monde.perso.getRealIntelligence())intelligenceInt.setForeground(Color.red);
	
	// Skills compare the same way, but the red goes on the total column.
	if(jeuPan.leJeu.monde.perso.getPerception()<jeuPan.leJeu.monde.perso.getRealPerception())perceptionTot.setForeground(Color.red);
	if(jeuPan.leJeu.monde.perso.getDiscretion()<jeuPan.leJeu.monde.perso.getRealDiscretion())discretionTot.setForeground(Color.red);
	if(jeuPan.leJeu.monde.perso.getMelee()<jeuPan.leJeu.monde.perso.getRealMelee())meleeTot.setForeground(Color.red);
	if(jeuPan.leJeu.monde.perso.getDistance()<jeuPan.leJeu.monde.perso.getRealDistance())distanceTot.setForeground(Color.red);
	if(jeuPan.leJeu.monde.perso.getMagie()<jeuPan.leJeu.monde.perso.getRealMagie())magieTot.setForeground(Color.red);
	if(jeuPan.leJeu.monde.perso.getCrocheter()<jeuPan.leJeu.monde.perso.getRealCrocheter())crocheterTot.setForeground(Color.red);
	if(jeuPan.leJeu.monde.perso.getPieges()<jeuPan.leJeu.monde.perso.getRealPieges())piegesTot.setForeground(Color.red);
	if(jeuPan.leJeu.monde.perso.getIdentification()<jeuPan.leJeu.monde.perso.getRealIdentification())identificationTot.setForeground(Color.red);
	if(jeuPan.leJeu.monde.perso.getBaratin()<jeuPan.leJeu.monde.perso.getRealBaratin())baratinTot.setForeground(Color.red);
	
	
	
	
	
	}
	
	
	
	}

	//l'update repaint completement le panneau
	public void update(Graphics g){
	// Goes straight to `paint`; the background is filled inside `paintComponent` through the
	// `super` call.
	paint(g);
	}

	//Change la couleur des textes
	public void setCouleurTextes(Color col){
	// Takes every child added in the constructor, which here are all labels, and gives each the
	// same foreground color, including captions and headers.
	Component [] comp =this.getComponents();
	
	for(int i=0;i<comp.length;i++){
	 comp[i].setForeground(col);
	}
	}


}

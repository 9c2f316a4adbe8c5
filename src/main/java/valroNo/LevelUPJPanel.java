/*
 * Builds a level-up screen where the player spends a fixed number of stat points over four
 * characteristics and a fixed number of skill points over nine skills, then applies them to the
 * character and resumes the game. Each counter exists only as the decimal text of a JLabel. The
 * +/- handlers parse that text and change it by one within the budgets and caps. After every
 * click, actionPerformed recomputes the remaining-points labels from the same text. The OK button
 * checks that both budgets are spent exactly and that each skill stays within twice maxSkillDev,
 * then adds the counters to the character, refreshes the summary panel and unpauses the game loop.
 */
package valroNo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

//*******************************************************************************
//Gere l'action du level Up
public class LevelUPJPanel extends JPanel implements ActionListener
{

	//Label
	JLabel restStatLbl = new JLabel("Stats Remaining Points:");
	/**
	 * Remaining stat points, rewritten after each button event as statPoints minus the sum of the
	 * four stat counters.
	 */
	JLabel restStatPt = new JLabel("0");
	
	JLabel restSkillLbl = new JLabel("Skills Remaining Points:");
	/**
	 * Remaining skill points, rewritten after each button event as skillPoints minus the sum of
	 * the nine skill counters.
	 */
	JLabel restSkillPt = new JLabel("0");
	
	/**
	 * The image is loaded from a relative file path, so it is resolved against the process working
	 * directory.
	 */
	private JLabel logo = new JLabel(new ImageIcon("./imagesGUI/logosmall.gif"));
	
	JLabel foLbl = new JLabel ("Force");
	/**
	 * Stat counter: the points given to this characteristic during this level-up, not the
	 * character's total. It starts at "0" and is parsed back with Integer.parseInt whenever it is
	 * read.
	 */
	JLabel foTxtF = new JLabel ("0");
	
	JLabel  dxLbl = new JLabel ("Dexterite");
	JLabel dxTxtF = new JLabel ("0");
	
	JLabel  coLbl = new JLabel ("Constitution");
	JLabel coTxtF = new JLabel ("0");
	
	JLabel intLbl = new JLabel ("Intelligence");
	JLabel intTxtF = new JLabel ("0");
	JLabel infoLbl = new JLabel();
	/**
	 * Hidden at construction; the OK handler shows it only while the four stat counters do not sum
	 * to statPoints.
	 */
	JLabel warningLbl= new JLabel("Spend all the stats points.");
	
	private JButton okBtn = new JButton("OK");
	
	JLabel infoLblSk = new JLabel();
	/**
	 * Hidden at construction; the OK handler shows it only while the nine skill counters do not
	 * sum to skillPoints.
	 */
	JLabel warningLblSk = new JLabel("Spend all the skills points.");
	
	JLabel perception = new JLabel("Perception");
	JLabel discretion = new JLabel("Discretion");
	JLabel melee = new JLabel("Melee");
	JLabel distance = new JLabel("Distance");
	JLabel magie = new JLabel("Magie");
	JLabel crocheter = new JLabel("Crocheter");
	JLabel pieges = new JLabel("Pieges");
	JLabel identification = new JLabel("Identification");
	JLabel baratin = new JLabel("Baratin");
	
	/**
	 * Skill counters work like the stat counters, but traitementbtskill also caps each one at
	 * 2*maxsp.
	 */
	JLabel perceptionLvl = new JLabel("0");
	JLabel discretionLvl = new JLabel("0");
	JLabel meleeLvl = new JLabel("0");
	JLabel distanceLvl = new JLabel("0");
	JLabel magieLvl = new JLabel("0");
	JLabel crocheterLvl = new JLabel("0");
	JLabel piegesLvl = new JLabel("0");
	JLabel identificationLvl = new JLabel("0");
	JLabel baratinLvl= new JLabel("0");
	
	
	/**
	 * actionPerformed matches each +/- pair by identity and maps it to a stat index 1 to 4 or a
	 * skill index 1 to 9. Those indices must match the if-chains in traitementbtstat and
	 * traitementbtskill.
	 */
	private JButton plusforce = new JButton("+");
	private JButton moinsforce = new JButton("-");
	private JButton plusdext = new JButton("+");
	private JButton moinsdext = new JButton("-");
	private JButton plusconstit = new JButton("+");
	private JButton moinsconstit = new JButton("-");
	private JButton plusint = new JButton("+");
	private JButton moinsint = new JButton("-");
	private JButton plusperception = new JButton("+");
	private JButton moinsperception = new JButton("-");
	private JButton plusdiscretion = new JButton("+");
	private JButton moinsdiscretion= new JButton("-");
	private JButton plusmelee = new JButton("+");
	private JButton moinsmelee= new JButton("-");
	private JButton plusdistance = new JButton("+");
	private JButton moinsdistance = new JButton("-");
	private JButton plusmagie = new JButton("+");
	private JButton moinsmagie = new JButton("-");
	private JButton pluscrocheter = new JButton("+");
	private JButton moinscrocheter = new JButton("-");
	private JButton pluspieges = new JButton("+");
	private JButton moinspieges = new JButton("-");
	private JButton plusidentification = new JButton("+");
	private JButton moinsidentification = new JButton("-");
	private JButton plusbaratin = new JButton("+");
	private JButton moinsbaratin = new JButton("-");
	
	
	/**
	 * Placeholder character, replaced by the pj argument in the constructor. The OK handler writes
	 * the spent points into whichever object this field holds.
	 */
	Personnage perso = new Personnage(null,"","",0,0,0,0,0,0,0,0,0,0,0,0,0);
	/**
	 * Budgets to spend. The OK handler requires the counter sums to equal these exactly, and the
	 * remaining-points labels are computed from them.
	 */
	int statPoints =0, skillPoints = 0;
	/**
	 * Per-skill development limit: one skill counter may reach 2*maxsp. For example, maxSkillDev 3
	 * lets a single skill take up to 6 points.
	 */
	int maxsp = 0;
	/**
	 * Copies of the same budgets, used as the upper bound by the +/- handlers. The constructor
	 * sets both pairs from the same arguments, so the button limits and the OK check agree.
	 */
	int stpts = 0;
	int skpts = 0;
	/**
	 * Game panel that supplies the fonts and holds the flags the OK handler flips to resume play.
	 */
	PanneauJeu jeuPan;
	
	//*******************************************************************************
	//Constructeur
	public LevelUPJPanel(PanneauJeu gamePan, Personnage pj, Monde world, int statPts, int skillPts, int maxSkillDev)
	{
		// jeuPan must be assigned before the getPolice calls below read the fonts from it.
		jeuPan = gamePan; 
		// Null layout: every component is placed with absolute setBounds, so a component added
		// without bounds has zero size and does not show.
		this.setLayout(null);
		this.setBackground(Color.black);
		stpts = statPts;
		skpts = skillPts;
		
		// police is used for the labels and the OK button, police2 for the +/- buttons.
		Font police = jeuPan.getPolice();
		Font police2 = jeuPan.getPolice2();
		
		// The remaining-points display sits at x=400, in the same column as the OK button.
		restStatLbl.setBounds(400,170,150,20);
		restStatPt.setBounds(555,170,100,20);
		
		restSkillLbl.setBounds(400,200,150,20);
		restSkillPt.setBounds(555,200,100,20);
		
		restStatLbl.setFont(police);
		restStatPt.setFont(police);
		restSkillLbl.setFont(police);
		restSkillPt.setFont(police);
		
		add(restStatLbl);
		add(restStatPt);
		add(restSkillLbl);
		add(restSkillPt);
		
		foLbl.setFont(police);
		dxLbl.setFont(police);
		coLbl.setFont(police);
		intLbl.setFont(police);
		infoLbl.setFont(police);
		warningLbl.setFont(police);
		okBtn.setFont(police);
		infoLblSk.setFont(police);
		warningLblSk.setFont(police);
		perception.setFont(police);
		discretion.setFont(police);
		melee.setFont(police);
		distance.setFont(police);
		magie.setFont(police);
		crocheter.setFont(police);
		pieges.setFont(police);
		identification.setFont(police);
		baratin.setFont(police);
		
		this.perso = pj;
		this.statPoints = statPts;
		this.skillPoints = skillPts;
		this.maxsp = maxSkillDev;
		// The remaining-points labels start at the full budgets because every counter starts at
		// zero.
		restStatPt.setText((new Integer(statPoints)).toString());
		restSkillPt.setText((new Integer(skillPoints)).toString());
		logo.setBounds(10,5,116,50);

		this.add(logo);
		
		//boutons
		plusforce.setBounds(192,70,40,20);
    		plusforce.setFont(police2);
    		// Stat buttons share rows y=70, 95, 120 and 145 with their labels: + at x=192 and - at
    		// x=234, each 40 pixels wide.
    		moinsforce.setBounds(234,70,40,20);
    		moinsforce.setFont(police2);
    		plusdext.setBounds(192,95,40,20);
    		plusdext.setFont(police2);
    		moinsdext.setBounds(234,95,40,20);
    		moinsdext.setFont(police2);
    		plusconstit.setBounds(192,120,40,20);
    		plusconstit.setFont(police2);
    		moinsconstit.setBounds(234,120,40,20);
    		moinsconstit.setFont(police2);
    		plusint.setBounds(192,145,40,20);
    		plusint.setFont(police2);
    		moinsint.setBounds(234,145,40,20);
    		moinsint.setFont(police2);
    		
    		// Skill buttons sit on the rows of the skill labels placed below, 20 pixels apart from
    		// y=270 to y=430.
    		plusperception.setBounds(192,270,40,20);
    		plusperception.setFont(police2);
    		moinsperception.setBounds(234,270,40,20);
    		moinsperception.setFont(police2);
    		plusdiscretion.setBounds(192,290,40,20);
    		plusdiscretion.setFont(police2);
    		moinsdiscretion.setBounds(234,290,40,20);
    		moinsdiscretion.setFont(police2);
    		plusmelee.setBounds(192,310,40,20);
    		plusmelee.setFont(police2);
    		moinsmelee.setBounds(234,310,40,20);
    		moinsmelee.setFont(police2);
    		plusdistance.setBounds(192,330,40,20);
    		plusdistance.setFont(police2);
    		moinsdistance.setBounds(234,330,40,20);
    		moinsdistance.setFont(police2);
    		plusmagie.setBounds(192,350,40,20);
    		plusmagie.setFont(police2);
    		moinsmagie.setBounds(234,350,40,20);
    		moinsmagie.setFont(police2);
    		pluscrocheter.setBounds(192,370,40,20);
    		pluscrocheter.setFont(police2);
    		moinscrocheter.setBounds(234,370,40,20);
    		moinscrocheter.setFont(police2);
    		pluspieges.setBounds(192,390,40,20);
    		pluspieges.setFont(police2);
    		moinspieges.setBounds(234,390,40,20);
    		moinspieges.setFont(police2);
    		plusidentification.setBounds(192,410,40,20);
    		plusidentification.setFont(police2);
    		moinsidentification.setBounds(234,410,40,20);
    		moinsidentification.setFont(police2);
    		plusbaratin.setBounds(192,430,40,20);
    		plusbaratin.setFont(police2);
    		moinsbaratin.setBounds(234,430,40,20);
    		moinsbaratin.setFont(police2);
    		
    		this.add(plusforce);
    		// This panel is the only listener registered on every button, so actionPerformed
    		// dispatches on the event source.
    		plusforce.addActionListener(this);
    		this.add(moinsforce);
    		moinsforce.addActionListener(this);
    		this.add(plusdext);
    		plusdext.addActionListener(this);
    		this.add(moinsdext);
    		moinsdext.addActionListener(this);
    		this.add(plusconstit);
    		plusconstit.addActionListener(this);
    		
    		this.add(moinsconstit);
    		moinsconstit.addActionListener(this);
    		this.add(plusint);
    		plusint.addActionListener(this);
    		this.add(moinsint);
    		moinsint.addActionListener(this);
    	
    		
    		this.add(plusperception);
    		plusperception.addActionListener(this);
    		this.add(moinsperception);
    		moinsperception.addActionListener(this);
    		this.add(plusdiscretion);
    		plusdiscretion.addActionListener(this);
    		this.add(moinsdiscretion);
    		moinsdiscretion.addActionListener(this);
    		this.add(plusmelee);
    		plusmelee.addActionListener(this);
    		this.add(moinsmelee);
    		moinsmelee.addActionListener(this);
    		this.add(plusdistance);
    		plusdistance.addActionListener(this);
    		this.add(moinsdistance);
    		moinsdistance.addActionListener(this);
    		this.add(plusmagie);
    		plusmagie.addActionListener(this);
    		this.add(moinsmagie);
    		moinsmagie.addActionListener(this);
    		this.add(pluscrocheter);
    		pluscrocheter.addActionListener(this);
    		this.add(moinscrocheter);
    		moinscrocheter.addActionListener(this);
    		this.add(pluspieges);
    		pluspieges.addActionListener(this);
    		this.add(moinspieges);
    		moinspieges.addActionListener(this);
    		this.add(plusidentification);
    		plusidentification.addActionListener(this);
    		this.add(moinsidentification);
    		moinsidentification.addActionListener(this);
    		this.add(plusbaratin);
    		plusbaratin.addActionListener(this);
    		this.add(moinsbaratin);
    		moinsbaratin.addActionListener(this);
	
		// Stat name labels go at x=10 and their counters at x=110, on the same rows as their +/-
		// buttons.
		foLbl.setBounds(10,70,100,20);
		foTxtF.setBounds(110,70,50,20);
		dxLbl.setBounds(10,95,100,20);
		dxTxtF.setBounds(110,95,50,20);
		coLbl.setBounds(10,120,100,20);
		coTxtF.setBounds(110,120,50,20);
		intLbl.setBounds(10,145,100,20);
		intTxtF.setBounds(110,145,50,20);
		
		perception.setBounds(5,270,100,20);
		this.add(perception);
		perceptionLvl.setBounds(110,270,50,20);
		this.add(perceptionLvl);
		
		discretion.setBounds(5,290,100,20);
		this.add(discretion);
		discretionLvl.setBounds(110,290,50,20);
		this.add(discretionLvl);
		
		melee.setBounds(5,310,100,20);
		this.add(melee);
		meleeLvl.setBounds(110,310,50,20);
		this.add(meleeLvl);
		
		distance.setBounds(5,330,100,20);
		this.add(distance);
		distanceLvl.setBounds(110,330,50,20);
		this.add(distanceLvl);
		
		magie.setBounds(5,350,100,20);
		this.add(magie);
		magieLvl.setBounds(110,350,50,20);
		this.add(magieLvl);
		
		crocheter.setBounds(5,370,100,20);
		this.add(crocheter);
		crocheterLvl.setBounds(110,370,50,20);
		this.add(crocheterLvl);
		
		pieges.setBounds(5,390,100,20);
		this.add(pieges);
		piegesLvl.setBounds(110,390,50,20);
		this.add(piegesLvl);
		
		identification.setBounds(5,410,100,20);
		this.add(identification);
		identificationLvl.setBounds(110,410,50,20);
		this.add(identificationLvl);
		
		baratin.setBounds(5,430,100,20);
		this.add(baratin);
		baratinLvl.setBounds(110,430,50,20);
		this.add(baratinLvl);
		
		// warningLbl sits just above infoLbl (y=180 and y=200), while warningLblSk sits just below
		// infoLblSk (y=250 and y=230).
		infoLbl.setBounds(10,200,350,20);
		warningLbl.setBounds(10,180,350,20);
		
		
		infoLblSk.setBounds(10,230,350,20);
		warningLblSk.setBounds(10,250,350,20);
		okBtn.setBounds(400,100,70,20);
		okBtn.addActionListener(this);
		
		
		this.add(infoLblSk);
		this.add(warningLblSk);

		this.add(foLbl);
		this.add(foTxtF);
		this.add(dxLbl);
		this.add(dxTxtF);
		this.add(coLbl);
		this.add(coTxtF);
		this.add(intLbl);
		this.add(intTxtF);
		this.add(infoLbl);
		this.add(okBtn);
		this.add(warningLbl);
		// Both warnings start hidden, and only the OK handler changes their visibility.
		warningLbl.setVisible(false);
		warningLblSk.setVisible(false);
		
		// Paints every child added so far green, which is why this runs after all the add calls; a
		// component added later would keep its default colour.
		Component[] comp = this.getComponents();
		for(int i=0; i<comp.length; i++) comp[i].setForeground(Color.green);
		// Every button is then switched back to black, overriding the green just applied. The loop
		// must come first, or it would overwrite these settings.
		okBtn.setForeground(Color.black);
		plusforce.setForeground(Color.black);
		moinsforce.setForeground(Color.black); 	
		plusdext.setForeground(Color.black);
		moinsdext.setForeground(Color.black);
		plusconstit.setForeground(Color.black);
		moinsconstit.setForeground(Color.black);
		plusint.setForeground(Color.black);
		moinsint.setForeground(Color.black);
		plusperception.setForeground(Color.black);
		moinsperception.setForeground(Color.black);
		plusdiscretion.setForeground(Color.black);
		moinsdiscretion.setForeground(Color.black);
		plusmelee.setForeground(Color.black);
		moinsmelee.setForeground(Color.black);
		plusdistance.setForeground(Color.black);
		moinsdistance.setForeground(Color.black);
		plusmagie.setForeground(Color.black);
		moinsmagie.setForeground(Color.black);
		pluscrocheter.setForeground(Color.black);
		moinscrocheter.setForeground(Color.black);
		pluspieges.setForeground(Color.black);
		moinspieges.setForeground(Color.black);				
		plusidentification.setForeground(Color.black);
		moinsidentification.setForeground(Color.black);
		plusbaratin.setForeground(Color.black);
		moinsbaratin.setForeground(Color.black);
	}
	
	//*******************************************************************************
	//Gere les actions appliques au personnage
	public void actionPerformed(ActionEvent e)
	{
		// Buttons are compared by reference. A click matches at most one branch, then falls
		// through to the remaining-points refresh at the end of this method.
		Object source = e.getSource();
		if(source == okBtn)
		{
			// Counters are read back from label text; they hold the points added this level-up,
			// not final values.
			int force = Integer.parseInt(foTxtF.getText());
			int dex = Integer.parseInt(dxTxtF.getText());
			int constit = Integer.parseInt(coTxtF.getText());
			int intel = Integer.parseInt(intTxtF.getText());
			
			int perc = Integer.parseInt(perceptionLvl.getText());
			int disc = Integer.parseInt(discretionLvl.getText());
			int mel = Integer.parseInt(meleeLvl.getText());
			int dist = Integer.parseInt(distanceLvl.getText());
			int mag = Integer.parseInt(magieLvl.getText());
			int croch = Integer.parseInt(crocheterLvl.getText());
			int pieg = Integer.parseInt(piegesLvl.getText());
			int ident = Integer.parseInt(identificationLvl.getText());
			int ba = Integer.parseInt(baratinLvl.getText());
			
			// Each warning reflects only its own budget, so both can be visible at once, for
			// example when the stats are fully spent but the skills are short.
			if((force+dex+constit+intel) != statPoints) warningLbl.setVisible(true); else warningLbl.setVisible(false);
			if((perc+disc+mel+dist+mag+croch+pieg+ident+ba) != skillPoints) warningLblSk.setVisible(true);  else warningLblSk.setVisible(false);
			// Changes are applied only when both sums match exactly and every skill counter is
			// within 2*maxsp. For example, with statPoints 3, skillPoints 4 and maxsp 1, stats
			// 2,1,0,0 and skills 2,2,0,... pass. Otherwise nothing changes and the warnings stay
			// as set above.
			if(((force+dex+constit+intel) == statPoints) && ((perc+disc+mel+dist+mag+croch+pieg+ident+ba) == skillPoints) 
				&& (perc <= 2*maxsp) && (disc <= 2*maxsp) && (mel <= 2*maxsp) && (dist<= 2*maxsp) 
				&& (mag <= 2*maxsp) && (croch <= 2*maxsp) && (pieg <= 2*maxsp) && (ident <= 2*maxsp) && (ba <= 2*maxsp))
			{			
				// Application des changements effectues au Personnage.
				perso.setForce(perso.getRealForce()+force);
				// Stats are added to the getReal values and skills to the current levels, so the
				// character gains exactly the counter amounts.
				perso.setDexterite(perso.getRealDexterite()+dex);
				perso.setConstitution(perso.getRealConstitution()+constit);
				perso.setIntelligence(perso.getRealIntelligence()+intel);
				perso.setPerceptionLvl(perso.getPerceptionLvl()+perc);
				perso.setDiscretionLvl(perso.getDiscretionLvl()+disc);
				perso.setMeleeLvl(perso.getMeleeLvl()+mel);
				perso.setDistanceLvl(perso.getDistanceLvl()+dist);
				perso.setMagieLvl(perso.getMagieLvl()+mag);
				perso.setCrocheterLvl(perso.getCrocheterLvl()+croch);
				perso.setPiegesLvl(perso.getPiegesLvl()+pieg);
				perso.setIdentificationLvl(perso.getIdentificationLvl()+ident);
				perso.setBaratinLvl(perso.getBaratinLvl()+ba);
				// Relance de la boucle du Jeu.
				jeuPan.leJeu.monde.miseAJourResumeStatsPanel();
				jeuPan.leJeu.pause = false;
				jeuPan.afficheLevelUpBol = false;
				jeuPan.repaint();
				jeuPan.requestFocus();
			}
		}
		
		// Stat indices: 1 force, 2 dexterite, 3 constitution, 4 intelligence.
		if(source == plusforce) traitementbtstat(1,true);
		if(source == moinsforce) traitementbtstat(1,false);
		
		if(source == plusdext) traitementbtstat(2,true);
		if(source == moinsdext) traitementbtstat(2,false);
		
		if(source == plusconstit) traitementbtstat(3,true);
		if(source == moinsconstit) traitementbtstat(3,false);
		
		if(source == plusint) traitementbtstat(4,true);
		if(source == moinsint) traitementbtstat(4,false);
		
		// Skill indices 1 to 9 follow the label order from perception to baratin.
		if(source == plusperception) traitementbtskill(1,true);
		if(source == moinsperception) traitementbtskill(1,false);
		
		if(source == plusdiscretion) traitementbtskill(2,true);
		if(source == moinsdiscretion) traitementbtskill(2,false);
		
		if(source == plusmelee) traitementbtskill(3,true);
		if(source == moinsmelee) traitementbtskill(3,false);
		
		if(source == plusdistance) traitementbtskill(4,true);
		if(source == moinsdistance) traitementbtskill(4,false);
		
		if(source == plusmagie) traitementbtskill(5,true);
		if(source == moinsmagie) traitementbtskill(5,false);
		
		if(source == pluscrocheter) traitementbtskill(6,true);
		if(source == moinscrocheter) traitementbtskill(6,false);
		
		if(source == pluspieges) traitementbtskill(7,true);
		if(source == moinspieges) traitementbtskill(7,false);
		
		if(source == plusidentification) traitementbtskill(8,true);
		if(source == moinsidentification) traitementbtskill(8,false);
		
		if(source == plusbaratin) traitementbtskill(9,true);
		if(source == moinsbaratin) traitementbtskill(9,false);
		
		// Recomputed after the handlers above so the labels reflect this click. For example, with
		// statPoints 5 and counters 2,1,0,1, the stat label shows 1.
		int totalStat = Integer.parseInt(foTxtF.getText())+Integer.parseInt(dxTxtF.getText())+Integer.parseInt(coTxtF.getText())+Integer.parseInt(intTxtF.getText());
		int	perc = Integer.parseInt(perceptionLvl.getText());
		int	disc = Integer.parseInt(discretionLvl.getText());
		int	mel = Integer.parseInt(meleeLvl.getText());
		int	dist = Integer.parseInt(distanceLvl.getText());
		int	mag = Integer.parseInt(magieLvl.getText());
		int	croch = Integer.parseInt(crocheterLvl.getText());
		int	pieg = Integer.parseInt(piegesLvl.getText());
		int	ident = Integer.parseInt(identificationLvl.getText());
		int	bar = Integer.parseInt(baratinLvl.getText());
		
		int totalSkill =perc+disc+mel+dist+mag+croch+pieg+ident+bar;
		
		// Through the buttons these values stay at or above zero, because increments stop once a
		// sum reaches stpts or skpts, which equal statPoints and skillPoints.
		restStatPt.setText((new Integer(statPoints - totalStat)).toString());
		restSkillPt.setText((new Integer(skillPoints - totalSkill)).toString());
	}
	
	//Ajoute (pm vrai) ou retire (pm faux) un point a la stat st
	public void traitementbtstat(int st, boolean pm)
	{
		// The sum is taken once, before the change. At most one counter moves per call, so
		// comparing this sum with stpts keeps the new sum at or below the budget.
		int total = Integer.parseInt(foTxtF.getText())+Integer.parseInt(dxTxtF.getText())+Integer.parseInt(coTxtF.getText())+Integer.parseInt(intTxtF.getText());
		// force
		if((st==1) && pm && (total<stpts))  foTxtF.setText((new Integer(Integer.parseInt(foTxtF.getText())+1)).toString());
		// Decrements stop at 0, so a counter never goes negative, and they do not depend on the
		// total.
		if((st==1) && !pm && (Integer.parseInt(foTxtF.getText())>0))foTxtF.setText((new Integer(Integer.parseInt(foTxtF.getText())-1)).toString());
		// dext
		if((st==2) && pm && (total<stpts))  dxTxtF.setText((new Integer(Integer.parseInt(dxTxtF.getText())+1)).toString());
		if((st==2) && !pm && (Integer.parseInt(dxTxtF.getText())>0))dxTxtF.setText((new Integer(Integer.parseInt(dxTxtF.getText())-1)).toString());
		//cons
		if((st==3) && pm && (total<stpts))  coTxtF.setText((new Integer(Integer.parseInt(coTxtF.getText())+1)).toString());
		if((st==3) && !pm && (Integer.parseInt(coTxtF.getText())>0))coTxtF.setText((new Integer(Integer.parseInt(coTxtF.getText())-1)).toString());
		
		// Intelligence. An st outside 1 to 4 matches none of these branches and changes nothing.
		if((st==4) && pm && (total<stpts))  intTxtF.setText((new Integer(Integer.parseInt(intTxtF.getText())+1)).toString());
		if((st==4) && !pm && (Integer.parseInt(intTxtF.getText())>0))intTxtF.setText((new Integer(Integer.parseInt(intTxtF.getText())-1)).toString());
		
	}

	//Ajoute (pm vrai) ou retire (pm faux) un point a la competence sk, plafonnee a 2*maxsp
	public void traitementbtskill(int sk, boolean pm)
	{
		
		// All nine counters are read to get the total already spent before this click.
		int	perc = Integer.parseInt(perceptionLvl.getText());
		int	disc = Integer.parseInt(discretionLvl.getText());
		int	mel = Integer.parseInt(meleeLvl.getText());
		int	dist = Integer.parseInt(distanceLvl.getText());
		int	mag = Integer.parseInt(magieLvl.getText());
		int	croch = Integer.parseInt(crocheterLvl.getText());
		int	pieg = Integer.parseInt(piegesLvl.getText());
		int	ident = Integer.parseInt(identificationLvl.getText());
		int	bar = Integer.parseInt(baratinLvl.getText());
		
		int total =perc+disc+mel+dist+mag+croch+pieg+ident+bar;
		
		// A + click needs both room in the skill budget and this skill below 2*maxsp. For example,
		// with skpts 6 and maxsp 2, perception at 4 and a total of 4 refuses the click while 2
		// points remain, so those points must go to another skill. With maxsp 0, no skill can be
		// raised.
		if((sk==1) && pm && ((total<skpts) && (Integer.parseInt(perceptionLvl.getText())<2*maxsp)))  perceptionLvl.setText((new Integer(Integer.parseInt(perceptionLvl.getText())+1)).toString());
		// A - click stops at zero, whatever the budget or cap.
		if((sk==1) && !pm && (Integer.parseInt(perceptionLvl.getText())>0))perceptionLvl.setText((new Integer(Integer.parseInt(perceptionLvl.getText())-1)).toString());
		
		if((sk==2) && pm && ((total<skpts) && (Integer.parseInt(discretionLvl.getText())<2*maxsp)))  discretionLvl.setText((new Integer(Integer.parseInt(discretionLvl.getText())+1)).toString());
		if((sk==2) && !pm && (Integer.parseInt(discretionLvl.getText())>0))discretionLvl.setText((new Integer(Integer.parseInt(discretionLvl.getText())-1)).toString());
		
		if((sk==3) && pm && ((total<skpts) && (Integer.parseInt(meleeLvl.getText())<2*maxsp)))  meleeLvl.setText((new Integer(Integer.parseInt(meleeLvl.getText())+1)).toString());
		if((sk==3) && !pm && (Integer.parseInt(meleeLvl.getText())>0))meleeLvl.setText((new Integer(Integer.parseInt(meleeLvl.getText())-1)).toString());
		
		if((sk==4) && pm && ((total<skpts) && (Integer.parseInt(distanceLvl.getText())<2*maxsp)))  distanceLvl.setText((new Integer(Integer.parseInt(distanceLvl.getText())+1)).toString());
		if((sk==4) && !pm && (Integer.parseInt(distanceLvl.getText())>0))distanceLvl.setText((new Integer(Integer.parseInt(distanceLvl.getText())-1)).toString());
		
		if((sk==5) && pm && ((total<skpts) && (Integer.parseInt(magieLvl.getText())<2*maxsp)))  magieLvl.setText((new Integer(Integer.parseInt(magieLvl.getText())+1)).toString());
		if((sk==5) && !pm && (Integer.parseInt(magieLvl.getText())>0))magieLvl.setText((new Integer(Integer.parseInt(magieLvl.getText())-1)).toString());
		
		if((sk==6) && pm && ((total<skpts) && (Integer.parseInt(crocheterLvl.getText())<2*maxsp)))  crocheterLvl.setText((new Integer(Integer.parseInt(crocheterLvl.getText())+1)).toString());
		if((sk==6) && !pm && (Integer.parseInt(crocheterLvl.getText())>0))crocheterLvl.setText((new Integer(Integer.parseInt(crocheterLvl.getText())-1)).toString());
		
		if((sk==7) && pm && ((total<skpts) && (Integer.parseInt(piegesLvl.getText())<2*maxsp)))  piegesLvl.setText((new Integer(Integer.parseInt(piegesLvl.getText())+1)).toString());
		if((sk==7) && !pm && (Integer.parseInt(piegesLvl.getText())>0))piegesLvl.setText((new Integer(Integer.parseInt(piegesLvl.getText())-1)).toString());
		
		if((sk==8) && pm && ((total<skpts) && (Integer.parseInt(identificationLvl.getText())<2*maxsp)))  identificationLvl.setText((new Integer(Integer.parseInt(identificationLvl.getText())+1)).toString());
		if((sk==8) && !pm && (Integer.parseInt(identificationLvl.getText())>0))identificationLvl.setText((new Integer(Integer.parseInt(identificationLvl.getText())-1)).toString());
		
		// Baratin. An sk outside 1 to 9 matches no branch and leaves every counter unchanged.
		if((sk==9) && pm && ((total<skpts) && (Integer.parseInt(baratinLvl.getText())<2*maxsp)))  baratinLvl.setText((new Integer(Integer.parseInt(baratinLvl.getText())+1)).toString());
		if((sk==9) && !pm && (Integer.parseInt(baratinLvl.getText())>0))baratinLvl.setText((new Integer(Integer.parseInt(baratinLvl.getText())-1)).toString());
		
	}
}

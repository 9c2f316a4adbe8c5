package valroNo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Character creation: name, tile, the four characteristics and nine skill levels spent from two
 * pools in the manner of LevelUPJPanel, and permadeath. OK starts the new game (nouvellePartie).
 * The dialog shows itself as soon as it is built.
 */
public class CreationPerso extends JDialog implements ActionListener {

	/** Points shared by the four characteristics; each one keeps at least STAT_MIN. */
	static final int POINTS_STATS = 20;
	static final int STAT_MIN = 1;
	/** Points shared by the nine skills; each one is capped at COMPETENCE_MAX. */
	static final int POINTS_COMPETENCES = 10;
	static final int COMPETENCE_MAX = 4;
	static final String DOSSIER_TILES = "./images/pjs/";

	PanneauJeu jeuPan;

	JLabel nomLbl = new JLabel("Nom");
	JTextField nomTxtF = new JTextField("");
	JLabel tileLbl = new JLabel("Tile");
	JLabel tileTxt = new JLabel("");
	JButton tileBtn = new JButton("...");
	String tileStr = "";

	// Force, Dexterite, Constitution, Intelligence: the order of the Personnage constructor.
	String[] statsNoms = {"Force", "Dexterite", "Constitution", "Intelligence"};
	JLabel[] statsInt = new JLabel[4];
	JButton[] plusStats = new JButton[4];
	JButton[] moinsStats = new JButton[4];
	JLabel restStatLbl = new JLabel("Stats Remaining Points:");
	JLabel restStatPt = new JLabel("0");

	// perception, discretion, melee, distance, magie, crocheter, pieges, identification, baratin:
	// the order of the Personnage constructor.
	String[] competencesNoms = {"Perception", "Discretion", "Melee", "Distance", "Magie", "Crocheter", "Pieges", "Identification", "Baratin"};
	JLabel[] competencesLvl = new JLabel[9];
	JButton[] plusCompetences = new JButton[9];
	JButton[] moinsCompetences = new JButton[9];
	JLabel restSkillLbl = new JLabel("Skills Remaining Points:");
	JLabel restSkillPt = new JLabel("0");

	JCheckBox permadeathBox = new JCheckBox("Permadeath");
	JLabel warningLbl = new JLabel("");
	JButton okBtn = new JButton("OK");
	JButton cancelBtn = new JButton("Annuler");

	public CreationPerso(PanneauJeu pj){
		jeuPan = pj;
		Container c = getContentPane();
		c.setLayout(null);
		c.setBackground(Color.black);
		if(!jeuPan.lang){
			nomLbl.setText("Nom");
			setTitle("Nouveau personnage");
		}else{
			nomLbl.setText("Name");
			cancelBtn.setText("Cancel");
			setTitle("New character");
		}

		nomLbl.setBounds(10,10,100,20);
		nomTxtF.setBounds(110,10,160,20);
		tileLbl.setBounds(10,40,100,20);
		tileTxt.setBounds(110,40,200,20);
		tileBtn.setBounds(320,40,50,20);
		c.add(nomLbl);
		c.add(nomTxtF);
		c.add(tileLbl);
		c.add(tileTxt);
		c.add(tileBtn);
		tileBtn.addActionListener(this);
		tileParDefaut();

		for(int i=0; i<4; i++){
			statsInt[i] = ligne(c, statsNoms[i], Integer.toString(STAT_MIN), 70+25*i);
			plusStats[i] = bouton(c, "+", 192, 70+25*i);
			moinsStats[i] = bouton(c, "-", 234, 70+25*i);
		}
		restStatLbl.setBounds(10,170,150,20);
		restStatPt.setBounds(165,170,50,20);
		c.add(restStatLbl);
		c.add(restStatPt);

		for(int i=0; i<9; i++){
			competencesLvl[i] = ligne(c, competencesNoms[i], "0", 200+20*i);
			plusCompetences[i] = bouton(c, "+", 192, 200+20*i);
			moinsCompetences[i] = bouton(c, "-", 234, 200+20*i);
		}
		restSkillLbl.setBounds(10,385,150,20);
		restSkillPt.setBounds(165,385,50,20);
		c.add(restSkillLbl);
		c.add(restSkillPt);

		permadeathBox.setBounds(10,410,200,20);
		permadeathBox.setBackground(Color.black);
		c.add(permadeathBox);
		warningLbl.setBounds(10,435,380,20);
		c.add(warningLbl);
		okBtn.setBounds(110,465,100,20);
		cancelBtn.setBounds(220,465,100,20);
		c.add(okBtn);
		c.add(cancelBtn);
		okBtn.addActionListener(this);
		cancelBtn.addActionListener(this);

		// Green text on black as LevelUPJPanel and LoadGamePanel; buttons and the field stay black.
		Component[] comp = c.getComponents();
		for(int i=0; i<comp.length; i++){
			if(!(comp[i] instanceof JButton) && !(comp[i] instanceof JTextField)) comp[i].setForeground(Color.green);
			if(!(comp[i] instanceof JButton)) comp[i].setFont(jeuPan.getPolice());
		}
		warningLbl.setForeground(Color.red);
		miseAJourRestants();

		setLocation(200,100);
		setSize(420,530);
		setVisible(true);
	}

	/** A row's name, and its counter, which it returns. */
	JLabel ligne(Container c, String nom, String valeur, int y){
		JLabel lbl = new JLabel(nom);
		lbl.setBounds(10,y,100,20);
		c.add(lbl);
		JLabel compteur = new JLabel(valeur);
		compteur.setBounds(110,y,50,20);
		c.add(compteur);
		return compteur;
	}

	/** A +/- button in the small font of LevelUPJPanel's, without margins so "+" fits in 40 pixels. */
	JButton bouton(Container c, String texte, int x, int y){
		JButton b = new JButton(texte);
		b.setBounds(x,y,40,20);
		b.setFont(jeuPan.getPolice2());
		b.setMargin(new Insets(0,0,0,0));
		c.add(b);
		b.addActionListener(this);
		return b;
	}

	/** The first image of ./images/pjs/, by name; none there (ASCII mode) leaves the tile empty. */
	public void tileParDefaut(){
		File[] list = new File(DOSSIER_TILES).listFiles();
		if(list == null) return;
		Arrays.sort(list);
		FCImageFilter filtre = new FCImageFilter();
		for(int i=0; i<list.length; i++){
			// invisible.gif is the overlay TerrainPanel draws over an invisible player.
			if(list[i].isFile() && filtre.accept(list[i]) && list[i].getName().compareTo("invisible.gif") != 0){
				retourSelectionTile(list[i]);
				return;
			}
		}
	}

	/** Called back by FileChooserAdvanced: keeps the tile as a path from the working directory. */
	public void retourSelectionTile(File f){
		tileStr = FCUtils.cheminRelatif(f);
		tileTxt.setText(f.getName());
	}

	int total(JLabel[] compteurs){
		int t = 0;
		for(int i=0; i<compteurs.length; i++) t += Integer.parseInt(compteurs[i].getText());
		return t;
	}

	void miseAJourRestants(){
		restStatPt.setText(Integer.toString(POINTS_STATS-total(statsInt)));
		restSkillPt.setText(Integer.toString(POINTS_COMPETENCES-total(competencesLvl)));
	}

	public void actionPerformed(ActionEvent e){
		Object source = e.getSource();
		for(int i=0; i<4; i++){
			int v = Integer.parseInt(statsInt[i].getText());
			if(source == plusStats[i] && total(statsInt) < POINTS_STATS) statsInt[i].setText(Integer.toString(v+1));
			if(source == moinsStats[i] && v > STAT_MIN) statsInt[i].setText(Integer.toString(v-1));
		}
		for(int i=0; i<9; i++){
			int v = Integer.parseInt(competencesLvl[i].getText());
			if(source == plusCompetences[i] && total(competencesLvl) < POINTS_COMPETENCES && v < COMPETENCE_MAX) competencesLvl[i].setText(Integer.toString(v+1));
			if(source == moinsCompetences[i] && v > 0) competencesLvl[i].setText(Integer.toString(v-1));
		}
		miseAJourRestants();
		if(source == tileBtn){
			new FileChooserAdvanced(this, DOSSIER_TILES);
		}
		if(source == cancelBtn){
			dispose();
			jeuPan.requestFocus();
		}
		if(source == okBtn){
			// The name names every file of the game (saves, DejaVus, terrains), so it cannot be empty.
			if(nomJoueur().compareTo("") == 0){
				if(jeuPan.lang) warningLbl.setText("Enter a name for your character.");
				else warningLbl.setText("Entrez un nom pour votre personnage.");
			}else if(total(statsInt) != POINTS_STATS || total(competencesLvl) != POINTS_COMPETENCES){
				if(jeuPan.lang) warningLbl.setText("Spend all the stats and skills points.");
				else warningLbl.setText("Depensez tous les points de stats et de competences.");
			}else{
				dispose();
				nouvellePartie();
			}
		}
	}

	/**
	 * The name without accents: zip() stores its entries under unAccent(name), so an accented
	 * name would not find its terrains and saves again after travel or load.
	 */
	String nomJoueur(){
		return CryptRL.unAccent(nomTxtF.getText().trim());
	}

	/**
	 * Starts the game in the order LoadGamePanel follows: folders, world tied to the game panel,
	 * character, stock terrains, first terrain, panels, then the links nothing else makes.
	 */
	public void nouvellePartie(){
		CryptRL leJeu = jeuPan.leJeu;
		String nom = nomJoueur();
		int[] st = new int[4];
		for(int i=0; i<4; i++) st[i] = Integer.parseInt(statsInt[i].getText());
		int[] sk = new int[9];
		for(int i=0; i<9; i++) sk[i] = Integer.parseInt(competencesLvl[i].getText());

		CryptRL.creationDossiers();

		// chargementPremierTerrainPERSO sets jeuInit2, so the panels test is taken before it.
		boolean panneauxACreer = !leJeu.jeuInit2;
		leJeu.monde = new Monde(jeuPan, leJeu.cat);
		leJeu.cat.monde = leJeu.monde;
		leJeu.monde.perso = new Personnage(leJeu.monde, tileStr, nom, st[0], st[1], st[2], st[3],
				sk[0], sk[1], sk[2], sk[3], sk[4], sk[5], sk[6], sk[7], sk[8]);
		leJeu.monde.perso.panJeu = jeuPan;
		leJeu.monde.perso.setPermadeath(permadeathBox.isSelected());
		leJeu.recreateWorld();
		// The DejaVus file is named after this argument and travel reads perso.getNom()+"DejaVus.dat".
		leJeu.chargementPremierTerrainPERSO(nom);
		if(panneauxACreer) jeuPan.creationPanneauxJeu();
		jeuPan.terrainPanel.lang = jeuPan.lang;
		jeuPan.teleportPanel.setMonde(leJeu.monde);
		jeuPan.mapPanel.mapGrid = leJeu.monde.mapGrid;
		leJeu.monde.miseAJourResumeStatsPanel();
		leJeu.pause = false;
		jeuPan.repaint();
		jeuPan.requestFocus();
	}
}

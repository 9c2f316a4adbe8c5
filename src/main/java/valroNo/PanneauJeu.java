package valroNo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * The game panel: null layout, every sub-panel at fixed bounds. The overlays are added first, so
 * they are drawn over the panels they cover, and each one is shown or hidden by its flag at the
 * next paint. Every key listener is installed here: the main one for good, the others by the
 * demande* methods for one question each.
 */
public class PanneauJeu extends JPanel {

	CryptRL leJeu;
	ResumeStatsPanel resumestatsPanel;
	TerrainPanel terrainPanel;
	EquipementPanel equipementpanel;
	MapJPanel mapPanel;
	MessagesPanel messagesPanel;
	SoundPanel soundpanel;

	LookJPanel lookPanel;
	PanneauRaccourcis raccourcisPanel;
	SelecteurPanel selecteurPanel;
	LoadGamePanel loadPanel;
	TeleportJPanel teleportPanel;
	LevelUPJPanel levelUpPanel;

	/**
	 * These fonts are shared with the sub-panels through getPolice and getPolice2.
	 */
	private Font police = new Font("Arial", Font.PLAIN, 12);
	private Font police2 = new Font("Arial", Font.PLAIN, 7);

	/**
	 * true means English: raccEng and the English texts go with it.
	 */
	boolean lang = true;
	// Without ./imagesGUI/ the parchment theme has no picture to paint over the panels.
	boolean gui = new File("./imagesGUI/").exists();
	boolean lookBol = false;
	boolean teleportBol = false;
	boolean afficheLoadBol = false;
	boolean afficheLevelUpBol = false;
	boolean afficheShortcutsBol = false;
	boolean afficheSelectBol = false;
	int statPts = 0;
	int skillPts = 0;
	int maxSkillDev = 0;

	public PanneauJeu(CryptRL jeu){
		leJeu = jeu;
		setLayout(null);
		setBackground(Color.black);
		// Without focus the panel gets no key events, and every key listener is on this panel.
		setFocusable(true);

		// Overlays over the equipment area (817,10,195,480)
		lookPanel = new LookJPanel(this);
		lookPanel.setBounds(817, 10, 195, 480);
		add(lookPanel);
		raccourcisPanel = new PanneauRaccourcis(this);
		// The shortcut list is filled in the current language before it is first shown.
		if(lang) raccourcisPanel.raccEng();
		else raccourcisPanel.raccFr();
		raccourcisPanel.setBounds(817, 10, 195, 480);
		add(raccourcisPanel);
		selecteurPanel = new SelecteurPanel(this);
		selecteurPanel.setBounds(817, 10, 195, 480);
		add(selecteurPanel);
		// Overlay over the map
		teleportPanel = new TeleportJPanel(leJeu.monde, this);
		teleportPanel.setBounds(817, 495, 195, 180);
		add(teleportPanel);
		// Overlay over the terrain (172,10,640,480); the level-up panel is built by
		// reinitLevelUpStats
		loadPanel = new LoadGamePanel(leJeu, this);
		// 172 + (640-180)/2 = 402, so the prompt sits in the middle of the terrain.
		loadPanel.setBounds(402, 190, 180, 125);
		add(loadPanel);

		resumestatsPanel = new ResumeStatsPanel(this);
		resumestatsPanel.setBounds(0, 5, 170, 655);
		add(resumestatsPanel);
		messagesPanel = new MessagesPanel(this);
		messagesPanel.setBounds(172, 495, 640, 165);
		add(messagesPanel);
		soundpanel = new SoundPanel();
		soundpanel.setFont(police);
		if(lang) soundpanel.setSndTxt(" Sound : ");
		else soundpanel.setSndTxt(" Son : ");
		soundpanel.setBounds(172, 662, 640, 20);
		add(soundpanel);
		mapPanel = new MapJPanel(this);
		mapPanel.setBounds(817, 495, 200, 180);
		add(mapPanel);

		// The flags are applied before the first paint. levelUpPanel is still null here and is
		// skipped.
		miseAJourPanneaux();
		// The main listener is added before any demande* listener.
		addKeyListener(new KeyEcouteurJeu(this));
	}

	/**
	 * The map and equipment panels, added by the first new game or load once a world exists. They
	 * use fixed pixel positions, because the game panel has absolute layout.
	 */
	public void creationPanneauxJeu(){
		terrainPanel = new TerrainPanel(leJeu);
		terrainPanel.setBounds(172, 10, 640, 480);
		add(terrainPanel);
		equipementpanel = new EquipementPanel(leJeu);
		// These are the same bounds as the look, shortcut and selector overlays, which cover this
		// panel while they are shown.
		equipementpanel.setBounds(817, 10, 195, 480);
		add(equipementpanel);
	}

	public Font getPolice(){return police;}
	public Font getPolice2(){return police2;}

	/**
	 * The sub-panels overlap (overlays, enlarged message log) and several repaint themselves from
	 * their own threads, so a repaint of one of them must go through this panel to keep the
	 * overlays on top.
	 */
	public boolean isOptimizedDrawingEnabled(){return false;}

	public void paintComponent(Graphics g){
		// The flags are applied before the children are painted, so a flag set anywhere takes
		// effect at this paint.
		miseAJourPanneaux();
		super.paintComponent(g);
	}

	/**
	 * Shows each overlay whose flag is set and hides the others; existing code only changes the
	 * flags and repaints.
	 */
	public void miseAJourPanneaux(){
		lookPanel.setVisible(lookBol);
		raccourcisPanel.setVisible(afficheShortcutsBol);
		selecteurPanel.setVisible(afficheSelectBol);
		teleportPanel.setVisible(teleportBol);
		loadPanel.setVisible(afficheLoadBol);
		if(levelUpPanel != null) levelUpPanel.setVisible(afficheLevelUpBol);
	}

	/**
	 * Shows the shortcut list in the current language; its OK button hides it.
	 */
	public void afficheRaccourcis(){
		if(lang) raccourcisPanel.raccEng();
		else raccourcisPanel.raccFr();
		afficheShortcutsBol = true;
		leJeu.pauseEquipAffich = true;
		repaint();
	}

	/**
	 * Shows the load prompt; its buttons hide it and unpause.
	 */
	public void afficheChargement(){
		afficheLoadBol = true;
		// With pause set, KeyEcouteurJeu ignores every key until the prompt's buttons clear it.
		leJeu.pause = true;
		repaint();
	}

	/**
	 * Writes a question in both languages in the message log; only the current one is kept.
	 */
	private void question(Monde m, String en, String fr){
		// The English line is written first. The boolean marks it as the English one.
		m.message(en, true, "white");
		m.message(fr, false, "white");
	}

	public void demandeSelecteur(String fr, String en, Vector v, Entite outil, ArrayList filtres, String capacite, boolean sol, boolean multi){
		// Both pauses are set, as for the other panels, because the selector's listener is waiting
		// for keys.
		leJeu.monde.mondePause = true;
		leJeu.pause = true;
		KeyEcouteurSelect ks = new KeyEcouteurSelect(selecteurPanel, leJeu.monde, this, v, outil, filtres, capacite, sol, multi);
		// The panel is given its listener before the listener starts receiving keys.
		selecteurPanel.initSelection(fr, en, ks);
		afficheSelectBol = true;
		leJeu.pauseEquipAffich = true;
		addKeyListener(ks);
		repaint();
	}

	public void demandeDirection(Monde m, Entite outil){
		// mondePause is set before the listener is added, so the main listener leaves every key to
		// it while the question is open. The other demande* methods follow the same order.
		m.mondePause = true;
		question(m, "#### Direction ? (1-9, 5: here) (ESC: cancel) ####", "#### Direction ? (1-9, 5: ici) (ESC: annuler) ####");
		addKeyListener(new KeyEcouteurDirection(m, outil, this));
	}

	public void demandeChoixDirectionEquipement(Monde m, ArrayList f){
		m.mondePause = true;
		question(m, "#### Direction (,) or equipment (*) ? (ESC: cancel) ####", "#### Direction (,) ou equipement (*) ? (ESC: annuler) ####");
		addKeyListener(new KeyEcouteurChoixDirectionEquipement(m, f, this));
	}

	public void demandeChoixSolEquipement(Monde m, ArrayList f){
		m.mondePause = true;
		question(m, "#### Ground (,) or equipment (*) ? (ESC: cancel) ####", "#### Sol (,) ou equipement (*) ? (ESC: annuler) ####");
		addKeyListener(new KeyEcouteurChoixSolEquipement(m, f, this));
	}

	/**
	 * Also shows the target cross on the terrain; the listener hides it.
	 */
	public void demandeCIBLEUR(Monde m, Entite outil){
		m.mondePause = true;
		question(m, "#### Target ? (1-9: move the cross, ENTER: ok) (ESC: cancel) ####", "#### Cible ? (1-9: deplacer la croix, ENTREE: ok) (ESC: annuler) ####");
		addKeyListener(new KeyEcouteurCIBLEUR(m, outil, this));
		m.setCibleurBoolean(true);
	}

	public void demandeConfirmationAttaque(Personnage p, Entite cible, int x, int y){
		leJeu.monde.mondePause = true;
		// getNomE gives the English name and getNom the French one, each used in the line of its
		// own language.
		question(leJeu.monde, "#### Attack " + cible.getNomE() + " ? (y / n, SPACE: swap places) ####", "#### Attaquer " + cible.getNom() + " ? (o / n, ESPACE: echanger de place) ####");
		addKeyListener(new KeyEcouteurConfirmAttack(p, cible, x, y, leJeu.monde, this));
	}

	public void demandeDropDirectionel(ArrayList l){
		leJeu.monde.mondePause = true;
		question(leJeu.monde, "#### Drop in which direction ? (1-9, 5: here) (ESC: cancel) ####", "#### Deposer dans quelle direction ? (1-9, 5: ici) (ESC: annuler) ####");
		addKeyListener(new KeyEcouteurDropDirectionel(l, leJeu.monde, this));
	}

	public void demandeGETDROP(Monde m, Entite contenant){
		m.mondePause = true;
		question(m, "#### Take (,) or put (d) ? (ESC: cancel) ####", "#### Prendre (,) ou deposer (d) ? (ESC: annuler) ####");
		addKeyListener(new KeyEcouteurGETDROP(m, contenant, this));
	}

	/**
	 * The listener writes its own menu.
	 */
	public void demandeSelectTalk_Trade(Entite s){
		leJeu.monde.mondePause = true;
		addKeyListener(new KeyEcouteurTalk_or_Trade(s, leJeu.monde, this));
	}

	public void demandePAUSE_VOYAGE(boolean horizontal, int dir, boolean sens){
		leJeu.monde.mondePause = true;
		question(leJeu.monde, "#### Press SPACE to go on ####", "#### Appuyez sur ESPACE pour continuer ####");
		addKeyListener(new KeyEcouteurPAUSE_VOYAGE(horizontal, dir, sens, this, leJeu.monde));
	}

	public void demandePAUSE_TELEPORT_ACTIVABLE(String[] t){
		leJeu.monde.mondePause = true;
		question(leJeu.monde, "#### Press SPACE to go on ####", "#### Appuyez sur ESPACE pour continuer ####");
		addKeyListener(new KeyEcouteurPAUSE_TELEPORT_ACTIVABLE(t, this, leJeu.monde));
	}

	/**
	 * Shows what is known of cible; the OK button of the panel hides it.
	 */
	public void demandeLook(Entite cible, int reussite){
		lookPanel.analyse(lang, cible, reussite);
		lookBol = true;
		leJeu.pauseEquipAffich = true;
		repaint();
	}

	/**
	 * Shows the teleport panel over the map; its buttons call retourTeleport.
	 */
	public void demandeTeleporteur(){
		leJeu.monde.mondePause = true;
		// The panel was built with the world that existed then; here it is given the current one.
		teleportPanel.setMonde(leJeu.monde);
		teleportBol = true;
		repaint();
	}

	public void retourTeleport(){
		leJeu.monde.mondePause = false;
		teleportBol = false;
		// The panel's buttons took the focus, and keys must reach the game again.
		requestFocus();
		repaint();
		// The map lies under the teleport panel, so it is redrawn once that panel is hidden.
		mapPanel.repaint();
	}

	/**
	 * The level-up panel has no reset: a new one is built over the terrain with the current pools.
	 */
	public void reinitLevelUpStats(){
		// The old panel is removed first, so only one level-up panel exists at a time.
		if(levelUpPanel != null) remove(levelUpPanel);
		levelUpPanel = new LevelUPJPanel(this, leJeu.monde.perso, leJeu.monde, statPts, skillPts, maxSkillDev);
		levelUpPanel.setBounds(172, 10, 640, 480);
		// The panel gets the current flag, so a panel rebuilt while hidden stays hidden.
		levelUpPanel.setVisible(afficheLevelUpBol);
		// It is added at index 0, which puts it above every other child, the terrain included.
		add(levelUpPanel, 0);
	}

	/**
	 * The message log grows upwards over the terrain while the mouse is on it.
	 */
	public void resizeMessagePanel(boolean big){
		if(big){
			// 10 + 650 = 660, the same bottom edge as the small log (495 + 165).
			messagesPanel.setBounds(172, 10, 640, 650);
			messagesPanel.getScroll().setBounds(0, 0, 640, 650);
		}else{
			messagesPanel.setBounds(172, 495, 640, 165);
			messagesPanel.getScroll().setBounds(0, 0, 640, 165);
		}
		messagesPanel.revalidate();
		repaint();
	}

	/**
	 * The shortcut list grows leftwards over the terrain while the mouse is on it.
	 */
	public void resizeRaccourcisPanel(boolean big){
		if(big){
			// 417 + 595 = 1012, the same right edge as the small list (817 + 195).
			raccourcisPanel.setBounds(417, 10, 595, 480);
			raccourcisPanel.scroll.setBounds(5, 5, 585, 410);
			// The button stays near the middle: 250 + 50 = 300 for a width of 595, and 50 + 50 =
			// 100 for a width of 195.
			raccourcisPanel.okBtn.setBounds(250, 420, 100, 20);
		}else{
			raccourcisPanel.setBounds(817, 10, 195, 480);
			raccourcisPanel.scroll.setBounds(5, 5, 185, 410);
			raccourcisPanel.okBtn.setBounds(50, 420, 100, 20);
		}
		raccourcisPanel.revalidate();
		repaint();
	}

	/**
	 * Far look with the keyboard: describes the cell under the cursor as a mouse press would.
	 */
	public void updatePointFarLook(Point gridPt){
		// The far look needs both the grid cell and its pixel position on the terrain.
		Point px = terrainPanel.conversionGridToRender(gridPt.x, gridPt.y);
		terrainPanel.afficheFarLook(gridPt, px.x, px.y);
		terrainPanel.farLook = true;
		terrainPanel.repaint();
	}

	public void stopFarLook(){
		terrainPanel.farLook = false;
		terrainPanel.repaint();
	}
}

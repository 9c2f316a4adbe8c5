/*
 * Runs end-to-end JUnit checks on the game's main Swing panel. Each test builds a running game
 * with partie, sends key presses through touche, runs game calls on the event thread through edt,
 * and flushes repaints with peint before reading component visibility. The fields fp, pj and perso
 * are shared, and each partie call sets them again. fermer disposes every frame after each test,
 * so no window from one test is left for the next. Several tests check that a question or
 * selector, once answered or cancelled, leaves one key listener and an unpaused world.
 */
package valroNo;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class PanneauJeuTest {

	/**
	 * Frame built by partie; tests reach menu items such as raccourcisItem and chargerItem through
	 * it.
	 */
	FramePrincipale fp;
	/**
	 * Game panel taken from fp.jeuPan, which touche sends keys to and peint repaints.
	 */
	PanneauJeu pj;
	/**
	 * Player placed at (50,50) by partie; the door, attack and lighting tests use cells on row 50
	 * around it.
	 */
	Personnage perso;

	@After
	public void fermer() {
		// Frame.getFrames also returns the frame opened by CryptRL.main, so disposing them all
		// keeps a later getFrames scan from finding a stale FramePrincipale.
		for (Frame f : Frame.getFrames()) f.dispose();
	}

	/**
	 * A game in progress as LoadGamePanel builds it, on a plain floor with the player at (50,50);
	 * the ambience thread is there but not started.
	 */
	void partie() throws Exception {
		CryptRL jeu = new CryptRL();
		fp = new FramePrincipale(jeu);
		// The frame is shown before the panels are built, since isShowing can only be true for
		// components of a visible window.
		fp.setVisible(true);
		pj = fp.jeuPan;
		Monde m = new Monde(pj, jeu.cat);
		// Every cell gets its own list holding the default floor, and this happens before the
		// player is added to cell [50][50].
		for (int x = 0; x < m.tailleGrille; x++)
			for (int y = 0; y < m.tailleGrille; y++) {
				m.grille[x][y] = new ArrayList();
				m.grille[x][y].add(m.solDefaut);
			}
		perso = new Personnage(m, "", "Test", 10, 10, 10, 10, 1, 1, 1, 1, 1, 1, 1, 1, 1);
		// Links the player to the same panel the tests inspect.
		perso.panJeu = pj;
		perso.setCooX(50);
		perso.setCooY(50);
		// The player is in the cell list and holds matching coordinates, so both agree on (50,50).
		m.grille[50][50].add(perso);
		m.perso = perso;
		jeu.monde = m;
		jeu.threadSonAmbiance = new ThreadSonAmbiance(0f, jeu);
		jeu.jeuInit2 = true;
		pj.creationPanneauxJeu();
		jeu.pause = false;
	}

	/** A key press reaches the panel's listeners in the order they were added, as AWT sends it. */
	void touche(final char c) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			// The event carries VK_UNDEFINED plus the character c, so listeners that read
			// getKeyChar see c, for example (char) 27, the ASCII escape character, used as cancel.
			KeyEvent e = new KeyEvent(pj, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UNDEFINED, c);
			// Calling keyPressed directly needs no keyboard focus on the panel.
			for (KeyListener k : pj.getKeyListeners()) k.keyPressed(e);
		}});
	}

	/** Game code writes in the message log: on the event thread, as in the running game. */
	void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	void peint() throws Exception {
		// repaint only queues a request. Each empty invokeAndWait returns after the events queued
		// before it have run, and two rounds leave time for the paint and any work it queues.
		pj.repaint();
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
	}

	@Test
	public void leProgrammeOuvreSaFenetreAvecSesPanneaux() throws Exception {
		CryptRL.main(new String[0]);
		FramePrincipale f = null;
		// If several FramePrincipale were open, the last one in the array would be kept; fermer
		// keeps earlier tests from adding more.
		for (Frame fr : Frame.getFrames()) if (fr instanceof FramePrincipale) f = (FramePrincipale) fr;
		assertNotNull(f);
		assertTrue(f.isShowing());
		assertSame(f.jeuPan, f.getContentPane());
		assertEquals(3, f.getJMenuBar().getMenuCount());
		assertTrue(f.jeuPan.resumestatsPanel.isShowing());
		assertTrue(f.jeuPan.messagesPanel.isShowing());
		assertTrue(f.jeuPan.mapPanel.isShowing());
		assertTrue(f.jeuPan.soundpanel.isShowing());
		assertFalse(f.jeuPan.raccourcisPanel.isShowing());
		assertFalse(f.jeuPan.loadPanel.isShowing());
		// One key listener is the resting state that the other tests compare against.
		assertEquals(1, f.jeuPan.getKeyListeners().length);
	}

	@Test
	public void uneLettreDuSelecteurRendLObjetAuPersonnage() throws Exception {
		partie();
		ArrayList armes = pj.leJeu.cat.creationArmesCatalogue();
		// Two weapons give the selector two lines, a and b.
		perso.equipementVect.add(armes.get(0));
		perso.equipementVect.add(armes.get(1));
		edt(() -> perso.equiper());
		peint();
		assertTrue(pj.selecteurPanel.isShowing());
		assertTrue(pj.leJeu.monde.mondePause);
		// While the selector is open, the world is paused and a second key listener is present.
		assertEquals(2, pj.getKeyListeners().length);
		String ligneB = (String) pj.selecteurPanel.selectionVct.get(1);
		assertTrue(ligneB, ligneB.startsWith("  b - "));
		assertTrue(pj.selecteurPanel.titreTxt.getText().startsWith("#### Select a weapon"));

		touche('b');
		// The test does not fix the order of the lines. If line b ends with the first weapon's
		// name, armes.get(0) must be the one equipped, otherwise armes.get(1).
		Entite choisi = ligneB.endsWith(((Entite) armes.get(0)).getNomE()) ? (Entite) armes.get(0) : (Entite) armes.get(1);
		assertTrue(choisi.getEquiped());
		assertSame(choisi, perso.getArmeEquipe());
		assertFalse(pj.afficheSelectBol);
		assertFalse(pj.leJeu.monde.mondePause);
		assertEquals(1, pj.getKeyListeners().length);
		// afficheSelectBol is already false here, but the panel only stops showing after a
		// repaint.
		peint();
		assertFalse(pj.selecteurPanel.isShowing());
	}

	@Test
	public void laSelectionMultipleMarqueLesObjetsChoisis() throws Exception {
		partie();
		perso.equipementVect.addAll(pj.leJeu.cat.creationArmesCatalogue().subList(0, 3));
		edt(() -> perso.drop());
		// a is pressed twice and c once, so a ends unmarked ("  a") and c marked ("+ c"); Escape
		// then cancels and all three weapons stay with the player.
		touche('a');
		touche('c');
		touche('a');
		assertTrue(pj.selecteurPanel.selectionVct.get(0).toString().startsWith("  a"));
		assertTrue(pj.selecteurPanel.selectionVct.get(2).toString().startsWith("+ c"));
		touche((char) 27);
		assertEquals(3, perso.equipementVect.size());
		assertFalse(pj.afficheSelectBol);
		assertEquals(1, pj.getKeyListeners().length);
	}

	@Test
	public void unChiffreApresDemandeDirectionAgitSurLaCaseVoisine() throws Exception {
		partie();
		// Both doors take the same arguments, so only their cells differ.
		Gate est = new Gate("Une porte", "A door", true, 0, false, false, "standarddoor", true, "", "", "", "", "");
		Gate ouest = new Gate("Une porte", "A door", true, 0, false, false, "standarddoor", true, "", "", "", "", "");
		pj.leJeu.monde.grille[51][50].add(est);
		pj.leJeu.monde.grille[49][50].add(ouest);
		edt(() -> perso.ouverture("open"));
		assertTrue(pj.leJeu.monde.mondePause);
		assertTrue(pj.messagesPanel.messagesList.getText().contains("Direction ?"));
		// Key 6 acts on (51,50), one step in +x from the player, and leaves the door at (49,50)
		// shut.
		touche('6');
		assertTrue(est.getOuvert());
		assertFalse(ouest.getOuvert());
		assertFalse(pj.leJeu.monde.mondePause);
		assertEquals(1, pj.getKeyListeners().length);
	}

	@Test
	public void chaqueQuestionPoseeSeRetireApresSaReponse() throws Exception {
		partie();
		Monde m = pj.leJeu.monde;
		Entite coffre = new Entite();
		edt(() -> pj.demandeCIBLEUR(m, new Entite()));
		assertTrue(m.getCibleurBoolean());
		// Each question is cancelled with Escape before the next is asked, so listeners do not
		// pile up and one is left after the y/n question gets n.
		touche((char) 27);
		assertFalse(m.getCibleurBoolean());
		edt(() -> pj.demandeChoixSolEquipement(m, null));
		touche((char) 27);
		edt(() -> pj.demandeChoixDirectionEquipement(m, new ArrayList()));
		touche((char) 27);
		edt(() -> pj.demandeGETDROP(m, coffre));
		touche((char) 27);
		edt(() -> pj.demandeDropDirectionel(new ArrayList()));
		touche((char) 27);
		edt(() -> pj.demandeConfirmationAttaque(perso, coffre, 51, 50));
		assertTrue(pj.messagesPanel.messagesList.getText().contains("y / n"));
		touche('n');
		assertFalse(m.mondePause);
		assertEquals(1, pj.getKeyListeners().length);
		// This question then pauses the world and adds a second listener.
		edt(() -> pj.demandePAUSE_VOYAGE(true, 6, false));
		assertTrue(m.mondePause);
		assertEquals(2, pj.getKeyListeners().length);
	}

	@Test
	public void lesPanneauxSuiventLeursDrapeaux() throws Exception {
		partie();
		pj.lang = false;
		fp.raccourcisItem.doClick();
		peint();
		assertTrue(pj.raccourcisPanel.isShowing());
		assertTrue(pj.raccourcisPanel.raccourcisVct.get(0).toString().contains("FRANCAIS"));
		pj.raccourcisPanel.okBtn.doClick();
		peint();
		assertFalse(pj.raccourcisPanel.isShowing());

		fp.chargerItem.doClick();
		peint();
		assertTrue(pj.loadPanel.isShowing());
		// Opening the load panel also sets the game's pause flag.
		assertTrue(pj.leJeu.pause);
		pj.loadPanel.cancelBtn.doClick();
		peint();
		assertFalse(pj.loadPanel.isShowing());

		edt(() -> pj.demandeLook(new Entite(), 1));
		peint();
		assertTrue(pj.lookPanel.isShowing());
		pj.lookPanel.okBtn.doClick();
		peint();
		assertFalse(pj.lookPanel.isShowing());

		edt(() -> pj.demandeTeleporteur());
		peint();
		assertTrue(pj.teleportPanel.isShowing());
		edt(() -> pj.retourTeleport());
		peint();
		assertFalse(pj.teleportPanel.isShowing());

		pj.statPts = 1;
		edt(() -> pj.reinitLevelUpStats());
		// Once the panel is filled from statPts, its visibility follows afficheLevelUpBol alone at
		// paint time.
		pj.afficheLevelUpBol = true;
		peint();
		assertTrue(pj.levelUpPanel.isShowing());
		pj.afficheLevelUpBol = false;
		peint();
		assertFalse(pj.levelUpPanel.isShowing());
	}

	/** The button or field of a panel that shows this text, as the user finds it. */
	Component composant(java.awt.Container c, String texte) {
		// Only direct children are searched. With no match the result is null, and the caller's
		// doClick or setText then throws NullPointerException.
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && ((AbstractButton) k).getText().equals(texte)) return k;
			if (k instanceof JTextField && ((JTextField) k).getText().equals(texte)) return k;
		}
		return null;
	}

	@Test
	public void lePanneauDeNiveauMontreSesPointsEtAvertit() throws Exception {
		partie();
		pj.statPts = 2;
		pj.skillPts = 5;
		// With 2 stat points and 5 skill points still unspent, pressing OK must show both warning
		// labels with text.
		pj.maxSkillDev = 1;
		edt(() -> pj.reinitLevelUpStats());
		LevelUPJPanel lu = pj.levelUpPanel;
		assertEquals("2", lu.restStatPt.getText());
		assertEquals("5", lu.restSkillPt.getText());
		// composant reads Swing components, so the lookup runs on the event thread together with
		// the click.
		edt(() -> ((AbstractButton) composant(lu, "OK")).doClick());
		assertTrue(lu.warningLbl.isVisible());
		assertFalse(lu.warningLbl.getText().isEmpty());
		assertTrue(lu.warningLblSk.isVisible());
		assertFalse(lu.warningLblSk.getText().isEmpty());
	}

	@Test
	public void unMarchandHostileNeCommercePas() throws Exception {
		partie();
		Human_Category marchand = new Human_Category(pj.leJeu.monde, false, "marchand", "Un marchand", "A trader",
				false, "Creature", true, "", "", "");
		// The trader is made an enemy before the selector opens. Choosing b leaves the order
		// string empty and the selector hidden, but a second key listener stays.
		marchand.devientEnnemiDe(perso, pj.leJeu.monde);
		perso.setOrdreString("");
		edt(() -> pj.demandeSelectTalk_Trade(marchand));
		touche('b');
		assertEquals("", perso.getOrdreString());
		assertFalse(pj.afficheSelectBol);
		assertEquals(2, pj.getKeyListeners().length);
	}

	@Test
	public void desLettresDansLeTeleporteurLeLaissentOuvert() throws Exception {
		partie();
		edt(() -> pj.demandeTeleporteur());
		// The field is found by its text "25". Setting it to "2a" and pressing OK leaves
		// teleportBol true and the player at x=50.
		edt(() -> {
			((JTextField) composant(pj.teleportPanel, "25")).setText("2a");
			((AbstractButton) composant(pj.teleportPanel, "OK")).doClick();
		});
		assertTrue(pj.teleportBol);
		assertEquals(50, perso.getCooX());
	}

	@Test
	public void unProjectileQuiFinitNeFaitPasSauterLeSuivant() throws Exception {
		partie();
		Anim_Tir_Multi fini = new Anim_Tir_Multi(new Point[] {new Point(51, 50), new Point(52, 50)}, "");
		Anim_Tir_Multi suivant = new Anim_Tir_Multi(new Point[] {new Point(49, 50), new Point(48, 50), new Point(47, 50)}, "");
		// A one-element array lets the lambda hand the index back, since locals it captures must
		// be effectively final.
		final int[] index = new int[1];
		edt(() -> {
			pj.terrainPanel.anim_Tir_Multi_AR.add(fini);
			pj.terrainPanel.anim_Tir_Multi_AR.add(suivant);
			// Painting into a 640x480 image runs one frame without waiting for the screen. After
			// fini (two points), suivant (three points) must be at index 1, advanced once.
			pj.terrainPanel.paint(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB).getGraphics());
			index[0] = suivant.getIndexTir();
		});
		assertEquals(1, index[0]);
	}

	@Test
	public void uneLumierePresDuBordBasEclaire() throws Exception {
		partie();
		final int[] lumiere = new int[2];
		edt(() -> {
			// The whole grid is darkened first. The light at (6,50) with value 8 must then leave
			// its own cell at 0, while (20,50), 14 cells away in x, reads 1.
			pj.terrainPanel.assombrissementEclairageTout();
			pj.terrainPanel.eclairage(6, 50, 8, perso, true);
			lumiere[0] = pj.leJeu.monde.eclairageGrid[6][50];
			lumiere[1] = pj.leJeu.monde.eclairageGrid[20][50];
		});
		assertEquals(0, lumiere[0]);
		assertEquals(1, lumiere[1]);
	}
}

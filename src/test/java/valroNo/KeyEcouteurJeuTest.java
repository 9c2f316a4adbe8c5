/*
 * These tests press keys on the panel of one game that is started once for the whole class, so the
 * world, the player and the panel are shared by every test. A key is delivered by calling
 * keyPressed on each listener of the panel, the same as AWT would. Commands that ask a question
 * add extra listeners and may pause the world, so the @After method trims the listeners and resets
 * the pause flags. Tests run in no fixed order, so each one reads its starting values first, and
 * the display test puts its toggles back afterwards.
 */
package valroNo;

import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Keys sent to the game panel of a started game, built as LoadGamePanel builds one.
 */
public class KeyEcouteurJeuTest {

	static CryptRL leJeu;
	static PanneauJeu panel;
	static Monde monde;
	static Personnage perso;

	@BeforeClass
	public static void partieLancee() {
		// These are the folders the game writes terrains, current levels and saves into. They must
		// exist before the first terrain loads.
		new File("./TERRAINSstockMonde/").mkdirs();
		new File("./TERRAINSActuelsPerso/").mkdirs();
		new File("./TERRAINSSavesPersos/").mkdirs();
		leJeu = new CryptRL();
		// ASCII display is on and sound is off, so no sound is played and tiles are drawn as
		// characters during the tests.
		leJeu.asciiBol = true;
		leJeu.sonsBol = false;
		panel = new PanneauJeu(leJeu);
		// The log scrolls to its last line, which needs a laid-out text pane.
		panel.messagesPanel.messagesList.setSize(640, 165);
		// The world is created first, since the Personnage takes it. The catalogue and the player
		// are then pointed back at the same world and panel.
		leJeu.monde = new Monde(panel, leJeu.cat);
		leJeu.cat.monde = leJeu.monde;
		leJeu.monde.perso = new Personnage(leJeu.monde, "", "Testeur", 10, 10, 10, 10, 5, 5, 5, 5, 5, 5, 5, 5, 5);
		leJeu.monde.perso.panJeu = panel;
		// The world is rebuilt and the player's first terrain is loaded before the panels are
		// created, the panels being built on the loaded game.
		leJeu.recreateWorld();
		leJeu.chargementPremierTerrainPERSO("Testeur");
		panel.creationPanneauxJeu();
		monde = leJeu.monde;
		perso = monde.perso;
		// Keys are only handled when the game is not paused, so this flag is cleared once setup is
		// done.
		leJeu.pause = false;
	}

	/** The question a key asked is dropped, as its answer would. */
	@After
	public void relacher() {
		KeyListener[] kl = panel.getKeyListeners();
		// The listener at index 0 is kept as the game's own, and every later listener is one a
		// question added. This relies on the base listener coming first in the array.
		for (int j = 1; j < kl.length; j++) panel.removeKeyListener(kl[j]);
		monde.mondePause = false;
		leJeu.pause = false;
		leJeu.jeuInit2 = true;
	}

	/** The key goes to every listener of the panel in turn, as AWT hands it on. */
	static void presse(char c, int mods) {
		// The key code is VK_UNDEFINED, so the listeners must act on the character and the
		// modifier mask alone.
		KeyEvent e = new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, mods, KeyEvent.VK_UNDEFINED, c);
		KeyListener[] kl = panel.getKeyListeners();
		// The array is taken once before the loop. A listener that a command adds during this key
		// therefore does not receive the same key.
		for (int i = 0; i < kl.length; i++) {
			kl[i].keyPressed(e);
		}
	}

	static void presse(char c) {
		presse(c, 0);
	}

	/** Only a floor at the cell east of the player. */
	static void libreAEst() {
		// The cell east of the player is replaced by a new list holding only the default floor, so
		// a step east cannot be blocked by what was there before.
		monde.grille[perso.getCooX() + 1][perso.getCooY()] = new ArrayList();
		monde.grille[perso.getCooX() + 1][perso.getCooY()].add(monde.solDefaut);
	}

	@Test
	public void chiffreDeplaceEtCinqNeBougePas() {
		libreAEst();
		int x = perso.getCooX(), y = perso.getCooY(), tour = monde.getTour();
		// Key 6 moves one cell east and costs one turn. Key 5 afterwards leaves both the position
		// and the turn count unchanged.
		presse('6');
		assertEquals(x + 1, perso.getCooX());
		assertEquals(y, perso.getCooY());
		assertTrue(monde.grille[x + 1][y].contains(perso));
		assertEquals(tour + 1, monde.getTour());
		presse('5');
		assertEquals(x + 1, perso.getCooX());
		assertEquals(y, perso.getCooY());
		assertEquals(tour + 1, monde.getTour());
	}

	@Test
	public void espacePasseUnTour() {
		int tour = monde.getTour();
		presse(' ');
		assertEquals(tour + 1, monde.getTour());
	}

	@Test
	public void rienQuandLeJeuEstRetenu() {
		libreAEst();
		int x = perso.getCooX(), tour = monde.getTour();
		// Four conditions are tried one at a time, each undone before the next: world pause, game
		// pause, jeuInit2 false, and a dead player. Under any of them, a step east or a wait must
		// neither move the player nor advance the turn.
		monde.mondePause = true;
		presse('6');
		presse(' ');
		monde.mondePause = false;
		leJeu.pause = true;
		presse('6');
		leJeu.pause = false;
		leJeu.jeuInit2 = false;
		presse('6');
		leJeu.jeuInit2 = true;
		perso.setMort(monde, true, 0, 0);
		presse('6');
		perso.setMort(monde, false, 0, 0);
		assertEquals(x, perso.getCooX());
		assertEquals(tour, monde.getTour());
	}

	@Test
	public void commandesAQuestionAppellentLeurMethode() {
		String[][] table = { {"i", "look"}, {"Z", "cast"}, {"c", "close"}, {"o", "open"}, {"g", "get"},
				{",", "get"}, {"d", "drop"}, {"D", "directionaldrop"}, {"C", "com"}, {"w", "equiper"},
				{"a", "apply"}, {"A", "activer"}, {"k", "kick"}, {"f", "lancer"}, {"q", "boire"},
				{"e", "manger"}, {"l", "loot"}, {"L", "lootEquip"}, {">", "descendre"}, {"<", "monter"},
				{"r", "lire"}, {"I", "look"} };
		for (int i = 0; i < table.length; i++) {
			// The order string is cleared before each key, so the assertion sees only what this
			// key set. relacher then drops the question the command opened, so the next key
			// reaches only the base listener.
			perso.setOrdreString("");
			presse(table[i][0].charAt(0));
			assertEquals(table[i][0], table[i][1], perso.getOrdreString());
			relacher();
		}
		perso.setOrdreString("");
		// With ALT held, 'u' gives the trap command rather than the plain key's meaning.
		presse('u', InputEvent.ALT_DOWN_MASK);
		assertEquals("trapUntrap", perso.getOrdreString());
	}

	@Test
	public void paradeDiscretionChercherVomir() {
		int parade = perso.getParade();
		// '+' raises the parade by one and '-' lowers it back. 'h' toggles stealth on each press,
		// and 's' spends three turns.
		presse('+');
		assertEquals(parade + 1, perso.getParade());
		presse('-');
		assertEquals(parade, perso.getParade());
		boolean discret = perso.getStealthmode();
		int tour = monde.getTour();
		presse('h');
		assertEquals(!discret, perso.getStealthmode());
		presse('h');
		assertEquals(discret, perso.getStealthmode());
		presse('s');
		assertEquals(tour + 3, monde.getTour());
		// With hunger set to 0, 'v' must bring it to at least 100.
		perso.setFaim(0);
		presse('v');
		assertTrue(perso.getFaim() >= 100);
	}

	@Test
	public void langueEtPermadeath() {
		boolean lang = panel.lang;
		// ALT+l flips the language on both the game panel and the terrain panel. The day label
		// shows "Nuit" or "Jour" to match the world.
		presse('l', InputEvent.ALT_DOWN_MASK);
		assertEquals(!lang, panel.lang);
		assertEquals(panel.lang, panel.terrainPanel.lang);
		assertEquals(monde.getNuit() ? "Nuit" : "Jour", panel.resumestatsPanel.dayLbl.getText());
		presse('l', InputEvent.ALT_DOWN_MASK);
		assertEquals(lang, panel.lang);
		boolean pm = perso.getPermadeath();
		// ALT+SHIFT+P flips permadeath, and the stats panel shows the new value. A second press
		// restores it.
		presse('P', InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
		assertEquals(!pm, perso.getPermadeath());
		assertEquals(Boolean.toString(!pm), panel.resumestatsPanel.pmTxt.getText());
		presse('P', InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
		assertEquals(pm, perso.getPermadeath());
	}

	@Test
	public void raccourcisChargementEtRegardAuLoin() {
		presse('?');
		assertTrue(panel.afficheShortcutsBol);
		assertTrue(leJeu.pauseEquipAffich);
		presse('L', InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
		assertTrue(panel.afficheLoadBol);
		assertTrue(leJeu.pause);
		// The pause that the load screen set is cleared here, or 'F' would be ignored.
		leJeu.pause = false;
		libreAEst();
		int x = perso.getCooX();
		// 'F' pauses the world, turns on the far-look cursor and adds a second listener. Key 6
		// then moves the cursor one cell east while the player stays where it is.
		presse('F');
		assertTrue(monde.mondePause);
		assertTrue(monde.getCibleurBoolean());
		assertEquals(2, panel.getKeyListeners().length);
		presse('z');
		assertEquals(x, monde.getCibleurPt().x);
		assertEquals(perso.getCooY(), monde.getCibleurPt().y);
		presse('6');
		assertEquals(x, perso.getCooX());
		assertEquals(x + 1, monde.getCibleurPt().x);
		// presse always sends VK_UNDEFINED as the key code, so Escape is sent as its key code cast
		// to a char. Escape ends the cursor mode, unpauses the world and removes the added
		// listener.
		presse((char) KeyEvent.VK_ESCAPE);
		assertFalse(monde.mondePause);
		assertFalse(monde.getCibleurBoolean());
		assertEquals(1, panel.getKeyListeners().length);
	}

	@Test
	public void affichageEtTouchesDeTest() {
		// These display and test toggles are shared by the whole class, so they are saved here and
		// put back at the end.
		boolean arbres = monde.reinerTrees, tuiles = monde.largeTilesBol, pas = monde.bruitPas,
				barres = monde.npcDisplayHealthBar, los = monde.losOn, mem = monde.memInfoBol,
				grilles = monde.testGRIDSBol;
		presse('t');
		presse('T');
		presse('p', InputEvent.ALT_DOWN_MASK);
		presse('h', InputEvent.ALT_DOWN_MASK);
		presse('=');
		presse('g', InputEvent.ALT_DOWN_MASK);
		presse('T', InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
		assertEquals(!arbres, monde.reinerTrees);
		assertEquals(!tuiles, monde.largeTilesBol);
		assertEquals(!pas, monde.bruitPas);
		assertEquals(!barres, monde.npcDisplayHealthBar);
		assertEquals(!los, monde.losOn);
		assertEquals(!mem, monde.memInfoBol);
		assertEquals(!grilles, monde.testGRIDSBol);
		presse('n');
		assertTrue(monde.getNuit());
		presse('j');
		assertFalse(monde.getNuit());
		// From the current state, ALT+b twice and then ALT+v leave the zoom at 64, and ALT+n
		// brings it back to 0.
		presse('b', InputEvent.ALT_DOWN_MASK);
		presse('b', InputEvent.ALT_DOWN_MASK);
		presse('v', InputEvent.ALT_DOWN_MASK);
		assertEquals(64, monde.zoom);
		presse('n', InputEvent.ALT_DOWN_MASK);
		assertEquals(0, monde.zoom);
		monde.reinerTrees = arbres; monde.largeTilesBol = tuiles; monde.bruitPas = pas;
		monde.npcDisplayHealthBar = barres; monde.losOn = los; monde.memInfoBol = mem; monde.testGRIDSBol = grilles;
	}

	@Test
	public void sauvegardeAltS() {
		File dat = new File("./TERRAINSSavesPersos/Testeur.dat");
		// The save file is deleted first, so its existence afterwards proves that ALT+SHIFT+S
		// wrote it.
		dat.delete();
		presse('S', InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
		assertTrue(dat.exists());
	}

	@Test
	public void leTerrainDeDepartPlaceSesCreaturesEtVideSonEau() {
		// Every creature on the starting terrain must carry coordinates equal to the cell that
		// holds it.
		for (int x = 0; x < monde.tailleGrille; x++)
			for (int y = 0; y < monde.tailleGrille; y++)
				for (Object o : monde.grille[x][y]) {
					Entite e = (Entite) o;
					if (e.isCreatureId()) {
						assertEquals(e.getNomE(), x, e.getCooX());
						assertEquals(e.getNomE(), y, e.getCooY());
					}
				}
		ArrayList[][] g = new ArrayList[100][100];
		for (int x = 0; x < 100; x++)
			for (int y = 0; y < 100; y++) g[x][y] = new ArrayList();
		// A cell holding water under two boulders goes through nettoyageEAU over a 100-cell grid
		// and must come out with one entity.
		g[50][50].add(new Water("water", "Eau", "Water", "Obstacle", true, "", ""));
		g[50][50].add(new Wall(false, "boulder", "Un rocher", "A boulder", "Obstacle", true, "", ""));
		g[50][50].add(new Wall(false, "boulder", "Un rocher", "A boulder", "Obstacle", true, "", ""));
		leJeu.nettoyageEAU(g, 100);
		assertEquals(1, g[50][50].size());
	}
}

/*
 * Runs creatures through Monde.tourMonde in a walled room and checks what they do afterwards:
 * approach and attack, die and drop their gear, see or fail to see the player, flee, pick up
 * weapons, guard a post, pause the world, and take missiles and bolts. Each test calls bete to
 * place clones and tours to advance the world. It then reads positions, hit points, sight lists,
 * the message log and cell contents. The player starts at (45,50), and monde.grille holds each
 * cell's entity list, which poser keeps in step with the coordinates.
 */
package valroNo;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/**
 * Creatures living through Monde.tourMonde, in a room built with the game's own Surface, Wall
 * and Gate constructors, peopled with clones of the Catalog bestiary. Runs under xvfb.
 */
public class CreatureTest {

	CryptRL jeu;
	PanneauJeu pj;
	Monde monde;

	@Before
	public void salle() {
		jeu = new CryptRL();
		jeu.sonsBol = false;
		jeu.threadSonAmbiance = new ThreadSonAmbiance(0f, jeu);
		pj = new PanneauJeu(jeu);
		// A panel is built here only where the PanneauJeu constructor left it null.
		if (pj.messagesPanel == null) pj.messagesPanel = new MessagesPanel(pj);
		// the log scrolls to its end: it needs a size, as on screen
		pj.messagesPanel.messagesList.setSize(640, 165);
		if (pj.soundpanel == null) pj.soundpanel = new SoundPanel();
		if (pj.mapPanel == null) pj.mapPanel = new MapJPanel(pj);
		if (pj.resumestatsPanel == null) pj.resumestatsPanel = new ResumeStatsPanel(pj);
		if (pj.terrainPanel == null) pj.terrainPanel = new TerrainPanel(jeu);
		// A new world made with the game's catalogue replaces the one CryptRL built, so the rooms
		// and creatures are only those placed by the test.
		monde = new Monde(pj, jeu.cat);
		jeu.monde = monde;
		// A creature's blow does not pause the world here;
		// leTourSArreteQuandUneCreatureFrappeLeJoueur switches this back on.
		monde.pauseWhenCreatHitBol = false;
		for (int x=0;x<monde.tailleGrille;x++) {
			for (int y=0;y<monde.tailleGrille;y++) {
				monde.grille[x][y] = new ArrayList();
				monde.grille[x][y].add(new Surface(true, "./images/surfaces/floor33.gif", 1, true));
				// Walls on the lines x or y = 39 and 61 close in a square room whose floor runs
				// from 40 to 60.
				if (x==39 || x==61 || y==39 || y==61) poser(new Wall(false,"standardwall","Un mur","A wall","Obstacle",true,"./images/walls/roomWall11.gif","./images/walls/rocks.gif"), x, y);
			}
		}
		// dexterity 0: no defence, so every blow lands
		monde.perso = new Personnage(monde, "", "Testeur", 30, 0, 50, 5, 1, 1, 30, 1, 1, 1, 1, 1, 1);
		monde.perso.panJeu = pj;
		poser(monde.perso, 45, 50);
	}

	/**
	 * Sets the coordinates and adds the entity to that cell's list; the world reads both.
	 */
	void poser(Entite e, int x, int y) {
		e.setCooX(x);
		e.setCooY(y);
		monde.grille[x][y].add(e);
	}

	/**
	 * Builds a new bestiary on each call and clones the first creature whose species matches
	 * exactly. It returns null if there is none, so a misspelt species fails later with a
	 * NullPointerException.
	 */
	Creature bete(String espece, int x, int y) {
		ArrayList bestiaire = jeu.cat.creationBestiaire();
		for (int i=0;i<bestiaire.size();i++) {
			Creature c = (Creature) bestiaire.get(i);
			if (c.getEspece().compareTo(espece) == 0) {
				Creature clone = (Creature) c.clonage();
				poser(clone, x, y);
				return clone;
			}
		}
		return null;
	}

	void tours(int n) {
		for (int i=0;i<n;i++) monde.tourMonde();
	}

	/**
	 * Chebyshev distance of at most 1: the same cell, or any of its eight neighbours, diagonals
	 * included.
	 */
	boolean voisins(Entite a, Entite b) {
		return Math.abs(a.getCooX()-b.getCooX()) <= 1 && Math.abs(a.getCooY()-b.getCooY()) <= 1;
	}

	@Test
	public void uneCreatureHostileVientFrapperLeJoueur() {
		Creature chauveSouris = bete("giantbat", 51, 50);
		tours(10);
		assertTrue(voisins(chauveSouris, monde.perso));
		assertTrue(monde.perso.getCurrentHitPts() < monde.perso.getMaxHitPts());
		assertTrue(monde.grille[chauveSouris.getCooX()][chauveSouris.getCooY()].contains(chauveSouris));
	}

	@Test
	public void uneCreatureTueeLaisseSonCadavreEtSonEquipement() {
		Creature gob = bete("gobelin", 47, 50);
		Arme dague = new Arme(false, "dagger", "Une dague", "A dagger", 0, "Objet", true, "./images/weapons/tinydagger.gif");
		gob.getEquipementVect().add(dague);
		gob.setArmeEquipe(dague);
		gob.generateGold_EN_A_TOUJOURS(7);
		Personnage perso = monde.perso;
		for (int i=0;i<30 && !gob.getMort();i++) {
			int dx = Integer.signum(gob.getCooX()-perso.getCooX());
			int dy = Integer.signum(gob.getCooY()-perso.getCooY());
			// The keypad digit toward the goblin: dy<0 picks the 7-8-9 row, dy=0 the 4-5-6 row,
			// and dy>0 the 1-2-3 row, then dx+1 picks the column. Goblin at 47 and player at 45
			// give dx=1, dy=0, so 4+1+1 = 6, east; stepping into it is the attack.
			perso.mouvement((dy<0 ? 7 : dy==0 ? 4 : 1)+dx+1);
		}
		assertTrue(gob.getMort());
		ArrayList cellule = monde.grille[gob.getCooX()][gob.getCooY()];
		// The dead goblin stays in its cell, and the cell now also holds the dropped dagger,
		// unequipped, and the goblin's generated pile.
		assertTrue(cellule.contains(gob));
		assertTrue(cellule.contains(dague));
		assertFalse(dague.getEquiped());
		boolean or = false;
		for (int i=0;i<cellule.size();i++) if (((Entite)cellule.get(i)).isClassId(73)) or = true;
		assertTrue(or);
		assertTrue(gob.getEquipementVect().isEmpty());
		assertFalse(gob.getUneArmeEnMain());
		assertEquals(gob.getTileStrMort(), gob.getTileStr());
	}

	@Test
	public void uneCloisonCacheLeJoueur() {
		// A partition at x=48 from y 40 to 60 with a gap at y 50, which the catalogue's gate at
		// index 1 fills; the warg sees nothing until that gate is set open.
		for (int y=40;y<=60;y++) if (y != 50) poser(new Wall(false,"standardwall","Un mur","A wall","Obstacle",true,"./images/walls/roomWall11.gif","./images/walls/rocks.gif"), 48, y);
		Entite porte = (Entite) jeu.cat.creationGateCatalogue().get(1);
		poser(porte, 48, 50);
		Creature warg = bete("warg", 51, 50);
		tours(4);
		assertFalse(warg.getObjetsVusParCreature().contains(monde.perso));
		// The warg must still be at x 51, so it has not moved while it could not see.
		assertEquals(51, warg.getCooX());
		porte.setOuvert(true);
		tours(1);
		assertTrue(warg.getObjetsVusParCreature().contains(monde.perso));
	}

	@Test
	public void lObscuriteNeCacheLeJoueurQuAuxCreaturesSansNyctalopie() {
		// Every cell gets the same lighting level, 2, so the only difference between the two
		// creatures is their species.
		for (int x=0;x<monde.tailleGrille;x++) for (int y=0;y<monde.tailleGrille;y++) monde.eclairageGrid[x][y] = 2;
		Creature warg = bete("warg", 49, 48);
		// Both creatures stand 4 columns and 2 rows from the player, at the same distance.
		Creature squelette = bete("lesser skeleton", 49, 52);
		tours(2);
		assertFalse(warg.getObjetsVusParCreature().contains(monde.perso));
		assertTrue(squelette.getObjetsVusParCreature().contains(monde.perso));
	}

	@Test
	public void uneCreatureBlesseeSEnfuit() {
		Creature warg = bete("warg", 47, 50);
		warg.setCurrentHitPts(10);
		tours(4);
		assertFalse(warg.getMort());
		// With 10 hit points the warg must end beyond x 48, away from the player at 45, without
		// having hit the player.
		assertTrue(warg.getCooX() > 48);
		assertEquals(monde.perso.getMaxHitPts(), monde.perso.getCurrentHitPts());
	}

	@Test
	public void uneCreatureRamasseEtSEquipeDUneArme() {
		// The player is moved out of the room to (20,20), so only the dagger can draw the goblin.
		monde.grille[45][50].remove(monde.perso);
		poser(monde.perso, 20, 20);
		Creature gob = bete("gobelin", 50, 50);
		Arme dague = new Arme(false, "dagger", "Une dague", "A dagger", 0, "Objet", true, "./images/weapons/tinydagger.gif");
		poser(dague, 53, 52);
		tours(10);
		assertFalse(monde.grille[53][52].contains(dague));
		assertTrue(gob.getEquipementVect().contains(dague));
		assertSame(dague, gob.getArmeEquipe());
		assertTrue(gob.getUneArmeEnMain());
		assertTrue(dague.getEquiped());
	}

	@Test
	public void unGardeRejointSonPoste() {
		Human_Category garde = new Human_Category(monde, false, "garde", "Un garde", "A guard", false, "Creature", true,
				"./images/creatures/humans/humanGuard.gif", "./images/creatures/corpse.gif", "./sons/deathscream.wav");
		poser(garde, 56, 56);
		Contenant coffre = new Contenant(jeu.cat, monde, false, true, true, 50, false, false, "coffrestandard", "Un coffre", "A chest", true,
				"./images/contenant/coffrestandardferme.gif", "./images/contenant/coffrestandardouvert.gif", "./sons/oldedoor_open.wav", "./sons/oldedoor_close.wav");
		poser(coffre, 50, 56);
		garde.getEntitesAGarderAR().add(coffre);
		// 100 turns give the guard time to walk from (56,56) to the chest at (50,56).
		tours(100);
		assertTrue(voisins(garde, coffre));
		assertTrue(garde.getArriveADestinationGUARD());
		assertEquals(monde.perso.getMaxHitPts(), monde.perso.getCurrentHitPts());
	}

	@Test
	public void leTourSArreteQuandUneCreatureFrappeLeJoueur() {
		monde.pauseWhenCreatHitBol = true;
		Creature w1 = bete("warg", 44, 50);
		Creature w2 = bete("warg", 46, 50);
		tours(2);
		KeyEcouteurPAUSE_CREATURE pause = null;
		KeyListener[] kl = pj.getKeyListeners();
		for (int i=0;i<kl.length;i++) if (kl[i] instanceof KeyEcouteurPAUSE_CREATURE) pause = (KeyEcouteurPAUSE_CREATURE) kl[i];
		assertNotNull(pause);
		assertTrue(monde.mondePause);
		assertTrue(w1.getAVuEnnemi());
		// Only w1, at x 44, has acted before the pause. Enter on the pause listener resumes the
		// turn, after which w2 has seen the player too.
		assertFalse(w2.getAVuEnnemi());
		pause.keyPressed(new KeyEvent(pj, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		assertTrue(w2.getAVuEnnemi());
		assertFalse(monde.mondePause);
	}
	/**
	 * Counts "hostile" in the log text; the -1 limit keeps trailing empty parts, so n matches
	 * always give n+1 parts. For example, "a hostile" splits into 2 parts, which counts 1.
	 */
	int hostilites() throws Exception {
		String texte = pj.messagesPanel.messagesList.getDocument().getText(0, pj.messagesPanel.messagesList.getDocument().getLength());
		return texte.split("hostile", -1).length - 1;
	}

	@Test
	public void lesProjectilesAtteignentCeQuiEstDansLaCase() throws Exception {
		Personnage perso = monde.perso;
		// a warg that sees the player and already hates it is told hostile once, not on each stone
		Creature cible = bete("warg", 49, 52);
		// So many hit points that the stones cannot kill the warg.
		cible.setCurrentHitPts(10000);
		tours(1);
		assertTrue(cible.getObjetsVusParCreature().contains(perso));
		Outil pierre = new Outil(false,"rock","Caillou","Rock",0,"Objet",true,"./images/special/caillou.gif");
		perso.lancerObjet_CIBLEUR(pierre, cible.getCooX(), cible.getCooY(), perso.getCooX(), perso.getCooY());
		assertTrue(cible.getEnnemiAL_ENTITE().contains(perso));
		int avant = hostilites();
		pierre = new Outil(false,"rock","Caillou","Rock",0,"Objet",true,"./images/special/caillou.gif");
		perso.lancerObjet_CIBLEUR(pierre, cible.getCooX(), cible.getCooY(), perso.getCooX(), perso.getCooY());
		// The second stone must add no hostile line to the log.
		assertEquals(avant, hostilites());
		// The warg is taken off the grid so it cannot block the bolts that follow.
		monde.grille[cible.getCooX()][cible.getCooY()].remove(cible);

		Spell trait = null;
		ArrayList sorts = jeu.cat.creationSortCatalogue();
		for (int i=0;i<sorts.size();i++) if (((Spell) sorts.get(i)).getModele().equals("firebolt")) trait = (Spell) sorts.get(i);
		// a goblin on the rubble of a broken wall, north: the bolt reaches it
		Wall gravats = new Wall(false,"standardwall","Un mur","A wall","Obstacle",true,"./images/walls/roomWall11.gif","./images/walls/rocks.gif");
		gravats.setCasse(monde, true);
		poser(gravats, 45, 47);
		Creature gob = bete("gobelin", 45, 47);
		gob.setDexterite(0);
		gob.setbonusDefArmure(0);
		gob.setCurrentHitPts(1000);
		// Aimed north from (45,50) to (45,40), through the broken wall's cell at (45,47) where the
		// goblin stands.
		perso.tirMagique_CIBLEUR(trait, 45, 40, 45, 50);
		assertTrue(gob.getCurrentHitPts() < 1000);

		// east: a rock on the floor stops the weak bolt, even though the warg on it dodges
		poser(new Outil(false,"rock","Caillou","Rock",0,"Objet",true,"./images/special/caillou.gif"), 47, 50);
		Creature esquiveur = bete("warg", 47, 50);
		esquiveur.setDexterite(1000);
		Creature derriere = bete("warg", 50, 50);
		derriere.setDexterite(0);
		derriere.setbonusDefArmure(0);
		int pv = derriere.getCurrentHitPts();
		// Aimed east from (45,50) to (55,50): the warg at (50,50) must keep all its hit points.
		perso.tirMagique_CIBLEUR(trait, 55, 50, 45, 50);
		assertEquals(pv, derriere.getCurrentHitPts());
	}

	@Test
	public void lEauTombeDansUnTrouAvecCelleDeLaCaseVoisine() {
		// The catalogue's trap at index 3 shares (50,55) with water, and the next cell east holds
		// two waters; after one turn, no class 110 entity may remain at (51,55).
		poser((Entite) jeu.cat.creationPiegesCatalogue().get(3), 50, 55);
		poser(new Water("water","eau","water","Water",true,"./images/surfaces/water1.gif","./images/surfaces/water1.gif"), 50, 55);
		poser(new Water("water","eau","water","Water",true,"./images/surfaces/water1.gif","./images/surfaces/water1.gif"), 51, 55);
		poser(new Water("water","eau","water","Water",true,"./images/surfaces/water1.gif","./images/surfaces/water1.gif"), 51, 55);
		tours(1);
		for (int i=0;i<monde.grille[51][55].size();i++) assertFalse(((Entite) monde.grille[51][55].get(i)).isClassId(110));
	}

	@Test
	public void chercherPresDuBordDeLaGrille() {
		monde.grille[45][50].remove(monde.perso);
		poser(monde.perso, 2, 2);
		// by day the search covers 4 squares around, cut at the grid's edge
		monde.setNuit(false);
		// At (2,2) a reach of 4 squares would run past the grid's edge at 0; the test passes if
		// chercher throws nothing.
		monde.perso.chercher();
	}
}

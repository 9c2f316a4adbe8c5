/*
 * Builds a CryptRL game with hand-made panels. Every cell is reset to the world's default ground,
 * and a test character stands at (50,50). Each test then calls the action, passes the chosen
 * object to the selection callback, and checks the character's state and the cell's contents.
 * Objects are built directly with their constructors, and a world turn is run only where a test
 * calls tourMonde.
 */
package valroNo;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/**
 * Drinking, vomiting, reading, traps and doors, driven as the keys q, v, r, Alt u and a step reach
 * them: the Personnage order, then the selector's callback, or Monde.declencheurPiege.
 */
public class BoissonPiegeEcritTest {

	CryptRL jeu;
	Monde monde;
	Personnage perso;

	@Before
	public void monde() {
		jeu = new CryptRL();
		jeu.sonsBol = false;
		jeu.threadSonAmbiance = new ThreadSonAmbiance(0f, jeu);
		// Each panel the world reports to is assigned on the PanneauJeu by hand, before the world
		// gets it as jeuPan.
		PanneauJeu pj = new PanneauJeu(jeu);
		pj.messagesPanel = new MessagesPanel(pj);
		// The log is not laid out in a window, so it is given the size it would have on screen.
		pj.messagesPanel.messagesList.setSize(640, 165);
		pj.resumestatsPanel = new ResumeStatsPanel(pj);
		pj.soundpanel = new SoundPanel();
		pj.mapPanel = new MapJPanel(pj);
		pj.terrainPanel = new TerrainPanel(jeu);
		monde = jeu.monde;
		monde.jeuPan = pj;
		monde.pluie = false;
		// Each cell gets a new list holding only the default ground, which drops whatever the
		// world placed there.
		for (int x=0;x<monde.tailleGrille;x++) for (int y=0;y<monde.tailleGrille;y++) {
			monde.grille[x][y] = new java.util.ArrayList();
			monde.grille[x][y].add(monde.solDefaut);
		}
		// Force 40 breaks what it kicks. Dexterity 1 and trap skill 20: traps of complexity 1000
		// always go off, those of 1 are always disarmed.
		perso = new Personnage(monde, "", "Test", 40, 1, 10, 10, 5, 5, 5, 5, 5, 5, 40, 5, 5);
		perso.panJeu = pj;
		monde.perso = perso;
		// The character is placed twice over, once through its coordinates and once in the cell's
		// list; the world's code reads both, so they must agree.
		perso.setCooX(50); perso.setCooY(50);
		monde.grille[50][50].add(perso);
	}

	/**
	 * Every drink in these tests differs only by its model name; the other constructor arguments
	 * stay fixed.
	 */
	Boisson potion(String modele) {
		return new Boisson(false, modele, "potion", "potion", "Comestible", true, "./images/comestible/potion1.gif");
	}

	@Test
	public void unePotionDeSoinRendDesPointsDeVieEtDisparait() {
		perso.setCurrentHitPts(10);
		Boisson soin = potion("lesserhealingpotion");
		perso.equipementVect.add(soin);
		perso.boire();
		// This does what the selector does after the letter is pressed: the chosen potion comes
		// back with a null second argument.
		perso.retourDeSelectionDansEquipement(soin, null);
		assertTrue(perso.getCurrentHitPts() > 10);
		assertFalse(perso.equipementVect.contains(soin));

		// From the ground the potion leaves the cell; the fountain stays.
		Boisson auSol = potion("majorhealingpotion");
		Boisson fontaine = potion("fountain");
		monde.grille[50][50].add(auSol);
		monde.grille[50][50].add(fontaine);
		perso.setCurrentHitPts(10);
		perso.retourDeSelectionAuSol(auSol);
		// A major potion must bring the character from 10 back to its full maximum.
		assertEquals(perso.getMaxHitPts(), perso.getCurrentHitPts());
		assertFalse(monde.grille[50][50].contains(auSol));
		perso.retourDeSelectionAuSol(fontaine);
		// Drinking from the fountain must leave it in the cell.
		assertTrue(monde.grille[50][50].contains(fontaine));
	}

	@Test
	public void unPoisonEmpoisonne() {
		Boisson poison = potion("mediumpoison");
		perso.equipementVect.add(poison);
		perso.boire();
		perso.retourDeSelectionDansEquipement(poison, null);
		assertTrue(perso.getPoisonned());
		assertTrue(perso.getDegatPoisonned() > 0);
		assertTrue(perso.getDureeEffetPoisonned() > 0);
	}

	@Test
	public void vomirNeDepassePas1000DeFaim() {
		// Fast, and the world's turn comes with the first vomiting, so the second is not followed
		// by one, which caps hunger too.
		Boisson vitesse = potion("speedpotion");
		perso.equipementVect.add(vitesse);
		perso.boire();
		perso.retourDeSelectionDansEquipement(vitesse, null);
		perso.vomir();
		// From 950, the second vomiting must land exactly on the 1000 cap.
		perso.setFaim(950);
		perso.vomir();
		assertEquals(1000, perso.getFaim());
	}

	@Test
	public void unePorteOuverteLaissePasserSaufSiUnMurLaBouche() {
		Wall mur = new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, "", "");
		monde.grille[51][50].add(mur);
		monde.grille[51][50].add(new Gate("Une porte", "A door", true, 75, true, false, "standarddoor", true, "", "", "", "", ""));
		// Direction 6 is east, from x 50 to x 51: the open gate's cell still holds a wall, so the
		// character stays put.
		perso.mouvement(6);
		assertEquals(50, perso.getCooX());
		monde.grille[51][50].remove(mur);
		perso.mouvement(6);
		assertEquals(51, perso.getCooX());
	}

	@Test
	public void unGrimoireEnseigneSonSortEtUnParcheminSUse() {
		EcritMagique grimoire = new EcritMagique(false, "grimoire", "Grimoire", "Spellbook", "EcritMagique", true,
				"./images/ecritsmagiques/grim8.gif", new Spell("fly", "Vol", "Fly", "", ""));
		monde.grille[50][50].add(grimoire);
		perso.lire();
		perso.retourDeSelectionAuSol(grimoire);
		// The same book is read twice, yet only one spell may be memorised; the memorised spell
		// must be a separate object from the book's.
		perso.retourDeSelectionAuSol(grimoire);
		assertEquals(1, perso.getMemSorts().size());
		assertEquals("fly", ((Spell) perso.getMemSorts().get(0)).getModele());
		assertNotSame(grimoire.getSort(), perso.getMemSorts().get(0));
		assertTrue(monde.grille[50][50].contains(grimoire));

		EcritMagique parchemin = new EcritMagique(false, "magicscroll", "Parchemin", "Magic scroll", "EcritMagique", true,
				"./images/ecritsmagiques/scroll1.gif", new Spell("nightvision", "Infravision", "Infravision", "", ""));
		perso.equipementVect.add(parchemin);
		// Read from the equipment, the scroll casts its spell at once (night vision) and is used
		// up.
		perso.retourDeSelectionDansEquipement(parchemin, null);
		assertTrue(perso.getNightvision());
		assertFalse(perso.equipementVect.contains(parchemin));
	}

	@Test
	public void unPiegeArmeQuiSeDeclencheBlesseEtSeMontre() {
		Piege pieux = new Piege(monde, false, 0, 100, true, 1000, false, "piketrap", "Piege a pieux", "Impaling trap",
				"Piege", false, "./images/pieges/piketrap.gif", "");
		monde.grille[50][50].add(pieux);
		int avant = perso.getCurrentHitPts();
		// The trap is set off exactly as a step onto the cell would do it; afterwards it must be
		// visible and still armed.
		monde.declencheurPiege(perso, pieux, 50, 50);
		assertTrue(perso.getCurrentHitPts() < avant);
		assertTrue(pieux.getVisible());
		assertTrue(pieux.getActifPiege());

		// Standing on it, each action would set it off again.
		monde.grille[50][50].remove(pieux);
		// Disarmed (Alt u), then re-armed.
		perso.activerDesactiver();
		Piege desarme = new Piege(monde, false, 0, 300, true, 1, false, "piketrap", "Piege a pieux", "Impaling trap",
				"Piege", true, "./images/pieges/piketrap.gif", "");
		perso.equipementVect.add(desarme);
		// The first callback disarms the trap and the second re-arms it, so the same selection
		// toggles the trap.
		perso.retourDeSelectionDansEquipement(desarme, null);
		assertFalse(desarme.getActifPiege());
		perso.retourDeSelectionDansEquipement(desarme, null);
		assertTrue(desarme.getActifPiege());
	}

	@Test
	public void uneMineExplosee() {
		Piege mine = new Piege(monde, false, 2, 100, true, 1000, false, "explosivetrap", "Mine", "Mine",
				"Piege", false, "./images/pieges/piegeskull.gif", "");
		mine.setCooX(51); mine.setCooY(50);
		monde.grille[51][50].add(mine);
		int avant = perso.getCurrentHitPts();
		monde.declencheurPiege(perso, mine, 51, 50);
		assertTrue(perso.getCurrentHitPts() < avant);
		// The mine at (51,50) marks the player's cell (50,50) in exploGrid, so the blast reaches
		// the neighbouring cell.
		assertEquals(2, monde.exploGrid[50][50]);
		assertFalse(mine.getActifPiege());

		// Then neither a weight on it at the world's turn, nor a kick, sets it off again.
		avant = perso.getCurrentHitPts();
		monde.grille[51][50].add(new Piege(monde, false, 0, 0, false, 0, false, "piketrap", "", "", "Piege", true, "", ""));
		monde.tourMonde();
		monde.kickerCible(perso, mine, 51, 50);
		// A loss of more than 5 hit points across the world turn and the kick fails the test.
		assertTrue(perso.getCurrentHitPts() >= avant - 5);
	}
}

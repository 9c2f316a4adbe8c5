package valroNo;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class NouvellePartieTest {

	CreationPerso cp;

	/** A game program as FramePrincipale would hold it, with the sub-panels the chain uses. */
	static PanneauJeu panneau(){
		// A new program each call, so tests do not share a world.
		CryptRL jeu = new CryptRL();
		jeu.sonsBol = false;
		jeu.asciiBol = true;
		PanneauJeu pj = new PanneauJeu(jeu);
		pj.messagesPanel = new MessagesPanel(pj);
		pj.mapPanel = new MapJPanel(pj);
		pj.resumestatsPanel = new ResumeStatsPanel(pj);
		pj.soundpanel = new SoundPanel();
		// The message log scrolls to its last line, which needs a laid-out text pane.
		pj.messagesPanel.messagesList.setSize(640, 165);
		return pj;
	}

	/** Fills the dialog as a player would: name, every point spent, then OK. */
	CreationPerso creation(PanneauJeu pj, String nom, boolean permadeath){
		cp = new CreationPerso(pj);
		cp.nomTxtF.setText(nom);
		cp.permadeathBox.setSelected(permadeath);
		// 16 clicks over 4 stats give 4 each; 10 clicks over 9 skills give the first one 2.
		for(int i=0; i<16; i++) cp.plusStats[i%4].doClick();
		for(int i=0; i<10; i++) cp.plusCompetences[i%9].doClick();
		cp.okBtn.doClick();
		return cp;
	}

	@After
	public void fermer(){
		// Only the last dialog is disposed here; a test that opens two disposes the first itself.
		if(cp != null) cp.dispose();
	}

	@Test
	public void nouvellePartieParCreationPerso() {
		PanneauJeu pj = panneau();
		creation(pj, "Testeur", false);
		Monde monde = pj.leJeu.monde;
		Personnage perso = monde.perso;
		assertEquals("Testeur", perso.getNom());
		// A new game starts at (28,58) of terrain x0y0z0.
		assertEquals(28, perso.getCooX());
		assertEquals(58, perso.getCooY());
		assertEquals("x0y0z0", "x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		assertTrue(monde.grille[28][58].contains(perso));
		// Creation writes the list of levels seen and the first terrain zip.
		assertTrue(new File("./TERRAINSActuelsPerso/TesteurDejaVus.dat").exists());
		assertTrue(new File("./TERRAINSstockMonde/terrainx0y0z0.zip").exists());
		assertSame(pj, perso.panJeu);
		assertSame(monde, pj.leJeu.cat.monde);
		assertNotNull(pj.terrainPanel);
		assertFalse(pj.leJeu.pause);
		assertFalse(cp.isDisplayable());
		// 5 constitution from the pool of 20: 100 hit points.
		assertEquals(100, perso.getMaxHitPts());
	}

	@Test
	public void sauvegardePuisChargementDansUnAutreProgramme() {
		PanneauJeu pj = panneau();
		creation(pj, "Sauveur", false);
		Monde monde = pj.leJeu.monde;
		monde.grille[28][58].remove(monde.perso);
		monde.perso.setCooX(30);
		monde.perso.setCooY(61);
		monde.grille[30][61].add(monde.perso);
		monde.perso.setCurrentHitPts(37);
		monde.saveGame();

		// Quit: a new program loads the save through its load panel.
		PanneauJeu pj2 = panneau();
		charger(pj2, "Sauveur");
		Personnage perso = pj2.leJeu.monde.perso;
		assertEquals("Sauveur", perso.getNom());
		assertEquals(30, perso.getCooX());
		assertEquals(61, perso.getCooY());
		assertEquals(37, perso.getCurrentHitPts());
		assertTrue(pj2.leJeu.monde.grille[30][61].contains(perso));
		assertSame(pj2, perso.panJeu);
		assertSame(pj2.leJeu.monde, pj2.leJeu.cat.monde);
		// Removes the save this test made.
		pj2.leJeu.monde.permaDeath_SuppressionSaves();
	}

	/** Loads a save through the load panel, as Game > Load does. */
	static void charger(PanneauJeu pj, String nom){
		LoadGamePanel lp = new LoadGamePanel(pj.leJeu, pj);
		JButton ok = null;
		// Only direct components are searched; without an OK button, ok stays null and doClick
		// throws.
		for(Component c : lp.getComponents()){
			if(c instanceof JTextField) ((JTextField) c).setText(nom);
			if(c instanceof JButton && ((JButton) c).getText().equals("OK")) ok = (JButton) c;
		}
		ok.doClick();
	}

	@Test
	public void permadeathEffaceLesSauvegardesALaMort() {
		// Another player whose name begins with this one keeps its save.
		PanneauJeu autre = panneau();
		creation(autre, "Mortelle", false);
		autre.leJeu.monde.saveGame();
		// creation overwrites cp, so the first dialog is disposed here.
		cp.dispose();
		PanneauJeu pj = panneau();
		creation(pj, "Mortel", true);
		Monde monde = pj.leJeu.monde;
		assertTrue(monde.perso.getPermadeath());
		monde.saveGame();
		assertTrue(new File("./TERRAINSSavesPersos/Mortel.dat").exists());
		monde.perso.setMort(monde, true, 28, 58);
		assertFalse(new File("./TERRAINSSavesPersos/Mortel.dat").exists());
		// Permadeath removes the name's .dat and its terrain zips, stored in the saves folder as
		// name + terrain name.
		assertFalse(new File("./TERRAINSSavesPersos/Mortelterrainx0y0z0.zip").exists());
		assertTrue(new File("./TERRAINSSavesPersos/Mortelle.dat").exists());
		assertTrue(new File("./TERRAINSSavesPersos/Mortelleterrainx0y0z0.zip").exists());
		autre.leJeu.monde.permaDeath_SuppressionSaves();
	}

	@Test
	public void sauvegardeOuChargementImpossibleNeBloquePasLaPartie() throws Exception {
		PanneauJeu pj = panneau();
		creation(pj, "Prudent", false);
		Monde monde = pj.leJeu.monde;
		// The saves folder was removed while playing: the save fails, the game goes on.
		File saves = new File("./TERRAINSSavesPersos/"), ailleurs = new File("./TERRAINSSavesPersosAilleurs/");
		// Moves the whole saves folder away; finally moves it back even if saveGame throws.
		assertTrue(saves.renameTo(ailleurs));
		try {
			monde.saveGame();
		} finally {
			ailleurs.renameTo(saves);
		}
		assertFalse(monde.mondePause);

		// A save name file that cannot be read loads nothing, as a missing one.
		File illisible = new File("./TERRAINSSavesPersos/Illisible.dat");
		// An empty .dat has no object to read.
		new FileOutputStream(illisible).close();
		try {
			charger(pj, "Illisible");
		} finally {
			illisible.delete();
		}
		// The failed load leaves the running game as it was.
		assertSame(monde, pj.leJeu.monde);
		assertEquals("Prudent", monde.perso.getNom());
		assertTrue(new File("./TERRAINSActuelsPerso/PrudentDejaVus.dat").exists());
		assertFalse(monde.mondePause);
	}

	@Test
	public void voyageVersLEstEtRetour() {
		PanneauJeu pj = panneau();
		// An accented name: the terrain zips store their entries without accents.
		creation(pj, "Zoé", false);
		Monde monde = pj.leJeu.monde;
		Gold repere = new Gold(false,"repere","Repere","Marker",0,"Objet",true,"./images/special/gold.gif");
		monde.grille[40][40].add(repere);
		// The marker and the map mark must still be there on return, so the first terrain is
		// restored and not rebuilt.
		monde.mapGrid[20][20] = 3;

		// A step onto the east edge asks for travel; SPACE answers the prompt.
		Personnage perso = monde.perso;
		monde.grille[28][58].remove(perso);
		perso.setCooX(89);
		monde.grille[89][58].add(perso);
		// Two obstacles lie in the square the player will come back to.
		monde.grille[89][58].add(new Wall(false,"standardwall","Un mur","A wall","Obstacle",true,"./images/walls/roomWall11.gif","./images/walls/rocks.gif"));
		// The arrival cell on return must be cleared of these two obstacles.
		monde.grille[89][58].add(new Wall(false,"standardwall","Un mur","A wall","Obstacle",true,"./images/walls/roomWall11.gif","./images/walls/rocks.gif"));
		perso.mouvement(6);
		// Direction 2 moves indexTerrainX from 0 to 1, and the player arrives at x 10.
		espace(new KeyEcouteurPAUSE_VOYAGE(true, 2, false, pj, monde), pj);
		assertEquals(1, perso.indexTerrainX);
		assertEquals(10, perso.getCooX());
		assertTrue(monde.grille[10][perso.getCooY()].contains(perso));
		assertFalse(monde.grille[40][40].contains(repere));

		// Direction 4 comes back to indexTerrainX 0, arriving at x 89.
		espace(new KeyEcouteurPAUSE_VOYAGE(true, 4, false, pj, monde), pj);
		assertEquals(0, perso.indexTerrainX);
		assertEquals(89, perso.getCooX());
		assertTrue(monde.grille[89][perso.getCooY()].contains(perso));
		for(Object o : monde.grille[89][perso.getCooY()]) assertFalse(((Entite) o).isObstacleId());
		boolean retrouve = false;
		for(Object o : monde.grille[40][40]) if(((Entite) o).getModele().equals("repere")) retrouve = true;
		assertTrue(retrouve);
		assertEquals(3, monde.mapGrid[20][20]);
	}

	@Test
	public void voyagesSansListeDesNiveauxVus() {
		PanneauJeu pj = panneau();
		creation(pj, "Oublieux", false);
		Monde monde = pj.leJeu.monde;
		Personnage perso = monde.perso;
		// Without the list of levels seen, each destination is taken as a new level.
		File dejaVus = new File("./TERRAINSActuelsPerso/OublieuxDejaVus.dat");
		// Deleted again before each trip, so every trip runs without the list.
		assertTrue(dejaVus.delete());
		monde.grille[28][58].remove(perso);
		perso.setCooY(10);
		monde.grille[28][10].add(perso);
		// Direction 1 moves indexTerrainY to -1, arriving at y 89.
		espace(new KeyEcouteurPAUSE_VOYAGE(true, 1, false, pj, monde), pj);
		assertEquals(-1, perso.indexTerrainY);
		assertTrue(monde.grille[28][89].contains(perso));

		assertTrue(dejaVus.delete());
		// false and 0 move indexTerrainZ from 0 to 1.
		espace(new KeyEcouteurPAUSE_VOYAGE(false, 0, false, pj, monde), pj);
		assertEquals(1, perso.indexTerrainZ);
		assertTrue(monde.grille[perso.getCooX()][perso.getCooY()].contains(perso));

		assertTrue(dejaVus.delete());
		monde.teleportation(new String[]{"+","0","+","0","+","0","50","50"});
		assertEquals("x0y0z0", "x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		assertTrue(monde.grille[50][50].contains(perso));
		// A trip without the list writes it again.
		assertTrue(dejaVus.exists());
	}

	static void espace(KeyEcouteurPAUSE_VOYAGE k, PanneauJeu pj){
		// Added to the panel before the key is given, like the listener the game adds.
		pj.addKeyListener(k);
		k.keyPressed(new KeyEvent(pj, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' '));
	}

	@Test
	public void creationRefuseUnNomVideEtDesPointsNonDepenses() {
		PanneauJeu pj = panneau();
		Monde avant = pj.leJeu.monde;
		// A name of only spaces is refused: the dialog stays open, a warning shows and no world is
		// made.
		creation(pj, "   ", false);
		assertTrue(cp.isDisplayable());
		assertTrue(cp.warningLbl.getText().length() > 0);
		assertSame(avant, pj.leJeu.monde);
		assertFalse(pj.leJeu.jeuInit2);

		// The pools cap the + buttons; OK with points left is refused too.
		cp.plusStats[0].doClick();
		assertEquals("0", cp.restStatPt.getText());
		// Frees one stat point, so OK is refused for points left even with a valid name.
		cp.moinsStats[1].doClick();
		cp.nomTxtF.setText("Presse");
		cp.okBtn.doClick();
		assertTrue(cp.isDisplayable());
		assertSame(avant, pj.leJeu.monde);
	}
}

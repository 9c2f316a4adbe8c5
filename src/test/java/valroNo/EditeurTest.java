/*
 * These tests drive the editor window through the Swing event thread and check the world grid
 * behind it. Each test gets a fresh Editeur, EDFrame and main panel from demarre, and ferme
 * disposes the frame. Catalogue entries are picked by clicking a category menu and selecting a row
 * with choisir. The picked entity is placed on the cross's cell with a synthesized left click, and
 * keys are pressed through touche. Loading goes through the real file chooser: it is opened
 * without waiting, then found among the open dialogs and answered. Saves land in
 * ./TERRAINSstockMonde/, which the save and load tests write into, read back and clean up.
 */
package valroNo;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The editor as Editeur.main joins it: EDFrame, EDMainPanel, the map and the catalogue. */
public class EditeurTest {

	Editeur ed;
	EDFrame f;
	EDMainPanel edmp;

	@Before
	public void demarre() {
		// The save key writes terrain zips into this folder, and the save and load tests read from
		// it. mkdirs only returns false when the folder already exists, so repeated runs are fine.
		new File("./TERRAINSstockMonde/").mkdirs();
		ed = new Editeur();
		f = new EDFrame(ed);
		// The initial world is built against the catalogue panel. Every test reads ed.monde after
		// this call, so it must run before any test step.
		ed.generationInitiale(f.getEdmp().getEdcp());
		edmp = f.getEdmp();
	}

	@After
	public void ferme() throws Exception {
		// The frame is disposed on the event thread, and the call waits so the window is gone
		// before the next test builds its own.
		SwingUtilities.invokeAndWait(() -> f.dispose());
	}

	/**
	 * The first call runs r and waits for it. The second queues an empty task behind anything r
	 * posted with invokeLater and waits for that too. Because the event queue is first in, first
	 * out, every follow-up event has run before an assertion reads the state.
	 */
	void surEDT(Runnable r) throws Exception {SwingUtilities.invokeAndWait(r); SwingUtilities.invokeAndWait(() -> {});}

	//menu Objects, puis une ligne de la liste du catalogue
	void choisir(JMenuItem categorie, int index) throws Exception {
		surEDT(() -> {
			// The click fills the catalogue list for the category. The code expects component 0 of
			// the catalogue panel to be a JScrollPane around a JList, and selecting a row makes
			// that entry the one to place.
			categorie.doClick();
			((JList) ((JScrollPane) edmp.edcp.getComponent(0)).getViewport().getView()).setSelectedIndex(index);
		});
	}

	void clic(Component c, int x, int y, int bouton) throws Exception {
		// Only two buttons are mapped: BUTTON1 gets the left mask, and any other button gets the
		// BUTTON3 mask.
		int masque = bouton == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_MASK : InputEvent.BUTTON3_MASK;
		// This is a single click at (x, y) in c's own coordinates, dispatched straight to the
		// component rather than through a real mouse.
		surEDT(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, masque, x, y, 1, false, bouton)));
	}

	void touche(int code, char car) throws Exception {
		// The key has no modifiers and goes to the main panel, where the editor's key handling
		// reads it.
		surEDT(() -> edmp.dispatchEvent(new KeyEvent(edmp, KeyEvent.KEY_PRESSED, 0, 0, code, car)));
	}

	//la croix est dessinee en (9,7) sur la carte
	void placerSousLaCroix() throws Exception {clic(edmp.edt, 9*32+16, 7*32+16, MouseEvent.BUTTON1);}

	/**
	 * This is the cell under monde.perso, which is where the editor's cross stands.
	 */
	ArrayList caseCroix() {return ed.monde.grille[ed.monde.perso.getCooX()][ed.monde.perso.getCooY()];}

	/**
	 * The last element is the top of the cell's stack. On an empty cell, get(-1) throws, so
	 * callers need a non-empty list.
	 */
	Entite dessus(ArrayList c) {return (Entite) c.get(c.size()-1);}

	@Test
	public void placerUneEntiteDuCatalogueSurLaCaseDeLaCroix() throws Exception {
		// The click lands on the cell drawn at screen column 9, which the assertion puts at map x
		// 10. The placed chest (class id 120) must be a new object, not the catalogue's chosen
		// entity itself. The 'w' key then makes a copy of that chest the chosen entity.
		choisir(f.mniContainers, 0);
		placerSousLaCroix();
		Entite coffre = dessus(caseCroix());
		assertEquals(120, coffre.getClassId());
		assertEquals(10, coffre.getCooX());
		assertNotSame(ed.entiteChoisie, coffre);
		touche(KeyEvent.VK_W, 'w');
		assertEquals(120, ed.entiteChoisie.getClassId());
		assertNotSame(coffre, ed.entiteChoisie);
	}

	@Test
	public void lePaveDeplaceLaCroixQuiSArreteAuBord() throws Exception {
		// From the start cell (10,10), keys 4 and 8 push west and north, and the cross does not
		// move. So 10 is the lowest coordinate the cross can reach on both axes.
		touche(KeyEvent.VK_NUMPAD4, '4');
		touche(KeyEvent.VK_NUMPAD8, '8');
		assertEquals(10, ed.monde.perso.getCooX());
		assertEquals(10, ed.monde.perso.getCooY());
		// Key 3 moves one cell diagonally, from (10,10) to (11,11). The cross is also taken out of
		// its old cell's list.
		touche(KeyEvent.VK_NUMPAD3, '3');
		assertEquals(11, ed.monde.perso.getCooX());
		assertEquals(11, ed.monde.perso.getCooY());
		assertTrue(caseCroix().contains(ed.monde.perso));
		assertFalse(ed.monde.grille[10][10].contains(ed.monde.perso));
		// A jump of 200 cells would leave the 100-cell grid. The cross ends at x 89, the far limit
		// that mirrors 10 on the near side, and the assertion expects y 10.
		surEDT(() -> edmp.sautPerso(200, 3));
		assertEquals(89, ed.monde.perso.getCooX());
		assertEquals(10, ed.monde.perso.getCooY());
	}

	@Test
	public void updateChangeLeChampChoisi() throws Exception {
		// Activables entry 0 is a fixed teleporter. The constructor button fills the list of
		// fields, and changeChamp edits them by name.
		choisir(f.mniActivables, 0);
		placerSousLaCroix();
		Entite teleporteur = dessus(caseCroix());
		assertEquals("teleporteurFixe", teleporteur.getModele());
		surEDT(() -> edmp.constructeurBouton.doClick());
		changeChamp("coordMondeCible", "+T1T+T0T+T0T39T82");
		assertEquals("+T1T+T0T+T0T39T82", teleporteur.getCoordMondeCible());
		changeChamp("complexiteActivable", "12");
		assertEquals(12, teleporteur.getComplexiteActivable());
		// The text "douze" does not parse as a number. The field keeps 12, and the status label
		// reports the error instead.
		changeChamp("complexiteActivable", "douze");
		assertEquals(12, teleporteur.getComplexiteActivable());
		assertTrue(edmp.selectionJLabel.getText().startsWith("WRONG VALUE"));
	}

	void changeChamp(String nom, String valeur) throws Exception {
		int i = 0;
		while (!((java.lang.reflect.Field) edmp.champs.get(i)).getName().equals(nom)) i++;
		final int index = i;
		surEDT(() -> {
			// The steps run in order: select the field row, type the value, then click update,
			// which applies the text to the selected field.
			edmp.champsJList.setSelectedIndex(index);
			edmp.valeurChamp.setText(valeur);
			edmp.updateBouton.doClick();
		});
	}

	@Test
	public void unObjetAjoutePuisRetireDuCoffre() throws Exception {
		choisir(f.mniContainers, 0);
		placerSousLaCroix();
		Entite coffre = dessus(caseCroix());
		choisir(f.mniWeapons, 1);
		// A right click on the content list puts a copy of Weapons entry 1 (a longsword) into the
		// chest that was just placed. The chest then holds one new object, separate from the
		// chosen one.
		clic(edmp.contenuJList, 5, 5, MouseEvent.BUTTON3);
		assertEquals(1, coffre.getContenu().size());
		assertEquals("longsword", ((Entite) coffre.getContenu().get(0)).getModele());
		assertNotSame(ed.entiteChoisie, coffre.getContenu().get(0));
		Rectangle r = edmp.contenuJList.getCellBounds(0, 0);
		// A left click inside the bounds of row 0 takes that item out again, which leaves the
		// chest empty.
		clic(edmp.contenuJList, r.x+5, r.y+5, MouseEvent.BUTTON1);
		assertEquals(0, coffre.getContenu().size());
	}

	@Test
	public void unTerrainSauveSeRechargeAvecSesCoordonnees() throws Exception {
		// The scene is built as follows. A teleporter with a target goes at (10,10), key 6 moves
		// the cross to (11,10), and a chest holding a longsword goes there. World coordinates 9,
		// -9, 9 then name the file terrainx9y-9z9.zip that the 'S' key writes.
		choisir(f.mniActivables, 0);
		placerSousLaCroix();
		surEDT(() -> edmp.constructeurBouton.doClick());
		changeChamp("coordMondeCible", "+T0T+T0T+T0T39T82");
		touche(KeyEvent.VK_NUMPAD6, '6');
		choisir(f.mniContainers, 0);
		placerSousLaCroix();
		choisir(f.mniWeapons, 1);
		clic(edmp.contenuJList, 5, 5, MouseEvent.BUTTON3);
		surEDT(() -> {edmp.wX.setText("9"); edmp.wY.setText("-9"); edmp.wZ.setText("9");});
		touche(KeyEvent.VK_S, 'S');
		ArrayList[][] avant = new ArrayList[100][100];
		// Each cell list is copied shallowly, so the snapshot keeps the same entities in the same
		// order even after NEW replaces the grid.
		for (int x = 0; x < 100; x++) for (int y = 0; y < 100; y++) avant[x][y] = new ArrayList(ed.monde.grille[x][y]);

		// After NEW, wX is set to "0". The check that it reads "9" after the load then proves the
		// load restored the coordinates from the file name.
		surEDT(() -> {f.mniNEW.doClick(); edmp.wX.setText("0");});
		charger(new File("./TERRAINSstockMonde/terrainx9y-9z9.zip"));
		assertEquals("LOADED !", edmp.selectionJLabel.getText());
		assertTrue(caseCroix().contains(edmp.entiteCroix));
		assertEquals("9", edmp.wX.getText());
		assertEquals("-9", edmp.wY.getText());
		assertEquals("9", edmp.wZ.getText());
		verifie(avant, ed.monde.grille);

		//le jeu lit le meme fichier (Monde.unzip puis le .sav)
		new File("./TERRAINSstockMonde/terrainx9y-9z9.sav").delete();
		// Monde.unzip extracts the .sav next to the zip, and it is read back as a plain serialized
		// ArrayList[][]. The .sav deleted just before this proves the file comes from the zip.
		new Monde(null, null).unzip("./TERRAINSstockMonde/", "terrainx9y-9z9");
		ObjectInputStream in = new ObjectInputStream(new FileInputStream("./TERRAINSstockMonde/terrainx9y-9z9.sav"));
		verifie(avant, (ArrayList[][]) in.readObject());
		in.close();
		new File("./TERRAINSstockMonde/terrainx9y-9z9.sav").delete();
		new File("./TERRAINSstockMonde/terrainx9y-9z9.zip").delete();
	}

	/**
	 * For every one of the 100 by 100 cells, the reread stack must have the same length and the
	 * same class ids in the same order. Class id 150, which EntiteTest reads back for a Monde's
	 * perso, must never appear in a saved cell.
	 */
	void verifie(ArrayList[][] avant, ArrayList[][] relue) {
		for (int x = 0; x < 100; x++) for (int y = 0; y < 100; y++) {
			assertEquals(avant[x][y].size(), relue[x][y].size());
			for (int i = 0; i < avant[x][y].size(); i++) {
				assertEquals(((Entite) avant[x][y].get(i)).getClassId(), ((Entite) relue[x][y].get(i)).getClassId());
				assertNotEquals(150, ((Entite) relue[x][y].get(i)).getClassId());
			}
		}
		assertEquals("+T0T+T0T+T0T39T82", dessus(relue[10][10]).getCoordMondeCible());
		assertEquals("longsword", ((Entite) dessus(relue[11][10]).getContenu().get(0)).getModele());
	}

	//Menu > Load, puis le fichier choisi dans le selecteur
	void charger(File fichier) throws Exception {
		// invokeLater is used because LOAD opens a modal chooser. Waiting on the click with
		// invokeAndWait would block this thread until the dialog closed, and it is this thread
		// that has to close it.
		SwingUtilities.invokeLater(() -> f.mniLOAD.doClick());
		// If no dialog shows in time, attendDialogue returns null. cherche then fails on
		// null.getComponents(), which stops the test.
		JFileChooser choix = (JFileChooser) cherche(attendDialogue(), JFileChooser.class);
		// approveSelection closes the modal chooser, so the LOAD handler goes on with the chosen
		// file.
		surEDT(() -> {choix.setSelectedFile(fichier); choix.approveSelection();});
	}

	JDialog attendDialogue() throws Exception {
		// The loop polls up to 100 times, 100 ms apart, which is about ten seconds. It returns the
		// first showing JDialog found among all windows, or null once time runs out.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
		}
		return null;
	}

	Component cherche(Container c, Class classe) {
		// The search is depth first and includes c itself. It returns the first match met in
		// component order, or null when no component under c matches.
		if (classe.isInstance(c)) return c;
		for (Component e : c.getComponents()) {
			if (e instanceof Container && cherche((Container) e, classe) != null) return cherche((Container) e, classe);
		}
		return null;
	}

	@Test
	public void unChargementRateLaisseLeTerrainEtUnAutreDossierSeCharge() throws Exception {
		// The good save is made at 8, -8, 8, and its zip is moved to a temporary folder with its
		// .sav deleted. A file of plain text named like a terrain zip sits beside it, so the first
		// load has to fail while reading.
		choisir(f.mniContainers, 0);
		placerSousLaCroix();
		surEDT(() -> {edmp.wX.setText("8"); edmp.wY.setText("-8"); edmp.wZ.setText("8");});
		touche(KeyEvent.VK_S, 'S');
		File autre = Files.createTempDirectory("terrains").toFile();
		Files.move(new File("./TERRAINSstockMonde/terrainx8y-8z8.zip").toPath(), new File(autre, "terrainx8y-8z8.zip").toPath());
		new File("./TERRAINSstockMonde/terrainx8y-8z8.sav").delete();
		FileOutputStream abime = new FileOutputStream(new File(autre, "terrainx7y7z7.zip"));
		abime.write("pas un zip".getBytes());
		abime.close();

		surEDT(() -> f.mniNEW.doClick());
		ArrayList[][] grille = ed.monde.grille;
		ArrayList avant = new ArrayList(caseCroix());
		charger(new File(autre, "terrainx7y7z7.zip"));
		// After the failed load, the grid object, the cross's cell and the coordinate field are
		// all left as they were before. wX still shows the "8" typed before the save, not the 7
		// from the broken file's name.
		assertEquals("LOAD FAILED !", edmp.selectionJLabel.getText());
		assertSame(grille, ed.monde.grille);
		assertEquals(avant, caseCroix());
		assertEquals("8", edmp.wX.getText());

		// A valid zip from a folder other than the default one loads, and the chest (class id 120)
		// is back on top at (10,10).
		charger(new File(autre, "terrainx8y-8z8.zip"));
		assertEquals("LOADED !", edmp.selectionJLabel.getText());
		assertEquals(120, dessus(ed.monde.grille[10][10]).getClassId());
		for (File fichier : autre.listFiles()) fichier.delete();
		autre.delete();
	}

	@Test
	public void leNiveauAnnuleOuSansNombreLaisseLeTerrain() throws Exception {
		choisir(f.mniContainers, 0);
		placerSousLaCroix();
		Entite coffre = dessus(caseCroix());
		ArrayList[][] grille = ed.monde.grille;
		// The three answers are tried in order: cancel, a non-number, then "2". The first two must
		// leave the grid and the chest untouched. Only "2" replaces the grid and sets the level,
		// which the assertions after the loop check.
		for (String reponse : new String[] {null, "douze", "2"}) {
			// The click is posted without waiting because the level prompt is modal, the same
			// reason as in charger.
			SwingUtilities.invokeLater(() -> f.toolNEWRANDOMDungeon.doClick());
			JOptionPane niveau = (JOptionPane) cherche(attendDialogue(), JOptionPane.class);
			surEDT(() -> {
				if (reponse == null) niveau.setValue(JOptionPane.CANCEL_OPTION);
				else {niveau.setInputValue(reponse); niveau.setValue(JOptionPane.OK_OPTION);}
			});
			if (!"2".equals(reponse)) {
				assertSame(grille, ed.monde.grille);
				assertSame(coffre, dessus(caseCroix()));
			}
		}
		assertNotSame(grille, ed.monde.grille);
		assertEquals(2, ed.monde.perso.getNiveau());
	}

	@Test
	public void toutEffacerRetireChaqueObjetDeLaCase() throws Exception {
		choisir(f.mniContainers, 0);
		placerSousLaCroix();
		// The cell gets three entities on top of what was already there: two copies of Containers
		// entry 0 and then entry 1. ClearAll must take all of them off, leaving one entity with
		// class id 12.
		placerSousLaCroix();
		choisir(f.mniContainers, 1);
		placerSousLaCroix();
		surEDT(() -> f.toolClearAll.doClick());
		assertEquals("CLEARED !", edmp.selectionJLabel.getText());
		assertEquals(1, caseCroix().size());
		assertEquals(12, dessus(caseCroix()).getClassId());
	}

	//un couloir vers l'ouest creuse dans un donjon plein: chaque case de ses deux murs garde un seul mur
	@Test
	public void unCouloirVersLOuestNEmpileAucunMur() throws Exception {
		// A full dungeon is generated first, so every cell the corridor passes through already
		// holds walls.
		surEDT(() -> f.toolNEWDungeon.doClick());
		//fin du couloir en x=9, hors de la bordure: ni porte ni salle
		new Couloir(null, new Catalog(ed.monde), ed.monde, "./images/walls/randomizer/type1base.gif", 1, "./images/surfaces/f1.gif", new Point(14, 50), 4, 5);
		for (int x = 10; x < 14; x++) {
			// y takes only 49 and 51, the rows on either side of row 50, and x runs over 10 to 13.
			// Each of these cells must hold exactly one obstacle.
			for (int y = 49; y <= 51; y += 2) {
				int murs = 0;
				for (Object o : ed.monde.grille[x][y]) if (((Entite) o).isObstacleId()) murs++;
				assertEquals(1, murs);
			}
		}
	}
}

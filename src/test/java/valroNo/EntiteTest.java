/*
 * These tests check Entite's id predicates, cloning of every catalogue entity, serialization of a
 * terrain grid, and the range of Resolution.roll. Each test method gets a new instance under
 * JUnit, so monde and cat are rebuilt for every test. The catalogue is bound to that Monde, built
 * with null arguments, and every test builds its entities from the catalogue's creation methods.
 */
package valroNo;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.junit.Test;

public class EntiteTest {

	Monde monde = new Monde(null, null);
	Catalog cat = new Catalog(monde);

	@Test
	public void predicatsDesIdentifiants() {
		// Entry 0 of the bestiary is a creature, and the player's perso must not count as one.
		Entite loup = (Entite) cat.creationBestiaire().get(0);
		assertTrue(loup.isCreatureId());
		assertTrue(loup.isSuperClasseId(4));
		assertFalse(monde.perso.isCreatureId());
		assertFalse(monde.perso.isSuperClasseId(4));
		Entite mur = (Entite) cat.creationObstacleCatalogue().get(0);
		assertTrue(mur.isObstacleId());
		assertFalse(mur.isComestibleId());
		Entite potion = (Entite) cat.creationComestibleCatalogue().get(0);
		assertTrue(potion.isComestibleId());
		// The creature id list must contain 164 and must not contain 150. The edible id list must
		// have exactly two entries.
		assertTrue(new Entite().getListIdCreature().contains(new Integer(164)));
		assertFalse(new Entite().getListIdCreature().contains(new Integer(150)));
		assertEquals(2, new Entite().getListIdComestible().size());
	}

	@Test
	public void clonageDonneUneCopieDeLaMemeClasse() {
		ArrayList tous = new ArrayList();
		tous.addAll(cat.creationArmesCatalogue());
		tous.addAll(cat.creationArmuresCatalogue());
		tous.addAll(cat.creationOutilCatalogue());
		tous.addAll(cat.creationContenantCatalogue());
		tous.addAll(cat.creationActivableCatalogue());
		tous.addAll(cat.creationObstacleCatalogue());
		tous.addAll(cat.creationEscalierCatalogue());
		tous.addAll(cat.creationGateCatalogue());
		tous.addAll(cat.creationPassageCatalogue());
		tous.addAll(cat.creationWaterCatalogue());
		tous.addAll(cat.creationSurfaceCatalogue());
		tous.addAll(cat.creationSortCatalogue());
		tous.addAll(cat.creationComestibleCatalogue());
		tous.addAll(cat.creationPiegesCatalogue());
		tous.addAll(cat.creationEcritMagiqueCatalogue());
		tous.addAll(cat.creationBestiaire());
		tous.addAll(cat.creationEcritsCatalogue());
		// This loop runs over every entity of every catalogue listed above, so a new entity type
		// gets the same clone checks.
		for (int i=0;i<tous.size();i++) {
			Entite e = (Entite) tous.get(i);
			// a hidden cursed original: the clone keeps its own glyph and its name takes the suffix once
			e.setVisible(true);
			String car = e.getCharAscii();
			e.setVisible(false);
			e.setCursed(true);
			Entite c = e.clonage();
			c.setVisible(true);
			assertEquals(e.getModele(), car, c.getCharAscii());
			assertNotNull(e.getModele(), c);
			assertNotSame(e, c);
			assertEquals(e.getClass(), c.getClass());
			assertEquals(e.getClassId(), c.getClassId());
			assertEquals(e.getModele(), c.getModele());
			assertEquals(e.getEspece(), c.getEspece());
			assertEquals(e.getTrueNameE(), c.getTrueNameE());
			// Weight is compared only for class ids up to 90.
			if (e.getClassId() <= 90) assertEquals(e.getModele(), e.getPoids(), c.getPoids());
			assertEquals(e.getPuissancePiege(), c.getPuissancePiege());
			assertEquals(e.getComplexitePiege(), c.getComplexitePiege());
			// An entity of class 50 must give its clone a separate spell object.
			if (e.isClassId(50)) assertNotSame(e.getSort(), c.getSort());
			// When a creature is cloned, the equipment list must not be shared. Adding to the
			// clone's list must leave the original's size unchanged.
			if (e.isCreatureId()) {
				int n = e.getEquipementVect().size();
				c.getEquipementVect().add(c);
				assertEquals(n, e.getEquipementVect().size());
			}
		}
	}

	@Test
	public void unCloneGardeLEtatStocke() {
		// Activables entry 1 is switched off before cloning. The clone's current tile must then be
		// the original's OFF tile, not a tile rebuilt from the default state.
		Entite levier = (Entite) cat.creationActivableCatalogue().get(1);
		levier.setOnOff(false);
		assertEquals(levier.getTileStrOFF(), levier.clonage().getTileStr());
	}

	@Test
	public void unCloneGardeCeQueLesSettersOntChange() {
		VraiVide vide = (VraiVide) cat.creationVraiVideCatalogue().get(0);
		vide.setTileStr("./images/surfaces/EDvoid.gif");
		vide.setEtat(true);
		vide.setTypeObjet("Ciel");
		VraiVide c = (VraiVide) vide.clonage();
		assertEquals("./images/surfaces/EDvoid.gif", c.getTileStr());
		assertTrue(c.getEtat());
		assertEquals("Ciel", c.getTypeObjet());
		// A changed ASCII glyph, "." turned into ",", must survive clonage.
		Entite sol = (Entite) cat.creationSurfaceCatalogue().get(0);
		assertEquals(".", sol.getCharAscii());
		sol.setCharAscii(",");
		assertEquals(",", sol.clonage().getCharAscii());
	}

	@Test
	public void rollResteEntreDeuxEtDouze() {
		boolean deux = false, douze = false;
		// Every one of 5000 rolls must lie between 2 and 12, and each end must come up at least
		// once. A range shrunk at either end therefore fails the test.
		for (int i=0;i<5000;i++) {
			int r = Resolution.roll();
			assertTrue(r >= 2 && r <= 12);
			if (r == 2) deux = true;
			if (r == 12) douze = true;
		}
		assertTrue(deux && douze);
	}

	@Test
	public void uneGrilleSeRelitCommeUnFichierTerrain() throws Exception {
		// A 3 by 3 grid of lists holds a wall and a creature stacked on (1,1) and the perso on
		// (2,2). It is written and read back through Java serialization in memory, the same form a
		// terrain's .sav file takes.
		ArrayList[][] grille = new ArrayList[3][3];
		for (int x=0;x<3;x++) for (int y=0;y<3;y++) grille[x][y] = new ArrayList();
		grille[1][1].add(cat.creationObstacleCatalogue().get(0));
		grille[1][1].add(cat.creationBestiaire().get(0));
		grille[2][2].add(monde.perso);
		ByteArrayOutputStream octets = new ByteArrayOutputStream();
		new ObjectOutputStream(octets).writeObject(grille);
		ArrayList[][] relue = (ArrayList[][]) new ObjectInputStream(new ByteArrayInputStream(octets.toByteArray())).readObject();
		assertEquals(2, relue[1][1].size());
		assertEquals(((Entite) grille[1][1].get(0)).getClassId(), ((Entite) relue[1][1].get(0)).getClassId());
		assertEquals(((Entite) grille[1][1].get(1)).getModele(), ((Entite) relue[1][1].get(1)).getModele());
		assertEquals(150, ((Entite) relue[2][2].get(0)).getClassId());
	}
}

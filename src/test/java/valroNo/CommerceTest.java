/*
 * Checks Commerce's count of a merchant's gold and its buying price. The world is a Monde built
 * with two null arguments, and the test uses that world's own character.
 */
package valroNo;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The merchant's purse and the prices, as Commerce reckons them for the trade keys b, s and i.
 */
public class CommerceTest {

	Monde monde = new Monde(null, null);

	/**
	 * Builds one pile holding the given quantity.
	 */
	Gold or(int quantite) {
		Gold gold = new Gold(false, "gold", "Or", "Gold", 0, "Objet", true, "./images/special/gold.gif");
		gold.setQuantiteOr(quantite);
		return gold;
	}

	@Test
	public void lOrRamasseParLeMarchandRejointSaBourse() {
		Human_Category marchand = new Human_Category(monde, false, "marchand", "Un marchand", "A trader", false, "Creature", true,
				"./images/creatures/humans/trader.gif", "./images/creatures/corpse.gif", "./sons/deathscream.wav");
		// The merchant may start with gold, so the check is made against its starting purse.
		int bourse = Commerce.getOrMarchand(marchand);
		marchand.getEquipementVect().add(or(10));
		marchand.getEquipementVect().add(or(20));
		assertEquals(bourse + 30, Commerce.getOrMarchand(marchand));
		int tas = 0;
		for (int i=0;i<marchand.getEquipementVect().size();i++) if (((Entite) marchand.getEquipementVect().get(i)).isClassId(73)) tas++;
		// After two piles are added, exactly one class 73 entry must remain, and the purse must
		// have grown by 10 + 20 = 30.
		assertEquals(1, tas);
	}

	@Test
	public void leBaratinBaisseLePrixDAchatJusquALaMoitie() {
		Arme lance = new Arme(false, "polearm", "Arme d hast", "Polearm", 2, "Objet", true, "./images/weapons/polearm.gif");
		int base = Commerce.getValueAchat(monde.perso, lance);
		monde.perso.setBaratinLvl(10);
		assertTrue(Commerce.getValueAchat(monde.perso, lance) < base);
		monde.perso.setBaratinLvl(200);
		// A very high level stops at half price with integer division: a base of 101 gives 50.
		assertEquals(base/2, Commerce.getValueAchat(monde.perso, lance));
	}
}

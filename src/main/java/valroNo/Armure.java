/*
 * Defines armour items. The constructor picks base defence, weight, material resistance and
 * structure, spell-casting modifier and glyph from the model string, then scales them by the magic
 * bonus. cloneArmure copies a built armour field by field onto a new instance. Armour gets class
 * id 71 and is marked usable as armour.
 */
package valroNo;

import java.awt.Color;

public class Armure extends Objet {

	@Override
	public Armure cloneArmure() {
		// The clone starts as a plain soft-leather armour with bonus 0. The stats the constructor
		// derives are then overwritten below from this object, so the starting model does not show
		// through.
		Armure leClone= new Armure (false, "softleather", 
				"Armure de cuir", 
				"Soft leather armor", 
				/*bonusMagic*/ 0, "Objet", true, "./images/armors/leatherArmor.gif");

		// Any field later added to Armure or Objet must be copied here too, or clones keep the
		// soft-leather defaults.
		leClone.setMagicBonus(this.getMagicBonus());
		leClone.setNiveau(this.getNiveau());

		leClone.setBonusDef(this.getBonusDef());
		leClone.setPoids(this.getPoids());
		leClone.setResistanceMat(this.getResistanceMat());
		leClone.setStructureMat(this.getStructureMat());
		leClone.setTrueNames(this.trueName, this.trueNameE);
		leClone.setModele(this.getModele());
		leClone.setNom(this.getNom());
		leClone.setNomE(this.getNomE());
		leClone.setCasse(null, this.getCasse());
		leClone.setTypeObjet(this.getTypeObjet());
		leClone.setVisible(this.getVisible());
		leClone.setTileStr(this.getTileStr());
		leClone.setTileStrCasse(this.getTileStrCasse());
		leClone.setModificateurSpellCasting(this.getModificateurSpellCasting());
		leClone.setColAscii(this.getColAscii());
		leClone.setCharAscii(this.charAscii);
		leClone.setCursed(this.getCursed());
		leClone.setUseAsArmor(this.getUseAsArmor());

		return leClone;
	}

	public Armure(boolean casse, String modele, 
			String nom, 
			String nomE, 
			int bonusMagic, String typeObjet, boolean visible, String tileStr) {
		super(casse, modele, nom, nomE, bonusMagic, typeObjet, visible, tileStr);

		// Class id 71 is the value Brain searches for when a creature without armour looks for
		// some.
		setClassId(71);
		setUseAsArmor(true);

		setMagicBonus(bonusMagic);

		//cuir souple, cuir épais, cotte de mailles, plaques

		if (getModele().compareTo("softleather")==0) {
			setBonusDef(3+bonusMagic);
			setPoids(7);
			setResistanceMat(50+(bonusMagic*20));
			setStructureMat(120+(bonusMagic*20));
			setTrueNames("Armure de cuir +"+bonusMagic, "Leather armor +"+bonusMagic);
			setModificateurSpellCasting(0);	
			setCharAscii("]");
			setColAscii (Color.white);
		}

		if (getModele().compareTo("hardleather")==0) {
			setBonusDef(4+bonusMagic);
			setPoids(9);
			setResistanceMat(60+(bonusMagic*20));
			setStructureMat(120+(bonusMagic*20));
			setTrueNames("Armure de cuir bouilli +"+bonusMagic, "Hard leather armor +"+bonusMagic);
			setModificateurSpellCasting(-1);
			setCharAscii("]");
			setColAscii (Color.white);
		}

		if (getModele().compareTo("mail")==0) {
			setBonusDef(6+bonusMagic);
			setPoids(15);
			setResistanceMat(80+(bonusMagic*20));
			setStructureMat(200+(bonusMagic*20));
			setTrueNames("Cotte de mailles +"+bonusMagic, "Mail armor +"+bonusMagic);
			setModificateurSpellCasting(-2);
			setCharAscii("]");
			setColAscii (Color.white);
		}

		if (getModele().compareTo("plate")==0) {
			setBonusDef(8+bonusMagic);
			setPoids(30);
			setResistanceMat(80+(bonusMagic*20));
			setStructureMat(400+(bonusMagic*20));
			setTrueNames("Armure de plaques +"+bonusMagic, "Plate armor +"+bonusMagic);
			setModificateurSpellCasting(-3);
			setCharAscii("]");
			setColAscii (Color.white);
		}

		// Level follows the final defence, bonus included, so the mail +2 above gets level 8.
		setNiveau(getBonusDef());

	}

}

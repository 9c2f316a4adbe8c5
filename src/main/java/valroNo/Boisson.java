package valroNo;

import java.awt.Color;

public class Boisson extends Comestible{

	@Override
	public Boisson cloneBoisson(){
		Boisson leClone = new Boisson(false, "fountain", "Fontaine", "Fountain", "Comestible", true, "./images/comestible/fountain.gif");

		leClone.setStructureMat(getStructureMat());
		leClone.setResistanceMat(getResistanceMat());
		leClone.setPoids(getPoids());
		leClone.setNutrition(getNutrition());
		leClone.setNiveau(getNiveau());
		leClone.setTrueNames(getTrueName(), getTrueNameE());
		leClone.setIdentified(getIdentified());

		leClone.setNom(getNom());
		leClone.setNomE(getNomE());
		leClone.setCasse(null, getCasse());
		leClone.setModele(getModele());
		leClone.setTypeObjet(getTypeObjet());
		leClone.setVisible(getVisible());
		leClone.setTileStr(getTileStr());
		leClone.setTileStrCasse(getTileStrCasse());
		leClone.setColAscii(getColAscii());
		leClone.setCharAscii(charAscii);

		return leClone;
	}

	/**
	 * The names given are the look of the drink ("potion rubis"); its true names come from the
	 * model. A model that matches none of the names keeps the zero defaults.
	 */
	public Boisson(boolean casse, String modele, String nom, String nomE, String typeObjet,boolean visible, String tileStr){
		super(casse, modele, nom, nomE, typeObjet, visible, tileStr);
		setClassId(80);
		if (modele.compareTo("lesserhealingpotion") == 0){
			potion(1, "Potion de soin mineure", "Lesser healing potion", Color.red);
		}
		if (modele.compareTo("mediumhealingpotion") == 0){
			potion(3, "Potion de soin", "Healing potion", Color.red);
		}
		if (modele.compareTo("majorhealingpotion") == 0){
			potion(6, "Potion de soin majeure", "Major healing potion", Color.red);
		}
		if (modele.compareTo("lesserpoison") == 0){
			potion(1, "Poison mineur", "Lesser poison", Color.yellow);
		}
		if (modele.compareTo("mediumpoison") == 0){
			potion(3, "Poison", "Poison", Color.yellow);
		}
		if (modele.compareTo("majorpoison") == 0){
			potion(6, "Poison majeur", "Major poison", Color.yellow);
		}
		if (modele.compareTo("speedpotion") == 0){
			potion(4, "Potion de rapidite", "Speed potion", Color.magenta);
		}
		if (modele.compareTo("slowpotion") == 0){
			potion(2, "Potion de lenteur", "Slowness potion", Color.pink);
		}
		if (modele.compareTo("lessermanapotion") == 0){
			potion(1, "Potion de mana mineure", "Lesser mana potion", Color.blue);
		}
		if (modele.compareTo("mediummanapotion") == 0){
			potion(3, "Potion de mana", "Mana potion", Color.blue);
		}
		if (modele.compareTo("majormanapotion") == 0){
			potion(6, "Potion de mana majeure", "Major mana potion", Color.blue);
		}
		if (modele.compareTo("confusionpotion") == 0){
			potion(2, "Potion de confusion", "Confusion potion", Color.orange);
		}
		if (modele.compareTo("hallucinationpotion") == 0){
			potion(2, "Potion hallucinogene", "Hallucination potion", Color.green);
		}
		if (modele.compareTo("fountain") == 0){
			// A weight of 100000000 marks what cannot be carried; like stairs, it cannot be broken.
			setStructureMat(100000000);
			setResistanceMat(100000000);
			setPoids(100000000);
			setNiveau(0);

			setTrueNames(nom, nomE);

			setCharAscii("{");
			setColAscii(Color.cyan);
		}
	}

	/** A glass bottle: one weight point, broken by the least blow. */
	private void potion(int niv, String vraiNom, String vraiNomE, Color couleur){
		setStructureMat(1);
		setResistanceMat(1);
		setPoids(1);
		setNiveau(niv);

		setTrueNames(vraiNom, vraiNomE);

		setCharAscii("!");
		setColAscii(couleur);
	}

	/**
	 * Drunk (lance false) or thrown onto the buveur (lance true). A drink taken from the ground
	 * leaves the buveur's cell, except the fountain; the caller takes it out of an inventory. A
	 * thrown bottle breaks.
	 */
	@Override
	public void effetBoisson(Entite buveur, Monde monde, boolean lance)
	{
		boolean perso = (buveur == monde.perso);
		int jet = Resolution.roll();

		if (getModele().compareTo("lesserhealingpotion") == 0) soin(buveur, monde, jet*5);
		if (getModele().compareTo("mediumhealingpotion") == 0) soin(buveur, monde, jet*10);
		if (getModele().compareTo("majorhealingpotion") == 0) soin(buveur, monde, buveur.getMaxHitPts());

		if (getModele().compareTo("lesserpoison") == 0) poison(buveur, monde, 1, jet*5);
		if (getModele().compareTo("mediumpoison") == 0) poison(buveur, monde, 2, jet*10);
		if (getModele().compareTo("majorpoison") == 0) poison(buveur, monde, 5, jet*10);

		if (getModele().compareTo("lessermanapotion") == 0) mana(buveur, monde, jet);
		if (getModele().compareTo("mediummanapotion") == 0) mana(buveur, monde, jet*3);
		if (getModele().compareTo("majormanapotion") == 0) mana(buveur, monde, buveur.getMaxPower());

		if (getModele().compareTo("speedpotion") == 0){
			// Rapidite 2 gives two actions a turn; the player goes back to 1 when the duration ends.
			buveur.setRapidite(2);
			buveur.setDureeEffetSpeed(buveur.getDureeEffetSpeed()+jet*10);
			if (perso){
				monde.message("Tout semble ralentir autour de vous", false, "green");
				monde.message("Everything around you slows down", true, "green");
			}
		}
		if (getModele().compareTo("slowpotion") == 0){
			// Slowness ends any speed.
			buveur.setRapidite(1);
			buveur.setDureeEffetSpeed(0);
			buveur.setDureeEffetSlow(buveur.getDureeEffetSlow()+jet*10);
			if (perso){
				monde.message("Vos membres s'alourdissent", false, "red");
				monde.message("Your limbs feel heavy", true, "red");
			}
		}
		if (getModele().compareTo("confusionpotion") == 0){
			buveur.setConfused(true);
			buveur.setDureeEffetConfused(buveur.getDureeEffetConfused()+jet*5);
			if (perso){
				monde.message("Vous ne savez plus trop ou vous etes", false, "red");
				monde.message("You feel confused", true, "red");
			}
		}
		if (getModele().compareTo("hallucinationpotion") == 0){
			buveur.setHallu(true);
			buveur.setDureeEffetHallu(buveur.getDureeEffetHallu()+jet*20);
			if (perso){
				monde.message("Waouh... les couleurs !", false, "red");
				monde.message("Whoa... the colours !", true, "red");
			}
		}
		if (getModele().compareTo("fountain") == 0){
			// Fresh water: a few hit points, a little hunger.
			buveur.setCurrentHitPts(buveur.getCurrentHitPts()+jet);
			if (buveur.getCurrentHitPts() > buveur.getMaxHitPts()) buveur.setCurrentHitPts(buveur.getMaxHitPts());
			if (buveur.getFaim()-20 >= 0) buveur.setFaim(buveur.getFaim()-20); else buveur.setFaim(0);
			if (perso){
				monde.message("L'eau est fraiche", false, "green");
				monde.message("The water is fresh", true, "green");
			}
		}

		if (lance){
			setCasse(monde, true);
		}else if (getModele().compareTo("fountain") != 0){
			monde.grille[buveur.getCooX()][buveur.getCooY()].remove(this);
		}
	}

	private void soin(Entite buveur, Monde monde, int pts){
		buveur.setCurrentHitPts(buveur.getCurrentHitPts()+pts);
		if (buveur.getCurrentHitPts() > buveur.getMaxHitPts()) buveur.setCurrentHitPts(buveur.getMaxHitPts());
		if (buveur == monde.perso){
			monde.message("Vous vous sentez mieux (+" + pts + " points de vie)", false, "green");
			monde.message("You feel better (+" + pts + " hits)", true, "green");
		}
	}

	/** Poison stacks: damage and turns add to a poison already running. */
	private void poison(Entite buveur, Monde monde, int degats, int duree){
		buveur.setDegatPoisonned(buveur.getDegatPoisonned()+degats);
		buveur.setPoisonned(true);
		buveur.setDureeEffetPoisonned(buveur.getDureeEffetPoisonned()+duree);
		if (buveur == monde.perso){
			monde.message("C'etait du poison !", false, "red");
			monde.message("It was poison !", true, "red");
		}
	}

	private void mana(Entite buveur, Monde monde, int pts){
		buveur.setCurrentPower(buveur.getCurrentPower()+pts);
		if (buveur.getCurrentPower() > buveur.getMaxPower()) buveur.setCurrentPower(buveur.getMaxPower());
		if (buveur == monde.perso){
			monde.message("Votre esprit s'eclaircit (+" + pts + " points de pouvoir)", false, "blue");
			monde.message("Your mind clears (+" + pts + " power points)", true, "blue");
		}
	}

}

/*
 * Food items: the constructor picks weight, material stats, nutrition and an ASCII look from the
 * model name, and effetNourriture applies the nutrition to whoever eats the item. cloneNourriture
 * builds a pumpkin and then overwrites its stats and display fields with this item's values.
 */
package valroNo;

import java.awt.Color;

public class Nourriture extends Comestible{

	@Override
	public Nourriture cloneNourriture(){
		// The pumpkin arguments only give the constructor something to build; every value it sets
		// is replaced by the copies below, so the clone ends up with this item's model and stats.
		Nourriture leClone = new Nourriture(false, "potiron", "potiron", "pumpkin", "Comestible", true, "./images/comestible/potiron.gif");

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
		leClone.setColAscii(getColAscii());
		leClone.setCharAscii(charAscii);
		
		return leClone;
	}
	
	public Nourriture(boolean casse, String modele, String nom, String nomE, String typeObjet,boolean visible, String tileStr){
		super(casse, modele, nom, nomE, typeObjet, visible, tileStr);
		setClassId(81);
		// A model outside these four keeps whatever defaults the parent sets, though the level
		// below is set to 1 for every model.
		if (modele.compareTo("mushroom") == 0){
			setStructureMat(1);
			setResistanceMat(5);
			setPoids(1);
			setNutrition(100);
			
			setTrueNames(nom, nomE);
			
			setCharAscii("%");
			setColAscii(Color.green);
		}
		
		if (modele.compareTo("ration") == 0){
			setStructureMat(5);
			setResistanceMat(20);
			setPoids(5);
			setNutrition(500);
			
			setTrueNames(nom, nomE);
			
			setCharAscii("%");
			setColAscii(Color.green);
		}
		
		if (modele.compareTo("potiron") == 0){
			setStructureMat(10);
			setResistanceMat(25);
			setPoids(5);
			setNutrition(500);
			
			setTrueNames(nom, nomE);
			
			setCharAscii("%");
			setColAscii(Color.green);
		}
		
		if (modele.compareTo("vomit") == 0){
			setStructureMat(1);
			setResistanceMat(5);
			setPoids(1);
			setNutrition(50);
			
			setTrueNames(nom, nomE);
			
			setCharAscii("%");
			setColAscii(Color.green);
		}
		setNiveau(1);
	}

	@Override
	public void effetNourriture(Entite mangeur, Monde monde)
	{
		// Hunger drops by the nutrition value and stops at zero: hunger 300 eating a 500-point
		// ration ends at 0, while hunger 800 ends at 300.
		if (mangeur.getFaim()-getNutrition() >= 0) mangeur.setFaim(mangeur.getFaim()-getNutrition());
			else mangeur.setFaim(0);

		// Only the player gets messages; each is sent once with true and once with false, pairing
		// the English and French texts.
		if (getModele().compareTo("vomit") == 0 && mangeur==monde.perso)
		{
			monde.message("You're a disgusting person...(you lose " + getNutrition() + " hunger points)", true, "green");
			monde.message("Vous etes vraiment repugnant...(diminution de " + getNutrition() + " points de faim)", false, "green");
		}
		else if (mangeur==monde.perso)
		{
			monde.message("Pas mauvais (diminution de " + getNutrition() + " points de faim)", false, "green");
			monde.message("Nice taste...(you lose " + getNutrition() + " hunger points)", true, "green");
		}
	}

}

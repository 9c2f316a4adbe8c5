package valroNo;

import java.awt.Color;

/**
 * Small beasts, class id 152: bats, bugs, rats and snails. Like animals they neither handle
 * objects, talk nor think, and they eat the corpses of their victims.
 */
public class CritterCategory extends Creature {

	/**
	 * Stats are chosen by exact species name. An espece that matches none of the names below keeps
	 * whatever values the superclass gave it.
	 */
	public CritterCategory(Monde world, boolean mort, String espece, String nom, String nomE, boolean hostiliteBol, String typeObjet, boolean visible, String tileStr, String tileStrMort, String cri){
		super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible, tileStr, tileStrMort, cri);

		setClassId(152);
		//les bestioles ne manipulent pas, ne parlent pas et ne sont pas sapiens
		setPeutManipuler(false);
		setPeutParler(false);
		setSapiens(false);

		//hérédité des hostiles
		if (hostiliteBol == true){getEnnemiHereditairesAL().add(150);}
		//ennemi hereditaire commun a toutes les bestioles
		getEnnemiHereditairesAL().add(159);

		// compareTo()==0 is an exact, case-sensitive match. The species names differ, so at most
		// one of these independent blocks runs.
		if (this.getEspece().compareTo("bat")==0){
			setNiveau(1);
			setForce(2);
			setDexterite(7);
			setIntelligence(2);
			setConstitution(2);
			// Twenty hit points per constitution point: a bat (2) has 40, a giant snail (6) has
			// 120. Current is set after max, so a new critter starts at full health.
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(5);
			setRapidite(1);
			setPoids(1);
			setPrioriteInitiale(1);
			setPriorite(getPrioriteInitiale());
			setVolant(true);
			miseAJourCREATURE();
			this.setCharAscii("b");
			this.setColAscii(Color.gray);
			setNightvision(true);
		}
		if (this.getEspece().compareTo("bug")==0){
			setNiveau(1);
			setForce(2);
			setDexterite(4);
			setIntelligence(1);
			setConstitution(3);
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(3);
			setRapidite(1);
			setPoids(5);
			setPrioriteInitiale(1);
			setPriorite(getPrioriteInitiale());
			setVolant(false);
			miseAJourCREATURE();
			this.setCharAscii("c");
			this.setColAscii(Color.orange);
		}
		if (this.getEspece().compareTo("rat")==0){
			setNiveau(0);
			setForce(1);
			setDexterite(5);
			setIntelligence(2);
			setConstitution(2);
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(4);
			setRapidite(1);
			setPoids(1);
			setPrioriteInitiale(1);
			setPriorite(getPrioriteInitiale());
			setVolant(false);
			miseAJourCREATURE();
			this.setCharAscii("r");
			this.setColAscii(Color.lightGray);
		}
		if (this.getEspece().compareTo("giantbat")==0){
			setNiveau(3);
			setForce(4);
			setDexterite(7);
			setIntelligence(2);
			setConstitution(5);
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(6);
			setRapidite(1);
			setPoids(10);
			setPrioriteInitiale(1);
			setPriorite(getPrioriteInitiale());
			setVolant(true);
			miseAJourCREATURE();
			this.setCharAscii("B");
			this.setColAscii(Color.gray);
			setNightvision(true);
		}
		if (this.getEspece().compareTo("escargotgeant")==0){
			setNiveau(2);
			setForce(3);
			setDexterite(1);
			setIntelligence(1);
			setConstitution(6);
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(3);
			setRapidite(1);
			setPoids(30);
			setPrioriteInitiale(1);
			setPriorite(getPrioriteInitiale());
			setVolant(false);
			// the shell
			setbonusDefArmure(2);
			miseAJourCREATURE();
			this.setCharAscii("S");
			this.setColAscii(Color.pink);
		}

		//ajout power naturel pour les bestioles
		setMaxPower(getIntelligence() * 2);
		// Power is set after the species blocks, so it reads their intelligence: a bat or rat (2)
		// gets 4, a bug or giant snail (1) gets 2.
		setCurrentPower(getMaxPower());
	}

	// clone la creature
	public CritterCategory cloneCritterCategory(){
		// The skeleton arguments only build the object; every species field is then overwritten by
		// copieDans.
		CritterCategory leClone = new CritterCategory(monde, false, "lesser skeleton", "Un squelette", "A skeleton", true, "Creature", true, "./images/creatures/undead/funkysquelette.gif", "./images/creatures/bones.gif", "./sons/gravel.wav");
		copieDans(leClone);
		return leClone;
	}

	/**
	*   interet NUTRITIF
	*/
	public void effetNourriture(Entite mangeur, Monde monde){
		// Hunger drops by 20 points per unit of weight, never below zero.
		if (mangeur.getFaim()-(this.getPoids()*20)>=0) {
			// A rat (weight 1) takes 20 off hunger; a giant snail (weight 30) takes 600.
			mangeur.setFaim(mangeur.getFaim()-(this.getPoids()*20));
		}else{
			mangeur.setFaim(0);
		}
		// Only the player's meal is reported, once in French and once in English. The amount shown
		// is the full weight*20, even when hunger was clamped at zero.
		if (mangeur == monde.perso) {
			monde.message("Ca craque sous la dent...(diminution de " + (this.getPoids()*20) +" points de faim)",false, "green");
			monde.message("Crunchy...(you lose " + (this.getPoids()*20) +" hunger points)",true, "green");
		}
	}
}

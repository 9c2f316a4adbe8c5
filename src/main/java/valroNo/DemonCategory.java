/*
 * Builds demon creatures and defines what eating one does. The constructor sets class id 154, the
 * inherited enemy list and the abilities, applies the stats of the species that has a block here,
 * and only then sets power from the final intelligence. The clone method builds a placeholder
 * demon and lets copieDans fill it from this one. effetNourriture lowers the eater's hunger, never
 * below zero, and adds to its poison.
 */
package valroNo;

import java.awt.Color;

/**
 * Demons, class id 154. They handle objects, talk and think, never flee, and every weapon or
 * armour the catalogue gives them is cursed. Their flesh burns like poison.
 */
public class DemonCategory extends Creature {

	public DemonCategory(Monde world, boolean mort, String espece, String nom, String nomE, boolean hostiliteBol, String typeObjet, boolean visible, String tileStr, String tileStrMort, String cri){
		super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible, tileStr, tileStrMort, cri);

		setClassId(154);
		// Only a hostile demon gets 150 as an inherited enemy; the ids after it are added for
		// every demon.
		if (hostiliteBol == true){getEnnemiHereditairesAL().add(150);}
		getEnnemiHereditairesAL().add(155);
		getEnnemiHereditairesAL().add(161);
		getEnnemiHereditairesAL().add(162);
		getEnnemiHereditairesAL().add(163);
		getEnnemiHereditairesAL().add(164);

		setPeutManipuler(true);
		setPeutParler(true);
		setSapiens(true);
		setNightvision(true);

		if (this.getEspece().compareTo("balrog")==0){
			setNiveau(40);
			setForce(24);
			setDexterite(7);
			setIntelligence(10);
			setConstitution(25);
			// Twenty hit points per constitution point: a balrog's 25 gives 500, and current hit
			// points start full.
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(6);
			setRapidite(1);
			setPoids(3000);
			setPrioriteInitiale(2);
			setPriorite(getPrioriteInitiale());
			setbonusDefArmure(5);
			setVolant(false);
			miseAJourCREATURE();
			this.setCharAscii("&");
			this.setColAscii(Color.red);
			this.generateGold(200);
			getMemSorts().add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
			getMemSorts().add(new Spell("firebolt","Trait de feu","Firebolt","./sons/magic_spell_casting.wav","./images/sorts/fire2.gif"));
		}

		// A balrog gets 10 * 2 = 20 power; a species with no block gets twice the intelligence
		// left by the Creature constructor.
		setMaxPower(getIntelligence()*2);
		setCurrentPower(getMaxPower());
	}

	public DemonCategory cloneDemonCategory(){
		// The skeleton arguments only make an object; copieDans(leClone) then writes this demon's
		// state into it.
		DemonCategory leClone = new DemonCategory(this.monde, false, "lesser skeleton", "Un squelette", "A skeleton", true, "Creature", true,"./images/creatures/undead/funkysquelette.gif", "./images/creatures/bones.gif", "./sons/gravel.wav");
		copieDans(leClone);
		return leClone;
	}

	/** Feeds like any flesh, but the demon's blood poisons: 5 more damage a turn for 1 to 100 more turns. */
	public void effetNourriture(Entite mangeur, Monde monde){
		// A balrog weighs 3000, so it removes 60000 hunger points and in practice always brings
		// hunger to 0.
		if ((mangeur.getFaim()-this.getPoids()*20) >= 0)
			mangeur.setFaim(mangeur.getFaim()-this.getPoids()*20); else mangeur.setFaim(0);
		if (mangeur == monde.perso) {
			monde.message("Le sang du demon vous brule les entrailles",false,"red");
			monde.message("The demon's blood burns your guts",true,"red");
		}
		// Damage and duration add to any poison already there, so eating twice stacks them;
		// Math.random()*100 cast to int gives 0..99, and the +1 makes 1..100 turns.
		mangeur.setDegatPoisonned(mangeur.getDegatPoisonned()+5);
		mangeur.setPoisonned(true);
		mangeur.setDureeEffetPoisonned(mangeur.getDureeEffetPoisonned()+((int)Math.abs(Math.random()*100)+1));
	}
}

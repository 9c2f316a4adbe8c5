package valroNo;

import java.awt.Color;

/**
 * Things from beyond, class id 153. They see in the dark, never flee, and hate the peoples of
 * the world (humans, faeries, elves and dwarves). Their flesh makes the eater see things.
 */
public class CthulianCategory extends Creature {

	public CthulianCategory(Monde world, boolean mort, String espece, String nom, String nomE, boolean hostiliteBol, String typeObjet, boolean visible, String tileStr, String tileStrMort, String cri){
		super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible, tileStr, tileStrMort, cri);

		setClassId(153);
		// Hostile individuals also get 150, as in the other categories.
		if (hostiliteBol == true){getEnnemiHereditairesAL().add(150);}
		getEnnemiHereditairesAL().add(161);
		getEnnemiHereditairesAL().add(162);
		getEnnemiHereditairesAL().add(163);
		getEnnemiHereditairesAL().add(164);

		setPeutManipuler(false);
		setPeutParler(false);
		setSapiens(false);
		// Set before the species blocks, so every species has night vision, including an unknown
		// one.
		setNightvision(true);

		if (this.getEspece().compareTo("tentaclesphere")==0){
			setNiveau(12);
			setForce(10);
			setDexterite(6);
			setIntelligence(6);
			setConstitution(12);
			// A tentaclesphere (12) has 240 hit points; a stellarlarva (15) has 300.
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(6);
			setRapidite(1);
			setPoids(200);
			setPrioriteInitiale(2);
			setPriorite(getPrioriteInitiale());
			setVolant(false);
			miseAJourCREATURE();
			this.setCharAscii("x");
			this.setColAscii(Color.magenta);
		}
		if (this.getEspece().compareTo("stellarlarva")==0){
			setNiveau(18);
			setForce(12);
			setDexterite(5);
			setIntelligence(8);
			setConstitution(15);
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(7);
			setRapidite(1);
			setPoids(300);
			setPrioriteInitiale(2);
			setPriorite(getPrioriteInitiale());
			setVolant(true);
			miseAJourCREATURE();
			this.setCharAscii("X");
			this.setColAscii(Color.cyan);
			// Only the stellarlarva starts with a spell.
			getMemSorts().add(new Spell("firebolt","Trait de feu","Firebolt","./sons/magic_spell_casting.wav","./images/sorts/fire2.gif"));
		}

		// Power is set after the species blocks so it uses the species intelligence.
		setMaxPower(getIntelligence()*2);
		// A tentaclesphere (6) gets 12 power; a stellarlarva (8) gets 16.
		setCurrentPower(getMaxPower());
	}

	public CthulianCategory cloneCthulianCategory(){
		CthulianCategory leClone = new CthulianCategory(monde, false, "lesser skeleton", "Un squelette", "A skeleton", true, "Creature", true, "./images/creatures/undead/funkysquelette.gif", "./images/creatures/bones.gif", "./sons/gravel.wav");
		// copieDans overwrites the skeleton values given to the constructor.
		copieDans(leClone);
		return leClone;
	}

	/** Feeds like any flesh, then the eater hallucinates for 1 to 100 more turns. */
	public void effetNourriture(Entite mangeur, Monde monde){
		// A tentaclesphere weighs 200, so eating it takes 4000 off hunger.
		if ((mangeur.getFaim()-(this.getPoids()*20))>=0) {
			mangeur.setFaim(mangeur.getFaim()-(this.getPoids()*20));
		}else{
			mangeur.setFaim(0);
		}
		if (mangeur == monde.perso) {
			monde.message("Cette chair n'est pas de ce monde... les murs se mettent a onduler",false,"red");
			monde.message("This flesh is not of this world... the walls begin to ripple",true,"red");
		}
		// This applies to any eater, not only the player.
		mangeur.setHallu(true);
		// Math.random()*100 truncates to 0..99, and the +1 makes the range 1..100. It is added to
		// the time left, so each meal extends the hallucination.
		mangeur.setDureeEffetHallu(mangeur.getDureeEffetHallu()+((int)Math.abs(Math.random()*100)+1));
	}
}

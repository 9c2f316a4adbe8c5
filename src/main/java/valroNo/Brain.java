/*
 * Runs the per-turn behaviour of one creature. ia refreshes the nearest visible enemy, then
 * sequenceDeDECISION ranks needs into a situation code, maps it to a decision code and a target
 * entity, and passes both to the creature's procedureACTION. The helper methods search the
 * creature's equipment, its own grid cell, its seen objects and its memorised spells, and each
 * returns the last match it finds or null. All state lives on the wrapped creature and the world.
 */
package valroNo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public class Brain implements Serializable {

	/**
	 * Creature whose fields are read and updated on every call. Because Brain is serializable,
	 * this reference is serialized with it.
	 */
	Creature creature;

	public Brain (Creature creature) {
		this.creature=creature;
	}

	public void ia(Monde monde) {

		// A confused or hallucinating creature forgets that it saw an enemy and skips the whole
		// decision step this turn, radar included.
		if (creature.getConfused() || creature.getHallu()) {
			creature.setAVuEnnemi(false);
			System.out.println(creature.getNom()+" est debousole");
		}

		if (!creature.getMort() && !creature.getConfused() && !creature.getHallu()) {
			// The seen-object list and its distance list are read in parallel by index, so they
			// must match in length and order. The smallest distance wins, and ties keep the first
			// enemy found.
			int distEnnemi = 1000000;
			for (int i=0;i<creature.getObjetsVusParCreature().size();++i) {
				Entite ent=(Entite)creature.getObjetsVusParCreature().get(i);
				int intDist=(Integer)creature.getObjetsVusParCreature_Distances().get(i);

				if (creature.estUnEnnemi(ent, false)) {
					if (intDist < distEnnemi) {
						distEnnemi = intDist;
						creature.setEnnemiLePlusProche(ent);
					}
					creature.setAVuEnnemi(true);
				}
			}

			// The nearest enemy from an earlier turn is dropped once it is out of sight, since the
			// loop above replaces it only when some enemy is visible.
			if (!creature.getObjetsVusParCreature().contains(creature.getEnnemiLePlusProche())) {
				creature.setEnnemiLePlusProche(null);
			}

			sequenceDeDECISION(monde);	

			// Radar runs after the decision, so the seen lists used above are the ones present
			// before this call.
			creature.radar(monde);
		}
	}

	/**
	 * Each check below can overwrite situation, so later checks win; for example, the lighting
	 * checks 4 and 5 overrule healing 1. Situations 1 to 5 lead to cast, use, pick up or move,
	 * with the target in butEnt. Situations 6 to 8 move to a computed cell, 9 eats or moves to a
	 * corpse, and -1 gives decision 6.
	 */
	public void sequenceDeDECISION (Monde monde) {
		/*
    	  decision=1 => lancer sort
    	  decision=2 => prend cible
    	  decision=3 => bouge vers cible
    	  decision=4 => utilise
    	  decision=5 => mange
    	  decision=6 => flee 
    	  decision=7 => foler 
    	  decision=8 => sequence survie : a faire
    	  decision=9 => attrape 
    	  decision=0 => attend
		 */

		Entite butEnt= new Entite();
		int situation=0;
		if (creature.isClassId(151) || creature.isClassId(152) || creature.isClassId(155)) {
			situation=9;
		}
		//flee pour non-aquatique non nage
		if (creature.getEstDansEau() && creature.getAquatique()==false && creature.getVolant()==false && creature.getPasseMuraille()==false) {
			situation=6;
		}

		//s'equiper d'une armure ou d'une arme, pour ceux qui savent utiliser des objets
		if (creature.getSapiens()==true && creature.getPeutManipuler() && situation!=6) {
			// Weapon is checked after armour, so a creature lacking both asks for a weapon first.
			if (creature.getUneArmurePortee()==false) {
				situation=3;
			}
			if (creature.getUneArmeEnMain()==false) {situation=2;}
		}

		//retour a un point d interet
		if (((int)creature.getEntiteGuardPOINT().getX()!=0 && (int)creature.getEntiteGuardPOINT().getY()!=0) && (Math.random()*100 > 80 || situation==9)) {
			// A guard point counts as set only when both coordinates are nonzero. It is revisited
			// on a 20% roll (random*100 above 80), or always in situation 9. Otherwise it gives
			// situation -1, unless an equipment need or situation 9 is pending.
			situation=8;
		} else if (((int)creature.getEntiteGuardPOINT().getX()!=0 && (int)creature.getEntiteGuardPOINT().getY()!=0) && (situation!=2 && situation!=3)
				&& situation!=9) {
			situation=-1;
		}

		//ennemi en vue
		for (int i=0;i<creature.getObjetsVusParCreature().size();++i) {
			Entite ent=(Entite)creature.getObjetsVusParCreature().get(i);
			if (creature.estUnEnnemi(ent, false)) {
				// Any visible enemy resets the situation to 0, dropping equipment, guard and water
				// plans. The heard-noise and later checks can still override it.
				situation=0;
			}
		}

		//suivre des pas entendus 
		if (((int)creature.getEntiteEntenduPOINT().getX()!=0 && (int)creature.getEntiteEntenduPOINT().getY()!=0)) {
			situation=7;
		}

		//se soigner
		if (creature.getCurrentHitPts() <= creature.getMaxHitPts()*1/2 && situation!=6 && creature.getSapiens()==true && creature.getPeutManipuler() ) {
			// Half of max is computed in integers, so max 15 gives 7, and 7 hit points or fewer
			// trigger healing.
			situation=1;
		}

		//se procurer de la lumiere si besoin
		if (creature.getSapiens()==true && creature.getPeutManipuler() && situation!=6 
				&& monde.eclairageGrid[creature.getCooX()][creature.getCooY()]==2
				&& creature.getNightvision()==false
				) {
			situation=4;
		}

		//eteindre la lumiere en pleine journee en surface ou dans l'eau
		if (creature.getSapiens()==true && creature.getPeutManipuler() && creature.porteUnObjetEclairant
				&& ((monde.getNuit()==false && monde.perso.indexTerrainZ <=0) || (creature.getEstDansEau() && creature.getAquatique()==false && creature.getVolant()==false))) {
			// Daylight is judged from the world's night flag and the player's level (indexTerrainZ
			// at or below 0), not from the creature's own position.
			situation=5;
		}

		int decision=0;

		if (situation==-1) {
			decision=6;
		}

		if (situation==1) {
			// The order is a type 2 spell, then a healing potion carried, then one underfoot, then
			// one in sight. The class list stays empty, so only model names match.
			Spell sortUtile=aUnSortUtileALancer(2);
			ArrayList modelesAR= new ArrayList();
			ArrayList classesAR= new ArrayList();
			modelesAR.add("lesserhealingpotion");
			modelesAR.add("mediumhealingpotion");
			modelesAR.add("majorhealingpotion");
			Entite objetUtile = aUnObjetUtile(modelesAR, classesAR);
			Entite objetUtileSousCreature = unObjetUtileSousCreature (modelesAR, classesAR, monde);
			Entite objetUtileAProximite = unObjetUtileAProximite (modelesAR, classesAR, monde);

			if (sortUtile!=null) {
				decision=1;
				butEnt=sortUtile;
			}else if (objetUtile!=null) {
				decision=4;
				butEnt=objetUtile;
			}else if (objetUtileSousCreature!=null) {
				decision=2;
				butEnt=objetUtileSousCreature;
			}else if (objetUtileAProximite!=null) {
				decision=3;
				butEnt=objetUtileAProximite;
			}else {
				decision=0;
			}
		}

		if (situation==2) {
			ArrayList modelesAR= new ArrayList();
			ArrayList classesAR= new ArrayList();
			classesAR.add(70); //arme

			Entite objetUtile = aUnObjetUtile(modelesAR, classesAR);
			Entite objetUtileSousCreature = unObjetUtileSousCreature (modelesAR, classesAR, monde);
			Entite objetUtileAProximite = unObjetUtileAProximite (modelesAR, classesAR, monde);

			if (objetUtile!=null) {
				decision=4;
				butEnt=objetUtile;
			}else if (objetUtileSousCreature!=null) {
				decision=2;
				butEnt=objetUtileSousCreature;
			}else if (objetUtileAProximite!=null) {
				decision=3;
				butEnt=objetUtileAProximite;
			}else {
				decision=0;
			}

		}

		if (situation==3) {
			ArrayList modelesAR= new ArrayList();
			ArrayList classesAR= new ArrayList();
			classesAR.add(71); //armure

			Entite objetUtile = aUnObjetUtile(modelesAR, classesAR);
			Entite objetUtileSousCreature = unObjetUtileSousCreature (modelesAR, classesAR, monde);
			Entite objetUtileAProximite = unObjetUtileAProximite (modelesAR, classesAR, monde);

			if (objetUtile!=null) {
				decision=4;
				butEnt=objetUtile;
			}else if (objetUtileSousCreature!=null) {
				decision=2;
				butEnt=objetUtileSousCreature;
			}else if (objetUtileAProximite!=null) {
				decision=3;
				butEnt=objetUtileAProximite;
			}else {
				decision=0;
			}
		}

		if (situation==4) {
			ArrayList modelesAR= new ArrayList();
			ArrayList classesAR= new ArrayList();
			modelesAR.add("chandelier");
			modelesAR.add("torche");
			modelesAR.add("lanterne");
			Entite objetUtile = aUnObjetUtile(modelesAR, classesAR);

			// Only the last matching light in the equipment is tested. If it fails these checks,
			// the decision is to wait even if another carried light would qualify.
			if (objetUtile!=null && objetUtile.getAlume()==false && objetUtile.getPeutEclairer()==true 
					&& objetUtile.getHuile()>0 && !creature.getEstDansEau()) {
				decision=4;
				butEnt=objetUtile;
			}else {
				decision=0;
			}
		}

		if (situation==5) {
			ArrayList modelesAR= new ArrayList();
			ArrayList classesAR= new ArrayList();
			modelesAR.add("chandelier");
			modelesAR.add("torche");
			modelesAR.add("lanterne");
			Entite objetUtile = aUnObjetUtile(modelesAR, classesAR);
			if (objetUtile!=null && objetUtile.getAlume()==true && objetUtile.getPeutEclairer()==true && objetUtile.getHuile()>0) {
				decision=4;
				butEnt=objetUtile;
			}else {
				decision=0;
			}
		}

		if (situation==6) {
			// Every cell with eauGrid 0 is scanned, and the nearest one under radar distance 100
			// is kept. A result with x or y equal to 0 is treated the same as finding no dry cell
			// in range.
			int distanceRive=100;
			int riveX=0;
			int riveY=0;
			for (int x=0;x<monde.tailleGrille;++x) {
				for (int y=0;y<monde.tailleGrille;++y) {
					if (monde.eauGrid[x][y]==0 && creature.calculDistanceRadar(x, y)<distanceRive) {
						riveX=x;
						riveY=y;
						distanceRive=creature.calculDistanceRadar(x, y);
					}
				}
			}
			if (riveX!=0 && riveY!=0) {
				decision=3;
				butEnt=new Entite();
				butEnt.setCooX(riveX);
				butEnt.setCooY(riveY);
			}else {
				decision=0;
			}
		}

		if (situation==7) {
			decision=3;
			butEnt.setCooX((int)creature.getEntiteEntenduPOINT().getX());
			butEnt.setCooY((int)creature.getEntiteEntenduPOINT().getY());
		}

		if (situation==8) {
			decision=3;
			butEnt.setCooX((int)creature.getEntiteGuardPOINT().getX());
			butEnt.setCooY((int)creature.getEntiteGuardPOINT().getY());
		}

		// Classes 152 and 155 enter this block whatever the situation, replacing any earlier
		// decision; class 151 enters it in situation 9 only.
		if ((situation==9 && creature.isClassId(151)) || creature.isClassId(152) || creature.isClassId(155)) {
			decision=0;
			Entite objetUtile=unCadavreMangeableASesPieds (monde);
			if (objetUtile!=null) {
				decision=5;
				butEnt=objetUtile;
			}else {
				// With no corpse underfoot, the creature heads for the last dead enemy in its seen
				// list.
				for (int i=0;i<creature.getObjetsVusParCreature().size();++i) {
					Entite ent=(Entite)creature.getObjetsVusParCreature().get(i);
					System.out.println(creature.getNom()+" "+ent.getNom()+" ennemi =>"+creature.estUnEnnemi(ent, true));
					if (creature.estUnEnnemi(ent, true) && ent.getMort()) {
						decision=3;
						butEnt.setCooX(ent.getCooX());
						butEnt.setCooY(ent.getCooY());
					}
				}
			}
		}

		// A creature left waiting while it still has a nearest enemy casts an affordable type 0
		// spell instead.
		if (decision==0 && creature.getEnnemiLePlusProche()!=null) {
			Spell sortUtile=aUnSortUtileALancer(0);
			if (sortUtile!=null) {
				decision=1;
				butEnt=sortUtile;
			}
		}

		// Max/4 is divided in integers before rounding, so max 30 gives 7: 6 hit points set flee
		// and 7 clears it. Classes 153, 154, 155 and 159 never start fleeing here, but their flag
		// can still be cleared.
		if (!creature.isClassId(159) && !creature.isClassId(154) && !creature.isClassId(155) && !creature.isClassId(153) && 
				creature.getMort()==false && creature.getCurrentHitPts() < Math.round(creature.getMaxHitPts()/4)) {
			creature.setFlee(true);
		}else if (creature.getCurrentHitPts() >= Math.round(creature.getMaxHitPts()/4)) {
			creature.setFlee(false);
		}

		if (creature.isClassId(161)) {
			System.out.println("#######"+creature.getNom()+" situation: "+situation+" decision: "+decision+" aDestination: "+creature.getArriveADestinationGUARD());
		}

		creature.procedureACTION(monde, decision, butEnt);

	}

	/**
	 * Returns the last unbroken, visible equipment item matching either a class id or a model
	 * name. With both lists empty, it returns null.
	 */
	public Entite aUnObjetUtile  (ArrayList modelesAR,ArrayList classesAR) {

		Entite rep=null;

		if (!creature.getEquipementVect().isEmpty()) {
			Enumeration e = creature.getEquipementVect().elements();
			while (e.hasMoreElements()) {
				try {
					Entite objet = (Entite) e.nextElement();

					if (objet.getCasse()==false && objet.getVisible()==true) {

						for (int i=0;i<classesAR.size();++i) {
							int classInt=(int) classesAR.get(i);
							if (classInt==objet.getClassId()) {
								rep=objet;
							}
						}

						for (int i=0;i<modelesAR.size();++i) {
							String modelStr=(String) modelesAR.get(i);
							if (modelStr.compareTo(objet.getModele())==0) {
								rep=objet;
							}

						}

					}

				}catch(NoSuchElementException exc) {

				}

			}
		}

		return rep;

	}

	/**
	 * Returns the last dead, visible enemy creature in the creature's own cell, and a class 151
	 * eater skips class 159 corpses.
	 */
	public Entite unCadavreMangeableASesPieds (Monde monde) {

		Entite rep = null;

		if (!monde.grille[creature.getCooX()][creature.getCooY()].isEmpty()) {

			for (int e=0;e< monde.grille[creature.getCooX()][creature.getCooY()].size();++e){
				try {
					Entite objet = (Entite) monde.grille[creature.getCooX()][creature.getCooY()].get(e);

					if (objet.isCreatureId()==true && objet.getVisible()==true
							&& !(creature.isClassId(151) && objet.isClassId(159))
							&& creature.estUnEnnemi(objet, true) && objet.getMort()) {

						rep=objet;

					}

				}catch(NoSuchElementException exc) {

				}
			}		
		}

		return rep;

	}

	/**
	 * Applies the same matching as aUnObjetUtile to the creature's own cell, skipping entities of
	 * classes 10, 11, 12 and 150.
	 */
	public Entite unObjetUtileSousCreature (ArrayList modelesAR,ArrayList classesAR, Monde world) {

		Entite rep = null;

		if (!world.grille[creature.getCooX()][creature.getCooY()].isEmpty()) {

			for (int e=0;e< world.grille[creature.getCooX()][creature.getCooY()].size();++e){
				try {
					Entite objet = (Entite) world.grille[creature.getCooX()][creature.getCooY()].get(e);

					if (objet.isClassId(11)==false
							&& objet.isClassId(10)==false
							&& objet.isClassId(12)==false
							&& objet.isClassId(150)==false
							&& objet.getCasse()==false && objet.getVisible()==true) {

						for (int i=0;i<classesAR.size();++i) {
							int classInt=(int) classesAR.get(i);
							if (classInt==objet.getClassId()) {
								rep=objet;
							}
						}

						for (int i=0;i<modelesAR.size();++i) {
							String modelStr=(String) modelesAR.get(i);
							if (modelStr.compareTo(objet.getModele())==0) {
								rep=objet;
							}

						}

					}

				}catch(NoSuchElementException exc) {

				}

			}
		}


		return rep;

	}

	/**
	 * Takes the last matching object among those seen. It then drops that object through
	 * presencePiege if its cell also holds a class 90 entity the creature can see, and earlier
	 * matches are not retried.
	 */
	public Entite unObjetUtileAProximite  (ArrayList modelesAR,ArrayList classesAR, Monde world) {

		Entite rep=null;
		boolean presencePiege=false;

		for (int e=0;e<creature.getObjetsVusParCreature().size();++e) {
			Entite objet = (Entite) creature.getObjetsVusParCreature().get(e);

			if (objet.getCasse()==false && objet.getVisible()==true) {

				for (int i=0;i<classesAR.size();++i) {
					int classInt=(int) classesAR.get(i);
					if (classInt==objet.getClassId()) {
						rep=objet;
					}
				}

				for (int i=0;i<modelesAR.size();++i) {
					String modelStr=(String) modelesAR.get(i);
					if (modelStr.compareTo(objet.getModele())==0) {
						rep=objet;
					}

				}
			}

		}

		if (rep!=null) {
			if (!world.grille[rep.getCooX()][rep.getCooY()].isEmpty()) {
				for (int i=0;i< world.grille[rep.getCooX()][rep.getCooY()].size();++i) {
					try {
						Entite objet = (Entite) world.grille[rep.getCooX()][rep.getCooY()].get(i);

						if (objet.isClassId(90) && creature.getObjetsVusParCreature().contains(objet)) {
							presencePiege=true;
						}

					}catch(NoSuchElementException exc) {

					}
				}
			}
		}

		if (presencePiege==true) {
			rep=null;
		}

		return rep;

	}

	/**
	 * Returns the last memorised spell of type t whose level does not exceed current power, or
	 * null. For example, power 3 allows spells of level 3 or less.
	 */
	public Spell aUnSortUtileALancer (int t) {
		Spell sortChoisi=null;
		if (creature.getMemSorts().size()>0) {
			for (int csort=0;csort<creature.getMemSorts().size();++csort) {
				Spell sp=(Spell) creature.getMemSorts().get(csort);
				if (sp.getTypeSort()==t && creature.getCurrentPower()>=sp.getNiveau()) {
					sortChoisi=sp;
				}
			}
		}
		return sortChoisi;
	}
}

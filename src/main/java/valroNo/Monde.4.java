package valroNo;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public class Monde  implements Serializable
{
	ArrayList entitesTombeesXYZ = new ArrayList();
	
	private transient int dommageEquip = 0; //resolution des melees
	transient int tailleGrille = 100;
	ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];
	transient int shadowGrid[][] = new int[tailleGrille][tailleGrille];
	transient Personnage perso = new Personnage(this,"","",0,0,0,0,0,0,0,0,0,0,0,0,0);
	private transient boolean nuit = true;

	transient boolean onAEntenDuLeCoup = false;


	public void combatMelee(Entite attaquant, Entite defenseur, int xdef, int ydef) {
		int jetAtk,jetDef, atk, def, degats, hitActuelsDef,modDefense;
		String hitTxt = " touche ";
		String hitTxtE = " hits ";
		if(defenseur.isCreatureId()||defenseur.isClassId(150)) {
			jetAtk = Resolution.roll();
			jetDef = Resolution.roll();
			
			atk = attaquant.getAtkModifiee()*jetAtk;
			modDefense = 1;
			if(!defenseur.getObjetsVusParCreature().contains(attaquant)) {
				modDefense = 2;
				System.out.println(defenseur.getNom()+" modDefense "+modDefense);
			}
			// Integer division. With defense 7, roll 5 and an attacker the defender has not seen
			// (modDefense 2), def = 35/2 = 17.
			def = defenseur.getDefModifiee()*jetDef/modDefense;
			hitActuelsDef = defenseur.getCurrentHitPts();
			degats = atk-def;
			// An invisible attacker ignores defense completely; the stealth branch below can still
			// double this.
			if(attaquant.getInvisible()) {degats = atk;}
			// Stealth doubles the raw attack and drops defense when the defender fails its check,
			// or always when the attacker is invisible. The "backstab" wording only shows when the
			// player can see the attacker.
			if(attaquant.getStealthmode() && (!defenseur.intVSPersoDiscretion(attaquant,this) || attaquant.getInvisible())) {
				if(perso.entitesVuesAR.contains(attaquant)) {
					hitTxt = " backstabe ";
					hitTxtE = " backstabs ";
				}
				def = 0;
				degats = atk*2;
			}
			//////
			dommageEquip = attaquant.getArmeEquipe().getResistanceMat()-defenseur.getArmureEquipe().getResistanceMat();
			if(dommageEquip<0&&attaquant.getArmeEquipe().getStructureMat()>0) {
				attaquant.getArmeEquipe().setStructureMat(attaquant.getArmeEquipe().getStructureMat()-Math.abs(Math.round(dommageEquip/2)));
				if(attaquant.getArmeEquipe().getStructureMat()<=0) {attaquant.getArmeEquipe().setCasse(this, true);}
			}
			if(dommageEquip>0&&defenseur.getArmureEquipe().getStructureMat()>0) {
				defenseur.getArmureEquipe().setStructureMat(defenseur.getArmureEquipe().getStructureMat()-Math.abs(Math.round(dommageEquip/2)));
				if(defenseur.getArmureEquipe().getStructureMat()<=0) {defenseur.getArmureEquipe().setCasse(this, true);}
			}
			//cas des armes et armures qui viennent de se casser
			if(attaquant.getArmeEquipe().getCasse()&&attaquant.getUneArmeEnMain()) {
				if(perso.entitesVuesAR.contains(attaquant)) {
					message(attaquant.getArmeEquipe().getNomE()+" of "+attaquant.getNomE()+" is broken",true, "green");
					message(attaquant.getArmeEquipe().getNom()+" de "+attaquant.getNom()+" se brise", false, "green");
				}
				
				attaquant.unequipArme(attaquant.getArmeEquipe(),true,this);
			}
			if(defenseur.getArmureEquipe().getCasse()&&defenseur.getUneArmurePortee()) {
				if(perso.entitesVuesAR.contains(defenseur)) {
					message(defenseur.getArmureEquipe().getNomE()+" of "+defenseur.getNomE()+" is broken",true, "green");
					message(defenseur.getArmureEquipe().getNom()+" de "+defenseur.getNom()+" est détruite",false, "green");
				}
				defenseur.unequipArmure(defenseur.getArmureEquipe(),true,this);
			}
			//////
			if(degats>0&&defenseur.getCurrentHitPts()>0) {
				defenseur.setCurrentHitPts(hitActuelsDef - degats);
				if(defenseur == perso) {attaquant.setCetteCreatureProvoqueUnePause(true);}
				if(perso.entitesVuesAR.contains(attaquant)||perso.entitesVuesAR.contains(defenseur)) {
					message(attaquant.getNom()+hitTxt+defenseur.getNom()+" (dmg: "+degats+")",false, "red");
					message(attaquant.getNomE()+hitTxtE+defenseur.getNomE()+" (dmg: "+degats+")",true, "red");
				}
				sonDistant(attaquant,0,attaquant.getCooX(), attaquant.getCooY(),"./sons/hit_slash.wav","bruit de combat", "battle noises");
			}else {
				if(perso.entitesVuesAR.contains(attaquant)||perso.entitesVuesAR.contains(defenseur)) {
					message(attaquant.getNom()+" rate "+defenseur.getNom(),false, "green");
					message(attaquant.getNomE()+" misses "+defenseur.getNomE(),true, "green");
				}
				//son de blocage si le defenseur porte une armure
				if(defenseur.getbonusDefArmure()>0) {
					sonDistant(defenseur,-5,defenseur.getCooX(), defenseur.getCooY(),"./sons/hit_block.wav", "bruits de combat", "battle noises");
				}else {
					sonDistant(attaquant,0,attaquant.getCooX(), attaquant.getCooY(),"./sons/swing.wav", "bruits de combat", "battle noises");
				}
			}
			// devient ennemi pour l IA = riposte
			if(defenseur.isCreatureId() && !defenseur.getEnnemiAL_ENTITE().contains(attaquant) && defenseur!=perso) {defenseur.devientEnnemiDe(attaquant,this);}
			// This runs whether or not the hit landed, so a defender already below 1 HP is passed
			// to setMort again.
			if(defenseur.getCurrentHitPts()<1) { //si le défenseur meurt
				defenseur.setMort(this, true, xdef, ydef);
				defenseur.duSangSurLesMurs(this);
				sonDistant(defenseur,0,defenseur.getCooX(), defenseur.getCooY(),"./sons/kill1.wav","cri d'agonie", "someone's dying");
				if(defenseur.isCreatureId()&&(perso.entitesVuesAR.contains(attaquant)||perso.entitesVuesAR.contains(defenseur))) {
					message(defenseur.getNom()+" EST MORT",false, "red");
					message(defenseur.getNomE()+" IS DEAD",true, "red");
				}
				// XP (level x 250, so level 3 gives 750) goes to perso only when the attacker is
				// class 150.
				if(defenseur.isCreatureId() && (attaquant.isClassId(150))) {
					message("Vous gagnez "+(defenseur.getNiveau()*250)+" points d experience", false, "white");
					message("You earn "+(defenseur.getNiveau()*250)+" experience points", true, "white");
					perso.setXp(perso.getXp()+(defenseur.getNiveau()*250));
					perso.testExperience();
				}
				//certaines creatures gardent le defenseur mort en possession
				if(attaquant.isClassId(151)||attaquant.isClassId(152)||attaquant.isClassId(155)) {attaquant.getPossessionsAR().add(defenseur);}
			}
		}
		// Stealth and invisibility end for both sides on every call, even when the defender is
		// neither a creature nor class 150 and no combat was resolved.
		attaquant.setStealthmode(false); //rendre visible
		defenseur.setStealthmode(false); //rendre visible
		attaquant.setDureeEffetInvisibility(0);
		defenseur.setDureeEffetInvisibility(0);
		CasusBelli.testPossession(this,defenseur, attaquant,true);
	}


	//casseur donne un coup de pied a une cible
	public void kickerCible(Entite casseur, Entite cible, int cx, int cy) {
		//casse cible
		if(cible.isClassId(101)) {
			grille[cx][cy].remove(cible);
			Wall clone = cible.cloneWall();
			clone.setCooX(cx);
			clone.setCooY(cy);
			grille[cx][cy].add(clone);
			cible = clone;
		}
		// Creatures, class 10 and class 150 never take structure damage here; they are handled as
		// creatures below, if at all.
		if(cible.getStructureMat()>0&&!cible.isCreatureId()&&!cible.isClassId(10)&&!cible.isClassId(150)) {
			int jet = Resolution.roll();
			// The flat -50 makes weak kicks fail. With force 10 and roll 6 the kick does 60 - 50 -
			// resistance. When it fails, perso takes 1 to 5 HP only if its armour bonus x 10 is
			// below the target's resistance.
			int degats = casseur.getForce()*jet - 50 - cible.getResistanceMat();
			if(degats>0) {
				cible.setStructureMat(cible.getStructureMat()-degats);
				// A kicked trap fires its effect on the kicker.
				if(cible.isClassId(90)) {cible.effetPiege(casseur, this, cible.getCooX(), cible.getCooY());}
			}else{
				message("Aie !...",false, "red");
				message("Ouch !...",true, "red");
				if(perso.getbonusDefArmure()*10<cible.getResistanceMat()) {
					perso.setCurrentHitPts(perso.getCurrentHitPts()-((int)(Math.random()*5)+1));
				}
			}
			//détruire si structure matérielle = 0
			if(cible.getStructureMat()<=0&&!cible.isClassId(81)) {
				cible.setCasse(this, true);
				message("Vous avez cassé : "+cible.getNom(),false, "green");
				message("You've broke : "+cible.getNomE(),true, "green");
			}
			CasusBelli.testPossession(this, cible, casseur, true);
		}
		//pour les créatures
		if(cible.getCurrentHitPts()>0&&cible.isCreatureId()) {
			int jetAtk = Resolution.roll();
			int jetDef = Resolution.roll();
			// Force minus 4 can be zero or negative, and then the kick can never deal damage.
			int atk = (casseur.getForce()-4)*jetAtk; //les kicks sont moins forts que les arme ou les poings ...
			int modDefense = 1;
			if(!cible.getObjetsVusParCreature().contains(casseur)) {
				modDefense = 2;
				System.out.println(cible.getNom()+" modDefense "+modDefense);
			}
			int def = cible.getDefModifiee()*jetDef/modDefense;
			int hitActuelsDef = cible.getCurrentHitPts();
			int degats = atk-def;
			if(degats>0) {
				cible.setCurrentHitPts(hitActuelsDef - degats);
				message(casseur.getNom()+" latte "+cible.getNom()+" (dmg: "+degats+")",false, "red");
				message(casseur.getNomE()+" kicks "+cible.getNomE()+" (dmg: "+degats+")",true, "red");
			}else {
				message(casseur.getNom()+" rate "+cible.getNom(),false, "green");
				message(casseur.getNomE()+" miss "+cible.getNomE(),true, "green");
			
				if(Math.random()*100<50) {
					sonDistant(cible,-5,cible.getCooX(), cible.getCooY(),"./sons/hit_block.wav", "bruit sourd", "loud noise");
				}else {
					sonDistant(casseur,0,casseur.getCooX(), casseur.getCooY(),"./sons/swing.wav", "bruit sourd", "loud noise");
				}
			}
			// devient ennemi pour l IA = riposte
			if(cible.isCreatureId() && !cible.getEnnemiAL_ENTITE().contains(casseur) && cible!=perso) {cible.devientEnnemiDe(casseur,this);}
			if(cible.getCurrentHitPts()<1) { //si la cible meurt
				cible.setMort(this, true, cx, cy);
				cible.duSangSurLesMurs(this);
				sonDistant(cible,0,cible.getCooX(), cible.getCooY(),"./sons/kill1.wav","cri d'agonie", "someone's dying");
				message(cible.getNom()+" EST MORT",false, "red");
				message(cible.getNomE()+" IS DEAD",true, "red");
				if(cible.isCreatureId() && (casseur.isClassId(150))) {
					message("Vous gagnez "+(cible.getNiveau()*250)+" points d experience", false, "white");
					message("You earn "+(cible.getNiveau()*250)+" experience points", true, "white");
					perso.setXp(perso.getXp()+(cible.getNiveau()*250));
					perso.testExperience();
				}
			}
			CasusBelli.testPossession(this, cible, casseur, true);
		}
		// The kick sound plays at most once while onAEntenDuLeCoup stays true for the player.
		// Other kickers always play it, and the flag is set on any sound.
		if(onAEntenDuLeCoup&&casseur==perso) {
			;
		}else {
			sonDistant(casseur,0,casseur.getCooX(), casseur.getCooY(),"./sons/kick.wav","bruit sourd", "loud noise");
			onAEntenDuLeCoup = true;
		}
	}//end methode kickerCible

	public void declencheurPiege(Entite declencheur, Entite piege, int xAct, int yAct) {
		if(declencheur.isClassId(150)) {
		}
		int jet = Resolution.roll() ;
		if(piege.getModele().compareTo("trou")==0) {
			// Holes ignore the active flag and cannot be disarmed. They fire when power exceeds
			// dexterity x roll.
			if(piege.getPuissancePiege()-declencheur.getDexterite()*jet>0) { //trou = ne peut etre désamorcé
				if(declencheur.isClassId(150)) {
					message("Vous glissez dans un trou !!!", false, "red");
					message("You slip in a hole !!!", true, "red");
				}
				piege.effetPiege(declencheur, this, xAct, yAct);
			}else {
				if(declencheur.isClassId(150)) {
				}
			}
		}else {
			if(piege.getActifPiege()) {
				// Other traps fire only while active, when complexity exceeds dexterity x roll.
				if(piege.getComplexitePiege()-declencheur.getDexterite()*jet > 0 ) {
					if(declencheur.isClassId(150)) {
						message(piege.getNom()+" se declenche !", false, "red");
						message(piege.getNomE()+" is triggered !", true, "red");
					}
					piege.effetPiege(declencheur, this, xAct, yAct);
				}else {
					if(declencheur.isClassId(150)) {
					}
				}
			}else {
				if(declencheur.isClassId(150)) {
				}
			}
		}
		// Any attempt by class 150 reveals the trap, whether or not it fired.
		if(declencheur.isClassId(150)) {piege.setVisible(true);}
	}

	public void search() {//rend visibles les entites proches selon la perception du perso
		message("Vous examinez votre entourage",false, "green");
		message("You check your surroundings",true, "green");

		int cX = perso.getCooX();
		int cY = perso.getCooY();
		int view = perso.getVue();
		// In daylight the radius is a fixed 4 instead of perso's sight.
		if(nuit==false) {
			view = 4;
		}

		// There are no bounds checks; perso must be at least view cells from every grid edge, or
		// the array index fails.
		for(int x=cX-view;x<=cX+view;x++) {
			for(int y=cY-view;y<=cY+view;y++) {
				// Cells with shadow value 2 are skipped entirely.
				if(!(grille[x][y].isEmpty())&&(!(shadowGrid[x][y]==2))) {
					for(int i=0;i<grille[x][y].size();i++) {//on boucle sur chaque entite de la case
						try {
							Entite objet = (Entite)grille[x][y].get(i);
							int distanceX = (int)Math.abs(x-cX);
							int distanceY = (int)Math.abs(y-cY);
							int distanceReel = 0;
							// This is Chebyshev distance, matching the square scan.
							if(distanceX<=distanceY) {distanceReel=distanceY;}
							if(distanceX>distanceY) {distanceReel=distanceX;}
							int jet = Resolution.roll();
							if(view>=distanceReel) {
								// The threshold grows 15 per cell. At distance 2 it needs roll x
								// perception >= 85.
								if(jet*perso.getPerception()>=55+distanceReel*15) {
									objet.setVisible(true);
								}
							}
						}catch(NoSuchElementException exc) {}
					}
				}
			}
		}
	}

	/**
	 * Prend la liste d'objets tombés, si le perso se situe dans la zone du terrain, elle les ajoute à la grille.
	 * Ils tombent donc du ciel, du moins ils apparaissent.
	 */
	public void recuperationObjetsTombes() {
		ArrayList toBeRemoved = new ArrayList();
		System.out.println("********OBJETS TOMBES********");
		System.out.println("Avant: "+entitesTombeesXYZ.size());
		for(int i=0;i<entitesTombeesXYZ.size();i++) {
			CoordXYZ coordXYZ = (CoordXYZ) entitesTombeesXYZ.get(i);
			System.out.println(coordXYZ.getEntite().getNom()+" x:"+coordXYZ.getEntite().getCooX()+" y:"+coordXYZ.getEntite().getCooY()+" X:"+coordXYZ.getWX()+" Y:"+coordXYZ.getWY()+" Z:"+coordXYZ.getWZ());
			// Only entries for the terrain perso is on now are placed; the others stay queued for
			// later visits.
			if(perso.indexTerrainX==coordXYZ.getWX()&&perso.indexTerrainY==coordXYZ.getWY()&&perso.indexTerrainZ==coordXYZ.getWZ()) {
				// An entity landing on a class 101 or 140 cell is discarded, not kept in the
				// queue, because it is still added to toBeRemoved below.
				if(!chercheEntiteBool(0,101,null,coordXYZ.getEntite().getCooX(),coordXYZ.getEntite().getCooY())&&!chercheEntiteBool(0,140,null,coordXYZ.getEntite().getCooX(),coordXYZ.getEntite().getCooY())) {//si un mur ne s'y trouve pas
					grille[coordXYZ.getEntite().getCooX()][coordXYZ.getEntite().getCooY()].add(coordXYZ.getEntite());
				}
				toBeRemoved.add(coordXYZ);
			}
		}
		// Removal happens after the scan so that indices in the first loop stay valid.
		for(int i=0;i<toBeRemoved.size();i++) {
			CoordXYZ coordXYZ = (CoordXYZ) toBeRemoved.get(i);
			entitesTombeesXYZ.remove(coordXYZ);
		}
		System.out.println("Apres "+entitesTombeesXYZ.size());
		for(int i=0;i<entitesTombeesXYZ.size();i++) {
			CoordXYZ coordXYZ = (CoordXYZ) entitesTombeesXYZ.get(i);
			System.out.println(coordXYZ.getEntite().getNom()+" x:"+coordXYZ.getEntite().getCooX()+" y:"+coordXYZ.getEntite().getCooY()+" X:"+coordXYZ.getWX()+" Y:"+coordXYZ.getWY()+" Z:"+coordXYZ.getWZ());
		}
		System.out.println("*****************************");
	}


	/**
	 * Les creatures autour du perso qui le poursuivent ou le gardent le suivent dans le terrain suivant.
	 * @param vertical voyage vers un autre niveau Z
	 * @param direction 1=nord 2=est 3=sud 4=ouest
	 * @param sens false = ça descend, true = ça monte
	 */
	public void creaturesSuiventPersoDansVoyage(boolean vertical, int direction, boolean sens) {
		ArrayList caseNordOuest = chercheEntiteALLXY(perso.getCooX()-1, perso.getCooY()-1);
		ArrayList caseNord = chercheEntiteALLXY(perso.getCooX(), perso.getCooY()-1);
		ArrayList caseNordEst = chercheEntiteALLXY(perso.getCooX()+1, perso.getCooY()-1);
		ArrayList caseEst = chercheEntiteALLXY(perso.getCooX()+1, perso.getCooY());
		ArrayList caseSudEst = chercheEntiteALLXY(perso.getCooX()+1, perso.getCooY()+1);
		ArrayList caseSud = chercheEntiteALLXY(perso.getCooX(), perso.getCooY()+1);
		ArrayList caseSudOuest = chercheEntiteALLXY(perso.getCooX()-1, perso.getCooY()+1);
		ArrayList caseOuest = chercheEntiteALLXY(perso.getCooX()-1, perso.getCooY());
		ArrayList caseCentre = chercheEntiteALLXY(perso.getCooX(), perso.getCooY());
		ArrayList creaList = new ArrayList();
		creaList.addAll(caseSudOuest);
		creaList.addAll(caseSud);
		creaList.addAll(caseSudEst);
		creaList.addAll(caseOuest);
		creaList.addAll(caseCentre);
		creaList.addAll(caseEst);
		creaList.addAll(caseNordOuest);
		creaList.addAll(caseNord);
		creaList.addAll(caseNordEst);
		for(int i=0;i<creaList.size();i++) {
			if(creaList.get(i) instanceof Creature) {
				Creature ent = (Creature) creaList.get((i));
				if((ent.isCreatureId())&&(ent.getMort()==false)&&((ent.getVolant()==perso.getVolant())||ent.getVolant()==true)&&
						(ent.getHostilite()||ent.getEnnemiHereditairesAL().contains(150)||ent.getEnnemiAL_ENTITE().contains(perso)||ent.getEntitesAGarderAR().contains(perso))) {
					System.out.println(ent.getNom()+" suit le perso");
					message(ent.getNomE()+" follow you !",true, "green");
					message(ent.getNom()+" vous suit !",false, "green");
					ent.setArriveADestinationGUARD(true);
					// The creature leaves this grid now and is queued in entitesTombeesXYZ.
					// recuperationObjetsTombes places it once perso reaches that terrain.
					grille[ent.getCooX()][ent.getCooY()].remove(ent);
					if(vertical) {
						// Going down adds 1 to Z and going up subtracts 1, so Z grows with depth.
						if(sens==false) {//ça descend
							entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY,perso.indexTerrainZ+1));
						}else {//ça monte          
							entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY,perso.indexTerrainZ-1));
						}
					}else {
						// Arrivals are placed 10 cells in from the edge opposite the exit (grid
						// 100 gives 89 when going north, 10 when going east). Only the exit axis
						// is reset, so the other coordinate is kept.
						if(direction==1) {
							ent.setCooY(tailleGrille-11);
							entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY-1,perso.indexTerrainZ));
						}
						if(direction==2) {
							ent.setCooX(10);
							entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX+1,perso.indexTerrainY,perso.indexTerrainZ));
						}
						if(direction==3) {
							ent.setCooY(10);
							entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY+1,perso.indexTerrainZ));
						}
						if(direction==4) {
							ent.setCooX(tailleGrille-11);
							entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX-1,perso.indexTerrainY,perso.indexTerrainZ));
						}
					}
				}
			}
		}
	}//end method
}

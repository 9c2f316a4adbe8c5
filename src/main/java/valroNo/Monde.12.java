package valroNo;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public class Monde implements Serializable{

	transient Bresenham bresen = new Bresenham();
	private transient int dommageEquip=0;
	ArrayList[][] grille = new ArrayList [tailleGrille][tailleGrille];
	transient Personnage perso = new Personnage(this, "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

	transient PanneauJeu jeuPan;
	transient boolean onAEntenDuLeCoup=false;




	/* MODE CIBLEUR */

	public void lancerObjet_CIBLEUR (Entite tireur, Entite outil, int dx, int dy, int x, int y) {

		new Entite();
		Point[] tabCIBLEUR;
		Entite ici= new Entite();
		boolean touched=false;
		int dist, modDefense, poids=outil.getPoids(), f=tireur.getForce(), jetAtk= Resolution.roll(), jetDef= Resolution.roll();
		// Integer range in cells. For example, force 15 and weight 5 give 15*10/5 = 30 cells.
		// Heavier objects fly shorter, and the weight must not be zero.
		dist =(f*10/poids);
		int d_skill = tireur.getDistance(), objetDmgBase = 0, domBase = 0, dmg =0;

		/* On obtient la trajectoire de la frappe */
		tabCIBLEUR = bresen.bresenham_line(x,y,dx,dy);

		/* On envoie le projectile */
		Point ciblePt = new Point(0,0);
		if (dist>0) {

			/* Bruitages */
			sonDistant(tireur, 0f, tireur.getCooX(), tireur.getCooY(),"./sons/slash.wav",
					"soufle d'air","air breath");
			tireur.removeDansEquip(outil);

			/* Détermination des dommages de base */

			if (outil.getMissileDmg()>outil.getPoids()) {
				// Force/10 is integer division before the round, so force 25 adds 2. The larger of
				// missile damage and weight is used as the object's base.
				objetDmgBase = Math.round(tireur.getForce()/10) + outil.getMissileDmg();
			}
			else
				objetDmgBase = 
				Math.round(tireur.getForce()/10) + outil.getPoids();

			/*-----------------------* /
			/ PROJECTION DE L'OBJET */

			for (int i = 1; i<tabCIBLEUR.length && i<=dist && !touched; i++) {
				ciblePt = tabCIBLEUR[i];
				/*
				 * pour chaque case ciblée par la frappe, on vérifie la présence d'une entité 
				 * éventuellement frappable
				 */

				for (int z=0; z<grille[(int) ciblePt.getX()][(int) ciblePt.getY()].size(); z++) {

					try { // Une fontaine, un mur, une porte... (vide ou fermé)
						ici = (Entite) grille[(int) ciblePt.getX()][(int) ciblePt.getY()].get(z);
						// A wall of class 101 is swapped for a copy placed at this cell before any
						// damage, so the structure changes below apply to that copy.
						if (ici.isClassId(101)) // Wall clone
						{
							grille[(int) ciblePt.getX()][(int) ciblePt.getY()].remove(ici);	
							Wall c = ici.cloneWall();
							c.setCooX((int) ciblePt.getX()); c.setCooY((int) ciblePt.getY());
							grille[(int) ciblePt.getX()][(int) ciblePt.getY()].add(c);
							ici= (Entite) c;
						}

						if  (((ici.isClassId(140) ||  ici.isObstacleId()  || ici.isCreatureId()) 
								&& (!ici.getCasse() && !ici.getOuvert() && !ici.getMort() ) 
								)) {}


						/* -----*/
						/* MURS */
						/* -----*/
						if  ( ((ici.isClassId(140) ||  ici.isObstacleId() ) && !ici.getCasse() && !ici.getOuvert() ) 
								  ) {

							// Only an object at least as resistant as the wall can damage it.
							// Otherwise only the message and the sound follow.
							if (ici.getResistanceMat() <= outil.getResistanceMat()) {
								// For example, skill 3 and roll 12 give (36-30)*6 = 36 with base
								// 6. Against resistance 10 that deals 26. A low roll gives a
								// negative result, which is clamped to 0.
								domBase = (d_skill * jetAtk - 30)*objetDmgBase;
								dmg = domBase - ici.getResistanceMat();
								if (dmg<0)
									dmg=0;

								ici.setStructureMat(ici.getStructureMat()-dmg);
								if (ici.getVisible() && tireur==perso) {
									message(ici.getNom()+" prend "+dmg+" points de degats structurels",
											false,"green");
									message(ici.getNomE()+" takes "+dmg+" structural damage points",
											true,"green");
								}
								/* --------------- */
								/* Entité détruite */
								/* --------------- */
								if (ici.getStructureMat()<=0){
									ici.setCasse(this, true);
									if (ici.getVisible() && perso.entitesVuesAR.contains(tireur)) {

										message(tireur.getNom()+" a cassé :"+ici.getNom(),false,"green");
										message(tireur.getNomE()+" brake :"+ici.getNomE(),true,"green");
									}
									CasusBelli.testPossession(this, ici, tireur, true);
								}
							}
							else 
								if (ici.getVisible() && tireur==perso) {
									message(outil.getNom()+" n'est pas assez solide pour endommager "+ici.getNom(),
											false,"green");
									message(outil.getNomE()+" is not hard enough to damage "+ici.getNomE(),
											true,"green");
								}
							/* 	Son distant */
							sonDistant(tireur, 0f, ici.getCooX(), ici.getCooY(),"./sons/kick.wav",
									"bruit sourd","loud noise");

							/* EFFET DE L'EXPLOSIVETRAP */
							if (outil.getModele().compareTo("explosivetrap") == 0 && outil.getActifPiege()) {
								outil.effetPiege(ici, this,(int) ciblePt.getX(), (int) ciblePt.getY());
								touched = true;
							}


							/* Reduction des dommages de base par la resistance du mur */

							if  (ici.getResistanceMat() > outil.getResistanceMat()) {
								outil.setStructureMat(
										outil.getStructureMat()
										-(ici.getResistanceMat() - outil.getResistanceMat()));

								objetDmgBase =objetDmgBase -(ici.getResistanceMat()/20);
							}

							/* Determine si on arrete la frappe  */
							if (!ici.getCasse())
								touched=true;
							if (objetDmgBase <= 0)
								touched=true;


							if (outil.getStructureMat()<=0) {
								outil.setCasse(this, true);
								touched=true;
							}
						}

						/* ---------*/
						/* JOUEUR ET CREATURES */
						/* ---------*/
						if ((ici.isCreatureId() || ici.isClassId(150)) && !ici.getMort()) 
						{
							// A target that has not seen the thrower defends with half its
							// dexterity.
							modDefense=1;
							if (! ici.getObjetsVusParCreature().contains(tireur)) {
								modDefense=2;
								System.out.println(ici.getNom()+ " modDefense "+ modDefense);
							}
							CasusBelli.testPossession(this, ici, tireur, true);
							// Hit test. For example, skill 3 and roll 10 give 30, against
							// dexterity 8, roll 6 and modDefense 2 giving 24. That is a hit.
							if  ((d_skill * jetAtk )> (ici.getDexterite()*jetDef / modDefense))  {
								if (tireur==perso) {
									message(ici.getNom()+" est touche",false,"green");
									message(ici.getNomE()+" is hit",true,"green");
								}
								// Armour bonus above the object's resistance absorbs the whole
								// impact. Otherwise damage uses dexterity plus armour against the
								// attack, and then subtracts armour*10.
								if (ici.getbonusDefArmure()<=outil.getResistanceMat()) {

									domBase = (d_skill * jetAtk
											- ((ici.getDexterite()+ici.getbonusDefArmure())*jetDef/modDefense)
											)*objetDmgBase;

									dmg = domBase - ici.getbonusDefArmure()*10;
									if (dmg<0)
										dmg=0;

									ici.setCurrentHitPts(ici.getCurrentHitPts()-dmg);
									// Hitting the player makes the thrower flag a pause.
									if (ici ==perso)
										tireur.setCetteCreatureProvoqueUnePause(true);

									if (ici.getVisible()  && perso.entitesVuesAR.contains(ici)) {
										message(ici.getNom()+" prend "+dmg+" points de degats",
												false,"red");
										message(ici.getNomE()+" takes "+dmg+" damage points",
												true,"red");

									}
								}
								else {

									if (ici.getVisible()  && perso.entitesVuesAR.contains(ici)) {
										message("L'armure de "+ici.getNom()+" encaisse l'impact de "+outil.getNom(),
												false,"green");
										message("The armor of "+ici.getNomE()+" resists to the impact of "+outil.getNomE(),
												true,"green");
									}
								}
								/* 	Son distant */
								sonDistant(tireur, 0f, ici.getCooX(), ici.getCooY(),"./sons/bump.wav",
										"bruit sourd","loud noice");


								/* Effet des objets cibles */


								// BOISSONS
								if (outil.getModele().compareTo("fountain") != 0 && outil.isClassId(80)) {
									// A non-fountain object of class 80 applies its drink effect
									// to the creature it hits.
									outil.effetBoisson(ici, this, true);
								}
								// EXPLOSIVETRAP
								if (outil.getModele().compareTo("explosivetrap") == 0 && outil.getActifPiege()) {
									outil.effetPiege(ici, this, ici.getCooX(), ici.getCooY());
									touched = true;

								}



								/* EFFET SI MORTEL */

								if (ici.getCurrentHitPts()<1) {
									// Death is applied at the path cell being scanned, which can
									// differ from the creature's stored coordinates.
									ici.setMort(this, true, (int) ciblePt.getX(),  (int) ciblePt.getY());
									ici.duSangSurLesMurs(this);

									sonDistant(tireur, 0f, ici.getCooX(), ici.getCooY(),"./sons/kill1.wav",
											"cri d'agonie","someone's dying");

									if (ici.getVisible()  && perso.entitesVuesAR.contains(ici)) {

										message(ici.getNom()+" EST MORT",false,"red");
										message(ici.getNomE()+" IS DEAD",true,"red");
									}
									if (tireur==perso) {
										message("Vous gagnez "+(ici.getNiveau()*250)+
												" points d experience",false,"green");
										message("You earn "+(ici.getNiveau()*250)+
												" experience points",true,"green");
										// The experience reward is 250 per level of the victim. A
										// level 3 creature gives 750.
										perso.setXp(perso.getXp()+(ici.getNiveau()*250));
										perso.testExperience();
									}

								}

								/* Determine si on arrete la frappe  */

								if  (ici.getCurrentHitPts() > outil.getResistanceMat()) {
									outil.setStructureMat(
											outil.getStructureMat()-
											(ici.getCurrentHitPts() - outil.getResistanceMat()));

									objetDmgBase =objetDmgBase - ici.getConstitution();
								}



								// A surviving target stops the flight. A killed one lets it pass
								// through.
								if (!ici.getMort())
									touched=true;
								if (objetDmgBase <= 0)
									touched=true;


								if (outil.getStructureMat()<=0) {
									outil.setCasse(this, true);
									touched=true;
								}
							} // FIN ATTAQUE REUSSIE
							else {
								if (ici.getVisible()  && 
										perso.entitesVuesAR.contains(ici) && 
										perso.entitesVuesAR.contains(tireur) ) {

									message(ici.getNom()+" esquive l'attaque "+tireur.getNom(),
											false,"green");
									message(ici.getNomE()+" dodges the attack of "+tireur.getNomE(),
											true,"green");
								}

							}
							/*	la créature devient hostile au jeteur de projectile */
							if (!ici.getMort() 
									&& !ici.getEnnemiAL_ENTITE().contains(this)
									&& ici != perso 
									&& ici.getObjetsVusParCreature().contains(tireur)
									) {
									ici.devientEnnemiDe(tireur, this);
									if (ici.getVisible()  && 
											perso.entitesVuesAR.contains(ici) && 
											perso.entitesVuesAR.contains(tireur) && ici != perso ) {

										message(ici.getNom()+" devient hostile à l'égard de "+tireur.getNom(),
												false,"green");
										message(ici.getNomE()+" is becoming hostile to "+tireur.getNomE(),
												true,"green");
									}

								}




						}
					} catch (NoSuchElementException exc) {}

				} // Fin parcours des entités de la case

				if (touched)
				{

					// The object comes to rest one cell before the one that stopped it, and it is
					// animated along the line from the thrower to that cell.
					if (i!= 0)
					{
						/* Si on n'a pas frappé la case du tireur */
						outil.setCooX((int) tabCIBLEUR[i-1].getX());
						outil.setCooY((int) tabCIBLEUR[i-1].getY());
						grille[(int) tabCIBLEUR[i-1].getX()][(int) tabCIBLEUR[i-1].getY()].add(outil);
						if (tireur == perso)
						jeuPan.terrainPanel.animationCIBLEUR(bresen.bresenham_line(tireur.getCooX(), 
								tireur.getCooY(), 
								(int) tabCIBLEUR[i-1].getX(), (int) tabCIBLEUR[i-1].getY()), outil.getTileStr());
						else
							jeuPan.terrainPanel.animationCIBLEUR_CREATURE(bresen.bresenham_line(tireur.getCooX(), 
									tireur.getCooY(), 
									(int) tabCIBLEUR[i-1].getX(), (int) tabCIBLEUR[i-1].getY()), outil.getTileStr());

					}
					else {
						/* Si on a frappé la case du tireur */
						outil.setCooX((int) tabCIBLEUR[0].getX());
						outil.setCooY((int) tabCIBLEUR[0].getY());
						grille[(int) tabCIBLEUR[0].getX()][(int) tabCIBLEUR[0].getY()].add(outil);
						if (tireur == perso)
						jeuPan.terrainPanel.animationCIBLEUR(bresen.bresenham_line(tireur.getCooX(), 
								tireur.getCooY(), 
								(int) tabCIBLEUR[0].getX(), (int) tabCIBLEUR[0].getY()), outil.getTileStr());
						else
							jeuPan.terrainPanel.animationCIBLEUR_CREATURE(bresen.bresenham_line(tireur.getCooX(), 
									tireur.getCooY(), 
									(int) tabCIBLEUR[0].getX(), (int) tabCIBLEUR[0].getY()), outil.getTileStr());

					}
				}
			} // Fin boucle trajectoire

			// If nothing stopped it, the object falls on the last cell examined. That is the range
			// limit or the end of the line.
			if (!touched) {
				sonDistant(null, 0f, (int) ciblePt.getX(), (int) ciblePt.getY(),"./sons/dink.wav",
						"quelque chose tombe au sol","something falling on the ground");
				// The object is added back to the grid only here or in the touched branch. It was
				// removed from the thrower's equipment earlier.
				grille[(int) ciblePt.getX()][(int) ciblePt.getY()].add(outil);
				outil.setCooX((int) ciblePt.getX());
				outil.setCooY((int) ciblePt.getY());

				if (tireur == perso)
				jeuPan.terrainPanel.animationCIBLEUR(bresen.bresenham_line(tireur.getCooX(), 
						tireur.getCooY(), 
						(int) ciblePt.getX(), (int) ciblePt.getY()), outil.getTileStr());
				else
					jeuPan.terrainPanel.animationCIBLEUR_CREATURE(bresen.bresenham_line(tireur.getCooX(), 
							tireur.getCooY(), 
							(int) ciblePt.getX(), (int) ciblePt.getY()), outil.getTileStr());

			}

			/*	au tour suivant */
			if (tireur==perso)
				perso.testerCompteurRapidite();
		} // Fin de if (dist>0)

	}
	/**
	 * Melee breaking of cible by casseur using outil at cell (cx, cy). Creatures, class 10 and
	 * class 150, and anything with no structure left are ignored.
	 */
	public void casserCible(Entite outil, Entite casseur, Entite cible, int cx, int cy) {

		// Wall clone 
		if (cible.isClassId(101)) {
			grille[cx][cy].remove(cible); 
			Wall c = cible.cloneWall();
			c.setCooX(cx); c.setCooY(cy);
			grille[cx][cy].add(c);
			cible = c;
		}
		/* on ne casse pas ce qui est insensible aux impacts */
		if  (cible.getStructureMat()> 0 && !cible.isCreatureId() && 
				!cible.isClassId(10) && !cible.isClassId(150))
		{
			// For example, force 12, attack bonus 1 and roll 3 give (12+2)*3 = 42. Minus
			// resistance 20, that deals 22.
			int jet = Resolution.roll(), degats = (casseur.getForce()+ Math.round(outil.getBonusAtk()*2)) * jet
					- cible.getResistanceMat();

			if (degats>0) {
				cible.setStructureMat(cible.getStructureMat()-degats);
				message(cible.getNom()+" prend "+degats+" points de dommage",false,"red");
				message(cible.getNomE()+" takes "+degats+" damage points",true,"red");



				// Damaging a trap (class 90) triggers it on the breaker at the breaker's position.
				if (cible.isClassId(90)) // Piege

					cible.effetPiege(casseur, this, casseur.getCooX(), casseur.getCooY());
			}

			// Class 81 loses structure but is never marked broken here.
			if (cible.getStructureMat() <= 0 && !cible.isClassId(81))
			{
				cible.setCasse(this, true);
				message("Vous avez cassé : "+cible.getNom(),false,"green");
				message("You've broke : "+cible.getNomE(),true,"green");

			}
			CasusBelli.testPossession(this, cible, casseur, true);

			// A tool softer than the target loses a fifth of the gap, truncated. For example, 10
			// against 32 gives -22/5 = -4, so 4 points.
			dommageEquip = outil.getResistanceMat() - cible.getResistanceMat();
			if (dommageEquip<0) {
				int dommagesOutil = Math.abs(Math.round(dommageEquip/5));
				outil.setStructureMat(outil.getStructureMat()-dommagesOutil);
				message(outil.getNom()+" prend "+dommagesOutil+" points de dommage",false,"green");
				message(outil.getNomE()+" takes "+dommagesOutil+" damage points",true,"green");

			}
			if  (outil.getStructureMat()<=0) {
				outil.setCasse(this, true);

			}
			// For the player, the impact sound plays only while onAEntenDuLeCoup is false. Other
			// breakers always make it.
			if (!onAEntenDuLeCoup || casseur != perso) {
			sonDistant(casseur, 0f, casseur.getCooX(), casseur.getCooY(),"./sons/kick.wav",
					"bruit sourd","loud noise");
			onAEntenDuLeCoup = true;
			}
		}

	}

	/* 		-------------------------- 	*/
	/*		| ALGORITHME DE TRI FUSION | 	*/
	/*		-------------------------- 	*/

	public static void triFusion(int[] tableau, Point[] tabOb) {
		// Sorts tableau ascending in place. When tabOb is not null, it receives the same moves and
		// must be at least as long. An empty array is left as it is.
		int longueur = tableau.length;
		if (longueur > 0) triFusion(tableau, 0, longueur - 1, tabOb);
	}

	private static void triFusion(int[] tableau, int deb, int fin, Point[] tabOb) {
		// A single element is already sorted.
		if (deb == fin) return;
		int milieu = (fin + deb) / 2;
		triFusion(tableau, deb, milieu, tabOb);
		triFusion(tableau, milieu + 1, fin, tabOb);
		fusion(tableau, deb, milieu, fin, tabOb);
	}

	/**
	 * Merges the sorted runs [deb1..fin1] and [fin1+1..fin2]. Only the left run is copied out,
	 * because writes never overtake the unread right run.
	 */
	private static void fusion(int[] tableau, int deb1, int fin1, int fin2, Point[] tabOb) {
		int deb2 = fin1 + 1;
		//On crée un tableau temporaire
		int[] table1 = new int[fin1 - deb1 + 1]; Object[] table1O = new Object[fin1 - deb1 + 1];
		//On recopie les éléments du début du tableau
		for (int i = deb1; i <= fin1; i++) {table1[i-deb1] = tableau[i]; 
		if (tabOb!=null) table1O[i-deb1] = tabOb[i];
		}
		int compt1 = deb1, compt2 = deb2;
		// Once the left copy is used up, the remaining right elements are already in their final
		// places.
		for (int i = deb1; i <= fin2 && compt1 != deb2; i++) {
			if (compt2 == fin2+1) {tableau[i] = table1[compt1-deb1]; if (tabOb!=null) tabOb[i] = (Point) table1O[compt1-deb1]; compt1++;}
			else if (table1[compt1 - deb1] < tableau[compt2]) {tableau[i] = table1[compt1 - deb1]; 
			if (tabOb!=null) tabOb[i] = (Point) table1O[compt1 - deb1]; compt1++;}
			else {tableau[i] = tableau[compt2]; if (tabOb!=null) tabOb[i] = tabOb[compt2]; compt2++;}
		}
	}

}

package valroNo;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public class Monde implements Serializable {

	transient
	ArrayList minesList = new ArrayList();
	transient
	ArrayList trousList = new ArrayList();
	transient
	ArrayList livingDeads = new ArrayList();
	ArrayList entitesTombeesXYZ = new ArrayList();

	///// LIGNES D'INITIALISATION DES GRIDS
	transient
	boolean memInfoBol = false;
	transient
	Surface solDefaut = new Surface(true, "./images/surfaces/floor33.gif", 1, false);

	transient
	boolean pluie = true;
	transient
	int precedentTourPluie = 0;
	transient
	int precedentTourSang = 0;
	transient
	boolean messageErrorMem = false;

	transient
	int tailleGrille = 100;

	//SAISIES COO AVECX,Y
	ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];

	//LUMIERE
	transient
	int[][] eclairageGrid = new int[tailleGrille][tailleGrille];

	//EXPLOSIONS
	transient
	int[][] exploGrid = new int[tailleGrille][tailleGrille];

	//GRILLE POUR L'ENSEMBLE DES OBJETS AFFICHES
	int[][] mapGrid = new int[tailleGrille][tailleGrille];

	//EAU
	transient
	int[][] eauGrid = new int[tailleGrille][tailleGrille];

	/////////TESTS
	transient
	boolean testGRIDSBol = false;
	transient
	int[][] testObjetsVusParCreatureGrid = new int[tailleGrille][tailleGrille]; // TEST POSITIONS Creatures
	transient
	int[][] testRadarCreatureGrid = new int[tailleGrille][tailleGrille]; // TEST POSITIONS Creatures
	transient
	int[][] testDestinationGrid = new int[tailleGrille][tailleGrille]; // TEST POSITIONS Creatures
	transient
	int[][] testEnnemisVusParCreatureGrid = new int[tailleGrille][tailleGrille];
	transient
	int[][] testGrid = new int[tailleGrille][tailleGrille]; // TEST GENERIQUE
	transient
	int[][] testDistancesPFGrid = new int[tailleGrille][tailleGrille]; // TEST DISTANCES PATHFIND
	transient
	int[][] testSonGrid = new int[tailleGrille][tailleGrille]; // TEST SON

	// BLOOD COO AVECX,Y
	transient
	int[][] bloodGrid = new int[tailleGrille][tailleGrille];

	transient
	Personnage perso = new Personnage(this, "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
	transient
	private boolean nuit = true;
	transient
	private int precedentTourNuit = 0;
	private transient int tour = 0;

	transient
	PanneauJeu jeuPan;

	transient
	boolean onAEntenDuLeCoup = false;

	boolean tourVisuelExplosion = false;
	boolean halluTourSon = false;
	boolean pluieTourSon = false;
	boolean afficherSeparateurRound = false;
	ArrayList creaturesActivesAR = new ArrayList();

	transient
	boolean unSonAceTour = false;

	transient
	int loudestSound = -100;

	transient
	String sonText = "";

	public void tourMonde() {
		onAEntenDuLeCoup = false;

		livingDeads.clear();
		livingDeads.trimToSize();

		minesList.clear();
		trousList.clear();
		minesList.trimToSize();
		trousList.trimToSize();

		creaturesActivesAR.clear();
		creaturesActivesAR.trimToSize();

		perso.setPreviousHits(0);

		////////////STOPPE SON AMBIANT
		if (jeuPan.leJeu.sonsBol == false) {
			if (jeuPan.leJeu.getThreadSonAmbiance().player != null) {
				jeuPan.leJeu.getThreadSonAmbiance().player.stopper();
			}
		}

		if ((perso.getHallu() == true && halluTourSon == false) || (perso.getHallu() == false && halluTourSon == true)) {
			if (jeuPan.leJeu.getThreadSonAmbiance().player != null) {
				jeuPan.leJeu.getThreadSonAmbiance().player.stopper();
			}
		} else if ((pluie == true && pluieTourSon == false) || (pluie == false && pluieTourSon == true)) {
			if (jeuPan.leJeu.getThreadSonAmbiance().player != null) {
				jeuPan.leJeu.getThreadSonAmbiance().player.stopper();
			}
		}

		if (perso.getHallu() == true) {
			halluTourSon = true;
		} else {
			halluTourSon = false;
		}
		if (pluie == true) {
			pluieTourSon = true;
		} else {
			pluieTourSon = false;
		}

		jeuPan.mapPanel.mapGrid=this.mapGrid;

		// /!\ ATTENTION le x,y n'est pas encore affecte ici
		for (int x = 0; x < tailleGrille; x++) {
			for (int y = 0; y < tailleGrille; y++) {
				if (grille[x][y].isEmpty()) {
					System.out.println("VIDE en " + x + " " + y);
					grille[x][y].add(solDefaut);
				}
				if (tourVisuelExplosion == false) {
					exploGrid[x][y] = 0;
				}
				if (testGRIDSBol) {
					testObjetsVusParCreatureGrid[x][y] = 0;
					testEnnemisVusParCreatureGrid[x][y] = 0;
					testRadarCreatureGrid[x][y] = 0;
					testDestinationGrid[x][y] = 0;
					testDistancesPFGrid[x][y] = 666;
					if (tour % 4 == 0) {
						testSonGrid[x][y] = -666;
					}
					testGrid[x][y] = 0;
				}
				eauGrid[x][y] = 0;
			}
		}
		tourVisuelExplosion = false;

		instancesCREAT = 0;

		for (int x = 0; x < tailleGrille; x++) {
			for (int y = 0; y < tailleGrille; y++) {
				boolean presenceEau = false;
				boolean presencePassage = false;
				// Cell lists are never left empty: the earlier pass adds solDefaut to any empty
				// cell, so this check only guards cells refilled since.
				if (grille[x][y].isEmpty() == false) {
					for (int i = 0; i < grille[x][y].size(); i++) {
						try {
							grille[x][y].trimToSize();
							Entite objet = (Entite) grille[x][y].get(i);

							if (objet.getModele().compareTo("explosivetrap") == 0) {
								minesList.add(objet);
							}

							if (objet.getModele().compareTo("trou") == 0) {
								trousList.add(objet);
							}

							if (objet.getClassId() == 159) {
								livingDeads.add(objet);
							}

							if (objet.isClassId(110)) {
								presenceEau = true;
							} //EAU
							if (objet.isClassId(130)) {
								presencePassage = true;
							}
							// A coordinate of 0 is read as "not yet set" and replaced by the cell
							// index, so an entity really at row or column 0 just gets 0 rewritten;
							// the warning above the first loop means positions are only reliable
							// after this pass.
							if (objet.getCooX() == 0) {
								objet.setCooX(x);
							}
							if (objet.getCooY() == 0) {
								objet.setCooY(y);
							}

							// The moved flag is cleared before the next test, so every living
							// creature on the grid lands in creaturesActivesAR, whether it moved
							// last turn or not.
							if (objet.isCreatureId() && objet.getABouge()) {
								objet.setABouge(false);
							} //NETTOYER ABOUGE
							if (objet.isCreatureId() && objet.getABouge() == false
									&& objet.getMort() == false) {
								creaturesActivesAR.add(objet);
							}

							if (objet.isCreatureId()) {
								instancesCREAT++;
							}
						} catch (NoSuchElementException exc) {
						} // fin du try
					}
				}
				if (presenceEau && !presencePassage) //EAU
				{
					eauGrid[x][y] = 1;
				}
			}
		}
		// previousInstancesCREAT starts at 10000, so the first turn never reports growth;
		// afterwards any rise in the creature count between turns is printed in both languages.
		if (instancesCREAT > previousInstancesCREAT) {
			message("######################################", true, "white");
			message("######################################", false, "white");
			message("### test: creature instances + " + (instancesCREAT - previousInstancesCREAT)
					+ " ###", true, "white");
			message("### test: creature instances + " + (instancesCREAT - previousInstancesCREAT)
					+ " ###", false, "white");
			message("######################################", true, "white");
			message("######################################", false, "white");
		}
		previousInstancesCREAT = instancesCREAT;

		// Creatures act only after the scan has rebuilt the mine, hole, undead and active-creature
		// lists and the water grid for this turn.
		tourDesCreatures();

		// ETRE DANS L'EAU ET S'ETEINDRE
		for (int x = 0; x < tailleGrille; x++) {
			for (int y = 0; y < tailleGrille; y++) {
				if (grille[x][y].isEmpty() == false) {
					for (int i = 0; i < grille[x][y].size(); i++) {
						try {
							Entite objet = (Entite) grille[x][y].get(i);
							// Only items get the water state; creatures and class ids 150, 10, 11
							// and 12 are skipped, and an item on a water cell is also switched
							// off.
							if (!((objet.isCreatureId() == true)
									|| (objet.isClassId(150) == true) || (objet.isClassId(10) == true)
									|| (objet.isClassId(11) == true) || (objet.isClassId(12) == true))) //SI N EST PAS UNE CREATURE NI UNE SURFACE
							{
								if (eauGrid[x][y] == 1) //EAU
								{
									objet.setEstDansEau(true);
									objet.setAlume(false); //S'ETEINT L'OBJET VU
								} else {
									objet.setEstDansEau(false);
								}
							}
						} // fin du try
						catch (NoSuchElementException exc) {
						} // fin du catch
					}
				}
			}
		}

		updateAR_EntitesVuesParPerso();

		// MINES : declenchement quand le poids pose dessus est suffisant
		for (int i = 0; i < minesList.size(); i++) {
			try {
				Entite objet = (Entite) minesList.get(i);
				Point pesantPt = new Point(objet.getCooX(), objet.getCooY());
				ArrayList listPesants = chercheEntiteALLXY((int) pesantPt.getX(), (int) pesantPt.getY());
				int pds = 0;
				Entite objet2 = new Entite();

				for (int y = 0; y < listPesants.size(); y++) {
					try {
						objet2 = ((Entite) listPesants.get(y));
						pds = pds + objet2.getPoids();
						if ((pds >= (objet.getPoids() + 5))
								&& objet.getActifPiege() == true) {
							objet.effetPiege(objet2, this, (int) pesantPt.getX(), (int) pesantPt.getY());
						}
					} // fin du try
					catch (NoSuchElementException exc) {
					} // fin du catch
				}
			} // fin du try
			catch (NoSuchElementException exc) {
			} // fin du catch
			/////////////////////fin minesList
		}

		//////TROUS : ce qui n'est pas une creature vivante tombe au niveau inferieur
		boolean creatVivante = false;
		for (int i = 0; i < trousList.size(); i++) {
			try {
				Entite objet = (Entite) trousList.get(i);
				Point pesantPt = new Point(objet.getCooX(), objet.getCooY());
				ArrayList listPesants = chercheEntiteALLXY((int) pesantPt.getX(),
						(int) pesantPt.getY());
				Entite objet2 = new Entite();
				for (int y = 0; y < listPesants.size(); y++) {
					try {
						objet2 = ((Entite) listPesants.get(y));

						creatVivante = (objet2.isCreatureId() && objet2.getMort() == false);
						// An entity falls unless it is a hole, a living creature, a fixed obstacle
						// or water (class 110); it is taken off the hole's cell and queued in
						// entitesTombeesXYZ at the player's terrain indexes one level lower (Z +
						// 1).
						if (objet2.getModele().compareTo("trou") != 0 && !creatVivante && (!objet2.isObstacleId() || objet2.getAmovible()) && objet2.getClassId() != 110) {
							// Removing from the cell list does not change listPesants, which was
							// built before this loop, so the loop over it stays valid.
							grille[objet.getCooX()][objet.getCooY()].remove(objet2);

							objet2.setCooX(objet.getCooX());
							objet2.setCooY(objet.getCooY());
							entitesTombeesXYZ.add(new CoordXYZ(objet2, perso.indexTerrainX,
									perso.indexTerrainY, perso.indexTerrainZ + 1));

							if (perso.entitesVuesAR.contains(objet2)) {
								message(objet2.getNomE() + " falls in " + objet.getNomE(), true,
										"green");
								message(objet2.getNom() + " tombe dans " + objet.getNom(), false,
										"green");
							}
						}
						// Water on a hole cell is not moved down; it plays a splash and is handled
						// by chasseD_Eau instead.
						if ((objet2.getClassId() == 110) //EAU
						) {
							System.out.println("EAU TOMBE DANS TROU");
							sonDistant(objet2, 0, objet2.getCooX(), objet2.getCooY(),
									"./sons/" + "videEau" + ".wav", "plouf", "splash");
							chasseD_Eau(objet2.getCooX(), objet2.getCooY());
						}

					} // fin du try
					catch (NoSuchElementException exc) {
					} // fin du catch

				}
			} // fin du try
			catch (NoSuchElementException exc) {
			} // fin du catch
			/////////////////////fin trousList
		}

		// /////////////COMPTAGE OBJETS EQUIPEMENT
		perso.setEncombrement(0);
		// Vision starts from the player's base value and is raised to the brightest lit item
		// carried; ties also replace it because of >=.
		int ec = perso.getVueInitiale();
		if (perso.equipementVect.isEmpty() == false) {
			Enumeration e = perso.equipementVect.elements();
			while (e.hasMoreElements()) {
				try {
					Entite objet = (Entite) e.nextElement();
					perso.setEncombrement(perso.getEncombrement() + objet.getPoids());
					// A lit class-72 item burns one unit of oil per turn and goes out once oil is
					// at or below 0, so it stays lit for the turn its oil reaches 0 and goes out
					// the next.
					if (objet.isClassId(72) == true && objet.getAlume() == true) //IDENTIFCATION LAMPE TORCHE
					{
						if (objet.getHuile() <= 0) {
							objet.setAlume(false);
						}
						if (objet.getHuile() > 0) {
							objet.setHuile(objet.getHuile() - 1);
						}
					}
					// Eclairage equipement
					if (objet.getAlume() == true && objet.getEclairage() >= ec) {
						ec = objet.getEclairage();
					}
					//verification structureMat et casse
					if (objet.getStructureMat() <= 0) {
						objet.setCasse(this, true);
					}
				} // fin du try
				catch (NoSuchElementException exc) {
				} // fin du catch
			}
		}
		perso.setVue(ec);
		// Load is a percentage of capacity; the thresholds are checked in rising order so the
		// highest one reached wins. Example: load 38 of capacity 40 is 95%, giving -3. A capacity
		// of 0 gives infinity or NaN, which yields -3 or 0 respectively.
		double pourcentEncPJ = (((double) perso.getEncombrement() / (double) perso.getEncCapacity()) * 100);
		int malusEncPJ = 0;
		if (pourcentEncPJ >= 75) {
			malusEncPJ = -1;
		}
		if (pourcentEncPJ >= 80) {
			malusEncPJ = -2;
		}
		if (pourcentEncPJ >= 95) {
			malusEncPJ = -3;
		}
		perso.setEncombrement_Mod(malusEncPJ);

		if (ec > perso.getVueInitiale()) {
			perso.setEstEclaireParCeQuilPorte(true);
		} else {
			perso.setEstEclaireParCeQuilPorte(false);
		}
		// Any light level other than 2 on the player's cell counts as lit by a nearby object.
		if (eclairageGrid[perso.getCooX()][perso.getCooY()] != 2) {
			perso.setEstEclaireParObjetProche(true);
		} else {
			perso.setEstEclaireParObjetProche(false);
		}

		////FAIM DU PERSO
		if (perso.getNagePeniblement() == true) {
			perso.setFaim(perso.getFaim() + 3);
		} else {
			perso.setFaim(perso.getFaim() + 1);
		}
		// Hunger is capped at 1000; at the cap the player loses 1 hit point every turn.
		if (perso.getFaim() >= 1000) {
			perso.setFaim(1000);
			perso.setCurrentHitPts(perso.getCurrentHitPts() - 1);
			message("Vous mourrez de faim !", false, "red");
			message("You're starving !", true, "red");
		}

		//NUIT
		if (tour == precedentTourNuit + 300 && nuit == true) {
			nuit = false;
			precedentTourNuit = tour;
			message("Le jour se leve", false, "green");
			message("A new day", true, "green");
			if (jeuPan.leJeu.sonsBol == true) {
				ThreadSon txtTmpTH = new ThreadSon("./sons/coq.wav", 0);
				txtTmpTH.start();
			}
			// This check is always true here, since nuit was just set to false; at ground level or
			// above (Z <= 0), lit class-72 items are switched off at dawn.
			if (nuit == false) {
				if (perso.indexTerrainZ <= 0) {
					// EXTINCTION OBJETS LUMINEUX
					if (perso.equipementVect.isEmpty() == false) {
						Enumeration e = perso.equipementVect.elements();
						while (e.hasMoreElements()) {
							try {
								Entite objet = (Entite) e.nextElement();

								if (objet.isClassId(72) == true && objet.getAlume() == true)
								{
									objet.setAlume(false);
								}
							} // fin du try
							catch (NoSuchElementException exc) {
							} // fin du catch
						}
						message(
								"Your light sources are too precious. I switch them off for you.",
								true, "green");
						message("Permettez que j'éteigne vos précieuses sources de lumière", false,
								"green");
					}
				}
			}
		}
		// This runs after the dawn branch, but on the dawn turn precedentTourNuit has just been
		// set to tour, so the two branches cannot both fire on the same turn.
		if (tour == precedentTourNuit + 300 && nuit == false) {
			nuit = true;
			precedentTourNuit = tour;
			message("La nuit tombe", false, "green");
			message("Nightfall", true, "green");
			if (perso.getVue() == 0) {
				message(
						"Vous êtes dans le noir....bonne chance en attendant l'aube (à moins que vous ne trouviez une source de lumière.)",
						false, "green");
				message("You're alone in the dark.....good luck waiting dawn or finding a light source", true, "green");
			}
			if (jeuPan.leJeu.sonsBol == true) {
				ThreadSon txtTmpTH = new ThreadSon("./sons/cloche.wav", 0);
				txtTmpTH.start();
			}
		}

		// Every 100 turns rain stops with a 50% chance; when it is dry, rain starts with a 25%
		// chance. Because precedentTourPluie is updated in the first branch, the second cannot
		// also run on the same turn.
		if (tour == precedentTourPluie + 100 && pluie == true) {
			if (((int) (Math.random() * 100) + 1) > 50) {
				pluie = false;
			}
			precedentTourPluie = tour;
		}

		if (tour == precedentTourPluie + 100 && pluie == false) {
			if (((int) (Math.random() * 100) + 1) > 75) {
				pluie = true;
			}
			precedentTourPluie = tour;
		}

		// Every 100 turns each blood value drops by 1; a value that lands on 3 or -1 is set to 0,
		// so an empty cell never goes negative and a value of 4 vanishes in one step.
		if (tour == precedentTourSang + 100) {
			precedentTourSang = tour;

			for (int x = 0; x < tailleGrille; x++) {
				for (int y = 0; y < tailleGrille; y++) {
					bloodGrid[x][y] = bloodGrid[x][y] - 1; //BLOODFADING

					if (bloodGrid[x][y] == 3) {
						bloodGrid[x][y] = 0;
					}
					if (bloodGrid[x][y] == -1) {
						bloodGrid[x][y] = 0;
					}
				}
			}

		}

		undeads();

		testSiPersoDansMurOuVide();

		// The player leaves blood on their cell while at or below half of max hit points, using
		// integer division.
		if (perso.getCurrentHitPts() <= (perso.getMaxHitPts() * 1 / 2)) {
			bloodGrid[perso.getCooX()][perso.getCooY()] = 2; //SANG
		}

		//POISON
		if (perso.getPoisonned()) {
			perso.setCurrentHitPts(perso.getCurrentHitPts() - perso.getDegatPoisonned());
			message("Poison: You lose " + perso.getDegatPoisonned() + " Hits", true, "red");
			message("Poison: Vous perdez " + perso.getDegatPoisonned() + " Pts de vie", false,
					"red");
			if (jeuPan.leJeu.sonsBol == true) {
				ThreadSon txtTmpTH = new ThreadSon("./sons/attributeLost.wav", 0);
				txtTmpTH.start();
			}
		}

		// COMPORTEMENT MEURTRIER DU MILIEU
		if (perso.getEstDansEau() == true && perso.getVolant() == false
				&& perso.getAquatique() == false && perso.getPasseMuraille() == false
				&& perso.getCurrentHitPts() > 0) //EAU
		{
			perso.setCurrentHitPts(perso.getCurrentHitPts() - 1);//NAGER
		}
		// Death is applied once, after poison and drowning; the getMort check keeps setMort from
		// being called again on later turns.
		if (perso.getCurrentHitPts() < 1 && perso.getMort() == false)
		{
			perso.setMort(this, true, 0, 0);
			System.out.println("mort monde");
		}
		///////TIME BEFORE POWER
		if (perso.getCurrentPower() < perso.getMaxPower() && (tour % 15 == 0)) {
			perso.setCurrentPower(perso.getCurrentPower() + 1);
		}
		///////TIME BEFORE HPs
		if (perso.getCurrentHitPts() < (perso.getConstitution() * 20) && (tour % 5 == 0)) {
			perso.setCurrentHitPts(perso.getCurrentHitPts() + 1);
		}

		if (jeuPan.lang) {
			jeuPan.soundpanel.setSndTxt(" Sound : ");
		} else {
			jeuPan.soundpanel.setSndTxt(" Son : ");
		}

		// sonText replaces the default label only on turns where a sound was heard; the sound
		// state is reset afterwards for the next turn.
		if (unSonAceTour == true) {
			jeuPan.soundpanel.setSndTxt(sonText);
		}

		unSonAceTour = false;
		loudestSound = -100;
		sonText = "";

		perso.analyseDuSol_AFFICH();

		////////FIN DE TOUR
		tour++;

		miseAJourResumeStatsPanel();

		// The low-heap warning appears at most once per Monde instance. Since messageErrorMem is
		// transient, it is shown again after loading a saved game.
		if (messageErrorMem == false && (int) (Runtime.getRuntime().maxMemory() / 1000000) < 120) {
			message(
					"THE HEAP MEMORY MAXIMUM IS LOW, PLEASE LAUNCH CRYPTRL THIS WAY: ",
					true, "white");
			message("LA QUANTITE DE MEMOIRE RESERVEE EST FAIBLE, VEUILLEZ LANCER CRYPTRL DE CETTE MANIERE:",
					false, "white");
			message("java -cp . -Xms128m -Xmx128m CryptRL", true, "white");
			message("java -cp . -Xms128m -Xmx128m CryptRL", false, "white");
			messageErrorMem = true;
		}

		if (memInfoBol) {
			///////////TEST DE POPULATION///////////
			instances = 0;
			instancesSURFACE = 0;
			instancesMURS = 0;
			instancesVIDES = 0;
			instancesSTAIRU = 0;
			instancesSTAIRD = 0;
			instancesCREAT = 0;
			instancesMARCHAND = 0;
			for (int x = 0; x < tailleGrille; x++) {
				for (int y = 0; y < tailleGrille; y++) {
					if (!grille[x][y].isEmpty()) {
						for (int i = 0; i < grille[x][y].size(); i++) {
							try {
								Entite objet = (Entite) grille[x][y].get(i);
								instances++;
								if (objet.isCreatureId()) {
									instancesCREAT++;
								}
								if (objet.getEspece().compareTo("marchand") == 0) {
									instancesMARCHAND++;
								}
								if (objet.isClassId(12)) {
									instancesSURFACE++;
								}
								if (objet.isObstacleId()) {
									instancesMURS++;
								}
								if (objet.isClassId(10)) {
									instancesVIDES++;
								}
								if (objet.getModele().compareTo("standardstairUP") == 0) {
									instancesSTAIRU++;
								}
								if (objet.getModele().compareTo("standardstairDOWN") == 0) {
									instancesSTAIRD++;
								}
							} catch (Exception e) {
							}
						}
					}
				}
			}
			message("****ALL OBJECTS # :" + instances + " " + "CREATURES  #:" + instancesCREAT,
					false, "white");
			message("****ALL OBJECTS # :" + instances + " " + "CREATURES  #:" + instancesCREAT,
					true, "white");
			message("SURFACES #:" + instancesSURFACE + " " + "WALLS #:" + instancesMURS, false,
					"white");
			message("SURFACES #:" + instancesSURFACE + " " + "WALLS #:" + instancesMURS, true,
					"white");
			message("VIDES #:" + instancesVIDES + " " + "TRADERS # :" + instancesMARCHAND, false,
					"white");
			message("VIDES #:" + instancesVIDES + " " + "MARCHANDS # :" + instancesMARCHAND, true,
					"white");
			message("STAIRS UP #:" + instancesSTAIRU + " / " + "STAIRS DOWN # :" + instancesSTAIRD,
					false, "white");
			message("STAIRS UP #:" + instancesSTAIRU + " / " + "STAIRS DOWN # :" + instancesSTAIRD,
					true, "white");
			message("MaxMemory ="
					+ ((int) (Runtime.getRuntime().maxMemory() / 1000000)) + " meg", true, "white");
			message("UsedMemory="
					+ (int) ((Runtime.getRuntime().maxMemory() - Runtime.getRuntime().freeMemory()) / 1000000),
					true, "white");
			message("FreeMemory=" + (int) (Runtime.getRuntime().freeMemory() / 1000000) + " meg",
					true, "white");
			message("MaxMemory ="
					+ (int) (Runtime.getRuntime().maxMemory() / 1000000) + " meg", false, "white");
			message("UsedMemory="
					+ (int) ((Runtime.getRuntime().maxMemory() - Runtime.getRuntime().freeMemory()) / 1000000),
					false, "white");
			message("FreeMemory=" + (int) (Runtime.getRuntime().freeMemory() / 1000000) + " meg",
					false, "white");
			message("jeuPan KeyListeners #: " + jeuPan.getKeyListeners().length, true, "white");
			message("jeuPan KeyListeners #: " + jeuPan.getKeyListeners().length, false, "white");
		}

		// More than two key listeners on the game panel is flagged in both languages on every
		// turn.
		if (jeuPan.getKeyListeners().length > 2) {
			message("!!!! ALERT :jeuPan KeyListeners #: " + jeuPan.getKeyListeners().length + " !!!!",
					true, "white");
			message("!!!! ALERTE :jeuPan KeyListeners #: " + jeuPan.getKeyListeners().length + " !!!!",
					false, "white");
		}
		if (afficherSeparateurRound) {
			message("---------------------------------- END OF ROUND " + (tour-1) + " ----------------------------------",
					true, "green");
			message("---------------------------------- FIN DU TOUR " + (tour-1) + " ----------------------------------",
					false, "green");
		}
		afficherSeparateurRound = false;

	}

	int instances = 0;
	int instancesSURFACE = 0;
	int instancesMURS = 0;
	int instancesVIDES = 0;
	int instancesSTAIRU = 0;
	int instancesSTAIRD = 0;
	int instancesCREAT = 0;
	int previousInstancesCREAT = 10000;
	int instancesMARCHAND = 0;

}

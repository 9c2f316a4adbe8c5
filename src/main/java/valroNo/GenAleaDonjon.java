package valroNo;

import java.awt.Point;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public class GenAleaDonjon {

	/**
	 * GenAlea: Methode appelee lorsque un gateway est traverse, 
	 * cela genere le nouveau niveau en effacant l'ancien
	 * 
	 * Va recevoir: <b>grille, coordonnees depart, coordonnees sortie,  orienatation vertical/horizontal</b>
	 */
	String strType = "";
	Entite objet = new Entite();
	
	/**
	 * Counts distinct up-stair objects across the whole grid, border included; one instance listed
	 * in several cells counts once.
	 */
	public int getNbrStairUp(Monde monde){
		ArrayList instancesSTAIRU = new ArrayList();

		//On parcours l'espace
		for (int x = 0; x < monde.tailleGrille; x++) {
			for (int y = 0; y < monde.tailleGrille; y++) {
				// On visite leurs contenus
				if (!monde.grille[x][y].isEmpty()) {
					for (int i = 0; i < monde.grille[x][y].size(); i++) {
						try {
							Entite objet = (Entite) monde.grille[x][y].get(i);
							// An entity whose getModele throws is skipped by the catch below,
							// along with any other failure.
							if (objet.getModele().compareTo("standardstairUP") == 0) {
								//on ajoute une instance d'escalier pour enlever les doublons
								if (!instancesSTAIRU.contains(objet))
									instancesSTAIRU.add(objet);
							}

						} catch (Exception exc) {
						}
					}
				}
			}
		}
		return instancesSTAIRU.size();
	}

	public int getNbrStairDown(Monde monde){
		ArrayList instancesSTAIRD = new ArrayList();
		
		//On parcours l'espace
		for (int x = 0; x < monde.tailleGrille; x++) {
			for (int y = 0; y < monde.tailleGrille; y++) {
				// On visite leurs contenus
				if (!monde.grille[x][y].isEmpty()) {
					for (int i = 0; i < monde.grille[x][y].size(); i++) {
						try {
							Entite objet = (Entite) monde.grille[x][y].get(i);
							if (objet.getModele().compareTo("standardstairDOWN") == 0) {
								//on ajoute une instance d'escalier pour enlever les doublons
								if (!instancesSTAIRD.contains(objet))
									instancesSTAIRD.add(objet);
							}

						} catch (Exception exc) {
						}
					}
				}
			}
		}
		return instancesSTAIRD.size();
		
		
	}

	/**
	 * Rebuilds the inner area 10 cells in from each edge: first removes walls, then fills with
	 * wall, then digs a room on vertical arrival or a corridor on horizontal arrival.
	 */
	public GenAleaDonjon(Monde monde,Catalog cat,Point oldInsertPt,int tailleGrille,boolean vertical,boolean sens, ArrayList[][] grille, Personnage perso) {

		// On visite les cases
		for (int rx = 10; rx < tailleGrille-10; rx++) {
			for (int ry = 10; ry < tailleGrille-10; ry++) {
				// On visite leurs contenus
				if (!grille[rx][ry].isEmpty()) {
					for (int i = 0; i < grille[rx][ry].size(); i++) {
						try {
							this.objet = (Entite) grille[rx][ry].get(i);
							// Si y'a du mur, on le retire
							if (this.objet.isClassId(10)){
								grille[rx][ry].remove(this.objet);
								i--;
							}

						} catch (NoSuchElementException exc) {
						}
					}
				}
			}
		}

		/**
		 * DEBUT
		 */

		/**
		 * Remplissage du monde
		 */
		Remplisseur rem = new Remplisseur(grille, "standardwall","mur","wall","Wall", 10, 10,tailleGrille-21, tailleGrille-21, "./images/walls/randomizer/"+new Integer((int) Math.abs(Math.random()*3)+1).toString()+".gif", 2,true);

		/**
		 * Les salles naissent
		 */
		if(vertical){
			// The room is placed at offset -3 from the player, with each side 4 to 11 cells long.
			RoomAlea ra = new RoomAlea(this,cat,0,0,0, monde, "standardwall", perso.getCooX()-3,perso.getCooY()-3,(int) Math.abs(Math.random()*8)+4,(int) Math.abs(Math.random()*8)+4);
		}

		/**
		 * Les couloirs naissent
		 * En fonction de la position relative entre
		 * L'ancien oldInsertPt et l'actuel perso.getCooX...
		 */
		else{
			Point insertPt = new Point(perso.getCooX(), perso.getCooY());
			int orient = 0;

			//ENTREE PAR LE SUD: le NORD represente nouveau!
			if ((perso.getCooY() == tailleGrille-11)&&(oldInsertPt.getY()==10)) {
				orient = 1;
				insertPt = new Point(perso.getCooX(), perso.getCooY()+1);
			}

			//ENTREE PAR L'EST: l'OUEST represente nouveau!
			if ((perso.getCooX() == 10)&&(oldInsertPt.getX()==tailleGrille-11)) {
				orient = 2;
				insertPt = new Point(perso.getCooX()-1, perso.getCooY());
			}

			//ENTREE PAR LE NORD: le SUD represente nouveau!
			if ((perso.getCooY() == 10)&&(oldInsertPt.getY()==tailleGrille-11)) {
				orient = 3;
				insertPt = new Point(perso.getCooX(), perso.getCooY()-1);
			}

			//ENTREE PAR L'OUEST: l'EST represente nouveau!
			if ((perso.getCooX() == tailleGrille-11)&&(oldInsertPt.getX()==10)) {
				orient = 4;
				insertPt = new Point(perso.getCooX()+1, perso.getCooY());
			}


			// Les données du type
			int indexTileMur = (int) (Math.abs(Math.random() * 3) + 1);
			

			// Wall style 1 to 3, floor style 1 to 6, and the last argument is a length from 3 to
			// 10.
			Couloir cb = new Couloir(this,cat, monde, "./images/walls/randomizer/type"+new Integer(indexTileMur).toString()+"base.gif", indexTileMur, "./images/surfaces/f"+new Integer((int) Math.abs(Math.random()*6)+1).toString()+".gif", insertPt,orient,(int) (Math.abs(Math.random() * 8) + 3));
		}

		/**
		 * Les ESCALIERS
		 **/
		//En arrivant verticalement, on place sous le perso un escalier vers le bas ou vers le haut selon le sens
		if(vertical){
			//On force l'existence d'un escalier!
			Foreuse f = new Foreuse(grille, 90, perso.getCooX(),perso.getCooY(), 0, 0);
			// sens chooses a down stair, otherwise an up stair, under the player's own cell.
			if(sens)
				grille[perso.getCooX()][perso.getCooY()].add(new Escalier(false,"standardstairDOWN","Un escalier vers le bas", "Down Stair","Escalier", true, "./images/escaliers/escalierdown.gif"));
			if(!sens)
				grille[perso.getCooX()][perso.getCooY()].add(new Escalier(false,"standardstairUP","Un escalier vers le haut", "Up Stair","Escalier", true, "./images/escaliers/escalierup.gif"));
		}
		

		/**
		 * FIN
		 */

		/**
		 * CONTROLE SUBREPTICE
		 */
		System.out.println("*********************************");
		// Diagnostic count only: the results are printed and nothing depends on them.
		ArrayList instancesSTAIRU = new ArrayList();
		ArrayList instancesSTAIRD = new ArrayList();

		//On parcours l'espace
		for (int x = 0; x < monde.tailleGrille; x++) {
			for (int y = 0; y < monde.tailleGrille; y++) {
				// On visite leurs contenus
				if (!monde.grille[x][y].isEmpty()) {
					for (int i = 0; i < monde.grille[x][y].size(); i++) {
						try {
							Entite objet = (Entite) monde.grille[x][y].get(i);
							if (objet.getModele().compareTo("standardstairUP") == 0) {
								//on ajoute une instance d'escalier pour enlever les doublons
								if (!instancesSTAIRU.contains(objet))
									instancesSTAIRU.add(objet);
							}
							if (objet.getModele().compareTo("standardstairDOWN") == 0) {
								//on ajoute une instance d'escalier pour enlever les doublons
								if (!instancesSTAIRD.contains(objet))
									instancesSTAIRD.add(objet);
							}

						} catch (Exception exc) {
						}
					}
				}
			}
		}
		System.out.println("TRUE NbrStairUp "+instancesSTAIRU.size());
		System.out.println("TRUE NbrStairDown "+instancesSTAIRD.size());
		System.out.println("*********************************");

		/**
		 * FIN CONTROLE
		 */
	}

}

package valroNo;

import java.awt.Point;
import java.util.ArrayList;
import java.util.NoSuchElementException;

	public class GenAleaCiel {

		/**
		 * GenAlea: Methode appelee lorsque un gateway est traverse, 
		 * cela genere le nouveau niveau en effacant l'ancien
		 * 
		 * Va recevoir: <b>grille, coordonnees depart, coordonnees sortie, orienatation vertical/horizontal</b>
		 */
		String strType = "";
		Entite objet = new Entite();
		/**
		 * Clears walls and fills the inner area, 10 cells in from every edge, with emptiness and
		 * rare dragons.
		 */
		public GenAleaCiel(Monde monde,Catalog cat,Point oldInsertPt,int tailleGrille,boolean vertical,boolean sens, ArrayList[][] grille, Personnage perso) {

			VraiVide vraivide = new VraiVide();

			// On visite les cases
			for (int rx = 10; rx < tailleGrille-10; rx++) {
				for (int ry = 10; ry < tailleGrille-10; ry++) {
					// The same VraiVide instance is shared by every cell.
					grille[rx][ry].add(vraivide);

				}
			}

			// On visite les cases
			for (int rx = 10; rx < tailleGrille-10; rx++) {
				for (int ry = 10; ry < tailleGrille-10; ry++) {
					// On visite leurs contenus
					if (!grille[rx][ry].isEmpty()) {
						for (int i = 0; i < grille[rx][ry].size(); i++) {
							try {
								objet = (Entite) grille[rx][ry].get(i);
								// Si y'a du mur, on le retire
								if (objet.isClassId(10)) {
									grille[rx][ry].remove(objet);
									i--;
								}

							} catch (NoSuchElementException exc) {
							}
						}
					}
				}
			}
			
			int ti = 0;
			
			// On visite les cases
			for (int rx = 10; rx < tailleGrille-10; rx++) {
				for (int ry = 10; ry < tailleGrille-10; ry++) {
					// ti runs from 1 to 1000, so each cell has a 2 in 1000 chance of holding a
					// dragon.
					ti = (int) Math.abs(Math.random()*1000) + 1;
					if(ti<=2){
						DragonCategory dra = new DragonCategory(monde, false,"dragonancientlordred", "Un seigneur dragon rouge", "An old red dragon lord", true, "Creature",true, "./images/creatures/dragon/d1.gif", "./images/creatures/corpse.gif","./sons/demonlord.wav");
						dra.setCooX(rx);
						dra.setCooY(ry);
						grille[rx][ry].add(dra);
					}
				}
			}
			

		}

	}

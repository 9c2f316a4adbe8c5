package valroNo;

import java.awt.Point;
import java.util.ArrayList;
import java.util.NoSuchElementException;

	public class GenAleaExterieur {

		/**
		 * GenAlea: Methode appelee lorsque un gateway est traverse, 
		 * cela genere le nouveau niveau en effacant l'ancien
		 * 
		 * Va recevoir: <b>grille, coordonnees depart, coordonnees sortie, orienatation vertical/horizontal</b>
		 */
		String strType = "";
		Entite objet = new Entite();
		String ti = "";
		String tiC = "";
		/**
		 * Builds an outdoor level in the inner area 10 cells in from every edge: clears walls,
		 * lays ground, rivers, creatures, trees, statues, an optional dungeon entrance, then water
		 * cleanup.
		 */
		public GenAleaExterieur(Monde monde,Catalog cat,Point oldInsertPt,int tailleGrille,boolean vertical,boolean sens, ArrayList[][] grille, Personnage perso) {

			System.out.println("GENERA EXTERIEUR");
			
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
			
			/**
			 * le sol d'herbe, en damiers
			 */
			Surface h1 = new Surface(true,"./images/surfaces/herbe.gif",1,false);
			Surface h2 = new Surface(true,"./images/surfaces/herbesombre.gif",1,false);
			Surface h3 = new Surface(true,"./images/surfaces/ground0.gif",1,false);
			
			for (int rx = 10; rx < tailleGrille-10; rx++) {
				for (int ry = 10; ry < tailleGrille-10; ry++) {

					// rndm runs from 1 to 100: 49% herb, 25% dark herb, 26% bare ground. The three
					// Surface objects are shared by all cells.
					int rndm = (int) ((Math.random()*100)+1);
							
					if(rndm<50)
						grille[rx][ry].add(h1);
					if(rndm>=50 && rndm<75)
						grille[rx][ry].add(h2);
					if(rndm>=75)
						grille[rx][ry].add(h3);				
					
				}
			}
			
			for (int i = 0; i < monde.coord_RIVIERES.size(); i++) {
				Point ptrv = (Point) monde.coord_RIVIERES.get(i);
				System.out.println("########RIV: "+ptrv);
				Riviere r = new Riviere(monde, (int) ptrv.getX(),(int) ptrv.getY());
			}
			
			Creature cre = null;
			// On visite les cases
			for (int rx = 10; rx < tailleGrille-10; rx++) {
				for (int ry = 10; ry < tailleGrille-10; ry++) {
					
					//au plus une creature par case
					boolean uneCreaturePlacee = false;
					
					// Les créatures
					
					if((int) Math.abs(Math.random()*1500)+1<=2){
						cre = cat.geneONECreature_NoIPP(false,151,true,monde.perso.getNiveau());
						if(cre != null){
							grille[rx][ry].add(cre);
							uneCreaturePlacee = true;
						}
					}
					if(!uneCreaturePlacee && (int) Math.abs(Math.random()*1500)+1<=2){
						cre = cat.geneONECreature_NoIPP(false,152,true,monde.perso.getNiveau());
						if(cre != null){
							grille[rx][ry].add(cre);
							uneCreaturePlacee = true;
						}
					}
					if(!uneCreaturePlacee && (int) Math.abs(Math.random()*1500)+1<=2){
						cre = cat.geneONECreature_NoIPP(false,157,true,monde.perso.getNiveau());
						if(cre != null){
							grille[rx][ry].add(cre);
							uneCreaturePlacee = true;
						}
					}
					if(!uneCreaturePlacee && (int) Math.abs(Math.random()*1500)+1<=2){
						cre = cat.geneONECreature_NoIPP(false,159,true,monde.perso.getNiveau());
						if(cre != null){
							grille[rx][ry].add(cre);
							uneCreaturePlacee = true;
						}
					}
					
					// Les arbres
					if((int) Math.abs(Math.random()*100)+1 > 95){
						ti = "t"+(int) (Math.abs(Math.random() * 39)+6)+".gif";
						tiC = "tallTreeCasse.gif";					
						grille[rx][ry].add(new Arbre(false,"mediumtree", "Un arbre", "A tree", "Obstacle", true, "./images/vegetation/"+ti,"./images/vegetation/"+tiC));
					}
					// les statues
					else if((int) Math.abs(Math.random()*2500)+1==1){
						ti = "";
						if(((int) Math.abs(Math.random()*100)+1)<50)
							ti = "s2.gif";
						else
							ti = "s2b.gif";						
						grille[rx][ry].add(new Wall(false,"statue", "statue", "statue", "Obstacle", true, "./images/deco/"+ti,"./images/walls/rocks.gif"));
					}

				}
			}
				
			/**
			 * L'escalier down
			 */
			if(!vertical){
				boolean escalierDown = false;

				// On visite les cases
				for (int rx = 10; rx < tailleGrille-10; rx++) {
					for (int ry = 10; ry < tailleGrille-10; ry++) {
						// 1 in 6400 per cell, tried in scan order, so at most one entrance and
						// none at all is possible. The three drills clear the cell before the
						// stair is added.
						if(!escalierDown && (int) ((Math.random() * (80*80)) + 1) == 1){

							//retirer un obstacle s'il y a quelque chose!
							//On ajoute une foreuse
							Foreuse f = new Foreuse(grille, 100, rx,ry, 0, 0);
							//On ajoute une foreuse
							f = new Foreuse(grille, 101, rx,ry, 0, 0);
							//On ajoute une foreuse
							f = new Foreuse(grille, 40, rx,ry, 0, 0);
							
							//on ajoute un escalier down!
							grille[rx][ry].add(new Escalier(false,"standardstairDOWN","Entree d un donjon", "A Dungeon","Escalier", true, "./images/escaliers/escalierdown.gif"));
							escalierDown=true;
						}
					}
				}
			}
			
			/**
			 * L'eau s'assemble!
			 */
			Nettoyeur.nettoyageEAU(cat, monde);
			
		}

	}

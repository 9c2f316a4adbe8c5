package valroNo;

import java.awt.Point;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public class Nettoyeur {

	public static void nettoyageEAU(Catalog cat, Monde monde){
		
		ArrayList coord_RIVIERES_NET = new ArrayList();
		// Only cells with a 10-cell margin on every side are scanned, so river tiles in the outer
		// band are never collected or cleaned.
		for (int x = 10; x < monde.tailleGrille-10; x++)
			for (int y = 10; y < monde.tailleGrille-10; y++){
				if (!(monde.grille[x][y].isEmpty())){
					for (int i = 0; i < monde.grille[x][y].size(); i ++)
						try{
						Entite riv = (Entite) monde.grille[x][y].get(i);
							if (riv.isClassId(110)){
								// A cell holding several class-110 entities is added once per
								// entity, so its Point can appear more than once in the list.
								coord_RIVIERES_NET.add(new Point(x,y));
							}
						}catch(NoSuchElementException exc){}
				}	
			}
		
		// Cleaning runs in a second pass, so the scan above never iterates a cell list that is
		// being modified.
		for (int k = 0; k < coord_RIVIERES_NET.size(); k++){
			Point ptNet = (Point) coord_RIVIERES_NET.get(k);
			int xPt = (int) ptNet.getX();
			int yPt = (int) ptNet.getY();
			if (!(monde.grille[xPt][yPt].isEmpty())){
				for (int i = 0; i < monde.grille[xPt][yPt].size(); i ++)
					try{
					Entite net = (Entite) monde.grille[xPt][yPt].get(i);
						// Obstacles and class-100 entities are always removed. Creatures are
						// removed only if not aquatic, and class-120 entities only if not
						// lockable.
						if (net.isObstacleId()|| net.isClassId(100) 
							|| net.isCreatureId() && (!net.getAquatique())
							|| net.isClassId(120) && (!net.getVerrouillable())){
							monde.grille[xPt][yPt].remove(net);
							// the next element has shifted into index i
							i--;
							System.out.println("REMOVE "+net);
						}
					}catch(NoSuchElementException exc){}
			}
		}
		// Generation is skipped when no river cell was found; otherwise the collected coordinates,
		// duplicates included, are passed on.
		if (coord_RIVIERES_NET.size()>0)
			cat.geneCreature_CASES(true, monde.grille, 99, coord_RIVIERES_NET);	
	}
	
	/**
	 * Removes every obstacle from cell (x, y) and leaves all other entities in place.
	 */
	public static void destructeurMurs(int x, int y, ArrayList[][] grille){
		for (int i = 0; i < grille[x][y].size(); i ++)
			try{
			Entite objet = (Entite) grille[x][y].get(i);
				if (objet.isObstacleId()){
					grille[x][y].remove(objet);
					// the next element has shifted into index i
					i--;
				}
			}catch(NoSuchElementException exc){}	
	}
	
	/**
	 * Each class-140 entity inside the 10..89 band is swapped for a rock wall that uses the given
	 * tile. The wall is appended at the end, after the elements still to be checked.
	 */
	public static void destructeurPorteCreateurMur(int x, int y, ArrayList[][] grille, String tileMurStr){
		for (int i = 0; i < grille[x][y].size(); i ++)
			try{
			Entite objet = (Entite) grille[x][y].get(i);
				if (objet.isClassId(140) && notOutOfBounds(x, y)){
					grille[x][y].remove(objet);
					// the next element has shifted into index i
					i--;
					grille[x][y].add(new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, tileMurStr, "./images/walls/rocks.gif"));
				}
			}catch(NoSuchElementException exc){}	
	}
	
	/**
	 * True only when both coordinates lie in 10..89 inclusive. For example, (10, 89) passes and
	 * (9, 50) fails.
	 */
	public static boolean notOutOfBounds(int x, int y){
		boolean rep = true;
		if (x < 10) rep = false;
		if (y < 10) rep = false;
		if (x > 89) rep = false;
		if (y > 89) rep = false;
		return rep;
	}
}

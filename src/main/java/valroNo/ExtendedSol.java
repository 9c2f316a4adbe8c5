package valroNo;

import java.util.ArrayList;

/** générateur de sol : 
 * coorX, coory : coordonnées initiales ici
 * etendueX, etendueY : nombre de cases occupées
 * sonPas : son des pas sur ce sol
 * interieur = true / false : faut-il le "couvrir" ou pas ?
 * 
 */
public class ExtendedSol {
		
	/**
	 * Both bounds are inclusive, so extent 2 covers 3 cells per axis; the target cells must exist
	 * or indexing throws.
	 */
	public ExtendedSol(ArrayList[][] grille, int coorX, int coorY, int etendueX, int etendueY, String tile, int sonPas, boolean interieur) {

		// One Surface instance is shared by every covered cell.
		Surface sol = new Surface(true,tile,sonPas, interieur);
		int coY=coorY;
		
		for(int x=0; x<=etendueX; x++){
			coY=coorY;
		
			for(int y=0; y<=etendueY; y++){

				grille[coorX][coY].add(sol);	
				coY++;
			}
			
			coorX++; 
		}	
	}
}

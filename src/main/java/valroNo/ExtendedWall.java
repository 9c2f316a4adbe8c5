package valroNo;

import java.util.ArrayList;

/** générateur de mur : 
 * coorX, coory : coordonnées initiales ici
 * direction : h	= horizontal
 * 				v	= vertical
 * 
 * longueur     : nombre de cases occupées
 */
public class ExtendedWall {
		
	/**
	 * Inclusive loop: length 4 fills 5 cells; one Wall instance is shared by all of them.
	 */
	public ExtendedWall(ArrayList[][] grille, String model, String name, String nameE,
						int coorX, int coorY, int longueur, String direction, String tile){

		Wall wl = new Wall(false, model, name, nameE, "Obstacle", true, tile, "./images/walls/rocks.gif" );
		
		// Any direction other than "h" or "v" adds nothing.
		if (direction.compareTo("h") == 0){
			
			for(int x=0; x<=longueur; x++){
			
				grille[coorX][coorY].add(wl);
			
				coorX++;
			}
		}
		if (direction.compareTo("v") == 0){

			for(int y=0; y<=longueur; y++){
			
				grille[coorX][coorY].add(wl);
				coorY++;
			}
		}
			
		
	}
}

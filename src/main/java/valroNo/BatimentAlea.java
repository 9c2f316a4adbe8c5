/*
 * Builds a rectangular building on the world grid. It clears the rectangle with four Foreuse
 * passes, lays floor, rings it with walls, opens one door at a random perimeter cell and places a
 * down staircase at a random interior cell. The rectangle spans locBat to locBat+tailleBat
 * inclusive on each axis, so the outer ring is wall and the cells strictly inside are floor.
 */
package valroNo;

import java.awt.Point;
import java.util.ArrayList;

public class BatimentAlea {
	public BatimentAlea(Monde monde, short locBatX, short locBatY, short tailleBatX, short tailleBatY, Catalog cat) {

		ArrayList[][] grille=monde.grille;

		ArrayList ptsMurs=new ArrayList ();
		ArrayList ptsSols=new ArrayList ();

		//creation de la zone
		new Foreuse(grille, 40, locBatX, locBatY, tailleBatX, tailleBatY);

		new Foreuse(grille, 101, locBatX, locBatY, tailleBatX, tailleBatY);

		new Foreuse(grille, 100, locBatX, locBatY, tailleBatX, tailleBatY);

		new Foreuse(grille, 30, locBatX, locBatY, tailleBatX, tailleBatY);

		//creation du sol
		new Remplisseur(grille, null, null, null, "Sol", locBatX, locBatY, tailleBatX, tailleBatY, 
				"./images/surfaces/floor33.gif", 2, true);

		//bordures en murs
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 
				locBatX, locBatY, tailleBatY, "v", "./images/walls/roomWall33.gif");
		// The four segments meet at the corners. The left side starts at the origin, the top one
		// column right, the right side one row down, and the bottom one column right of the left
		// wall.
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 
				locBatX+1, locBatY, tailleBatX-1, "h", 
				"./images/walls/roomWall33.gif");
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 
				locBatX+tailleBatX, locBatY+1, tailleBatY-1, "v", "./images/walls/roomWall33.gif");
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 
				locBatX+1, locBatY+tailleBatY, tailleBatX-2, "h", "./images/walls/roomWall33.gif");

		// Perimeter cells are gathered as door candidates, and each corner is added twice, once
		// per loop. With origin (10,5) and size 4 by 3, the loops give 10 and 8 points, 18 in all.
		for (int x=locBatX;x<=locBatX+tailleBatX;++x) {
			ptsMurs.add(new Point (x, locBatY));
			ptsMurs.add(new Point (x, locBatY+tailleBatY));
		}
		for (int y=locBatY;y<=locBatY+tailleBatY;++y) {
			ptsMurs.add(new Point (locBatX, y));
			ptsMurs.add(new Point (locBatX+tailleBatX, y));
		}

		// Only interior cells go here. The same 4 by 3 example gives x 11 to 13 and y 6 to 7, six
		// points. A size below 2 on either axis leaves this list empty, and the staircase lookup
		// below then throws.
		for (int x=locBatX+1;x<locBatX+tailleBatX;++x) {
			for (int y=locBatY+1;y<locBatY+tailleBatY;++y) {
				ptsSols.add(new Point (x, y));
			}
		}

		Gate gate;

		//ajout d'une porte
		Point portePt=(Point)ptsMurs.get((int)(Math.random() * (ptsMurs.size()-1)));
		// The index is random times (size-1), truncated, so with 18 candidates it falls in 0 to
		// 16. The chosen cell is drilled again with the 101 pass on a zero-size area before the
		// gate is added to it.
		new Foreuse(grille, 101, (int)portePt.getX(), (int)portePt.getY(), 0, 0);
		gate= new Gate("Une porte", "A door", 
				/*secrete*/false,
				/*resistance*/50,
				/*detectionmagique*/false, //detectable par "detect magic"
				/*casse*/false,
				"standarddoor", 
				/*visible*/true, 
				"./images/doors/door0.gif", "./images/doors/openDoor0.gif", "./images/walls/roomWall33.gif", 
				/*sonBaseOuvrir*/"./sons/door_open.wav", /*sondefermer*/"./sons/door_close.wav");
		grille[(int)portePt.getX()][(int)portePt.getY()].add(gate);

		//ajout d'un escalier en dessous
		Point escalierDonjPt=(Point)ptsSols.get((int)(Math.random() * ptsSols.size()));
		Escalier escalier = new Escalier(false, "standardstairDOWN", "Entree d un donjon", "A Dungeon", "Escalier", true, "./images/escaliers/escalierdown.gif");
		// The staircase lands on an interior cell, so it never shares a cell with the door, which
		// is on the perimeter.
		grille[(int)escalierDonjPt.getX()][(int)escalierDonjPt.getY()].add(escalier);

	}
}

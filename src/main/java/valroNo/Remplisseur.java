/*
 * Fills a rectangle of grid cells with one kind of entity, chosen by matiereStr. Both extents are
 * inclusive. Sol and Wall put one shared instance in every cell, while Water creates a new one per
 * cell. Any other string adds nothing.
 */
package valroNo;

import java.util.ArrayList;

public class Remplisseur
{
  public Remplisseur(ArrayList[][] grille,
  String model, String name, String nameE,
  String matiereStr, int coorX, int coorY,
  int etendueX, int etendueY, String tile, int sonPas, boolean interieur)
  {
    int coY=coorY;
    if(matiereStr.compareTo("Sol") == 0)
      {
      Surface sol = new Surface(true, tile, sonPas, interieur);
      // Inclusive bound: etendueX 0 fills one column, and coorX 3 with etendueX 2 fills columns 3,
      // 4 and 5.
      for(int x=0; x<= etendueX; x++)
        {
        coY = coorY;
        for(int y=0; y<= etendueY; y++)
          {
          // Each cell receives the same Surface object.
          grille[coorX][coY].add(sol);
          coY++;
          }
        coorX++;
        }
      }
    if(matiereStr.compareTo("Wall") == 0)
      {
      Wall wl = new Wall(false, model, name, nameE, "Obstacle",
        true, tile, "./images/walls/rocks.gif");
      for(int x=0; x<= etendueX; x++)
        {
        coY = coorY;
        for(int y=0; y<= etendueY; y++)
          {
          grille[coorX][coY].add(wl);
          coY++;
          }
        coorX++;
        }
      }
    if(matiereStr.compareTo("Water") == 0)
      {
      for(int x=0; x<= etendueX; x++)
        {
        coY = coorY;
        for(int y=0; y<= etendueY; y++)
          {
          // A separate Water instance goes into each cell.
          grille[coorX][coY].add(new Water(model, name, nameE, "Water",
             true, tile, "./images/surfaces/water1.gif"));
          coY++;
          }
        coorX++;
        }
      }
  }
}

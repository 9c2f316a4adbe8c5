/*
 * Removes, inside the constructor, every Entite with class id matiere from each grid cell between
 * (coorX, coorY) and (coorX+etendueX, coorY+etendueY) inclusive; the grid must cover that
 * rectangle.
 */
package valroNo;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public class Foreuse
{
	public Foreuse( ArrayList[][] grille, int matiere, int coorX, int coorY, int etendueX, int etendueY)
	{
		Entite objet = new Entite();
		int coY = coorY;
		for(int x=0;x<=etendueX;x++)
		{
			coY = coorY;
			for(int y=0;y<=etendueY;y++)
			{
			   if(!grille[coorX][coY].isEmpty())
			   {
			     for(int i=0;i<grille[coorX][coY].size();i++)
			     {
			     	 try
			     	 {
			     	 	objet = (Entite)grille[coorX][coY].get(i);
						        if(objet.isClassId(matiere))//si c'est le même type de matière
						        {
						        	grille[coorX][coY].remove(objet);
						        	// Steps back so the element shifted into this index is checked
						        	// next.
						        	i--;
						        }
					     }
					     catch (NoSuchElementException exc) 
					     {
					     }
				   }
			   } 
				 coY++;
		  }
			coorX++;
		}
	}
}

/*
 * Drops a batch of items, one per direction key. Each numeric keypad digit picks a neighbouring
 * cell, or the character's own cell for 5, and the next item from listDrop is applied there
 * through actionSurCible. Items are taken from the end of the list backwards, with nbrDobjets
 * counting how many remain, so each item can go to a different cell. The prompt stays open with a
 * "next item" message until the count reaches zero; then it clears the pause flag and detaches.
 * Escape stops early, and items already dropped stay where they went.
 */
package valroNo;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

public class KeyEcouteurDropDirectionel implements KeyListener
{
	PanneauJeu panJeu;
    Monde monde;
	
	/**
	 * The character's cell is captured at construction, and every drop is measured from it, since
	 * it is never updated between items.
	 */
	private Point coordPerso = new Point(0,0);

    Entite obj;
	ArrayList listDrop;
	/**
	 * Counts the items still to drop. It starts at the list size and is always one past the index
	 * of the next item to take.
	 */
	int nbrDobjets = 0;


	public KeyEcouteurDropDirectionel(ArrayList listDrop, Monde monde, PanneauJeu panJeu)
	{

		this.listDrop = listDrop;

        this.monde = monde;
        this.panJeu = panJeu;
        
        coordPerso = new Point(monde.perso.getCooX(), monde.perso.getCooY());
        
        // The list must not be empty: with zero items, the first direction key calls get(-1),
        // which throws IndexOutOfBoundsException.
        nbrDobjets = listDrop.size();
        
        System.out.println("nbrDobjets " + nbrDobjets);

	}

		public void keyReleased(KeyEvent e) {
		}
		public void keyTyped(KeyEvent e) {
		}					


	    public void keyPressed(KeyEvent e) {

            char l = e.getKeyChar();


            // Each digit echoes its compass point in both languages before the drop; 7 moves one
            // left and one up.
            if (l == '7'){  //  NO
                monde.perso.message("NW", true, "white");
                monde.perso.message("NO", false, "white");

                System.out.println("Direction choisie= NO");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x - 1;
                double yCible = y - 1;

                traitement(xCible, yCible);
            }



            // Key 8 moves one row up in the same column.
            if (l == '8'){  //  N

                monde.perso.message("N", true, "white");
                monde.perso.message("N", false, "white");

                System.out.println("Direction choisie= N");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x;
                double yCible = y - 1;

                traitement(xCible, yCible);
            }



            // Key 9 moves one right and one up.
            if (l == '9'){  //  NE

                monde.perso.message("NE", true, "white");
                monde.perso.message("NE", false, "white");

                System.out.println("Direction choisie= NE");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x + 1;
                double yCible = y - 1;

                traitement(xCible, yCible);
            }



            // Key 4 moves one column left in the same row.
            if (l == '4'){  //  O

                monde.perso.message("W", true, "white");
                monde.perso.message("O", false, "white");

                System.out.println("Direction choisie= O");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x - 1;
                double yCible = y ;

                traitement(xCible, yCible);
            }



            // Key 5 drops on the character's own cell.
            if (l == '5'){  //  self

                monde.perso.message("Self", true, "white");
                monde.perso.message("Soit", false, "white");

                System.out.println("Direction choisie= self");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x;
                double yCible = y;

                traitement(xCible, yCible);
            }



            // Key 6 moves one column right in the same row.
            if (l == '6'){  //  E

                monde.perso.message("E", true, "white");
                monde.perso.message("E", false, "white");

                System.out.println("Direction choisie= E");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x + 1;
                double yCible = y;

                traitement(xCible, yCible);
            }



            // Key 1 moves one left and one down.
            if (l == '1'){  //  SO

                monde.perso.message("SW", true, "white");
                monde.perso.message("SO", false, "white");

                System.out.println("Direction choisie= SO");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x - 1;
                double yCible = y + 1;

                traitement(xCible, yCible);
            }



            // Key 2 moves one row down in the same column.
            if (l == '2'){  //  S

                monde.perso.message("S", true, "white");
                monde.perso.message("S", false, "white");

                System.out.println("Direction choisie= S");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x;
                double yCible = y + 1;

                traitement(xCible, yCible);
            }



            // Key 3 moves one right and one down.
            if (l == '3'){  //  SE

                monde.perso.message("SE", true, "white");
                monde.perso.message("SE", false, "white");

                System.out.println("Direction choisie= SE");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x + 1;
                double yCible = y + 1;

                traitement(xCible, yCible);
            }

            // Escape only closes the prompt; nbrDobjets and listDrop are left as they are, and the
            // remaining items are not dropped.
            if (e.getKeyChar() == KeyEvent.VK_ESCAPE){  //  Touche ESC

                monde.mondePause = false;
                monde.perso.message("*** Cancelled ***", true, "white");
                monde.perso.message("*** Annulé ***", false, "white");

                panJeu.removeKeyListener(this);
            }



		} //  FIN méthode keyPressed
		
	
		/**
		 * Takes item nbrDobjets-1, acts with it on the target, then counts down. For example,
		 * three items go as index 2, then 1, then 0, and the third key closes the prompt.
		 */
		public void traitement (double xCible, double yCible)
		{

			obj = (Entite)listDrop.get(nbrDobjets-1);

			monde.perso.actionSurCible(obj, new Point((int)xCible,(int)yCible));


			nbrDobjets--;

				// mondePause is left untouched between drops and cleared only after the last one.
				if (nbrDobjets==0)
				{
					monde.mondePause = false;

					panJeu.removeKeyListener(this);
				}
				else
				{
					monde.perso.message("*** NEXT ITEM ***", true, "white");
					monde.perso.message("*** OBJET SUIVANT ***", false, "white");
				}			
		}//  FIN méthode traitement
	
}  //  FIN global class KeyEcouteur drop directionel

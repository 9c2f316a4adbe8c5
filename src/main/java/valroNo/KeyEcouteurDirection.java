/*
 * Picks one of the eight neighbouring cells, or the character's own cell, from a numeric keypad
 * digit, and applies the tool to it. The digits follow the keypad layout with y growing downward,
 * so 8 is y-1 and 2 is y+1. Each accepted digit logs the choice, clears the world's pause flag,
 * detaches the listener and only then calls actionSurCible with the target point. Escape cancels
 * with a message, and any other key is ignored with the prompt left open.
 */
package valroNo;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurDirection implements KeyListener
{

    PanneauJeu panJeu;
    Entite outil;
    Monde monde;
	
	/**
	 * The character's cell is captured once in the constructor, so targets are relative to where
	 * the character stood when the prompt opened.
	 */
	private Point coordPerso = new Point(0,0);
	

	public KeyEcouteurDirection (Monde monde, Entite outil, PanneauJeu panJeu)
	{
        // The tool is passed unchanged to actionSurCible together with whichever point the digit
        // selects.
        this.outil = outil;

        this.monde = monde;
        this.panJeu = panJeu;
        
        coordPerso = new Point(monde.perso.getCooX(), monde.perso.getCooY());
	}
	
	
		public void keyReleased (KeyEvent e)
		{
		}
		public void keyTyped (KeyEvent e)
		{
		}    			

		
		
	    public void keyPressed (KeyEvent e)
	    {

            char l = e.getKeyChar();


            // Key 7 steps one left and one up; for example, from (20,30) the target is (19,29).
            if (l == '7'){  //  NO

                System.out.println("Direction choisie= NO");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x - 1;
                double yCible = y - 1;

                monde.mondePause = false;
                // The pause is cleared and the listener removed before the action, so the action
                // runs with this prompt already closed.
                panJeu.removeKeyListener(this);

                // The doubles come from int coordinates plus or minus one, so the cast back to int
                // is exact.
                monde.perso.actionSurCible(outil, new Point((int)xCible,(int)yCible));


            }	//  FIN case 7  NO



            // Key 8 keeps the same column and moves one row up.
            if (l == '8'){  //  N

                System.out.println("Direction choisie= N");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x;
                double yCible = y - 1;

                monde.mondePause = false;
                panJeu.removeKeyListener(this);

                monde.perso.actionSurCible(outil, new Point((int)xCible,(int)yCible));


            }	//  FIN case 8  N



            // Key 9 moves one right and one up.
            if (l == '9'){  //  NE

                System.out.println("Direction choisie= NE");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x + 1;
                double yCible = y - 1;

                monde.mondePause = false;
                panJeu.removeKeyListener(this);

                monde.perso.actionSurCible(outil, new Point((int)xCible,(int)yCible));


            }	//  FIN case 9  NE



            // Key 4 moves one column left in the same row.
            if (l == '4'){  //  O

                System.out.println("Direction choisie= O");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x - 1;
                double yCible = y;

                monde.mondePause = false;
                panJeu.removeKeyListener(this);

                monde.perso.actionSurCible(outil, new Point((int)xCible,(int)yCible));


            }	//  FIN case 4  O



            // Key 5 targets the character's own cell, with no offset.
            if (l == '5'){  //  self

                System.out.println("Direction choisie= self");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x;
                double yCible = y;

                monde.mondePause = false;
                panJeu.removeKeyListener(this);

                monde.perso.actionSurCible(outil, new Point((int)xCible,(int)yCible));


            }	//  FIN case 5  self



            // Key 6 moves one column right in the same row.
            if (l == '6'){  //  E

                System.out.println("Direction choisie= E");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x + 1;
                double yCible = y;

                monde.mondePause = false;
                panJeu.removeKeyListener(this);

                monde.perso.actionSurCible(outil, new Point((int)xCible,(int)yCible));


            }	//  FIN case 6  E



            // Key 1 moves one left and one down; for example, (20,30) gives (19,31).
            if (l == '1'){  //  SO

                System.out.println("Direction choisie= SO");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x - 1;
                double yCible = y + 1;

                monde.mondePause = false;
                panJeu.removeKeyListener(this);

                monde.perso.actionSurCible(outil, new Point((int)xCible,(int)yCible));


            }	//  FIN case 1  SO



            // Key 2 keeps the same column and moves one row down.
            if (l == '2'){  //  S

                System.out.println("Direction choisie= S");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x;
                double yCible = y + 1;

                monde.mondePause = false;
                panJeu.removeKeyListener(this);

                monde.perso.actionSurCible(outil, new Point((int)xCible,(int)yCible));


            }	//  FIN case 2  S



            // Key 3 moves one right and one down.
            if (l == '3'){  //  SE

                System.out.println("Direction choisie= SE");

                double x = coordPerso.getX(); //coor du personnage
                double y = coordPerso.getY();

                //  destination
                double xCible = x + 1;
                double yCible = y + 1;

                monde.mondePause = false;
                panJeu.removeKeyListener(this);

                monde.perso.actionSurCible(outil, new Point((int)xCible,(int)yCible));


            }	//  FIN case 3  SE

				
				
            // On Escape the tool is not used; only the pause flag is cleared, a message is shown
            // in both languages and the listener is detached.
            if (e.getKeyChar() == KeyEvent.VK_ESCAPE){  //  Touche ESC

                monde.mondePause = false;


                monde.perso.message("***Cancelled***", true, "white");
                monde.perso.message("Annulé", false, "white");


                panJeu.removeKeyListener(this);
            }


	    } //  FIN méthode keyPressed

	
}

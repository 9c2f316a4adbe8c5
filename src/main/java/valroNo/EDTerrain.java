/*
 * Draws the editor's map view and rectangle selection. paint copies a 20 by 15 window of the world
 * grid around the cross position (perso) into grilleAffiche. It then draws each visible entity
 * into a 640 by 480 offscreen image, overlays the dragged entity and the selection rectangle, and
 * copies the image to the screen. What gets drawn depends on toggles and mouse state held by
 * EDFrame and on EDMainPanel.draggingBol. Cterrain turns a screen pixel into grid coordinates
 * relative to the cross.
 */
package valroNo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class EDTerrain extends JPanel
{
  ArrayList arRectangle = new ArrayList();
  private Font police = new Font("Arial", Font.BOLD, 12);
  ImageIcon imc;
  /**
   * These fields double as paint's loop counters and keep their last values between repaints.
   */
  int thisX = 0, thisY = 0, persoX = 0, persoY = 0;
  int xA=0, yA=0, i=0, x=0, y=0;
  int coorGrilleAffichX=0, coorGrilleAffichY=0;
  private Entite objet = new Entite();
  /**
   * 20 columns by 15 rows of cell lists; at 32 pixels per cell this fills the 640 by 480 buffer.
   */
  ArrayList[][] grilleAffiche = new ArrayList[20][15];
  private Graphics buffer;
  private Image image;
  private String thisTile = "", thisTile2 = "";
  private Image imageTile;
  Editeur ed;
 EDMainPanel edmp;
 EDFrame edf;

  public EDTerrain(Editeur edit, EDMainPanel edmp, EDFrame edf)
    {
    ed = edit;
    this.edmp = edmp;
    this.edf = edf;
    setLayout(null);
    setBackground(Color.white);
    new EDAnimThread(this).start();
    }
    
    /**
     * The cross cell sits at view index (9,7), whose top-left pixel is (288,224). The offset is
     * divided as a double and the sum truncated. Example: cross (50,40) and pixel (352,230) give
     * 50+2 = 52 and 40+0.19 → 40; pixel (270,224) gives 49.44 → 49.
     */
    public Point Cterrain(Point pt)
    {
    int persoX = ed.monde.perso.getCooX();
    int persoY = ed.monde.perso.getCooY();
    int mousePtX = (int)(persoX+ (pt.getX() - 288)/32);
    int mousePtY = (int)(persoY+ (pt.getY() - 224)/32);
    return new Point(mousePtX, mousePtY);
    }
    
  /**
   * Calling paint directly skips the default clear that update would otherwise do before painting.
   */
  public void update(Graphics g){paint(g);}

  public void paint(Graphics g)
    {
    super.paint(g);

    persoX = ed.monde.perso.getCooX();
    persoY = ed.monde.perso.getCooY();
    // The frame shows before Editeur.generationInitiale has placed the cross (10,10): nothing to draw yet.
    if(persoX < 9 || persoY < 7) return;

    // The offscreen image is created on the first paint and reused for every later one.
    if(buffer == null)
      {
      image = createImage(640,480);
      buffer = image.getGraphics();
      }

    thisX = ed.monde.perso.getCooX();
    thisY = ed.monde.perso.getCooY();

    coorGrilleAffichX = 0;
    coorGrilleAffichY = 0;
    // Reads columns thisX-9 to thisX+10 and rows thisY-7 to thisY+7. Example: cross at (10,10)
    // reads x 1..20 and y 3..17, and the cross lands at view index (9,7).
    for(xA=thisX-9; xA<thisX+11 ; xA++)
      {
      coorGrilleAffichY=0;
      for(yA=thisY-7; yA<thisY+8 ; yA++)
        {
        // Copies references to the world's cell lists, not their contents.
        grilleAffiche[coorGrilleAffichX][coorGrilleAffichY] = ed.monde.grille[xA][yA];
        coorGrilleAffichY++;
        }
      coorGrilleAffichX++;
      }

    //on affiche tout
    for(y=0; y<15 ; y++)
      {
      for(x=0; x<20 ; x++)
        {
        // Within a cell, entities are drawn in list order, so later ones paint over earlier ones.
        if(!grilleAffiche[x][y].isEmpty())
          {
          i = 0;
          //On teste les objets visibles pour les afficher,
          // les invisibles affichent leur tuile de cache
          while (i < grilleAffiche[x][y].size())
            {
            objet = (Entite)grilleAffiche[x][y].get(i);

            if(doitAfficher(objet))
              {
              //objet caché : on affiche sa tuile de cache si elle existe
              if(!objet.getVisible() && objet.getTileCache().compareTo("") != 0)
                {thisTile = objet.getTileCache();}
              else {thisTile = objet.getTileStr();}

              // Class 11 is always drawn with the sky image, whatever tile the entity carries.
              if(objet.isClassId(11)){thisTile = "./imagesGUI/special/sky.jpg";}

              imc = new ImageIcon(thisTile);
              imageTile = imc.getImage();
              //on teste si l'image existe vraiment
              if(imc.getIconWidth() <= 0
              || thisTile == null
              || thisTile.compareTo("") == 0)
                {
                //image par défaut
                imc = new ImageIcon("./imagesGUI/tilenull.gif");
                imageTile = imc.getImage();
                }
              // The x expression reduces to x*32 + 16 - w/2, which centres the image on the cell;
              // the y expression aligns its bottom with the cell's bottom. Example: a 64 by 64
              // image in cell (2,3) is drawn at (48,64), so it reaches up into the cells above.
              buffer.drawImage(imageTile, x*32 - imageTile.getWidth(this) + 32
              -16+ imageTile.getWidth(this)/2,
              y*32 - imageTile.getHeight(this) + 32, this);

              //affichage selon filtres informatifs de mort, caché, etc
              buffer.setFont(police);
              buffer.setColor(Color.white);
              // Each marker filter is tested on its own, so several letters can land on the same
              // spot.
              if(edf.filtreHiddenBol && !objet.getVisible())
                buffer.drawString("H", x*32 + imageTile.getWidth(this)/2,
                y*32 + imageTile.getHeight(this)/2);

              if(edf.filtreBrokenBol)
                {
                if(objet.getMort())
                buffer.drawString("R", x*32 + imageTile.getWidth(this)/2,
                y*32 + imageTile.getHeight(this)/2);

                if(objet.getCasse())
                buffer.drawString("B", x*32 + imageTile.getWidth(this)/2,
                y*32 + imageTile.getHeight(this)/2);
                }

              if(edf.filtreInsideBol && objet.getInterieur())
                buffer.drawString("I", x*32 + imageTile.getWidth(this)/2,
                y*32 + imageTile.getHeight(this)/2);
              }
            i++;
            }
          }//fin !empty
        else
          {
          // Empty cells get the null image, placed the same way as entity tiles.
          imc = new ImageIcon("./imagesGUI/null.gif");
          imageTile = imc.getImage();
          buffer.drawImage(imageTile, x*32 - imageTile.getWidth(this) + 32
          -16+ imageTile.getWidth(this)/2,
          y*32 - imageTile.getHeight(this) + 32, this);
          }
        }
      }

    // The dragged entity's tile is drawn with its top-left at the raw mouse pixel, not snapped to
    // a cell.
    if(edf.objetDEPLACE != null && edmp.draggingBol && edf.toolStandardBol)
      {
      thisTile = edf.objetDEPLACE.getTileStr();
      imc = new ImageIcon(thisTile);
      imageTile = imc.getImage();
      buffer.drawImage(imageTile, edf.mouseX, edf.mouseY, this);
      }

    if(arRectangle.size() > 0)
      {
      // Only the last stored point matters: it is the moving corner opposite edf.premierPtPressed.
      Point poNext = (Point)arRectangle.get(arRectangle.size()-1);

      buffer.setColor(Color.white);
      buffer.drawLine((int)edf.premierPtPressed.getX(),
      (int)edf.premierPtPressed.getY(),
      (int)poNext.getX(),
      (int)edf.premierPtPressed.getY());
      buffer.drawLine((int)edf.premierPtPressed.getX(),
      (int)edf.premierPtPressed.getY(),
      (int)edf.premierPtPressed.getX(),
      (int)poNext.getY());
      buffer.drawLine((int)poNext.getX(),
      (int)poNext.getY(),
      (int)poNext.getX(),
      (int)edf.premierPtPressed.getY());
      buffer.drawLine((int)poNext.getX(),
      (int)poNext.getY(),
      (int)edf.premierPtPressed.getX(),
      (int)poNext.getY());
      
      Point pppT = Cterrain(edf.premierPtPressed);
      Point pnT = Cterrain(poNext);
        
      ArrayList selectionARRECT = new ArrayList();
      // Both end bounds are exclusive, and the loops only run when the end corner lies to the
      // right of and below the start. Example: pppT (5,5) and pnT (8,7) select x 5..7 by y 5..6,
      // six points.
      for(int x=(int)pppT.getX(); x<(int)pnT.getX(); x++)
        {
        for(int y=(int)pppT.getY(); y<(int)pnT.getY(); y++)
          {selectionARRECT.add(new Point(x,y));}
        }
      // The selection is rebuilt and replaced on every paint while a rectangle is active.
      edf.selectionARRECT = selectionARRECT;
      }
      
    g.drawImage(image,0,0,this);
    }

  /**
   * Returns true on the first matching rule. Classes 150 and 10 are always shown; every other kind
   * is shown only while its menu toggle in edf is on. Classes 72 and 73 share toolsJCMI_Bol.
   */
  public boolean doitAfficher(Entite o)
    {
    if(o.isClassId(150)) return true;
    if(o.isClassId(10))  return true;
    if (o.isCreatureId() && edf.creaturesJCMI_Bol)
      {return true;}
    if (o.isClassId(20)  && edf.activableJCMI_Bol)
      {return true;}
    if (o.isObstacleId() && edf.obstacleJCMI_Bol)
      {return true;}
    if (o.isClassId(30)  && edf.stairsJCMI_Bol)
      {return true;}
    if (o.isClassId(140) && edf.gatesJCMI_Bol)
      {return true;}
    if (o.isClassId(130) && edf.waysJCMI_Bol)
      {return true;}
    if (o.isClassId(110) && edf.waterJCMI_Bol)
      {return true;}
    if (o.isClassId(12)  && edf.groundsJCMI_Bol)
      {return true;}
    if (o.isClassId(11) && edf.voidJCMI_Bol)
      return true;//ciel class id
    if (o.isClassId(40)  && edf.writsJCMI_Bol)
      {return true;}
    if (o.isClassId(60)  && edf.spellsJCMI_Bol)
      {return true;}
    if (o.isClassId(50)  && edf.magicwritsJCMI_Bol)
      {return true;}
    if (o.isClassId(90)  && edf.trapsJCMI_Bol)
      {return true;}
    if (o.isClassId(120) && edf.containersJCMI_Bol)
      {return true;}
    if (o.isClassId(70)  && edf.weaponsJCMI_Bol)
      {return true;}
    if (o.isClassId(71)  && edf.armorsJCMI_Bol)
      {return true;}
    if (o.isClassId(72)  && edf.toolsJCMI_Bol)
      {return true;}
    if (o.isClassId(73)  && edf.toolsJCMI_Bol)
      {return true;}
    if (o.isComestibleId() && edf.comestiblesJCMI_Bol)
      {return true;}
    return false;
    }
}

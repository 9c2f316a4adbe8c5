/*
 * Builds obstacles whose material resistance, structure, weight, movability, transparency and
 * ASCII glyph depend on the exact model string given after the parent constructor. A model outside
 * the five names gets none of these values from this class. The clone method builds a stock
 * statue, then overwrites its fields with the source's values.
 */
package valroNo;

import java.awt.Color;

public class Wall extends Obstacle
{
  public Wall(boolean casse,String modele,String nom,String nomE,String typeObjet,boolean visible,String tileStr,String tileStrCasse)
    {
      //Les paramètres sont transmis au constructeur parent
      super(casse,modele,nom,nomE,typeObjet,visible,tileStr,tileStrCasse);
      setClassId(101);
      /*Selon le modele de l'objet,ses propriétés sont déterminées*/

      if (modele.compareTo("standardwall")==0) {this.setResistanceMat(120);this.setStructureMat(100);this.setPoids(500);this.setAmovible(false);this.setTransparent(false);this.setColAscii(new Color(255,255,255));this.setCharAscii("#");}
      // The indestructible model uses 1000000000 for both resistance and structure, against 70 to
      // 300 for the other models.
      if (modele.compareTo("indestructiblewall")==0) {this.setResistanceMat(1000000000);this.setStructureMat(1000000000);this.setPoids(500);this.setAmovible(false);this.setTransparent(false);this.setColAscii(java.awt.Color.black);this.setCharAscii("#");}
      // The glyph is made from a numeric char code turned into a one-character string.
      if (modele.compareTo("colonne")==0) {this.setResistanceMat(150);this.setStructureMat(250);this.setPoids(1000);this.setAmovible(false);this.setTransparent(false);this.setColAscii(new Color(255,255,255));char c = 938;String uniCode= Character.toString(c);setCharAscii(uniCode);}
      if (modele.compareTo("statue")==0) {this.setResistanceMat(150);this.setStructureMat(300);this.setPoids(500);this.setAmovible(true);this.setTransparent(false);this.setColAscii(new Color(255,255,255));setCharAscii("§");}
      // Among the five models, only the boulder is transparent, and only the statue and the
      // boulder are movable.
      if (modele.compareTo("boulder")==0) {this.setResistanceMat(70);this.setStructureMat(70);this.setPoids(200);this.setAmovible(true);this.setTransparent(true);this.setColAscii(new Color(255,255,255));char c = 0x25AA;String uniCode= Character.toString(c);setCharAscii(uniCode);}

    }

  //////////////////CLONAGE/////////////////////////
  /*Fabrication d'un clone de cet objet*/

  @Override
  public Wall cloneWall()
  {
    // The statue arguments are placeholders for construction, and the calls below overwrite each
    // of them with the source's values.
    Wall leClone=new Wall(false,"statue","statue","statue","Obstacle",true,"./images/deco/s3b.gif","./images/walls/rocks.gif");
    //On opère ensuite la duplication:

    leClone.setModele(this.getModele());
    leClone.setNom(this.getNom());
    leClone.setNomE(this.getNomE());
    // The broken state is passed with null as the first argument.
    leClone.setCasse(null,this.getCasse());
    leClone.setTypeObjet(this.getTypeObjet());
    leClone.setVisible(this.getVisible());
    leClone.setTileStr(this.getTileStr());
    leClone.setTileStrCasse(this.getTileStrCasse());
    leClone.setResistanceMat(this.getResistanceMat());
    leClone.setStructureMat(this.getStructureMat());
    leClone.setPoids(this.getPoids());
    leClone.setAmovible(this.getAmovible());
    leClone.setTransparent(this.getTransparent());
    leClone.setColAscii(this.getColAscii());
    // Reads the glyph field directly rather than through getCharAscii().
    leClone.setCharAscii(this.charAscii);

    return leClone;
  }

}

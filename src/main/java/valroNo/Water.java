/*
 * Water cells hold their own copies of names, model, visibility, tiles and material values, and
 * override the Entite accessors to read and write them. The constructor stores its arguments, then
 * the exact model "water" sets very large resistance, structure and weight, a blue "~" glyph. Any
 * other model leaves these at zero, an empty glyph and black. The glyph reads as empty while the
 * cell is invisible. The clone method builds a default water cell and then copies every field from
 * the source.
 */
package valroNo;

import java.awt.Color;

public class Water extends Entite
{
  /**
   * Stays black unless the model branch in the constructor sets it.
   */
  private Color colAscii=new Color(0,0,0);
  @Override
  public void setColAscii(Color asc) {this.colAscii=asc;}
  @Override
  public Color getColAscii() {return this.colAscii;}

  private String charAscii="";
  @Override
  public void setCharAscii(String asc) {this.charAscii=asc;}
  @Override
  public String getCharAscii()
    {
      // An invisible cell gives an empty glyph, whatever glyph is stored.
      String c = this.charAscii;
      if(!getVisible()) {c="";}
      return c;
    }

  //ATTRIBUTS PROPRES A LA NATURE DE L'EAU
  private String nom="";
  private String modele="";
  private String typeObjet="";
  private boolean visible=true;
  private String tileStr="";
  private String tileStrCasse="";

  //VALEURS INITIALISEES selon -modele-
  private int poids=0;
  /**
   * All three values stay 0 unless the model is "water", which sets each to 100000000.
   */
  private int resistanceMat=0;
  private int structureMat=0;

/**
 * The English name has its own field and accessors here, stored by the constructor like the other
 * names.
 */
private String nomE="";
@Override
public String getNomE() {return this.nomE;}

  public Water(String modeleC,String name,String nameE,String typeObjetC,boolean visibleC,String tileStrC,String tileStrCasseC)
    {
      super();
      // Water's class id is 110.
      setClassId(110);
      this.modele=modeleC;
      this.nom=name;
      this.nomE=nameE;
      this.typeObjet=typeObjetC;
      this.visible=visibleC;
      this.tileStr=tileStrC;
      this.tileStrCasse=tileStrCasseC;

      /*Selon le modele de l'objet,ses propriétés sont déterminées*/

      if (modele.compareTo("water")==0) {this.resistanceMat=100000000;this.structureMat=100000000;this.poids=100000000;this.setCharAscii("~");this.setColAscii(java.awt.Color.blue);}

    }

  //////////////////CLONAGE/////////////////////////

  @Override
  public Water cloneWater()
  {
    //On fabrique "l'instance" (UNE instance différente de celle que l'on veut cloner)
    Water leClone=new Water("water","eau","water","Water",true,"./images/surfaces/water1.gif","./images/surfaces/water1.gif");

    //On opère ensuite la duplication:
    /*Attention: on recopie bien les attributs de l'objet instance qu'on veut cloner, pas l'instance clone par elle même !!!*/

    leClone.modele=this.modele;
    // Fields are assigned directly, so values changed after construction carry over, not the
    // defaults from the constructor arguments.
    leClone.nom=this.nom;
    leClone.nomE=this.nomE;
    leClone.typeObjet=this.typeObjet;
    leClone.visible=this.visible;
    leClone.tileStr=this.tileStr;
    leClone.tileStrCasse=this.tileStrCasse;

    // Material values are copied from the source too, so a model other than "water" keeps its
    // zeros in the clone.
    leClone.resistanceMat=this.resistanceMat;
    leClone.structureMat=this.structureMat;
    leClone.poids=this.poids;

    leClone.setColAscii(this.getColAscii());
    // Copies the raw glyph field, so an invisible source still passes on its stored glyph rather
    // than the empty one the getter gives.
    leClone.setCharAscii(this.charAscii);
    return leClone;
  }

  @Override
  public void setTileStr(String str) {this.tileStr=str;}
  @Override
  public void setModele(String mod) {this.modele=mod;}
  @Override
  public void setNom(String n) {this.nom=n;}
  @Override
  public void setNomE(String n) {this.nomE=n;}
  @Override
  public void setTypeObjet(String s) {this.typeObjet=s;}

  /**
   * Weight has both getter and setter here, so it can differ from the value the model set.
   */
  @Override
  public int getPoids() {return this.poids;}
  @Override
  public void setPoids(int pds) {this.poids=pds;}

  @Override
  public String getNom() {return this.nom;}
  @Override
  public int getResistanceMat() {return this.resistanceMat;}
  @Override
  public void setResistanceMat(int res) {this.resistanceMat=res;}
  @Override
  public int getStructureMat() {return this.structureMat;}
  @Override
  public void setStructureMat(int struct) {this.structureMat=struct;}
  @Override
  public String getModele() {return this.modele;}

  /**
   * Visibility is read from this class's own field, which also decides whether getCharAscii()
   * hides the glyph.
   */
  @Override
  public boolean getVisible() {return this.visible;}
  @Override
  public void setVisible(boolean visibility) {this.visible=visibility;}

  @Override
  public String getTileStr() {return this.tileStr;}

  @Override
  public String getTypeObjet() {return this.typeObjet;}

}

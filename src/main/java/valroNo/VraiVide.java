package valroNo;

import java.awt.Color;

 public class VraiVide extends Entite
{
    public VraiVide()
  {
    super();
    setClassId(11);
  }

  private Color colAscii=Color.white;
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
      // Every read of the character also resets the color to light grey, so a color set by
      // setColAscii only lasts until the next getCharAscii call.
      setColAscii(new Color(190,190,190));
      // The stored character is ignored; a VraiVide always displays as a dot.
      String c = ".";
      return  c;
    }

  /*Simple managers for objects*/
  private String typeObjet="VraiVide";
  @Override
  public void setTypeObjet(String s) {typeObjet=s;}
  @Override
  public String getTypeObjet() {return typeObjet;}



  //////////////////CLONAGE/////////////////////////

  @Override
  public VraiVide cloneVraiVide()
  {
    //On fabrique "l'instance" (UNE instance différente de celle que l'on veut cloner)
    VraiVide leClone=new VraiVide();

    //On opère ensuite la duplication:
    /*Attention: on recopie bien les attributs de l'objet instance qu'on veut cloner, pas l'instance clone par elle même !!!*/
    leClone.visible=this.visible;
    leClone.etat=this.etat;
    leClone.tileStr=this.tileStr;
    leClone.typeObjet=this.typeObjet;

    leClone.setColAscii(this.getColAscii());
    // Because of the getter above, the clone always receives "." and grey, not the stored
    // character.
    leClone.setCharAscii(this.getCharAscii());
    return leClone;
  }

    /**
     * These fields hide any fields of the same name in Entite, so only the getters and setters
     * here read them.
     */
    private boolean etat=false;
  public boolean getEtat() {return this.etat;}
    public void setEtat(boolean status) {this.etat=status;}
      private boolean visible=true;
      @Override
      public boolean getVisible() {return this.visible;}
      @Override
      public void setVisible(boolean visibility) {this.visible=visibility;}
private String tileStr="";
@Override
public String getTileStr() {return this.tileStr;}
@Override
public void setTileStr(String str) {this.tileStr=str;}

}

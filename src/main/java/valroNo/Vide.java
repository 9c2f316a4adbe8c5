/*
 * Empty cell entity with class id 10, its own visible flag defaulting to true, a boolean state,
 * and a fixed tile image path with no setter here.
 */
package valroNo;

public class Vide extends Entite
{
  public Vide()
  {
    setClassId(10);
  }

  private boolean etat=false;

  public boolean getEtat() {return etat;}
  public void setEtat(boolean status) {this.etat=status;}

  private boolean visible=true;
  @Override
  public boolean getVisible() {return visible;}
  @Override
  public void setVisible(boolean visibility) {this.visible=visibility;}

  private String tileStr="./images/special/vide.gif";
  @Override
  public String getTileStr() {return tileStr;}

}

/*
 * Models a written item with class id 40, such as a book, scroll, tombstone or sign. It holds
 * names and texts in two languages, material stats, a weight and an ASCII glyph and colour. The
 * constructor stores the given fields, then applies presets by model name. The tile and glyph
 * getters change their result when the item is broken or hidden. cloneEcrit copies each field into
 * a fresh instance.
 */
package valroNo;

import java.awt.Color;

public class Ecrit extends Entite
{
  private Color colAscii = Color.white;
  public void setColAscii(Color asc){colAscii = asc;}
  public Color getColAscii(){   return colAscii;    }

  private String charAscii = "";
  public void   setCharAscii(String asc){  charAscii = asc;}
  /**
   * Hidden is tested after broken, so a hidden broken item yields "" rather than "*".
   */
  public String getCharAscii()
    {
    String c = charAscii;
    if(getCasse()) c = "*";
    if(!getVisible()) c = "";
    return c;
    }
  
  /**
   * Tile returned by getTileStr while the item is broken.
   */
  private String tileStrCasse = "./images/walls/rocks.gif";
  private String nom = "", nomE = "", modele = "", typeObjet = "";
  private boolean casse = false, visible = true;
  private String tileStr = "";
  private int poids = 0;
  private int resistanceMat = 0, structureMat = 0;

  private String texte = "";
  private String texteE = "";
  
  public String getNomE(){return nomE;}  
  
  public Ecrit(boolean brok, String modeleC,
  String name, String nameE, String typeObjetC, 
  boolean visibleC, String tileStrC ,String texteC, String texteCE)
  { setClassId(40);
  modele = modeleC; nom = name; nomE = nameE; casse = brok;
  typeObjet = typeObjetC; visible = visibleC; tileStr = tileStrC;
  texte = texteC; texteE = texteCE;



  // Model names must match exactly; an unknown model leaves the stats and weight at 0, the glyph
  // "" and the colour white.
  if(modele.compareTo("standardbook") == 0)
    {
    resistanceMat = 30; structureMat = 30;
    poids = 2;   
    
    setCharAscii("?");
    setColAscii(Color.white);   
    }
  if(modele.compareTo("standardscroll") == 0)
    {
    resistanceMat = 0; structureMat = 10;
    poids = 1;   
    
    setCharAscii("?");
    setColAscii(Color.white);   
    }
  if(modele.compareTo("standardpierretombale") == 0)
    {
    resistanceMat = 200; structureMat = 200;
    poids = 500;   
    
    // A single Unicode character, drawn in black unlike the other models.
    char c = '\u271d';
    setCharAscii(Character.toString(c));
    setColAscii(Color.black);
    }
  if(modele.compareTo("pancarte") == 0)
    {
    resistanceMat = 30; structureMat = 50;
    poids = 20;   
    
    setCharAscii("?");
    setColAscii(new Color(190,190,190));   
    }
  }
  public Ecrit cloneEcrit()
    {
    // Each private field is overwritten below, so the only thing kept from this constructor call
    // is class id 40.
    Ecrit leClone = new Ecrit(false, "standardpierretombale", 
    "Une pierre tombale", "A tombstone",
     "Ecrit", true, "./images/ecrits/pierretombale.gif", "Ci-git Gary Gygax",
       "Gary Gygax");
    leClone.modele = this.modele;
    leClone.nom = this.nom;
    leClone.nomE = this.nomE;
    leClone.casse = this.casse;
    leClone.typeObjet = this.typeObjet;
    leClone.visible = this.visible ;
    
    leClone.tileStr = this.tileStr;
    leClone.tileStrCasse = this.tileStrCasse;
    
    leClone.texte = this.texte;
    leClone.texteE = this.texteE;
    leClone.resistanceMat = this.resistanceMat;
    leClone.structureMat = this.structureMat;
    leClone.poids = this.poids;
    
    leClone.setColAscii(this.getColAscii());
    // Copies the raw glyph field, not getCharAscii, so the broken and hidden substitutions are not
    // baked into the clone.
    leClone.setCharAscii(this.charAscii);
  
    return leClone;
    }
  public void setTileStr(String str)
    {tileStr = str;}
  public void setModele(String mod)
    {modele = mod;}
  public void setNom(String n)
    {nom = n;}
  public void setNomE(String n)
    {nomE = n;}
  public void setTypeObjet(String s) {typeObjet = s;}

  public String getTexte(){return texte;}
  public void setTexte(String tx){texte = tx;}
  public String getTexteE(){return texteE;}
  public void setTexteE(String txe){texteE = txe;}
  
  public int getPoids(){return poids;}
  public void setPoids(int pds){poids = pds;}

  public String getNom(){return nom;}

  public void setCasse(Monde monde, boolean broken)
    {
      // Only the flag changes; getTileStr and getCharAscii reflect it on their next call.
      casse = broken;
    }
  public boolean getCasse(){return casse;}

  public int getResistanceMat()
    {return resistanceMat;}
  public void setResistanceMat(int res)
    {resistanceMat = res;}
  public int getStructureMat()
    {return structureMat;}
  public void setStructureMat(int struct)
    {structureMat = struct;}

  public String getModele(){return modele;}

  public boolean getVisible(){return visible;}
  public void setVisible(boolean visibility){visible = visibility;}
  
  public String getTileStr()
    {
    // A broken item shows tileStrCasse in place of its own tile.
    if(getCasse()) return getTileStrCasse();
    else return tileStr;
    }
  public void setTileStrCasse(String st)
    {tileStrCasse = st;}
  public String getTileStrCasse()
    {return tileStrCasse;}
  public String getTypeObjet() {return typeObjet;}

}

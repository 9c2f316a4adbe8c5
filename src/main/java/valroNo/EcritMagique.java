package valroNo;

import java.awt.Color;

/**
 * A magic writing holding one spell: a "grimoire" teaches it, a "magicscroll" casts it once.
 */
public class EcritMagique extends Entite
{
  private Color colAscii = Color.white;
  public void setColAscii(Color asc){colAscii = asc;}
  public Color getColAscii(){   return colAscii;    }

  private String charAscii = "";
  public void   setCharAscii(String asc){  charAscii = asc;}
  /**
   * Invisibility wins over broken: a hidden, broken writing returns "" rather than "*".
   */
  public String getCharAscii()
    {
    String c = charAscii;
    if(getCasse()) c = "*";
    if(!getVisible()) c = "";
    return c;
    }

  private String tileStrCasse = "./images/walls/rocks.gif";
  private String nom = "", nomE = "", modele = "", typeObjet = "";
  private boolean casse = false, visible = true;
  private String tileStr = "";
  private int poids = 0;
  private int resistanceMat = 0, structureMat = 0;

  private Spell sort;

  public String getNomE(){return nomE;}

  /**
   * The level is the spell's; the true names tell the spell.
   */
  public EcritMagique(boolean brok, String modeleC,
  String name, String nameE, String typeObjetC,
  boolean visibleC, String tileStrC, Spell sortC)
  { setClassId(50);
  modele = modeleC; nom = name; nomE = nameE; casse = brok;
  typeObjet = typeObjetC; visible = visibleC; tileStr = tileStrC;
  sort = sortC;
  setNiveau(sort.getNiveau());

  if(modele.compareTo("grimoire") == 0)
    {
    resistanceMat = 30; structureMat = 30;
    poids = 2;
    setTrueNames("Grimoire : "+sort.getNom(), "Spellbook : "+sort.getNomE());

    setCharAscii("?");
    setColAscii(Color.magenta);
    }
  if(modele.compareTo("magicscroll") == 0)
    {
    resistanceMat = 0; structureMat = 10;
    poids = 1;
    setTrueNames("Parchemin : "+sort.getNom(), "Scroll : "+sort.getNomE());

    setCharAscii("?");
    setColAscii(Color.cyan);
    }
  }
  /**
   * The clone gets a copy of the spell, so no two writings share one Spell.
   */
  public EcritMagique cloneEcritMagique()
    {
    EcritMagique leClone = new EcritMagique(false, "magicscroll",
    "Parchemin", "Magic scroll",
     "EcritMagique", true, "./images/ecritsmagiques/scroll1.gif", sort.cloneSpell());
    leClone.modele = this.modele;
    leClone.nom = this.nom;
    leClone.nomE = this.nomE;
    leClone.casse = this.casse;
    leClone.typeObjet = this.typeObjet;
    leClone.visible = this.visible ;

    leClone.tileStr = this.tileStr;
    leClone.tileStrCasse = this.tileStrCasse;

    leClone.resistanceMat = this.resistanceMat;
    leClone.structureMat = this.structureMat;
    leClone.poids = this.poids;
    leClone.setNiveau(this.getNiveau());
    leClone.setTrueNames(this.getTrueName(), this.getTrueNameE());
    leClone.setIdentified(this.getIdentified());

    leClone.setColAscii(this.getColAscii());
    leClone.charAscii = this.charAscii;

    return leClone;
    }

  /**
   * Read by lecteur, from its inventory or from its cell. A grimoire puts a copy of its spell in
   * the reader's memory, where it is cast from with Z; a scroll is used up and casts its spell.
   */
  public void effetEcritMagique(Monde monde, Entite lecteur, boolean depuisInventaire)
    {
    boolean perso = (lecteur == monde.perso);
    if(modele.compareTo("grimoire") == 0)
      {
      boolean connu = false;
      for(int i = 0; i < lecteur.getMemSorts().size(); i++)
        {
        if(((Entite)lecteur.getMemSorts().get(i)).getModele().compareTo(sort.getModele()) == 0) connu = true;
        }
      if(connu)
        {
        if(perso)
          {
          monde.message("Vous connaissez deja ce sort : "+sort.getNom(), false, "blue");
          monde.message("You already know this spell : "+sort.getNomE(), true, "blue");
          }
        }
      else
        {
        lecteur.getMemSorts().add(sort.cloneSpell());
        if(perso)
          {
          monde.message("Vous apprenez le sort : "+sort.getNom(), false, "blue");
          monde.message("You learn the spell : "+sort.getNomE(), true, "blue");
          }
        }
      setIdentified(true);
      }
    if(modele.compareTo("magicscroll") == 0)
      {
      // The scroll goes first, so a spell that moves the reader does not change which cell loses it.
      if(depuisInventaire) lecteur.getEquipementVect().remove(this);
      else monde.grille[lecteur.getCooX()][lecteur.getCooY()].remove(this);
      if(perso)
        {
        monde.message("Le parchemin tombe en poussiere", false, "blue");
        monde.message("The scroll crumbles to dust", true, "blue");
        }
      sort.effetSort(monde, lecteur);
      }
    }

  public Spell getSort(){return sort;}

  public void setTileStr(String str)
    {tileStr = str;}
  public void setModele(String mod)
    {modele = mod;}
  public void setNom(String n)
    {nom = n;}
  public void setNomE(String n)
    {nomE = n;}
  public void setTypeObjet(String s) {typeObjet = s;}

  public int getPoids(){return poids;}
  public void setPoids(int pds){poids = pds;}

  public String getNom(){return nom;}

  /**
   * The Monde argument is not used; only the flag is set.
   */
  public void setCasse(Monde monde, boolean broken)
    {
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

  /**
   * A broken writing shows tileStrCasse instead of its own tile.
   */
  public String getTileStr()
    {
    if(getCasse()) return getTileStrCasse();
    else return tileStr;
    }
  public void setTileStrCasse(String st)
    {tileStrCasse = st;}
  public String getTileStrCasse()
    {return tileStrCasse;}
  public String getTypeObjet() {return typeObjet;}

}

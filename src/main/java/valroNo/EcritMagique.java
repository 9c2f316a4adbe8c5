package valroNo;

import java.awt.Color;

/**
 * A magic writing holding one spell: a "grimoire" teaches it, a "magicscroll" casts it once.
 */
public class EcritMagique extends Entite
{
  /**
   * Invisibility wins over broken: a hidden, broken writing returns "" rather than "*".
   */
  public String getCharAscii()
    {
    String c = super.getCharAscii();
    if(getCasse()) c = "*";
    if(!getVisible()) c = "";
    return c;
    }

  private Spell sort;

  /**
   * The level is the spell's; the true names tell the spell.
   */
  public EcritMagique(boolean brok, String modeleC,
  String name, String nameE, String typeObjetC,
  boolean visibleC, String tileStrC, Spell sortC)
  { setClassId(50);
  setModele(modeleC); setNom(name); setNomE(nameE); setCasse(null, brok);
  setTypeObjet(typeObjetC); setVisible(visibleC); setTileStr(tileStrC);
  setTileStrCasse("./images/walls/rocks.gif");
  sort = sortC;
  // sortC must not be null: its level is read here, and its names below.
  setNiveau(sort.getNiveau());

  // A modele other than these two keeps Entite's defaults: weight 0, an empty char and white.
  if(getModele().compareTo("grimoire") == 0)
    {
    setResistanceMat(30); setStructureMat(30);
    setPoids(2);
    setTrueNames("Grimoire : "+sort.getNom(), "Spellbook : "+sort.getNomE());

    setCharAscii("?");
    setColAscii(Color.magenta);
    }
  if(getModele().compareTo("magicscroll") == 0)
    {
    setResistanceMat(0); setStructureMat(10);
    setPoids(1);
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
    // Every scroll value passed here is overwritten below by this writing's own, so a grimoire
    // clones as a grimoire.
    EcritMagique leClone = new EcritMagique(false, "magicscroll",
    "Parchemin", "Magic scroll",
     "EcritMagique", true, "./images/ecritsmagiques/scroll1.gif", sort.cloneSpell());
    leClone.setModele(getModele());
    leClone.setNom(getNom());
    leClone.setNomE(getNomE());
    leClone.setCasse(null, getCasse());
    leClone.setTypeObjet(getTypeObjet());
    leClone.setVisible(getVisible());

    // The field, not getTileStr(), which would give the broken tile for a broken writing and lose
    // its own tile.
    leClone.setTileStr(tileStr);
    leClone.setTileStrCasse(getTileStrCasse());

    leClone.setResistanceMat(getResistanceMat());
    leClone.setStructureMat(getStructureMat());
    leClone.setPoids(getPoids());
    leClone.setNiveau(this.getNiveau());
    leClone.setTrueNames(this.getTrueName(), this.getTrueNameE());
    leClone.setIdentified(this.getIdentified());

    leClone.setColAscii(this.getColAscii());
    // The field, not getCharAscii(), which gives "*" or "" for a broken or hidden writing.
    leClone.setCharAscii(charAscii);

    return leClone;
    }

  /**
   * Read by lecteur, from its inventory or from its cell. A grimoire puts a copy of its spell in
   * the reader's memory, where it is cast from with Z; a scroll is used up and casts its spell.
   */
  public void effetEcritMagique(Monde monde, Entite lecteur, boolean depuisInventaire)
    {
    // A reference test, so messages go to the player only.
    boolean perso = (lecteur == monde.perso);
    if(getModele().compareTo("grimoire") == 0)
      {
      boolean connu = false;
      for(int i = 0; i < lecteur.getMemSorts().size(); i++)
        {
        // A spell counts as known when a remembered one has the same modele, whatever its object.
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
        // A copy, so the reader's memory never shares this grimoire's Spell; the grimoire itself
        // is not used up.
        lecteur.getMemSorts().add(sort.cloneSpell());
        if(perso)
          {
          monde.message("Vous apprenez le sort : "+sort.getNom(), false, "blue");
          monde.message("You learn the spell : "+sort.getNomE(), true, "blue");
          }
        }
      // Once read, the grimoire is identified whether the spell was new or not.
      setIdentified(true);
      }
    if(getModele().compareTo("magicscroll") == 0)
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

  /**
   * A broken writing shows tileStrCasse instead of its own tile.
   */
  public String getTileStr()
    {
    if(getCasse()) return getTileStrCasse();
    else return tileStr;
    }

}

/*
 * Holds an edible item's names, type, weight, level, nutrition, material values and identification
 * state. It picks the character and tile to draw from the broken and visible flags.
 */
package valroNo;

import java.awt.Color;

public class Comestible extends Entite {
	private Color colAscii = Color.white;

	public void setColAscii(Color asc) {
		colAscii = asc;
	}

	public Color getColAscii() {
		return colAscii;
	}

	String charAscii = "";

	public void setCharAscii(String asc) {
		charAscii = asc;
	}

	/**
	 * A broken item draws as "*". An invisible item draws as an empty string, which wins over the
	 * broken mark.
	 */
	public String getCharAscii() {
		String c = charAscii;
		if (getCasse()) c = "*";
		if (!(getVisible())) c = "";
		return c;
	}

	/**
	 * Tile path that getTileStr returns in place of tileStr when the item is broken and passes
	 * isClassId(80).
	 */
	private String tileStrCasse = "./images/walls/rocks.gif";
	//objets
	 
	private String modele = "";
	private String nom = "";
	private String typeObjet = "";
	private boolean visible = true;
	private String tileStr = "";
	private int poids = 0;
	// proprietes
	// de la durée de vie de l'objet (il doit être réparé)
	private int resistanceMat = 0;
	// de la solidité, s'il n'est pas cassé il est susceptible de
	// faire des dégats qui s'appuient sur cette structure
	private int structureMat = 0;
	private boolean casse = false;
	private int nutrition = 0;
	private int niveau = 0;
	private String nomE = "";
	private String trueName = "";
	private String trueNameE = "";
	private boolean identified = false;

	public String getTrueName()
 {
 return trueName;
 }
 
 public String getTrueNameE()
 {
 return trueNameE;
 }
 
 public boolean getIdentified()
 {
  return identified;
 }
 
 public void setIdentified(boolean si)
 {
  identified=si;
 }
 
 /**
  * Sets both true-name variants in one call, apart from the identified flag.
  */
 public void setTrueNames(String tn,String tnE)
 {
  trueName=tn;
  trueNameE=tnE;
 }

 public void setModele(String mod)
 {
 modele=mod;
 }

 public void setNom(String n)
  {
   nom=n;
  }

  public void setNomE(String n)
  {
   nomE=n;
  }

  public void setTypeObjet(String s)
  {
   typeObjet=s;
  }
  
  /**
   * At this level the clone methods return null and the two effect methods do nothing, so callers
   * get no copy or effect unless a subclass overrides them.
   */
  public Nourriture cloneNourriture()
  {
	return null;
  }
  
  public Boisson cloneBoisson()
  {
  return null;
  }
  
  /**
   * Sets only the flags, names, type and tile it is given. Weight, level, nutrition, material
   * values and identification keep their field defaults.
   */
  public Comestible(boolean brok,
                    String modeleC,
                    String name,
                    String nameE,
                    String typeObjetC,
                    boolean visibleC,
                    String tileStrC
                    ){
   casse=brok;
   modele=modeleC;
   nom=name;
   nomE=nameE;
   typeObjet=typeObjetC;
   visible=visibleC;
   tileStr=tileStrC;
   }

  public void setTileStr(String str)
  {
   tileStr=str;
  }

  public int getNiveau()
  {
    return niveau;
  }
  
  public void setNiveau(int n)
  {
   niveau=n;
  }


  public int getNutrition()
{
 return nutrition;	
}

public void setNutrition(int nut)
  {
   nutrition=nut;
  }
  
public void setCasse(Monde monde,boolean broken)
  {
   casse=broken;
   
  }
 public boolean getCasse()
  {
    return casse;
  }
  
  public int getResistanceMat()
  {
    return resistanceMat;
  }
  public void setResistanceMat(int res)
  {
   resistanceMat=res;
  }

 
  public int getStructureMat()
  {
    return structureMat;
  }
  
  public void setStructureMat(int struct)
  {
  structureMat=struct;
  }
   
  public void effetNourriture(Entite mangeur,Monde monde){}
  public void effetBoisson(Entite buveur,Monde monde,boolean lance){}
  
    public int getPoids()
 {
  return poids;
 }

 public void setPoids(int pds)
 {
  poids=pds;
 }

	public String getModele() {
		return modele;
	}

	public String getNom() {
		return nom;
	}

	public String getNomE() {
		return nomE;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean visibility) {
		visible = visibility;
	}

	/**
	 * A broken item that fails isClassId(80) keeps its normal tileStr.
	 */
	public String getTileStr() {
		if (getCasse() && isClassId(80))
			return getTileStrCasse();
		else
			return tileStr;
	}

	public void setTileStrCasse(String st) {
		tileStrCasse = st;
	}

	public String getTileStrCasse() {
		return tileStrCasse;
	}
	
	public String getTypeObjet()
 {
  return typeObjet;
 }
 
}

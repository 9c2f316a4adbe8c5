/*
 * Models a world container, either a chest ("coffrestandard") or an alchemy table
 * ("alchemytable"), as an Entite with class id 120. It holds a Vector of items together with lock,
 * open, broken and visible state. The constructor stores the given state, then applies defaults
 * for each model and can fill the container at random from the Catalog through fillChest or
 * fillTable. Display goes through getTileStr and getCharAscii, which pick an image or character
 * from the open, broken and visible flags. Weight includes the contents, and cloneContenant copies
 * the state but not the items.
 */
package valroNo;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public class Contenant extends Entite
{
	//### VARIABLES D'INSTANCE

	private Color colAscii = new Color(0,0,0);
	public void setColAscii(Color asc) {colAscii = asc;}
	public Color getColAscii(){return colAscii;}
	private String charAscii = "";
	public void setCharAscii(String asc) {charAscii = asc;}
	/**
	 * Priority runs from the last assignment: an invisible container shows nothing, then a broken
	 * one shows "*", then an open one shows "|", otherwise the stored character.
	 */
	public String getCharAscii() 
	{
		String c = charAscii;
		if(getOuvert()) c = "|";
		if(getCasse()) c = "*";
		if(!getVisible()) c = "";
		return c;
	}
	private String tileStrCasse = "./images/contenant/coffrecasse.gif";
	private String typeObjet = "Contenant";
	public void setTypeObjet(String s) {typeObjet=s;}
	public String getTypeObjet(){return typeObjet;}
	/**
	 * Scratch references reused by fillChest, fillTable and getPoids for the item currently being
	 * handled; they carry no lasting state.
	 */
	private Entite objet = new Entite();
	private Entite objet2 = new Entite();
	private String modele = "";
	private boolean ouvert = false;
	private boolean casse = false;
	private boolean verrouillable = false;//La serrure est elle verrouillable?
	private boolean unlocked = false;//La serrure est elle déverrouillée ?
	private int complexiteSerrure = 0;
	private boolean visible = true;
	private String tileStrFerme = "";
	private String tileStrOuvert = "";
	private String tileStrCache = "";
	private String sonOuverture = "";
	private String sonFermeture = "";
	private Vector contenu = new Vector();
	private int poids = 0;
	private String nom = "";
	public String getNomE(){return nomE;}
	private int resistanceMat = 0;
	private int structureMat = 0; 
	private int nbrObjets = 0;
	private int niveau = 0;
	private String nomE = "";
	/**
	 * Kept so that cloneContenant can reach the world's catalog; it must be non-null before
	 * cloning.
	 */
	Monde world;

//### METHODES

	public void setModele(String mod){modele = mod;}
	public void setNom(String n){nom = n;}
	public void setNomE(String n){nomE = n;}
	/**
	 * Builds a chest with fixed constructor arguments and randomIn false, so nothing is generated,
	 * then copies the state fields over the chest defaults. The content vector, typeObjet and
	 * tileStrCache are not copied, so the clone starts empty.
	 */
	public Contenant cloneContenant()
	{
		System.out.println("world "+world);
		Contenant leClone = new Contenant(world.cat, world, false, true, false, 50, false, false, "coffrestandard", "Un coffre", "A chest", true, "./images/contenant/coffrestandardferme.gif", "./images/contenant/coffrestandardouvert.gif", "./sons/door_open.wav", "./sons/door_close.wav");
		
		leClone.verrouillable = this.verrouillable;
		leClone.modele = this.modele;
		leClone. nom = this. nom;
		leClone. nomE = this. nomE;
		leClone. unlocked = this. unlocked;
		leClone. complexiteSerrure = this. complexiteSerrure;
		leClone. ouvert = this. ouvert;
		leClone. casse = this. casse;
		leClone. visible = this. visible;
		leClone. tileStrFerme = this. tileStrFerme;
		leClone. tileStrOuvert = this. tileStrOuvert;
		leClone. tileStrCasse = this. tileStrCasse;
		leClone. sonOuverture = this. sonOuverture;
		leClone. sonFermeture = this. sonFermeture;
		leClone. resistanceMat = this. resistanceMat;
		leClone. structureMat = this. structureMat;
		leClone.poids = this.poids;
		leClone. niveau = this.niveau;
		leClone.setColAscii(this.getColAscii());
		leClone.setCharAscii(this.charAscii);
		return leClone;
	}
	/**
	 * The model-specific blocks run after the plain assignments, so they override the lock and
	 * open arguments; a model other than the two handled keeps weight, resistance and level at 0.
	 */
	public Contenant(Catalog cat, Monde monde, boolean randomIn, boolean lockable, boolean unlockedC, int complexiteSerrureC, boolean ouv, boolean brok, String modeleC, String name, String nameE, boolean visibleC, String tileFerme, String tileOuvert, String sndOuvert, String sndFerm)
	{
		setClassId(120);
		world = monde;
		verrouillable = lockable;
		modele = modeleC;
		nom = name;
		nomE = nameE;
		unlocked = unlockedC;
		complexiteSerrure = complexiteSerrureC;
		ouvert = ouv;
		casse = brok;
		visible = visibleC;
		tileStrFerme = tileFerme;
		tileStrOuvert = tileOuvert;
		sonOuverture = sndOuvert;
		sonFermeture = sndFerm;
		
		// An alchemy table is always open and unlocked with no lock, whatever the arguments say,
		// and its level is 0.
		if(modele.compareTo("alchemytable") == 0)
		{
			setCharAscii("=");setColAscii(Color.white);
			complexiteSerrure = 0;
			verrouillable = false;
			unlocked = true;
			ouvert = true;
			resistanceMat = 30;
			structureMat = 200;
			poids = 75;
			if(randomIn) fillTable(cat);
			
			niveau= 0;
		}
		
		if(modele.compareTo("coffrestandard") == 0)
		{
			setCharAscii("=");setColAscii(Color.white);
			resistanceMat = 70;
			structureMat = 75;
			poids = 10;
			// When randomIn is true, fillChest replaces complexiteSerrure with a random value
			// before the level is computed from it below.
			if(randomIn) fillChest(cat, monde, false, 6);
		
			// The level is one per five points of lock complexity above 50, using integer
			// division: complexity 80 gives 6, and anything up to 54 gives 0 after the clamp.
			niveau = Math.round((complexiteSerrure-50) / 5);
			if(niveau<0) niveau = 0;
		}
	}
	public void fillChest(Catalog cat, Monde monde, boolean obligatoirementRempli, int nbrD_Objets_Random)//##################### FILL CHEST
	{
		// Lock complexity ranges from 1 to ipp()*20, so with ipp() equal to 5 it falls between 1
		// and 100.
		complexiteSerrure =  (int)(Math.random() * (monde.ipp()*20))+1;
		ArrayList comestiblesCatalogue = cat.creationComestibleCatalogue();
		ArrayList piegesCatalogue = cat.creationPiegesCatalogue();
		ArrayList armesCatalogue = cat.creationArmesCatalogue();
		ArrayList armuresCatalogue = cat.creationArmuresCatalogue();
		ArrayList outilsCatalogue = cat.creationOutilCatalogue();
		ArrayList ecritMagiqueCatalogue = cat.creationEcritMagiqueCatalogue();
		ArrayList sortCatalogue = cat.creationSortCatalogue();
		
		// The chest fills when the roll is 26 to 99, about three times in four, or always when
		// obligatoirementRempli is set. It also needs all seven catalogs to be non-empty, or get
		// would fail on an empty list.
		if(((int)Math.abs(Math.random()*100) > 25 || obligatoirementRempli) && sortCatalogue.size()>0 && ecritMagiqueCatalogue.size()>0 && comestiblesCatalogue.size()>0 && piegesCatalogue.size()>0 && armesCatalogue.size()>0 && armuresCatalogue.size()>0 && outilsCatalogue.size()>0)
		{
			// Draws between 1 and nbrD_Objets_Random slots. Each slot counts down even when its
			// pick adds nothing, such as a fountain drink or a "trou" trap, so the chest can end
			// up with fewer items or none.
			nbrObjets = (int)((Math.abs(Math.random()*nbrD_Objets_Random))+1);
			while(nbrObjets != 0)
			{
				String tileStr = "";
				// Picks a category from 1 to 6 with equal chance; each block below checks for its
				// own number.
				int genreCatalogue = (int)(Math.abs((Math.random()*6))+1);
				if(genreCatalogue == 1)//##### Comestible ##########
				{
					// Food whose name is not one of the three listed keeps an empty tile path.
					objet = (Entite) comestiblesCatalogue.get((int)(Math.abs(Math.random()*comestiblesCatalogue.size())));
					if(objet.isClassId(81))//Nourriture
					{
						if(objet.getNom().compareTo("champignon")==0)
						{
							tileStr = "./images/comestible/champi"+new Integer((int)(Math.abs(Math.random()*5))+1).toString()+".gif";
						}
						if(objet.getNom().compareTo("ration")==0)
						{
							tileStr = "./images/comestible/ration"+new Integer((int)(Math.abs(Math.random()*3))+1).toString()+".gif";
						}
						if(objet.getNom().compareTo("potiron")==0)
						{
							tileStr = "./images/comestible/potiron.gif";
						}
						contenu.add(new Nourriture(false, objet.getModele(), objet.getNom(), objet.getNomE(), "Comestible", true, tileStr));
					}
					if(objet.isClassId(80))//Boisson autre que la fontaine
					{
						if(objet.getModele().compareTo("fountain")!=0)
						{
							tileStr = "./images/comestible/potion"+new Integer((int)(Math.abs(Math.random()*17))+1).toString()+".gif";
							contenu.add(new Boisson(false, objet.getModele(), objet.getNom(), objet.getNomE(), "Comestible", true,  tileStr));
						}
					}
				}
				if(genreCatalogue == 2)//##### Piege ##########
				{
					objet = (Entite) piegesCatalogue.get((int)(Math.abs(Math.random()*piegesCatalogue.size())));
					if(objet.getModele().compareTo("trou")!=0)//Les trous sont exclus....
					{
						contenu.add(new Piege(monde, true, 0, 0, false, 0, false, objet.getModele(), objet.getNom(), objet.getNomE(), "Piege", true, objet.getTileStr(), objet.getSonActivation()));
					}
					
				}
				if(genreCatalogue == 3)//##### Arme ##########
				{
					objet = (Entite) armesCatalogue.get((int)(Math.abs(Math.random()*armesCatalogue.size())));
					// The magic bonus is (int)(random*(ipp()-3))+1: with ipp() equal to 5 it is 1
					// or 2, and with ipp() of 3 or less it stays at 0 or 1. The clamp only matters
					// when ipp() is below 1.
					int bonusM = (int)(Math.random()*(monde.ipp()-3))+1;
					if(bonusM<0)bonusM=0;
					contenu.add(new Arme(false, objet.getModele(), objet.getNom(), objet.getNomE(), bonusM, "Objet", true, objet.getTileStr()));
				}
				if(genreCatalogue == 4)//##### Armure ##########
				{
					objet = (Entite) armuresCatalogue.get((int)(Math.abs(Math.random()*armuresCatalogue.size())));
					int bonusM = (int)(Math.random()*(monde.ipp()-3))+1;
					if(bonusM<0)bonusM=0;
					contenu.add(new Armure(false, objet.getModele(), objet.getNom(), objet.getNomE(), bonusM, "Objet", true, objet.getTileStr()));
				}
				if(genreCatalogue == 5)//##### Outil ##########
				{
					objet = (Entite) outilsCatalogue.get((int)(Math.abs(Math.random()*outilsCatalogue.size())));
					int bonusM = (int)(Math.random()*(monde.ipp()-3))+1;
					if(bonusM<0)bonusM=0;
					Outil outil = new Outil(false, objet.getModele(), objet.getNom(), objet.getNomE(), bonusM, "Objet", true, objet.getTileStr());
					
					// A light-giving tool gets setAlume(false) on a coin flip; otherwise it keeps
					// the state set by the Outil constructor.
					if(objet.getPeutEclairer() && (int)Math.abs(Math.random()*2)>0)
					{
						outil.setAlume(false);
					}
					contenu.add(outil);
				}
				if(genreCatalogue == 6)//##### Ecrit magique ##########
				{
					objet = (Entite) ecritMagiqueCatalogue.get((int)(Math.abs(Math.random()*ecritMagiqueCatalogue.size())));
					// The spell is drawn independently of the scroll or grimoire and cast to
					// Spell, so the spell catalog must hold only Spell entries.
					objet2 = (Entite) sortCatalogue.get((int)(Math.abs(Math.random()*sortCatalogue.size())));
					if(objet.getModele().compareTo("magicscroll")==0)
					{
						tileStr = "./images/ecritsmagiques/scroll"+new Integer((int)(Math.abs(Math.random()*2))+1).toString()+".gif";
					}
					else
					{
						tileStr = "./images/ecritsmagiques/grim"+new Integer((int)(Math.abs(Math.random()*30))+1).toString()+".gif";
					}
					EcritMagique em = new EcritMagique(false, objet.getModele(), objet.getNom(), objet.getNomE(), "EcritMagique", true, tileStr, (Spell) objet2);
					contenu.add(em);
					System.out.println("COFFRE AVEC ECRITS MAGIQUES");
				}
				nbrObjets--;
			}
			//#########GOLD#############
			if((int)(Math.random()*100)>50)
			{
				int maxOr = monde.ipp()*10;
				Gold gold = new Gold(false, "gold", "Or", "Gold", 0, "Objet", true, "./images/special/gold.gif");
				gold.setQuantiteOr((int)(Math.random()*maxOr));
				if(gold.getQuantiteOr()>0) contenu.add(gold);
			}
			setContenu(contenu);
		}
	}
	/**
	 * Gives the table a roll above 50 on 0 to 99, about one chance in two, of holding 1 to 3 food
	 * or drink items from the comestibles catalog. The same picking and tile rules as the chest
	 * apply, and fountain drinks are skipped.
	 */
	public void fillTable(Catalog cat)//##################### FILL TABLE
	{
		ArrayList comestiblesCatalogue = cat.creationComestibleCatalogue();
		if((int)Math.abs(Math.random()*100) > 50  && comestiblesCatalogue.size()>0)
		{
			nbrObjets = (int)((Math.abs(Math.random()*3))+1);
			while(nbrObjets != 0)
			{
				objet = (Entite) comestiblesCatalogue.get((int)(Math.abs(Math.random()*comestiblesCatalogue.size())));
				String tileStr = "";
				if(objet.isClassId(81))//Nourriture
				{
					if(objet.getNom().compareTo("champignon")==0)
					{
						tileStr = "./images/comestible/champi"+new Integer((int)(Math.abs(Math.random()*5))+1).toString()+".gif";
					}
					if(objet.getNom().compareTo("ration")==0)
					{
						tileStr = "./images/comestible/ration"+new Integer((int)(Math.abs(Math.random()*3))+1).toString()+".gif";
					}
					if(objet.getNom().compareTo("potiron")==0)
					{
						tileStr = "./images/comestible/potiron.gif";
					}
					contenu.add(new Nourriture(false, objet.getModele(), objet.getNom(), objet.getNomE(), "Comestible", true, tileStr));
				}
				if(objet.isClassId(80))//Boisson autre que la fontaine
				{
					if(objet.getModele().compareTo("fountain")!=0)
					{
						tileStr = "./images/comestible/potion"+new Integer((int)(Math.abs(Math.random()*17))+1).toString()+".gif";
						contenu.add(new Boisson(false, objet.getModele(), objet.getNom(), objet.getNomE(), "Comestible", true,  tileStr));
					}
				}
				nbrObjets--;
			}
			setContenu(contenu);
		}
	}
	public boolean getVerrouillable(){return verrouillable;}
	public Vector getContenu(){return contenu;}
	public void setContenu(Vector content){contenu = content;}
	public String getTileCache(){return tileStrCache;}
	public void setTileCache(String str){tileStrCache = str;}
	public void setTileFerme(String str){tileStrFerme = str;}
	public void setTileOuvert(String str){tileStrOuvert = str;}
	/**
	 * Weight is the container's own weight plus each item's getPoids, so containers nested inside
	 * add their own contents too.
	 */
	public int getPoids()
	{
		int poidsTotal = poids;
		if(!contenu.isEmpty())
		{
			Enumeration e = contenu.elements();
			while (e.hasMoreElements())
			{
				try
				{
					objet = (Entite) e.nextElement();
					poidsTotal = poidsTotal + objet.getPoids();
				}
				catch (NoSuchElementException exc) { }				
			}
		}
		return poidsTotal;
	}
	public void setPoids(int pds){poids = pds;}
	public String getNom(){return nom;}
	public int getComplexiteSerrure(){return complexiteSerrure;}
	public void setComplexiteSerrure(int cs){complexiteSerrure = cs;}
	public void setUnlocked(boolean dever){unlocked = dever;}
	public boolean getUnlocked(){return unlocked;}
	public void setOuvert(boolean ouv){ouvert = ouv;}
	public boolean getOuvert(){return ouvert;}
	/**
	 * Breaking a container also unlocks and opens it; clearing the flag restores neither the lock
	 * nor the closed state.
	 */
	public void setCasse(Monde monde, boolean broken)
	{
		casse = broken;
		if(casse)
		{
			unlocked = true;
			ouvert = true;
		}
	}
	public boolean getCasse(){return casse;}
	public int getResistanceMat(){return resistanceMat;}
	public void setResistanceMat(int res){resistanceMat = res;}
	public int getStructureMat(){return structureMat;}
	public void setStructureMat(int struct){structureMat = struct;}
	public String getModele() {return modele;}
	public boolean getVisible()
	{
		return visible;
	}
	public void setVisible(boolean visibility)
	{
		visible = visibility;
	}
	/**
	 * The broken tile wins over the open or closed one; unlike getCharAscii, visibility plays no
	 * part here.
	 */
	public String getTileStr()
	{
		if(getCasse())
		{
			return getTileStrCasse();
		}
		else if(ouvert)
		{
			return tileStrOuvert;
		}
		else
		{
			return tileStrFerme;
		}
	}
	public void setTileStrCasse(String st){tileStrCasse = st;}
	public String getTileStrCasse(){return tileStrCasse;}
	/**
	 * The sound follows the current state: an open container plays the closing sound and a closed
	 * one the opening sound. A caller toggling the container should therefore call this before
	 * flipping ouvert.
	 */
	public void bruit(Monde monde)
	{
		if(ouvert)
		{
			monde.sonDistant(this, 0, getCooX(), getCooY(), sonFermeture, "bruit de fermeture", "something closing");
		}
		else
		{
			monde.sonDistant(this, 0, getCooX(), getCooY(), sonOuverture, "bruit d'ouverture", "something opening");
		}
		
	}
	public String getTileFerme(){return tileStrFerme;}
	public String getTileOuvert(){return tileStrOuvert;}
	public String getSonOuverture(){return sonOuverture;}
	public String getSonFermeture(){return sonFermeture;}
	/**
	 * The level is set only in the constructor, from the lock complexity for chests and as 0 for
	 * tables, and is not recomputed when setComplexiteSerrure changes the lock.
	 */
	public int getNiveau() {return niveau;}
}

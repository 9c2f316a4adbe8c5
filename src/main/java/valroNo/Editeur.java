/*
 * Map editor back end that keeps one Monde and rebuilds, clears, saves and loads its square grid,
 * where each cell is an ArrayList of Entite objects. The generators fill every cell with one
 * shared Vide, treat a ten-cell ring at each edge as border, and put terrain only in the interior;
 * generationInitiale, newDungeon and newSky then place a marker Personnage at (10,10). save strips
 * the player marker (class 150), serializes monde.grille to terrain<coord>.sav and compresses it
 * with zip. load reverses this through unzip and ObjectInputStream, then reads the world
 * coordinates back out of the file name. The panel arguments only receive status labels,
 * coordinate text and, for the catalog, the world.
 */
package valroNo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import java.text.Normalizer;

public class Editeur
{
	/**
	 * Opens in the same folder that save writes to.
	 */
	private JFileChooser fc = new JFileChooser ("./TERRAINSstockMonde/");

	
	//****************************************************************************************
	static final int BUFFER = 2048;
	/**
	 * Every method edits this world; it is built once, and the generators swap its grid array
	 * rather than replacing the world.
	 */
	Monde monde = new Monde(null, null);
	/**
	 * Copied once at construction. The interior runs from 10 to tailleGrille-11 on both axes, and
	 * the border is 0 to 9 plus tailleGrille-10 upward.
	 */
	private int tailleGrille = monde.tailleGrille;
	/**
	 * Working grid for generationInitiale, newDungeon and newSky, which publish it to
	 * monde.grille; load and newRandomDungeon change monde.grille directly and leave this field as
	 * it was.
	 */
	private ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];
	Entite entiteChoisie;
	
	//****************************************************************************************
	public static void main(String[] args)
	{
		
		// Save uses this folder, and the Load chooser opens in it; nothing else makes it.
		new File("./TERRAINSstockMonde/").mkdirs();
		Editeur ed = new Editeur();

		EDFrame f = new EDFrame(ed);
		// The frame is built first so that its catalog panel exists when generationInitiale hands
		// it the world.
		ed.generationInitiale(f.getEdmp().getEdcp());

	}
	
	//END MAIN===============================================================================
	
	public void generationInitiale(EDCatalogPanel edcat)
	{
		// A fresh array is built instead of clearing the old one, so anything still holding the
		// previous grid keeps its contents.
		grille = new ArrayList[tailleGrille][tailleGrille] ;
		// One Vide instance is shared by every cell and sits at index 0 of each list.
		Vide vide = new Vide();
		for (int x = 0; x < tailleGrille ; x ++)
		{
			for (int y = 0; y < tailleGrille ; y ++)
			{
				grille[x][y] = new ArrayList();
				grille[x][y].add(vide);
			}
		}
			
		//retire les entités de classe 10 à l'intérieur de la bordure
		Entite objetBord = new Entite();
		for (int rx = 10; rx < (tailleGrille-10) ; rx++)
		{
			for (int ry = 10; ry < (tailleGrille-10) ; ry++)
			{
				if (!grille[rx][ry].isEmpty())
				{
					for (int i=0; i < grille[rx][ry].size(); i++)
					{
						try
						{
							objetBord = (Entite) grille[rx][ry].get(i);
							if (objetBord.isClassId(10))
							{
								grille[rx][ry].remove(objetBord);
							}
						}
						catch (NoSuchElementException exc)
						{
						}
					}
				}
			}
		}	
		
		
		// Three shared Surface instances; each interior cell stacks a reference to one of them on
		// top of the Vide.
		Surface h1 = new Surface(true, "./images/surfaces/herbe.gif", 1, false);
		Surface h2 = new Surface(true, "./images/surfaces/herbesombre.gif", 1, false);
		Surface h3 = new Surface(true, "./images/surfaces/ground0.gif", 1, false);
		
		int rndm;
		
		for (int rx = 10; rx < (tailleGrille-10) ; rx++)
		{
			for (int ry = 10; ry < (tailleGrille-10) ; ry++)
			{
				// rndm is 1 to 100: 1–49 gives herbe (49 %), 50–74 herbesombre (25 %) and 75–100
				// ground0 (26 %). The three tests are exclusive, so each interior cell gets
				// exactly one surface.
				rndm = (int)((100*Math.random()+1));
				if(rndm<50)
				{
					grille[rx][ry].add(h1);
				}
				if(rndm>=50 && rndm<75)
				{
					grille[rx][ry].add(h2);
				}
				if(rndm>=75)
				{
					grille[rx][ry].add(h3);
				}
			}
		}
		

		
		// From here on monde.grille and grille are the same array, so the marker added below lands
		// in the new grid.
		monde.grille = grille;
		
		//grille initiale avec le joueur placé en (10,10)
		monde.perso = new Personnage(monde,"./imagesEditeur/cross.gif","",0,0,0,0,0,0,0,0,0,0,0,0,0);
		monde.perso.indexTerrainX = 0;
		monde.perso.indexTerrainY = 0;
		monde.perso.indexTerrainZ = 0;
		// (10,10) is the first interior cell, just inside the border ring.
		monde.perso.setCooX(10);
		monde.perso.setCooY(10);
		monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
	
		
		// The catalog is initialised last, when the world already holds its grid and marker.
		edcat.initialisation(monde);
	}

	// *****************************************************************************************************
	public  void newDungeon()
	{
		// Same empty grid and border setup as generationInitiale, but Remplisseur fills the
		// interior instead of random grass.
		grille = new ArrayList[tailleGrille][tailleGrille] ;
		Vide vide = new Vide();
		for (int x = 0; x < tailleGrille ; x ++)
		{
			for (int y = 0; y < tailleGrille ; y ++)
			{
				grille[x][y] = new ArrayList();
				grille[x][y].add(vide);
			}
		}
		
		//retire les entités de classe 10 à l'intérieur de la bordure
		Entite objetBord = new Entite();
		for (int rx = 10; rx < (tailleGrille-10) ; rx++)
		{
			for (int ry = 10; ry < (tailleGrille-10) ; ry++)
			{
				if (!grille[rx][ry].isEmpty())
				{
					for (int i=0; i < grille[rx][ry].size(); i++)
					{
						try
						{
							objetBord = (Entite) grille[rx][ry].get(i);
							if (objetBord.isClassId(10))
							{
								grille[rx][ry].remove(objetBord);
							}
						}
						catch (NoSuchElementException exc)
						{
						}
					}
				}
			}
		}
		
		// Floor pass over the rectangle from (10,10), spanning tailleGrille-21 cells each way. The
		// object is not kept, so anything it does happens during construction.
		Remplisseur rempli = new Remplisseur(grille, 
							null, null, null,
							"Sol",
							10,10,
							(tailleGrille-21),
							(tailleGrille-21),
							"./images/surfaces/floor33.gif",
							2, true);

		// Wall pass over the same rectangle, built after the floor. Its image is chosen once per
		// call, randomizer/1.gif to 3.gif, because (int)(3*random) is 0 to 2.
		Remplisseur rempliMurs = new Remplisseur(grille, 
				"standardwall","mur","wall",
				"Wall",
				10,10,
				(tailleGrille-21),
				(tailleGrille-21),
							"./images/walls/randomizer/"+(new Integer((int)Math.abs(3*Math.random())+1)).toString()+".gif",
							2, true);
		
				
		
		// Unlike generationInitiale, this method notifies no catalog panel.
		monde.grille = grille;
		
		//grille initiale avec le joueur placé en (10,10)
		monde.perso = new Personnage(monde,"./imagesEditeur/cross.gif","",0,0,0,0,0,0,0,0,0,0,0,0,0);
		monde.perso.indexTerrainX = 0;
		monde.perso.indexTerrainY = 0;
		monde.perso.indexTerrainZ = 0;
		monde.perso.setCooX(10);
		monde.perso.setCooY(10);
		monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
		
		
	}
	/**
	 * On créée un monde limité par la bordure, avec un sol généré aléatoirement, herbe,
	 * herbe sombre ou terre
	 * 
	 * @param edm
	 */
	public void newOutdoor(EDMainPanel edm)
	{
		//On commence par effacer tout
		for (int x = 0; x < monde.tailleGrille; x++)
		{
			for (int y = 0; y < monde.tailleGrille; y++)
			{
				if (!monde.grille[x][y].isEmpty())
				{	
					for (int i=0; i < monde.grille[x][y].size(); i++)
					{
						try
						{
							// The current monde.grille is emptied cell by cell before
							// generationInitiale swaps in a new array.
							Entite objet  = (Entite)monde.grille[x][y].get(i);
							monde.grille[x][y].remove(objet);
						}
						catch (NoSuchElementException exc)
						{
						}
					}
				}
			}
		}
		
		//Puis on régénère le terrain initial
		generationInitiale(edm.getEdcp());
		//Enfin on indique le succès de l'opération
		edm.updateSelectionJLabel("CLEARED !");
	}

	// *****************************************************************************************************
	public void newSky(EDMainPanel edm)
	{
		grille = new ArrayList[tailleGrille][tailleGrille] ;
		Vide vide = new Vide();
		for (int x = 0; x < tailleGrille ; x ++)
		{
			for (int y = 0; y < tailleGrille ; y ++)
			{
				grille[x][y] = new ArrayList();
				grille[x][y].add(vide);
			}
		}
		// Interior cells stack the shared Vide, then a Surface with an empty image path, then a
		// VraiVide; border cells keep only the Vide.
		VraiVide vraivide = new VraiVide();
		Surface sol = new Surface(true,"",1,false);
		for (int rx = 10; rx < (tailleGrille-10) ; rx++)
		{
			for (int ry = 10; ry < (tailleGrille-10) ; ry++)
			{
				grille[rx][ry].add(sol);
				grille[rx][ry].add(vraivide);
			}
		}
		//retire les entités de classe 10 à l'intérieur de la bordure
		for (int rx = 10; rx < (tailleGrille-10) ; rx++)
		{
			for (int ry = 10; ry < (tailleGrille-10) ; ry++)
			{
				if (!grille[rx][ry].isEmpty())
				{
					for (int i=0; i < grille[rx][ry].size(); i++)
					{
						try
						{
							Entite objet  = (Entite)grille[rx][ry].get(i);
							if (objet.isClassId(10))
							{
								grille[rx][ry].remove(objet);
							}
						}
						catch (NoSuchElementException exc)
						{
						}
					}
				}
			}
		}
		monde.grille = grille;
		//grille initiale avec le joueur placé en (10,10)
		monde.perso = new Personnage(monde,"./imagesEditeur/cross.gif","",0,0,0,0,0,0,0,0,0,0,0,0,0);
		monde.perso.indexTerrainX = 0;
		monde.perso.indexTerrainY = 0;
		monde.perso.indexTerrainZ = 0;
		monde.perso.setCooX(10);
		monde.perso.setCooY(10);
		monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
		
	}
	
	// *****************************************************************************************************
	public void newRandomDungeon()
	{
		//le niveau est demande avant d'effacer: Cancel ou un texte non numerique laisse le terrain tel quel
		String strNiveau = JOptionPane.showInputDialog (null, "Level?");
		int niveau;
		try {niveau = Integer.parseInt(strNiveau);}
		catch (NumberFormatException exc) {return;}
		// The old grid is emptied in place, and then a new array is built directly on
		// monde.grille.
		for (int x = 0; x < monde.tailleGrille; x++)
		{
			for (int y = 0; y < monde.tailleGrille; y++)
			{
				if (!monde.grille[x][y].isEmpty())
				{	
					for (int i=0; i < monde.grille[x][y].size(); i++)
					{
						try
						{
							Entite objet  = (Entite)monde.grille[x][y].get(i);
							monde.grille[x][y].remove(objet);
						}
						catch (NoSuchElementException exc)
						{
						}
					}
				}
			}
		}
		
		monde.grille = new ArrayList[tailleGrille][tailleGrille] ;
		Vide vide = new Vide();
		for (int x = 0; x < monde.tailleGrille; x ++)
		{
			for (int y = 0; y < monde.tailleGrille; y ++)
			{
				monde.grille[x][y] = new ArrayList();
				monde.grille[x][y].add(vide);
			}
		}
		//retire les entités de classe 10 à l'intérieur de la bordure
		for (int rx = 10; rx < (monde.tailleGrille-10) ; rx++)
		{
			for (int ry = 10; ry < (monde.tailleGrille-10) ; ry++)
			{
				if (!monde.grille[rx][ry].isEmpty())
				{
					for (int i=0; i < monde.grille[rx][ry].size(); i++)
					{
						try
						{
							Entite objet  = (Entite)monde.grille[rx][ry].get(i);
							if (objet.isClassId(10))
							{
								monde.grille[rx][ry].remove(objet);
							}
						}
						catch (NoSuchElementException exc)
						{
						}
					}
				}
			}
		}
		
		// monde.perso carries over from the previous terrain: only its level changes here, and its
		// coordinates anchor the room below.
		monde.perso.setNiveau(niveau);
				
		// Same wall pass as newDungeon, but on monde.grille.
		Remplisseur rempliMurs = new Remplisseur(monde.grille, 
				"standardwall","mur","wall",
				"Wall",
				10,10,
				(monde.tailleGrille-21),
				(monde.tailleGrille-21),
				"./images/walls/randomizer/"+(new Integer((int)Math.abs(3*Math.random())+1)).toString()+".gif",
				2, true);
		
		// The room's corner is three cells up and left of the marker, and width and height are
		// each 4 to 11, because (int)(8*random) is 0 to 7; for example, a marker at (10,10) gives
		// a corner at (7,7).
		RoomAlea ra = new RoomAlea(null, new Catalog(monde), 0, 0, 0, monde, "standardwall",
			monde.perso.getCooX()-3,monde.perso.getCooY()-3, (int)Math.abs(8*Math.random())+4, (int)Math.abs(8*Math.random())+4);

	}
	// *****************************************************************************************************
	public void remplissageForet()
	{
		// Uses monde.grille with the field tailleGrille as bounds, so trees go on top of whatever
		// terrain is current.
		for (int rx = 10; rx < (tailleGrille-10) ; rx++)
		{
			for (int ry = 10; ry < (tailleGrille-10) ; ry++)
			{
				// The value is 1 to 100, so a tree lands on about 5 % of interior cells (96–100).
				if((int)Math.abs(100*Math.random())+1 > 95)
				{
					
					String ti = "";
					String tiC = "";
					
					// Tile t6.gif to t44.gif, since (int)(39*random) gives 0 to 38, plus 6; every
					// tree shares the same broken-tree tile.
					ti = "t"+((int)Math.abs(39*Math.random())+6)+".gif";
					tiC = "tallTreeCasse.gif";
					
					// Each tree is a new Arbre appended to the top of the cell's list.
					monde.grille[rx][ry].add(new Arbre(false,"mediumtree","Un arbre","A tree","Obstacle",true,"./images/vegetation/"+ti, "./images/vegetation/"+tiC));
				}
			}
		}
	}
	
	
	public void load(EDMainPanel edm)
	{
		String urlLoadFILE = "";
		String dossier = "";
		// On Cancel, urlLoadFILE stays empty, the whole load is skipped and the current terrain
		// stays.
		int returnVal = fc.showOpenDialog(null);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
	           File file = fc.getSelectedFile();
	           // The bare name and the folder, with a trailing separator, are kept apart so they
	           // can be recombined with other extensions below.
	           urlLoadFILE = file.getName();
	           dossier = file.getParent()+File.separator;
		}
		if (!(urlLoadFILE.compareTo("") ==0))
		{
				// The name without .zip is the base for both the archive and the .sav inside it:
				// terrainx1y2z3.zip gives terrainx1y2z3, which is unzipped from terrainx1y2z3.zip
				// and then read as terrainx1y2z3.sav.
				urlLoadFILE = urlLoadFILE.replaceFirst(".zip", "");
				System.out.println("UNZIP urlLoadFILE "+urlLoadFILE);
				// A name that was only .zip becomes empty and is not unzipped; the .sav read below
				// then goes to the IOException branch.
				if (!(urlLoadFILE.compareTo("") ==0))
					{unzip(dossier,urlLoadFILE);}
			
			FileInputStream fileIn =null;
			ObjectInputStream objIn =null;
			
			try
			{
				fileIn = new FileInputStream(dossier+urlLoadFILE+".sav");
				objIn = new ObjectInputStream(fileIn);
				// If reading fails, the exception jumps past the clearing below, so a failed load
				// keeps the current terrain.
				ArrayList[][] grid = (ArrayList[][]) objIn.readObject();
				//Le fichier est lu: on efface tout
				for (int x = 0; x < monde.tailleGrille; x++)
				{
					for (int y = 0; y < monde.tailleGrille; y++)
					{
						if (!monde.grille[x][y].isEmpty())
						{	
							for (int i=0; i < monde.grille[x][y].size(); i++)
							{
								try
								{
									Entite objet  = (Entite)monde.grille[x][y].get(i);
									monde.grille[x][y].remove(objet);
								}
								catch (NoSuchElementException exc)
								{
								}
							}
						}
					}
				}
				// The deserialized array becomes the world grid; the field grille still refers to
				// the previous array.
				monde.grille = grid;
				
				edm.updateSelectionJLabel("LOADED !");
				
				
				
				// Coordinates come from the text between x and y, between y and z, and after z.
				// For terrainx1y2z3 this gives 1, 2 and 3, and the word terrain contains none of
				// the three letters, so each first match is the coordinate marker.
				int ix = urlLoadFILE.indexOf("x");
				int iy = urlLoadFILE.indexOf("y");
				int iz = urlLoadFILE.indexOf("z");
		
				String cWX = urlLoadFILE.substring(ix+1,iy);
				String cWY = urlLoadFILE.substring(iy+1,iz);
				String cWZ = urlLoadFILE.substring(iz+1);
				
				edm.wX.setText(cWX);
				edm.wY.setText(cWY);
				edm.wZ.setText(cWZ);
				
				
			}
			catch(ClassNotFoundException f)
			{	f.printStackTrace(); edm.updateSelectionJLabel("LOAD FAILED !");}
			catch (IOException i)
			{	i.printStackTrace(); edm.updateSelectionJLabel("LOAD FAILED !");}
			finally
			{
				// Closing objIn also closes the fileIn under it; the second close covers the case
				// where ObjectInputStream failed on the header and objIn stayed null.
				try
				{
					if (objIn != null) objIn.close();
					if (fileIn != null) fileIn.close();
					
				}
				catch(IOException i)
				{	i.printStackTrace();}
			}
		}
		
		
	}
	
	
	
	
	
	
	
	public void clearAll(EDMainPanel edm)
	{
		// One Surface instance is shared by every cell that ends up empty.
		Surface sol = new Surface(true,"./images/surfaces/floor33.gif",1,false);
		for (int x = 0; x < monde.tailleGrille; x++)
		{
			for (int y = 0; y < monde.tailleGrille; y++)
			{
				if (!monde.grille[x][y].isEmpty())
				{	
					for (int i=0; i < monde.grille[x][y].size(); i++)
					{
						try
						{
							// When an entity is removed, i is stepped back so that the element
							// shifted into slot i is examined next.
							Entite objet  = (Entite)monde.grille[x][y].get(i);
							//enleve tout sauf les bords (IDE 12 ) et les murs.
							if (!objet.isClassId(10)  && !objet.isClassId(12))
							{monde.grille[x][y].remove(objet); i--;}
						}

						catch (NoSuchElementException exc)
						{
						}
					}
				}
				//on met du sol à la place
				if(monde.grille[x][y].isEmpty())
				{
					// Only cells left with nothing get the floor, so cells that kept a class 10 or
					// 12 entity get none.
					monde.grille[x][y].add(sol);
				}
			}
		}
		edm.updateSelectionJLabel("CLEARED !");
	}
	
	
	//SAVE***************************************************************************************
	public void save(String coord, EDMainPanel edm)
	{
		//retire le joueur (classe 150) avant la sauvegarde
		for (int x = 0; x < monde.tailleGrille; x++)
		{
			for (int y = 0; y < monde.tailleGrille; y++)
			{
				if (!monde.grille[x][y].isEmpty())
				{	
					for (int i=0; i < monde.grille[x][y].size(); i++)
					{
						try
						{
							Entite objet  = (Entite)monde.grille[x][y].get(i);
							// Removing the marker keeps it out of the file. It is not added back
							// afterwards, so after a save the grid stays without it.
							if 	(objet.isClassId(150))
							{	
								monde.grille[x][y].remove(objet);
								System.out.println("PERSO SUPPRIME");
							}
						}
						catch (NoSuchElementException exc)
						{
						}
					}
				}
			}
		}
		
		FileOutputStream out = null;
		ObjectOutputStream flux = null;
		try
		{
			//nom de fichier : terrain + coordonnées
			out = new FileOutputStream ("./TERRAINSstockMonde/terrain"+coord+".sav");
			flux = new ObjectOutputStream(out);
			
			// Serializing needs every entity in the grid to be Serializable. An IOException is
			// only printed, and the zip step below still runs.
			flux.writeObject(monde.grille);
			
			flux.close();
		}
		catch (IOException i)
		{	i.printStackTrace();}
		finally
		{
			try
			{
				if (flux != null)
				{
					flux.flush();
					flux.close();
				}
				if (out != null) out.close();
			}
			catch(IOException i)
			{
				i.printStackTrace();}
		}
		
		// The .sav file stays beside the archive; load later unzips over it.
		zip("./TERRAINSstockMonde/","terrain"+coord);
		edm.updateSelectionJLabel("SAVED !");
	}
	//FIN SAVE***************************************************************************************************
	
	
	//ZIPPER A PARTIR DE LA VERSION JAVA
	public void zip(String dossier, String nomFich)
	{
		try
		{
	        BufferedInputStream buffi = null;
	        FileInputStream fi = null;
	        BufferedOutputStream buff = null;
	        byte data[] = new byte[BUFFER];
	        ZipEntry entry = null;
	        ZipOutputStream out = null;
			
			//-------------------------------
	        FileOutputStream dest = new FileOutputStream(dossier+nomFich+".zip");
	        // Bytes pass through the Adler32 checksum, then the buffer, then the zip stream on
	        // their way to the file.
	        CheckedOutputStream checksum = new CheckedOutputStream(dest, new Adler32());
	            buff = new BufferedOutputStream(checksum);
	            out = new ZipOutputStream(buff);
	            out.setMethod(ZipOutputStream.DEFLATED);
	            
	            out.setLevel(Deflater.BEST_COMPRESSION);
	       
	//ZIPPING**************
	           
	            //--------------
	        String fichier = dossier+nomFich+".sav";
	
	
			fi = new FileInputStream(fichier);
	        buffi = new BufferedInputStream(fi, BUFFER);
	        //-----------------------dossier
	        String[] fich = fichier.split(dossier);
	       
	        // The entry name is the path after the folder prefix with accents removed:
	        // ./TERRAINSstockMonde/terrainx1y2z3.sav gives terrainx1y2z3.sav. split takes a
	        // regular expression, so the folder text is used as a pattern.
	        entry = new ZipEntry(unAccent(fich[1]));
	        out.putNextEntry(entry);
	        int count;
	        // Copies in chunks of at most BUFFER bytes until read returns -1.
	        while((count = buffi.read(data, 0, BUFFER)) != -1)
	        {
	        	out.write(data, 0, count);
	        }
	        out.closeEntry();
	        buffi.close();
	
	       // Closing the ZipOutputStream writes the archive's central directory, which readers
	       // need to list its entries.
	       out.close();
	       buff.close();
	       checksum.close();
	       dest.close();
	        
		}
		catch (Exception e){e.printStackTrace();}
	}
	
	public static String unAccent(String s)
	{
		// NFD splits an accented letter into its base letter and a combining mark, and the regex
		// then drops every non-ASCII character, so é becomes e and characters with no ASCII base
		// vanish.
		String temp = Normalizer.normalize(s, Normalizer.Form.NFD);
	 		return temp.replaceAll("[^\\p{ASCII}]", "");
	}
	
	//DEZIPPER A PARTIR DE LA VERSION JAVA
	public void unzip(String dossier, String nomFich)
	{
		
	    	// Any failure, such as a missing or non-zip file, only prints a console message; load
	    	// then still tries to read the .sav.
	    	try
	    	{
	    		BufferedOutputStream dest = null;
	    		FileInputStream fis = new FileInputStream(dossier+nomFich+".zip");
	    		BufferedInputStream buffi = new BufferedInputStream(fis);
	    		ZipInputStream zis = new ZipInputStream(buffi);
		    	ZipEntry entry;
		    	// A trailing separator keeps the prefix test from matching a sibling folder whose
		    	// name merely starts with the same text.
		    	String base = new File(dossier).getCanonicalPath() + File.separator;
		    	
		    	while((entry = zis.getNextEntry()) != null)
		    	{
		    		File cible = new File(dossier+entry.getName()).getCanonicalFile();
		    		// Entries whose canonical target falls outside the folder, such as a name
		    		// beginning with ../, are skipped and not written.
		    		if (!cible.getPath().startsWith(base))
		    		{
		    			continue;
		    		}
		    		byte data[] = new byte[BUFFER];
		    		// An existing file with the same name is overwritten.
		    		FileOutputStream fos = new FileOutputStream(cible);
		    		dest = new BufferedOutputStream(fos, BUFFER);
		    		int count;
		    		while ((count = zis.read(data, 0, BUFFER)) != -1)
		    		{
		    			dest.write(data, 0, count);
		    		}
		    		dest.flush();
		    		dest.close();
		    	}
		
		    	zis.close();
	    	}
	    	catch(Exception e)
	    	{System.out.println("****ONLY USE ZIP FILES****");}

	}
	
	
}

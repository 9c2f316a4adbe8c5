package valroNo;

import java.awt.Point;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * World of one terrain tile: a tailleGrille x tailleGrille grid of entity lists plus parallel int
 * grids, swapped out to disk whenever the character crosses to a neighbouring tile.
 */
public class Monde implements Serializable
    {
   
    //grilles
	transient boolean mondePause = false;
	transient String nivDest = "";
	transient boolean dejavu = false;
	transient int tailleGrille = 100;
	/**
	 * Only grille and mapGrid are written when a Monde itself is serialized; the other grids are
	 * transient and persist only through the per-tile files written in voyageHorizontal.
	 */
	ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];
	int[][] mapGrid = new int[tailleGrille][tailleGrille];
	transient int[][] memoTerrainGrid = new int[tailleGrille][tailleGrille];
	transient int[][] bloodGrid = new int[tailleGrille][tailleGrille];
	
	transient Personnage perso = new Personnage(this, "", "", 0, 0, 0,0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
	transient PanneauJeu jeuPan;
	private transient Point oldInsertPt = new Point(0,0);
	transient Catalog cat;
	
	/**
	   * DUMPING / LOAD WORLD AND PERSO
	   */
	public void voyageHorizontal(int direction)//(1):y--, (2):x++, (3):y++, (4):x--
	{
		mondePause = true;
		System.out.println("PAUSE");
		// These two calls run before the character is removed from grille and before the tile
		// files are written, so they still see the old tile with the character on it.
		stockageCoord_RIVIERES_ROUTES(direction);
		creaturesSuiventPersoDansVoyage(false, direction, false);
		// The character is removed before grille is serialized so the saved tile never contains
		// it; it is added back after loading the new tile.
		grille[perso.getCooX()][perso.getCooY()].remove(perso);
		FileOutputStream out = null;
		ObjectOutputStream flux = null;
		try {
		  out = new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()
				  +"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		  flux = new ObjectOutputStream(out);
		  // Each tile is kept as four files sharing one name suffix built from the character name
		  // and the x, y, z tile indices; the load branch below rebuilds the same four names.
		  flux.writeObject(grille);
		  flux.close();
		  flux.flush();
		} catch(IOException i) {i.printStackTrace();}
		finally {
		try {flux.flush(); flux.close(); out.close();} catch (IOException e) {e.printStackTrace();}}
		try {
		  out = new FileOutputStream("./TERRAINSActuelsPerso/mapGrid"+perso.getNom()
				  +"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		  flux = new ObjectOutputStream(out);
		  flux.writeObject(mapGrid);
		  flux.close();
		  flux.flush();
		} catch(IOException i) {i.printStackTrace();}
		finally {
		try {flux.flush(); flux.close(); out.close();} catch (IOException e) {e.printStackTrace();}}
	    try {
	      out = new FileOutputStream("./TERRAINSActuelsPerso/bloodGrid"+perso.getNom()
		  +"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
	      flux = new ObjectOutputStream(out);
	      flux.writeObject(bloodGrid);
	      flux.close();
	      flux.flush();
	    } catch(IOException i) {i.printStackTrace();}
	    finally {
	    try {flux.flush(); flux.close(); out.close();} catch (IOException e) {e.printStackTrace();}}
	    try {
		      out = new FileOutputStream("./TERRAINSActuelsPerso/memoTerrainGrid"+perso.getNom()
			  +"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		      flux = new ObjectOutputStream(out);
		      flux.writeObject(memoTerrainGrid);
		      flux.close();
		      flux.flush();
		    } catch(IOException i) {i.printStackTrace();}
		    finally {
		    try {flux.flush(); flux.close(); out.close();} catch (IOException e) {e.printStackTrace();}}
	    
		// Each file is compressed after writing; when the tile is visited again, the dejavu branch
		// unzips all four before reading them.
		zip("./TERRAINSActuelsPerso/", perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/", "mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/", "bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/", "memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		videur("./TERRAINSActuelsPerso/");
		
		// New coordinates put the character 10 cells inside the opposite edge. With tailleGrille
		// 100, leaving north (1) lands at y = 89 and leaving east (2) lands at x = 10.
		oldInsertPt = new Point(perso.getCooX(), perso.getCooY());
	    if(direction==1){perso.indexTerrainY--; perso.setCooY(tailleGrille-11);}
		if(direction==2){perso.indexTerrainX++; perso.setCooX(10);}
		if(direction==3){perso.indexTerrainY++; perso.setCooY(10);}
		if(direction==4){perso.indexTerrainX--; perso.setCooX(tailleGrille-11);}
		
		// The DejaVus list records tiles this character has saved before. If it cannot be read, dv
		// stays empty and the tile is treated as never visited.
		FileInputStream dvIn = null; ObjectInputStream dvInFlux = null;
		ArrayList dv = new ArrayList<String>();
		try {
		   dvIn = new FileInputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"DejaVus"+".dat");
		   dvInFlux = new ObjectInputStream(dvIn);
		   dv = (ArrayList<String>) dvInFlux.readObject();
		} catch (ClassNotFoundException f) {f.printStackTrace();}
		  catch(IOException i) {i.printStackTrace();}
		finally{
		try {
		dvInFlux.close();
		dvIn.close();
		} catch (IOException e) {e.printStackTrace();}}
	   dejavu = false;
	   for(int i=0; i < dv.size(); i++){
	    nivDest = dv.get(i).toString();
	    if(nivDest.compareTo(perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav")==0) dejavu = true;
	   }
	  // A tile already visited is restored from the character's own saved files, all four grids
	  // included.
	  if(dejavu){									    
	    unzip("./TERRAINSActuelsPerso/", perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
	    unzip("./TERRAINSActuelsPerso/", "mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
	    unzip("./TERRAINSActuelsPerso/", "bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
	    unzip("./TERRAINSActuelsPerso/", "memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
	    FileInputStream terrainIn = null; ObjectInputStream terrainInFlux = null;										   
	    try {
		   terrainIn = new FileInputStream("./TERRAINSActuelsPerso/"+perso.getNom()
				   +"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		   terrainInFlux = new ObjectInputStream(terrainIn);
		   ArrayList<Entite>[][] grid = (ArrayList<Entite>[][])((Object) terrainInFlux.readObject());
		   grille = grid;
		   for(int x = 0; x < tailleGrille; x++)for(int y = 0; y < tailleGrille; y++)
		      if(!grille[x][y].isEmpty()){
		        // Only the first entity with class id 150 in each cell is removed; the break stops
		        // the scan after one removal, because removing during the index loop shifts the
		        // later entries.
		        for(int i = 0; i < grille[x][y].size(); i++)
		          try{
		            Entite objet = (Entite) grille[x][y].get(i);
		            if(objet.isClassId(150)){
		              grille[x][y].remove(objet);
		              break;
		            }
		          }catch(NoSuchElementException exc){}
		      }
		   // Loading replaced grille, so the character has to be placed back into the new grid at
		   // its new coordinates.
		   grille[perso.getCooX()][perso.getCooY()].add(perso);
	     } catch (ClassNotFoundException f) {f.printStackTrace();}
	       catch(IOException i) {i.printStackTrace();}
	     finally {
		 try {
		 terrainInFlux.close();
		 terrainIn.close();
		 } catch (IOException e) {e.printStackTrace();}}
	    try {
		   terrainIn = new FileInputStream("./TERRAINSActuelsPerso/mapGrid"+perso.getNom()
				   +"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		   terrainInFlux = new ObjectInputStream(terrainIn);
		   int[][] grid = (int[][])((Object) terrainInFlux.readObject());
		   mapGrid = grid;
	     } catch (ClassNotFoundException f) {f.printStackTrace();}
	       catch(IOException i) {i.printStackTrace();}
	     finally {
		 try {
		 terrainInFlux.close();
		 terrainIn.close();
		 } catch (IOException e) {e.printStackTrace();}}
	    try {
		   terrainIn = new FileInputStream("./TERRAINSActuelsPerso/bloodGrid"+perso.getNom()
				   +"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		   terrainInFlux = new ObjectInputStream(terrainIn);
		   int[][] grid = (int[][])((Object) terrainInFlux.readObject());
		   bloodGrid = grid;
	     } catch (ClassNotFoundException f) {f.printStackTrace();}
	       catch(IOException i) {i.printStackTrace();}
	     finally {
		 try {
		 terrainInFlux.close();
		 terrainIn.close();
		 } catch (IOException e) {e.printStackTrace();}}
	    try {
		   terrainIn = new FileInputStream("./TERRAINSActuelsPerso/memoTerrainGrid"+perso.getNom()
				   +"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		   terrainInFlux = new ObjectInputStream(terrainIn);
		   int[][] grid = (int[][])((Object) terrainInFlux.readObject());
		   memoTerrainGrid = grid;
	      } catch (ClassNotFoundException f) {f.printStackTrace();}
	        catch(IOException i) {i.printStackTrace();}
	      finally {
		  try {
		  terrainInFlux.close();
		  terrainIn.close();
		  } catch (IOException e) {e.printStackTrace();}}
		}else{
		  unzip("./TERRAINSstockMonde/", "terrainx"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		  FileInputStream terrainIn = null; ObjectInputStream terrainInFlux = null;
		  boolean boolFlux = true;										   
		  try {
			   terrainIn = new FileInputStream("./TERRAINSstockMonde/terrainx"
					   +perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
			   terrainInFlux = new ObjectInputStream(terrainIn);
			   ArrayList<Entite>[][] grid /*2D*/ = (ArrayList<Entite>[][])((Object) terrainInFlux.readObject());
			   grille = grid;
			   for(int x = 0; x < tailleGrille; x++)for(int y = 0; y < tailleGrille; y++)
			      if(!grille[x][y].isEmpty()){
			        for(int i = 0; i < grille[x][y].size(); i++)
			          try{
			            Entite objet = (Entite) grille[x][y].get(i);
			            if(objet.isClassId(150)){
			              grille[x][y].remove(objet);
			              break;
			            }
			          }catch(NoSuchElementException exc){}
			      }
			   grille[perso.getCooX()][perso.getCooY()].add(perso);
		  } catch (FileNotFoundException fnfe){
			  creationTerrainAleatoire(false, false); boolFlux = false;
		  } catch (ClassNotFoundException f) {f.printStackTrace();
		  } catch(IOException i) {i.printStackTrace();
		  } finally { if(boolFlux) {
			 try {
			 if(terrainInFlux != null) terrainInFlux.close();if(terrainIn != null) terrainIn.close();
			 } catch (IOException e) {e.printStackTrace();}}}

		// The tile name is added to the list only on this first-visit path, so a later crossing
		// into this tile takes the dejavu branch.
		dv.add(perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		FileOutputStream dvOut = null; ObjectOutputStream dvOutFlux = null;
		try {
		   dvOut = new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"DejaVus"+".dat");
		   dvOutFlux = new ObjectOutputStream(dvOut);
		   dvOutFlux.writeObject(dv);
		   message("****Mise a jour faite****", false, "white");
		   message("****Updated****", true, "white");
	    } catch (IOException i) {i.printStackTrace();}
	    finally{
	    try {
	    dvOutFlux.flush();
	    dvOutFlux.close();
	    dvOut.close();
	    } catch (IOException e) {e.printStackTrace();}}
			    
		// A first visit resets the map, blood and memory grids; they are rebuilt for the new
		// terrain rather than carried over from the tile just left.
		initialisationMapGrid();
	    for(int x = 0; x < tailleGrille; x++) for(int y = 0; y < tailleGrille; y++) bloodGrid[x][y] = 0;
	    for(int x = 0; x < tailleGrille; x++) for(int y = 0; y < tailleGrille; y++) memoTerrainGrid[x][y] = 0;
		}
		// The world store directory is emptied after every crossing, so terrains unzipped there do
		// not stay on disk.
		videur("./TERRAINSstockMonde/");
		// Obstacles in the cell where the character arrives are removed so it is not placed inside
		// one.
		for(int i = 0; i < grille[perso.getCooX()][perso.getCooY()].size(); i++){
		   try{
			  Entite objet = (Entite) grille[perso.getCooX()][perso.getCooY()].get(i);
			  if(objet.isObstacleId())grille[perso.getCooX()][perso.getCooY()].remove(objet);
		 }catch(NoSuchElementException exc){}}
		
		recuperationObjetsTombes();
		// mapGrid is passed to the map panel both before and after the catalog and undead updates
		// so the panel always holds the latest array; then it is repainted.
		jeuPan.mapPanel.mapGrid = mapGrid;
		cat.creationImagesCat(this);
		miseAJourResumeStatsPanel();
	    undeads();
	    jeuPan.mapPanel.mapGrid = mapGrid;
	    jeuPan.mapPanel.repaint();
		// The world is unpaused only after all loading is finished, and only then is the next
		// world turn started.
		mondePause = false;
		System.out.println("RESUME");
		tourMonde();
}
    }

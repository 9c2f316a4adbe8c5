package valroNo;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import sun.text.Normalizer;

public class Monde implements Serializable {
	ArrayList entitesTombeesXYZ = new ArrayList();		// liste des objets qui doivent etre places xyz au retour perso

	transient boolean mondePause = false;
	transient String n ="", dest ="", night ="", temp="", fichier ="", direct="";
	transient int tailleGrille=100;

	/**
	 * Stored grids and the loops over them assume tailleGrille stays 100; a loaded grid of another
	 * size is assigned without a check.
	 */
	ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];	// grille de tous les objets HORS INV
	int[][] mapGrid = new int[tailleGrille][tailleGrille];				// grille des infos de terrain du jeu
	transient int[][] memoTerrainGrid = new int[tailleGrille][tailleGrille];			// grille contenant la memoire du terrain
	transient int[][] bloodGrid = new int[tailleGrille][tailleGrille];
	transient Personnage perso = new Personnage(this,"","",0,0,0,0,0,0,0,0,0,0,0,0,0);
	private transient boolean nuit=true;
	transient PanneauJeu jeuPan;
	transient Catalog				cat;					//catalog de tous les items du jeu
	
	
	public void loadGame(String nomPJ) {
		perso.messageOnGround("Au sol : ", false);
		perso.messageOnGround("Ground : ", true);
		
		jeuPan.terrainPanel.lang = jeuPan.lang;
		
		mondePause=true;
		System.out.println("PAUSE");
		boolean fileExist = true;
	//Charge le nom de sauvegarde de ./TERRAINSSavesPersos/
		FileInputStream out = null;
		ObjectInputStream flux = null;
		try{
			// The .dat file holds only a name n, which gives the base of the .sav/.zip files to
			// restore below.
			out = new FileInputStream("./TERRAINSSavesPersos/"+nomPJ+".dat");   
			flux = new ObjectInputStream(out);
			n = (String)flux.readObject();
			System.out.println("N = "+n);
		}
		catch(FileNotFoundException fnf){
			fileExist = false;
			message("Pas de sauvegarde a ce nom !", false, "white");
			message("There is no save file named like this !", true, "white");
		}
		catch(ClassNotFoundException f){
			f.printStackTrace();
		}
		catch(IOException i){
			i.printStackTrace();
		}
		finally{
			// Streams are only closed when the file was found; after another read error they are
			// still closed, but flux may be null if ObjectInputStream itself failed.
			if(fileExist){
				try{
				flux.close();
				out.close();}
				catch(IOException e1){
					e1.printStackTrace();
				}
			}
		}
		if(fileExist){
		    
		//efface ./TERRAINSActuelsPerso/
			File repertoire = new File("./TERRAINSActuelsPerso/");
			// listFiles returns null if the folder does not exist, which would throw here; the
			// working folder is wiped entirely before copying.
			File[] list = repertoire.listFiles();
			for (int i=0; i < list.length; i++) {
				list[i].delete();
			}					
					
		//copie de TERRAINSSavesPersos vers ./TERRAINSActuelsPerso/
			File repertoireSource = new File("./TERRAINSSavesPersos/");
			File[] list2 = repertoireSource.listFiles();
			dest = "./TERRAINSActuelsPerso/";
			for (int u=0; u < list2.length; u++) {
				// Copies every save file whose name begins with the player name or with one of the
				// four grid prefixes followed by it; a name that is a prefix of another player's
				// name also matches that player's files.
				if ((list2[u].getName()).startsWith(nomPJ) || (list2[u].getName()).startsWith("mapGrid"+nomPJ) || (list2[u].getName()).startsWith("bloodGrid"+nomPJ) || (list2[u].getName()).startsWith("memoTerrainGrid"+nomPJ) || (list2[u].getName()).startsWith("entitesTombeesXYZ"+nomPJ)) {
					try {
						copyFile(new File("./TERRAINSSavesPersos/"+list2[u].getName()), new File("./TERRAINSActuelsPerso/"+list2[u].getName()));
					}
					catch (Exception xc) {
						xc.printStackTrace();
					}
				}
			}

			System.out.println("N: "+n);
			// The grids are named after n, but the dropped entities file after nomPJ, so both
			// names must stay in step with how the saves were written.
			unzip("./TERRAINSActuelsPerso/", n);
			unzip("./TERRAINSActuelsPerso/", "mapGrid"+n);
			unzip("./TERRAINSActuelsPerso/", "bloodGrid"+n);
			unzip("./TERRAINSActuelsPerso/", "memoTerrainGrid"+n);
			// A missing zip only prints a message, and the matching .sav read below then fails
			// with an exception that is printed.
			unzip("./TERRAINSActuelsPerso/", "entitesTombeesXYZ"+nomPJ);
			
		// Chargement de la grille des objets    grille = grid
			FileInputStream out2 = null;
			ObjectInputStream flux2 = null;
			try{
				out2 = new FileInputStream("./TERRAINSActuelsPerso/"+n+".sav");
				flux2 = new ObjectInputStream(out2);
				ArrayList[][] grid = (ArrayList[][])(ArrayList[][])flux2.readObject();
				// Creation de grille
				grille = new ArrayList[tailleGrille][tailleGrille];
				grille = grid;
				
				// Every cell is expected to hold a list; a null cell throws NullPointerException,
				// which none of the catches below handle.
				for(int x=0;x<tailleGrille;x++)
					for(int y=0;y<tailleGrille;y++)
						if(!grille[x][y].isEmpty())
							for (int i=0;i<grille[x][y].size();i++) 
								try {
									Entite objet = (Entite)grille[x][y].get(i);
									// Class id 150 marks the player entity; the loaded grid object
									// replaces the default perso and gets this world back, since
									// monde is not part of what the list was read with. The break
									// only leaves the inner loop of that cell.
									if (objet.isClassId(150)) {
										perso = (Personnage)objet;
										perso.monde=this;
										break;
									}
								} catch(NoSuchElementException exc) {}

				
			}
			catch(ClassNotFoundException f){
				f.printStackTrace();
			}
			catch(IOException i){
				i.printStackTrace();
			}
			finally{
				try{
				flux2.close();
				out2.close();
				}catch(IOException e1){
					e1.printStackTrace();
				}
			}

		//Charge mapGrid de ./TERRAINSActuelsPerso/
			try{
				out2 = new FileInputStream("./TERRAINSActuelsPerso/mapGrid"+n+".sav");
				flux2 = new ObjectInputStream(out2);
				int[][] grid = (int[][])(int[][])flux2.readObject();
				//Creation de mapGrid
				mapGrid = new int[tailleGrille][tailleGrille];
				mapGrid = grid;
			}
			catch(ClassNotFoundException f){
				f.printStackTrace();
			}
			catch(IOException i){
				i.printStackTrace();
			}
			finally{
				try{
				flux2.close();
				out2.close();
				}catch(IOException e1){
					e1.printStackTrace();
				}
			}
			
			try{
				out2 = new FileInputStream("./TERRAINSActuelsPerso/bloodGrid"+n+".sav");
				flux2 = new ObjectInputStream(out2);
				int[][] grid = (int[][])(int[][])flux2.readObject();
				//Creation de bloodGrid
				bloodGrid = new int[tailleGrille][tailleGrille];
				bloodGrid = grid;
			}
			catch(ClassNotFoundException f){
				f.printStackTrace();
			}
			catch(IOException i){
				i.printStackTrace();
			}
			finally{
				try{
				flux2.close();
				out2.close();
				}catch(IOException e1){
					e1.printStackTrace();
				}
			}
			
			try{
				out2 = new FileInputStream("./TERRAINSActuelsPerso/memoTerrainGrid"+n+".sav");
				flux2 = new ObjectInputStream(out2);
				int[][] grid = (int[][])(int[][])flux2.readObject();
				//Creation de memoTerrainGrid
				memoTerrainGrid = new int[tailleGrille][tailleGrille];
				memoTerrainGrid = grid;
			}
			catch(ClassNotFoundException f){
				f.printStackTrace();
			}
			catch(IOException i){
				i.printStackTrace();
			}
			finally{
				try{
				flux2.close();
				out2.close();
				}catch(IOException e1){
					e1.printStackTrace();
				}
			}
			
			try{
				out2 = new FileInputStream("./TERRAINSActuelsPerso/entitesTombeesXYZ"+nomPJ+".sav");
				flux2 = new ObjectInputStream(out2);
				ArrayList arxyz = (ArrayList)flux2.readObject();
				entitesTombeesXYZ = arxyz;
			}
			catch(ClassNotFoundException f){
				f.printStackTrace();
			}
			catch(IOException i){
				i.printStackTrace();
			}
			finally{
				try{
				flux2.close();
				out2.close();
				}catch(IOException e1){
					e1.printStackTrace();
				}
			}
			
			
		//Charge nuit de ./TERRAINSSavesPersos/	
		FileInputStream outn = null;
		ObjectInputStream fluxn = null;
			try{
				outn = new FileInputStream("./TERRAINSSavesPersos/"+nomPJ+"nuit.dat");   
				fluxn = new ObjectInputStream(outn);
				night = (String)fluxn.readObject();
			}
			catch(FileNotFoundException fnf){
				// A missing night file sets fileExist to false only to skip the close; night keeps
				// its earlier value, "" at first, so nuit becomes false.
				fileExist = false;
				message("Pas de fichier nuit a ce nom !", false, "white");
				message("There is no night file named like this !", true, "white");
			}
			catch(ClassNotFoundException f){
				f.printStackTrace();
			}
			catch(IOException i){
				i.printStackTrace();
			}
			finally{
				if(fileExist){
					try{
					fluxn.close();
					outn.close();}
					catch(IOException e1){
						e1.printStackTrace();
					}
				}
			}
			// Only the exact string "nuit" turns night on; anything else, including an empty
			// value, means day.
			if(night.compareTo("nuit")==0) {
				nuit = true;}
			else {
				nuit = false;}
			
			
			message("****Partie chargee****", false, "white");
			message("****Game Loaded****", true, "white");
			
			jeuPan.mapPanel.mapGrid = mapGrid;
			
			cat.creationImagesCat(this);

			miseAJourResumeStatsPanel();
		}
		
		// Runs even when no save was found, so the game still starts with the default grids and
		// player.
		jeuPan.leJeu.jeuInit2 = true;
		jeuPan.mapPanel.mapGrid = mapGrid;
		jeuPan.mapPanel.repaint();
		
		mondePause=false;
		System.out.println("RESUME");
	}
	
	public void permaDeath_SuppressionSaves() {
		System.out.println("SUPPRESSION DE LA SAUVEGARDE");
		//efface les fichiers du perso dans ./TERRAINSSavesPersos/
			File repertoire = new File("./TERRAINSSavesPersos/");
			File[] list = repertoire.listFiles();
			for (int i=0; i < list.length; i++) {
				// Deletes by the same prefixes the load uses, so files of another player whose
				// name starts with this one are removed too.
				if ((list[i].getName()).startsWith(perso.getNom()) || (list[i].getName()).startsWith("mapGrid"+perso.getNom()) || (list[i].getName()).startsWith("bloodGrid"+perso.getNom()) || (list[i].getName()).startsWith("memoTerrainGrid"+perso.getNom()) || (list[i].getName()).startsWith("entitesTombeesXYZ"+perso.getNom())) {
					list[i].delete();
				}
			}						
	}
	
	public int ipp() {
		// Integer division happens before Math.round, so round has no effect: level 1 to 4 gives
		// 5, level 5 gives 6, level 9 gives 7.
		return Math.round((perso.getNiveau()-1)/4)+5;
	}
	
	public String unAccent(String s) {
		temp = Normalizer.normalize(s, Normalizer.DECOMP, 0);
		return temp.replaceAll("[^\\p{ASCII}]", "");
	}
	
	public void zip(String dossier, String nomFich) {
		try {
			FileOutputStream dest = new FileOutputStream(dossier+nomFich+".zip");
			CheckedOutputStream checksum = new CheckedOutputStream(dest, new Adler32());
			BufferedOutputStream buff = new BufferedOutputStream(checksum);
			ZipOutputStream out = new ZipOutputStream(buff);
			out.setMethod(ZipOutputStream.DEFLATED);
			out.setLevel(Deflater.BEST_COMPRESSION);
			byte data[] = new byte[2048];
			
			fichier = dossier+nomFich+".sav";
				// source
				FileInputStream fi = new FileInputStream(fichier);
				BufferedInputStream buffi = new BufferedInputStream(fi, 2048);
				// Zip entry
				String[] fich = fichier.split(dossier);
				// Entry names lose accents and any non-ASCII character, so an accented save name
				// is stored under a plain ASCII name inside the zip.
				ZipEntry entry = new ZipEntry(unAccent(fich[1]));
				out.putNextEntry(entry);
				// Write all blocks of Zip entry
				int count;
				while((count = buffi.read(data, 0, 2048)) != -1) {
					out.write(data, 0, count);  
				} 
			// Closes outermost stream first; the later closes on inner streams repeat it.
			// Exceptions stop the method before the closes, leaving files open.
			out.closeEntry();
			buffi.close();
			out.close();
			buff.close();
			checksum.close();
			dest.close();
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public void unzip(String dossier, String nomFich) {
		try {
			BufferedOutputStream dest = null;
			FileInputStream fis = new FileInputStream(dossier+nomFich+".zip");
			BufferedInputStream buffi = new BufferedInputStream(fis);
			ZipInputStream zis = new ZipInputStream(buffi);
			// Canonical form resolves ".." and links, so the prefix test below compares real
			// locations.
			String basePath = new File(dossier).getCanonicalPath();
			if (!basePath.endsWith(File.separator)) {
				basePath += File.separator;
			}
			ZipEntry entry;
			while((entry = zis.getNextEntry()) != null) {
				File cible = new File(dossier+entry.getName());
				// Skips any entry whose canonical path falls outside the target folder, so a name
				// such as "../x" cannot write a file elsewhere. basePath ends with a separator so
				// a sibling folder sharing the prefix is not accepted.
				if (!cible.getCanonicalPath().startsWith(basePath)) {
					continue;
				}
				byte data[] = new byte[2048];
				// Load content in new file
				FileOutputStream fos = new FileOutputStream(cible);
				dest = new BufferedOutputStream(fos, 2048);
				// Write all blocks
				int count;
				while ((count = zis.read(data, 0, 2048)) != -1) {
					dest.write(data, 0, count);
				}
				// Close destination
				dest.flush();
				dest.close();
			}
			zis.close();
		} catch(Exception e) {
			System.out.println("DOSS: "+dossier+"    FILE: "+nomFich+" not found (UNZIP)");
		}
	}
	
	public void videur(String dos) {
		File repertoire = new File(dos);
		direct = ".";
		new File(direct);
		FilenameFilter filter = new FiltreFichier("sav");
		// Only files accepted by FiltreFichier("sav") in dos are deleted; listFiles returns null
		// if dos is missing.
		File[] list = repertoire.listFiles(filter);
		for (int i=0; i < list.length; i++) {
			list[i].delete();
		}
	}
	
	String missString = "";
	
}

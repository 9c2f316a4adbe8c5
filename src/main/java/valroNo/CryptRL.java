package valroNo;

import java.awt.Point;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.Vector;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import java.text.Normalizer;

public class CryptRL
{

boolean sonsBol = true;//pour son de base
boolean asciiBol = false;//pour mode ASCII

boolean pauseEquipAffich = false;	//changement de pause pour l'affichage d'equipement
boolean pause = true; //handle le changement de pause
boolean jeuInit2 = false;//le 2nd chargement terrain a-t-il ete effectue?
boolean jeuInit = false;

Monde monde = new Monde(null, null);
/**
 * Field initializers run top to bottom, so monde must stay declared above this line. If it moved
 * below, tailleGrille would read a null monde and construction would throw a NullPointerException.
 * The grille and cat initializers below depend on the same order.
 */
private int tailleGrille = monde.tailleGrille;

/**
 * This grid is rebuilt by each generation method and is the one sauvegardeTerrain writes. Its size
 * comes from monde at construction time.
 */
private ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille]; 

/**
 * Built during field initialization from the monde declared above, so it uses the same Monde
 * instance the game later loads terrains into.
 */
Catalog cat = new Catalog(monde);

/**
 * Chunk size used for both reading and writing in zip and unzip. It only affects how many bytes
 * each call moves, not the content of the archive.
 */
static final int BUFFER = 2048;//ZIP: Taille du buffer de ZIP

ThreadSonAmbiance threadSonAmbiance;

	public static void main(String[] args) 
	{
		// The game object is built before the frame because FramePrincipale takes it as an
		// argument. Its field initializers create monde and cat at this point.
		CryptRL jeu = new CryptRL();		
		creationDossiers();
		// A load, even the first one, starts from the first stock terrain.
		if (!new File("./TERRAINSstockMonde/terrainx0y0z0.zip").exists()) jeu.recreateWorld();
		FramePrincipale fp = new FramePrincipale(jeu);
        fp.setVisible(true);
		
        //recherche du mode ASCII et pour l'absences de sons
        File fs = new File("./sons/");	//dossier des sons absent => pas de son	     
        File fi = new File("./images/");//dossier des images absent => mode ASCII
	    // These flags are set after the frame is already visible. Anything the frame reads from
	    // asciiBol or sonsBol during its construction sees the defaults, true for sound and false
	    // for ASCII. Both folders are resolved against the working directory.
	    if (!fi.exists())
	    {
	    	jeu.asciiBol = true;
	    }
	    if (!fs.exists()) 
        {
	    	jeu.sonsBol = false;	        	
        }
	}

	/**
	 * The terrain and save code lists and writes these folders but never makes them.
	 */
	public static void creationDossiers() {
		new File("./TERRAINSstockMonde/").mkdirs();
		new File("./TERRAINSActuelsPerso/").mkdirs();
		new File("./TERRAINSSavesPersos/").mkdirs();
	}

	/**
	 * Returns null until ambiance() has run.
	 */
	public ThreadSonAmbiance getThreadSonAmbiance() {
		return threadSonAmbiance;
	}
      
	public void ambiance()
	{
		// Each call creates and starts a new thread and overwrites the reference, so a previously
		// started thread is no longer reachable from here.
		threadSonAmbiance = new ThreadSonAmbiance(0.0f, this);
		threadSonAmbiance.start();
	}	   

	public Monde getMonde() {
		return monde;
	}
    
/**
 * Each generation method replaces the shared grille field, and sauvegardeTerrain serializes
 * whatever that field holds at the moment it is called. So every save must come right after its
 * own generation and before the next one; otherwise a terrain file gets the wrong grid. The files
 * produced are, for example, terrainx0y0z-1.sav and terrainx0y0z-1.zip in ./TERRAINSstockMonde/.
 */
public void recreateWorld() 
{
	//géné du Terrain x0y0z-1
	generationX0Y0Zm1();
	//Sauvegarde & ZIP du terrainx0y0z-1 
	sauvegardeTerrain("x0y0z-1"); //le zip se fait automatiquement
    //géné du Terrain x0y0z0
	generationX0Y0Z0();
	//Sauvegarde & ZIP du terrainx0y0z0 
	sauvegardeTerrain("x0y0z0"); //le zip se fait automatiquement
    //géné du Terrain x0y-2z0
	generationX0Ym2Z0();
	//Sauvegarde & ZIP du terrainx0y-2z0 
	sauvegardeTerrain("x0y-2z0"); //le zip se fait automatiquement
		
}
//méthode chargeant le premier terrain mais chargement spécial du terrain x0y0z0 où le perso "apparait"
@SuppressWarnings("unchecked")
public void chargementPremierTerrainPERSO(String nomGen) 
{	
	// This runs first because it deletes the .sav files in ./TERRAINSstockMonde/ and then rebuilds
	// terrainx0y0z0.sav from terrainx0y0z0.zip, which is read just below. That zip is written by
	// recreateWorld, so recreateWorld must have run at least once before this method.
	creationUnivers();
	
	//videur du dossier de terrain actuel perso
    File repertoire = new File("./TERRAINSActuelsPerso/");    
    //NULL pour avoir tous les fichiers d'un répertoire
	File[] list = repertoire.listFiles();
    // Every file in ./TERRAINSactuelsPerso/ is deleted, not only .sav files, so a DejaVus file
    // from an earlier start is removed before the new one is written below.
    for(int i=0; i<list.length; i++)
    {   	
    	list[i].delete();
    } 
	
    //CHARGEMENT DU FICHIER ADEQUAT dans monde.grille ET RECUPERATION DE L'INFO
    //UNZIP -> CHARGEMENT
    FileInputStream entree = null;
    //création d'un flux de lecture vers le fichier choisi
    ObjectInputStream fluxLecture = null;
    try
	{
		//ouverture du fichier en lecture
        entree = new FileInputStream("./TERRAINSstockMonde/terrainx0y0z0.sav");
        //lecture de la grille sauvegardée
        fluxLecture = new ObjectInputStream(entree);
 
        //récupérer le ArrayList double et l'implanter dans l'existant
        ArrayList[][] grid = (ArrayList[][]) fluxLecture.readObject();
        // The loaded grid replaces monde.grille outright. Nothing from the previous terrain is
        // kept, and the generation methods never write monde.grille, so this read is how monde
        // gets a terrain.
        monde.grille = grid;
        
	    // The terrain indices are set to 0,0,0 to match terrainx0y0z0.sav, which was just loaded.
	    monde.perso.indexTerrainX = 0;
	    monde.perso.indexTerrainY = 0;
	    monde.perso.indexTerrainZ = 0;
	    
	    //replacement du perso à sa position par défaut
        monde.perso.setCooX(28);
        monde.perso.setCooY(58);
        // The position is set before the add because the cell is chosen from getCooX/getCooY. The
        // character's stored coordinates and its cell must stay equal, here [28][58].
        monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
				  
	}
	catch (ClassNotFoundException f) 
	{
		f.printStackTrace();
	}
	catch(IOException i)
	{
		i.printStackTrace();
	}
	//fermer les flux si toujours ouverts
	finally 
	{
	      try 
	      {
	           if (fluxLecture!=null) fluxLecture.close();
	           if (entree!=null) entree.close();
	      }
	      catch(IOException e)
	      {
	           e.printStackTrace();
	      }
    }
   
    //Création du fichier deJaVus qui a pour but de détecter une CONTINUITÉ DE MONDE MAPPÉE
    ArrayList dv = new ArrayList();
    
    // Right after the folder was emptied, the DejaVus list holds a single entry: nomGen followed
    // by "terrainx0y0z0.sav". The file name also starts with nomGen, so each nomGen gets its own
    // list.
    dv.add(nomGen+"terrainx0y0z0.sav");
    //création du fichier
	FileOutputStream out = null;//flux sortant
    ObjectOutputStream flux = null;//flux d'écriture ( flux objet dans notre cas)
    try
    {	  
    	//création du flux sortant vers le fichier DejaVus
	    out = new FileOutputStream("./TERRAINSActuelsPerso/"+nomGen+"DejaVus.dat");
		//création du flux d'écriture sur ce fichier
	    flux = new ObjectOutputStream(out);	    
	    //écriture de l'arraylist dv dans le fichier
	    flux.writeObject(dv);	    
	   	flux.close();
		flux.flush();		
	}
    catch(IOException i)
	{ 
   	 	i.printStackTrace();
	}
	//fermer les flux si toujours ouverts
	finally 
	{
		try 
		{
	         flux.flush();
	         flux.close();
	         out.close();
		}
	    catch(IOException e)
	    {
	        e.printStackTrace();
	    }
	}  
  
    //musique d'ambiance
    if(jeuInit2 == false)
    {
    	// jeuInit2 becomes true after the first call, so reloading starts no second ambiance
    	// thread.
    	ambiance();
    }
    jeuInit2 = true;    
    
    
    //récupération des images du catalogue SEULEMENT, INUTILE DE RECUPERER LES IMAGES DU MONDE
    cat.creationImagesCat(monde);
    
}//fin de la méthode

/**
 * The .sav files in ./TERRAINSstockMonde/ are deleted first, then terrainx0y0z0 is extracted.
 * Other terrains stay only as zips after this call.
 */
public void creationUnivers()
{
	//videur du dossier de stockMonde où les locaux temporaires sont et étants prêts à être exportés dans le terrain actuel
	videur("./TERRAINSstockMonde/");
	
	//dézippage du terrain x0y0z0
	unzip("./TERRAINSstockMonde/", "terrainx0y0z0");	
}

//¤¤¤¤¤SAUVEGARDE DE GRILLE² dans terrainx#y#z#.sav
public void sauvegardeTerrain(String coord)
{
	   // The grid saved here is this class's grille field, the one the generation methods fill. It
	   // is not monde.grille, so saving after loading a terrain into monde would store the last
	   // generated grid instead. Every entity in the grid must be Serializable: a
	   // NotSerializableException is an IOException, so it is printed here and the zip step below
	   // still runs.
	   FileOutputStream out = null;//flux sortant
	   ObjectOutputStream flux = null;//flux d'écriture ( flux objet dans notre cas)

	   try
	   {	  
  	         //création du flux sortant vers le fichier ou est sauvegardé le terrain courant
	   	     out = new FileOutputStream("./TERRAINSstockMonde/terrain"+coord+".sav");
  	         //création du flux d'écriture sur le terrain courant
	   	     flux = new ObjectOutputStream(out);	    
	   	     //écriture de la matrice de Arraylist grille² dans la grille courante	
	   	     flux.writeObject(grille);
		     //fermeture du flux d'écriture
	   	     flux.close();
		     //nettoyage du flux sortant
		     flux.flush();
		}
           catch(IOException i)
           { 
        		 i.printStackTrace();
           }
           //fermer les flux si toujours ouverts
			finally {
				try {
					//nettoyage du flux sortant
					flux.flush();
					//fermeture du flux d'écriture
		    	    flux.close();
		    	    //fermeture du flux sortant
		    	    out.close();
				} catch(IOException e){
				    e.printStackTrace();
				}
			}
		   
		    //ZIP DU FICHIER VIA ZIP
		    zip("./TERRAINSstockMonde/", "terrain"+coord);
}

//vidage d'un dossier en ENLEVANT les .sav qui y sont
public void videur(String dos)
{
	 File repertoire = new File(dos);    
     FilenameFilter filter = new FiltreFichier("sav");//filtre pour ignorer les autres fichiers
     
	 // Only files accepted by FiltreFichier built with "sav" are deleted; any .zip in the folder
	 // survives. This is what lets creationUnivers unzip right after emptying.
	 File[] list = repertoire.listFiles(filter);
     for(int i=0; i<list.length; i++)
     {   	
     	list[i].delete();
     } 	
}

//méthode zippant le fichier terrain sauvegardé sous dossierTerrain² (²=carre) afin de le sauvegarder
public void zip(String dossier, String nomFich)
{   
    try  
    {   //initialisation du flux sortant utilisé pour ecrire le zip (fichier.zip)  
        // The archive name is built from nomFich, and unzip looks for exactly
        // dossier+nomFich+".zip", so both methods must get the same folder and base name. An
        // existing archive with that name is overwritten.
        FileOutputStream dest = new FileOutputStream(dossier+nomFich+".zip");
        //flux d'ecriture dans le flux Sortant Checksum  
        CheckedOutputStream checksum = new CheckedOutputStream(dest, new Adler32());
        //creation d'un BufferedOutputStream a partir de l'OuputStream checksum cree a la ligne precedente  
        BufferedOutputStream buff = new BufferedOutputStream(checksum);
            //Flux général de sortie pour le FICHIER ZIP  
            ZipOutputStream out = new ZipOutputStream(buff);
            //setMethod défini la méthode de compression ZipOutputStream.DEFLATED 
            out.setMethod(ZipOutputStream.DEFLATED);	
            //niveau de compression maximal (9)
            out.setLevel(9);
            //buffer data 
              byte[] data = new byte[BUFFER];
              //initialise le flux entrant dans le fichier a zipper  		              		
              //FileInputStream = lit le fichier qu'on lui donne!
                  String fichier = dossier + nomFich + ".sav";
                  //flux entrant pour le fichier a zipper  
                  FileInputStream fi = new FileInputStream(fichier);
                  //buff = BufferedInputStream(fichier)
                  BufferedInputStream buffi = new BufferedInputStream(fi, BUFFER);
                  //nom de l'entree: le nom du fichier sans le dossier
                  String[] fich = fichier.split(dossier);
                  // fichier.split(dossier) treats dossier as a regular expression. With
                  // "./TERRAINSstockMonde/" the leading '.' matches any character, and the match
                  // sits at the start of fichier. So fich[0] is "" and fich[1] is the bare file
                  // name, for example "terrainx0y0z0.sav". A folder string with other regex
                  // metacharacters could split differently.
                  ZipEntry entry = new ZipEntry(unAccent(fich[1])); 
                  out.putNextEntry(entry);
                  int count;  
                  // The file is copied in chunks of at most BUFFER bytes; read returns -1 at end
                  // of file, which ends the loop. Only count bytes are written each time, so a
                  // short final chunk is not padded.
                  while ((count = buffi.read(data, 0, BUFFER)) != -1)  
                  {
                      out.write(data, 0, count);
                  }
                  //ferme l'entree courante du ZipOutputStream
                  out.closeEntry();  
                  buffi.close();          
                  //--- FIN DE LA COMPRESSION DU FICHIER----
            //on ferme les flux
            out.close();  
            buff.close();  
            checksum.close();  
            dest.close();  
    } catch (Exception e)  
    {  
        e.printStackTrace();  
    }
}
//méthode pour "nettoyer" le string
public static String unAccent(String s)  
{  
    // This decomposes accented characters into a base letter plus combining marks, then drops
    // every non-ASCII character. For example, "é.sav" becomes "e.sav". The current terrain names
    // are already ASCII and pass through unchanged.
    String temp = Normalizer.normalize(s, Normalizer.Form.NFD);  
    return temp.replaceAll("[^\\p{ASCII}]", "");  
}  

//méthode dézippant le fichier terrain sauvegardé sous dossierTerrain² (²=carre)
public void unzip(String dossier, String nomFich)
{  
    try 
    {
        //flux sortant pour le fichier	  
        BufferedOutputStream dest = null;  
        //flux entrant dans le fichier zippé  	  
        FileInputStream fis = new FileInputStream(dossier+nomFich+".zip");//NE PAS RENOMMER LES ZIPS
        //buff = BufferedInputStream(fichier)	  
        BufferedInputStream buffi = new BufferedInputStream(fis);  
        //flux spécial pour le fichier zippé a extraire  	  
        ZipInputStream zis = new ZipInputStream(buffi); 
        //ZipEntry
        ZipEntry entry;  
            //continue de decomposer tant qu'il reste des entrees
            while((entry = zis.getNextEntry()) != null)
            {  
        		int count;          
	            //dézippage du fichier dans le buff  
	            byte data[] = new byte[BUFFER];  
	            //fichier de sortie de l'entree
	            FileOutputStream fos = new FileOutputStream(dossier+entry.getName());  
	            // Each entry is written to dossier plus its stored name, replacing any file of
	            // that name. Because zip stores the name without the folder, terrainx0y0z0.zip
	            // extracts back to ./TERRAINSstockMonde/terrainx0y0z0.sav, which is the path
	            // chargementPremierTerrainPERSO reads.
	            dest = new BufferedOutputStream(fos, BUFFER);  
	            while((count = zis.read(data, 0, BUFFER)) != -1)  
	            {  
	            dest.write(data, 0, count);  
	            }  
	            //écriture du fichier  
	            dest.flush();  
	            dest.close();                      	 		          
            }  
        //on ferme les flux entrant et sortant  
            zis.close();  
      
    } catch(Exception e) {  
        e.printStackTrace();  
    }  
}
    
//GENE TERRAIN x0y-2z0
	public void generationX0Ym2Z0() 
	{
		
		grille = new ArrayList[tailleGrille][tailleGrille];
		// One Vide instance is shared by every cell. After serialization and reload, all cells
		// still share a single object, so changing its state changes every cell at once.
		Vide vide = new Vide();
		//on remplit de vide toutes les cell matricielles
		for(int x=0; x<monde.tailleGrille; x++)
		{
			for(int y=0; y<tailleGrille; y++)
			{
				grille[x][y] = new ArrayList();
				grille[x][y].add(vide);
			}
		}
		
		Entite objetBord = new Entite();
		//NETTOYAGE DE LA BORDURE DE 10
		for(int rx=10; rx<tailleGrille-10; rx++)
		{
			for(int ry=10; ry<tailleGrille-10; ry++)
			{
				if (!grille[rx][ry].isEmpty()) 
				{
					for(int i=0; i<grille[rx][ry].size(); i++)
					{
						try
						{
								objetBord = (Entite) grille[rx][ry].get(i);
								if(objetBord.isClassId(10))//BORDURES?
								{
									grille[rx][ry].remove(objetBord);
								}
						}
						catch (NoSuchElementException exc) {};
					}
				}
			}
		}			
			 
			 
		//remplir la map de base avec une boucle for jusqu'à la largeur de la map +
		Surface h1 = new Surface(true, "./images/surfaces/herbe.gif", 1, false);
		// h1, h2 and h3 are each shared by every cell that receives them, so the same rule as the
		// shared Vide applies.
		Surface h2 = new Surface(true, "./images/surfaces/herbesombre.gif", 1, false);	
		Surface h3 = new Surface(true, "./images/surfaces/ground0.gif", 1, false);
		
		//GENERATION HERBES
		for(int rx=10; rx<tailleGrille-10; rx++)
		{
			for(int ry=10; ry<tailleGrille-10; ry++)
			{
				//random entre 1 et 100
				int rndm = (int)((Math.random()*100)+1);
					// rndm is in 1..100 and exactly one of the three branches matches. So h1 goes
					// to 49% of cells (1..49), h2 to 25% (50..74) and h3 to 26% (75..100). Every
					// interior cell ends up with the Vide plus one surface.
					if(rndm <50)
					{
						grille[rx][ry].add(h1);
					}
					if(rndm >=50 && rndm<75)
					{
						grille[rx][ry].add(h2);
					}
					if(rndm >=75)
					{
						grille[rx][ry].add(h3);
					}		
			}
		}
			 
		/*******************début:GENERATION CREATURES*******************/
		for(int rx=10; rx<tailleGrille-10; rx++)
		{
			for(int ry=10; ry<tailleGrille-10; ry++)
			{			
				//random entre 1 et 1000
					//creation gobelin
					if((int)Math.abs((Math.random()*1000))+1<=2)
					{
						// (int)(random*1000)+1 is in 1..1000, so a goblin appears on 2 of 1000
						// interior cells (0.2%). The skeleton branch draws a new number, so it
						// fires on about 0.2% of the remaining 99.8%, roughly 0.1996%. A cell
						// never gets both.
						GoblinoidCategory gob = new GoblinoidCategory(monde,false, 
								"gobelin", "Un gobelin", "A goblin", true, "Creature", true,  
								"./images/creatures/goblinoid/orc2.gif" ,"./images/creatures/corpse.gif", 
								"./sons/goblin.wav");
						//ajouter l'entite aux coordonnees indiquees
						gob.setCooX(rx);
						gob.setCooY(ry);
						//equipement arme gobelin
						Arme dague = new Arme(false, "dagger", "Une dague", "A dagger", 0, "Objet", true, "./images/weapons/tinydagger.gif");
						//equipement armure gobelin
						Armure cuir = new Armure(false, "softleather", "Armure de cuir souple classique", "Soft leather armor", 0, "Objet", true, "./images/armors/leatherArmor.gif");
						//equipement gobelin torche						
						Outil to = new Outil(false, "torche", "Une torche", "A torch", 0, "Objet", true, "./images/outils/torche.gif");
						to.setAlume(true);						
						//ajout des items equipes
						gob.getEquipementVect().add(cuir);
						gob.getEquipementVect().add(dague);
						gob.getEquipementVect().add(to);
						// The equipped weapon and armor are the same objects held in the equipment
						// vector, so both references point to one instance.
						gob.setArmeEquipe(dague);
						gob.setArmureEquipe(cuir);
	
						//add cette creature au terrain
						grille[rx][ry].add(gob);
					}
					else if((int)Math.abs((Math.random()*1000))+1<=2)
					{
						//creation squelette
						UndeadCategory skel = new UndeadCategory(monde,false, 
								"lesser skeleton", "Un squelette", "A skeleton", true, "Creature", true,  
								"./images/creatures/undead/funkysquelette.gif" ,"./images/creatures/bones.gif", 
								"./sons/gravel.wav");
						//ajouter l'entite aux coordonnees indiquees
						skel.setCooX(rx);
						skel.setCooY(ry);
						//add cette creature au terrain
						grille[rx][ry].add(skel);
					}
					if(rx!=54 && ry!=82) //empeche generation arbres/ecrits sur escalier de descente
					{
						//random entre 1 et 100	
						//génération arbres/ecrits
						if((int)Math.abs((Math.random()*100))+1>95)
						{
								
							// The trees test draws a value in 1..100 and keeps 96..100, which is
							// 5% of cells. The tombstone branch makes a fresh draw and needs
							// exactly 100, so it fires on 1% of the other 95%, about 0.95%.
							String ti = "";
							String tiC = "";
							// (int)(random*39 + 6) is in 6..44, so the file names run from t6.gif
							// to t44.gif. Every one of them must exist under ./images/vegetation/
							// when images are used.
							ti = "t"+((int) (Math.abs((Math.random()*39))+6))+".gif";
							tiC = "tallTreeCasse.gif";
							grille[rx][ry].add(new Arbre(false, "mediumtree", "Un arbre","A tree", "Obstacle", true,
								    "./images/vegetation/"+ti, "./images/vegetation/"+tiC ));
							
						}
						else if((int)Math.abs((Math.random()*100))+1==100)
						{
							
								//récup du String et attribution à la carte
								String ti="";
								// A draw in 1..100 below 50 picks pierretombale.gif on 49% of
								// tombstones; tombstone.gif gets the other 51%.
								if((int)Math.abs((Math.random()*100))+1<50)
								{
									ti = "pierretombale.gif";
								}
								else
								{
									ti = "tombstone.gif";
								}
								
								grille[rx][ry].add(new Ecrit(false, "standardpierretombale", "Une pierre tombale", 
										"A tombstone", "Ecrit", true, 
								            "./images/ecrits/"+ti, "R.I.P", "R.I.P"));
											
						}
					}					
			}	
		}		
		/*******************fin:GENERATION CREATURES*******************/	
					
		/*******************GENERATION mini donjon zombie-squelette*******************/
		for(int rx=47; rx<=60; rx++)
		{
			for(int ry=77; ry<=85; ry++)
			{
				
				// Obstacles and classId 40 entities are removed from x 47..60 and y 77..85 before
				// the building goes up. The rectangle covers every coordinate the building calls
				// below use, from bx..bx+12 and by..by+8 with bx=47 and by=77.
				if (!grille[rx][ry].isEmpty()) 
				{
					for(int i=0; i<grille[rx][ry].size(); i++)	 
					{
						try
						{
								objetBord = (Entite) grille[rx][ry].get(i);
								if(objetBord.isObstacleId()||objetBord.isClassId(40))//obstacles et ecrits
								{
									grille[rx][ry].remove(objetBord);
								}
						}
						catch (NoSuchElementException exc) {};
					}
				}		
			}
		}
			
		//creation d'un espace 12x7 pour y construire nos murs
		int bx=47, by=77;
		// With bx=47 and by=77, the building calls reach from x 47 to 59 and from y 77 to 85. Each
		// door or window cell is a cell the walls already cover; Foreuse is applied to that cell
		// before the Gate is added there.
		new ExtendedSol(grille, bx, by, 12, 7, "./images/surfaces/roomFloor31.gif", 2, true);
		
		//début 'build'
		//create murs et portes
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", bx, by, 12, "h",  "./images/walls/w9.gif");
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", bx, by+1, 6, "v",  "./images/walls/w9.gif");
		//mur
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", bx, by+8, 12, "h",  "./images/walls/w9.gif");
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", bx+12, by+1, 6, "v",  "./images/walls/w9.gif");
		
		//fenetre à gauche de la grande porte d'entrée
		new Foreuse(grille, 101, bx, by+6, 0, 0);
		grille[bx][by+6].add(new Gate("Une fenetre", "A window", false, 30, false, false, 
				"standardwindow", true, "./images/doors/roomWindow31.gif", 
				"./images/doors/roomWindow0.gif", "./images/walls/w9.gif", "./sons/door_open.wav",
				"./sons/door_close.wav"));
		
		//grande porte d'entrée
		new Foreuse(grille, 101, bx, by+4, 0, 0);
		grille[bx][by+4].add(new Gate("Une porte", "A door", false, 75, false, false, 
				"standarddoor", true, "./images/doors/door31.gif", 
				"./images/doors/openDoor31.gif", "./images/walls/w9.gif", "./sons/door_open.wav",
				"./sons/door_close.wav"));		
		
		//mur dividiseur
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", bx+5, by+1, 6, "v",  "./images/walls/w9.gif");
		//porte division
		new Foreuse(grille, 101, bx+5, by+3, 0, 0);
		grille[bx+5][by+3].add(new Gate("Une porte", "A door", false, 60, false, false, 
				"standarddoor", true, "./images/doors/door31.gif", 
				"./images/doors/openDoor31.gif", "./images/walls/w9.gif", "./sons/door_open.wav",
				"./sons/door_close.wav"));
		// The trap sits at bx+4, by+3, which is (51,80), the cell just west of the dividing door
		// at bx+5, by+3, which is (52,80).
		grille[bx+4][by+3].add(new Piege(monde,false, 4, 500, true, 150,false,
				"explosivetrap", "mine","exploding trap", "Piege",  
			    false, "./images/pieges/piegeskull.gif", 
			    "./sons/explosion.wav"));
		
		//creation coffre
			 Contenant coffre1 = new Contenant(cat, monde,false, true, false, 50, false, false, 
					 "coffrestandard", "Un coffre", "A chest", true, "./images/contenant/coffrestandardferme.gif", 
					 "./images/contenant/coffrestandardouvert.gif", "./sons/door_open.wav", "./sons/door_close.wav");
			 // The chest is at bx+11, by+3, which is (58,80), on the far side of the dividing wall
			 // at x 52.
			 grille[bx+11][by+3].add(coffre1);
					 
			 //création du vector "sac" à dos d'items
			 Vector contenuCoffre1 = new Vector();
			 //ajout d'items au sacADos
			 Arme pwflail = new Arme(false, "flail", "Fleau", "Flail", 20, "Objet", true, "./images/weapons/goldenflail.gif");
			 Armure pwarmor = new Armure(false, "mail", "Maille", "Mail", 20, "Objet", true, "./images/armors/goldenmail.gif");
			 pwflail.setTrueNames("Fleau de puissance +20", "The Power Flail +20");
			 pwarmor.setTrueNames("Maille de haute magie +20", "The High Magic Mail +20");
	
			 // The chest holds these item instances directly through setContenu; they are not also
			 // placed on any cell.
			 contenuCoffre1.add(pwflail);
			 contenuCoffre1.add(pwarmor);
			 //mise du sacADos dans le bloc contenant coffre1 (ce sac ci-savant)
			 coffre1.setContenu(contenuCoffre1);
					
		//add escalier de descente
		grille[bx+7][by+5].add(new Escalier(false, "standardstairDOWN", "Un escalier vers le bas", 
				"down stair", "Escalier", true, "./images/escaliers/escalierdown.gif"));
		
		//ecrit lettre devant l'entrée
		grille[bx-1][by+3].add(new Ecrit(false, "standardscroll", "Une lettre", "A writ", "Ecrit", true, 
	            "./images/ecrits/scroll.gif", "Vous entrez a vos risques et perils...","You re warned, this is a perilous place..."));
				
		//creation Balrog
		DemonCategory bal = new DemonCategory(monde,false, 
							"balrog", "Un Balrog", "A Balrog", true, "Creature", true,  
							"./images/creatures/demon/balrog.gif" ,"./images/creatures/corpse.gif", 
							"./sons/balrog.wav");
		//ajouter l'entite aux coordonnees indiquees
		bal.setCooX(bx+7);
		// The coordinates stored in the creature must equal the cell it is added to: bx+7, by+2 is
		// (54,79). The down stair is at bx+7, by+5, which is (54,82).
		bal.setCooY(by+2);
		//equipement arme Balrog
		Arme flail = new Arme(false, "flail", "Un fleau malefique", "A malevolent flail", 20, "Objet", true, "./images/weapons/flail.gif");
		flail.setTrueNames("Fleau malefique +20", "Malevolent Flail +20");
		flail.setCursed(true);				
		//ajout de l'item équipé
		bal.getEquipementVect().add(flail);
		bal.setArmeEquipe(flail);
	
		//add cette creature au terrain
		grille[bx+7][by+2].add(bal);
			
		//teleporteur vers le terrain principal (start)
		grille[39][82].add(new Activable(39, 82, null, "+T0T+T0T+T0T31T48", true, 0,false, "teleporteurFixe", "Un teleporteur activable", "A usable teleporter", 
       		 "Activable", true, "./images/activable/teleporteuractivable.gif", "./images/activable/teleporteuractivable.gif",
       		 "./sons/detect.wav"));	
   }
    
//GENE TERRAIN x0y0z-1
	public void generationX0Y0Zm1() 
	{
		
		// Same layout as the other terrains: every cell starts with the shared Vide, and only
		// cells 10..tailleGrille-11 on each axis get a surface.
		grille = new ArrayList[tailleGrille][tailleGrille];
		Vide vide = new Vide();
		//on remplit de vide toutes les cell matricielles
		for(int x=0; x<tailleGrille; x++)
		{
			for(int y=0; y<tailleGrille; y++)
			{
				grille[x][y] = new ArrayList();
				grille[x][y].add(vide);
			}
		}
		
		Entite objetBord = new Entite();
		//NETTOYAGE DE LA BORDURE DE 10
		for(int rx=10; rx<tailleGrille-10; rx++)
		{
			for(int ry=10; ry<tailleGrille-10; ry++)
			{
				if (!grille[rx][ry].isEmpty()) 
				{
					for(int i=0; i<grille[rx][ry].size(); i++)
					{
						try
						{
								objetBord = (Entite) grille[rx][ry].get(i);
								if(objetBord.isClassId(10))//BORDURES?
								{
									grille[rx][ry].remove(objetBord);
								}
						}
						catch (NoSuchElementException exc) {};
					}
				}
			}
		}			
			 
			 
		//remplir la map de base avec une boucle for jusqu'à la largeur de la map +
		Surface h1 = new Surface(true, "./images/surfaces/herbe.gif", 1, false);
		Surface h2 = new Surface(true, "./images/surfaces/herbesombre.gif", 1, false);	
		Surface h3 = new Surface(true, "./images/surfaces/ground0.gif", 1, false);
		
		//GENERATION HERBES
		for(int rx=10; rx<tailleGrille-10; rx++)
		{
			for(int ry=10; ry<tailleGrille-10; ry++)
			{
				//random entre 1 et 100
				int rndm = (int)((Math.random()*100)+1);
					if(rndm <50)
					{
						grille[rx][ry].add(h1);
					}
					if(rndm >=50 && rndm<75)
					{
						grille[rx][ry].add(h2);
					}
					if(rndm >=75)
					{
						grille[rx][ry].add(h3);
					}		
			}
		}
			 
				
		//creation d'une maison sur l'herbe
		//mur haut
		new ExtendedWall(grille, "indestructiblewall", "Mur incassable", "Unbreakable wall", 30, 20, 14, "h",  "./images/walls/roomWall11.gif");
		//mur gauche
		new ExtendedWall(grille, "indestructiblewall", "Mur incassable", "Unbreakable wall", 30, 20, 14, "v",  "./images/walls/roomWall11.gif");
		//mur droite
		new ExtendedWall(grille, "indestructiblewall", "Mur incassable", "Unbreakable wall", 45, 20, 14, "v",  "./images/walls/roomWall11.gif");
		//mur bas
		new ExtendedWall(grille, "indestructiblewall", "Mur incassable", "Unbreakable wall", 30, 35, 15, "h",  "./images/walls/roomWall11.gif");
		//generation sol maison
		new ExtendedSol(grille, 31, 21, 13, 13, "./images/surfaces/roomFloor31.gif", 2, true);
		
		new Remplisseur(grille, "indestructiblewall", "Mur incassable", "Unbreakable wall", "Wall", 16, 26, 
				13, 10, "./images/walls/roomWall11.gif", 0, true);
		
		new Foreuse(grille, 101, 26, 32, 4, 0);
		new Foreuse(grille, 101, 21, 29, 4, 4);
		
		new ExtendedSol(grille, 26, 32, 4, 0, "./images/surfaces/roomFloor31.gif", 2, true);
		new ExtendedSol(grille, 21, 29, 4, 4, "./images/surfaces/roomFloor31.gif", 2, true);
		
		grille[26][32].add(new Gate("Une porte", "A door", false, 50, false, false, 
				"standarddoor", true, "./images/doors/door0.gif", 
				"./images/doors/openDoor0.gif", "./images/walls/roomWall33.gif", "./sons/door_open.wav",
				"./sons/door_close.wav"));
		//escalier de descente
		grille[33][23].add(new Escalier(false, "standardstairDOWN", "Un escalier vers le bas", 
				"Down stair", "Escalier", true, "./images/escaliers/escalierdown.gif"));
		
		//sorts dans la chambre du fond
		grille[36][22].add(new Arme(false, "dagger", "Une dague magique", "A magic dagger", 5, "Objet", true,
				"./images/weapons/tinydagger.gif"));
		
		//parchemins de teleportation parametrable
		grille[36][25].add(new EcritMagique(false, "magicscroll", "Parchemin", "Magic scroll", "EcritMagique", true, 
	           "./images/ecritsmagiques/scroll2.gif", 
	           new Spell("customteleport", "Teleportation Parametrable", 
	       			"Custom Teleportation", "./sons/detect.wav", "./imagesGUI/sorts/teleport1.gif")));
		
		// Every scroll gets its own Spell instance; none of them share a Spell object.
		grille[36][26].add(new EcritMagique(false, "magicscroll", "Parchemin", "Magic scroll", "EcritMagique", true, 
		           "./images/ecritsmagiques/scroll2.gif", 
		           new Spell("customteleport", "Teleportation Parametrable", 
		       			"Custom Teleportation", "./sons/detect.wav", "./imagesGUI/sorts/teleport1.gif")));
		grille[36][27].add(new EcritMagique(false, "magicscroll", "Parchemin", "Magic scroll", "EcritMagique", true, 
		           "./images/ecritsmagiques/scroll2.gif", 
		           new Spell("customteleport", "Teleportation Parametrable", 
		       			"Custom Teleportation", "./sons/detect.wav", "./imagesGUI/sorts/teleport1.gif")));
		grille[36][28].add(new EcritMagique(false, "magicscroll", "Parchemin", "Magic scroll", "EcritMagique", true, 
		           "./images/ecritsmagiques/scroll2.gif", 
		           new Spell("customteleport", "Teleportation Parametrable", 
		       			"Custom Teleportation", "./sons/detect.wav", "./imagesGUI/sorts/teleport1.gif")));
		grille[36][29].add(new EcritMagique(false, "magicscroll", "Parchemin", "Magic scroll", "EcritMagique", true, 
		           "./images/ecritsmagiques/scroll2.gif", 
		           new Spell("customteleport", "Teleportation Parametrable", 
		       			"Custom Teleportation", "./sons/detect.wav", "./imagesGUI/sorts/teleport1.gif")));
		
		
		
		grille[37][25].add(new EcritMagique(false, "magicscroll", "Parchemin", "Magic scroll", "EcritMagique", true, 
		           "./images/ecritsmagiques/scroll2.gif", 
		           new Spell("invisibility", "Invisibilite", "Invisibility", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/1.gif")));
			 	
		grille[37][26].add(new EcritMagique(false, "magicscroll", "Parchemin", "Magic scroll", "EcritMagique", true, 
		           "./images/ecritsmagiques/scroll1.gif", 
		           new Spell("passemuraille", "Passe-Muraille", "Ectoplasmic Consistency", "./sons/gulp.wav", "./imagesGUI/sorts/4.gif")));
		
		grille[37][27].add(new EcritMagique(false, "grimoire", "Grimoire", "Spellbook", "EcritMagique", true,          
			       "./images/ecritsmagiques/grim17.gif", 
			       new Spell("invisibility", "Invisibilite", "Invisibility", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/1.gif")));
		
		grille[37][28].add(new EcritMagique(false, "grimoire", "Grimoire", "Spellbook", "EcritMagique", true, 
				"./images/ecritsmagiques/grim12.gif", 
				new Spell("customteleport", "Teleportation Parametrable", 
		       			"Custom Teleportation", "./sons/detect.wav", "./imagesGUI/sorts/teleport1.gif")));
		
		grille[37][29].add(new EcritMagique(false, "grimoire", "Grimoire", "Spellbook", "EcritMagique", true, 
		     "./images/ecritsmagiques/grim15.gif", 
		     new Spell("passemuraille", "Passe-Muraille", "Ectoplasmic Consistency", "./sons/gulp.wav", "./imagesGUI/sorts/4.gif")));

		grille[40][24].add(new EcritMagique(false, "magicscroll", "Parchemin", "Magic scroll", "EcritMagique", true, 
			    "./images/ecritsmagiques/scroll2.gif", 
			    new Spell("nightvision", "Infravision", "Infravision", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/infravision.gif")));
		
		grille[41][24].add(new EcritMagique(false, "grimoire", "Grimoire", "Spellbook", "EcritMagique", true, 
			     "./images/ecritsmagiques/grim15.gif", 
			     new Spell("nightvision", "Infravision", "Infravision", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/infravision.gif")));
	
		grille[40][25].add(new EcritMagique(false, "magicscroll", "Parchemin", "Magic scroll", "EcritMagique", true,       
			    "./images/ecritsmagiques/scroll1.gif", 
			    new Spell("rayonx", "RayonX", "X-Ray", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/rayonX.gif")));
		
		grille[41][25].add(new EcritMagique(false, "grimoire", "Grimoire", "Spellbook", "EcritMagique", true, 
			     "./images/ecritsmagiques/grim11.gif", 
			     new Spell("rayonx", "RayonX", "X-Ray", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/rayonX.gif")));
	
		grille[40][26].add(new EcritMagique(false, "magicscroll", "Parchemin", "Magic scroll", "EcritMagique", true,       
			    "./images/ecritsmagiques/scroll1.gif", 
			    new Spell("fly", "Vol", "Fly", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/fly.gif")));
		
		grille[41][26].add(new EcritMagique(false, "grimoire", "Grimoire", "Spellbook", "EcritMagique", true, 
			     "./images/ecritsmagiques/grim8.gif", 
			     new Spell("fly", "Vol", "Fly", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/fly.gif")));

		
	
	
		//creation d'une momie
		UndeadCategory mum = new UndeadCategory(monde,false, 
								"mummy", "Une momie", "A mummy", true, "Creature", true,  
								"./images/creatures/undead/mummy.gif" ,"./images/creatures/bones.gif", 
								"./sons/mummy.wav");
		//ajouter l'entite aux coordonnees indiquees
		mum.setCooX(24);
		// The mummy's stored coordinates match its cell, (24,32).
		mum.setCooY(32);
		//add cette creature au terrain
		grille[24][32].add(mum);	

					
	}
			
//GENE TERRAIN x0y0z0			
public void generationX0Y0Z0()
{	
    
    
		grille = new ArrayList[tailleGrille][tailleGrille];
		Vide vide = new Vide();
		//on remplit de vide toutes les cell matricielles
		for(int x=0; x<monde.tailleGrille; x++)
		{
			for(int y=0; y<tailleGrille; y++)
			{
				grille[x][y] = new ArrayList();
				grille[x][y].add(vide);
			}
		}
		
		Entite objetBord = new Entite();
		//NETTOYAGE DE LA BORDURE DE 10
		for(int rx=10; rx<tailleGrille-10; rx++)
		{
			for(int ry=10; ry<tailleGrille-10; ry++)
			{
				if (!grille[rx][ry].isEmpty()) 
				{
					for(int i=0; i<grille[rx][ry].size(); i++)
					{
						try
						{
								objetBord = (Entite) grille[rx][ry].get(i);
								if(objetBord.isClassId(10))//BORDURES?
								{
									grille[rx][ry].remove(objetBord);
								}
						}
						catch (NoSuchElementException exc) {};
					}
				}
			}
		}			
			 
			 
		//remplir la map de base avec une boucle for jusqu'à la largeur de la map +
		Surface h1 = new Surface(true, "./images/surfaces/herbe.gif", 1, false);
		Surface h2 = new Surface(true, "./images/surfaces/herbesombre.gif", 1, false);	
		Surface h3 = new Surface(true, "./images/surfaces/ground0.gif", 1, false);
		
		//GENERATION HERBES
		for(int rx=10; rx<tailleGrille-10; rx++)
		{
			for(int ry=10; ry<tailleGrille-10; ry++)
			{
				//random entre 1 et 100
				int rndm = (int)((Math.random()*100)+1);
					if(rndm <50)
					{
						grille[rx][ry].add(h1);
					}
					if(rndm >=50 && rndm<75)
					{
						grille[rx][ry].add(h2);
					}
					if(rndm >=75)
					{
						grille[rx][ry].add(h3);
					}		
			}
		}
		new ExtendedSol(grille, 17, 20, 0, 5, "./images/surfaces/floor23.gif", 2, true);
		new ExtendedSol(grille, 17, 27, 11, 9, "./images/surfaces/floor23.gif", 2, true);
		
		new ExtendedSol(grille, 16, 16, 4, 2, "./images/surfaces/roomFloor12.gif", 2, true);
		
		//generation d'un champ d'herbe auquel j enleve les bordures
		//hauteur,longueur
		new ExtendedSol(grille, 28, 37, 0, 26, "./images/surfaces/f6.gif", 1, false);

		//sol du champ
		new ExtendedSol(grille, 32, 47, 9, 15, "./images/surfaces/champA1.gif", 1, false);
		//potirons dans le champ
		for(int rx=32; rx<41; rx++)
		{
			// Each cell of the field x 32..40, y 47..61 gets a pumpkin with 5% probability (a draw
			// of 1..5 out of 1..100). That averages about 6.75 pumpkins over the 135 cells.
			for(int ry=47; ry<62; ry++)
			{	
				//random entre 1 et 100
				if((int)((Math.random()*100)+1)<=5)
				{
					grille[rx][ry].add(new Nourriture(false, "potiron", "potiron", "pumpkin", "Comestible", true,        
					         "./images/comestible/potiron.gif"));
				}
			}
		}
		
		
		new ExtendedSol(grille, 17, 34, 8, 0, "./images/surfaces/roomFloor23.gif", 2, true);

		new Remplisseur(grille, null, null, null, "Sol", 31, 22, 16, 16, "./images/surfaces/floor33.gif", 2, true);

		//mur nord
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 19, 26, 10, "h",  "./images/walls/roomWall33.gif");
		//mur est
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 29, 27, 10, "v",  "./images/walls/roomWall33.gif");
		//mur ouest
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 16, 27, 10, "v",  "./images/walls/roomWall33.gif");
		//mur sud est
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 17, 37, 10, "h",  "./images/walls/roomWall33.gif");
		//step nord
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 21, 15, 4, "v",  "./images/walls/roomWall33.gif");
		//step entres 
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 18, 19, 1, "h",  "./images/walls/roomWall33.gif");
		//anneau cour 1
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 18, 20, 6, "v",  "./images/walls/roomWall33.gif");
		//anneau cour 2 N
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 18, 15, 2, "h",  "./images/walls/roomWall33.gif");
		//anneau cour 2 O
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 16, 15, 0, "h",  "./images/walls/roomWall33.gif");
		//anneau cour 2 N
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 15, 15, 4, "v",  "./images/walls/roomWall33.gif");
		
		//anneau cour O
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 16, 19, 7, "v",  "./images/walls/wall21.gif");
		//anneau cour S
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 17, 31, 7, "h",  "./images/walls/wall21.gif");
		new ExtendedWall(grille, "standardwall", "Un mur", "A wall", 26, 31, 2, "h",  "./images/walls/wall21.gif");
		
		
		//antichambre
		new Remplisseur(grille, "standardwall", "Un mur", "A wall", "Wall", 30, 20, 17, 19, "./images/walls/roomWall11.gif", 0, true);
		
		
		new Remplisseur(grille, "water", "eau", "water", "Water", 10, 56, 79, 0, "./images/surfaces/water1.gif", 0, false);
		//nouveau lac
		new Remplisseur(grille, "water", "eau", "water", "Water", 14, 57, 5, 5, "./images/surfaces/water1.gif", 0, false);
		
		
		//passages oblige
		grille[28][55].add(new Passage(false,"pontbois", "pont en bois", "wood bridge", "Passage", true, 
				"./images/passage/pontB3.gif", "./images/walls/rocks.gif"));
		grille[28][56].add(new Passage(false,"pontbois", "pont en bois", "wood bridge", "Passage", true, 
				"./images/passage/pontB2.gif", "./images/walls/rocks.gif"));
		grille[28][57].add(new Passage(false,"pontbois", "pont en bois", "wood bridge", "Passage", true, 
				"./images/passage/pontB1.gif", "./images/walls/rocks.gif"));
		
		
		
		//creations pieces communes
		
			new Foreuse(grille, 101, 29, 29, 1, 0);
			new Foreuse(grille, 101, 29, 34, 1, 0);
			
			new Foreuse(grille, 101, 31, 29, 2, 0);
			new Foreuse(grille, 101, 31, 34, 2, 0);
			new Foreuse(grille, 101, 33, 23, 0, 9);
			new Foreuse(grille, 101, 33, 33, 0, 0);
			new Foreuse(grille, 101, 34, 29, 2, 0);
			new Foreuse(grille, 101, 37, 24, 5, 9);

			new Foreuse(grille, 101, 39, 22, 0, 1);
			new Foreuse(grille, 101, 39, 34, 0, 0);
			
			new Foreuse(grille, 101, 38, 35, 2, 1);
			new Foreuse(grille, 101, 43, 30, 0, 0);
			new Foreuse(grille, 101, 44, 29, 2, 2);

		//generation de sol pour lier champ et cimetiere
		grille[29][29].add(new Surface(true, "./images/surfaces/floor23.gif", 2, true));
		grille[29][34].add(new Surface(true, "./images/surfaces/floor23.gif", 2, true));
		
		
		
		
		//arbres divers
		grille[13][18].add(new Arbre(false, "mediumtree", "Un Chene","An Oak", "Obstacle", true,
			    "./images/vegetation/t24.gif", "./images/vegetation/tallTreeCasse.gif" ));
		grille[25][19].add(new Arbre(false, "mediumtree", "Un Chene","An Oak", "Obstacle", true,
			    "./images/vegetation/t22.gif", "./images/vegetation/tallTreeCasse.gif" ));
		grille[21][21].add(new Arbre(false, "mediumtree", "Un Chene","An Oak", "Obstacle", true,
			    "./images/vegetation/t24.gif", "./images/vegetation/tallTreeCasse.gif" ));
		grille[20][24].add(new Arbre(false, "mediumtree", "Un Chene","An Oak", "Obstacle", true,
			    "./images/vegetation/t22.gif", "./images/vegetation/tallTreeCasse.gif" ));
		
		//generation foret
		for(int rx=12; rx<=24; rx++)
		{
			// Each forest cell gets a tree with 5% probability, a draw in 1..100 kept only above
			// 95. The file name comes from t6 to t44.gif, as in the other tree loops.
			for(int ry=40; ry<=87; ry++)
			{
				//random entre 1 et 100	
				//generation arbres
				if((int)Math.abs((Math.random()*100))+1>95)
				{
						
					String ti = "";
					String tiC = "";
					ti = "t"+((int) (Math.abs((Math.random()*39))+6))+".gif";
					tiC = "tallTreeCasse.gif";
					grille[rx][ry].add(new Arbre(false, "mediumtree", "Un arbre","A tree", "Obstacle", true,
						    "./images/vegetation/"+ti, "./images/vegetation/"+tiC ));
					
				}
			}
		}
		
		//generation foret
		for(int rx=27; rx<=87; rx++)
		{
			for(int ry=64; ry<=87; ry++)
			{
				//random entre 1 et 100	
				//generation arbres
				if((int)Math.abs((Math.random()*100))+1>95)
				{
						
					String ti = "";
					String tiC = "";
					ti = "t"+((int) (Math.abs((Math.random()*39))+6))+".gif";
					tiC = "tallTreeCasse.gif";
					grille[rx][ry].add(new Arbre(false, "mediumtree", "Un arbre","A tree", "Obstacle", true,
						    "./images/vegetation/"+ti, "./images/vegetation/"+tiC ));
					
				}
			}
		}
		
		for(int rx=48; rx<=87; rx++)
		{
			for(int ry=11; ry<=62; ry++)
			{
				//random entre 1 et 100	
				//generation arbres
				if((int)Math.abs((Math.random()*100))+1>95)
				{
						
					String ti = "";
					String tiC = "";
					ti = "t"+((int) (Math.abs((Math.random()*39))+6))+".gif";
					tiC = "tallTreeCasse.gif";
					grille[rx][ry].add(new Arbre(false, "mediumtree", "Un arbre","A tree", "Obstacle", true,
						    "./images/vegetation/"+ti, "./images/vegetation/"+tiC ));
					
				}
			}
		}

		//escalier de descente
		grille[26][41].add(new Escalier(false, "standardstairDOWN", "Un escalier vers le bas", 
				"Down stair", "Escalier", true, "./images/escaliers/escalierdown.gif"));
		
		
		
		//passages obligés dans les murs
		//porte nord
		grille[17][26].add(new Gate("Une porte", "A door", false, 50, false, false, 
				"standarddoor", true, "./images/doors/door0.gif", 
				"./images/doors/openDoor0.gif", "./images/walls/roomWall33.gif", "./sons/door_open.wav",
				"./sons/door_close.wav"));
		//porte interm cour
		grille[17][15].add(new Gate("Une porte", "A door", false, 50, false, false, 
				"standarddoor", true, "./images/doors/door12.gif", 
				"./images/doors/openDoor12.gif", "./images/walls/roomWall33.gif", "./sons/door_open.wav",
				"./sons/door_close.wav"));
		//porte interm cour
		grille[17][19].add(new Gate("Une porte", "A door", false, 50, false, false, 
				"standarddoor", true, "./images/doors/door12.gif", 
				"./images/doors/openDoor12.gif", "./images/walls/roomWall33.gif", "./sons/door_open.wav",
				"./sons/door_close.wav"));
		//fenêtre nord
		grille[20][19].add(new Gate("Une fenetre", "A window", false, 20, false, false, 
				"standardwindow", true, "./images/doors/roomWindow31.gif", 
				"./images/doors/roomWindow0.gif", "./images/walls/roomWall33.gif", "./sons/door_open.wav",
				"./sons/door_close.wav"));
		
		
		
		
		//statue sur le terrain
		grille[26][41].add(new Wall(false, "statue", "statue",
				"statue", "Obstacle", true, "./images/deco/s3b.gif", "./images/walls/rocks.gif"));
		grille[30][41].add(new Wall(false, "statue", "statue",
				"statue", "Obstacle", true, "./images/deco/s3.gif", "./images/walls/rocks.gif"));
		
		//construction des colonnes à l'extérieur du mausolée
		grille[34][41].add(new Wall(false, "colonne", "colonne","column", "Obstacle", true, "./images/special/pillar.gif", "./images/walls/rocks.gif"));
		grille[38][41].add(new Wall(false, "colonne", "colonne","column", "Obstacle", true, "./images/special/pillar.gif", "./images/walls/rocks.gif"));
		grille[42][41].add(new Wall(false, "colonne", "colonne","column", "Obstacle", true, "./images/special/pillar.gif", "./images/walls/rocks.gif"));
		grille[46][41].add(new Wall(false, "colonne", "colonne","column", "Obstacle", true, "./images/special/pillar.gif", "./images/walls/rocks.gif"));
		
		
		Gate ga0 = new Gate("Une porte", "A door", true, 75, false, false, 
				"standarddoor", false, "./images/doors/door0.gif", 
				"./images/doors/openDoor0.gif", "./images/walls/wall21.gif", "./sons/door_open.wav",
				"./sons/door_close.wav");
		grille[25][31].add(ga0);
		ArrayList entitesCibleListB = new ArrayList();
		// The Gate object placed at [25][31] and the one in this target list are the same
		// instance. Because the whole grid is written by a single writeObject, Java serialization
		// keeps that shared reference, so after reloading, the lever still acts on the door that
		// sits in the grid rather than on a copy.
		entitesCibleListB.add(ga0);
		//levier
		grille[26][30].add(new Activable(26, 30, entitesCibleListB, null, true, 75, false, "levierPorte", "Un levier", "A lever", 
       		 "Activable", true, "./images/activable/levierON.gif", "./images/activable/levierOFF.gif",
       		 "./sons/get.wav"));
		
		//Construction d'un club house pour les joueurs
		//porte à colin-maillard
		Gate ga = new Gate("Une porte", "A door", true, 75, false, false, 
				"standarddoor", true, "./images/doors/door12.gif", 
				"./images/doors/openDoor12.gif", "./images/walls/roomWall33.gif", "./sons/door_open.wav",
				"./sons/door_close.wav");
		grille[28][37].add(ga);
		ga.setUnlocked(false);//mise a FALSE car noClip sinon, et inaccessible normalement
		
		//porte simple à straif
		Gate ga2 = new Gate("Une porte", "A door", false, 75, false, false, 
				"standarddoor", true, "./images/doors/door33.gif", 
				"./images/doors/openDoor33.gif", "./images/walls/roomWall33.gif", "./sons/door_open.wav",
				"./sons/door_close.wav");
		grille[30][29].add(ga2);
		//porte verrouillée à gradin, normalement verouillée
		Gate ga3 = new Gate("Une porte", "A door", true, 75, true, false, 
				"standarddoor", true, "./images/doors/door33.gif", 
				"./images/doors/openDoor33.gif", "./images/walls/roomWall33.gif", "./sons/door_open.wav",
				"./sons/door_close.wav");
		grille[30][34].add(ga3);
		
		//add porte au levier (déclenche l'ouverture des 3 portes)
		ArrayList entitesCibleListA = new ArrayList();
		// Same shared-reference rule as the other lever: ga, ga2 and ga3 are the instances already
		// added to the grid. Adding a new Gate here instead would give the lever a door that no
		// cell contains.
		entitesCibleListA.add(ga);
		entitesCibleListA.add(ga2);
		entitesCibleListA.add(ga3);
		//levier pour une fois ouverte ne pas la refermer car souvent allee-venu effectue dans la salle
		grille[29][38].add(new Activable(29, 38, entitesCibleListA, null, true, 75, false, "levierPorte", "Un levier", "A lever", 
			 		        "Activable", true, "./images/activable/levierON.gif", "./images/activable/levierOFF.gif",
			 		        "./sons/get.wav"));
		
		
		
		//porte de clubhouse
		
		
		Gate ga4 = new Gate("Une porte", "A door", false, 500, false, false, 
				"standarddoor", false, "./images/doors/door0.gif", 
				"./images/doors/openDoor0.gif", "./images/walls/roomWall11.gif", "./sons/door_open.wav",
				"./sons/door_close.wav");
		grille[39][23].add(ga4);
		
		Gate ga5 = new Gate("Une porte", "A door", false, 500, false, false, 
				"standarddoor", false, "./images/doors/door0.gif", 
				"./images/doors/openDoor0.gif", "./images/walls/roomWall11.gif", "./sons/door_open.wav",
				"./sons/door_close.wav");
		grille[39][34].add(ga5);
		
		//verrouillee
		Gate ga6 = new Gate("Une porte", "A door", true, 500, false, false, 
				"standarddoor", true, "./images/doors/door0.gif", 
				"./images/doors/openDoor0.gif", "./images/walls/roomWall11.gif", "./sons/door_open.wav",
				"./sons/door_close.wav");
		grille[36][29].add(ga6);
		
		Gate ga7 = new Gate("Une porte", "A door", false, 500, false, false, 
				"standarddoor", false, "./images/doors/door0.gif", 
				"./images/doors/openDoor0.gif", "./images/walls/roomWall11.gif", "./sons/door_open.wav",
				"./sons/door_close.wav");
		grille[43][30].add(ga7);
		
		//add porte au levier (déclenche l'ouverture des 4 portes)
		ArrayList entitesCibleListC = new ArrayList();
		entitesCibleListC.add(ga4);
		entitesCibleListC.add(ga5);
		entitesCibleListC.add(ga6);
		entitesCibleListC.add(ga7);
		//levier pour une fois ouverte ne pas la refermer car souvent allee-venu effectue dans la salle
		grille[40][29].add(new Activable(40, 29, entitesCibleListC, null, true, 75, false, "levierPorte", "Un levier", "A lever", 
					 		        "Activable", true, "./images/activable/levierON.gif", "./images/activable/levierOFF.gif",
					 		        "./sons/get.wav"));
		
		
		
		
		//teleporteurs fixes
		grille[36][41].add(new Activable(36, 41, null, "+T0T-T2T+T0T39T82", true, 0,false, "teleporteurFixe", "Un teleporteur activable", "A usable teleporter", 
	       		 "Activable", true, "./images/activable/teleporteuractivable.gif", "./images/activable/teleporteuractivable.gif",
	       		 "./sons/detect.wav"));
		grille[40][41].add(new Activable(40, 41, null, "+T3T-T10T+T0T39T82", true, 0,false, "teleporteurFixe", "Un teleporteur activable", "A usable teleporter", 
	       		 "Activable", true, "./images/activable/teleporteuractivable.gif", "./images/activable/teleporteuractivable.gif",
	       		 "./sons/detect.wav"));
		grille[44][41].add(new Activable(44, 41, null, "+T0T+T0T+T1T39T22", true, 0,false, "teleporteurFixe", "Un teleporteur activable", "A usable teleporter", 
	       		 "Activable", true, "./images/activable/teleporteuractivable.gif", "./images/activable/teleporteuractivable.gif",
	       		 "./sons/detect.wav"));
		
		grille[22][24].add(new Activable(22, 24, null, "+T0T+T0T+T3T15T15", true, 0,false, "teleporteurFixe", "Un teleporteur activable", "A usable teleporter", 
       		 "Activable", true, "./images/activable/teleporteuractivable.gif", "./images/activable/teleporteuractivable.gif",
       		 "./sons/detect.wav"));
		
		grille[27][24].add(new Activable(27, 24, null, "+T0T+T0T-T1T36T25", true, 0,false, "teleporteurFixe", "Un teleporteur activable", "A usable teleporter", 
       		 "Activable", true, "./images/activable/teleporteuractivable.gif", "./images/activable/teleporteuractivable.gif",
       		 "./sons/detect.wav"));
		
		//creation coffre
		 Contenant coffre1 = new Contenant(cat, monde,false, true, false, 50, false, false, 
				 "coffrestandard", "Un coffre", "A chest", true, "./images/contenant/coffrestandardferme.gif", 
				 "./images/contenant/coffrestandardouvert.gif", "./sons/oldedoor_open.wav", "./sons/oldedoor_close.wav");
		 grille[17][35].add(coffre1);
				 
		 //création du vector "sac" à dos d'items
		 Vector contenuCoffre1 = new Vector();
		 //ajout d'items au sacADos
		 contenuCoffre1.add(new Nourriture(false, "mushroom", "champignon vert", "green mushroom", "Comestible", true,        
			         "./images/comestible/champivert.gif"));
		 contenuCoffre1.add(new Outil(false, "pioche", "Vieille pioche", "An old pick", 0, "Objet", true, 
					"./images/outils/pioche.gif"));
		 contenuCoffre1.add(new Arme(false, "flail", "Fleau", "A flail", 0, "Objet", true, 
				"./images/weapons/flail.gif"));
		 //mise du sacADos dans le bloc contenant coffre1 (ce sac ci-savant)
		 coffre1.setContenu(contenuCoffre1);
		 
		Contenant coffre2 = new Contenant(cat, monde,false, true, false, 50, false, false, 
				 "coffrestandard", "Un coffre etrange", "A strange chest", true, "./images/contenant/coffrestandardferme.gif", 
				 "./images/contenant/coffrestandardouvert.gif", "./sons/oldedoor_open.wav", "./sons/oldedoor_close.wav");
		 grille[17][33].add(coffre2);
				 
		 //création du vector "sac" à dos d'items
		 Vector contenuCoffre2 = new Vector();
		 //ajout d'items au sacADos
		 contenuCoffre2.add(new Piege(monde,false, 10, 300, true, 75,false,
					"explosivetrap", "Piege explosif","Exploding trap", "Piege",  
					    true, "./images/pieges/piegeskull.gif", 
					    "./sons/explosion.wav"));
		 contenuCoffre2.add(new Boisson(false, "lesserhealingpotion", "potion rubis", 
					"A red potion", "Comestible", true, "./images/comestible/potionrouge.gif"));
		 contenuCoffre2.add(new Nourriture(false, "ration", "ration", "ration", "Comestible", true,        
			         "./images/comestible/ration1.gif"));
		 //mise du sacADos dans le bloc contenant coffre2 (ce sac ci-savant)
		 coffre2.setContenu(contenuCoffre2);
		 
		 
		 //add table alchimie
		 Contenant tableA = new Contenant(cat, monde,false, false, true, 0, true, false, 
				 "alchemytable", "Table Alchimie", "Alchemy table", true, "./images/mobiliers/tableAlchimie.gif", 
				 "./images/mobiliers/tableAlchimie.gif", "./sons/door_open.wav", "./sons/door_close.wav");
		 //création du vector "sac" à dos d'items
		 Vector contenuTableA = new Vector();
		//ajout d'items au sacADos de la table Alchimie
		 contenuTableA.add(new Piege(monde,false, 2, 300, true, 75,false,
					"explosivetrap", "Piege explosif","Exploding trap", "Piege",  
					    true, "./images/pieges/piegeskull.gif", 
					    "./sons/explosion.wav"));
		 contenuTableA.add(new Boisson(false, "lesserhealingpotion", "potion rubis", 
					"A red potion", "Comestible", true, "./images/comestible/potionrouge.gif"));
		 contenuTableA.add(new Boisson(false, "mediumhealingpotion", "potion rouge", 
					"A red potion", "Comestible", true, "./images/comestible/potionrouge.gif"));
		 contenuTableA.add(new Boisson(false, "majorhealingpotion", "potion cerise", 
					"A red potion", "Comestible", true, "./images/comestible/potionrouge.gif"));
		 contenuTableA.add(new Boisson(false, "lesserpoison", "potion jaunatre", 
					"A yellow potion", "Comestible", true, "./images/comestible/potionjaune.gif"));
		 contenuTableA.add(new Boisson(false, "mediumpoison", "potion marecageuse", 
					"A yellow potion", "Comestible", true, "./images/comestible/potionjaune.gif"));
		 contenuTableA.add(new Boisson(false, "majorpoison", "potion jaune sale", 
					"A yellow potion", "Comestible", true, "./images/comestible/potionjaune.gif"));
		 contenuTableA.add(new Boisson(false, "speedpotion", "potion violette petillante", 
					"A strange potion", "Comestible", true, "./images/comestible/potionviolette.gif"));
		 contenuTableA.add(new Boisson(false, "speedpotion", "potion violette petillante", 
					"A strange potion", "Comestible", true, "./images/comestible/potionviolette.gif"));
		 contenuTableA.add(new Boisson(false, "slowpotion", "potion rose", 
					"A pink potion", "Comestible", true, "./images/comestible/potionrose.gif"));
		 contenuTableA.add(new Boisson(false, "lessermanapotion", "potion bleue", 
					"blue potion", "Comestible", true, "./images/comestible/potion5.gif"));
		 contenuTableA.add(new Boisson(false, "mediummanapotion", "potion bleue", 
					"blue potion", "Comestible", true, "./images/comestible/potion5.gif"));
		 contenuTableA.add(new Boisson(false, "majormanapotion", "potion bleue", 
					"blue potion", "Comestible", true, "./images/comestible/potion5.gif"));

		 
		 //mise du sacADos dans le bloc contenant tableA (ce sac ci-savant)
		 tableA.setContenu(contenuTableA);	
		 //mise de la table sur une case du club house
		 grille[20][16].add(tableA);
		 
		//champignon vert
		grille[11][11].add(new Nourriture(false, "mushroom", "champignon vert", "green mushroom", "Comestible", true,        
		         "./images/comestible/champivert.gif"));
		grille[20][25].add(new Nourriture(false, "mushroom", "champignon vert", "green mushroom", "Comestible", true,        
		         "./images/comestible/champivert.gif"));
		grille[27][21].add(new Nourriture(false, "mushroom", "champignon vert", "green mushroom", "Comestible", true,        
		         "./images/comestible/champivert.gif"));
		

		//pierretombe
		grille[32][42].add(new Ecrit(false, "standardpierretombale", "Une pierre tombale", 
				"A tombstone", "Ecrit", true, "./images/ecrits/pierretombale.gif", "Ci-git Gary Gygax", "Gary Gygax"));
		
		//add torche allumee
		Outil firstTorch = new Outil(false, "torche", "Une torche", "A torch", 0, "Objet", true, "./images/outils/torche.gif");
		firstTorch.setAlume(true);
		grille[29][57].add(firstTorch);
		
		//add mines piege exploding trap
		grille[17][34].add(new Piege(monde,false, 4, 300, true, 75,false,
				"explosivetrap", "Mine","Mine", "Piege",  
			    false, "./images/pieges/piegeskull.gif", 
			    "./sons/explosion.wav"));
		grille[18][33].add(new Piege(monde,false, 0, 5, true, 110, false,
				"teleporttrap", "Teleporteur","Teleporter", "Piege",  
			    false, "./images/pieges/piegeteleport.gif", 
			    "./sons/magic_teleport.wav"));
		grille[19][34].add(new Piege(monde,false, 2, 50, true, 75,false,
				"explosivetrap", "Mine","Mine", "Piege",  
			    false, "./images/pieges/piegeskull.gif", 
			    "./sons/explosion.wav"));
		grille[21][34].add(new Piege(monde,false, 2, 50, true, 75,false,
				"explosivetrap", "Mine","Mine", "Piege",  
			    false, "./images/pieges/piegeskull.gif", 
			    "./sons/explosion.wav"));
		grille[23][36].add(new Piege(monde,false, 0, 75, true, 75,false,
				"piketrap", "Piege a pieux","Impaling trap", "Piege",  
			    false, "./images/pieges/piketrap.gif", 
			    "./sons/hit_pierce.wav"));
		grille[23][34].add(new Piege(monde,false, 2, 20, true, 75,false,
				"explosivetrap", "Mine","Mine", "Piege",  
			    false, "./images/pieges/piegeskull.gif", 
			    "./sons/explosion.wav"));
		grille[25][34].add(new Piege(monde,false, 6, 20, true, 50,false,
				"explosivetrap", "Mine","Mine", "Piege",  
			    false, "./images/pieges/piegeskull.gif", 
			    "./sons/explosion.wav"));
		
		grille[27][34].add(new Ecrit(false, "pancarte", "Un ecriteau", "A sign", "Ecrit", true, 
	            "./images/ecrits/pancarte1.gif", "P.A.C", "Demolition test area"));
		

		
		//coins teleporteurs
		grille[12][12].add(new Piege(monde,false, 0, 300, true, 200,false,
				"teleporttrap", "Teleporteur","Teleport trap", "Piege",  
			    false, "./images/pieges/piegeteleport.gif", 
			    "./sons/teleport.wav"));
		// The corner traps at 12 and 87 need tailleGrille of at least 88 to be in bounds. The
		// forest loops that run to index 87 rely on the same bound.
		grille[87][87].add(new Piege(monde,false, 0, 300, true, 200,false,
				"teleporttrap", "Teleporteur","Teleport trap", "Piege",  
			    false, "./images/pieges/piegeteleport.gif", 
			    "./sons/teleport.wav"));
		grille[12][87].add(new Piege(monde,false, 0, 300, true, 200,false,
				"teleporttrap", "Teleporteur","Teleport trap", "Piege",  
			    false, "./images/pieges/piegeteleport.gif", 
			    "./sons/teleport.wav"));
		grille[87][12].add(new Piege(monde,false, 0, 300, true, 200,false,
				"teleporttrap", "Teleporteur","Teleport trap", "Piege",  
			    false, "./images/pieges/piegeteleport.gif", 
			    "./sons/teleport.wav"));
		
		
		//escalier au dessus du tunnel
		grille[33][23].add(new Escalier(false, "standardstairUP", "Un escalier vers le haut", 
				"Up stair", "Escalier", true, "./images/escaliers/escalierup.gif"));
		//escalier en bas du tunnel
		grille[39][22].add(new Escalier(false, "standardstairDOWN", "Un escalier vers le bas", 
				"Down stair", "Escalier", true, "./images/escaliers/escalierdown.gif"));
		
		
		
		//Construction Cimetière
		//items équipables maudits et/ou puissants
		Arme armeMaudite = new Arme(false, "longsword", "Epee longue rouillee", "A longsword", 0, "Objet", true,
				"./images/weapons/longSword.gif");
		armeMaudite.setCursed(true);
		grille[24][36].add(armeMaudite);
		Armure armureMaudite = new Armure(false, "softleather", "Armure de cuir", "Soft leather armor", 0, "Objet", true,
				"./images/armors/leatherArmor.gif");
		grille[25][36].add(armureMaudite);
		
		//outils pour prendre trésor
		grille[20][30].add(new Outil(false, "pioche", "Vieille pioche", "A pick", 0, "Objet", true,
			    "./images/outils/pioche.gif"));
		grille[21][30].add(new Outil(false, "pelle", "Une pelle", "A shovel", 0, "Objet", true,
			    "./images/outils/pelle.gif"));
		
		//lux statique
		grille[17][30].add(new Outil(false, "chandelier", "Un chandelier", "Candlestick", 0, "Objet", true,
				"./images/outils/chandelier.gif"));
		
		//liste globale des outils
		grille[17][29].add(new Outil(false, "torche", "Une torche", "A torch", 0, "Objet", true,
				"./images/outils/torche.gif"));
		grille[33][27].add(new Outil(false, "lanterne", "Une lanterne", "A lantern", 0, "Objet", true,
				"./images/outils/lanterne.gif"));
		// A cell holds a list, so [26][36] ends up with both sets of picking tools as separate
		// entities.
		grille[26][36].add(new Outil(false, "pickingtools", "Des outils de crochetage", "Picking tools", 0, "Objet", true,
				"./images/outils/pickingtools.gif"));
		//qualite
		grille[26][36].add(new Outil(false, "pickingtools", "Outils de crochetage de qualite", "Expert Picking tools", 4, "Objet", true,
				"./images/outils/pickingtoolsgolden.gif"));
		//oil flask
		grille[33][26].add(new Outil(false, "oilflask", "Flasque d huile", "Oil flask", 0, "Objet", true,
				"./images/outils/oilflask.gif"));
		//fontaine
		grille[24][23].add(new Boisson(false, "fountain", "Fontaine", "Fountain", "Comestible", true,
				"./images/comestible/fountain.gif"));
		
		
		//ecritsmagiques
		grille[22][36].add(new EcritMagique(false, "magicscroll", "Parchemin", "Magic scroll", "EcritMagique", true, 
		           "./images/ecritsmagiques/scroll1.gif", 
		           new Spell("firebolt", "Trait de feu", "Firebolt", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/fire2.gif")));
		
		grille[21][36].add(new EcritMagique(false, "grimoire", "Grimoire", "Spellbook", "EcritMagique", true, 
			     "./images/ecritsmagiques/grim8.gif", 
			     new Spell("firebolt", "Trait de feu", "Firebolt", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/fire2.gif")));
		
		//creation squelette Cimetiere
		UndeadCategory funkyskel1 = new UndeadCategory(monde,false, 
								"lesser skeleton", "Un squelette", "A skeleton", false, "Creature", true,  
								"./images/creatures/undead/funkysquelette.gif" ,"./images/creatures/bones.gif", 
								"./sons/gravel.wav");
		//ajouter l'entite aux coordonnees indiquees
		funkyskel1.setCooX(21);
		funkyskel1.setCooY(28);
		//add cette creature au terrain
		grille[21][28].add(funkyskel1);
		
		//creation squelette Cimetiere
		UndeadCategory skel = new UndeadCategory(monde,false, 
								"lesser skeleton", "Un squelette", "A skeleton", false, "Creature", true,  
								"./images/creatures/undead/funkysquelette.gif" ,"./images/creatures/bones.gif", 
								"./sons/gravel.wav");
		//ajouter l'entite aux coordonnees indiquees
		skel.setCooX(21);
		skel.setCooY(29);
		//add cette creature au terrain
		grille[21][29].add(skel);
		
		//creation zombie
		UndeadCategory ske = new UndeadCategory(monde,false, 
								"lesser zombi", "Un zombi", "A zombi", true, "Creature", true,  
								"./images/creatures/undead/zombie.gif" ,"./images/creatures/corpse.gif", 
								"./sons/zombi.wav");
		//ajouter l'entite aux coordonnees indiquees
		ske.setCooX(22);
		ske.setCooY(29);
		//add cette creature au terrain
		grille[22][29].add(ske);
		
		UndeadCategory sk = new UndeadCategory(monde,false, 
								"lesser zombi", "Un zombi", "A zombi", true, "Creature", true,  
								"./images/creatures/undead/zombie.gif" ,"./images/creatures/corpse.gif", 
								"./sons/zombi2.wav");
		//ajouter l'entite aux coordonnees indiquees
		sk.setCooX(23);
		sk.setCooY(29);
		//add cette creature au terrain
		grille[23][29].add(sk);
		
		//creation orc
		GoblinoidCategory orc1 = new GoblinoidCategory(monde,false, 
								"lesser orc", "Un petit orc", "A lesser orc", true, "Creature", true,  
								"./images/creatures/goblinoid/orc1.gif" ,"./images/creatures/corpse.gif", 
								"./sons/monster_orcish_snarl.wav");
		//ajouter l'entite aux coordonnees indiquees
		orc1.setCooX(13);
		orc1.setCooY(20);
		//add cette creature au terrain
		grille[13][20].add(orc1);
		
		//creation orc
		GoblinoidCategory orc2 = new GoblinoidCategory(monde,false, 
								"lesser orc", "Un petit orc", "A lesser orc", true, "Creature", true,  
								"./images/creatures/goblinoid/orc1.gif" ,"./images/creatures/corpse.gif", 
								"./sons/monster_orcish_snarl.wav");
		//ajouter l'entite aux coordonnees indiquees
		orc2.setCooX(14);
		orc2.setCooY(20);
		//add cette creature au terrain
		grille[14][20].add(orc2);
		
		//creation squelette Cimetiere
		UndeadCategory funkyskel2 = new UndeadCategory(monde,true, 
								"lesser skeleton", "Un squelette", "A skeleton", true, "Creature", true,  
								"./images/creatures/undead/funkysquelette.gif" ,"./images/creatures/bones.gif", 
								"./sons/gravel.wav");
		//ajouter l'entite aux coordonnees indiquees
		funkyskel2.setCooX(19);
		funkyskel2.setCooY(28);
		//add cette creature au terrain
		grille[19][28].add(funkyskel2);
		
		
		
		

		
		//creation warg
		AnimalCategory w1 = new AnimalCategory(monde,false, 
								"warg", "Un warg", "A warg", true, "Creature", true,  
								"./images/creatures/animal/warg.gif" ,"./images/creatures/corpse.gif", 
								"./sons/wolf.wav");
		//ajouter l'entite aux coordonnees indiquees
		w1.setCooX(39);
		w1.setCooY(35);
		//add cette creature au terrain
		grille[39][35].add(w1);		

		//creation warg
		AnimalCategory w2 = new AnimalCategory(monde,false, 
								"warg", "Un warg", "A warg", true, "Creature", true,  
								"./images/creatures/animal/warg.gif" ,"./images/creatures/corpse.gif", 
								"./sons/wolf.wav");
		//ajouter l'entite aux coordonnees indiquees
		w2.setCooX(44);
		w2.setCooY(30);
		//add cette creature au terrain
		grille[44][30].add(w2);

		
		//creation troll
		HumanoidCategory troll = new HumanoidCategory(monde,false, 
								"troll", "Un troll", "A troll", true, "Creature", true,  
								"./images/creatures/humanoid/trollgreat.gif" ,"./images/creatures/corpse.gif", 
								"./sons/demonlord.wav");
		//ajouter l'entite aux coordonnees indiquees
		troll.setCooX(74);
		troll.setCooY(81);
		//add cette creature au terrain
		grille[74][81].add(troll);
		
		
		
		//decoration classique
		grille[23][32].add(new Arbre(false, "mediumtree", "Un arbre","A tree", "Obstacle", true,
			    "./images/vegetation/t22.gif", "./images/vegetation/arbremortCasse.gif"));

		//creation loup
		AnimalCategory w4 = new AnimalCategory(monde,false, 
								"wolf", "Un loup", "A wolf", false, "Creature", true,  
								"./images/creatures/animal/wolf.gif" ,"./images/creatures/corpse.gif", 
								"./sons/wolf.wav");
		//ajouter l'entite aux coordonnees indiquees
		w4.setCooX(55);
		w4.setCooY(45);
		//add cette creature au terrain
		grille[55][45].add(w4);

		//obstacles
		grille[26][50].add(new Wall(false, "boulder", "Un rocher","A boulder", "Obstacle", true,
			    "./images/special/boulder.gif", "./images/walls/rocks.gif"));
		grille[24][48].add(new Wall(false, "boulder", "Un rocher","A boulder", "Obstacle", true,
			    "./images/special/boulder.gif", "./images/walls/rocks.gif"));
		grille[24][44].add(new Wall(false, "boulder", "Un rocher","A boulder", "Obstacle", true,
			    "./images/special/boulder.gif", "./images/walls/rocks.gif"));
		
		
		Ecrit panneau = new Ecrit(false, "pancarte", "Un ecriteau", "A sign", "Ecrit", true, 
	            "./images/ecrits/grossepancarte.gif", "Bienvenue dans CryptRL\nPrenez connaissance des raccourcis (shift ?)\nAu nord: une demeure abandonnee",
	            "Welcome to CryptRL\nPlease read the shortcuts (shift ?)\nNorth: a house");
		grille[27][57].add(panneau);
		
		
		//**********FERME*********bloc HumanFermier->MOUTONS->HumanTrader
		Human_Category fermier = new Human_Category(monde,false, 
				"fermier", "Un fermier", "A farmer", false, "Creature", true,  
				"./images/creatures/humans/farmer.gif" ,"./images/creatures/corpse.gif", 
				"./sons/deathscream.wav");
		//ajouter l'entite aux coordonnees indiquees
		fermier.setCooX(68);
		fermier.setCooY(52);
		//add cette creature au terrain
		grille[68][52].add(fermier);
		
		//add moutons à garder
		for(int x=67; x<=68; x++)
		{
			for(int y=51; y<=52; y++)
			{
				// Four sheep fill x 67..68, y 51..52. The sheep at (68,52) shares that cell with
				// the farmer, since a cell can hold several entities. Each sheep is added both to
				// the farmer's possessions and to what the farmer guards.
				AnimalCategory mouton = new AnimalCategory(monde,false, 
					"sheep", "Un mouton", "A sheep", false, "Creature", true,  
					"./images/creatures/animal/sheep.gif" ,"./images/creatures/corpse.gif", 
					"./sons/sheep.wav");
				//ajouter l'entite aux coordonnees indiquees
				mouton.setCooX(x);
				mouton.setCooY(y);
				//add cette creature au terrain
				grille[x][y].add(mouton);
				//add possessions et mettre à garder
				fermier.getPossessionsAR().add(mouton);//ajout mouton possession fermier
				fermier.getEntitesAGarderAR().add(mouton);//ajout mouton à garder par fermier
			}
		}
		//**FIN*****FERME******

		//creation farGardes
		Human_Category garde = new Human_Category(monde,false, 
				"garde", "Un garde", "A guard", false, "Creature", true,  
				"./images/creatures/humans/humanGuard.gif" ,"./images/creatures/corpse.gif", 
				"./sons/deathscream.wav");
		//ajouter l'entite aux coordonnees indiquees
		garde.setCooX(36);
		garde.setCooY(44);
		//add cette creature au terrain
		grille[36][44].add(garde);
		
				//creation farGardes
				Human_Category garde2 = new Human_Category(monde,false, 
						"garde", "Un garde", "A guard", false, "Creature", true,  
						"./images/creatures/humans/humanGuard.gif" ,"./images/creatures/corpse.gif", 
						"./sons/deathscream.wav");
				//ajouter l'entite aux coordonnees indiquees
				garde2.setCooX(37);
				garde2.setCooY(44);
				//add cette creature au terrain
				grille[37][44].add(garde2);
				
		//creation marchand
		Human_Category marchand = new Human_Category(monde,false, 
				"marchand", "Un marchand", "A trader", false, "Creature", true,  
				"./images/creatures/humans/trader.gif" ,"./images/creatures/corpse.gif", 
				"./sons/deathscream.wav");
		//ajouter l'entite aux coordonnees indiquees
		marchand.setCooX(37);
		marchand.setCooY(45);
		//add cette creature au terrain
		grille[37][45].add(marchand);


		//*****coffre #1 du marchand***
		 Contenant coffre5 = new Contenant(cat, monde,false, true, true, 50, false, false, 
				 "coffrestandard", "Le coffre #1 du marchand", "The trader's chest #1", true, "./images/contenant/coffrestandardferme.gif", 
				 "./images/contenant/coffrestandardouvert.gif", "./sons/oldedoor_open.wav", "./sons/oldedoor_close.wav");		 
		 //mise d'or dans le contenu de coffre5 
		 Gold gold2 = new Gold(false, "gold", "Or", "Gold", 0, "Objet", true, "./images/special/gold.gif");
		 // The trader's first chest holds 100 gold and the second holds 200; both Gold instances
		 // are also listed among the trader's possessions.
		 gold2.setQuantiteOr(100);
		 coffre5.getContenu().add(gold2);
		 
		 //mise du coffre sur le terrain
		 grille[37][42].add(coffre5);			
		
		//*****coffre #2 du marchand***
		Contenant coffre6 = new Contenant(cat, monde,false, true, true, 50, false, false, 
				 "coffrestandard", "Le coffre #2 du marchand", "The trader's chest #2", true, "./images/contenant/coffrestandardferme.gif", 
				 "./images/contenant/coffrestandardouvert.gif", "./sons/oldedoor_open.wav", "./sons/oldedoor_close.wav");		 
		//mise d'or dans le contenu de coffre6 
		Gold gold3 = new Gold(false, "gold", "Or", "Gold", 0, "Objet", true, "./images/special/gold.gif");
		gold3.setQuantiteOr(200);
		coffre6.getContenu().add(gold3);
		//mise du coffre sur le terrain
		grille[35][42].add(coffre6);	
		
		//lanterne fermier
		 //outils fermier
		 Outil lanterneFermier = new Outil(false, "lanterne", "Une lanterne", "A lantern", 0, "Objet", true,
					"./images/outils/lanterne.gif");	
		 lanterneFermier.setAlume(true);
		 grille[33][46].add(lanterneFermier);	
		
		 //jeux de parole+amitie entre creature
		garde.getEntitesAGarderAR().add(coffre6);
		// The guards, the trader and the farmer refer to the same chest, gold and creature
		// instances that sit in the grid. Those links survive saving only because everything is
		// serialized in one writeObject call. Keep them pointing at grid objects, not at fresh
		// ones.
		garde2.getEntitesAGarderAR().add(coffre6);
		
		garde.getEntitesAGarderAR().add(coffre5);		
		garde2.getEntitesAGarderAR().add(coffre5);
		
		garde.getEntitesAGarderAR().add(marchand);
		garde2.getEntitesAGarderAR().add(marchand);
		
		marchand.getAmisAR().add(fermier);
		marchand.getEntitesAGarderAR().add(coffre5);		
		marchand.getPossessionsAR().add(coffre5);
		marchand.getEntitesAGarderAR().add(coffre6);
		marchand.getPossessionsAR().add(coffre6);
		
		
		marchand.getPossessionsAR().add(gold2);
		marchand.getPossessionsAR().add(gold3);
		
		fermier.getAmisAR().add(marchand);
		fermier.getPossessionsAR().add(lanterneFermier);
		 

		//creation farGardes
		Human_Category hc = new Human_Category(monde,false, 
				"garde", "Un garde", "A guard", false, "Creature", true,  
				"./images/creatures/humans/humanGuard.gif" ,"./images/creatures/corpse.gif", 
				"./sons/deathscream.wav");
		hc.setCooX(29);
		hc.setCooY(63);
		grille[29][63].add(hc);
		
		//****lac *** ajout de piranhas
		AnimalCategory piranha1 = new AnimalCategory(monde,false, 
							"piranha", "Un piranha", "A piranha", true, "Creature", true,  
							"./images/creatures/animal/piranha.gif" ,"./images/creatures/corpse.gif", 
							"./sons/nage.wav");
		piranha1.setCooX(15);
		piranha1.setCooY(56);
		grille[15][56].add(piranha1);
		AnimalCategory piranha2 = new AnimalCategory(monde,false, 
				"piranha", "Un piranha", "A piranha", true, "Creature", true,  
				"./images/creatures/animal/piranha.gif" ,"./images/creatures/corpse.gif", 
				"./sons/nage.wav");
		piranha2.setCooX(16);
		piranha2.setCooY(56);
		grille[16][56].add(piranha2);
		AnimalCategory piranha3 = new AnimalCategory(monde,false, 
				"piranha", "Un piranha", "A piranha", true, "Creature", true,  
				"./images/creatures/animal/piranha.gif" ,"./images/creatures/corpse.gif", 
				"./sons/nage.wav");
		piranha3.setCooX(17);
		piranha3.setCooY(56);
		grille[17][56].add(piranha3);
		
		//add grimoire invocation animal
		grille[25][53].add(new EcritMagique(false, "grimoire", "Grimoire", "Spellbook", "EcritMagique", true, 
			     "./images/ecritsmagiques/grim15.gif", 
			     new Spell("summonpet", "Invocation d'animal", "Summon Pet", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/summonPet.gif")));

		//ajout coffre aleatoire au tele
		Contenant coffre3 = new Contenant(cat, monde,true, true, true, 50, false, false, 
				 "coffrestandard", "Un coffre aléatoire de test", "A random test chest", true, "./images/contenant/coffrestandardferme.gif", 
				 "./images/contenant/coffrestandardouvert.gif", "./sons/oldedoor_open.wav", "./sons/oldedoor_close.wav");		 
		//mise du coffre sur le terrain
		grille[16][58].add(coffre3);	
		grille[16][58].add(new Wall(false, "boulder", "Un rocher","A boulder", "Obstacle", true,
			    "./images/special/boulder.gif", "./images/walls/rocks.gif"));
		
		//nettoyage obligatoire d'eau en bas à gauche
			    nettoyageEAU(grille, tailleGrille);
}
		
//retire des cases d'eau les obstacles, les creatures non aquatiques et ce qui ne peut y rester
public void nettoyageEAU(ArrayList[][] grille, int tailleGrille)
{
	
	// Scanning and removing happen in two passes. The first pass only records the coordinates of
	// cells holding a classId 110 entity; the second pass removes entities from those cells. A
	// cell with two such entities is recorded twice, and the second visit finds nothing more to
	// remove. The loops cover 10..tailleGrille-11, so cells in the outer 10-cell border are never
	// cleaned. The caller passes its own tailleGrille, the size the grid was built with.
	ArrayList coord_RIVIERES_NET = new ArrayList();//stockage coord en memoire
	//recherche de riviere
	for(int x=10; x<tailleGrille-10; x++)
	{
		for(int y=10; y<tailleGrille-10; y++)
		{
			if (!grille[x][y].isEmpty()) 
			{
				for(int i=0; i<grille[x][y].size(); i++)
				{
					try
					{
							Entite riv = (Entite) grille[x][y].get(i);
							if(riv.isClassId(110))
							{//ajout des coordonnées des cases devant être nettoyées da ce tabLI coord_RIVIERES_NET
							 coord_RIVIERES_NET.add(new Point(x,y));
							}
					}catch(NoSuchElementException exc){};
				}
			}
		}
	}
	for(int k=0; k<coord_RIVIERES_NET.size(); k++)
	{
		Point ptNet = (Point) coord_RIVIERES_NET.get(k);
		int xPt = (int) ptNet.getX();
		int yPt = (int) ptNet.getY();
		//suppression des obstacles des cases depuis le tabli précédemment créé
		if (!grille[xPt][yPt].isEmpty()) 
		{
			for(int i=0; i<grille[xPt][yPt].size(); i++)
			{
				try
				{
						Entite net = (Entite) grille[xPt][yPt].get(i);
						// The entities removed are obstacles, classId 100, creatures whose
						// getAquatique() is false, and classId 120 entities that are not
						// verrouillable. Each removal is printed to standard output.
						if(net.isObstacleId() || net.isClassId(100) 
								|| (net.isCreatureId() && net.getAquatique()==false)
								|| (net.isClassId(120) && net.getVerrouillable()==false)
						  )
						{
							grille[xPt][yPt].remove(net);
							i--;
							System.out.println("REMOVE "+net);	
						}
				}catch(NoSuchElementException exc){};
			}
		}
	}
}
}

package valroNo;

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
 * Serializable game world: only grille, mapGrid and coord_RIVIERES are written with the object;
 * transient fields are rebuilt on load (a reloaded Monde starts with a null perso).
 */
public class Monde implements Serializable{
	
	//ATTRIBUTS ------------------------------------------------------------------
	
	
	//TERRAINS ET POSITIONS
	transient String nivDest="";
	transient boolean dejavu=false;
	transient int tailleGrille=100;
	/**
	 * Every array is 100x100 because tailleGrille is set to 100 before these initializers run;
	 * changing the field order would size them with 0.
	 */
	ArrayList[][] grille=new ArrayList[tailleGrille][tailleGrille];
	int[][] mapGrid=new int[tailleGrille][tailleGrille];
	transient int[][] memoTerrainGrid=new int[tailleGrille][tailleGrille];
	transient int[][] bloodGrid=new int[tailleGrille][tailleGrille];
	ArrayList coord_RIVIERES=new ArrayList();
	//PERSO
	transient Personnage perso=new Personnage(this,"","",0,0,0,0,0,0,0,0,0,0,0,0,0);
	
	//GRAPHIQUES
	transient PanneauJeu jeuPan;
	transient Catalog cat;
	
	
	//************************************
	//***********METHODES******************
	//**************************************

	//TELEPORTATION
	//***************
	public void teleportation(String coordTab[]) {

		perso.setEstDansEau(false);
		perso.setNagePeniblement(false);
		// coordTab layout: [0],[2],[4] hold a "-" sign or not, [1],[3],[5] the absolute world
		// X,Y,Z, [6],[7] the local cell. Example: {"-","3","+","0","","2","5","7"} gives world
		// (-3,0,2), cell (5,7). Any missing index or non-number throws before the perso is
		// removed.
		int wX=Integer.parseInt(coordTab[1]);//world X
		int wY=Integer.parseInt(coordTab[3]);//world Y
		int wZ=Integer.parseInt(coordTab[5]);//world Z
		int lX=Integer.parseInt(coordTab[6]);//locale X
		int lY=Integer.parseInt(coordTab[7]);//locale Y
		if(coordTab[0].compareTo("-")==0){
			wX=-wX;
		}
		if(coordTab[2].compareTo("-")==0){
			wY=-wY;
		}
		if(coordTab[4].compareTo("-")==0){
			wZ=-wZ;
		}
		
		//determination du sens dans lequel arrive le perso Z est-il croissant?
		boolean sens=false;//sens vers le haut
		// sens is true when the destination Z is lower than the current one; it only matters for
		// the random terrain generation when no stored terrain exists and wZ is above 0.
		if(perso.indexTerrainZ>wZ){
			sens=true;//sens vers le bas si Z dest<Z dep
		}
		
		//on enleve le perso de la liste de la case ou il se trouve dans l'ancien terrain
		grille[perso.getCooX()][perso.getCooY()].remove(perso);
		
		//on sauve le terrain depart dans un fichier dedie au perso
		//**********************************************************
		ObjectOutputStream fluxSortie=null;
		FileOutputStream sortie=null;
		try{
			// Save files are keyed by perso name plus the departure world indices, so these writes
			// must run before indexTerrainX/Y/Z are overwritten below.
			sortie=new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");  
			fluxSortie=new ObjectOutputStream(sortie);
			fluxSortie.writeObject(grille);
			// On an IOException fluxSortie or sortie may still be null, so the finally block can
			// throw a NullPointerException.
			fluxSortie.close();
			fluxSortie.flush();
		}
		catch(IOException ex){
			ex.printStackTrace();
		}
		finally{
			try{
				fluxSortie.flush();
				fluxSortie.close();
				sortie.close();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
		}
		
		//on sauve la mapGrid dans un fichier dedie au perso **************************************
		fluxSortie=null;
		sortie=null;
		try{
			sortie=new FileOutputStream("./TERRAINSActuelsPerso/mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");  
			fluxSortie=new ObjectOutputStream(sortie);
			fluxSortie.writeObject(mapGrid);
			fluxSortie.close();
			fluxSortie.flush();
		}
		catch(IOException ex){
			ex.printStackTrace();
		}
		finally{
			try{
				fluxSortie.flush();
				fluxSortie.close();
				sortie.close();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
		}
		
		//on sauve la bloodGrid dans un fichier dedie au perso
		fluxSortie=null;
		sortie=null;
		try{
			sortie=new FileOutputStream("./TERRAINSActuelsPerso/bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");  
			fluxSortie=new ObjectOutputStream(sortie);
			fluxSortie.writeObject(bloodGrid);
			fluxSortie.close();
			fluxSortie.flush();
		}
		catch(IOException ex){
			ex.printStackTrace();
		}
		finally{
			try{
				fluxSortie.flush();
				fluxSortie.close();
				sortie.close();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
		}
		
		//on sauve la memoTerrainGrid dans un fichier dedie au perso
		fluxSortie=null;
		sortie=null;
		try{
			sortie=new FileOutputStream("./TERRAINSActuelsPerso/memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");  
			fluxSortie=new ObjectOutputStream(sortie);
			fluxSortie.writeObject(memoTerrainGrid);
			fluxSortie.close();
			fluxSortie.flush();
		}
		catch(IOException ex){
			ex.printStackTrace();
		}
		finally{
			try{
				fluxSortie.flush();
				fluxSortie.close();
				sortie.close();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
		}
		
		
		
		//on compresse le fichier terrain perso
		zip("./TERRAINSActuelsPerso/",perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/","mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/","bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		zip("./TERRAINSActuelsPerso/","memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
		
		//mise a jour des indexTerrain du perso vers le monde de destination
		perso.setCooX(lX);
		perso.setCooY(lY);
		perso.indexTerrainX=wX;
		perso.indexTerrainY=wY;
		perso.indexTerrainZ=wZ;
		
		//on va dans le fichier binaire DejaVus du perso et on teste si le monde en cours existe ou pas
		dejavu=false;
		ObjectInputStream fluxEntreeDv=null;
		FileInputStream entreeDv=null;
		ArrayList dv=new ArrayList();//stocke les noms des terrains deja visites
	
		try{
			// If DejaVus.dat does not exist yet (first teleport), the read fails, dv stays empty
			// and the destination is treated as never visited; the finally block then closes null
			// streams.
			entreeDv=new FileInputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"DejaVus.dat");
			fluxEntreeDv=new ObjectInputStream(entreeDv);
			dv=(ArrayList) fluxEntreeDv.readObject();
		}
		catch(ClassNotFoundException cnfe){
			cnfe.printStackTrace();
		}
		catch(IOException ex){
			ex.printStackTrace();
		}
		finally{
			try{
				fluxEntreeDv.close();
				entreeDv.close();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
		}
		
		for(int i=0;i<dv.size();i++){
			nivDest=dv.get(i).toString();
			
			// Match is on the full file name including ".sav", the same string added to dv further
			// down.
			if(nivDest.compareTo(perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav")==0){
				dejavu=true;
			}
		}
		//si le monde existe deja
		//***********************
		if(dejavu==true){
			
			//on decompresse le fichier monde 
			unzip("./TERRAINSActuelsPerso/",perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			unzip("./TERRAINSActuelsPerso/","mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			unzip("./TERRAINSActuelsPerso/","bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			unzip("./TERRAINSActuelsPerso/","memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			
			//on charge le fichier terrain
			//************************************************
			FileInputStream entree=null;
			ObjectInputStream fluxEntree=null;
			
			try{
				entree=new FileInputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
				fluxEntree=new ObjectInputStream(entree);
				ArrayList[][] grid=(ArrayList[][]) fluxEntree.readObject();//on transfere l'objet statique dans la grille du monde	
				grille=grid;			
				//on retire le perso du terrain actuel
				for(int x=0;x<tailleGrille;x++){
					for(int y=0;y<tailleGrille;y++){
						if(!grille[x][y].isEmpty()){
							for(int i=0;i<grille[x][y].size();i++){
								try{
									Entite objet=(Entite)grille[x][y].get(i);
									if(objet.isClassId(150)==true){
										grille[x][y].remove(objet);
										break;
									}
								}
								catch(NoSuchElementException exc){}
							}
						}
					}
				}
				//on place le perso sur le terrain dans case avec les nvelles coordonnees
				
				grille[perso.getCooX()][perso.getCooY()].add(perso);
			}
	
			catch(ClassNotFoundException cnfe){
				cnfe.printStackTrace();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
			finally{
				try{
					fluxEntree.close();
					entree.close();
				}
				catch(IOException ex){
					ex.printStackTrace();
				}
			}
			
			//lecture mapGrid
			//***********************
			try{
				entree=new FileInputStream("./TERRAINSActuelsPerso/mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
				fluxEntree=new ObjectInputStream(entree);
				int[][] grid=(int[][]) fluxEntree.readObject();
				mapGrid=grid;			
				
			}
	
			catch(ClassNotFoundException cnfe){
				cnfe.printStackTrace();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
			finally{
				try{
					fluxEntree.close();
					entree.close();
				}
				catch(IOException ex){
					ex.printStackTrace();
				}
			}
			//fin lecture mapGrid
			
			//lecture bloodGrid
			//***********************
			try{
				entree=new FileInputStream("./TERRAINSActuelsPerso/bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
				fluxEntree=new ObjectInputStream(entree);
				int[][] grid=(int[][]) fluxEntree.readObject();
				bloodGrid=grid;			
				
			}
	
			catch(ClassNotFoundException cnfe){
				cnfe.printStackTrace();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
			finally{
				try{
					fluxEntree.close();
					entree.close();
				}
				catch(IOException ex){
					ex.printStackTrace();
				}
			}
			//fin lecture bloodGrid
			
			//lecture memoTerrainGrid
			//***********************
			try{
				entree=new FileInputStream("./TERRAINSActuelsPerso/memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
				fluxEntree=new ObjectInputStream(entree);
				int[][] grid=(int[][]) fluxEntree.readObject();
				memoTerrainGrid=grid;			
				
			}
	
			catch(ClassNotFoundException cnfe){
				cnfe.printStackTrace();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
			finally{
				try{
					fluxEntree.close();
					entree.close();
				}
				catch(IOException ex){
					ex.printStackTrace();
				}
			}
			//fin lecture memoTerrainGrid
		}
		//fin si monde existe deja
		
		
		else{
		
		//le monde n'existant pas
		//on sauvegarde le nom du nouveau monde dans le fichier DejaVus du perso
		
		//***************************	
			unzip("./TERRAINSstockMonde/","terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
			FileInputStream entree=null;
			ObjectInputStream fluxEntree=null;
			boolean boolFlux=true;
			try{
				
				entree=new FileInputStream("./TERRAINSstockMonde/"+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
				fluxEntree=new ObjectInputStream(entree);
				ArrayList[][] grid=(ArrayList[][]) fluxEntree.readObject();
				
				//on retire le perso du terrain actuel
				grille=grid;	
				for(int x=0;x<tailleGrille;x++){
					for(int y=0;y<tailleGrille;y++){
						if(!grille[x][y].isEmpty()){
							for(int i=0;i<grille[x][y].size();i++){
								try{
									Entite objet=(Entite)grille[x][y].get(i);
									if(objet.isClassId(150)==true){
										grille[x][y].remove(objet);
										break;
									}
								}
								catch(NoSuchElementException exc){}
							}
						}
					}
				}
				//on place le perso sur le terrain dans case avec les nvelles coordonnees
				
				grille[perso.getCooX()][perso.getCooY()].add(perso);
			}
			
			
			catch(FileNotFoundException fnfe){
				//si fichier terrain n'existe pas			
				if(wZ<=0){
					creationTerrainAleatoire(false,false);//terrain generique
				}
				else{
					creationTerrainAleatoire(true,sens);//terrain plus vide vide selon si on monte ou on descend
				}
				// boolFlux false skips closing streams that were never opened after a
				// FileNotFoundException.
				boolFlux=false;
			}
			
			catch(ClassNotFoundException cnfe){
				cnfe.printStackTrace();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
			finally{
				try{
					if(boolFlux){
					if(fluxEntree!=null){
						fluxEntree.close();
						}
					if(entree!=null){
						entree.close();
						}
					}
				}
				catch(IOException ex){
					ex.printStackTrace();
				}
			}
			//*******************************
			//on ajoute le nouveau terrain dans dv
		
		dv.add(perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
		
		ObjectOutputStream fluxSortieDv=null;
		FileOutputStream sortieDv=null;
		try{
			sortieDv=new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"DejaVus.dat");  
			fluxSortieDv=new ObjectOutputStream(sortieDv);
			fluxSortieDv.writeObject(dv);
			
			message("****Mise a jour faite****",false,"white");
			message("****Updated****",true,"white");
		}
		catch(IOException ex){
			ex.printStackTrace();
		}
		finally{
			try{
				fluxSortieDv.flush();
				fluxSortieDv.close();
				sortieDv.close();
			}
			catch(IOException ex){
				ex.printStackTrace();
			}
		}		
			// A fresh world gets a rebuilt mapGrid and zeroed blood and memo grids; visited worlds
			// keep the ones read from disk.
			initialisationMapGrid();
			//mise a zero de la bloodGrid
			for(int x=0;x<tailleGrille;x++){
				for(int y=0;y<tailleGrille;y++){
					bloodGrid[x][y]=0;						
				}
			}
			//mise a zero de la memoTerrainGrid
			for(int x=0;x<tailleGrille;x++){
				for(int y=0;y<tailleGrille;y++){
					memoTerrainGrid[x][y]=0;						
				}
			}
		}
		//fin du monde n'existant pas
		
			videur("./TERRAINSstockMonde/");
			
			recuperationObjetsTombes();
			//mise a jour mapPan et catalog
			jeuPan.mapPanel.mapGrid=mapGrid;
			cat.creationImagesCat(this);
			
			jeuPan.mapPanel.mapGrid=mapGrid;
			jeuPan.mapPanel.repaint();
			miseAJourResumeStatsPanel();
			tourMonde();
	}
}

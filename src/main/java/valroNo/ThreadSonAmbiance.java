/*
 * Runs forever on its own thread, choosing and playing ambient sounds while jeu.sonsBol is true. A
 * pass picks a fixed file when perso hallucinates, or a random file from the underground folder
 * when the terrain Z index is above 0. Outdoors it picks the rain file, or else a random file from
 * the day or night folder. It then sleeps 200 ms after choosing a sound, or 1000 ms when none was
 * chosen; with sounds off it only sleeps 2000 ms per pass.
 */
package valroNo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;

public class ThreadSonAmbiance extends Thread {
	

	File[] list = new File[0];
	int nbrWavs=0;
	int proba=0;
	boolean choisi=false;
	String snd = "" ;
	
	AmbianceSonore player;
	
	private float vol=0.0f;
	
	CryptRL jeu;
	
	public ThreadSonAmbiance(float gain,CryptRL jeu) {

		vol=gain;
		this.jeu=jeu;
	}
	
	int r=0;
	
	@Override
	public void run ()
    {
		
		while (true) {
			
			if (jeu.sonsBol==true) {
				
				nbrWavs=0;
				proba=0;
				snd = "";
				
				if (jeu.getMonde().perso.getHallu()==true) { // HALLUCINATION
					snd = "./sons/ambiance/iasw.wav";
				}
				else {
					snd = "";
					if (jeu.getMonde().perso.getIndexTerrainZ()>0) {
						recupListFichiers(new File("./sons/ambiance/underground"));
						
						// Prints each path; nbrWavs ends equal to list.length.
						for (int i=0;i<list.length;i++) {
							System.out.println(list[i].getPath());
							nbrWavs++;
							}
						if (nbrWavs!=0) {
							// proba is 100 divided by the file count, rounded down. Each index
							// gets a fresh draw r from 1 to 100 and is taken if r < proba*(i+1).
							// With 3 files proba is 33, so index 0 needs r up to 32, index 1 up to
							// 65 and index 2 up to 98. If every draw misses, or there are over 100
							// files so proba is 0, snd stays empty and nothing plays this pass.
							proba=100/nbrWavs;
							System.out.println("PROBA "+proba);
							choisi=false;
							int i=0;
							while (i<list.length && choisi==false) {
								
								r=(int)(Math.random()*100)+1;
								
								if (r<proba*(i+1)) {
									snd= list[i].getPath();
									choisi=true;
								}
									
								i++;
							}
						}
					}
					else {
						if (jeu.getMonde().getNuit()==false) {
							
							if (jeu.getMonde().pluie==false) {
								
								recupListFichiers(new File("./sons/ambiance/outdoorday"));
							
								for (int i=0;i<list.length;i++) {
									System.out.println(list[i].getPath());
									nbrWavs++;
									}
								
							
								if (nbrWavs!=0) {
									
									proba=100/nbrWavs;
			
									System.out.println("PROBA "+proba);
									
									choisi=false;
									int i=0;
									while (i<list.length && choisi==false) {
										
										r=(int)(Math.random()*100)+1;
										
										if (r<proba*(i+1)) {
											snd= list[i].getPath();
											choisi=true;
										}
											
										i++;
									}
							
								}
								
								
								
								
							}
							else {
								snd= "./sons/ambiance/rain.wav";
							}
							
						}
						else {
							if (jeu.getMonde().pluie==false) {
								
								recupListFichiers(new File("./sons/ambiance/outdoornight"));
							
								for (int i=0;i<list.length;i++) {
									System.out.println(list[i].getPath());
									nbrWavs++;
									}
								
							
								if (nbrWavs!=0) {
									
									proba=100/nbrWavs;
			
									System.out.println("PROBA "+proba);
									
									choisi=false;
									int i=0;
									while (i<list.length && choisi==false) {
										
										r=(int)(Math.random()*100)+1;
										
										if (r<proba*(i+1)) {
											snd= list[i].getPath();
											choisi=true;
										}
											
										i++;
									}
							
								}
								
							}
							else {

								snd= "./sons/ambiance/rain.wav";
								
							}
							
						}
						
					}
					
				}
				
				if (snd.compareTo("")!=0)
					try { player=new AmbianceSonore(snd,vol); stream =new ByteArrayInputStream(player.getSamples()); player.play(stream);  } catch (Exception m) {  }
				
				if (snd.compareTo("")!=0)
					try { Thread.currentThread().sleep(200); } catch (InterruptedException e) { }
				else
					try { Thread.currentThread().sleep(1000); } catch (InterruptedException e) { }

				
				
	        }
			if (jeu.sonsBol==false) {

				try { Thread.currentThread().sleep(2000); } catch (InterruptedException e) { }
			}

			
			
			
			
		} // FIN WHILE
		
    } // FIN RUN
	
	
	InputStream stream;
	
	
	/**
	 * Fills the shared list with the entries of a directory that pass FiltreFichier("wav"), then
	 * calls itself on each entry. A path that is not a directory leaves list as it was, so a
	 * missing folder reuses the files from the previous pass.
	 */
	public void recupListFichiers(File repertoire) {
		
    	// On déclare un filtre
		FilenameFilter filter = new FiltreFichier("wav");

		if (repertoire.isFile()) {
		}

		  if (repertoire.isDirectory()) {
			  
			  list = repertoire.listFiles(filter);
			  
		   for (int i = 0; i < list.length; i++)  
		   {  
		     recupListFichiers(list[i]);  
		   }  
		  }  
    		
	}

	
	
	
}

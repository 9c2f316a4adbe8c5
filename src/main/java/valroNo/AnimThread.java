/*
 * Endless background loop that repaints the terrain panel every 75 ms unless the game is paused;
 * all exceptions, interruption included, are swallowed.
 */
package valroNo;

//=============================================
//          THREAD DE REPEINT DU TERRAIN
//============================================
class AnimThread extends Thread{	
   TerrainPanel an;	
   public AnimThread(TerrainPanel a){an=a;}	
   public void run(){		
     for(;;){			
       try { 				 
           if (an.getLeJeu().pause == false){
              an.repaint();
           }				 
           sleep(75);}      	// i.e. 13 frames par sec.			
       catch(Exception ex){}
       } 	
    }  
}

/*
 * Endless background loop that repaints the equipment panel every 200 ms unless pauseEquipAffich
 * is set; all exceptions, interruption included, are swallowed.
 */
package valroNo;

//============================================
//          Petit THREAD pour EQUIPEMENT
//============================================
class AnimThreadEquip extends Thread{	
   EquipementPanel an;	
   public AnimThreadEquip(EquipementPanel a){an=a;}	
   public void run(){		
     for(;;){			
       try { 				 
           if (an.getLeJeu().pauseEquipAffich == false){
              an.repaint();
           }				 
           sleep(200);}      	// i.e. 5 frames par sec.			
       catch(Exception ex){}
       } 	
    }  
}

/*
 * Runs forever, repainting the editor terrain every 75 ms, about 13 frames per second, and
 * ignoring any exception so the loop keeps going.
 */
package valroNo;

class EDAnimThread extends Thread {

    EDTerrain terrain;

    public EDAnimThread(EDTerrain terrain) {
        this.terrain = terrain;
    }

    public void run() {
        while(true) {
            try 
            {
              terrain.repaint();          
              sleep(75);
            }
            catch(Exception ex){}
        }
    }
}

/*
 * Plays one sound file compt times on its own thread, building a fresh AmbianceSonore for each
 * play and pausing 100 ms between plays; any exception while loading or playing is swallowed and
 * the loop goes on.
 */
package valroNo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ThreadSon extends Thread {
	

	AmbianceSonore player;
	
	private String fs;
	private float vol=0.0f;
	int compt=1;
	
	public ThreadSon(String fichierson,float gain) {

		vol=gain;
		fs=fichierson;
	}
	
	public ThreadSon(String fichierson,float gain,int compteur) {

		vol=gain;
		fs=fichierson;
		compt=compteur;
	}
	
	int i=0;
	
	@Override
	public void run ()
    {
		
	    i=0;

		while (i!=compt) { // joue le son compt fois
		
		try { player=new AmbianceSonore(fs,vol); stream =new ByteArrayInputStream(player.getSamples()); player.play(stream);  } catch (Exception m) {  }
		  
	
		try { Thread.currentThread().sleep(100); } catch (InterruptedException e) { }
		i++;
		}
    
    }

	InputStream stream;
	
}

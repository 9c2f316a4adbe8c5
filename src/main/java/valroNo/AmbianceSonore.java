package valroNo;

import java.io.InputStream;

public class AmbianceSonore {

	public AmbianceSonore(String wavPath, float gain){}
	public byte[] getSamples(){return null;}
	public void play(InputStream source){}
	public void stopper(){}
}

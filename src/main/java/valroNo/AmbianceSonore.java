package valroNo;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.UnsupportedAudioFileException;

public class AmbianceSonore {

	private AudioFormat format;
	private byte[] samples;
	private float gain=0.0f;

	// Ligne en cours de lecture et demande d'arret, lues et ecrites depuis deux threads
	private volatile SourceDataLine ligne;
	private volatile boolean arret=false;

	/**
	 * Reads the whole file at wavPath into memory. gain is in dB (0 = as recorded, negative =
	 * quieter) and is applied by play. A missing or unreadable file throws.
	 */
	public AmbianceSonore(String wavPath, float gain) throws IOException, UnsupportedAudioFileException {
		this.gain=gain;
		AudioInputStream ais=AudioSystem.getAudioInputStream(new File(wavPath));
		try {
			format=ais.getFormat();
			samples=new byte[(int)(ais.getFrameLength()*format.getFrameSize())];
			new DataInputStream(ais).readFully(samples);
		}
		finally {
			ais.close();
		}
	}

	/**
	 * The file's frames, without the header.
	 */
	public byte[] getSamples(){return samples;}

	/**
	 * Plays source, read as frames in the file's format, at the gain, and returns once they have
	 * been heard, or as soon as stopper is called. Throws if no line can play the format.
	 */
	public void play(InputStream source) throws IOException, LineUnavailableException {
		if (arret) return;
		// tampon d'un dixieme de seconde
		int taille=format.getFrameSize()*Math.max(1,Math.round(format.getSampleRate()/10));
		byte[] tampon=new byte[taille];
		SourceDataLine l=(SourceDataLine)AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, format));
		l.open(format, taille);
		try {
			if (l.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
				((FloatControl)l.getControl(FloatControl.Type.MASTER_GAIN)).setValue(gain);
			}
			ligne=l;
			if (arret) return;
			l.start();
			int lus=0;
			while (lus!=-1 && !arret) {
				lus=source.read(tampon, 0, tampon.length);
				if (lus>0) l.write(tampon, 0, lus);
			}
			if (!arret) l.drain();
		}
		finally {
			ligne=null;
			l.close();
		}
	}

	/**
	 * Makes a running play return without playing the rest; a play started afterwards on this
	 * object returns at once.
	 */
	public void stopper(){
		arret=true;
		SourceDataLine l=ligne;
		if (l!=null) {
			l.stop();
			l.flush();
		}
	}
}

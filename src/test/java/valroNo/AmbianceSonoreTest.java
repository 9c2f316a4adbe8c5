/*
 * Checks AmbianceSonore, the sound player: that it loads a WAV file's frames, that play reads a
 * stream to its end, that stopper from another thread ends a play, and that the ambiance thread
 * started by CryptRL.ambiance stays alive. Before each test, a short WAV file is written fresh
 * into a temporary folder.
 */
package valroNo;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Needs a sound line: on a machine without a sound card, ALSA's null device
 * (pcm.!default { type null } in ~/.asoundrc, written by .ci/run).
 */
public class AmbianceSonoreTest {

	/**
	 * TemporaryFolder deletes the folder and its WAV file after each test.
	 */
	@Rule public TemporaryFolder dossier = new TemporaryFolder();

	// 0.2 s of 8 kHz, 16-bit mono frames
	private final byte[] frames = new byte[3200];
	private String wav;

	@Before
	public void ecrireWav() throws Exception {
		// A repeating byte ramp rather than silence, so the equality check catches any byte that
		// is lost or moved.
		for (int i = 0; i < frames.length; i++) frames[i] = (byte) (i * 7);
		// 8000 Hz, 16 bits, one channel, signed, little-endian: two bytes per frame.
		AudioFormat f = new AudioFormat(8000f, 16, 1, true, false);
		File fichier = dossier.newFile("court.wav");
		// The length is counted in frames: 3200 bytes / 2 = 1600 frames, which is 0.2 s at 8000
		// frames per second.
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(frames), f, frames.length / 2),
				AudioFileFormat.Type.WAVE, fichier);
		wav = fichier.getPath();
	}

	@Test
	public void getSamplesHoldsTheFramesOfTheFile() throws Exception {
		assertArrayEquals(frames, new AmbianceSonore(wav, 0f).getSamples());
	}

	@Test(timeout = 10000)
	public void playReturnsOnceTheWholeSoundHasPlayed() throws Exception {
		AmbianceSonore player = new AmbianceSonore(wav, -10f);
		ByteArrayInputStream stream = new ByteArrayInputStream(player.getSamples());
		player.play(stream);
		// available() at 0 shows the stream was read to its end before play returned.
		assertEquals(0, stream.available());
	}

	@Test(timeout = 10000)
	public void stopperFromAnotherThreadEndsAPlayEarly() throws Exception {
		final AmbianceSonore player = new AmbianceSonore(wav, 0f);
		// silence that never ends: only stopper can end this play
		final InputStream sansFin = new InputStream() {
			public int read() { return 0; }
			public int read(byte[] b, int off, int len) { java.util.Arrays.fill(b, off, off + len, (byte) 0); return len; }
		};
		// A one-slot array lets the anonymous thread pass back an exception, because a captured
		// local must be final.
		final Exception[] erreur = new Exception[1];
		Thread lecture = new Thread() {
			public void run() {
				try { player.play(sansFin); } catch (Exception e) { erreur[0] = e; }
			}
		};
		lecture.start();
		// Half a second is longer than the file, so a play still alive at this point is reading
		// the endless stream.
		Thread.sleep(500);
		assertTrue("play ended before stopper", lecture.isAlive());
		player.stopper();
		// The 2 s limit on join makes a play that ignores stopper fail the next assertion rather
		// than hang.
		lecture.join(2000);
		assertFalse("play still running after stopper", lecture.isAlive());
		assertNull(erreur[0]);
	}

	@Test
	public void leFilDAmbianceSurvitAUnDossierManquant() throws Exception {
		// The repository has no ./sons/ambiance/ folders, so each pass lists a missing folder.
		CryptRL jeu = new CryptRL();
		jeu.monde.pluie = false;
		jeu.ambiance();
		Thread.sleep(1500);
		try {
			assertTrue(jeu.getThreadSonAmbiance().isAlive());
		} finally {
			// In finally, so sonsBol is cleared whether or not the assertion holds.
			jeu.sonsBol = false;
		}
	}
}

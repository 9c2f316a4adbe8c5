package valroNo;

import java.io.File;

import javax.swing.ImageIcon;

public class FCUtils {

	/** The text after the last dot of the file's name, in lower case, or null. */
	public static String getExtension(File f){
		String s = f.getName();
		int i = s.lastIndexOf('.');
		// A dot at the start (".png") or at the end ("a.") gives null. "a.PNG" gives "png".
		if (i > 0 && i < s.length()-1) return s.substring(i+1).toLowerCase();
		return null;
	}

	/** The icon of that file, or null when the file is absent. */
	public static ImageIcon createImageIcon(String path){
		if (new File(path).exists()) return new ImageIcon(path);
		return null;
	}

	/** The file as a "./..." path from the working directory, as tiles are stored and reloaded. */
	public static String cheminRelatif(File f){
		// With the working directory /g, the file /g/tiles/a.png gives "./tiles/a.png". Separators
		// become '/' on every system.
		return "./"+new File("").getAbsoluteFile().toPath().relativize(f.getAbsoluteFile().toPath().normalize()).toString().replace(File.separatorChar, '/');
	}
}

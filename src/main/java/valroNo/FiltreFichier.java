package valroNo;

import java.io.File;
import java.io.FilenameFilter;

//Filtre de fichiers (= filtre d'extention)
class FiltreFichier implements FilenameFilter {

	//Extention des fichiers a lister
	String ext;

	/**
	 * The extension is given without the dot; "gif" matches names ending in ".gif",
	 * case-sensitively.
	 */
	public FiltreFichier(String ex){
		ext = ex; // attribue l'extension du fichier
	}

	//Creation du Filtre
	public boolean accept(File dir,String name){
		//Verifie si le fichier se termine par l'extension desirée
		return(name.endsWith("."+ext));
	}
}

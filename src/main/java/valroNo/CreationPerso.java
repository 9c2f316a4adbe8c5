package valroNo;

import java.io.File;

import javax.swing.JDialog;

public class CreationPerso extends JDialog {

	PanneauJeu jeuPan;

	public CreationPerso(PanneauJeu pj){
		jeuPan = pj;
	}

	public void retourSelectionTile(File f){}
}

package valroNo;

import java.io.File;

import javax.swing.JPanel;

public class CreationPerso extends JPanel {

	public void retourSelectionTile(File f){}
}

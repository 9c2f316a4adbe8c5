package valroNo;

import javax.swing.JFileChooser;

public class FileChooserAdvanced
{
	private JFileChooser fc;
	
	public FileChooserAdvanced(CreationPerso creP, String dossier)
	{
		// fc is always null in a fresh instance, so this setup runs on every construction.
		if(fc == null) 
		{
			fc = new JFileChooser(dossier);
			//Application de notre filtre
			fc.addChoosableFileFilter(new FCImageFilter());
			// Only the image filter remains selectable.
			fc.setAcceptAllFileFilterUsed(false);

			// Utilisation de notre classe personnalisée de vue des fichiers
			fc.setFileView(new FCImageFileView());

			// et la prévisualisation
			fc.setAccessory(new FCImagePreview(fc));
		}

		//Boite de dialogue
		int returnVal = fc.showOpenDialog(creP);

		//Si la sélection est validée
		if (returnVal == JFileChooser.APPROVE_OPTION) 
		{
			// The file is passed back only when the dialog is approved; cancel does nothing.
			creP.retourSelectionTile(fc.getSelectedFile());
		}
	}
}

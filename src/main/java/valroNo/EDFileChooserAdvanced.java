package valroNo;

import javax.swing.JFileChooser;

public class EDFileChooserAdvanced {

private JFileChooser fc;

	/**
	 * fc is always null here because each call builds a new object, so a fresh chooser is
	 * configured every time.
	 */
	public EDFileChooserAdvanced(EDMainPanel edmp, String dossier, int nbr) {
        //Set up the file chooser.
        if (fc == null) {
            fc = new JFileChooser(dossier);

            //Add a custom file filter and disable the default
            //(Accept All) file filter.
            fc.addChoosableFileFilter(new FCImageFilter());
            // With the accept-all filter off, only files accepted by FCImageFilter are offered.
            fc.setAcceptAllFileFilterUsed(false);

            //Add custom icons for file types.
            fc.setFileView(new FCImageFileView());

            //Add the preview pane.
            fc.setAccessory(new FCImagePreview(fc));
        }

        //Show it.
        int returnVal = fc.showOpenDialog(edmp);

        //Process the results.
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // The tile is set only when the user confirms; cancel or error does nothing. nbr is
            // passed back so the caller knows which tile slot to fill.
            edmp.retourSelectionTile(fc.getSelectedFile(), nbr);
        }

	}

}

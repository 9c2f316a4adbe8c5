package valroNo;

import java.io.File;

import javax.swing.filechooser.FileFilter;

//We've extended the FileFilter class to implement
//the behavior we want in order for the chooser to
//show only TIFF, GIF, JPEG, or PNG images.

public class FCImageFilter extends FileFilter{

	//Accept all directories and TIFF, GIF, JPEG and PNG files.
    public boolean accept(File f) {

        // Directories are accepted so the user can still navigate.
        if (f.isDirectory()) {
           return true;    //OK que les images...et dossiers.
        }

        String extension = FCUtils.getExtension(f);
        // Extension matching is exact, so the result depends on the case FCUtils returns.
        if (extension != null) {
        	if (extension.equals("tiff") ||
                    extension.equals("tif") ||
                    extension.equals("gif") ||
                    extension.equals("jpeg") ||
                    extension.equals("jpg") ||
                    extension.equals("png")) {
                return true;
            } else {
            	return false;
                
            }
        }

        // Files with no extension are rejected.
        return false;
    }

    //The description of this filter
    public String getDescription() {
        return "Just Images";
    }
}

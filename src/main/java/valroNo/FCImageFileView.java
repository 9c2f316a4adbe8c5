/*
 * Supplies a file chooser with a type label and an icon for JPEG, GIF, TIFF and PNG files, chosen
 * from the extension FCUtils extracts. The name, description and traversable queries return null,
 * so the default view answers them. The four icons are loaded once when the view is built and
 * shared by every getIcon call.
 */
package valroNo;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;

public class FCImageFileView extends FileView {

		ImageIcon jpgIcon = FCUtils.createImageIcon("imagesFC/jpgIcon.gif");
	    ImageIcon gifIcon = FCUtils.createImageIcon("imagesFC/gifIcon.gif");
	    ImageIcon tiffIcon = FCUtils.createImageIcon("imagesFC/tiffIcon.gif");
	    ImageIcon pngIcon = FCUtils.createImageIcon("imagesFC/pngIcon.png");

	    public String getName(File f) {
	            return null; //let the L&F FileView figure this out
	    }

	    public String getDescription(File f) {
	            return null; //let the L&F FileView figure this out
	    }

	    public Boolean isTraversable(File f) {
	            return null; //let the L&F FileView figure this out
	    }

	    public String getTypeDescription(File f) {
	            // Both jpeg and jpg map to one label, as do tiff and tif. An unknown or null
	            // extension leaves null, which hands the label back to the default view.
	            String extension = FCUtils.getExtension(f);
	            String type = null;

	            if (extension != null) {
	                    if (extension.equals("jpeg") ||
	                                extension.equals("jpg")) {
	                            type = "JPEG Image";
	                    } else
	                            if (extension.equals("gif")) {
	                                    type = "GIF Image";
	                            } else
	                                    if (extension.equals("tiff") ||
	                                                extension.equals("tif")) {
	                                            type = "TIFF Image";
	                                    } else
	                                            if (extension.equals("png")) {
	                                                    type = "PNG Image";
	                                            }
	            }

	            return type;
	    }

	    public Icon getIcon(File f) {
	            // This uses the same extension mapping as the type label but returns the preloaded
	            // icon; any other file gets null.
	            String extension = FCUtils.getExtension(f);
	            Icon icon = null;

	            if (extension != null) {

	                    if (extension.equals("jpeg") ||
	                                extension.equals("jpg")) {
	                            icon = jpgIcon;
	                    }
	                    else if (extension.equals("gif")) {
	                            icon = gifIcon;
	                    }
	                    else if (extension.equals("tiff") ||
	                                extension.equals("tif")) {
	                            icon = tiffIcon;
	                    }
	                    else if (extension.equals("png")) {
	                            icon = pngIcon;
	                    }
	            }
	            return icon;
	    }
}

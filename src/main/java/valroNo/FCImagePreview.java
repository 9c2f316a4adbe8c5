package valroNo;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

public class FCImagePreview extends JComponent {

	public FCImagePreview(JFileChooser fc){}
}

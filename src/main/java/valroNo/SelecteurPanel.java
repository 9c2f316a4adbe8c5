package valroNo;

import javax.swing.JPanel;

public class SelecteurPanel extends JPanel {

	public void updateMiseAJour(){}
}

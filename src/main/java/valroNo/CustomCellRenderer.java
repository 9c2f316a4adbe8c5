package valroNo;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * The catalogue rows are JPanels (icon, index, model): each is shown as it is, coloured as the
 * list colours a selected row.
 */
public class CustomCellRenderer implements ListCellRenderer {

	/**
	 * value must be a Component or the cast throws. The same component is returned, so its
	 * background keeps the last colour set here. Focus is ignored.
	 */
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus){
		Component ligne = (Component) value;
		if (isSelected) ligne.setBackground(list.getSelectionBackground());
		else ligne.setBackground(list.getBackground());
		return ligne;
	}
}

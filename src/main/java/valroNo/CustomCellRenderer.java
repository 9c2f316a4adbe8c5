package valroNo;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class CustomCellRenderer implements ListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus){
		return (Component) value;
	}
}

package valroNo;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Item picker shown over the equipment area while a KeyEcouteurSelect waits for a letter. It lists
 * the listener's sorted list with the letter that picks each entry (a-z then A-Z) and marks with
 * "+" the entries chosen so far in multiple selection.
 */
public class SelecteurPanel extends JPanel {

	JTextArea titreTxt = new JTextArea("");
	JList selectionJList = new JList();
	Vector selectionVct = new Vector();
	JScrollPane scroll;
	Font police = new Font("Arial", Font.PLAIN, 12);
	KeyEcouteurSelect ecouteur;
	PanneauJeu jeuPan;

	public SelecteurPanel(PanneauJeu gamePan)
	{
		jeuPan = gamePan;
		// With no layout manager, the title and the list appear only where setBounds places them.
		setLayout(null);
		setBackground(Color.black);
		// Neither the title nor the list takes the focus: the letters must reach the game panel,
		// where the listener is installed.
		titreTxt.setFont(police);
		titreTxt.setBackground(Color.black);
		titreTxt.setForeground(Color.white);
		titreTxt.setEditable(false);
		titreTxt.setFocusable(false);
		titreTxt.setLineWrap(true);
		titreTxt.setWrapStyleWord(true);
		titreTxt.setBounds(5,5,185,60);
		add(titreTxt);
		selectionJList.setFont(police);
		selectionJList.setBackground(Color.black);
		selectionJList.setForeground(Color.green);
		selectionJList.setFocusable(false);
		scroll = new JScrollPane(selectionJList);
		scroll.setFocusable(false);
		scroll.setBounds(5,70,185,405);
		add(scroll);
	}

	/**
	 * Takes the listener whose list is shown, and the title in both languages; the one of the
	 * current language is shown.
	 */
	public void initSelection(String fr, String en, KeyEcouteurSelect ks)
	{
		ecouteur = ks;
		// lang true means English.
		if(jeuPan.lang) titreTxt.setText(en);
		else titreTxt.setText(fr);
		updateMiseAJour();
	}

	/**
	 * Rebuilds the lines from the listener's sorted list: letter, "+" when chosen in multiple
	 * selection, then the name (the true name once identified) in the current language.
	 */
	public void updateMiseAJour()
	{
		// The same Vector is reused for every rebuild, so it is emptied first.
		selectionVct.clear();
		// Needs initSelection first: until then ecouteur is null and this throws.
		for(int i=0; i<ecouteur.vecteur.size(); i++)
		{
			Entite objet = (Entite) ecouteur.vecteur.elementAt(i);
			String nomStr;
			if(jeuPan.lang)
			{
				if(objet.getIdentified()) nomStr = objet.getTrueNameE();
				else nomStr = objet.getNomE();
			}
			else
			{
				if(objet.getIdentified()) nomStr = objet.getTrueName();
				else nomStr = objet.getNom();
			}
			// Two spaces keep unmarked names in line with the ones marked "+ ".
			String marque = "  ";
			if(ecouteur.getSelectionMulti().contains(objet)) marque = "+ ";
			selectionVct.add(marque + lettre(i) + " - " + nomStr);
		}
		selectionJList.setListData(selectionVct);
		repaint();
	}

	/**
	 * The letter KeyEcouteurSelect reads for an index: 0-25 a-z, 26-51 A-Z; later entries have
	 * none.
	 */
	public String lettre(int i)
	{
		if(i < 26) return String.valueOf((char)('a' + i));
		// Example: 27 gives 'A' + 1, which is 'B'.
		if(i < 52) return String.valueOf((char)('A' + i - 26));
		return " ";
	}
}

/*
 * Small panel that asks for a save name and loads it. Pressing OK with a non-empty name first
 * builds a fresh world and a blank character if the game has not been initialised (jeuInit2
 * false), then loads the save into leJeu.monde and relinks it. OK with an empty name, and Cancel,
 * only close the panel and resume play. Both buttons give focus back to the game panel so
 * keystrokes reach it again.
 */
package valroNo;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class LoadGamePanel extends JPanel implements ActionListener {

	JLabel nomLbl = new JLabel("Qui etes vous ?");
	private JTextField nomTxtF = new JTextField("");
	private JButton okBtn = new JButton("OK");
	private Monde monde;
	private ParcheminFond pfond = new ParcheminFond();
	JButton cancelBtn = new JButton("Annuler");
	PanneauJeu jeuPan;
	CryptRL leJeu;

	public LoadGamePanel(CryptRL game,PanneauJeu gamePan) {
		setBackground(Color.black);
		
		leJeu = game;

		jeuPan = gamePan;

		// With a null layout, each component is placed with setBounds in pixels.
		setLayout(null);
		nomLbl.setBounds(10, 10, 100, 20);
		nomTxtF.setBounds(10,40,130, 20);
		okBtn.setBounds(40,70,100, 20);
		cancelBtn.setBounds(40,95,100, 20);
		add(nomLbl);
		add(nomTxtF);
		add(okBtn);
		add(cancelBtn);
		
		okBtn.addActionListener(this);
		cancelBtn.addActionListener(this);
		// Every child gets green text first; the buttons and the text field are then set back to
		// black, leaving only the label green.
		Component[] comp = getComponents();
		for(int i=0; i<comp.length; i++){
			(comp[i]).setForeground(Color.green);
		}
		okBtn.setForeground(Color.black);
		cancelBtn.setForeground(Color.black);
		nomTxtF.setForeground(Color.black);
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		if (source == okBtn) {
			if (nomTxtF.getText().compareTo("") != 0) {
				// Without an initialised game there is no world to load into, so one is built with
				// a blank character and a first terrain before loadGame runs.
				if(!leJeu.jeuInit2)
				{
					leJeu.monde = new Monde(jeuPan,leJeu.cat);
					leJeu.monde.perso = new Personnage(leJeu.monde,"","",0, 0, 0, 0, 0, 0, 0, 0, 0,0, 0, 0, 0);
					jeuPan.resumestatsPanel.nomTxt.setText(
							leJeu.monde.perso.getNom());
					leJeu.monde.jeuPan = jeuPan;
					leJeu.chargementPremierTerrainPERSO("");
					jeuPan.creationPanneauxJeu();
				}
				leJeu.monde.loadGame(nomTxtF.getText());
				// loadGame replaces perso with the saved one, whose transient panJeu is null, and
				// the catalogue still holds the world it was built with.
				leJeu.monde.perso.panJeu = jeuPan;
				leJeu.cat.monde = leJeu.monde;
				
			}
			leJeu.pause = false;
			jeuPan.afficheLoadBol = false;
			jeuPan.requestFocus();
		}
		if (source == cancelBtn) {
			leJeu.pause = false;
			jeuPan.afficheLoadBol = false;
			jeuPan.requestFocus();
			jeuPan.repaint();
		}
	}

	

}

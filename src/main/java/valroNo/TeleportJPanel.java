/*
 * Swing form for choosing a teleport destination: three world coordinates plus a local x and y,
 * placed with absolute bounds above an OK and a Cancel button. The panel listens to its own
 * buttons. Cancel only calls jeuPan.retourTeleport, while OK checks the fields, packs them into an
 * eight-string array for monde.teleportation and then calls retourTeleport. setMonde can replace
 * the world reference that OK uses.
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

public class TeleportJPanel extends JPanel implements ActionListener{

	
	private JLabel Xlbl=new JLabel("World X");
	private JTextField Xtxt=new JTextField("0");
	
	private JLabel Ylbl=new JLabel("World Y");
	private JTextField Ytxt=new JTextField("0");

	private JLabel Zlbl=new JLabel("World Z");
	private JTextField Ztxt=new JTextField("0");

	/**
	 * The default local position 25, 28 lies inside the 10..89 range that OK accepts.
	 */
	private JLabel xlbl=new JLabel("Local x");
	private JTextField xtxt=new JTextField("25");

	private JLabel ylbl=new JLabel("Local y");
	private JTextField ytxt=new JTextField("28");

	private ParcheminFond pfond=new ParcheminFond();

	private JButton okBtn=new JButton("OK");
	private JButton cancelBtn=new JButton("Cancel");

	private Monde monde;
	
	PanneauJeu jeuPan;

	public void setMonde(Monde monde) {
		this.monde=monde;
	}
	
	public TeleportJPanel(Monde world,PanneauJeu jeuPan) {
		// With a null layout, each component needs setBounds, or it keeps zero size and is not
		// shown.
		setLayout(null);
		
		setBackground(Color.black);
		
		this.jeuPan=jeuPan;
		
		monde=world;
		
		// bouttons
		
		okBtn.setBounds(35,130,100,20);
		add(okBtn);
		okBtn.addActionListener(this);
		
		cancelBtn.setBounds(35,155,100,20);
		add(cancelBtn);
		cancelBtn.addActionListener(this);
		
		Xlbl.setBounds(10,10,70,20);
		Ylbl.setBounds(10,30,70,20);
		Zlbl.setBounds(10,50,70,20);

		xlbl.setBounds(10,70,70,20);
		ylbl.setBounds(10,90,70,20);

		Xtxt.setBounds(80,10,70,20);
		Ytxt.setBounds(80,30,70,20);
		Ztxt.setBounds(80,50,70,20);
		
		xtxt.setBounds(80,70,70,20);
		ytxt.setBounds(80,90,70,20);
		
		add(Xlbl);
		add(Ylbl);
		add(Zlbl);
		add(xlbl);	
		add(ylbl);	

		add(Xtxt);
		add(Ytxt);
		add(Ztxt);
		add(xtxt);	
		add(ytxt);	

		
    // Paints every added component green, then sets the buttons and text fields back to black, so
    // only the five labels stay green.
    Component[] comp=this.getComponents();
		for (int i=0;i<comp.length;i++) 
			comp[i].setForeground(Color.green);
		okBtn.setForeground(Color.black);
		cancelBtn.setForeground(Color.black);
		Xtxt.setForeground(Color.black);
		Ytxt.setForeground(Color.black);
		Ztxt.setForeground(Color.black);
		xtxt.setForeground(Color.black);
		ytxt.setForeground(Color.black);
	}
	
	public void actionPerformed(ActionEvent e) {
		Object source=e.getSource();
		
		
		if (source==cancelBtn) {
			jeuPan.retourTeleport();
		}
		
		
		
		if (source==okBtn) {
			
		// Empty checks come first so Integer.valueOf never sees an empty string. Local x and y
		// must lie in 10..89, while world X, Y, Z have no range check. Non-numeric text is
		// caught below and, as an x or y out of range, leaves the panel open without teleporting.
		try {
		if (Xtxt.getText().compareTo("")!=0 &&
			Ytxt.getText().compareTo("")!=0 &&
			Ztxt.getText().compareTo("")!=0 &&
			xtxt.getText().compareTo("")!=0 &&
			ytxt.getText().compareTo("")!=0    && Integer.valueOf(xtxt.getText()).intValue()>9
				                                   && Integer.valueOf(ytxt.getText()).intValue()>9
				                                   && Integer.valueOf(xtxt.getText()).intValue()<90
				                                   && Integer.valueOf(ytxt.getText()).intValue()<90) {
			
			
			// Layout: world X as sign and absolute value in slots 0 and 1, Y in 2 and 3, Z in 4
			// and 5, then local x and y in 6 and 7. For X=-3, Y=7, Z=0, x=25, y=28 the array is
			// -,3,+,7,+,0,25,28; zero takes the + sign.
			String []tstr=new String[8];
			if (Integer.valueOf(Xtxt.getText()).intValue()<0)
				tstr[0]="-";
			else
				tstr[0]="+";
				
			if (Integer.valueOf(Ytxt.getText()).intValue()<0)
				tstr[2]="-";
			else
				tstr[2]="+";
			
			if (Integer.valueOf(Ztxt.getText()).intValue()<0)
				tstr[4]="-";
			else
				tstr[4]="+";
			
			tstr[1]=Integer.toString(Math.abs(Integer.valueOf(Xtxt.getText()).intValue()));
			tstr[3]=Integer.toString(Math.abs(Integer.valueOf(Ytxt.getText()).intValue()));
			tstr[5]=Integer.toString(Math.abs(Integer.valueOf(Ztxt.getText()).intValue()));
			tstr[6]=Integer.toString(Integer.valueOf(xtxt.getText()).intValue());
			tstr[7]=Integer.toString(Integer.valueOf(ytxt.getText()).intValue());
			
			// The panel is closed through retourTeleport only after monde.teleportation has
			// received the array.
			monde.teleportation(tstr);
		    jeuPan.retourTeleport();

			}
		} catch (NumberFormatException nfe) { }
		}
		
		
	}
}

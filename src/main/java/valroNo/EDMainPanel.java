package valroNo;

import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class EDMainPanel extends JPanel {

	Editeur editeur;
	EDFrame edf;
	EDTerrain edt;
	EDCatalogPanel edcp;

	boolean spaceBol = false;
	boolean draggingBol = false;
	boolean rectangleBOL = false;

	String imageTile = "";
	String imageTileMort = "";
	String imageTileCasse = "";
	String imageTileCache = "";
	String imageTileOuvert = "";
	String imageTileFerme = "";
	String imageTileOFF = "";
	String imageTileON = "";

	EDPortrait face = new EDPortrait();
	EDPortrait faceMort = new EDPortrait();
	EDPortrait faceCasse = new EDPortrait();
	EDPortrait faceCache = new EDPortrait();
	EDPortrait faceOuvert = new EDPortrait();
	EDPortrait faceFerme = new EDPortrait();
	EDPortrait faceOFF = new EDPortrait();
	EDPortrait faceON = new EDPortrait();

	JTextField wX = new JTextField("0");
	JTextField wY = new JTextField("0");
	JTextField wZ = new JTextField("0");

	public EDMainPanel(Editeur ed, EDFrame f){
		editeur = ed;
		edf = f;
		edt = new EDTerrain(ed, this, f);
		edcp = new EDCatalogPanel(this);
	}

	public EDCatalogPanel getEdcp(){return edcp;}
	public void updateSelectionJLabel(String s){}
	public void setTxLb(int x){}
	public void setTyLb(int y){}
	public void mouvement(int direction){}
	public void chercheEntite(){}
	public void sautPerso(int x, int y){}
	public void retourSelectionTile(File f, int nbr){}
}

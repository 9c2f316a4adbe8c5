/*
 * Holds one floor tile's data: a visibility flag, an image path, a step sound number, an interior
 * flag, and the character and colour used for ASCII display, all exposed through Entite's
 * overridden getters and setters.
 */
package valroNo;

import java.awt.Color;

public class Surface extends Entite {
	
	
	// Pour l'affichage ASCII

	private  Color colAscii = Color.white;
	@Override
	public void setColAscii(Color asc) {
		colAscii=asc;
	}
	@Override
	public Color getColAscii() {
		return colAscii;
	}
	
	private String charAscii = ".";
	@Override
	public void setCharAscii(String asc) {
		charAscii=asc;
	}
	@Override
	public String getCharAscii() {
		return charAscii;
	}

	private String typeObjet="Surface";
	@Override
	public void setTypeObjet(String s) {
		typeObjet=s;
	}
	@Override
	public String getTypeObjet() {
		return typeObjet;
	}
	
	private boolean visible=true;
	private String tileStr="";
	private int bruitagePas=0;
	boolean interieur=false;
	
	/**
	 * Sets class id 12 and replaces the white default ASCII colour with grey 190,190,190; the
	 * ASCII character stays "." until setCharAscii changes it.
	 */
	public Surface(boolean visibleC,String tileStrC,int stepSound,boolean interieurC) {
		visible=visibleC;
		tileStr=tileStrC;
		bruitagePas=stepSound;
		interieur=interieurC;
		setColAscii(new Color(190,190,190));
		setClassId(12);
		

	}
	
	@Override
	public Surface cloneSurface() {
		// The template arguments are overwritten field by field, so the clone's visibility, tile,
		// step sound, interior flag and ASCII character and colour all come from this surface.
		Surface leClone=new Surface(true,"./images/surfaces/floor33.gif",1,false);
		leClone.visible=this.visible;
		leClone.tileStr=this.tileStr;
		leClone.bruitagePas=this.bruitagePas;
		leClone.interieur=this.interieur;		
		leClone.setColAscii(this.getColAscii());
		leClone.setCharAscii(this.getCharAscii());
		return leClone;
	}
	
	@Override
	public void setTileStr(String nouveauTileStr) {
		tileStr=nouveauTileStr;
	}
	 
	@Override
	public boolean getInterieur() {
		return interieur;
	}
	
	@Override
	public void setInterieur(boolean nouveauInterieur) {
		interieur=nouveauInterieur;
		
	}
	 @Override
	 public int getBruitagPas() {
		 return bruitagePas;
	 }
	 
	@Override
	public void setBruitagPas(int nouveauBruitagePas) {
		bruitagePas=nouveauBruitagePas;
	}
	
	@Override
	public boolean getVisible() {
		return visible;
	}
	@Override
	public  void setVisible(boolean visibility) {
    visible=visibility;
    }
	 
	@Override
	public String getTileStr(){
		return tileStr;
	}
	
	 
}

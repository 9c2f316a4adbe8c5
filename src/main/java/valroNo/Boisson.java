package valroNo;

public class Boisson extends Comestible{

	public Boisson(boolean casse, String modele, String nom, String nomE, String typeObjet,boolean visible, String tileStr){
		super(casse, modele, nom, nomE, typeObjet, visible, tileStr);
		setClassId(80);
	}
}

package valroNo;

public class EcritMagique extends Entite{

	public EcritMagique(boolean casse, String modele, String nom, String nomE, String typeObjet, boolean visible, String tileStr, Spell sort){
		setClassId(50);
	}

	public EcritMagique cloneEcritMagique(){
		return null;
	}
}

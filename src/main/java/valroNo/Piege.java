package valroNo;

public class Piege extends Entite{

	public Piege(Monde monde, boolean aleatoire, int rayon, int puissance, boolean actif, int complexite, boolean casse, String modele, String nom, String nomE, String typeObjet, boolean visible, String tileStr, String sonActivation){
		setClassId(90);
	}

	public Piege clonePiege(){
		return null;
	}
}

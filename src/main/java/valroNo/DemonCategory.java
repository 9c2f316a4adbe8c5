package valroNo;

public class DemonCategory extends Creature {

	public DemonCategory(Monde world, boolean mort, String espece, String nom, String nomE, boolean hostiliteBol, String typeObjet, boolean visible, String tileStr, String tileStrMort, String cri){
		super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible, tileStr, tileStrMort, cri);
	}

	public DemonCategory cloneDemonCategory(){
		return null;
	}
}

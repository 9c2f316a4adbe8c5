package valroNo;

public class CthulianCategory extends Creature {

	public CthulianCategory(Monde world, boolean mort, String espece, String nom, String nomE, boolean hostiliteBol, String typeObjet, boolean visible, String tileStr, String tileStrMort, String cri){
		super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible, tileStr, tileStrMort, cri);
	}

	public CthulianCategory cloneCthulianCategory(){
		return null;
	}
}

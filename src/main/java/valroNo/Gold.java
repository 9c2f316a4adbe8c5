package valroNo;

import java.awt.Color;

public class Gold extends Objet{
	
	 public Gold(boolean casse,String modele,String nom,String nomE,int bonusMagic,String typeObjet,boolean visible,String tileStr)
	 {
		 super(casse,modele,nom,nomE,bonusMagic,typeObjet,visible,tileStr);
		 this.setClassId(73);
		 this.setCharAscii("$");
		 this.setColAscii(Color.yellow);
		 
		 this.setResistanceMat(1000000);
		 this.setStructureMat(1000000);
		 this.setTrueNames("Or","Gold");
		 this.setPoids(0);
	 }
	 
 @Override
public Gold cloneGold()
 {
     // The fixed constructor arguments are overwritten by the copies below, so the clone ends with
     // this item's names, tile, weight and quantity.
     Gold leClone=new Gold(false,"gold","Or","Gold",0,"Objet",true,"./images/special/gold.gif");

	 leClone.setMagicBonus(this.getMagicBonus());
	 leClone.setNiveau(this.getNiveau());
	 leClone.setBonusAtk(this.getBonusAtk());
	 leClone.setPoids(this.getPoids());
	 leClone.setMissileDmg(this.getMissileDmg());
	 leClone.setResistanceMat(this.getResistanceMat());
	 leClone.setStructureMat(this.getStructureMat());
	 leClone.setTrueNames(this.trueName,this.trueNameE);
	 leClone.setModele(this.getModele());
	 leClone.setNom(this.getNom());
	   leClone.setNomE(this.getNomE());
	 leClone.setCasse(null,this.getCasse());
	 leClone.setTypeObjet(this.getTypeObjet());
	  leClone.setVisible(this.getVisible());
	  leClone.setTileStr(this.getTileStr());
	 leClone.setTileStrCasse(this.getTileStrCasse());
	 leClone.setColAscii(this.getColAscii());
	 leClone.setCharAscii(this.charAscii);
	 leClone.setCursed(this.getCursed());
	     
	 leClone.setUseAsWeapon(this.getUseAsWeapon());
	 // The gold quantity is copied last, along with the other fields, onto the new instance.
	 leClone.setQuantiteOr(this.getQuantiteOr());
 
   return leClone;
 }
	 
	 }

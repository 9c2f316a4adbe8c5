/*
 * Builds tool items from a model string: the constructor passes every argument to the superclass,
 * then one of eight exact-match model blocks sets weight, abilities, light, oil, material
 * strength, names and ASCII look, with bonusMagic scaling most numbers. A level is then derived
 * from the final attack or defence values. setCasse turns a tool into a broken one by switching
 * its abilities off. cloneOutil copies a tool property by property onto a newly built instance.
 */
package valroNo;

import java.awt.Color;

public class Outil extends Objet{

	/**
	 * Starts false for every new tool whatever the constructor's casse argument, which goes only
	 * to the superclass; only setCasse changes this field.
	 */
	private boolean casse = false;

	public Outil( boolean casse, String modele, String nom, String nomE, int bonusMagic, String typeObjet, boolean visible, String tileStr )
	{
		super(casse, modele, nom, nomE, bonusMagic, typeObjet, visible,tileStr);

		setClassId(72);

		setMagicBonus(bonusMagic);

		// These are separate ifs, not an else-if chain, but compareTo()==0 is an exact,
		// case-sensitive match, so at most one block runs; an unknown model gets none of them and
		// keeps what the superclass set.
		if( getModele().compareTo("rock")==0)
		{
			setPoids(5);
			setUseAsWeapon(false);
			setPeutCreuser(false);
			setPeutEclairer(false);
			setPeutCasser(false);
			setPeutCrocheter(false);
			setBonusCrochetage(bonusMagic);
			// Material values grow by 20 per bonus point: a rock +2 gets 40+2*20 = 80 for both
			// resistance and structure.
			setResistanceMat(40+bonusMagic*20);//resist structure materiaux
			setStructureMat(40+bonusMagic*20);//resist structure materiaux
			setTrueNames("Caillou +"+bonusMagic,"Rock +"+bonusMagic);
			setCharAscii("*");
			setColAscii(new Color(190,190,190));

		}

		if( getModele().compareTo("pickingtools")==0)
		{
			setPoids(1);
			setUseAsWeapon(false);
			setPeutCreuser(false);
			setPeutEclairer(false);
			setPeutCasser(false);
			setPeutCrocheter(true);
			setBonusCrochetage(bonusMagic);
			setResistanceMat(20+bonusMagic*20);//resist structure materiaux
			setStructureMat(50+bonusMagic*20);//resist structure materiaux
			setTrueNames("Outils de crochetage +"+bonusMagic,"Picking tools +"+bonusMagic);
			setCharAscii("(");
			setColAscii(Color.white);

		}

		if( getModele().compareTo("pioche")==0 )
		{
			// Attack is base plus bonusMagic, and because the pick is a weapon this also becomes
			// its level: a Pick +2 has bonusAtk 5 and niveau 5.
			setBonusAtk(3+bonusMagic);
			setPoids(7);
			setUseAsWeapon(true);
			setPeutCreuser(false);//la pioche casse les murs mais on ne peut pas traverser trou pioche
			setPeutEclairer(false);
			setPeutCasser(true);
			setPeutCrocheter(false);
			setResistanceMat(70+bonusMagic*20);//resist structure materiaux
			setStructureMat(70+bonusMagic*20);//resist structure materiaux
			setTrueNames("Pioche +"+bonusMagic,"Pick +"+bonusMagic);
			setCharAscii("(");
			setColAscii(Color.white);

		}

		if( getModele().compareTo("pelle")==0 )
		{
			setBonusAtk(2+bonusMagic);
			setPoids(7);
			setUseAsWeapon(true);
			setPeutCreuser(true);
			setPeutEclairer(false);
			setPeutCasser(false);
			setPeutCrocheter(false);
			setResistanceMat(70+bonusMagic*20);//resist structure materiaux
			setStructureMat(70+bonusMagic*20);//resist structure materiaux
			setTrueNames("Pelle +"+bonusMagic,"Shovel +"+bonusMagic);
			setCharAscii("(");
			setColAscii(Color.white);

		}

		if( getModele().compareTo("chandelier")==0 )
		{
			setBonusAtk(2+bonusMagic);
			setPoids(2);
			setUseAsWeapon(true);
			setPeutCreuser(false);
			setPeutEclairer(true);
			setPeutCasser(false);
			setEclairage(3);
			// Oil adds bonusMagic once, not times 20, so a Candlestick +2 holds 302; copying it
			// into maxHuile makes each new light start full.
			setHuile(300+bonusMagic);
			setMaxHuile(getHuile());
			setPeutCrocheter(false);
			setResistanceMat(20+bonusMagic*20);//resist structure materiaux
			setStructureMat(60+bonusMagic*20);//resist structure materiaux
			setTrueNames("Chandelier +"+bonusMagic,"Candlestick +"+bonusMagic);
			setCharAscii("(");
			setColAscii(Color.white);

		}

		if( getModele().compareTo("torche")==0 )
		{
			setBonusAtk(1+bonusMagic);
			setPoids(1);
			setUseAsWeapon(true);
			setPeutCreuser(false);
			setPeutEclairer(true);
			setPeutCasser(false);
			setEclairage(2);
			setHuile(250+bonusMagic);
			setMaxHuile(getHuile());
			setPeutCrocheter(false);
			setResistanceMat(10+bonusMagic*20);
			setStructureMat(60+bonusMagic*20);
			setTrueNames("Torche +"+bonusMagic,"Torch +"+bonusMagic);
			setCharAscii("(");
			setColAscii(Color.white);

		}

		if( getModele().compareTo("lanterne")==0 )
		{
			setBonusAtk(1+bonusMagic);
			setPoids(2);
			setUseAsWeapon(true);
			setPeutCreuser(false);
			setPeutEclairer(true);
			setPeutCasser(false);
			setEclairage(4);
			setHuile(500+bonusMagic);
			setMaxHuile(getHuile());
			setPeutCrocheter(false);
			setResistanceMat(5+bonusMagic*20);
			setStructureMat(20+bonusMagic*20);
			setTrueNames("Lanterne +"+bonusMagic, "Lantern +"+bonusMagic);
			setCharAscii("(");
			setColAscii(Color.white);

		}

		if( getModele().compareTo("oilflask")==0)
		{
			setPoids(2);
			setUseAsWeapon(false);
			setPeutCreuser(false);
			setPeutEclairer(false);
			setPeutCasser(false);
			setHuile(500+bonusMagic);
			setMaxHuile(getHuile());
			setPeutCrocheter(false);
			setResistanceMat(5+bonusMagic*20);
			setStructureMat(10+bonusMagic*20);
			setTrueNames("Flasque d'huile  +"+bonusMagic,"Oil flask  +"+bonusMagic);
			setCharAscii("(");
			setColAscii(Color.white);

		}
		setNiveau(1+bonusMagic);
		// Weapons replace the default level with bonusAtk; the armour test follows on the same
		// line, so if both flags are true the level ends as bonusDef. Shovel +1: bonusAtk 3,
		// niveau 3.
		if(getUseAsWeapon())
		{
			setNiveau(getBonusAtk());
		}if(getUseAsArmor())
		{
			setNiveau(getBonusDef());
		}
	}

	/**
	 * Passing true strips every ability, empties the oil, sets light and lockpicking bonus to 0
	 * and turns the light off. Passing false only clears the flag and restores none of those
	 * values. monde is not read here, so cloneOutil passes null.
	 */
	public void setCasse(Monde monde,boolean broken)
	{
		casse = broken;
		if(casse)
		{
			setUseAsWeapon(false);
			setHuile(0);
			setEclairage(0);
			setPeutEclairer(false);
			setPeutCasser(false);
			setPeutCrocheter(false);
			setPeutCreuser(false);
			setBonusCrochetage(0);
			setAlume(false);
		}
	}

	public boolean getCasse()
	{
		return casse;
	}
	/**
	 * Builds a bonus-0 pick, then overwrites each property from this tool, model and names
	 * included; the model blocks are not rerun for the copy.
	 */
	public Outil cloneOutil()
	{
		Outil leClone = new Outil( false, "pioche", "Vieille pioche", "An old pick",0,"Objet",true,"./images/outils/pioche.gif");
		leClone.setMagicBonus(getMagicBonus());
		leClone.setBonusAtk(getBonusAtk());
		leClone.setPoids(getPoids());
		leClone.setHuile(getHuile());
		leClone.setMaxHuile(getMaxHuile());
		leClone.setEclairage(getEclairage());
		leClone.setAlume(getAlume());
		leClone.setPeutEclairer(getPeutEclairer());
		leClone.setPeutCasser(getPeutCasser());
		leClone.setPeutCrocheter(getPeutCrocheter());
		leClone.setPeutCreuser(getPeutCreuser());
		leClone.setBonusCrochetage(getBonusCrochetage());
		leClone.setResistanceMat(getResistanceMat());
		leClone.setStructureMat(getStructureMat());
		leClone.setNiveau(getNiveau());
		leClone.setTrueNames(trueName,trueNameE);
		leClone.setIdentified(getIdentified());
		leClone.setModele(getModele());
		leClone.setNom(getNom());
		leClone.setNomE(getNomE());
		leClone.setTypeObjet(getTypeObjet());
		leClone.setVisible(getVisible());
		leClone.setTileStr(getTileStr());
		leClone.setTileStrCasse(getTileStrCasse());
		leClone.setColAscii(getColAscii());
		leClone.setCharAscii(charAscii);
		leClone.setCursed(getCursed());
		leClone.setUseAsArmor(getUseAsArmor());
		leClone.setUseAsWeapon(getUseAsWeapon());
		// Copied last because setCasse(true) rewrites weapon, light, oil and ability values;
		// running it earlier would let the later setters overwrite them.
		leClone.setCasse(null,getCasse());


		return leClone;
	}
}

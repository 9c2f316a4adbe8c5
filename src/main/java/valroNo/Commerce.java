/*
 * Handles trading between the player and a merchant entity: buying, selling and paying for
 * identification, plus the price formulas behind them. Prices start from an item's level and magic
 * bonus, are divided by three for broken items and multiplied by ten for the "grimoire" model, and
 * are then shifted by the player's baratin level. A merchant's gold is a Gold item in the
 * merchant's equipment vector; getOrMarchand merges all such items into one before reading the
 * total, and setOrMarchand relies on that merge before changing the amount. Each trade method ends
 * by refreshing the stats panel and reopening the trade dialog with the same merchant, whatever
 * the outcome.
 */
package valroNo;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public class Commerce
{
	/**
	 * Identification costs a quarter of the purchase price, with integer division: a purchase
	 * price of 117 gives 117/4 = 29.
	 */
	public static int getValueIdentify(Personnage perso, Entite objet)
	{
		return getValueAchat(perso, objet)/4;
	}

	public static int getValueVente(Personnage perso, Entite objet)
	{

		// Sale base is half the purchase base: level 3 with magic bonus 2 gives 15 + 50 = 65.
		int valBase = (objet.getNiveau() * 5 + objet.getMagicBonus() * 25);

		if(objet.getCasse())
		{
			valBase = valBase / 3;
		}
		
		if(objet.getModele().compareTo("grimoire") == 0)
		{
			valBase = valBase * 10;
		}
		
		// The bonus is baratinLvl*2 percent of half the base, so the player earns more from skill:
		// 65 with level 10 gives (32*20)/100 = 6, for a sale value of 71.
		int valMod = (valBase/2 * (perso.getBaratinLvl()*2))/100;
		// A negative baratin level would give a negative bonus, so it is clamped to zero and the
		// sale value never drops below the base.
		if(valMod < 0) valMod = 0;
		int val = valBase + valMod;
		if(val < valBase) val = valBase;
		
		return val;
	}

	public static int getValueAchat(Personnage perso, Entite objet)
	{
		int valBase = (objet.getNiveau() * 10 + objet.getMagicBonus() * 50);

		if(objet.getCasse())
		{
			valBase = valBase / 3;
		}
		if(objet.getModele().compareTo("grimoire") == 0)
		{
			valBase = valBase * 10;
		}
		

		// Discount of baratinLvl*2 percent on half the base, so the price never falls below that
		// half: 130 with level 10 gives 130 - 13 = 117.
		int valMod = (valBase/2 * (perso.getBaratinLvl()*2))/100;
		if(valMod < 0) valMod = 0;
		int val = valBase - valMod;
		if(val < valBase/2) val = valBase/2;
		
		return val;
	}

	/**
	 * The merchant must have enough gold. If so, the merchant pays, the item leaves the player's
	 * inventory and goes into the merchant's trade chest marked as identified. If not, only a
	 * refusal message is shown.
	 */
	public static void vendre(Personnage perso, Entite acheteur, Entite objet, Monde monde)
	{

		System.out.println("SELL :"+objet.getNom()+" vers "+acheteur.getNom());
		
		int valeur = getValueVente(perso, objet);
		System.out.println("Valeur "+valeur+" perso:"+perso.getOr()+" marchand:"+getOrMarchand(acheteur));
		// getOrMarchand also merges the merchant's gold items, so the later setOrMarchand call
		// finds a single stack.
		if(getOrMarchand(acheteur)>=valeur)
		{
			if(monde.jeuPan.leJeu.sonsBol)
			{
				new ThreadSon("./sons/gold.wav", 0).start();
			}
			setOrMarchand(acheteur, valeur * -1);
			perso.setOr(perso.getOr() + valeur);
			System.out.println("Valeur "+valeur+" perso:"+perso.getOr()+" marchand:"+getOrMarchand(acheteur));
			
			// An equipped item has the equip routines called with false before removal: class 71
			// for armour, class 70, or class 72 used as a weapon, for weapons.
			if(objet.getEquiped())
			{
				if(objet.isClassId(71))
				{
					perso.equiperUneArmure(objet, false);
				}
				if(objet.isClassId(70) || (objet.isClassId(72) && objet.getUseAsWeapon()))
				{
					perso.equiperUneArme(objet, false);
				}
			}
			
			
			perso.getEquipementVect().remove(objet);
			objet.setIdentified(true);
			acheteur.getCoffreCommerce().getContenu().add(objet);
			

			// Each message is sent twice, once in English with true and once in French with false.
			monde.message(acheteur.getNomE()+" say : Deal ! Do you want something else ?", true, "blue");
			monde.message(acheteur.getNom()+" dit: Marché conclu ! Vous désirez autre chose ?", false, "blue");
		}
		else
		{
			monde.message(acheteur.getNomE()+" say :Sorry, I don't have enough gold", true, "blue");
			monde.message(acheteur.getNom()+" dit: Désolé, je n'ai pas assez d'or sur moi", false, "blue");
			
		}
		monde.miseAJourResumeStatsPanel();
		monde.jeuPan.demandeSelectTalk_Trade(acheteur);
	}
	/**
	 * The purchase price is checked against the player's gold only. The bought item is not put in
	 * the inventory: it gets the player's coordinates and is added to the world grid cell the
	 * player stands on.
	 */
	public static void acheter(Personnage perso, Entite vendeur, Entite objet, Monde monde)
	{
		int valeur = getValueAchat(perso, objet);
		System.out.println("Valeur "+valeur+" perso:"+perso.getOr()+" marchand:"+getOrMarchand(vendeur));
		if(perso.getOr()>=valeur)
		{
			if(monde.jeuPan.leJeu.sonsBol)
			{
				new ThreadSon("./sons/gold.wav", 0).start();
			}
			perso.setOr(perso.getOr() - valeur);
			setOrMarchand(vendeur, valeur);
			System.out.println("Valeur "+valeur+" perso:"+perso.getOr()+" marchand:"+getOrMarchand(vendeur));
			
			vendeur.getCoffreCommerce().getContenu().remove(objet);
			objet.setCooX(perso.getCooX());
			objet.setCooY(perso.getCooY());
			
			monde.grille[perso.getCooX()][perso.getCooY()].add(objet);
			
			
			
			monde.message(vendeur.getNomE()+" say : Deal ! Do you want something else ?", true, "blue");
			monde.message(vendeur.getNom()+" dit: Marché conclu ! Vous désirez autre chose ? (ACPLJMTLG)", false, "blue");
		}
		else
		{
			monde.message("#### You don't have enough gold !", true, "blue");
			monde.message("#### Vous n'avez pas assez d'or !", false, "blue");
			
		}
		monde.miseAJourResumeStatsPanel();
		monde.jeuPan.demandeSelectTalk_Trade(vendeur);
	}

	/**
	 * Returns the merchant's total gold and, as a side effect, removes every class-73 item from
	 * the equipment and puts back one Gold item holding their sum. Even the log lines that call it
	 * change the vector this way. When the sum is zero, the removed items are not replaced.
	 */
	public static int getOrMarchand(Entite marchand)
	{
		int valeurCumul = 0;
		
		//#### Détruire tous les items de type OR et cumuler leurs quantités ####
		if(!marchand.getEquipementVect().isEmpty())
		{
			// The enumeration runs over a copy, because gold items are removed from the original
			// vector while it is being walked.
			Enumeration e = new Vector(marchand.getEquipementVect()).elements();
			while (e.hasMoreElements())
			{
				try
				{
					Entite objet = (Entite) e.nextElement();
					
					if(objet.isClassId(73))
					{
						marchand.getEquipementVect().remove(objet);
						valeurCumul = valeurCumul + objet.getQuantiteOr();
					}
				}
				catch (NoSuchElementException exc) { }				
			}
		}
		//#### Création d'un objet or et ajout au contenu de l'entité ####
		if(valeurCumul>0)
		{
			Gold gold = new Gold(false, "gold", "Or", "Gold", 0, "Objet", true, "./images/special/gold.gif");
			gold.setQuantiteOr(valeurCumul);
			marchand.getEquipementVect().add(gold);
		}
		//###### RETOURNER LA VALEUR TOTALE DEJA STOCKEE
		return valeurCumul;
	}
	/**
	 * Adds orMod to the merchant's gold, which is negative when the merchant pays. When no gold
	 * stack with a positive amount exists, a new Gold item of exactly orMod is added instead.
	 */
	public static void setOrMarchand(Entite marchand, int orMod)
	{
		int valeur = 0;
		Entite objet = new Entite();
		
		// The return value is ignored; the call is made only so that at most one gold stack
		// remains before the scan below.
		getOrMarchand(marchand);//### Nettoie les items type Or
		
		if(!marchand.getEquipementVect().isEmpty())
		{
			Enumeration e = marchand.getEquipementVect().elements();
			while (e.hasMoreElements())
			{
				try
				{
					objet = (Entite) e.nextElement();
					if(objet.isClassId(73))
					{
						valeur = objet.getQuantiteOr();
					}
				}
				catch (NoSuchElementException exc) { }				
			}
		}

		// valeur only records whether a positive stack was seen; the two branches are exclusive
		// because valeur is never negative here.
		if(valeur>0)
		{
			objet.setQuantiteOr(objet.getQuantiteOr() + orMod);
			
		}
		
		//#### Création d'un objet or et ajout au contenu de l'entité ####
		if(valeur==0)
		{
			Gold gold = new Gold(false, "gold", "Or", "Gold", 0, "Objet", true, "./images/special/gold.gif");
			gold.setQuantiteOr(orMod);
			marchand.getEquipementVect().add(gold);
		}
		
	}
	/**
	 * Charges getValueIdentify, paid to the merchant, for an item not yet identified. An already
	 * identified item costs nothing and only shows a message. Otherwise a shortage of gold gives
	 * the not-enough-gold message.
	 */
	public static void identify(Personnage perso, Entite vendeur, Entite objet, Monde monde)
	{
		int valeur = getValueIdentify(perso, objet);
		System.out.println("Valeur "+valeur+" perso:"+perso.getOr()+" marchand:"+getOrMarchand(vendeur));
		// The identified check comes first among the branches below, so an identified item never
		// reaches the gold check.
		if(perso.getOr() >= valeur && !objet.getIdentified())
		{
			if(monde.jeuPan.leJeu.sonsBol)
			{
				new ThreadSon("./sons/gold.wav", 0).start();
			}
			perso.setOr(perso.getOr() - valeur);
			setOrMarchand(vendeur, valeur);
			System.out.println("Valeur "+valeur+" perso:"+perso.getOr()+" marchand:"+getOrMarchand(vendeur));
			objet.setIdentified(true);
			
			
			monde.message(objet.getTrueNameE()+" is identified now", true, "green");
			monde.message(objet.getTrueName()+" est maintenant identifié", false, "green");
		}
		else if(objet.getIdentified())
		{
			monde.message(objet.getTrueNameE()+" is already identified", true, "green");
			monde.message(objet.getTrueName()+" est déjà identifié", false, "green");
			
		}
		else if(perso.getOr() < valeur && !objet.getIdentified())
		{
			monde.message("#### You don't have enough gold !", true, "blue");
			monde.message("#### Vous n'avez pas assez d'or !", false, "blue");
		}
		monde.miseAJourResumeStatsPanel();
		monde.jeuPan.demandeSelectTalk_Trade(vendeur);
	}
}

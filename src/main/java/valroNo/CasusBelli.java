package valroNo;

import java.util.ArrayList;

// Cette classe va permettre de déterminer quelle entitées sont à qui
// par conséquent quelle sont les créatures qui devront faire quelque chose
// au joueur si celui ci touche à cette entité. C'est le casus belli.

public class CasusBelli {

	/**
	 * Scans only the active creatures, so owners that are not active are never returned. The list
	 * is empty when nobody claims the object.
	 */
	public static ArrayList creaturesQuiPossedentCa(Monde monde, Entite objet)
	// test à l'aide d'un objet s'il y a bel et bien qqch qui se dit être son
	// propriétaire. Si c'est non la fonction retourne un tableau vide
	{
		ArrayList arrayPossesseurs = new ArrayList();
		for (int i = 0; i < monde.creaturesActivesAR.size(); i++) {
			Creature cre = (Creature) monde.creaturesActivesAR.get(i);
			if (cre.getPossessionsAR().contains(objet))
				arrayPossesseurs.add(cre);
		}
		return arrayPossesseurs;
	}

	public static boolean siCreaturePossedeCa(Creature cre, Entite objet)
	// cette fonction demande à une creature possesseuse si elle prétend être
	// la maitresse de l'objet en question
	{
		boolean rep = false;
		if (cre.getPossessionsAR().contains(objet))
			rep = true;
		return rep;
	}

	/**
	 * Every owner that saw the culprit becomes its enemy. The message depends on whether the
	 * damage broke the object (casse) or took it.
	 */
	public static void testPossession(
		Monde monde,
		Entite laSelection,
		Entite coupable,
		boolean casse) {
		ArrayList arCreatPossess = creaturesQuiPossedentCa(monde, laSelection);
		boolean vu = false;
		String nomCreat = "";
		String nomCreatE = "";
		boolean persoVoitCreat = false;
		boolean creatEtaitEnnemiDePerso = false;
		boolean peutParler = false;
		for (int i = 0; i < arCreatPossess.size(); i++) {
			// The flags are reset for each owner so one creature's state never leaks into the next
			// message.
			persoVoitCreat = false;
			creatEtaitEnnemiDePerso = false;
			peutParler = false;
			vu = false;
			Creature creat = (Creature) arCreatPossess.get(i);
			// Hostility is read before devientEnnemiDe below, so the player is only warned when
			// the creature was not already hostile.
			if (coupable == monde.perso) {
				if (creat.estUnEnnemi(monde.perso, false))
					creatEtaitEnnemiDePerso = true;
			}
			// An owner only reacts if it actually saw the culprit. Unseen acts change nothing for
			// that owner.
			if (creat.getObjetsVusParCreature().contains(coupable)) {
				creat.devientEnnemiDe(coupable, monde);
				vu = true;
				nomCreatE = creat.getNomE();
				nomCreat = creat.getNom();
				if (monde.perso.entitesVuesAR.contains(creat))
					persoVoitCreat = true;
				peutParler = creat.getPeutParler();
			}
			// Each message is sent twice, English with true and French with false. Messages appear
			// only when the player can see the owner.
			if (vu && casse) {
				if (persoVoitCreat && !creatEtaitEnnemiDePerso && peutParler) {
					monde.message(
						nomCreatE
							+ " shouts to "
							+ coupable.getNomE()
							+ " : You destroy my property !! You will regret that !",
						true,
						"blue");
					monde.message(
						nomCreat
							+ " cri à l'adresse de "
							+ coupable.getNom()
							+ " : Vous détruisez ce qui m'appartient !! Vous allez le regretter !",
						false,
						"blue");
				} else if (
					persoVoitCreat && !creatEtaitEnnemiDePerso && !peutParler) {
					monde.message(
						nomCreatE
							+ " is now hostile to you because you touch his property!",
						true,
						"blue");
					monde.message(
						nomCreat
							+ " vous est maintenant hostile car vous avez touché ce qu'il estime lui appartenir",
						false,
						"blue");
				}
			}
			if (vu && !casse) {
				if (persoVoitCreat && !creatEtaitEnnemiDePerso && peutParler) {
					monde.message(
						nomCreatE
							+ " shouts to "
							+ coupable.getNomE()
							+ " : You stole my property !! You will regret that !",
						true,
						"blue");
					monde.message(
						nomCreat
							+ " cri "
							+ coupable.getNom()
							+ " : Vous avez volé ce qui m'appartient !! Vous allez le regretter !",
						false,
						"blue");
				} else if (
					persoVoitCreat && !creatEtaitEnnemiDePerso && !peutParler) {
					monde.message(
						nomCreatE
							+ " is now hostile to you because you stole his property !",
						true,
						"blue");
					monde.message(
						nomCreat
							+ " vous est maintenant hostile car vous avez pri ce qu'il estime lui appartenir",
						false,
						"blue");
				}
			}
		}
		// Friends, same-species creatures and guards are checked after the owners. An owner
		// already made hostile above is skipped there by its estUnEnnemi test.
		test_amitie_espece_garde(monde, laSelection, coupable);
		// status de l'objet ami(array d'amis) espèce(string) garde(entite)
	}

	/**
	 * Each active creature may turn on the culprit for three independent reasons: it is a friend
	 * of the object, it shares the object's species, or it guards the object. The creature must
	 * have seen the culprit and must not already be hostile to it.
	 */
	public static void test_amitie_espece_garde(
		Monde monde,
		Entite laSelection,
		Entite coupable)
	// si un coupable (soit le perso ou une autre créature) touche à une chose,
	// d'autres créatures devraient ruer dans les brancards en fonction :
	//  1) de l'espèce de la proprio (par ex si l'elfe est proprio de l'epée,
	// rebelote pour les autres elfes (si espèce) de la map. Cela marche aussi
	// pour les créatures qui ont cet objet en possession (dans array ?
	//  2) si la chose est immobile et fait partie du groupe à garder
	// du sorcier
	//  3) de input(ArrayList) : contient les entités dont les proprios sont
	// les amis de la créature qui ne doivent pas être touchées.
	// Cette méthode devra gérer la répartition des ennemis créés et des amis.
	// Le boss devra par ex s'attaquer en priorité aux coupables...
	{
		boolean peutParler = false;
		for (int i = 0; i < monde.creaturesActivesAR.size(); i++) {
			Creature cre = (Creature) monde.creaturesActivesAR.get(i);

			// TEST DE SI L'OBJET TOUCHE EST UN AMI DE LA CRÉATURE TESTÉE

			peutParler = cre.getPeutParler();
			if (cre.getAmisAR().contains(laSelection))
				if (cre.getObjetsVusParCreature().contains(coupable))
					if (!(cre.estUnEnnemi(coupable, false))) {
						cre.devientEnnemiDe(coupable, monde);
						// Speaking creatures address the player directly. Otherwise they name the
						// culprit. Mute creatures only get a hostility notice, red for the player
						// and green for others.
						if (peutParler
							&& coupable == monde.perso
							&& monde.perso.entitesVuesAR.contains(cre)) {
							monde.message(
								cre.getNomE()
									+ " shouts :"
									+ laSelection.getNomE()
									+ " is my friend ! I will punish you !",
								true,
								"blue");
							monde.message(
								cre.getNom()
									+ " cri :"
									+ laSelection.getNom()
									+ " est mon ami ! Je vais te saigner comme un porc !",
								false,
								"blue");
						} else if (
							peutParler && monde.perso.entitesVuesAR.contains(cre)) {
							monde.message(
								cre.getNomE()
									+ " shouts to "
									+ coupable.getNomE()
									+ " : "
									+ laSelection.getNomE()
									+ " is my friend ! I will punish you !",
								true,
								"blue");
							monde.message(
								cre.getNom()
									+ " cri à l'adresse de "
									+ coupable.getNom()
									+ " : "
									+ laSelection.getNom()
									+ " est mon ami ! Je vais te saigner comme un porc !",
								false,
								"blue");
						} else if (
							!peutParler
								&& coupable == monde.perso
								&& monde.perso.entitesVuesAR.contains(cre)) {
							monde.message(cre.getNomE() + " is now hostile to you !", true, "red");
							monde.message(cre.getNom() + " vous est maintenant hostile", false, "red");
						} else if (
							!peutParler && monde.perso.entitesVuesAR.contains(cre)) {
							monde.message(
								cre.getNomE() + " is now hostile to " + coupable.getNomE(),
								true,
								"green");
							monde.message(
								cre.getNom()
									+ " est maintenant hostile envers "
									+ coupable.getNom(),
								false,
								"green");
						}
					}

			// TEST DE SI L'OBJET TOUCHE EST DE LA MÊME ESPECE QUE LA CRÉATURE

			if (cre.getEspece().compareTo(laSelection.getEspece()) == 0)
				if (cre.getObjetsVusParCreature().contains(coupable))
					if (!(cre.estUnEnnemi(coupable, false))) {
						cre.devientEnnemiDe(coupable, monde);

						if (coupable == monde.perso
							&& monde.perso.entitesVuesAR.contains(cre)) {
							monde.message(cre.getNomE() + " is now hostile to you !", true, "red");
							monde.message(cre.getNom() + " vous est maintenant hostile", false, "red");
						}
					}

			// TEST DE SI L'OBJET TOUCHE EST À GARDER PAR LA CRÉATURE
			if (cre.getEntitesAGarderAR().contains(laSelection))
				if (cre.getObjetsVusParCreature().contains(coupable))
					if (!(cre.estUnEnnemi(coupable, false))) {
						cre.devientEnnemiDe(coupable, monde);
						if (peutParler
							&& coupable == monde.perso
							&& monde.perso.entitesVuesAR.contains(cre)) {
							monde.message(
								cre.getNomE()
									+ " shouts :"
									+ laSelection.getNomE()
									+ " is under my protection ! I will punish you !",
								true,
								"blue");
							monde.message(
								cre.getNom()
									+ " cri :"
									+ laSelection.getNom()
									+ " est sous ma protection ! Je vais te saigner comme un porc !",
								false,
								"blue");
						} else if (
							peutParler && monde.perso.entitesVuesAR.contains(cre)) {
							monde.message(
								cre.getNomE()
									+ " shouts to "
									+ coupable.getNomE()
									+ " : "
									+ laSelection.getNomE()
									+ " is under my protection ! I will punish you !",
								true,
								"blue");
							monde.message(
								cre.getNom()
									+ " cri à l'adresse de "
									+ coupable.getNom()
									+ " : "
									+ laSelection.getNom()
									+ " est sous ma protection ! Je vais te saigner comme un porc !",
								false,
								"blue");
						} else if (
							!peutParler
								&& coupable == monde.perso
								&& monde.perso.entitesVuesAR.contains(cre)) {
							monde.message(cre.getNomE() + " is now hostile to you !", true, "red");
							monde.message(cre.getNom() + " vous est maintenant hostile", false, "red");
						} else if (
							!peutParler && monde.perso.entitesVuesAR.contains(cre)) {
							monde.message(
								cre.getNomE() + " is now hostile to " + coupable.getNomE(),
								true,
								"green");
							monde.message(
								cre.getNom()
									+ " est maintenant hostile envers "
									+ coupable.getNom(),
								false,
								"green");
						}
					}
		}
	}
}

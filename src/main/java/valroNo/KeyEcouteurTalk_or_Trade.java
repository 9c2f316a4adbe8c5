/*
 * Handles the key pressed after the player addresses an entity. The constructor records whether
 * the entity can talk and prints a prompt. A talking, non-hostile merchant gets a trade menu;
 * anyone else gets a talk-only prompt. keyPressed then opens a buy, sell or identify selector,
 * prints a talk reply, or cancels. Each of these branches clears the world pause and detaches the
 * listener, while other keys leave it attached.
 */
package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurTalk_or_Trade implements KeyListener {

	PanneauJeu panJeu;
	Monde monde;
	Entite selection;
	boolean estCausant = false;

	public KeyEcouteurTalk_or_Trade(Entite selection, Monde monde,
			PanneauJeu panJeu) {
		this.selection = selection;
		this.monde = monde;
		this.panJeu = panJeu;
		// estCausant is fixed here from getPeutParler and reused by keyPressed, so the key
		// handling matches the prompt that was shown.
		if(selection.getPeutParler())estCausant = true;

		if (!selection.estUnEnnemi(monde.perso,false)
				&& estCausant)
		{
			if (!selection.estUnEnnemi(monde.perso,false)
					&& estCausant)
				if (selection.getEspece().compareTo("marchand") == 0) {

					monde
							.message(
									"######### TALK (t) , BUY (b) , SELL (s) or IDENTIFY (i) ? (ESC: cancel) #########",
									true,"white");
					monde
							.message(
									"######### PARLER (p) , ACHETER (a) ou VENDRE (v) ou IDENTIFIER (i) ? (ESC: annuler) #########",
									false,"white");
				} else {
					monde.message( "######### TALK (t) ? (ESC: cancel) #########", true,"white");
					monde.message("######### PARLER (p) ? (ESC: annuler) #########",
							false,"white");

				}
		}
		else
		{
			monde.message( "######### TALK (t) ? (ESC: cancel) #########", true,"white");
			monde.message("######### PARLER (p) ? (ESC: annuler) #########",
					false,"white");

		}

	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Trade keys are checked only for merchants that are not enemies and can talk, as the
		// constructor offers them. Otherwise b/a, s/v and i are ignored and the listener stays
		// attached.
		if (!selection.estUnEnnemi(monde.perso,false) && estCausant
				&& selection.getEspece().compareTo("marchand") == 0) {
			// Buy and sell accept both the English and the French letters ('b'/'a', 's'/'v'). The
			// order string is set before the selector opens. Buying lists the merchant's trade
			// chest contents and selling lists the player's equipment, with the merchant passed
			// along in both cases.
			if (e.getKeyChar() == 'b' || e.getKeyChar() == 'a') {
				System.out.println("BUY");
				monde.perso.setOrdreString("buy");
				monde.mondePause = false;
				System.out.println("REMOVE KEYLISTENER");
				panJeu.removeKeyListener(this);

				panJeu
						.demandeSelecteur(
								"#### Choisissez un objet à acheter ####",
								"#### Select something to buy ####",
								selection.getCoffreCommerce().getContenu(),
								selection, null, null, false, false);

			}

			if (e.getKeyChar() == 's' || e.getKeyChar() == 'v') {
				System.out.println("SELL");
				monde.perso.setOrdreString("sell");
				monde.mondePause = false;
				System.out.println("REMOVE KEYLISTENER");
				panJeu.removeKeyListener(this);
				panJeu
						.demandeSelecteur(
								"#### Choisissez un objet à vendre ####",
								"#### Select something to sell ####",
								monde.perso.getEquipementVect(),selection, null, null, false, false);
			}
			// Identify uses 'i' in both languages, lists the player's equipment and sets the order
			// string to identify_trade.
			if (e.getKeyChar() == 'i') {
				System.out.println("IDENTIFIER");

				monde.mondePause = false;
				System.out.println("REMOVE KEYLISTENER");
				panJeu.removeKeyListener(this);
				monde.perso.setOrdreString("identify_trade");
				panJeu.demandeSelecteur("#### Choisissez un objet à identifier ####",
						"#### Select something to identify ####",
						monde.perso.getEquipementVect(),selection, null, null, false, false);
			}

		}
		
		// 'p' is the French talk key. The reply depends on estCausant and hostility: a talking
		// enemy threatens, any entity that cannot talk refuses, and anyone else gives a
		// placeholder line. After the listener is detached, demandeSelectTalk_Trade is called with
		// the same entity.
		if (e.getKeyChar() == 't' || e.getKeyChar() == 'p') {
			System.out.println("PARLER");
			monde.mondePause = false;
			System.out.println("REMOVE KEYLISTENER");
			if (selection.estUnEnnemi(monde.perso,false)
					&& estCausant) {
				monde
						.message(
								selection.getNomE() +" say: Shut up! You gonna die !",
								true,"blue");
				monde
						.message(selection.getNom() + " dit: Je vais boire dans ton crane !",
								false,"blue");

			} else if (!estCausant) {
				monde.message(selection.getNomE()
								+ " can't talk to you", true,"green");
				monde.message(selection.getNom() + " ne peut pas vous parler", false,"green");
			}

			else {
				// TALK TO NPC
				monde.message("(" + selection.getNomE()
								+ " 's voice is under contruction...)", true,"white");
				monde.message("(la voix de " + selection.getNom()
								+ " est en construction...)", false,"white");
			}
			panJeu.removeKeyListener(this);
			panJeu.demandeSelectTalk_Trade(selection);
		}

		// Escape (27) or Enter (10) cancels without acting on the entity.
		if (e.getKeyChar() == 27 || e.getKeyChar() == 10) {
			monde.mondePause = false;
			monde.message("***Cancelled***" ,true,"white");
			monde.message("Annulé" ,false,"white");
			System.out.println("REMOVE KEYLISTENER");
			panJeu.removeKeyListener(this);

		}
		// Logs how many key listeners remain on the panel, which shows whether this one was
		// detached.
		System.out.println("keyListeners :" + panJeu.getKeyListeners().length);

	}

}

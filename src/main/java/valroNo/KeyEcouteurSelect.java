/*
 * Lets the player pick entities from a list with letter keys. The constructor filters the given
 * vector by class id, optionally also by a weapon-or-armor capacity, and sorts the result through
 * a Classeur, so letters index that sorted order. In single mode a letter detaches the listener,
 * unpauses the game and hands the entity to perso for equipment or ground. In multi mode letters
 * toggle entities in selectionMulti and refresh the SelecteurPanel until Enter confirms the set.
 * Escape cancels in both modes.
 */
package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public class KeyEcouteurSelect implements KeyListener {

	/**
	 * Entities toggled on in multi mode, kept in the order they were picked; pressing the same
	 * letter again takes one back out.
	 */
	private ArrayList selectionMulti = new ArrayList();
	boolean multi = false;
	Entite outil;
	PanneauJeu panJeu;
	Monde monde;
	public ArrayList getSelectionMulti() {
		return selectionMulti;
	}

	Entite objetChoisi = new Entite();
	Vector vecteur = new Vector();
	ArrayList listFiltres;
	String capaciteFiltre = "";
	Classeur classeur = new Classeur();
	/**
	 * When true the choice goes to perso's ground-handling methods; otherwise it goes to the
	 * equipment ones, together with outil.
	 */
	boolean sol = false;
	SelecteurPanel sel;

	public KeyEcouteurSelect(SelecteurPanel sel, Monde monde,
			PanneauJeu panJeu, Vector vecteur, Entite outil,
			ArrayList listFiltres, String capaciteFiltre, boolean sol,
			boolean multi) {
		// listFiltres est filtres sur les familles (classId) pas sur les
		// capacites

		this.sel = sel;
		this.multi = multi;
		this.sol = sol;
		this.monde = monde;
		this.panJeu = panJeu;
		this.outil = outil;
		this.listFiltres = listFiltres;
		this.capaciteFiltre = capaciteFiltre;
		// An empty input skips filtering and leaves this.vecteur empty. With listFiltres null
		// every entity is copied; otherwise only those that enuEquipFiltre accepts are copied.
		if (!vecteur.isEmpty()) {
			// filtrage selon classId

			Enumeration e = vecteur.elements();
			Entite objet;
			while (e.hasMoreElements()) {
				try {
					objet = (Entite) e.nextElement();
					if(listFiltres != null)
					{
						if (enuEquipFiltre(objet)) {
							this.vecteur.add(objet);
						}
					}
					else
					{
						this.vecteur.add(objet);
					}
				} catch (NoSuchElementException exc) {

				}
			}

		}

		// tri le vect resultant par idClass

		classeur.nettoyage();
		// Each tri call pairs a class id with a rank from 1 to 7. All comestible ids from Entite
		// share rank 3, and id 0 takes rank 7. retourVectTrie then replaces this.vecteur, so
		// letters map to the sorted order, not the input order.
		classeur.tri(70, 1, this.vecteur);
		classeur.tri(71, 2, this.vecteur);
		ArrayList arl = new Entite().getListIdComestible();
		for (int ar = 0; ar < arl.size(); ar++) {
			int ari = (Integer) arl.get(ar);
			classeur.tri(ari, 3, this.vecteur);
		}
		classeur.tri(40, 4, this.vecteur);
		classeur.tri(50, 5, this.vecteur);
		classeur.tri(72, 6, this.vecteur);

		classeur.tri(0, 7, this.vecteur);
		this.vecteur = classeur.retourVectTrie();

	}

	/**
	 * Accepts obj when its class id matches any entry of listFiltres. With capaciteFiltre null a
	 * match is enough. With "useAsWeaponOrArmor" the entity must also be usable as a weapon or as
	 * armor, and any other non-null value rejects every entity. Example: filters [40],
	 * capaciteFiltre null, an entity of class 40 gives true. A null listFiltres gives false.
	 */
	public boolean enuEquipFiltre(Entite obj) {
		boolean reponse = false;
		if (listFiltres != null) {

			for (int i = 0; i < listFiltres.size(); i++) {
				int fil = (Integer) listFiltres.get(i);
				if (obj.isClassId(fil)) {
					if (capaciteFiltre != null) {
						if(capaciteFiltre.compareTo("useAsWeaponOrArmor") ==0)
						{
							if(obj.getUseAsWeapon() || obj.getUseAsArmor())reponse = true;
						}
					} else {
						reponse = true;
					}
				}
			}

		}
		return reponse;
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void keyPressed(KeyEvent e) {
		char lettre = e.getKeyChar();
		System.out.println(lettre);
		// 666 marks "no valid choice". Letters a to z map to 0 to 25 and A to Z to 26 to 51; any
		// other key keeps 666.
		int indexChoisi = 666;
		if (lettre == 'a')
			indexChoisi = 0;
		if (lettre == 'b')
			indexChoisi = 1;
		if (lettre == 'c')
			indexChoisi = 2;
		if (lettre == 'd')
			indexChoisi = 3;
		if (lettre == 'e')
			indexChoisi = 4;
		if (lettre == 'f')
			indexChoisi = 5;
		if (lettre == 'g')
			indexChoisi = 6;
		if (lettre == 'h')
			indexChoisi = 7;
		if (lettre == 'i')
			indexChoisi = 8;
		if (lettre == 'j')
			indexChoisi = 9;
		if (lettre == 'k')
			indexChoisi = 10;
		if (lettre == 'l')
			indexChoisi = 11;
		if (lettre == 'm')
			indexChoisi = 12;
		if (lettre == 'n')
			indexChoisi = 13;
		if (lettre == 'o')
			indexChoisi = 14;
		if (lettre == 'p')
			indexChoisi = 15;
		if (lettre == 'q')
			indexChoisi = 16;
		if (lettre == 'r')
			indexChoisi = 17;
		if (lettre == 's')
			indexChoisi = 18;
		if (lettre == 't')
			indexChoisi = 19;
		if (lettre == 'u')
			indexChoisi = 20;
		if (lettre == 'v')
			indexChoisi = 21;
		if (lettre == 'w')
			indexChoisi = 22;
		if (lettre == 'x')
			indexChoisi = 23;
		if (lettre == 'y')
			indexChoisi = 24;
		if (lettre == 'z')
			indexChoisi = 25;
		if (lettre == 'A')
			indexChoisi = 26;
		if (lettre == 'B')
			indexChoisi = 27;
		if (lettre == 'C')
			indexChoisi = 28;
		if (lettre == 'D')
			indexChoisi = 29;
		if (lettre == 'E')
			indexChoisi = 30;
		if (lettre == 'F')
			indexChoisi = 31;
		if (lettre == 'G')
			indexChoisi = 32;
		if (lettre == 'H')
			indexChoisi = 33;
		if (lettre == 'I')
			indexChoisi = 34;
		if (lettre == 'J')
			indexChoisi = 35;
		if (lettre == 'K')
			indexChoisi = 36;
		if (lettre == 'L')
			indexChoisi = 37;
		if (lettre == 'M')
			indexChoisi = 38;
		if (lettre == 'N')
			indexChoisi = 39;
		if (lettre == 'O')
			indexChoisi = 40;
		if (lettre == 'P')
			indexChoisi = 41;
		if (lettre == 'Q')
			indexChoisi = 42;
		if (lettre == 'R')
			indexChoisi = 43;
		if (lettre == 'S')
			indexChoisi = 44;
		if (lettre == 'T')
			indexChoisi = 45;
		if (lettre == 'U')
			indexChoisi = 46;
		if (lettre == 'V')
			indexChoisi = 47;
		if (lettre == 'W')
			indexChoisi = 48;
		if (lettre == 'X')
			indexChoisi = 49;
		if (lettre == 'Y')
			indexChoisi = 50;
		if (lettre == 'Z')
			indexChoisi = 51;
		// Indexes past the end fall back to 666. Example: with three entries, 'd' gives 3, and
		// since the size 3 is less than 3 + 1, the choice is dropped.
		if (vecteur.size() < indexChoisi + 1)
			indexChoisi = 666;// inconnu
		System.out.println("indexChoisi " + indexChoisi);
		try {
			if (indexChoisi != 666) {
				// Single mode detaches the listener first, then lifts both pause flags and hides
				// the selector before handing back the entity, so only one pick is made.
				if (!multi) {
					// SI simple selection
					panJeu.removeKeyListener(this);
					objetChoisi = (Entite) vecteur.elementAt(indexChoisi);
					System.out.println("Selection: " + objetChoisi.getNom());
					monde.mondePause = false;
					monde.jeuPan.leJeu.pause = false;
					panJeu.afficheSelectBol = false;
					panJeu.leJeu.pauseEquipAffich = false;
					if (!sol)
						monde.perso
								.retourDeSelectionDansEquipement(objetChoisi, outil);
					else
						monde.perso.retourDeSelectionAuSol(objetChoisi);
					panJeu.repaint();

				} else {
					// SI multi selection

					objetChoisi = (Entite) vecteur.elementAt(indexChoisi);
					System.out.println("Selection: " + objetChoisi.getNom());
					// contains and remove go by equals, so a second press on the same entry
					// toggles it off.
					if (!selectionMulti.contains(objetChoisi))
						selectionMulti.add(objetChoisi);
					else
						selectionMulti.remove(objetChoisi);

					sel.updateMiseAJour();
				}
			}
		} catch (IndexOutOfBoundsException ai) {
		}
		// 27 is the Escape character. It cancels in either mode without handing any selection
		// back, lifts both pauses and detaches the listener.
		if (e.getKeyChar() == 27) {
				// SI annulation
			monde.mondePause = false;
			monde.jeuPan.leJeu.pause = false;
			monde.perso.message("***Cancelled***", true,"white");
			monde.perso.message("Annulé", false,"white");
			panJeu.afficheSelectBol = false;
			panJeu.leJeu.pauseEquipAffich = false;
			panJeu.removeKeyListener(this);
			panJeu.repaint();
		}
		// 10 is the line feed that Enter produces; in single mode Enter does nothing here. In
		// multi mode the listener is detached and the panel hidden, then the whole list is passed
		// on as it stands, even when empty.
		if (multi && e.getKeyChar() == 10) {
					// SI multi selection et appui sur entree pour confirmer la
					// selection

			monde.mondePause = false;
			monde.jeuPan.leJeu.pause = false;
			panJeu.afficheSelectBol = false;
			panJeu.leJeu.pauseEquipAffich = false;
			panJeu.removeKeyListener(this);
			panJeu.repaint();
			if (!sol)
						// SI le vecteur n'est pas au sol
				monde.perso.retourDeSelectionDansEquipementMulti(
						selectionMulti, outil);
					else
						// SI le vecteur est au sol
						monde.perso.retourDeSelectionAuSolMulti(selectionMulti);
		}

	}

}

package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Main key listener of the game panel, installed once by PanneauJeu and never removed. It hands
 * each shortcut of PanneauRaccourcis to the code that carries it out. It works on keyPressed, as
 * the temporary KeyEcouteur* do, and is added before them: while one of them is waiting for an
 * answer, mondePause is set and the key is left to it.
 */
public class KeyEcouteurJeu implements KeyListener {

	PanneauJeu panJeu;

	public KeyEcouteurJeu(PanneauJeu pj){
		panJeu = pj;
	}

	public void keyPressed(KeyEvent e){
		// The world and player are read at each key, so the listener follows whatever world the
		// game holds at that moment.
		CryptRL leJeu = panJeu.leJeu;
		Monde monde = leJeu.monde;
		Personnage perso = monde.perso;
		// No game yet, a panel or a question holding the game, or a dead player: keys do nothing.
		if(!leJeu.jeuInit2 || leJeu.pause || monde.mondePause || perso.getMort()){return;}

		// Keys that give no character match no case below and only cause a repaint.
		char l = e.getKeyChar();

		// Alt combinations share their letters with plain keys, so they are tested first.
		if(e.isAltDown()){
			switch(l){
			case 'l':
				// The terrain panel keeps its own copy of the language flag, and the shortcut list
				// is rewritten in the new language.
				panJeu.lang = !panJeu.lang;
				panJeu.terrainPanel.lang = panJeu.lang;
				if(panJeu.lang){panJeu.raccourcisPanel.raccEng();}else{panJeu.raccourcisPanel.raccFr();}
				monde.miseAJourResumeStatsPanel();
				break;
			case 'u': perso.activerDesactiver(); break;
			case 'P':
				perso.setPermadeath(!perso.getPermadeath());
				monde.miseAJourResumeStatsPanel();
				break;
			case 'S': monde.saveGame(); break;
			case 'L': panJeu.afficheChargement(); break;
			case 'p': monde.bruitPas = !monde.bruitPas; break;
			// The zoom adds pixels to the 640x480 view, 64 at a time.
			case 'v': monde.zoom = monde.zoom - 64; break;
			case 'b': monde.zoom = monde.zoom + 64; break;
			// This brings back the plain 640x480 view.
			case 'n': monde.zoom = 0; break;
			case 'h': monde.npcDisplayHealthBar = !monde.npcDisplayHealthBar; break;
			case 'g': monde.memInfoBol = !monde.memInfoBol; break;
			case 'T': monde.testGRIDSBol = !monde.testGRIDSBol; break;
			}
		}else{
			switch(l){
			// 5 is no move: mouvement has no case for it.
			case '1': case '2': case '3': case '4': case '6': case '7': case '8': case '9':
				// The digit gives the direction number: '7' gives 7.
				perso.mouvement(l - '0'); break;
			case ' ': perso.testerCompteurRapidite(); break;
			case 'i': perso.afficheInventaire(); break;
			case 'z': perso.afficheGrimoire(); break;
			case 'Z': perso.spellCasting(); break;
			case 'c': perso.ouverture("close"); break;
			case 'o': perso.ouverture("open"); break;
			// ',' and 'g' do the same thing.
			case ',': case 'g': perso.get(); break;
			case 'd': perso.drop(); break;
			case 'D': perso.directionaldrop(); break;
			case 'C': perso.communiquer(); break;
			case 'W': perso.siffler(); break;
			case 'w': perso.equiper(); break;
			case 'a': perso.apply(); break;
			case 'A': perso.activer(); break;
			case '+': perso.parade(true); break;
			case '-': perso.parade(false); break;
			case 'k': perso.kick(); break;
			case 'f': perso.lancer(); break;
			case 'q': perso.boire(); break;
			case 'e': perso.manger(); break;
			case 'l': perso.loot(); break;
			case 'L': perso.lootEquip(); break;
			case '>': perso.descendre(); break;
			case '<': perso.monter(); break;
			case 's': perso.chercher(); break;
			case 'r': perso.lire(); break;
			case '?': panJeu.afficheRaccourcis(); break;
			case 'I': perso.regarder(); break;
			case 'F':
				// Same set-up as the other cursors: the game waits and the cross is shown until
				// KeyEcouteurFARLOOK ends on ENTER or ESC.
				monde.mondePause = true;
				monde.setCibleurBoolean(true);
				panJeu.addKeyListener(new KeyEcouteurFARLOOK(monde, panJeu));
				// The cursor starts at the current target point, and that cell is described at
				// once.
				panJeu.updatePointFarLook(monde.getCibleurPt());
				// The French line is written first, then the English one. The boolean marks the
				// English line, as in PanneauJeu.question.
				perso.message("#### Regarder au loin : 1-9 (ENTREE/ESC: fin) ####", false, "white");
				perso.message("#### Far look: 1-9 (ENTER/ESC: end) ####", true, "white");
				break;
			case 'h': perso.modeDiscretion(!perso.getStealthmode()); break;
			case 'v': perso.vomir(); break;
			case 't': monde.reinerTrees = !monde.reinerTrees; break;
			case 'T': monde.largeTilesBol = !monde.largeTilesBol; break;
			case '=': monde.losOn = !monde.losOn; break;
			case 'j': monde.setNuit(false); monde.miseAJourResumeStatsPanel(); break;
			case 'n': monde.setNuit(true); monde.miseAJourResumeStatsPanel(); break;
			}
		}
		// Every key causes a repaint, even one no case matches.
		panJeu.repaint();
	}

	/**
	 * All actions run on keyPressed, so holding a key repeats its action as the system sends the
	 * key again.
	 */
	public void keyReleased(KeyEvent e){}
	public void keyTyped(KeyEvent e){}
}

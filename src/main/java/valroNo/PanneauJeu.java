package valroNo;

import java.awt.Font;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JPanel;

public class PanneauJeu extends JPanel {

	CryptRL leJeu;
	ResumeStatsPanel resumestatsPanel;
	TerrainPanel terrainPanel;
	EquipementPanel equipementpanel;
	MapJPanel mapPanel;
	MessagesPanel messagesPanel;
	SoundPanel soundpanel;

	boolean lang = true;
	boolean gui = true;
	boolean lookBol = false;
	boolean teleportBol = false;
	boolean afficheLoadBol = false;
	boolean afficheLevelUpBol = false;
	boolean afficheShortcutsBol = false;
	boolean afficheSelectBol = false;
	int statPts = 0;
	int skillPts = 0;
	int maxSkillDev = 0;

	public PanneauJeu(CryptRL jeu){
		leJeu = jeu;
		addKeyListener(new KeyEcouteurJeu(this));
	}

	public Font getPolice(){return null;}
	public Font getPolice2(){return null;}

	public void demandeSelecteur(String fr, String en, Vector v, Entite outil, ArrayList filtres, String capacite, boolean sol, boolean multi){}
	public void demandeDirection(Monde m, Entite outil){}
	public void demandeChoixDirectionEquipement(Monde m, ArrayList f){}
	public void demandeChoixSolEquipement(Monde m, ArrayList f){}
	public void demandeCIBLEUR(Monde m, Entite outil){}
	public void demandeConfirmationAttaque(Personnage p, Entite cible, int x, int y){}
	public void demandeDropDirectionel(ArrayList l){}
	public void demandeGETDROP(Monde m, Entite contenant){}
	public void demandeSelectTalk_Trade(Entite s){}
	public void demandePAUSE_VOYAGE(boolean horizontal, int dir, boolean sens){}
	public void demandePAUSE_TELEPORT_ACTIVABLE(String[] t){}
	public void demandeLook(Entite cible, int reussite){}
	public void demandeTeleporteur(){}
	public void retourTeleport(){}
	public void reinitLevelUpStats(){}
	public void resizeMessagePanel(boolean big){}
	public void resizeRaccourcisPanel(boolean big){}
	public void updatePointFarLook(Point gridPt){}
	public void stopFarLook(){}
}

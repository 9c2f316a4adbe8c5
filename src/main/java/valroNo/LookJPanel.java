/*
 * Shows what the player learns when looking at an entity. A call to analyse or analyseReussite
 * clears the text area and appends one labeled line per fact through remplir. Labels are French
 * when lang is false and English when true. The success level reussite unlocks details
 * cumulatively, and the entity's kind picks one of three lists: creatures, non-creatures other
 * than class id 60, and class id 60. The OK button hands control back to PanneauJeu by clearing
 * its pauseEquipAffich and lookBol flags, and any focus the text area gets is passed back to that
 * game panel so key presses keep reaching it.
 */
package valroNo;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

public class LookJPanel extends JPanel implements ActionListener,FocusListener
{
	JButton okBtn=new JButton("OK");
	private JScrollPane scroll;
	private JTextArea texteList=new JTextArea("");
	private ParcheminFond pfond=new ParcheminFond();
	/**
	 * Game panel whose flags the OK button resets and which receives the redirected focus.
	 */
	PanneauJeu jeuPan;

	/**
	 * Convenience entry that only reorders arguments for analyseReussite; lang is a Boolean here,
	 * so passing null throws NullPointerException when it is unboxed.
	 */
	public void analyse(Boolean lang,Entite cible,int reussite)
	{analyseReussite(reussite, cible,lang);}

	public LookJPanel(PanneauJeu jeuPan)
	{
		this.jeuPan=jeuPan;
		// With no layout manager the scroll pane and button keep the fixed bounds set below, so
		// the panel needs roughly 190 by 440 pixels to show both.
		this.setLayout(null);
		this.setBackground(Color.black);
		texteList.setBackground(Color.black);
		texteList.setForeground(Color.green);
		texteList.setEditable(false);
		// The area is read-only and this listener bounces its focus to the game panel (see
		// focusGained).
		texteList.addFocusListener(this);
		texteList.setLineWrap(true);
		texteList.setWrapStyleWord(true);

		scroll=new JScrollPane(texteList);
		scroll.setBounds(5,5,185,400);
		this.add(scroll);

		okBtn.setBounds(50,420,100,20);
		okBtn.addActionListener(this);
		this.add(okBtn);
	}

	/**
	 * Rebuilds the whole description on each call, and clearing first keeps repeated looks from
	 * stacking. Each reussite test is independent and uses >=, so a level includes every lower
	 * one. For a creature with reussite 4 the lines are identified, maybe true name, name, dead,
	 * category, species, ectoplasmic, fly, weight, atk, def and speed. A reussite of 0 or below
	 * shows only the identified, true name and name lines, plus the dead line for creatures.
	 */
	public void analyseReussite(int reussite,Entite cible,boolean lang)
	{
		texteList.setText("");
		if(lang==false)
		{remplir("Identifie: "+cible.getIdentified());}
		else
		{remplir("Identified: "+cible.getIdentified());}

		// The true name appears only once the entity is identified, and never for class id 60.
		if(cible.getIdentified()==true&& cible.isClassId(60)==false)
		{
			if(lang==false)
			{remplir("Vrai Nom: "+cible.getTrueName());}
			else
			{remplir("True Name: "+cible.getTrueNameE());}
		}

		if(lang==false)
		{remplir("Nom: "+cible.getNom());}
		else
		{remplir("Name: "+cible.getNomE());}

		// Exactly one branch runs: creatures first whatever their class id, then non-creatures
		// that are not class id 60, then class id 60.
		if(cible.isCreatureId()==true)
		{
			if(lang==false)
			{remplir("Mort: "+cible.getMort());}
			else
			{remplir("Dead: "+cible.getMort());}


			if(reussite>=1)
			{
				// Category prints the runtime Java class name, for example
				// valroNo.Monster_Category, followed by the numeric class id in parentheses.
				if(lang==false)
				{remplir("Categorie: "+cible.getClass().getName()+" ("+cible.getClassId()+")");}
				else
				{remplir("Category: "+cible.getClass().getName()+" ("+cible.getClassId()+")");}
			}
			if(reussite>=2)
			{
				if(lang==false)
				{
					remplir("Espece: "+cible.getEspece());
					remplir("Passe muraille: "+cible.getPasseMuraille());
					remplir("Volant: "+cible.getVolant());
				}
				else
				{
					remplir("Species: "+cible.getEspece());
					remplir("Ectoplasmic: "+cible.getPasseMuraille());
					remplir("Fly: "+cible.getVolant());
				}
			}
			if(reussite>=3)
			{
				if(lang==false)
				{
					remplir("Poids :"+cible.getPoids());
					// Level 3 uses the modified attack and defence values rather than base ones.
					remplir("Atk: "+cible.getAtkModifiee());
					remplir("Def: "+cible.getDefModifiee());
				}
				else
				{
					remplir("Wt :"+cible.getPoids());
					remplir("Atk: "+cible.getAtkModifiee());
					remplir("Def: "+cible.getDefModifiee());
				}
			}
			if(reussite>=4)
			{
				if(lang==false)
				{remplir("Rapidite: "+cible.getRapidite());}
				else
				{remplir("Speed: "+cible.getRapidite());}
			}
			if(reussite>=5)
			{
				if(lang==false)
				{remplir("Vue: "+cible.getVue());}
				else
				{remplir("Sight: "+cible.getVue());}
			}
			if(reussite>=6)
			{
				if(lang==false)
				{remplir("Niveau: "+cible.getNiveau());}
				else
				{remplir("Level: "+cible.getNiveau());}
			}
			if(reussite>=7)
			{
				if(lang==false)
				{
					remplir("PtsVie: "+cible.getCurrentHitPts());
					remplir("Force: "+cible.getForce());
					remplir("Dexterite: "+cible.getDexterite());
					remplir("Constitution: "+cible.getConstitution());
					remplir("Intelligence: "+cible.getIntelligence());
				}
				else
				{
					remplir("HitPts: "+cible.getCurrentHitPts());
					remplir("Strength: "+cible.getForce());
					remplir("Dexterity: "+cible.getDexterite());
					remplir("Constitution: "+cible.getConstitution());
					remplir("Intelligence: "+cible.getIntelligence());
				}
			}
			if(reussite>=8)
			{
				if(lang==false)
				{
					remplir("Regenere: "+cible.getRegenere());
					remplir("Vision nocturne: "+cible.getNightvision());
				}
				else
				{
					remplir("Regeneration: "+cible.getRegenere());
					remplir("Nightvision: "+cible.getNightvision());
				}
			}
			if(reussite>=9)
			{
				if(lang==false)
				{
					remplir("Perception: "+cible.getPerception());
					remplir("Discretion: "+cible.getDiscretion());
					remplir("Melee: "+cible.getMelee());
					remplir("Distance: "+cible.getDistance());
					remplir("Magie: "+cible.getMagie());
					remplir("Crocheter: "+cible.getCrocheter());
					remplir("Pieges: "+cible.getPieges());
					remplir("Identification: "+cible.getIdentification());
					remplir("Baratin: "+cible.getBaratin());
				}
				else
				{
					remplir("Perception: "+cible.getPerception());
					remplir("Stealth: "+cible.getDiscretion());
					remplir("Melee: "+cible.getMelee());
					remplir("Distance: "+cible.getDistance());
					remplir("Magic: "+cible.getMagie());
					remplir("LockPick: "+cible.getCrocheter());
					remplir("Traps: "+cible.getPieges());
					remplir("Identification: "+cible.getIdentification());
					remplir("FastTalk: "+cible.getBaratin());
				}
			}
		}
		else if(cible.isCreatureId()==false && cible.isClassId(60)==false)
		{
			if(reussite>=1)
			{
				if(lang==false)
				{
					// Lock lines appear only for class ids 120 and 140; the broken line is shown
					// for every non-creature at this level.
					if(cible.isClassId(120)==true|| cible.isClassId(140)==true)
					{
						remplir("Verrouillable: "+cible.getVerrouillable());
						remplir("Deverrouille: "+cible.getUnlocked());
						remplir("Ouvert: "+cible.getOuvert());
					}
					remplir("Casse: "+cible.getCasse());
				}
				else
				{
					if(cible.isClassId(120)==true|| cible.isClassId(140)==true)
					{
						remplir("Lockable: "+cible.getVerrouillable());
						remplir("Unlocked: "+cible.getUnlocked());
						remplir("Opened: "+cible.getOuvert());
					}
					remplir("Broken: "+cible.getCasse());
				}
			}
			if(reussite>=2)
			{
				if(lang==false)
				{
					// At level 2 only class ids 90 and 71 add a line; other non-creatures get
					// nothing here.
					if(cible.isClassId(90)==true)
					{remplir("Piege Actif: "+cible.getActifPiege());}

					if(cible.isClassId(71)==true)
					{remplir("Malus Magie: "+cible.getModificateurSpellCasting());}
				}
				else
				{
					if(cible.isClassId(90)==true)
					{remplir("Active Trap: "+cible.getActifPiege());}

					if(cible.isClassId(71)==true)
					{remplir("Spell Casting Penalty: "+cible.getModificateurSpellCasting());}
				}
			}
			if(reussite>=3)
			{
				if(lang==false)
				{remplir("Poids :"+cible.getPoids());}
				else
				{remplir("Weight (kg) :"+cible.getPoids());}
			}
			if(reussite>=4)
			{
				if(lang==false)
				{
					remplir("Resistance: "+cible.getResistanceMat());
					remplir("Structure: "+cible.getStructureMat());
					if(cible.isClassId(120)==true|| cible.isClassId(140)==true)
					{
						remplir("Complexite Serrure: "+cible.getComplexiteSerrure());
					}
					if(cible.isClassId(90)==true)
					{
						remplir("Puissance Piege: "+cible.getPuissancePiege());
						remplir("Rayon Piege: "+cible.getRayonPiege());
						remplir("Complexite Piege: "+cible.getComplexitePiege());
					}
				}
				else
				{
					remplir("Resistance: "+cible.getResistanceMat());
					remplir("Structure: "+cible.getStructureMat());

					if(cible.isClassId(120)==true|| cible.isClassId(140)==true)
					{
						remplir("Lock complexity: "+cible.getComplexiteSerrure());
					}

					if(cible.isClassId(90)==true)
					{
						remplir("Trap power: "+cible.getPuissancePiege());
						remplir("Trap radius: "+cible.getRayonPiege());
						remplir("Trap complexity: "+cible.getComplexitePiege());
					}
				}
			}
			if(reussite>=5)
			{
				if(lang==false)
				{remplir("Maudit: "+cible.getCursed());}
				else
				{remplir("Cursed: "+cible.getCursed());}
			}
			if(reussite>=6)
			{
				if(lang==false)
				{
					remplir("Niveau: "+cible.getNiveau());
					remplir("Bonus Magique: "+cible.getMagicBonus());
					// && binds tighter than ||, so class id 70 always shows the attack bonus while
					// class id 72 shows it only when getUseAsWeapon is true.
					if(cible.isClassId(70)==true|| cible.isClassId(72)==true && cible.getUseAsWeapon()==true)
					{
						remplir("BonusAtk: "+cible.getBonusAtk());
					}
					if(cible.isClassId(71)==true)
					{
						remplir("BonusDef: "+cible.getBonusDef());
					}
				}
				else
				{
					remplir("Level: "+cible.getNiveau());
					remplir("Magic Bonus: "+cible.getMagicBonus());
					if(cible.isClassId(70)==true|| cible.isClassId(72)==true && cible.getUseAsWeapon()==true)
					{
						remplir("AtkBonus: "+cible.getBonusAtk());
					}
					if(cible.isClassId(71)==true)
					{
						remplir("DefBonus: "+cible.getBonusDef());
					}
				}
			}
			if(reussite>=7)
			{
				// Only class id 50 has a level 7 line; name and level both come from getSort, so
				// that call needs to return an object for such entities.
				if(cible.isClassId(50)==true)
				{
					if(lang==false)
					{
						remplir("Sort: "+cible.getSort().getNom());
						remplir("Niveau du Sort: "+cible.getSort().getNiveau());
					}
					else
					{
						remplir("Spell: "+cible.getSort().getNomE());
						remplir("Spell Level: "+cible.getSort().getNiveau());
					}
				}
			}
		}
		else if(cible.isClassId(60))
		{
			// This branch stops at reussite 3, so higher values add nothing more.
			if(reussite>=1)
			{
				if(lang==false)
				{remplir("Niveau: "+cible.getNiveau());}
				else
				{remplir("Level: "+cible.getNiveau());}
			}
			if(reussite>=2)
			{
				if(lang==false)
				{remplir("Type: "+cible.getTypeSortSTR());}
				else
				{remplir("Type: "+cible.getTypeSortSTRE());}
			}
			if(reussite>=3)
			{
				if(lang==false)
				{
					remplir("Portee: "+cible.getPortee());
					// Base damage is listed only when getTypeSort returns 0.
					if(cible.getTypeSort()==0)
					{remplir("Dégats de base: "+cible.getMissileDmg());}
				}
				else
				{
					remplir("Range: "+cible.getPortee());
					if(cible.getTypeSort()==0)
					{remplir("Base damage: "+cible.getMissileDmg());}
				}
			}
		}
	}

	/**
	 * Appends one line, then scrolls to the rectangle of the final document offset so the newest
	 * line stays visible. A BadLocationException from modelToView is ignored, which leaves the
	 * text added but the view unscrolled.
	 */
	public void remplir(String txt)
	{
		texteList.append(txt+"\n");
		try
		{
			texteList.scrollRectToVisible(texteList.modelToView(texteList.getDocument().getLength()));
		}
		catch(BadLocationException err)
		{}
	}

	/**
	 * The source check keeps anything other than okBtn from closing the view. Both flags are reset
	 * to false, and focus is requested before the repaint so the next key press goes to the game
	 * panel.
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object source=e.getSource();
		if(source==okBtn)
		{
			jeuPan.leJeu.pauseEquipAffich=false;
			jeuPan.lookBol=false;
			jeuPan.requestFocus();
			jeuPan.repaint();
		}
	}

	/**
	 * Redirects focus from the text area to the game panel, so clicking in it to scroll does not
	 * take keyboard input away from the game.
	 */
	public void focusGained(FocusEvent e)
	{jeuPan.requestFocus();}

	public void focusLost(FocusEvent e)
	{}
}

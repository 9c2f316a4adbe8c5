/*
 * Swing side panel of the editor that lists catalogue entities and lets the user pick one to
 * place. initialisation must run first: it builds a Catalog and fills one list per category.
 * listingCatalog then shows one chosen category as rows of small panels (icon, index, model name),
 * keeping arrayACTUELLE and contenuListing aligned with the row index. On selection, valueChanged
 * reads the row's index back from its label and uses it to set the editor's chosen entity, its
 * description label and the tile portraits in EDMainPanel.
 */
package valroNo;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class EDCatalogPanel extends JPanel implements ListSelectionListener{

//ATTENTION SI INDEX ET ARRAY N'ONT PAS LE MEME ORDRE D'INSERTION,
//CE SERA FOIREUX

transient ArrayList bestiaire = new ArrayList();
/**
 * Like the other catalogue lists, it is marked transient and so is left out if the panel is
 * serialized. Its contents are replaced wholesale in creationListe.
 */
transient ArrayList piegesCatalogue= new ArrayList();
transient ArrayList contenantsCatalogue= new ArrayList();
transient ArrayList armesCatalogue= new ArrayList();
transient ArrayList armuresCatalogue= new ArrayList();
transient ArrayList outilsCatalogue= new ArrayList();
transient ArrayList comestiblesCatalogue= new ArrayList();
transient ArrayList ecritMagiqueCatalogue = new ArrayList();
transient ArrayList sortCatalogue= new ArrayList();
transient ArrayList activableCatalogue = new ArrayList();
transient ArrayList obstacleCatalogue = new ArrayList();
transient ArrayList escalierCatalogue = new ArrayList();
transient ArrayList gateCatalogue = new ArrayList();
transient ArrayList passageCatalogue = new ArrayList();
transient ArrayList waterCatalogue = new ArrayList();
transient ArrayList surfaceCatalogue = new ArrayList();
transient ArrayList vraiVideCatalogue = new ArrayList();
transient ArrayList ecritsCatalogue = new ArrayList();

/**
 * The list currently shown. Row i of the JList maps to element i here, and valueChanged casts that
 * element to Entite.
 */
ArrayList arrayACTUELLE = new ArrayList();
/**
 * Description strings parallel to arrayACTUELLE, one per row and in the same order. They are
 * cleared and rebuilt by each listingCatalog call.
 */
ArrayList contenuListing= new ArrayList();
private JScrollPane scroll;
private JList listingJList = new JList();
/**
 * Holds the row JPanels passed to setListData. It is rebuilt on each listing.
 */
private Vector listVect= new Vector();

EDMainPanel edm;
Monde monde;

/**
 * Uses a null layout, so the scroll pane needs explicit bounds, a fixed 150 by 620 area at the
 * origin. The panel registers itself as the list's selection listener.
 */
public EDCatalogPanel(EDMainPanel edm){
	this.edm=edm;
	listingJList.setCellRenderer(new CustomCellRenderer());
	listingJList.addListSelectionListener(this);
	this.setLayout(null);	
	scroll = new JScrollPane(listingJList);
	scroll.setBounds(0,0,150, 620);
	this.add(scroll);
}

/**
 * Must be called before listingCatalog or any selection. Otherwise the catalogue lists stay empty
 * and monde stays null.
 */
public void initialisation(Monde monde){
	this.monde=monde;
	Catalog cat = new Catalog(this.monde);
	this.creationListe(cat, this.monde);
}

/**
 * Ignores events fired while the selection is still changing, so one click is handled once. A null
 * selection, which can happen after setListData replaces the data, is skipped.
 */
public void valueChanged(ListSelectionEvent e){
	if(e.getValueIsAdjusting() == false){
		if (listingJList.getSelectedValue() != null) {
			JPanel jp= (JPanel) listingJList.getSelectedValue();
			JLabel jl = (JLabel) jp.getComponent( 1);
			//le deuxieme composants d'un JPanel enfant de la JList contient la position dans le vecteur
			//qui contient les objets utilise pour la JList
			System.out.println(jl.getText()); int indiceList = Integer.parseInt(jl.getText());
			System.out.println(contenuListing.get(indiceList));
			edm.updateSelectionJLabel((String) contenuListing.get(indiceList));
			// The same index drives both the description and the entity, so this relies on
			// contenuListing and arrayACTUELLE having been filled in the same loop.
			edm.editeur.entiteChoisie=(Entite) arrayACTUELLE.get( indiceList);
			this.miseAJourPortraits();
			edm.requestFocus();
		}
	}
}

/**
 * Requires edm.editeur.entiteChoisie to be non-null. It pushes eight tile paths (normal, dead,
 * broken, hidden, open, closed, OFF, ON) to both the portrait widgets and the matching imageTile
 * fields of EDMainPanel.
 */
public void miseAJourPortraits(){
	//CELA SIGNIFIE QUE l'on prend le tile de entiteChoisie
	edm.face.updatePortrait(edm.editeur.entiteChoisie.getTileStr());
	edm.imageTile=edm.editeur.entiteChoisie.getTileStr();
	edm.faceMort.updatePortrait(edm.editeur.entiteChoisie.getTileStrMort());
	edm.imageTileMort=edm.editeur.entiteChoisie.getTileStrMort();
	edm.faceCasse.updatePortrait(edm.editeur.entiteChoisie.getTileStrCasse());
	edm.imageTileCasse=edm.editeur.entiteChoisie.getTileStrCasse();
	edm.faceCache.updatePortrait(edm.editeur.entiteChoisie.getTileCache());
	edm.imageTileCache=edm.editeur.entiteChoisie.getTileCache();
	edm.faceOuvert.updatePortrait(edm.editeur.entiteChoisie.getTileOuvert());
	edm.imageTileOuvert=edm.editeur.entiteChoisie.getTileOuvert();
	edm.faceFerme.updatePortrait(edm.editeur.entiteChoisie.getTileFerme());
	edm.imageTileFerme=edm.editeur.entiteChoisie.getTileFerme();
	edm.faceOFF.updatePortrait(edm.editeur.entiteChoisie.getTileStrOFF());
	edm.imageTileOFF=edm.editeur.entiteChoisie.getTileStrOFF();
	edm.faceON.updatePortrait(edm.editeur.entiteChoisie.getTileStrON());
	edm.imageTileON=edm.editeur.entiteChoisie.getTileStrON();
}

/**
 * Each category list comes from its own Catalog method. Three non-hostile humans (trader, farmer,
 * guard) are appended to the bestiary after the catalogue's creatures. Gold is appended last to
 * the tools, so its index is outilsCatalogue.size() - 1 and not 0.
 */
public void creationListe(Catalog cat, Monde monde)
{
	bestiaire = cat.creationBestiaire();
	bestiaire.add(new Human_Category(monde, false, "marchand", "Un marchand", "A trader", false, "Creature", true, "./images/creatures/humans/trader.gif", "./images/creatures/corpse.gif", "./sons/deathscream.wav"));
	bestiaire.add(new Human_Category(monde, false, "fermier", "Un fermier", "A farmer", false, "Creature", true, "./images/creatures/humans/farmer.gif", "./images/creatures/corpse.gif", "./sons/deathscream.wav"));
	bestiaire.add(new Human_Category(monde, false, "garde", "Un garde", "A guard", false, "Creature", true, "./images/creatures/humans/humanGuard.gif", "./images/creatures/corpse.gif", "./sons/deathscream.wav"));
	piegesCatalogue= cat.creationPiegesCatalogue();
	contenantsCatalogue=cat.creationContenantCatalogue();
	armesCatalogue=cat.creationArmesCatalogue();
	armuresCatalogue=cat.creationArmuresCatalogue();
	outilsCatalogue=cat.creationOutilCatalogue();
	comestiblesCatalogue=cat.creationComestibleCatalogue();		
	ecritMagiqueCatalogue=cat.creationEcritMagiqueCatalogue();
	sortCatalogue=cat.creationSortCatalogue();
	activableCatalogue=cat.creationActivableCatalogue();
	obstacleCatalogue=cat.creationObstacleCatalogue();
	escalierCatalogue=cat.creationEscalierCatalogue();
	gateCatalogue=cat.creationGateCatalogue();
	passageCatalogue=cat.creationPassageCatalogue();
	waterCatalogue=cat.creationWaterCatalogue();
	surfaceCatalogue=cat.creationSurfaceCatalogue();
	vraiVideCatalogue=cat.creationVraiVideCatalogue();
	ecritsCatalogue=cat.creationEcritsCatalogue();
	//J'AJOUTE A OUTILS L'OR ID: 0
	outilsCatalogue.add(new Gold(false, "gold", "Or", "Gold", 0, "Objet", true, "./images/special/gold.gif"));
	//TEST listing console
	testListingConsole(bestiaire);
	testListingConsole(piegesCatalogue);
	testListingConsole(contenantsCatalogue);	
	testListingConsole(armesCatalogue);
	testListingConsole(armuresCatalogue);
	testListingConsole(outilsCatalogue); 
	testListingConsole(comestiblesCatalogue);
	testListingConsole(ecritMagiqueCatalogue);
	testListingConsole(sortCatalogue);
	testListingConsole(activableCatalogue);
	testListingConsole(obstacleCatalogue);
	testListingConsole(escalierCatalogue);
	testListingConsole(gateCatalogue);
	testListingConsole(passageCatalogue);
	testListingConsole(waterCatalogue);
	testListingConsole(surfaceCatalogue);
	testListingConsole(vraiVideCatalogue);
	testListingConsole(ecritsCatalogue);
}

public void testListingConsole(ArrayList al)
{
	Entite ent;
	for(int i = 0; i < al.size(); i++){
		ent = (Entite) al.get(i);
		// Prints the true name when it is non-empty, otherwise the display name.
		if (ent.getTrueName().compareTo("") != 0){
			System.out.println(ent.getTrueName());
		} else System.out.println(ent.getNom());
	}
}

/**
 * Replaces the shown category and rebuilds all rows from scratch. Row i holds an icon label, then
 * a label with the text of i (component 1, which valueChanged parses), then the model label.
 */
public void listingCatalog(ArrayList ar) {
	arrayACTUELLE=ar;
	contenuListing.clear();
	listVect.clear(); listVect.trimToSize();
	Entite objet;
	JPanel jp;
	for(int i = 0; i < ar.size(); i++){
		objet= (Entite) ar.get( i);
		jp=new JPanel();
		// Class id 11 entities get the fixed EDvoid.gif icon instead of their own tile, and the
		// model text VOID.
		if (objet.isClassId(11)){
			jp.add(new JLabel(new ImageIcon("./images/surfaces/EDvoid.gif")));
		} else 
		jp.add(new JLabel(new ImageIcon(objet.getTileStr())));
		jp.add(new JLabel((new Integer(i)).toString()));
		String model="";
		// Label text priority: VOID for class 11, GROUND for class 12, otherwise a non-empty
		// modele, falling back to the species. For example, a dragon with an empty modele at index
		// 3 yields the entry "CLASS: 155  MODEL: dragonancientred".
		if (objet.isClassId(11)){
			model = "VOID";
		} else if (objet.isClassId(12)){
			model = "GROUND";

		} else if (objet.getModele().compareTo("") != 0){
			model = objet.getModele();
		} else model = objet.getEspece();
		contenuListing.add("CLASS: " + objet.getClassId() + "  MODEL: " + model); 
		jp.add(new JLabel(model));
		// Alignment 0 is FlowLayout.LEFT, with a 5-pixel horizontal gap and a 2-pixel vertical gap
		// between the three labels.
		jp.setLayout(new FlowLayout(0, 5, 2));

		listVect.addElement(jp);
	}
	// Hands the JList the rebuilt vector, which replaces the previous rows and their selection.
	listingJList.setListData(listVect);	
}

}

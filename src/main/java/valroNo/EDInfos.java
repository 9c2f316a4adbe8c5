/*
 * Shows a non-modal help dialog that lists the editor's mouse and keyboard shortcuts. The
 * constructor builds the layout, then calls miseAJourRaccourcis once per help line, in display
 * order. Each call appends its line to the vector and hands the whole vector back to the JList. A
 * background panel is added last and the dialog is shown at the end of construction.
 */
package valroNo;

import java.awt.Container;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

class EDInfos extends JDialog
{
  /**
   * Background panel, sized to cover the whole dialog.
   */
  private ParcheminFond pfond;
  private JScrollPane scroll;
  private JList raccourcisJList = new JList();
  /**
   * Holds every help line in call order; the JList is re-fed from it on each append.
   */
  private Vector raccourcisVct = new Vector();
  Font police = new Font("Arial", Font.PLAIN, 12);

  public EDInfos()
    {
    pfond = new ParcheminFond();

    Container c = getContentPane();
    // With a null layout each component is placed only by its own setBounds, so the list and
    // background keep their fixed pixel rectangles.
    c.setLayout(null);
    raccourcisJList.setFont(police);

    //liste des raccourcis
    scroll  = new JScrollPane(raccourcisJList);
    scroll.setBounds(10,10,400,600);
    c.add(scroll);
    // Lines appear in the order of these calls; strings holding a single space serve as blank
    // spacer rows.
    miseAJourRaccourcis("Movements : keypad (78946123)");
    miseAJourRaccourcis(" or middle mouse button and drag");
    miseAJourRaccourcis(" ");
    miseAJourRaccourcis("-----STANDARD MODE-----");
    miseAJourRaccourcis("ADD entity: right button");
    miseAJourRaccourcis("REMOVE entity: left button");
    miseAJourRaccourcis("MOVE entity : CTRL + Drag");
    miseAJourRaccourcis("w clone the entity under the aiming cross");
    miseAJourRaccourcis(" ");
    miseAJourRaccourcis("To modify constructor fields :");
    miseAJourRaccourcis(" move to the entity (the cross must be over it)");
    miseAJourRaccourcis(" click on CONSTRUCTOR, select field, change its value");
    miseAJourRaccourcis(" then click on UPDATE");
    miseAJourRaccourcis(" ");
    miseAJourRaccourcis("You can move directly to a point on the map ");
    miseAJourRaccourcis(" by pressing Space + left btn on the map");
    miseAJourRaccourcis(" ");
    miseAJourRaccourcis(" ");
    miseAJourRaccourcis("-----Paint GRND MODE-----");
    miseAJourRaccourcis("To paint ground : select ground menu item,  ");
    miseAJourRaccourcis(" select tile then paint by dragging");
    miseAJourRaccourcis(" Note: the selected tile must not have empty pixels");
    miseAJourRaccourcis(" ");
    miseAJourRaccourcis(" ");
    miseAJourRaccourcis("-----Other shortcuts-----");
    miseAJourRaccourcis(" v Standard/Add mode");
    miseAJourRaccourcis(" b Eraser mode");
    miseAJourRaccourcis(" n Paint ground mode");
    miseAJourRaccourcis(" S save");
    miseAJourRaccourcis(" a + drag +xMODE = add/erase or paint in the drawn rectangle");
    miseAJourRaccourcis(" ");
    miseAJourRaccourcis("-----MAP INFOS-----");
    miseAJourRaccourcis("R: R.I.P");
    miseAJourRaccourcis("H: Hidden");
    miseAJourRaccourcis("B: Broken");
    miseAJourRaccourcis(" ");
    miseAJourRaccourcis(" ");
    miseAJourRaccourcis("-----CONTENT/EQUIP PANEL");
    miseAJourRaccourcis("left mouse button : remove");
    miseAJourRaccourcis("right mouse button: add");
    miseAJourRaccourcis("e + left mouse button : equip weapon or armor");
    
    // The background goes in after the scroll pane, so it sits at a higher child index and Swing
    // paints the list over it.
    pfond.setBounds(0,0,430,660);
    add(pfond);

    setTitle("Editor help");
    setLocation(5,5);
    setSize(430,660);
    // The dialog becomes visible as soon as it is constructed.
    setVisible(true);
    }

  public void miseAJourRaccourcis(String r)
    {
    raccourcisVct.add(r);
    // Passing the vector again after each add makes the list show the new line.
    raccourcisJList.setListData(raccourcisVct);
    }

}

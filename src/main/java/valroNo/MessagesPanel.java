/*
 * Keeps a scrolling log of colored game messages and inline icons in a styled text pane. The
 * constructor registers the named styles regular, red, green, blue and white plus an icon style,
 * and each insert method appends to the end of the document and scrolls to it. The message methods
 * drop any text whose language flag differs from the game panel's lang, so callers send each
 * message once per language. Focus is handed straight back to the game panel, and mouse entry and
 * exit ask the game panel to resize this one.
 */
package valroNo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

class MessagesPanel extends JPanel implements FocusListener, MouseListener
{
	private JScrollPane scroll;
	public JScrollPane getScroll() {return scroll;}

		private String messages="";
		JTextPane messagesList=new JTextPane();
		DefaultStyledDocument doc=new DefaultStyledDocument();
		/**
		 * Shared default style; the font family set on it in the constructor is inherited by every
		 * named style built from regular.
		 */
		Style def=StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
		private PanneauJeu jeuPan;
		Font police;
		Style sImage;
	public MessagesPanel(PanneauJeu pj)
	{
		super();
		police=pj.getPolice();
		jeuPan=pj;
		this.setLayout(null);

		messagesList.setDocument(doc);
		StyleConstants.setFontFamily(def,"SansSerif");
		Style regular=messagesList.addStyle("regular",def);
		Style s;
		s=messagesList.addStyle("red", regular);
		StyleConstants.setForeground(s,Color.RED);
		s=messagesList.addStyle("green",regular);
		StyleConstants.setForeground(s,Color.GREEN);
		s=messagesList.addStyle("blue",regular);
		StyleConstants.setForeground(s,new Color(0,191,255));
		s=messagesList.addStyle("white",regular);
		StyleConstants.setForeground(s,Color.WHITE);

		// Style with no parent; each image insert overwrites its icon before using it.
		sImage = messagesList.addStyle("image",null);

		scroll=new JScrollPane(messagesList);
		scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scroll.setBounds(0,0,640,165);
		this.add(scroll);
		messagesList.setEditable(false);
		messagesList.addFocusListener(this);
		messagesList.setBackground(Color.black);
		messagesList.setForeground(Color.green);
		messagesList.setFont(police);
		messagesList.addMouseListener(this);

	}

	public void paint(Graphics g)
	{
		super.paint(g);
	}

	public void update(Graphics g)
	{
		paint(g);
	}

	public void mouseEntered(MouseEvent e)
	{
		jeuPan.resizeMessagePanel(true);
	}

	public void mouseExited(MouseEvent e)
	{
		jeuPan.resizeMessagePanel(false);
	}

	public void mouseClicked(MouseEvent e){}
	public void mousePressed(MouseEvent e){}
	public void mouseReleased(MouseEvent e){}

	public void remplissageImage(String imStr,int pos)
	{
		try
		{
			StyleConstants.setIcon(sImage, new ImageIcon(imStr));
			// pos is added to the end offset: 0 appends, a negative value inserts that many
			// characters before the end, and a positive value makes insertString throw
			// BadLocationException, which is ignored so nothing is added.
			doc.insertString(doc.getLength()+pos,"\n",sImage);
			messagesList.scrollRectToVisible(messagesList.modelToView(messagesList.getDocument().getLength()));
		}
		catch(BadLocationException e)
		{}
	}

	public void remplissageImage_et_Message(String imStr,String mess,boolean langMess,String couleur)
	{
		if(jeuPan.lang==langMess)
		{
			try
			{
				StyleConstants.setIcon(sImage, new ImageIcon(imStr));
				// The placeholder run carries the icon attribute, so the pane shows the icon
				// instead of the text, and the message then follows on the same line.
				doc.insertString(doc.getLength(),"tagadapouet",sImage);
				doc.insertString(doc.getLength(),mess+"\n",messagesList.getStyle(couleur));
				messagesList.scrollRectToVisible(messagesList.modelToView(messagesList.getDocument().getLength()));
			}
			catch(BadLocationException ble)
			{}
		}
	}

	public void remplissageMessages(String mess,boolean langMess,String couleur)
	{
		if(jeuPan.lang==langMess)
		{
			try
			{
				// couleur must name one of the styles added in the constructor for its color to
				// apply.
				doc.insertString(doc.getLength(),mess+"\n",messagesList.getStyle(couleur));
				messagesList.scrollRectToVisible(messagesList.modelToView(messagesList.getDocument().getLength()));
			}
			catch(BadLocationException ble)
			{}
		}
	}

	public void focusGained(FocusEvent e)
	{
		jeuPan.requestFocus();
	}

	public void focusLost(FocusEvent e)
	{}
}

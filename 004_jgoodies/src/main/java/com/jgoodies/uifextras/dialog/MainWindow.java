/*
 * Dialog whose body is a tab pane above a button bar, topped by a description header built from
 * this class's resources. The first tab shows the caller's component or, when none is given, the
 * component of a new InfoPanel; the second tab shows a StartPanel. The help button's action calls
 * back into showHelp, which closes the dialog before opening a help URL.
 */
package com.jgoodies.uifextras.dialog;

import com.jgoodies.dialog.BaseDialog;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ResourceLocator;
import com.jgoodies.c.a.ButtonBarBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.ComponentSizes;
import com.jgoodies.uifextras.help.HelpViewer;
import com.jgoodies.uifextras.widgets.DescriptionPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A dialog with a header, a tabbed body and a button bar.
 * <p>The first tab contains the supplied content or, by default, an
 * {@link InfoPanel}; the second tab holds a StartPanel.
 */
public class MainWindow extends BaseDialog {


	private static final ResourceLocator resources4= Application.getResourceMap(MainWindow.class);

	/**
	 * Never null after construction, because a null argument is replaced by createContent.
	 */
	private final JComponent content;

	private static final String[] strings = { /*0:*/decryptChars(toXorChars("")), /*1:*/decryptChars(toXorChars("")),
			/*2:*/decryptChars(toXorChars("")), /*3:*/decryptChars(toXorChars("")), /*4:*/decryptChars(toXorChars("")), /*5:*/decryptChars(toXorChars("")),
			/*6:*/decryptChars(toXorChars("")), /*7:*/decryptChars(toXorChars("")), /*8:*/decryptChars(toXorChars("")) };

	
	/**
	 * Creates the dialog with the default content in the first tab.
	 */
	public MainWindow(Frame parent) {
		this(parent, null);
	}

	/**
	 * Creates the dialog with the supplied content in the first tab,
	 * or the default content if none is supplied.
	 */
	public MainWindow(Frame parent, JComponent theContent) {
		super(parent);
		// createContent runs inside this constructor, after super(parent), so an override must not
		// depend on fields that a subclass initializes itself.
		this.content = theContent != null ? theContent : createContent();
	}


	protected JComponent createContent() {
		return new InfoPanel().getComponent();
	}



	// Component creation **************************************************************

	@Override
	protected JComponent buildBody() {
		JPanel body = new JPanel(new BorderLayout());
		// The BorderLayout constraints for the tabs and the button bar are entries of the decoded
		// string table, not the BorderLayout constants.
		body.add(createTabs(), strings[4]);
		body.add(createToolBar(), strings[5]);
		return body;
	}


	@Override
	protected JComponent buildHeader() {
		return new DescriptionPanel(  
				strings[3] + resources4.getString(strings[0]), strings[2],
				resources4.getIcon(strings[1]));
	}

	
	protected JComponent createTabs() {
		final JTabbedPane tabs = new JTabbedPane();
		// The same content component is added on every call, so a second call would move it out of
		// any earlier tab pane.
		tabs.add(strings[7], this.content);
		tabs.add(strings[6], createAboutPanel());
		return tabs;
	}


	protected JComponent createToolBar() {
		ButtonBarBuilder builder = new ButtonBarBuilder();
		builder.spaceDefault();
		// Places the help button first, then a large gap, then the apply button built by the
		// superclass helper.
		builder.addAction(createHelpAction());
		builder.spaceLarge();
		builder.addButtonComponent(createApplyButton(true));
		builder.getLayout().setBorder(Borders.buttonBar);
		return builder.getLayout();
	}

	
	@Override
	protected void decorateContent(JComponent contentPane) {
		com.jgoodies.d.i.h.e.a(contentPane);
	}
	
	
	
	protected JComponent createAboutPanel() {
		JPanel gluePanel = new StartPanel();
		// Width is measured against the new panel through ComponentSizes for 100 units, then
		// passed to e.a, whose result becomes the preferred size.
		int w = ComponentSizes.widthFor(100, gluePanel);
		Dimension contentSize = com.jgoodies.d.i.h.e.a(w);
		gluePanel.setPreferredSize(contentSize);
		gluePanel.setBorder(Borders.tabContent);
		gluePanel.setOpaque(false);
		return gluePanel;
	}

	
    protected Action createHelpAction() {
        return new HelpAction(this);
    }


	protected void showHelp() {
		// Closes the dialog before handing the resource URL to HelpViewer.
		close();
		HelpViewer.showUrl(resources4.getUrl(strings[8]));
	}

	


    
	
	// Helper **********************************************************************************

	/* Decodes the obfuscated string literals. */
	
	private static char[] toXorChars(String source) {
		char[] chars = source.toCharArray();
		final byte multi = 0x5E;
		if (chars.length == 1)
			chars[0] ^= multi;
		return chars;
	}


	/**
	 * XORs each char in place with one of five keys chosen by index modulo 5 and returns the
	 * interned string.
	 */
	private static String decryptChars(char[] encrypted) {
		for (int i = 0, posi = encrypted.length; i < posi; i++) {
			int n1 = encrypted[i];
			int n2;
			switch (i % 5) {
			case 0:
				n2 = 0x57;
				break;
			case 1:
				n2 = 0x25;
				break;
			case 2:
				n2 = 0x0D;
				break;
			case 3:
				n2 = 0x6F;
				break;
			default:
				n2 = 0x5E;
				break;
			}
			n1 = n1 ^ n2;
			encrypted[i] = (char) n1;
		}
		return new String(encrypted).intern();
	}


}

package com.jgoodies.uifextras.panels;

import com.jgoodies.b.c.ab;
import com.jgoodies.resource.action.Application;
import com.jgoodies.uifextras.help.HelpViewer;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A help dialog with a tabbed pane that shows the main content and a
 * side panel, and a button bar with a help action.
 *
 * @see AboutPanel
 * @see ChoiceModel
 */
public class HelpDialog extends com.jgoodies.c.p {

	private static final com.jgoodies.resource.action.ResourceMap resources;

	static {
		resources = Application.a(HelpDialog.class);
	}

	/**
	 * Holds the main content shown in the first tab.
	 *
	 * @see #createTabbedPane()
	 */
	private final JComponent content;

// Instance Creation ****************************************************************************

	public HelpDialog(Frame owner) {
		this(owner, (JComponent)null);
	}

	/**
	 * Constructs a <code>HelpDialog</code>.
	 *
	 * @param parentFrame the parent <code>Frame</code>
	 * @param content optional main content
	 */
	public HelpDialog(Frame parentFrame, JComponent content) {
		super(parentFrame);
		this.content = content != null ? content : createDefaultContent();
	}

	protected JComponent createDefaultContent() {
		return new AboutPanel().d();
	}

// Overriding Superclass Behavior ***************************************************************

	@Override
	protected JComponent i() {
		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.add(createTabbedPane(), strings[3]);
		mainPanel.add(createButtonPanel(), strings[4]);
		return mainPanel;
	}

	/**
	 * Creates the header panel with a title, a description and an icon.
	 *
	 * @return a new header panel
	 */
	@Override
	protected JComponent h() {
		return new com.jgoodies.uifextras.widgets.DescriptionPanel(
		    strings[7] + resources.a(strings[6]),
		    strings[5],
		    resources.c(strings[8]));
	}

// Tabbed Pane Building *************************************************************************

	/**
	 * Creates, configures, and answers the tabbed pane with the main content
	 * and the side panel.
	 *
	 * @return the configured tabbed pane
	 */
	protected JComponent createTabbedPane() {
		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.add(strings[1], content);
		tabbedPane.add(strings[0], createSidePanel());
		return tabbedPane;
	}

// Button Bar Building **************************************************************************

	protected JComponent createButtonPanel() {
		com.jgoodies.b.a.b builder = new com.jgoodies.b.a.b();
		builder.k();
		builder.a(createHelpAction());
		builder.m();
		builder.a(a(true));
		// Ensure that some spacing around the buttons is set
		builder.b().setBorder(com.jgoodies.b.b.a.g);
		return builder.b();
	}

// Optional Decoration **************************************************************************

	/**
	 * Decorates the given component. Subclasses may override.
	 *
	 * @param panel  the panel to decorate
	 */
	@Override
	protected void a(JComponent panel) {
		com.jgoodies.d.i.h.b.a(panel);
	}

	/**
	 * Creates, configures, and answers the panel shown in the second tab.
	 *
	 * @return the side panel component of this dialog
	 */
	protected JComponent createSidePanel() {
		JPanel sidePanel = new ChoiceModel();
		int width = ab.b(100, sidePanel);
		sidePanel.setPreferredSize(com.jgoodies.d.i.h.e.a(width));
		sidePanel.setBorder(com.jgoodies.b.b.a.h);
		sidePanel.setOpaque(false);
		return sidePanel;
	}

	// Task Panel Builders **************************************************************************

	/**
	 * Creates and answers a help action that uses the HelpManager
	 * to show a URL with help information.
	 *
	 * @return the help action
	 */
	protected Action createHelpAction() {
		return new ShowHelpAction(this);
	}

	/**
	 * Closes this dialog and shows the help URL.
	 */
	protected void showHelp() {
		k();
		HelpViewer.showUrl(resources.f(strings[2]));
	}

// Xor String Decoder //////////////////////////////////////////////////////////////////////////////

	/**
	 * Converts an encoded string into a char array that must be decoded afterwards.
	 */
	private static char[] toXorChars(String source) {
		char[] result = source.toCharArray();
		if (result.length == 1) result[0] ^= 119;
		return result;
	}
	
	/**
	 * Decodes a char array with "xor" and returns the decoded string.
	 */
	private static String decode(char[] chars) {
		for (int i = 0, length = chars.length; i < length; i++) {
			chars[i] ^= switch (i % 5) {
				case 0 -> 111;
				case 1 -> 6;
				case 2 -> 63;
				case 3 -> 66;
				default -> 119;
			};
		}
		return new String(chars).intern();
	}

// Encoded Strings ///////////////////////////////////////////////////////////

	private static final String[] strings = {
		decode(toXorChars("")), // 0
		decode(toXorChars("")), // 1
		decode(toXorChars("")), // 2
		decode(toXorChars("")), // 3
		decode(toXorChars("")), // 4
		decode(toXorChars("")), // 5
		decode(toXorChars("")), // 6
		decode(toXorChars("")), // 7
		decode(toXorChars(""))  // 8
	};

}

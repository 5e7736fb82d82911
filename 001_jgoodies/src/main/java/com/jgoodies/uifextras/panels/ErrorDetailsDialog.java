package com.jgoodies.uifextras.panels;

import com.jgoodies.resource.action.Application;
import com.jgoodies.uifextras.ui.ComponentFactory;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Defines a dialog with tabbed panes that show
 * an error message and its details.
 * <p>
 * Gets displayed by the {@link ErrorDialogHandler}.
 *
 * @see ErrorDialogHandler
 */
public final class ErrorDetailsDialog extends com.jgoodies.c.p {

	private static final com.jgoodies.resource.action.ResourceMap resources;

	static {
		resources = Application.a(ErrorDetailsDialog.class);
	}

	/**
	 * Refers to the name of the error source.
	 */
	private final String source;

	private final String title;

	/**
	 * Holds the error details.
	 *
	 * @see #createDetailsTab()
	 */
	private final String details;

// Instance Creation ****************************************************************************

	public ErrorDetailsDialog(Frame owner,
		String source,
		String title,
		String details) {
		super(owner);
		this.source = source;
		this.title = title;
		this.details = details;
	}

// Overriding Superclass Behavior ***************************************************************

	/**
	 * The header displays a custom icon and the error detail's title.
	 *
	 * @return a new header panel
	 */
	@Override
	protected JComponent h() {
		return new com.jgoodies.uifextras.widgets.DescriptionPanel(
		    strings[10] + title,
		    strings[9],
		    resources.c(strings[11]));
	}

	/**
	 * The main area is a tabbed pane with a message tab
	 * and a details tab, above a button bar.
	 *
	 * @return a panel with custom tabbed panes
	 */
	@Override
	protected JComponent i() {
		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.add(createTabs(), strings[5]);
		mainPanel.add(createButtonBar3(), strings[6]);
		return mainPanel;
	}

	/**
	 * Builds and configures a tabbed pane that shows the error
	 * in two tabs: the first tab shows the error message,
	 * the second tab shows the error details.
	 *
	 * @return the configured tabbed pane
	 */
	protected JComponent createTabs() {
		JTabbedPane tabs = new JTabbedPane();
		tabs.add(strings[8], createMessageTab());
		tabs.add(strings[7], createDetailsTab());
		return tabs;
	}

	private JPanel createMessageTab() {
		JPanel messagePanel = new JPanel(new BorderLayout());
		messagePanel.add(
			ComponentFactory.createWrappedTextArea(formatMessage()));
		messagePanel.setPreferredSize(com.jgoodies.d.i.h.e.a(280));
		messagePanel.setBorder(com.jgoodies.b.b.a.h);
		messagePanel.setOpaque(false);
		return messagePanel;
	}

	private JPanel createDetailsTab() {
		JPanel detailsPanel = new JPanel(new BorderLayout());
		JTextArea detailsView = new JTextArea(formatDetails());
		detailsView.setEditable(false);
		detailsPanel.add(new JScrollPane(detailsView));
		detailsPanel.setPreferredSize(com.jgoodies.d.i.h.e.a(280));
		detailsPanel.setBorder(com.jgoodies.b.b.a.h);
		detailsPanel.setOpaque(false);
		return detailsPanel;
	}

	/**
	 * Builds and answers the button bar panel.
	 *
	 * @return this dialog's button bar panel
	 */
	private JComponent createButtonBar3() {
		com.jgoodies.b.a.b bb = new com.jgoodies.b.a.b();
		bb.j();
		bb.k();
		bb.a(createCloseButton());
		bb.m();
		bb.a(a(true));
		return bb.b();
	}

	/**
	 * Builds and answers the button that is handled by a
	 * {@link CopyToClipboardListener}.
	 *
	 * @return the button
	 */
	private JButton createCloseButton() {
		JButton b = new JButton(strings[4]);
		b.addActionListener(new CopyToClipboardListener(this));
		return b;
	}

// Optional Decoration **************************************************************************
	
	@Override
	protected Border n() {
		return k;
	}
	
	/**
	 * Decorates the given component.
	 *
	 * @param panel  the panel to decorate
	 */
	@Override
	protected void a(JComponent panel) {
		com.jgoodies.d.i.h.e.a(panel);
	}

	/**
	 * Used to format the human readable error message.
	 */
	private String formatMessage() {
		return resources.a(
		    strings[0],
		    source,
		    title);
	}

	/**
	 * Used to format the error details.
	 */
	private String formatDetails() {
		return
			strings[3]
			+ source
			+ "\n"
			+ strings[2]
			+ title
			+ strings[1]
			+ details;
	}

	/**
	 * Accesses the formatted error details for the copy button's listener.
	 */
	static String getCopyText(ErrorDetailsDialog dialog) {
		return dialog.formatDetails();
	}

// Xor String Decoder //////////////////////////////////////////////////////////////////////////////

	/**
	 * Converts an encoded string into a char array that must be decoded afterwards.
	 */
	private static char[] toXorChars(String source) {
		char[] result = source.toCharArray();
		if (result.length == 1) result[0] ^= 91;
		return result;
	}
	
	/**
	 * Decodes a char array with "xor" and returns the decoded string.
	 */
	private static String decode(char[] chars) {
		for (int i = 0, length = chars.length; i < length; i++) {
			chars[i] ^= switch (i % 5) {
				case 0 -> 20;
				case 1 -> 94;
				case 2 -> 90;
				case 3 -> 4;
				default -> 91;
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
		decode(toXorChars("")), // 8
		decode(toXorChars("")), // 9
		decode(toXorChars("")), // 10
		decode(toXorChars(""))  // 11
	};

}

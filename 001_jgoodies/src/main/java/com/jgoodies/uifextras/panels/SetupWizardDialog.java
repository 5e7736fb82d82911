package com.jgoodies.uifextras.panels;

import com.jgoodies.resource.action.Application;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Presents a wizard dialog with two pages: a configuration panel
 * and a page host panel.
 *
 * @see ComponentInstaller
 * @see HelpPanel
 */
public class SetupWizardDialog extends com.jgoodies.c.p {

	private static final com.jgoodies.resource.action.ResourceMap resources;

	static {
		resources = Application.a(SetupWizardDialog.class);
	}

	/**
	 * Refers to the configuration panel that is
	 * presented first by this wizard dialog.
	 *
	 * @see #createContentPanel()
	 */
	private final JComponent content;

	/**
	 * Refers to the page host panel presented on the second page.
	 *
	 * @see #createNavigationPanel()
	 */
	private final HelpPanel pageHost;


// Instance Creation ********************************************************

	/**
	 * Constructs a <code>SetupWizardDialog</code>
	 * for the given application name, configuration panel and page host.
	 *
	 * @param owner the owner <code>JFrame</code>
	 * @param appName the application name
	 * @param content the first content to display
	 * @param pageHost the browser or viewer component for HTML pages
	 */
	public SetupWizardDialog(
		JFrame owner,
		String appName,
		JComponent content,
		HelpPanel pageHost) {
		super(owner, appName + strings[1]);
		this.content = content;
		this.pageHost = pageHost;
	}

// Overriding Superclass Behavior *******************************************

	/**
	 * Builds and answers the main panel comprising the
	 * configuration panel and the page host panel,
	 * both added as cards to a card panel.
	 *
	 * @return the main panel component
	 */
	@Override
	protected JComponent i() {
		com.jgoodies.panel.CardPanel mainPanel = new com.jgoodies.panel.CardPanel();
		mainPanel.add(createContentPanel(), strings[6]);
		mainPanel.add(createNavigationPanel(), strings[5]);
		Dimension preferredSize = com.jgoodies.d.i.h.e.a(600);
		mainPanel.setMinimumSize(preferredSize);
		mainPanel.setPreferredSize(preferredSize);
		mainPanel.setSize(preferredSize);
		return mainPanel;
	}

	/**
	 * Returns the configurator component, after having configured that with a button bar
	 * using the {@link ComponentInstaller} interface.
	 *
	 * @return the configurator component
	 */
	private JComponent createContentPanel() {
		ComponentInstaller installer = (ComponentInstaller) content;
		installer.installComponent(createButtonBar2());
		return content;
	}

	private JComponent createNavigationPanel() {
		pageHost.layoutContent(createFinishBar());
		return pageHost;
	}

	@Override
	protected Border n() {
		return com.jgoodies.b.b.a.a;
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
	 * Creates the <em>Back</em> button that returns to the
	 * configuration panel.
	 *
	 * @return the <em>Back</em> button
	 */
	private JButton createBackButton() {
		JButton b = new JButton(strings[8]);
		b.setMnemonic('B');
		b.addActionListener(
			new PrimaryActionListener(this));
		return b;
	}

	/**
	 * Creates the <em>Next</em> button that moves to the page host panel.
	 *
	 * @return the <em>Next</em> button
	 */
	private JButton createNextButton() {
		com.jgoodies.c.widget.OpaqueButton b = new com.jgoodies.c.widget.OpaqueButton(strings[10]);
		b.setMnemonic('N');
		b.setStyle(com.jgoodies.d.i.e.e);
		b.addActionListener(
			new SecondaryActionListener(this));
		return b;
	}

	/**
	 * Builds the button bar of the configuration page
	 * with the <em>Next</em> button and the escape button.
	 *
	 * @return the button bar of the first page
	 *
	 * @see #createNextButton()
	 */
	private JComponent createButtonBar2() {
		com.jgoodies.c.widget.OpaqueButton b0 = u();
		b0.setStyle(com.jgoodies.d.i.e.e);
		JPanel p = com.jgoodies.b.b.c.a(createNextButton(), b0);
		p.setOpaque(false);
		return p;
	}

	/**
	 * Builds the button bar of the page host page with the
	 * <em>Back</em> button, the finish button and the escape button.
	 *
	 * @return the button bar of the second page
	 *
	 * @see #createBackButton()
	 */
	private JComponent createFinishBar() {
		JButton b0 = a(strings[0], false);
		b0.setMnemonic('F');
		return com.jgoodies.b.b.c.a(createBackButton(), b0, u());
	}

// Actions & Operations *****************************************************

	/**
	 * Confirms the dialog if the page host reports acceptance,
	 * asks for a confirmation to close if it reports a decline,
	 * and shows a message otherwise.
	 */
	@Override
	public void w() {
		if (pageHost.isAccepted()) {
			super.w();
		} else if (pageHost.isDeclined()) {
			confirmClose();
		} else {
			JOptionPane.showMessageDialog(
				this,
				strings[11],
				getTitle(),
				JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * If the page host card is visible, asks for a confirmation;
	 * otherwise moves to the next page.
	 */
	@Override
	protected void A() {
		if (strings[5].equals(getPageContainer().getVisibleName())) {
			y();
			if (CylonBehavior.mode == 0) {
				return;
			}
		}
		nextPage();
	}

	/**
	 * Overrides superclass behavior to display a confirmation dialog.
	 */
	@Override
	public void y() {
		int response = JOptionPane.showConfirmDialog(
			this,
			strings[9],
			getTitle(),
			JOptionPane.YES_NO_OPTION);
		if (JOptionPane.OK_OPTION == response) {
			super.y();
		}
	}

	private void confirmClose() {
		int selection =
			JOptionPane.showConfirmDialog(
				this,
				resources.a(strings[7]),
				getTitle(),
				JOptionPane.YES_NO_OPTION);
		if (JOptionPane.OK_OPTION == selection) {
			super.y();
		}
	}

	/**
	 * Navigates back one page.
	 */
	private void previousPage() {
		getPageContainer().showPrevious();
	}

	/**
	 * Navigates one page ahead.
	 */
	private void nextPage() {
		getPageContainer().showNext();
		loadContent();
	}

	/**
	 * Accesses {@link #previousPage()} for the <em>Back</em> button's listener.
	 */
	static void handlePrimaryAction(SetupWizardDialog dialog) {
		dialog.previousPage();
	}

	/**
	 * Accesses {@link #nextPage()} for the <em>Next</em> button's listener.
	 */
	static void handleSecondaryAction(SetupWizardDialog dialog) {
		dialog.nextPage();
	}

	/**
	 * Returns the card panel that contains both the configuration panel
	 * and the page host panel.
	 *
	 * @return this dialog's card container
	 */
	private com.jgoodies.panel.CardPanel getPageContainer() {
		return (com.jgoodies.panel.CardPanel) getContentPane();
	}

	/**
	 * Loads the page host content from a URL determined by the resource key.
	 */
	private void loadContent() {
		URL url = resources.f(strings[3]);
		try {
			pageHost.showPage(url);
		} catch (IOException e) {
			Logger.getLogger(strings[4]).log(
				Level.WARNING,
				strings[2] + url + "", e);
		}
	}

// Xor String Decoder //////////////////////////////////////////////////////////////////////////////

	/**
	 * Converts an encoded string into a char array that must be decoded afterwards.
	 */
	private static char[] toXorChars(String source) {
		char[] result = source.toCharArray();
		if (result.length == 1) result[0] ^= 118;
		return result;
	}
	
	/**
	 * Decodes a char array with "xor" and returns the decoded string.
	 */
	private static String decode(char[] chars) {
		for (int i = 0, length = chars.length; i < length; i++) {
			chars[i] ^= switch (i % 5) {
				case 0 -> 83;
				case 1 -> 31;
				case 2 -> 86;
				case 3 -> 81;
				default -> 118;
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

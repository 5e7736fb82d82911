package com.jgoodies.uifextras.panels;

import com.jgoodies.b.c.ab;
import com.jgoodies.uifextras.ui.ComponentFactory;
import com.jgoodies.uifextras.ui.HtmlStyles;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Presents a tip and provides controls to show the next tip
 * and to display tips at startup.
 *
 * @see TipProvider
 * @see ComponentFactory
 * @see HtmlStyles
 */
public final class TipOfTheDayDialog extends com.jgoodies.c.p {

	private static final Logger logger =
		Logger.getLogger(decode(toXorChars("")));

	/**
	 * The model that provides the tips. Also serves as the bean
	 * whose property is bound to the startup check box.
	 */
	private final TipProvider tips;

	/**
	 * Displays the current tip.
	 */
	private JEditorPane tipPane;

// Instance Creation ****************************************************************************

	/**
	 * Constructs a Tip of the Day Dialog.
	 *
	 * @param owner the parent Frame
	 * @param tipOfTheDay a model that holds a repository of tips
	 */
	public TipOfTheDayDialog(Frame owner, TipProvider tipOfTheDay) {
		super(owner, strings[5]);
		this.tips = tipOfTheDay;
	}

// Overriding Superclass Behavior ***************************************************************

	/**
	 * Creates and answers the main panel with the tip and the show tips controls.
	 *
	 * @return the main panel of the Tip of the Day dialog
	 */
	@Override
	protected JComponent i() {
		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.add(createTipPane(), strings[3]);
		mainPanel.add(createShowTipsPanel(), strings[4]);
		return mainPanel;
	}

	/**
	 * Creates and answers the tip of the day component, an editor pane
	 * that shows the first tip.
	 *
	 * @return a panel that includes the tip pane
	 */
	private JPanel createTipPane() {
		JPanel tipPanel = new JPanel(new BorderLayout());
		tipPane = ComponentFactory.createEditorPane(false, false);
		tipPane.setMargin(new Insets(0, 10, 0, 5));
		showTip(tips.nextTip());
		tipPanel.add(new JScrollPane(tipPane));
		tipPanel.setPreferredSize(com.jgoodies.d.i.h.e.a(320));
		return tipPanel;
	}

	/**
	 * Creates, configures, and answers the bottom panel with the show tips
	 * controls: a check box and a <em>Next</em> button.
	 *
	 * @return the bottom panel with the show tips controls
	 */
	private JComponent createShowTipsPanel() {
		JCheckBox showAtStartup =
			com.jgoodies.binding.adapter.BasicComponentFactory.createCheckBox(
				new com.jgoodies.binding.beans.PropertyAdapter<>(tips, strings[0]),
				strings[1]);
		showAtStartup.setMnemonic('S');
		com.jgoodies.b.a.b bb = new com.jgoodies.b.a.b();
		bb.j();
		bb.b(showAtStartup);
		bb.m();
		bb.k();
		bb.a(ab.a(50));
		bb.l();
		bb.a(new NextTipAction(this));
		bb.l();
		bb.a(a(true));
		return bb.b();
	}

// Optional Decoration **************************************************************************

	/**
	 * Decorates the given component.
	 *
	 * @param panel  the panel to decorate
	 */
	@Override
	protected void a(JComponent panel) {
		com.jgoodies.d.i.h.e.a(panel);
	}

// Actions and Ops ******************************************************************************

	/**
	 * Invokes the inherited <code>x()</code> before closing.
	 */
	@Override
	public void k() {
		x();
		super.k();
	}

	/**
	 * Shows the next tip.
	 */
	public void showNextTip() {
		showTip(tips.nextTip());
	}

	private void showTip(URL tipURL) {
		try {
			tipPane.setPage(tipURL);
			HtmlStyles.applyStyles(tipPane);
		} catch (IOException e) {
			logger.warning(strings[2] + tipURL);
		}
	}

// Xor String Decoder //////////////////////////////////////////////////////////////////////////////

	/**
	 * Converts an encoded string into a char array that must be decoded afterwards.
	 */
	private static char[] toXorChars(String source) {
		char[] result = source.toCharArray();
		if (result.length == 1) result[0] ^= 100;
		return result;
	}
	
	/**
	 * Decodes a char array with "xor" and returns the decoded string.
	 */
	private static String decode(char[] chars) {
		for (int i = 0, length = chars.length; i < length; i++) {
			chars[i] ^= switch (i % 5) {
				case 0 -> 123;
				case 1 -> 24;
				case 2 -> 35;
				case 3 -> 79;
				default -> 100;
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
		decode(toXorChars(""))  // 5
	};

}

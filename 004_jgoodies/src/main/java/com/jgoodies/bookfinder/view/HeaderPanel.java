package com.jgoodies.bookfinder.view;

import com.jgoodies.bookfinder.model.MainModel;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ResourceLocator;
import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.looks.EnvironmentInfo;
import com.jgoodies.uifextras.components.ComponentFactory;
import com.jgoodies.uifextras.widgets.GradientPanel;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * The header panel shows a title and a subtitle and fades between the old
 * and the new texts if the header animation is enabled.
 */
final class HeaderPanel extends LazyComponent {

	private final MainModel model;

	/**
	 * Controls the value displayed in the title and subtitle labels.
	 */
	private int currentIndex = 0;

	/**
	 * The array containing the two title labels and the two subtitle labels,
	 * one is for the current text, the other one shows the next text.
	 */
	private JLabel[] titleLabels;
	private JLabel[] subtitleLabels;

	/**
	 * The array containing the two panel holding the labels.
	 */
	private JPanel[] panels;

	/**
	 * The label below the title and subtitle.
	 */
	private JLabel statusLabel;

	/**
	 * Controls the value displayed in the title and subtitle labels.
	 */
	private int nextIndex = 1;

	private com.jgoodies.a.bb animator;

	private static final ResourceLocator resources = Application.getResourceMap(HeaderPanel.class);

	// Instance Creation ******************************************************

	/**
	 * Constructs an <code>HeaderPanel</code> using the given book model.
	 * 
	 * @param model
	 *            the application's main model
	 */
	HeaderPanel(MainModel model) {
		this.model = model;
	}

	// Public and Internal Operations *****************************************

	private synchronized void updateHeader(String header, String subHeader) {
		if (isAnimating() && animator != null) {
			animator.c();
		}

		String title = header.length() == 0 ? "" : header.toUpperCase() + strings[4];
		String subtitle = subHeader.toUpperCase();

		titleLabels[nextIndex].setText(title);
		subtitleLabels[nextIndex].setText(subtitle);

		currentIndex = 1 - currentIndex;
		nextIndex = 1 - nextIndex;

		if (isAnimating()) {
			panels[nextIndex].setVisible(true);
			panels[currentIndex].setVisible(false);
			
			com.jgoodies.a.l animation = new LabelColorFade(200L, titleLabels[currentIndex],
                                               subtitleLabels[currentIndex],
			                                                        titleLabels[nextIndex], subtitleLabels[nextIndex]);

			animator = new com.jgoodies.a.bb(animation, 40);
			animation.a(new HeaderAnimationListener(this));
			animator.b();
		} else {
			resetColors();
		}
	}

	/**
	 * Resets all control used for the animation to enter the
	 * "current label text" state.
	 */
	private void resetColors() {
		titleLabels[currentIndex].setForeground(grayColor(255));
		titleLabels[nextIndex].setForeground(grayColor(0));
		subtitleLabels[currentIndex].setForeground(orangeColor(255));
		subtitleLabels[nextIndex].setForeground(orangeColor(0));

		panels[nextIndex].setVisible(false);
		panels[currentIndex].setVisible(true);
	}

	// Component Building **********************************************+*******

	/**
	 * Creates and configures the labels for this panel.
	 */
	private void createLabels() {
		int fontSize = EnvironmentInfo.firstPropertySecondMatch ? 8 : EnvironmentInfo.lowResolution ? 9 : 8;

		titleLabels = new JLabel[2];
		titleLabels[currentIndex] = ComponentFactory.createLabel(
			"", fontSize, grayColor(255), true);
		titleLabels[nextIndex] = ComponentFactory.createLabel(
			"", fontSize, grayColor(255), true);

		subtitleLabels = new JLabel[2];
		subtitleLabels[currentIndex] = ComponentFactory.createLabel(
			"", fontSize, orangeColor(255), true);
		subtitleLabels[nextIndex] = ComponentFactory.createLabel(
			"", fontSize, orangeColor(255), true);

		panels = new JPanel[2];
		
		statusLabel = new JLabel(resources.getIcon(strings[6]));
	}

	/**
	 * Adds the listeners to the model.
	 */
	private void listenToModel() {
		model.addPropertyChangeListener(strings[5], new SplitPropertyListener(this));
	}

	/**
	 * Builds and answers the header panel with the two overlapping label
	 * panels, the status label and a separator.
	 * 
	 * @return the built panel
	 */
	@Override
	protected JComponent createComponent() {
		createLabels();
		listenToModel();

		com.jgoodies.c.c.h layout = new com.jgoodies.c.c.h(strings[3], strings[2]);
		com.jgoodies.c.a.d builder = new com.jgoodies.c.a.d(layout, new GradientPanel());
		com.jgoodies.c.c.b cc = new com.jgoodies.c.c.b();
		
		builder.a(createCurrentPanel(), cc.a(2, 1));
		builder.a(createNextPanel(), cc.a(2, 1));	
		builder.a(statusLabel, cc.a(4, 1));
		builder.a(new JSeparator(), cc.a(1, 2, 5));

		return builder.o();
	}

	private JComponent createCurrentPanel() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setOpaque(false);
		panel.add(titleLabels[currentIndex], strings[1]);
		panel.add(subtitleLabels[currentIndex], strings[0]);
		panels[currentIndex] = panel;
		return panel;
	}

	private JComponent createNextPanel() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setOpaque(false);
		panel.add(titleLabels[nextIndex], strings[1]);
		panel.add(subtitleLabels[nextIndex], strings[0]);
		panels[nextIndex] = panel;
		return panel;
	}

	// Helper Methods *********************************************************
	
	private boolean isAnimating() {
		return model.getUISettingsModel().isAnimatingHeader();
	}
	
	private static Color grayColor(int alpha) {
		return new Color(64, 64, 64, alpha);
	}

	private static Color orangeColor(int alpha) {
		return new Color(255, 142, 12, alpha);
	}

	// Access for the helper classes ******************************************

	static JPanel[] getPanels(HeaderPanel panel) {
		return panel.panels;
	}

	static int getCurrentIndex(HeaderPanel panel) {
		return panel.currentIndex;
	}

	static void resetColorsOf(HeaderPanel panel) {
		panel.resetColors();
	}

	static Color grayColorFor(int alpha) {
		return grayColor(alpha);
	}

	static Color orangeColorFor(int alpha) {
		return orangeColor(alpha);
	}

	static void updateHeaderOf(HeaderPanel panel, String header, String subHeader) {
		panel.updateHeader(header, subHeader);
	}

	// Convenience Methods ****************************************************

	private static final String[] strings = {
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars("")),
		decodeStrings(xorChars(""))
	};

	/**
	 * Converts the encoded text to characters; a single character is
	 * pre-masked.
	 */
	private static char[] xorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x42;
		}
		return chars;
	}

	/**
	 * Decodes the characters with a repeating five-value XOR key.
	 */
	private static String decodeStrings(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 77;
				break;
			case 1:
				key = 19;
				break;
			case 2:
				key = 93;
				break;
			case 3:
				key = 52;
				break;
			default:
				key = 66;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}

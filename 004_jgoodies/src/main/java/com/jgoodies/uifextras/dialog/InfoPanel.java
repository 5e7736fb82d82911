/*
 * Builds a panel with a title line, a host line, a wrapped footer and a styled link label, each
 * text looked up in this class's resource map under keys from a decoded string table.
 * createComponent first fills the three label fields through initLabels, then places all four
 * components in a FormLayout grid. As a side effect it may raise PreferenceStore.debugMode, which
 * ErrorDialogHandler reads when reporting log records.
 */
package com.jgoodies.uifextras.dialog;

import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ResourceLocator;
import com.jgoodies.common.base.BaseController;
import com.jgoodies.c.a.LabelledBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellFactory;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uifextras.components.ComponentFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** Build the about info panel. */
public class InfoPanel extends LazyComponent {

	private static final ResourceLocator resources = Application.getResourceMap(InfoPanel.class);
	
	private static final String[] strings = { /*0:*/decode(toChars("")), /*1:*/decode(toChars("")),
			/*2:*/decode(toChars("")), /*3:*/decode(toChars("")), /*4:*/decode(toChars("")), /*5:*/decode(toChars("")), /*6:*/decode(toChars("")), 
			/*7:*/decode(toChars("")), /*8:*/decode(toChars("")), /*9:*/decode(toChars("")), /*10:*/decode(toChars("")), /*11:*/decode(toChars("")),
			/*12:*/decode(toChars("")) };

	
	private JComponent titleLabel;

	private JComponent hostLabel;

	private JComponent footerLabel;



	// Setup **********************************************************************************

	protected void initLabels() {
		// Recreates all three labels, so each createComponent call gets fresh components instead
		// of reusing earlier ones.
		titleLabel = ComponentFactory.createLabel(resources.getString(strings[2]) + ' '
				+ resources.getString(strings[1]));
		hostLabel = ComponentFactory.createTextArea(buildLinkUrl());
		footerLabel = ComponentFactory.createWrappedTextArea(resources.getString(strings[0]));
	}

	@Override
	protected JComponent createComponent() {
		// Read before building, so the later write sets debugMode to this earlier value plus one;
		// for example, 0 becomes 1.
		int cnt = PreferenceStore.debugMode;
		initLabels();

		FormLayout layout = new FormLayout(strings[5], strings[6]);
		LabelledBuilder builder = new LabelledBuilder(layout);
		builder.setPanelBorder(Borders.labelledPanel);
		builder.setPanelOpaque(false);
		builder.getPanel().setPreferredSize(com.jgoodies.d.i.h.e.a(410));
		CellFactory cc = new CellFactory();

		// Only rows 1, 2, 4 and 6 receive components; rows 3 and 5 stay empty.
		builder.addComponent(titleLabel, cc.at(1, 1));
		builder.addComponent(hostLabel, cc.at(1, 2));
		builder.addComponent(footerLabel, cc.at(1, 4, strings[4]));
		builder.addComponent(createLinkComponent(), cc.at(1, 6, strings[4]));
		JPanel panel = builder.getPanel();
		if (BaseController.debugFlag != 0) {
			PreferenceStore.debugMode = ++cnt;
		}
		return panel;
	}

	protected JComponent createLinkComponent() {
		return ComponentFactory.createStyledLabel(getLinkText());
	}

	protected String getLinkText() {
		return resources.getString(strings[3]);
	}

	/**
	 * Parses the resource string as a URL and keeps only its host. If parsing throws
	 * MalformedURLException, the raw string is kept and a warning is logged. The result is prefix
	 * + href + separator + that text.
	 */
	private String buildLinkUrl() {
		String url = resources.getString(strings[12]);
		try {
			URL origin = new URL(url);
			url = origin.getHost();
		} catch (MalformedURLException ex) {
			Logger logger = Logger.getLogger(strings[11]);
			String message = strings[7] + url;
			logger.warning(message);
		}
		String href = resources.getString(strings[10]);
		return strings[8] + href + strings[9] + url;
	}


	
	// Helper **********************************************************************************

	
	/*
	 * Decodes the obfuscated string literals.
	 */
	 
	private static char[] toChars(String source) {
		char[] chars = source.toCharArray();
		final byte multi = 0x50;
		if (chars.length == 1)
			chars[0] ^= multi;
		return chars;
	}

	/**
	 * Applies the same in-place XOR as the other helpers, cycling five keys by index; the array
	 * passed in is overwritten.
	 */
	private static String decode(char[] encoded) {
		for (int i = 0, posi = encoded.length; i < posi; i++) {
			int k;
			switch (i % 5) {
			case 0:
				k = 0x07;
				break;
			case 1:
				k = 0x47;
				break;
			case 2:
				k = 0x75;
				break;
			case 3:
				k = 0x16;
				break;
			default:
				k = 0x50;
				break;
			}
			char n1 = encoded[i];
			int n2 = k;
			n1 = (char) (n1 ^ n2);
			encoded[i] = n1;
		}
		return new String(encoded).intern();
	}
	
	
}

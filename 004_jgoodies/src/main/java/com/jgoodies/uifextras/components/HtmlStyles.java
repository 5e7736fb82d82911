package com.jgoodies.uifextras.components;

import com.jgoodies.swing.util.Environment;

import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

/**
 * Holds and installs application styles for HTML views. The styles are
 * based on the UI's body font.
 */
public final class HtmlStyles {

	// Styles and Fonts Access ***********************************************

	/**
	 * Applies this (application) specific styles to the given editor pane's
	 * HTML document.
	 * 
	 * @param htmlEditorPane
	 *            the editor pane to which the styles will be applied
	 */
	public static void applyStyles(JEditorPane htmlEditorPane) {
		applyStyleSheet(htmlEditorPane, getStyleSheet2());
	}

	/**
	 * Adds the given style sheet to the HTML document of the given html editor
	 * pane.
	 * 
	 * @param htmlEditorPane
	 *            the editor pane to which the styles will be applied
	 * @param styles
	 *            the styles that will be applied
	 */
	public static void applyStyleSheet(JEditorPane htmlEditorPane,
			StyleSheet styles) {
		HTMLDocument htmlDocument = (HTMLDocument) htmlEditorPane.getDocument();
		StyleSheet sheet = htmlDocument.getStyleSheet();
		sheet.addStyleSheet(styles);
	}

	/**
	 * Returns the body text font.
	 * 
	 * @return the body text font
	 */
	private static Font getBodyFont() {
		return UIManager
				.getFont(Environment.useSecondaryFont() ? strings[1]
						: strings[0]);
	}

	/**
	 * Updates and returns the cached style sheet. Rebuilds the style sheet
	 * only if the body font has changed.
	 * 
	 * @return the current style sheet
	 */
	private static StyleSheet getStyleSheet2() {
		Font font = getBodyFont();
		if (font != cachedFont) {
			cachedSheet = createStyleSheet(font);
			cachedFont = font;
		}
		return cachedSheet;
	}

	/**
	 * Creates and returns a new HTML style sheet for the given font.
	 * 
	 * @param font the font to use
	 * @return a newly built style sheet based on the given font
	 */
	private static StyleSheet createStyleSheet(Font font) {
		String code = strings[3] 
		+ font.getName() 
		+ strings[2] 
		+ strings[4] 
		+ font.getSize() 
		+ strings[5];
		StyleSheet styles = new StyleSheet();
		styles.addRule(code);
		return styles;
	}

	private static Font cachedFont;
	
	private static StyleSheet cachedSheet;
	
	// Fake-String Resources **************************************************
	
	private static final String strings[] = {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")) };

	// Fake String Resources Internals ****************************************
	
	private static char[] toChars(String s) {
		char[] cbuf = s.toCharArray();
		if (cbuf.length == 1)
			cbuf[0] ^= 0x79;
		return cbuf;
	}
	
	private static String decode(char[] s) {
		int c, i, key;
		for (i = 0, c = s.length; i < c; i++) {
			switch (i % 5) {
			case 0:
				key = 107;
				break;
			case 1:
				key = 7;
				break;
			case 2:
				key = 98;
				break;
			case 3:
				key = 109;
				break;
			default:
				key = 121;
				break;
			}
			s[i] = (char) (s[i] ^ key);
		}
		return new String(s).intern();
	}
}

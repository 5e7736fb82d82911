package com.jgoodies.uifextras.ui;

import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

/**
 * Helper methods for common HTML rendering transformations.
 *
 *
 * @see #applyStyles(JEditorPane)
 */

public final class HtmlStyles {

	private static Font cachedFont;
	private static StyleSheet cachedStyleSheet;
	
	private static final String[] strings = {
			decodeString(xorChars("")),//0 
				decodeString(xorChars("")),//1 
					decodeString(xorChars("")),//2 
						decodeString(xorChars("")),//3 
							decodeString(xorChars("")),//4 
								decodeString(xorChars("")),//5 
							};

	
	
	/**
	 * <code>applyStyles</code> adds a style sheet built from the
	 * default font to the style sheet of the given pane's HTMLDocument.
	 * 
	 * @param pane the JEditorPane, whose style shall be manipulated
	 */
	public static void applyStyles(JEditorPane pane) {
		applyStyleSheet(pane, getStyleSheet2());
	}
	
	public static void applyStyleSheet(JEditorPane pane, StyleSheet sheet) {
		HTMLDocument document = (HTMLDocument) pane.getDocument();
		StyleSheet currentStyleSheet = document.getStyleSheet();
		currentStyleSheet.addStyleSheet(sheet);
	}

	
	
	/*
	 * Retrieves and returns the default font from the UIManager.
	 */
	private static Font getDefaultFont() {
		String fontKey = com.jgoodies.d.i.e.c() ? strings[0] : strings[1];
		return UIManager.getFont(fontKey);
	}

	/*
	 * Gets the default font and checks if it has changed in this
	 * case (re-)creates the style sheet. 
	 * 
	 * @return a StyleSheet with the common font applied.
	 */
	private static StyleSheet getStyleSheet2() {
		Font defaultFont = getDefaultFont();
		if (defaultFont != cachedFont) {
			cachedStyleSheet = createStyleSheet(defaultFont);
			cachedFont = defaultFont;
		}
		return cachedStyleSheet;
	}
	
	
	/*
	 * Creates a style sheet with a single rule built from the font's name and size.
	 * 
	 * @param defaultFont the base for the new style sheet
	 * @return a StyleSheet with the common font applied.
	 */
	private static StyleSheet createStyleSheet(Font defaultFont) {
		String fontName = defaultFont.getName();
		int fontSize = defaultFont.getSize();
	
		String rule = strings[2] + fontName + strings[5] + strings[4] + fontSize 
			+ strings[3];
	
		StyleSheet sheet = new StyleSheet();
		sheet.addRule(rule);
	
		return sheet;
	}

    private static char[] xorChars(String s) {
        char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= 0x3d;    
        }
        return charArray;
    }
    
    
    private static String decodeString(char[] charArray) {
        char c;
        int i = 0;
        for (int length = charArray.length; length > i; i++) {
	        c = charArray[i];
	        switch (i % 5) {
	            case 0: c ^= 0x44; break;
	            case 1: c ^= 0x79; break;
	            case 2: c ^= 0x4d; break;
	            case 3: c ^= 0x6d; break;
	            default: c ^= 0x3d;
	        }
	        charArray[i] = c;
	    }
	    
	    return new String(charArray).intern();
    }

}

package com.jgoodies.uifextras.components;

import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

public final class HtmlStyles {

    private static Font cachedFont;

    private static StyleSheet cachedStyleSheet;

    private static final String[] strings;
    static {
        strings = new String[] {decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars(""))};
    }


    /**
     * Applies the default style sheet, with a font derived from
     * the UIManager's base font.
     *
     * @param editorPane   an HTML editor pane
     */
    public static void applyStyles(JEditorPane editorPane) {
        applyStyleSheet(editorPane, getStyleSheet());
    }


    /**
     * Applies the given style sheet to the given editor pane.
     *
     * @param editorPane   an HTML editor pane
     * @param styles       the CSS style sheet to use
     */
    public static void applyStyleSheet(JEditorPane editorPane,
            StyleSheet styles) {
        HTMLDocument htmlDoc = (HTMLDocument) editorPane.getDocument();
        StyleSheet docStyleSheet = htmlDoc.getStyleSheet();
        docStyleSheet.addStyleSheet(styles);
    }



    private static Font getBaseFont() {
        return UIManager.getFont(com.jgoodies.desktop.LookAndFeelKind.isGeneric()
            ? strings[4]
            : strings[5]);
    }


    /**
     * Returns the style sheet for the current base font; rebuilds it
     * only when the base font changed.
     */
    private static StyleSheet getStyleSheet() {
        Font baseFont = getBaseFont();
        if (baseFont != cachedFont) {
            cachedStyleSheet = createStyleSheet(baseFont);
            cachedFont = baseFont;
        }
        return cachedStyleSheet;
    }


    private static StyleSheet createStyleSheet(Font baseFont) {
        String bodyRule = strings[0]
                        + baseFont.getName() + strings[2] + strings[1]
                        + baseFont.getSize() + strings[3];

        StyleSheet styleSheet = new StyleSheet();
        styleSheet.addRule(bodyRule);
        return styleSheet;
    }

    private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 30;
            return chars;
        }
        return chars;
    }

    private static String decode(char[] s) {
        int limit = s.length;
        for (int i = 0; i < limit; i++) {
            s[i] ^= (i % 5) == 0
                    ? 73
                    : (i % 5) == 1
                            ? 76
                            : (i % 5) == 2 ? 103 : (i % 5) == 3 ? 110 : 30;
        }
        return new String(s).intern();
    }
}

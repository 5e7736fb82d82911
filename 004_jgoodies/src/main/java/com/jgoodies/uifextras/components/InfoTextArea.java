/*
 * Provides a read-only, non-focusable, transparent text area for showing fixed text. Its
 * foreground is a UIManager color under a key built once at class load. The look-and-feel settings
 * are reapplied in updateUI, which the superclass constructor already calls before this
 * constructor's body runs.
 */
package com.jgoodies.uifextras.components;

import java.awt.Insets;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

import com.jgoodies.swing.border.BorderConstants;

/**
 * A read-only, non-focusable text area with a foreground color
 * from the UIManager.
 */
class InfoTextArea extends JTextArea {

	private static final String colorKey = decode(toChars(""));

	InfoTextArea(String text) {
		super(text);
		
		// The border is set here rather than in updateUI, so a look-and-feel switch keeps it.
		setEditable(false);
		setFocusable(false);
		setBorder(BorderConstants.TEXT_AREA);
	}

	/** In case of a L&F switch, re-set the color from the UIManager. */
	@Override public void updateUI() {
		super.updateUI();
		// A new UI delegate can reset opacity and margin, so both are set again on each switch.
		// Being transparent lets the parent's background show through.
		setOpaque(false);
		setMargin(new Insets(0, 0, 0, 0));
		// Only a look-and-feel color is replaced, so a foreground a caller set explicitly is kept.
		if (getForeground() instanceof UIResource) {			
			setForeground(UIManager.getColor(colorKey));			
		}
	}

	// Decoding of the enciphered string constants -----------------------------

    private static char[] toChars(final String s) {
        char[] cs = s.toCharArray();

        if (cs.length == 1) {
            // Only a one-character input gets this extra XOR before decode runs.
            cs[0] = (char) (cs[0] ^ (char) 52);
        }
        return cs;
    }

    private static String decode(char[] xorChars) {
        final char[] cs = xorChars;

        for (int i = 0; i < cs.length; i++) {
            final char c = cs[i];
            final char xor;

            // XORs each character with one of five values picked by its index modulo 5.
            switch (i % 5) {
                case 0:
                    xor = 0x45;
                    break;
                case 1:
                    xor = 0x56;
                    break;
                case 2:
                    xor = 0x1e;
                    break;
                case 3:
                    xor = 0x27;
                    break;
                default:
                    xor = 0x34;
                    break;
            }
            cs[i] = (char) (c ^ xor);
        }
        return new String(cs).intern();
    }
}

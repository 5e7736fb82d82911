/*
 * Provides a read-only editor pane whose background is a UIManager color, looked up under a key
 * built once at class load. NonEventPane and NonMotionPane subclass it to ignore all events or
 * only mouse-motion events.
 */
package com.jgoodies.uifextras.components;

import javax.swing.JEditorPane;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

/**
 * A read-only editor pane with a background color from the UIManager.
 */
class HelpPane extends JEditorPane {

	private static final String colorKey = decode(toChars(""));

	HelpPane() {
		setEditable(false);
		// UIManager.getColor returns null for an unknown key, which leaves the pane with a null
		// background.
		setBackground(UIManager.getColor(colorKey));
	}

	/** In case of a L&F switch, re-set the color from the UIManager. */
	@Override public void updateUI() {
		super.updateUI();
		// Only UIResource colors, such as the one UIManager supplies, are replaced. A color a
		// caller set explicitly therefore survives a look-and-feel switch.
		if (getBackground() instanceof UIResource) {			
			setBackground(UIManager.getColor(colorKey));			
		}
	}

	// Decoding of the enciphered string constants -----------------------------

    private static char[] toChars(final String s) {
        char[] cs = s.toCharArray();

        // Only a one-character input gets this extra XOR before decode runs.
        if (cs.length == 1) {
            cs[0] = (char) (cs[0] ^ (char) 87);
        }
        return cs;
    }

    private static String decode(char[] xorChars) {
        final char[] cs = xorChars;

        for (int i = 0; i < cs.length; i++) {
            final char c = cs[i];
            final char xor;

            // Uses the same five-step positional XOR as the other classes here, but with values of
            // its own.
            switch (i % 5) {
                case 0:
                    xor = 0x52;
                    break;
                case 1:
                    xor = 0x2f;
                    break;
                case 2:
                    xor = 0x4c;
                    break;
                case 3:
                    xor = 0x3;
                    break;
                default:
                    xor = 0x57;
                    break;
            }
            cs[i] = (char) (c ^ xor);
        }
        return new String(cs).intern();
    }
}

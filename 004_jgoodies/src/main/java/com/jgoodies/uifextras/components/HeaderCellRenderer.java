/*
 * Renders header cells with the table header's colors and font, the value's text, and a UIManager
 * border. The border key is built once at class load by passing a constant through toChars and
 * then decode.
 */
package com.jgoodies.uifextras.components;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Renders table headers.
 */
final class HeaderCellRenderer extends DefaultTableCellRenderer {

	/**
	 * Built once at class load, so every render call reuses the same interned key.
	 */
	private static final String borderKey = decode(toChars(""));

	@Override
	public Component getTableCellRendererComponent(
			JTable table, Object value,
			boolean isSelected, boolean hasFocus,
			int row, int column) {

		// Because this renderer returns itself, a null table or header keeps the colors and font
		// left by the previous call.
		if (table != null) {
			JTableHeader header = table.getTableHeader();
			if (header != null) {
				setForeground(header.getForeground());
				setBackground(header.getBackground());
				setFont(header.getFont());
			}
		}
		// A null value shows an empty label instead of the text "null".
		setText((value == null) ? "" : value.toString());
		setBorder(UIManager.getBorder(borderKey));

		return this;
	}

	// Decoding of the enciphered string constants -----------------------------

    private static char[] toChars(final String s) {
        char[] cs = s.toCharArray();

        if (cs.length == 1) {
            // Only a one-character input gets this extra XOR before decode applies its positional
            // XOR.
            cs[0] = (char) (cs[0] ^ (char) 118);
        }
        return cs;
    }

    private static String decode(char[] xorChars) {
        final char[] cs = xorChars;

        for (int i = 0; i < cs.length; i++) {
            final char c = cs[i];
            final char xor;

            // The index modulo 5 picks one of five values, so the pattern repeats every five
            // characters. Applying the same XOR twice restores a character.
            switch (i % 5) {
                case 0:
                    xor = 0x11;
                    break;
                case 1:
                    xor = 0x52;
                    break;
                case 2:
                    xor = 0x13;
                    break;
                case 3:
                    xor = 0x74;
                    break;
                default:
                    xor = 0x76;
                    break;
            }
            cs[i] = (char) (c ^ xor);
        }
        return new String(cs).intern();
    }
}

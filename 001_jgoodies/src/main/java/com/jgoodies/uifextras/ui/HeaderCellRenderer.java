package com.jgoodies.uifextras.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * A table cell renderer that uses for each cell the colors, font
 * and border of the table header.
 */
final class HeaderCellRenderer extends DefaultTableCellRenderer {

    private static final String headerBorderKey = decode( toChars( "" ) );

    @Override
    public Component getTableCellRendererComponent(
            JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        if (table != null) {
            JTableHeader header = table.getTableHeader();
            if (header != null) {
                setForeground(header.getForeground());
                setBackground(header.getBackground());
                setFont(header.getFont());
            }
        }
        setText(value == null ? "" : value.toString());
        setBorder(UIManager.getBorder(headerBorderKey));
        return this;
    }

    
    /**
     * Converts the plain text input to an array of char and
     * obfuscates simple plain text strings.
     */
    private static char[] toChars(String s) {
        char[] analyze = s.toCharArray();
        if (analyze.length == 1) {
            analyze[0] ^= 0x14;
        }
        return analyze;
    }
        

    /**
     * "Decode" an array of encoded chars.
     */
    private static String decode(char[] chars) {
        for (int i = 0, max = chars.length; max > i; i++) {
            switch (i % 5) {
                case 0: chars[i] ^= 0x4a; break;
                case 1: chars[i] ^= 0x6f; break;
                case 2: chars[i] ^= 0x66; break;
                case 3: chars[i] ^= 0x41; break;
                default: chars[i] ^= 0x14; break;
            }
        }
        String result = new String(chars);
        
// java.lang.String.intern() is a native method.        
        return result.intern();
    }
    
}

package com.jgoodies.uifextras.components;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * The default renderer for table header cells.
 *
 */
final class TableHeaderRenderer extends DefaultTableCellRenderer
{
    private static final String borderKey = decodeKey(toKeyChars(""));

    /**
     * Returns the renderer component to be used for a <code>TableCellRenderer
     * </code> of the <code>JTable</code>'s header. Uses the header's colors
     * and font and a border from the <code>UIManager</code>.
     *
     * @return the renderer component to be used for a {@link
     *         javax.swing.table.TableCellRenderer} of the <code>JTable</code>'s
     *         header
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {
        if (table != null) {
            JTableHeader header = table.getTableHeader();
            if (header != null) {
                setForeground(header.getForeground());
                setBackground(header.getBackground());
                setFont(header.getFont());
            }
        }
        setText((value == null) ? "" : value.toString());
        setBorder(UIManager.getBorder(borderKey));
        return this;
    }

    private static char[] toKeyChars(String aString) {
        char[] result = aString.toCharArray();
        if (result.length == 1) {
            result[0] ^= 41;
        }
        return result;
    }

    private static String decodeKey(char[] chars) {
        for (int i = 0, max = chars.length; i < max; i++) {
            switch(i % 5) {
                case 0:
                    chars[i] = (char) (chars[i] ^ (45));
                    break;
                case 1:
                    chars[i] = (char) (chars[i] ^ (93));
                    break;
                case 2:
                    chars[i] = (char) (chars[i] ^ (126));
                    break;
                case 3:
                    chars[i] = (char) (chars[i] ^ (58));
                    break;
                case 4:
                    chars[i] = (char) (chars[i] ^ (41));
                    break;
            }
        }
        return new String(chars).intern();
    }

}

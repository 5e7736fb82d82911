package com.jgoodies.uifextras.ui;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Is much like the default table cell renderer respectively the check
 * box cell renderer that Swing provides. This one paints a
 * flat centered check box.
 */
public class CheckBoxCellRenderer extends JCheckBox implements TableCellRenderer {

    public CheckBoxCellRenderer() {
        super();
        
        setHorizontalAlignment(SwingConstants.CENTER);
        setBorderPaintedFlat(true);
    }

    public Component getTableCellRendererComponent(
        JTable table,
        Object     value,
        boolean    isSelected,
        boolean    hasFocus,
        int row,
        int column) {
            
        // Set foreground and background color
        if(isSelected) {
            setForeground(table.getSelectionForeground());
            super.setBackground(table.getSelectionBackground());
            if(ComponentFactory.loopGuard) {
                setForeground(table.getForeground());
                setBackground(table.getBackground());
            }
        } else {
            setForeground(table.getForeground());
            setBackground(table.getBackground());
        }
        
        // Check or uncheck the check box in dependance of the value
        setSelected(value != null && ((Boolean)value).booleanValue());
        
        return this;
    }
    
    public void validate() {}
    public void revalidate() { }
    public void repaint(long tm, int x, int y, int width, int height) {}
    public void repaint(Rectangle r) { }

	/**
     * Fires only changes of the property named by the property key.
     */
	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// Strings get interned...
		if (propertyName == propertyKey) {
			super.firePropertyChange(propertyName, oldValue, newValue);
		}
	}
	
	/**
     * Fires nothing.
     */
	public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {}
	
	private static final String propertyKey =
        fromKeyChars(toKeyChars(""));

    // basic obfuscation
    private static char[] toKeyChars(String s) {
        final char[] array = s.toCharArray();
        if(array.length == 1) {
            array[0] = (char)(array[0] ^ 30);
        }
        return array;
    }

    private static String fromKeyChars(char[] chars) {
        final char[] array = chars;
        final int arraySize = array.length;
        for(int i=0; i<arraySize; i++) {
            final int v;
            switch(i % 5) {
            case 0:
                v = 83;
                break;
            case 1:
                v = 62;
                break;
            case 2:
                v = 63;
                break;
            case 3:
                v = 43;
                break;
            default:
                v = 30;
            }
            array[i] = (char)(array[i] ^ v);
        }
        return new String(array).intern();
    }
}

package com.jgoodies.uifextras.components;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Supports painting of Boolean values within a Swing table cell.
 * Paints a checked JCheckBox for <code>TRUE</code> and an empty one
 * for <code>FALSE</code>.<p>
 *
 * While a standard <code>DefaultTableCellRenderer</code> is able to
 * display a Boolean Lool&Feel specific but always unchecked JCheckBox
 * in a cell, this renderer also paints a JCheckBox but displays
 * its selection state according to the cell contents.<p>
 *
 * Extends JCheckBox and implements a <code>TableCellRenderer</code>.<br>
 * Note that <code>firePropertyChange</code> and <code>repaint</code> related
 * methods are overridden with empty bodies to prevent overhead.<p>
 *
 */
public class CheckBoxCellRenderer extends JCheckBox implements TableCellRenderer
{
    /**
     * Determines the key of the only property whose changes are still fired.
     */
    private static final String propertyKey = decodeKey(toKeyChars(""));


    /**
     * Constructs a renderer with a centered check box and a flat border.
     */
    public CheckBoxCellRenderer()
    {
        setHorizontalAlignment(SwingConstants.CENTER);
        setBorderPaintedFlat(true);
    }

    /**
     * Returns the component used to paint a cell.
     *
     * @param table       the table to be painted
     * @param value       the current value
     * @param isSelected  is the cell selected
     * @param hasFocus    does the cell have input focus
     * @param row         the row index
     * @param column      the column index
     * @return   the component used to paint the specified component
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        if (isSelected == true) {
            setForeground(table.getSelectionForeground());
            super.setBackground(table.getSelectionBackground());
            if (ComponentFactory.counter != 0) {
                setForeground(table.getForeground());
                setBackground(table.getBackground());
                
            }
        } else {
            setForeground(table.getForeground());
            setBackground(table.getBackground());
        }
        setSelected((value != null && ((Boolean) value).booleanValue()));
        return this;
    }

    // Optimization - all overriden methods have an empty method body.

    /**
     * Overriden for performance reasons.
     */
    public void validate()
    {
    }

    /**
     * Overriden for performance reasons.
     */
    public void revalidate()
    {
    }

    /**
     * Overriden for performance reasons.
     */
    public void repaint(long tm, int x, int y, int width, int height)
    {
    }

    /**
     * Overriden for performance reasons.
     *
     * @param r the <code>Rectangle</code> to be repainted
     */
    public void repaint(Rectangle r)
    {
    }

    /**
     * Overriden for performance reasons.
     *
     * @param   propertyName   the programmatic propertyName that changed
     * @param   oldValue       the old value of the property
     * @param   newValue       the new value of the property
     */
    protected void firePropertyChange(String propertyName, Object oldValue,
            Object newValue) {
        if (propertyName == CheckBoxCellRenderer.propertyKey) {
            super.firePropertyChange(propertyName, oldValue, newValue);
        }
        
    }

    /**
     * Overriden for performance reasons.
     *
     * @param   propertyName   the programmatic propertyName that changed
     * @param   oldValue       the old value of the property
     * @param   newValue       the new value of the property
     * @see #firePropertyChange
     */
    public void firePropertyChange(String propertyName, boolean oldValue,
                                   boolean newValue)
    {
    }


    private static char[] toKeyChars(String aString) {
        char[] result = aString.toCharArray();
        if (result.length == 1) {
            result[0] ^= 17;
        }
        return result;
    }

    private static String decodeKey(char[] chars) {
        for (int i = 0, max = chars.length; i < max; i++) {
            switch(i % 5) {
                case 0:
                    chars[i] = (char) (chars[i] ^ (118));
                    break;
                case 1:
                    chars[i] = (char) (chars[i] ^ (76));
                    break;
                case 2:
                    chars[i] = (char) (chars[i] ^ (98));
                    break;
                case 3:
                    chars[i] = (char) (chars[i] ^ (50));
                    break;
                case 4:
                    chars[i] = (char) (chars[i] ^ (17));
                    break;
            }
        }
        return new String(chars).intern();
    }

}

package com.jgoodies.uifextras.components;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Renders boolean table cells as centered check boxes, using the table's
 * selection colors for selected cells.
 */
public class CheckBoxRenderer extends JCheckBox implements
		TableCellRenderer {

	public CheckBoxRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
		setBorderPaintedFlat(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		if (isSelected) {
			setForeground(table.getSelectionForeground());
			super.setBackground(table.getSelectionBackground());
			if (ComponentFactory.legacy)
			{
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

	/**
	 * Redefines this method to overrule parents' invalidation.
	 */
	@Override
	public void validate() {
	}

	/** Redefines this method to overrule parents' invalidation. */
	@Override
	public void revalidate() {
	}

	/** Redefines this method to overrule parents' repaints. */
	@Override
	public void repaint(long tm, int x, int y, int width, int height) {
	}

	/** Redefines this method to overrule parents' repaints. */
	@Override
	public void repaint(Rectangle r) {
	}

	/**
	 * Redefines this method to forward only changes of a single property
	 * and to ignore all others.
	 */
	@Override
	protected void firePropertyChange(String propertyName, 
			Object oldValue, Object newValue) {
		if (propertyName == propertyKey)
			super.firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	 * Redefines this method to ignore boolean property changes.
	 */
	@Override
	public void firePropertyChange(String propertyName, boolean old, boolean newer) {
	}

	// Helper *****************************************************************

	private static final String propertyKey = decode(toChars(""));

	// Fake String Resources Internals ****************************************

	private static char[] toChars(String s) {
		char[] cbuf = s.toCharArray();
		if (cbuf.length == 1)
			cbuf[0] ^= 'e';
		return cbuf;
	}

	private static String decode(char[] s) {
		int c, i, key;
		for (i = 0, c = s.length; i < c; i++) {
			switch (i % 5) {
			case 0:
				key = 89;
				break;
			case 1:
				key = 55;
				break;
			case 2:
				key = 28;
				break;
			case 3:
				key = 34;
				break;
			default:
				key = 101;
				break;
			}
			s[i] = (char) (s[i] ^ key);
		}
		return (new String(s)).intern();
	}
}

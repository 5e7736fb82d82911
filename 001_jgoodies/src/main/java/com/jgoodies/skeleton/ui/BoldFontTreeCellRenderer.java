package com.jgoodies.skeleton.ui;

import com.jgoodies.skeleton.menu.MenuEntry;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * In addition to the default implementation, this cell renderer 
 * handles laf changes by deriving a bold font from the enclosing tree's
 * font and assigning the derived font to TextOnly menu entries, if needed.
 * 
 */
final class BoldFontTreeCellRenderer extends DefaultTreeCellRenderer {

	private Font baseFont;
	private Font derivedFont;

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {

		super.getTreeCellRendererComponent(tree, value, this.selected,
				expanded, false, row, hasFocus);

		MenuEntry entry = (MenuEntry)((DefaultMutableTreeNode)value).getUserObject();
		if(null == entry) return this;
		
		setForeground(sel ? getTextSelectionColor(): getTextNonSelectionColor());
		this.selected = sel;
		setFont(entry.isTextOnly() ? deriveBold(tree.getFont()) : tree.getFont());
		setIcon(entry.getIcon(sel));
		return this;
	}

	private Font deriveBold(Font baseFont) {
		if (baseFont != this.baseFont) {
			this.derivedFont = baseFont.deriveFont(Font.BOLD);
			this.baseFont = baseFont;
		}
		return derivedFont;
	}

}

package com.jgoodies.uifextras.help;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders tree cells with icons looked-up from the HelpNode.
 */
final class HelpTreeCellRenderer extends DefaultTreeCellRenderer {
    
    private Font baseFont;
    private Font boldFont;

    private HelpTreeCellRenderer() {}
    
    @Override
    public Component getTreeCellRendererComponent(
        JTree tree,
        Object value,
        boolean sel,
        boolean expanded,
        boolean leaf,
        int row,
        boolean hasFocus)
    {
        // Passes the current selection field; it is adjusted below.
        super.getTreeCellRendererComponent(
            tree,
            value,
            selected,
            expanded,
            leaf,
            row,
            hasFocus);

		String label = tree.convertValueToText(
			value, sel, expanded, leaf, row, hasFocus);
        
        DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) value;
        TocItem userObject = (TocItem) treeNode.getUserObject();
        if (null == userObject) {
			return this;
        }
        setText(label);

		// Folders are never painted as selected.
		selected = userObject.isLeaf() ? false : sel;

		// Map node state to this renderer's state properties.
        setForeground(selected 
			? getTextSelectionColor()
			: getTextNonSelectionColor());
        setIcon(userObject.getIcon(expanded));
        setFont(userObject.isLeaf() 
			? deriveBoldFont(tree.getFont())
        	: tree.getFont());
        return this;
    }

    /**
     * Derives and saves the bold font based on base font. 
     */
    private Font deriveBoldFont(Font customFont) {
        if (customFont != baseFont) {
            boldFont = customFont.deriveFont(Font.BOLD);
            baseFont = customFont;
        }
        return boldFont;
    }

    HelpTreeCellRenderer(HelpTreePanelAccessTag tag) {
        this();
    }

}

package com.jgoodies.swing.components;

import java.awt.Font;

import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import com.jgoodies.d.i.e;

/**
 * A tree that keeps its selection across UI updates and derives a bold
 * variant of its font.
 */
@SuppressWarnings("serial")
public class BoldTree extends JTree
{

    private Font boldFont;


    public BoldTree()
    {
    }


    public BoldTree(TreeModel newModel)
    {
        super(newModel);
    }


    @Override
	public void updateUI()
    {
        TreePath path = getSelectionPath();
        super.updateUI();
        setSelectionPath(path);
        if (e.c())
        {
            JList newList = new JList();
            setFont(newList.getFont());
        }
        boldFont = getFont().deriveFont(Font.BOLD);
    }


}

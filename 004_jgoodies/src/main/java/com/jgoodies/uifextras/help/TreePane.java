package com.jgoodies.uifextras.help;

import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.looks.TreeUtils;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;

/**
 * Builds and displays a JTree on behalf of a specified HelpController.
 */
final class TreePane extends LazyComponent {

    private final HelpController controller;
    private JTree                        tree;


    // Instance Creation ******************************************************

    /**
     * Constructs a TreePane for the help set of the given controller.
     *
     * @param controller   coordinates access to the help set
     */
    TreePane(HelpController controller) {
        this.controller = controller;
    }


    // Lazy Building **********************************************************

    private void createTree() {
        tree = new HelpTree(controller.getTreeModel(),  null);
        tree.setSelectionModel(controller.getSelectionModel());
        tree.setRootVisible(false);
        tree.setCellRenderer(new HelpTreeCellRenderer(  null));
        TreeUtils.configure(tree);
    }

    private void addListeners() {
        tree.addMouseListener(controller.getPopupListener());
        controller.addPropertyChangeListener(strings[0], new TreeUrlChangeHandler(this, null));
    }


    // Building ***************************************************************

    /**
     * Creates and returns the UI component for viewing the help set. Wraps a
     * scroll pane around the housed JTree.
     *
     * @return the UI component that displays the help set entries as a tree 
     */
    @Override
    protected JComponent createComponent() {
        createTree();
        addListeners();
        JComponent component = new JScrollPane(tree);
        component.putClientProperty(strings[1], Boolean.TRUE);
        component.updateUI();
        return component;
    }


    // static access, to be used by the listener classes only
    static JTree getTree(TreePane tableOfContents) {
        return tableOfContents.tree;
    }

	private static final String[] strings = 
		{decodeString(encodeChars("")),
		 decodeString(encodeChars(""))
		};

    private static char[] encodeChars(String string) 
	{
		char[] chars = string.toCharArray();
		if (chars.length == 1) 
		{// insert some obfuscation
			chars[0] ^= ' ';
		}
		return chars;
	}

	/**
	 * Decodes XOR'ed chars to an interned string.
	 */
	private static String decodeString(char[] key) 
	{
		int max = key.length;
		for (int i = 0; i < max; i++) {
			key[i] ^= switch (i % 5) 
					{
						case 0 -> '\r'; 
						case 1 -> 'j';
						case 2 -> 'K';
						case 3 -> 30;
						default -> ' ';
					}; 
		}
		return new String(key).intern();
	}
}

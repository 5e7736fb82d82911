/*
 * Builds the scrolling table-of-contents tree for a help viewer. The tree uses the viewer's tree
 * model and selection model. A click in the tree and the viewer's own selectNode therefore change
 * the same single selection. bindListeners attaches the viewer's popup listener and a
 * TocPropertyChangeHandler for one viewer property. createTree must run first, because binding
 * dereferences the tree.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.app.AbstractView;
import com.jgoodies.app.util.TreeUtils;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;

/**
 * Builds and displays a ToC tree for a help viewer.
 */
final class TocPanel extends AbstractView {

    private final HelpViewer viewer;

    /**
     * Refers to the GUI created in {@link #buildPanel()},
     * to be accessed by the listeners.
     */
    private JTree tree;


    TocPanel(HelpViewer viewer) {
        this.viewer = viewer;
    }


    // Builds the UI ********************************************************

    private void createTree() {
        tree = new TocTree(viewer.getTreeModel(), null);
        // Replacing the tree's default selection model with the viewer's model routes tree clicks
        // to the viewer's TreeSelectionHandler.
        tree.setSelectionModel(viewer.getSelectionModel());
        // Hiding the root, which holds no user object, makes each top-level toc item appear as a
        // root.
        tree.setRootVisible(false);
        tree.setCellRenderer(new TocCellRenderer(null));
        TreeUtils.configure(tree);
    }


    // Listener Binding *****************************************************

    private void bindListeners() {
        tree.addMouseListener(viewer.getPopupListener());
        viewer.addPropertyChangeListener(strings[0], new TocPropertyChangeHandler(this, null));
    }


    // Builds the GUI *******************************************************

    @Override
	protected JComponent buildPanel() {
        createTree();
        bindListeners();
        JComponent scrollPane = new JScrollPane(tree);
        scrollPane.putClientProperty(strings[1], Boolean.TRUE);
        scrollPane.updateUI(); // Re-installs the UI delegate after setting the client property.
        return scrollPane;
    }


	private static char[] xorChars(String s) {
		char[] password = s.toCharArray();
		if (password.length == 1)
			password[0] ^= 0x2b;
		return password;
	}

	private static String xorString(char[] password) {
		int length = password.length;
		// The key cycles over five values by index modulo 5. For example, index 5 wraps to case 0
		// and uses key 113.
		for (int i = 0; length > i; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 113;
					break;
				case 1:
					key = 61;
					break;
				case 2:
					key = 80;
					break;
				case 3:
					key = 56;
					break;
				default:
					key = 43;
					break;
			}
			password[i] = (char) (password[i] ^ key);
		}
		return new String(password).intern();
	}


	/**
	 * strings[0] names the viewer property that is listened to, and strings[1] is the scroll pane
	 * client-property key.
	 */
	private static final String[] strings = { xorString(xorChars("")), xorString(xorChars("")) };
}

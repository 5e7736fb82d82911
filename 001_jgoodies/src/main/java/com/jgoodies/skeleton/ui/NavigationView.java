/*
 * Builds the project navigation panel. g() creates a NavigationTree over the project tree's model
 * and selection model, and it registers listeners on the project tree and on the preferences. It
 * then puts a card panel holding a header and the tree into a scroll pane inside a titled panel.
 * The static helpers let the listener classes, each built with this view, refresh the selection,
 * swap the tree model or reach the card panel. configureTree must run before createTreeArea and
 * the updating methods, because they use tree and treeContainer.
 */
package com.jgoodies.skeleton.ui;

import com.jgoodies.resource.action.Application;
import com.jgoodies.skeleton.tree2.ApplicationModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Builds the navigation view with a project tree inside a card panel.
 * 
 */
final class NavigationView extends com.jgoodies.c.n {

	/**
	 * A resource map that supplies the panel title and its minimum and preferred sizes.
	 */
	private static final com.jgoodies.resource.action.ResourceMap logger =
		Application.a(NavigationView.class);

	// FIELDS
	// ---------------------------------------------------------------

	private final ApplicationModel context;

	/**
	 * Stays null until configureTree runs from g().
	 */
	private JTree tree;
	private com.jgoodies.panel.CardPanel treeContainer;

	// INSTANTIATION ---------------------------------------------------------

	NavigationView(ApplicationModel applicationModel) {
		context = applicationModel;
	}

	private void configureTree() {
		tree = new NavigationTree(context.getProjectTree().getTreeModel());
		// The tree uses the project tree's selection model instead of its own, so a selection made
		// here shows in that shared model.
		tree.setSelectionModel(context.getProjectTree().getSelectionModel());
		tree.putClientProperty(strings[6], strings[7]);
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		// NavigationTree.updateUI installs a fresh NodeTreeCellRenderer on each look-and-feel
		// update, so this renderer may later be replaced.
		tree.setCellRenderer(new NodeTreeCellRenderer());
		treeContainer = new com.jgoodies.panel.CardPanel();
	}

	private void bindListeners() {
		// Two listeners watch named project-tree properties, and the third receives every property
		// change of the preferences.
		context.getProjectTree().addPropertyChangeListener(strings[3], new TreeRefreshListener(this, null));
		context.getProjectTree().addPropertyChangeListener(strings[2], new RefreshListener(this, null));
		context.getPreferences().addPropertyChangeListener(new DualRefreshListener(this, null));
	}

	// Component --------------------------------------------------------------

	@Override
	protected JComponent g() {
		// The tree and card panel are created before the listeners are registered and before
		// createTreeArea uses them.
		configureTree();
		bindListeners();
		com.jgoodies.panel.TitledPanel panel = new com.jgoodies.panel.TitledPanel(logger.a(strings[10]));
		panel.setContent(createTreeArea());
		panel.setActive(true);
		// Both sizes are looked up as dimensions from the resource map.
		panel.setMinimumSize(logger.b(strings[9]));
		panel.setPreferredSize(logger.b(strings[8]));
		return panel;
	}
	
	
	// Component Creation Helper ---------------------------------------------

	private JComponent createTreeArea() {
		// The header and the tree are added as cards under two keys, and the scroll pane wraps the
		// card panel rather than the tree itself.
		treeContainer.add(createHeader(), strings[4]);
		treeContainer.add(tree, strings[5]);
		return com.jgoodies.uifextras.ui.ComponentFactory.createScrollPane(treeContainer);
	}

	private JComponent createHeader() {
		JPanel panel = new JPanel(new BorderLayout());
		JLabel label = new JLabel(strings[0]);
		panel.add(label, strings[1]);
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		panel.setPreferredSize(new Dimension(150, 200));
		panel.setBackground(Color.WHITE);
		return panel;
	}
	
	
	// Updating ---------------------------------------------------------------

	private void updateModel(TreeModel newModel) {
		// After the model is swapped, the tree expands one level and selects row 0, which is the
		// first top-level node because the root is hidden.
		tree.setModel(newModel);
		com.jgoodies.common.swing.TreeUtils.expandOneLevel(tree);
		tree.setSelectionRow(0);
	}

	private void refreshSelection() {
		TreePath selectionPath = tree.getSelectionPath();
		if (selectionPath == null) return;
		// The expansion state is read before other branches are collapsed. For example, with
		// collapse on and expand off, an open selected path is collapsed with the others but
		// reopened below.
		boolean wasExpanded = tree.isExpanded(selectionPath);

		if (context.getPreferences().getCollapseDeselectedPaths())
			com.jgoodies.common.swing.TreeUtils.collapseOtherBranches(tree, selectionPath);
		
		// The path is expanded if it was open before or if the preferences ask for selected paths
		// to be expanded.
		if (wasExpanded || context.getPreferences().getExpandSelectedPaths()) 
			tree.expandPath(selectionPath);
		
		// The selection is scrolled into view whatever the two preference flags say.
		tree.scrollPathToVisible(selectionPath);
	}

	/**
	 * These static methods give the listener classes access to the private updating methods.
	 */
	static void refresh(NavigationView view) {
		view.refreshSelection();
	}

	static void updateModel(NavigationView view, TreeModel newModel) {
		view.updateModel(newModel);
	}

	/**
	 * Despite the name, this returns the card panel and not the JTree.
	 */
	static com.jgoodies.panel.CardPanel getTree(NavigationView view) {
		return view.treeContainer;
	}

	// String Manifest --------------------------------------------------------
	private static char[] decodeChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length == 1) cs[0] ^= 88;
		return cs;
	}
	/**
	 * XORs each character in place with one of five fixed values, cycled by index modulo 5, and
	 * returns the interned string.
	 */
	private static String decodeString(char[] cs) {
		char[] cs0 = cs;
		int l = cs0.length;
		int length0 = l;
		for (int i0 = 0; length0 > i0; i0++) {
			char[] cs1 = cs0;
			int i1 = i0;
			char c = cs1[i1];
			char c0;
			switch (i0 % 5) {
				case 0:
					c0 = (char) 11;
					break;
				case 1:
					c0 = (char) 39;
					break;
				case 2:
					c0 = (char) 94;
					break;
				case 3:
					c0 = (char) 122;
					break;
				default:
					c0 = (char) 88;
			}
			cs1[i1] = (char) (c ^ c0);
		}
		return new String(cs0).intern();
	}
	private static final String[] strings = {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};
}

/*
 * Builds the scrollable table-of-contents tree for a HelpViewer. The tree uses the viewer's own
 * tree model and selection model. As a result, the selection HelpViewer.selectUrl sets appears
 * here, and user selections reach the viewer's TreeSelectionHandler without extra wiring. A
 * TreeUrlHandler is registered on the viewer's property named by strings[1]. tree stays null until
 * createComponent runs, and treeOf returns it for package code.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.resource.AbstractComponentBuilder;
import com.jgoodies.resource.util.TreeUtils;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;

/**
 * Builds the scrollable tree used to navigate the table of contents.
 *
 * @see HelpWindow
 */
final class HelpTreePanel extends AbstractComponentBuilder
{
  HelpTreePanel(final HelpViewer viewer)
  {
    // Only stores the viewer; the tree is created in createComponent.
    this.viewer = viewer;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  private void createTree()
  {
    // The model is the viewer's, built over HelpSet.getToc(), so this tree and the viewer see the
    // same nodes.
    tree = new HelpTree(viewer.getTreeModel(), null);
    // Sharing the viewer's single-selection model means selection changes flow in both directions
    // through one object.
    tree.setSelectionModel(viewer.getSelectionModel());
    // The hidden root is HelpSet's container node with a null entry, so the top-level entries
    // appear as roots.
    tree.setRootVisible(false);
    // The renderer draws each node from its TocEntry user object.
    tree.setCellRenderer(new HelpTreeCellRenderer(null));
    TreeUtils.configure(tree);
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  private void bindListeners()
  {
    // Uses the viewer's cached popup listener, the same instance attached to the content pane.
    tree.addMouseListener(viewer.getPopupListener());
    // The handler gets this panel, so it can reach the tree through treeOf when the viewer fires
    // the strings[1] property.
    viewer.addPropertyChangeListener(strings[1], new TreeUrlHandler(this, null));
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  @Override
  protected JComponent createComponent()
  {
    // createTree must run before bindListeners, because bindListeners adds a listener to tree.
    createTree();
    bindListeners();
    JScrollPane scrollPane = new JScrollPane(tree);
    scrollPane.putClientProperty(strings[0], Boolean.TRUE);
    // updateUI runs after the client property is set so the look and feel applies it.
    scrollPane.updateUI();
    return scrollPane;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  static JTree treeOf(final HelpTreePanel treePanel)
  {
    // Returns null if createComponent has not yet run.
    return treePanel.tree;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  private final HelpViewer    viewer;

//-----------------------------------------------------------------------------------------------------------------------------------

  private        JTree            tree;

//-----------------------------------------------------------------------------------------------------------------------------------
  private static final String[]       strings = {

    decode( toChars( "" ) ),

    decode( toChars( "" ) ),

  };

//-----------------------------------------------------------------------------------------------------------------------------------
// Helper
//-----------------------------------------------------------------------------------------------------------------------------------

  /**
   * Converts the plain text input to an array of char and
   * obfuscates simple plain text strings.
   */
  private static char[] toChars(String s)
  {
    // Only a one-character input is XORed here, with the key decode uses at every fifth position
    // starting at index 4.
    char[] analyze = s.toCharArray();
    if (analyze.length == 1) analyze[0] = (char)(analyze[0] ^ 0x79);
    return analyze;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  /**
   * "Decode" an array of encoded chars.
   */
  private static String decode(char[] chars)
  {
    // Each char is XORed in place with a key chosen by its index mod 5.
    for (int i = 0, max = chars.length; max > i; i++) {
      switch (i % 5) {
        case 0: chars[i] = (char)(chars[i] ^ 0x3d); break;
        case 1: chars[i] = (char)(chars[i] ^ 0x4a); break;
        case 2: chars[i] = (char)(chars[i] ^ 0x34); break;
        case 3: chars[i] = (char)(chars[i] ^ 0x0e); break;
        default: chars[i] = (char)(chars[i] ^ 0x79); break;
      }
    }
    // The result is interned, so equal strings share one instance.
    String result = new String(chars);

// java.lang.String.intern() is a native method.
    return result.intern();
  }
  
}

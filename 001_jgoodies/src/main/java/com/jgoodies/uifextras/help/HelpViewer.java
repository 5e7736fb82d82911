/*
 * The central model of the help window. It holds the HelpSet, a tree model over its TOC, a
 * single-selection tree selection model and the HelpNavigator history. It fires a bound property
 * when the current URL changes. setUrl stores the new URL, tells the navigator, selects the
 * matching tree node and then fires the change. The constructor registers handlers with the
 * navigator and the selection model, and each handler receives this viewer. It also provides the
 * close, page setup and print actions, and builds the popup menu that the tree and content panels
 * share through one cached listener.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.base.beans.AbstractBean;
import com.jgoodies.resource.action.ActionSpec;
import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.menu.PopupMenuBuilder;
import com.jgoodies.resource.model.ActionItem;
import com.jgoodies.uifextras.print.JPageSetupDialog;
import com.jgoodies.uifextras.print.Printer;

import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.ActionMap;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * @see HelpWindow
 * @see HelpSet
 * @see HelpTreePanel
 * @see HelpContentPanel
 */
public final class HelpViewer extends AbstractBean
{
  HelpViewer  (
    final HelpSet helpSet)
  {
    super();
    this.helpSet = helpSet;
    // If the help set loaded no TOC, the model starts with a null root.
    treeModel    = new DefaultTreeModel(helpSet.getToc());
    selectionModel = new DefaultTreeSelectionModel();
    // Single selection means at most one TOC node is marked as the current page.
    selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    // The navigator starts at the help set's start URL, which may be null.
    navigator = new HelpNavigator(helpSet.getStartUrl());
    // Listeners are added last, because they attach to the navigator and selection model created
    // above.
    addListeners();
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  private void addListeners()
  {
    // The navigator is watched for the same property name, strings[2], that setUrl fires on this
    // viewer.
    navigator.addPropertyChangeListener(strings[2], new NavigatorUrlHandler(this,null));
    selectionModel.addTreeSelectionListener(new TreeSelectionHandler(this,null));
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  TreeModel getTreeModel()
  {
    return treeModel;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  TreeSelectionModel getSelectionModel()
  {
    return selectionModel;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  private void selectUrl(
    final URL url)
  {
    // Searches the whole TOC from its root. If no node matches, the current selection stays
    // unchanged.
    DefaultMutableTreeNode node  = findNodeByUrl(url, (DefaultMutableTreeNode) getRootNode());
    if(null == node) return;
    TreePath               path  = new TreePath(node.getPath());
    selectionModel.setSelectionPath(path);
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  private DefaultMutableTreeNode findNodeByUrl   (
    final URL                 url,
    final DefaultMutableTreeNode node  )
  {
    TocEntry item = (TocEntry)node.getUserObject();
    // The root built by HelpSet has a null entry, so it is never matched and only its children are
    // searched.
    if(  (item != null)
      && item.matches(url)) return node;
    // If there are children, then iterate through them
    Enumeration childNodeEnum = node.children(); 
    // Depth-first, parent before children; the first matching node in that order is returned, so a
    // URL listed twice selects its earlier entry.
    while(childNodeEnum.hasMoreElements())
    { DefaultMutableTreeNode childNode = findNodeByUrl(url, (DefaultMutableTreeNode) childNodeEnum.nextElement());
      if (childNode != null) return childNode;
    }
    return null;
  }

  public URL getUrl()
  {
    // Null until the first setUrl call. It is kept separately from the navigator's current entry.
    return currentUrl;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  public void setUrl       (
    final URL         newUrl)
  {
    // The old value is read before the field is overwritten, so the change event carries both
    // values.
    URL oldUrl  = getUrl();
    currentUrl = newUrl;
    getNavigator().navigateTo(newUrl);
    selectUrl       (newUrl);
    // The event fires after the navigator and the selection are updated, so listeners see them in
    // their new state.
    fire            (strings[2], oldUrl, newUrl);
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  HelpNavigator getNavigator()
  {
    return navigator;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  URL getCurrentPageUrl()
  {
    // Reads the navigator's current entry, not currentUrl.
    return navigator.getCurrent();
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  TreeNode getRootNode()
  {
    // The same node the tree model was built with.
    return helpSet.getToc();
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  String getTitle()
  {
    return helpSet.getTitle();
  }

//-----------------------------------------------------------------------------------------------------------------------------------
// Actions
//-----------------------------------------------------------------------------------------------------------------------------------

  @ActionSpec(  value = "com.jgoodies.help.close")
  public void closeViewer()
  {
    HelpWindow.close();
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  @ActionSpec(  value = "com.jgoodies.help.pageSetup")
  public void openPageSetup   (
    final ActionEvent  event)
  {
    JPageSetupDialog.open();
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  @ActionSpec( value = "com.jgoodies.help.print")
  public void printHelp   (
    final ActionEvent event)
  {
    // Prints the component that HelpWindow provides for printing.
    Printer
    .of(HelpWindow.getPrintComponent())
    .print();
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  MouseListener getPopupListener()
  {
    // Created once and reused, so every component that asks gets the same adapter.
    if(popupListener == null) popupListener = new HelpPopupAdapter(this, true);
    return popupListener;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  private JPopupMenu buildPopupMenu()
  {
    ActionMap map = Application.actionMapOf(this);
    // The menu title is the help set title followed by strings[0].
    PopupMenuBuilder menu = new PopupMenuBuilder  (getTitle() + strings[0]);
    // Back, next and home come from this viewer's navigator, so the menu uses the same action
    // objects as any other place that asks the navigator for them.
    menu.add(new ActionItem  (getNavigator().getBackAction()));
    menu.add(new ActionItem  (getNavigator().getNextAction()));
    menu.add(new ActionItem  (getNavigator().getHomeAction()));
    menu.addSeparator();
    // The last item is this viewer's action stored in the application action map under strings[1].
    menu.add(new ActionItem  (map.get(strings[1])));
    // A new menu is built on each call, which HelpPopupAdapter relies on to get a fresh menu per
    // popup.
    return menu.build();
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  static JPopupMenu popupMenuOf       (final HelpViewer viewer)
  {
    return viewer.buildPopupMenu();
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  static HelpNavigator        navigatorOf (final HelpViewer viewer)
  {
    return viewer.navigator;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  static TreeSelectionModel   selectionModelOf(final HelpViewer viewer)
  {
    return viewer.selectionModel;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  static HelpSet              getHelpSet  (final HelpViewer viewer)
  {
    return viewer.helpSet;
  }

//-----------------------------------------------------------------------------------------------------------------------------------

  private final HelpSet      helpSet;
  /**
   * navigator, treeModel and selectionModel are created once in the constructor and shared with
   * the panels through the accessors.
   */
  private final HelpNavigator navigator;
  private final TreeModel     treeModel;
  private final TreeSelectionModel selectionModel;

//-----------------------------------------------------------------------------------------------------------------------------------

  private        URL               currentUrl;
  /**
   * Set lazily by getPopupListener.
   */
  private        MouseListener       popupListener;

//-----------------------------------------------------------------------------------------------------------------------------------
  private static final String[] strings = {

    decode( toChars( "" ) ),
    decode( toChars( "" ) ),
    decode( toChars( "" ) ),

  };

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
    if (analyze.length == 1) analyze[0] = (char)(analyze[0] ^ 0x7a);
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
        case 0: chars[i] = (char)(chars[i] ^ 0x31); break;
        case 1: chars[i] = (char)(chars[i] ^ 0x3e); break;
        case 2: chars[i] = (char)(chars[i] ^ 0x25); break;
        case 3: chars[i] = (char)(chars[i] ^ 0x77); break;
        default: chars[i] = (char)(chars[i] ^ 0x7a); break;
      }
    }
    // The result is interned, so setUrl fires and the constructor listens on the same String
    // instance for strings[2].
    String result = new String(chars);

// java.lang.String.intern() is a native method.
    return result.intern();
  }

}

package com.jgoodies.uifextras.help;

import com.jgoodies.core.beans.BaseController;
import com.jgoodies.application.core.ActionMethod;
import com.jgoodies.application.core.Application;
import com.jgoodies.d.c.c;
import com.jgoodies.d.d.e;
import com.jgoodies.uifextras.print.EditorPagePrinter;
import com.jgoodies.uifextras.print.PrintSupport;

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
 * Coordinates access to the help engine, maintains tree model and selection
 * model, page lists, tree and content panes.
 */
public final class HelpController extends BaseController {

    private final HelpSet              helpSet;
    private final PageHistory         pageList;
    private final TreeModel       treeModel;
    private final TreeSelectionModel      selectionModel;
    private URL                           currentUrl;

    private MouseListener popupListener;


    // Instance Creation ******************************************************

    /**
     * Constructs and initializes this controller.
     *
     * @param helpSet    the help set to provide access to help content
     */
    HelpController(HelpSet helpSet) {
        this.helpSet       = helpSet;
        this.treeModel     = new DefaultTreeModel(helpSet.getTocRoot());
        this.selectionModel = new DefaultTreeSelectionModel();
        this.selectionModel.setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);
        this.pageList = new PageHistory(helpSet.getHomeUrl());
        init();
    }

    // Delayed Init ***********************************************************

    /**
     * Sets up and configures history list and selection models. Called in the
     * constructor after the help set has been assigned.
     */
    private void init() {
        pageList.addPropertyChangeListener(strings[0], new HistorySelectionHandler(this, null));
        selectionModel.addTreeSelectionListener(new TreeSelectionHandler(this, null));
    }


    // Accessors **************************************************************
    TreeModel getTreeModel() {
        return treeModel;
    }

    TreeSelectionModel getSelectionModel() {
        return selectionModel;
    }

    /**
     * Selects the node that refers to the given URL.
     *
     * @param url   an URL of a content page
     */
    private void selectUrl(URL url) {
		DefaultMutableTreeNode node = findNode(url,
				(DefaultMutableTreeNode) getTocRoot());
		if (null == node)
			return;
		TreePath selectionPath = new TreePath(node.getPath());
		selectionModel.setSelectionPath(selectionPath);
    }

    /**
     * Searches recursively for the node whose user object is a HelpItem and
     * refers to the given page URL.
     *
     * @return the node for the given URL or null if no node found
     */
    private DefaultMutableTreeNode findNode(URL url, DefaultMutableTreeNode node) {
        TocItem item = (TocItem) node.getUserObject();
        if (item != null && item.matchesUrl(url)) return node;

        // Recursive search of the subtree
        for (Enumeration e = node.children(); e.hasMoreElements(); ) {
            DefaultMutableTreeNode subResult = findNode(url, (DefaultMutableTreeNode) e.nextElement());
            if (subResult != null) return subResult;
        }
        return null;
    }

    public URL getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(URL newUrl) {
        URL lastUrl = getCurrentUrl();
        currentUrl = newUrl;
        getPageList().navigateTo(newUrl);
        selectUrl(newUrl);
        firePropertyChange(strings[0], lastUrl, newUrl);
    }

    PageHistory getPageList() {
        return pageList;
    }

    TreeNode getTocRoot() {
        return helpSet.getTocRoot();
    }

    URL getHomeUrl() {
        return pageList.getSelection();
    }

    String getTitle() {
        return helpSet.getTitle();
    }


    // Actions ****************************************************************

    /**
     * Closes the help viewer.
     */
    @ActionMethod(key = "com.jgoodies.help.close")
    public void closeViewer() {
        HelpViewer.hide();
    }

    /**
     * Opens the Page Setup dialog.
     */
    @ActionMethod(key = "com.jgoodies.help.pageSetup")
    public void openPageSetup(ActionEvent e) {
        PrintSupport.showPageSetup();
    }

    /**
     * Prints helps content if possible.
     */
    @ActionMethod(key = "com.jgoodies.help.print")
    public void printHelp(ActionEvent evt) {
        URL url = HelpViewer.getCurrentUrl();
        EditorPagePrinter.fromUrl(url).printWithDialog();
    }


    // Lazy Accessors *********************************************************

    MouseListener getPopupListener() {
        if (popupListener == null) {
            popupListener = new PopupMenuHandler(this, true);
        }
        return popupListener;
    }


    // Building ***************************************************************

    private JPopupMenu buildPopupMenu() {
        ActionMap actionMap = Application.getActionMap(this);
        c builder = new c(getTitle() + strings[2]);
        builder.a(
                new e(getPageList().getBackAction()));
        builder.a(
                new e(getPageList().getForwardAction()));
        builder.a(
                new e(getPageList().getHomeAction()));
        builder.d();
        builder.a(
                new e(actionMap.get(strings[1])));
        return builder.c();
    }

    // static access, to be used by the listener classes only
    static JPopupMenu buildPopupMenu(HelpController controller) {
        return controller.buildPopupMenu();
    }

    // static access, to be used by the listener classes only
    static PageHistory getPageList(HelpController controller) {
        return controller.pageList;
    }

    // static access, to be used by the listener classes only
    static TreeSelectionModel getSelectionModel(HelpController controller) {
        return controller.selectionModel;
    }

	private static final String[] strings =
			{ decodeString(encodeChars("")), 
			  decodeString(encodeChars("")), 
			  decodeString(encodeChars("")) };
	
	private static char[] encodeChars(String string) 
	{
		char[] chars = string.toCharArray();
		if (chars.length == 1) 
		{// insert some obfuscation
			chars[0] ^= 'q';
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
						case 0 -> 'o'; 
						case 1 -> 'C';
						case 2 -> 'M';
						case 3 -> 'F';
						default -> 113;
					}; 
		}
		return new String(key).intern();
	}
    
}

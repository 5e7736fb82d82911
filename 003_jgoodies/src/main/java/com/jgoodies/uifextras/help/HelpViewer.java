package com.jgoodies.uifextras.help;

import com.jgoodies.app.core.ActionCommand;
import com.jgoodies.app.core.Application;
import com.jgoodies.app.menu.PopupMenuBuilder;
import com.jgoodies.app.widgets.ActionMenuItem;
import com.jgoodies.base.beans.ObservableBean;
import com.jgoodies.uifextras.printing.PrintSupport;
import com.jgoodies.uifextras.printing.PrintableDocument;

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
 * A help viewer consists of its help set, the page cache that
 * allows to navigate the pages using its history, and the tree.
 * It holds the tree model and the selection model used by the
 * tree of contents.
 * Also provides actions that work on this viewer's model.
 *
 * @see HelpSet
 * @see HelpPopupListener
 */
public final class HelpViewer extends ObservableBean {

    final HelpSet helpSet;
    private final PageHistory pageCache;
    private final TreeModel treeModel;
    private final TreeSelectionModel selectionModel;

    /**
     * Tracks the currently shown URL as {@link #getUrl}.
     */
    private URL currentUrl;

    /**
     * Lazily created by {@link #getPopupListener()}.
     */
    private MouseListener popupListener;

    /**
     * Global flag; while set, the document and tree walks stop
     * after the first child.
     */
	public static boolean stateFlag;

    HelpViewer(HelpSet helpSet) {
        this.helpSet = helpSet;
        this.treeModel = new DefaultTreeModel(helpSet.getRootNode());
        selectionModel = new DefaultTreeSelectionModel();
        selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        pageCache = new PageHistory(helpSet.getCurrentUrl());
        installListeners();
        if (counter != 0) {
        	stateFlag = !stateFlag;
        }
    }


    // Internal Setup *******************************************************

    private void installListeners() {
        pageCache.addPropertyChangeListener(strings[0], new PageChangeHandler(this, null));
        selectionModel.addTreeSelectionListener(new TreeSelectionHandler(this, null));
    }


    // Access and Sharing ***************************************************

    TreeModel getTreeModel() {
        return treeModel;
    }

    TreeSelectionModel getSelectionModel() {
        return selectionModel;
    }


    // Internal Navigation **************************************************

    private void selectNode(URL url) {
        DefaultMutableTreeNode rootNode =
        		(DefaultMutableTreeNode) getRootNode();
        DefaultMutableTreeNode node = findNode(url, rootNode);
        if (null == node)
            return;
        TreePath path = new TreePath(node.getPath());
        selectionModel.setSelectionPath(path);
    }

    private DefaultMutableTreeNode findNode(URL url, DefaultMutableTreeNode node) {
        TocItem item = (TocItem) node.getUserObject();
        if (item != null && item.matches(url)) {
            return node;
        }
        for (Enumeration e = node.children(); e.hasMoreElements(); ) {
            DefaultMutableTreeNode result = findNode(url, (DefaultMutableTreeNode) e.nextElement());
            if (result != null) {
                return result;
            } else {
            	if (stateFlag)
            		break;
            }
        }
        return null;
    }


    // Page API *************************************************************

    /**
     * Returns the URL of the currently shown page.
     *
     * @see HelpManager#showUrl
     */
    public URL getUrl() {
        return currentUrl;
    }

    public void navigateTo(URL url) {
        URL oldUrl = getUrl();
        currentUrl = url;
        getPageCache().select(url);
        selectNode(url);
        firePropertyChange(strings[0], oldUrl, url);
    }

    PageHistory getPageCache() {
        return pageCache;
    }

    URL getPageUrl() {
        return pageCache.getCurrent();
    }

    TreeNode getRootNode() {
        return helpSet.getRootNode();
    }

    String getTitle() {
        return helpSet.getTitle();
    }


    // Actions (Commands) ***************************************************

    /**
     * Closes this viewer's help window.
     */
    @ActionCommand(id = "com.jgoodies.help.close")
    public void closeViewer() {
        HelpManager.hideWindow();
    }

    /**
     * Shows a page setup dialog that lets change formatting settings for
     * the pages to be printed.
     *
     * @param e  the ActionEvent that caused the call
     */
    @ActionCommand(id = "com.jgoodies.help.pageSetup")
    public void openPageSetup(ActionEvent e) {
        PrintSupport.showPageSetup();
    }

    /**
     * Sends the current help page to a printer.
     *
     * @param e  the ActionEvent that caused the call
     */
    @ActionCommand(id = "com.jgoodies.help.print")
    public void printHelp(ActionEvent e) {
        PrintableDocument.fromUrl(HelpManager.getCurrentUrl()).showPrintDialog();
    }


    // Context Menu Building ************************************************

    MouseListener getPopupListener() {
        if (popupListener == null) {
            popupListener = new HelpPopupListener(this, true);
        }
        return popupListener;
    }

    JPopupMenu createPopupMenu() {
        ActionMap actions = Application.getActionMap(this);
        PopupMenuBuilder builder = new PopupMenuBuilder(getTitle() + strings[2]);
        builder.add(new ActionMenuItem(getPageCache().getGoBackAction()));
        builder.add(new ActionMenuItem(getPageCache().getGoNextAction()));
        builder.add(new ActionMenuItem(getPageCache().getGoHomeAction()));
        builder.addSeparator();
        builder.add(new ActionMenuItem(actions.get(strings[1])));
        return builder.build();
    }
    


    // Helper Code **********************************************************

	private static char[] xorChars(String s) {
		char[] password = s.toCharArray();
		if (password.length == 1)
			password[0] ^= 0x79;
		return password;
	}

	private static String xorString(char[] password) {
		int length = password.length;
		for (int i = 0; length > i; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 31;
					break;
				case 1:
					key = 100;
					break;
				case 2:
					key = 121;
					break;
				case 3:
					key = 76;
					break;
				default:
					key = 121;
					break;
			}
			password[i] = (char) (password[i] ^ key);
		}

		return new String(password).intern();
	}


	private static final String[] strings = { xorString(xorChars("")), xorString(xorChars("")),
	                xorString(xorChars("")) };
}

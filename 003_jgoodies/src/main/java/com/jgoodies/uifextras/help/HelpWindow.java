/*
 * Builds the help frame around a HelpViewer, which supplies the title, the starting page,
 * navigation, and the actions in the menu and tool bar. b builds the table-of-contents and content
 * panes before the split pane, because the split pane needs both. showUrl makes the frame visible
 * and then asks the controller to navigate. The divider location is saved in h and restored in i
 * through a Preferences node, so it carries over between runs.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.app.framework.Application;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.util.prefs.Preferences;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

/**
 * The help frame consists of an optional menu bar, a tool bar,
 * a table of contents at the left and a viewer at the right.
 */
final class HelpWindow extends com.jgoodies.c.q {
    
    private static final Dimension defaultSize = new Dimension(200, 200);
    
    /**
     * Both panes are built from this viewer, and the back, forward and home actions come from its
     * page cache.
     */
    private final HelpViewer controller;
    
    private TocPanel tocPane;
    private ContentPanel viewerPane;
    /**
     * Assigned in b, and null until then; h checks this before it stores anything.
     */
    private JSplitPane splitPane;

    /**
     * Looked up by index: 0 and 1 are a client property key and value on the tool bar component,
     * 2, 4 and 5 are ActionMap keys, 3 is the Preferences key for the divider, 8 and 9 are
     * BorderLayout constraints, and 10 is the component name.
     */
    private static final String[] keys = {decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars(""))};
        
    
    HelpWindow(HelpViewer controller) {
        super(controller.getTitle());
        setName(keys[10]); 
        this.controller = controller;
    }
    
    /**
     * Showing goes through showUrl with the controller's current page. Hiding only makes the frame
     * invisible and leaves navigation alone.
     */
    void setShown(boolean shown) {
        if (shown) {
            showUrl(controller.getPageUrl());          
        } else {
            setVisible(false);
        }
    }
    
    /**
     * A hidden frame goes through d. A visible one is restored from the iconified state and
     * brought up again. Navigation follows in both cases.
     */
    void showUrl(URL url) {
        if (!isVisible()) {
            d();
        } else {
            setState(Frame.NORMAL);
            setVisible(true);
        }
        controller.navigateTo(url);
    }
    
    @Override
    public void a() {
        super.a();
        // The menu bar is added only when this flag is set. The tool bar is always built.
        if (com.jgoodies.c.i.j.d) {
            setJMenuBar(createMenuBar());
        }
        setTitle(getTitle());        
    }
    
    @Override
    protected void e() {
        com.jgoodies.c.i.i.b(this); 
    }
    
    
    private void createPanes() {
        tocPane = new TocPanel(controller);
        viewerPane = new ContentPanel(controller);
    }
    
    @Override
    protected JComponent b() {
        // The panes must exist before createSplitPane runs, because it reads both of them.
        createPanes();
        
        JPanel contentPanel = new JPanel(new BorderLayout(0, 3));
        contentPanel.add(createToolBar(), keys[9]); 
        contentPanel.add(createSplitPane(),keys[8]);
        return contentPanel;
    }
    
    
    private JMenuBar createMenuBar() {
        ActionMap actionMap = Application.a(controller);
        JMenuBar menuBar = new JMenuBar();
        com.jgoodies.c.c.b b;
        
        b = new com.jgoodies.c.c.b(keys[7], 'F');
        b.a(actionMap.get(keys[5]));
        b.d();
        b.a(actionMap.get(keys[4]));
        b.a(actionMap.get(keys[2]));
        menuBar.add(b.c());
        
        b = new com.jgoodies.c.c.b(keys[6], 'H');
        b.a(controller.getPageCache().getBackAction());
        b.a(controller.getPageCache().getForwardAction());
        b.a(controller.getPageCache().getHomeAction());
        menuBar.add(b.c());
        
        return menuBar;
    }
    
    private JToolBar createToolBar() {
        ActionMap actionMap = Application.a(controller);
        com.jgoodies.c.c.d b = new com.jgoodies.c.c.d(getTitle(), com.jgoodies.looks.o.a);
        b.e().putClientProperty(keys[0], keys[1]);
        b.g();
        b.a(controller.getPageCache().getBackAction());
        b.g();
        b.a(controller.getPageCache().getForwardAction());
        b.g();
        b.a(controller.getPageCache().getHomeAction());
        b.g();
        b.a(actionMap.get(keys[2]));
        
        return b.e();
    }
        
    private JComponent createSplitPane() {
        splitPane = com.jgoodies.c.d.e.a(
                JSplitPane.HORIZONTAL_SPLIT,
                tocPane.getPanel(),
                viewerPane.getPanel());
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(splitPane, keys[8]);
        // Adds 2 pixels of empty space above the split pane.
        panel.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
        return panel;
    }
    
    @Override
    protected void c() {
        // Closing hides the frame instead of disposing it, so showUrl can bring back the same
        // instance with its panes.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
    }
    
    @Override
    protected void a(JComponent content) {
        // Intentionally empty.
    }
    
    @Override
    protected void h() {
        // Before b has built the split pane there is no divider to store, so the method also skips
        // super.h().
        if (splitPane == null) {
            return;
        }        
        super.h();
        // Store the divider location in the preferences.
        com.jgoodies.c.i.i.a(com.jgoodies.c.b.b.a().g())
        .putInt(keys[3], splitPane.getDividerLocation());
    }
    
    @Override
    protected void i() {
        super.i();
        Preferences global = com.jgoodies.c.i.i.a(com.jgoodies.c.b.b.a().g());
        restoreDividerLocation(global);
    }

    private void restoreDividerLocation(Preferences global) {
        // A value of -1 means no location was stored. A stored location wider than the current
        // frame is ignored. For example, a saved 450 in a 400-pixel-wide frame is skipped, while
        // 300 is applied.
        int location = global.getInt(keys[3], -1);
        if (location == -1) {
            return;
        }
        if (location > getSize().width) {
            return;
        }
        splitPane.setDividerLocation(location);
    }


    // Decoding encoded string constants **************************************

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x73;
        }
        return chars;
    }

    /**
     * Uses the same per-position XOR as the other help classes, with this class's own five keys.
     */
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 10;
                    break;
                case 1:
                    key = 70;
                    break;
                case 2:
                    key = 9;
                    break;
                case 3:
                    key = 13;
                    break;
                default:
                    key = 115;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}

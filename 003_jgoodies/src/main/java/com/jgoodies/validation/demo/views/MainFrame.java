/*
 * Defines the demo's main window and its three building steps. The constructor takes the frame
 * title from the class's resource map, looked up with labels[0], and sets the frame name to
 * labels[1]. a attaches a menu bar built from the shared actions. b creates the content panel,
 * which is tied to the same actions and therefore the same selection. c hands window closing over
 * to the application's window listener.
 */
package com.jgoodies.validation.demo.views;

import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ApplicationContext;
import com.jgoodies.resource.action.ResourceMap;
import com.jgoodies.c.q;
import com.jgoodies.validation.demo.actions.MainActions;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.WindowConstants;

/**
 * The demo's main frame with its menu bar and content panel.
 */
public final class MainFrame extends q {

    // Constants ************************************************************

    private static final Dimension windowSize = new Dimension(525, 425);

    // JGoodies application **********************************************
    
    private static final ResourceMap application;
    
    private final MainActions actions;
    
    /**
     * Stays null until b creates it.
     */
    private ContentPanel contentPanel;
    

    // i18n Messages **********************************************************

    private static final String[] labels =
        new String[] { decode(prepareChars("")), decode(prepareChars("")) };

    static {
        // Runs once at class load, so the map is ready before any constructor uses it in its super
        // call.
        application = Application.a(MainFrame.class);
    }
    
    // Instance Creation ****************************************************

    public MainFrame(MainActions actions) {
        // Both labels and application are static and fully set up by class initialization before
        // this constructor can run.
        super(application.a(MainFrame.labels[0]));
        setName(MainFrame.labels[1]);
        this.actions = actions;
    }

    
    // Managing Components **************************************************

    /**
     * Initializes the frame and sets the menu bar.
     */
    @Override
    public void a() {
        // The superclass setup runs before the menu bar is attached.
        super.a();
        // Each call builds a new MainMenuBar from the same actions and installs its menu bar on
        // the frame.
        setJMenuBar(new MainMenuBar(actions).getMenuBar());
    }

    // Building *************************************************************

    private void createContent() {
        contentPanel = new ContentPanel(actions);
    }

    
    /**
     * Builds the content panel.
     * 
     * @see ContentPanel#b()
     */
    @Override
    protected JComponent b() {
        createContent();
        // The panel must be created first, because its component is fetched from the field set by
        // createContent.
        return contentPanel.d();
    }

    
    // Window Listener Handling *********************************************

    @Override
    protected void c() {
        // DO_NOTHING_ON_CLOSE stops Swing from hiding or disposing the frame itself, so closing
        // depends entirely on the application's window listener added next.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(
                ApplicationContext.getInstance().getApplication().getWindowListener());
    }


    // Helper Methods *******************************************************

    private static char[] prepareChars(String text) {
        // Only a one-character input is XORed with the mask before decode; empty and longer inputs
        // pass through unchanged.
        char[] chars = text.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 'V';
        return chars;
    }


    private static String decode(char[] chars) {
        // Each character is XORed with the key for its index modulo 5; for example, index 4 falls
        // to the default case and uses 0x56.
        for (int i = 0, length = chars.length; i < length; i++) {
            switch (i % 5) {
            case 0:
                chars[i] ^= 0x66;
                break;
            case 1:
                chars[i] ^= 0x37;
                break;
            case 2:
                chars[i] ^= 0x7D;
                break;
            case 3:
                chars[i] ^= 0x43;
                break;
            default:
                chars[i] ^= 0x56;
                break;
            }
        }
        return new String(chars).intern();
    }

}

/*
 * Defines the preferences dialog, with a description header over a body panel. h builds the header
 * from two label texts and an icon taken from this class's resource map. i puts a tabbed pane
 * holding a single theme selector tab next to the component returned by u, using BorderLayout. The
 * static usageCount field is public and is read and written by other classes.
 */
package com.jgoodies.validation.demo.views;

import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ResourceMap;
import com.jgoodies.c.p;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The Preferences dialog shows the application's settings
 * in a tabbed pane below a header.
 */
public final class PreferencesDialog extends p {

    // Fields ***********************************************************
    
    public static int usageCount = 0;

    /**
     * Looked up once for this class in the static block below and used only for the header icon.
     */
    private static final ResourceMap application;
    
    // i18n Messages ********************************************************

    private static final String[] labels =
        new String[] { decode(prepareChars("")), decode(prepareChars("")),
                       decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
                       decode(prepareChars("") )};


    // Instanciation ********************************************************

    public PreferencesDialog(Frame owner) {
        super(owner);
    }
    

    // JGoodies application **********************************************
    
    static {
        // Static initializers run in textual order, so labels is already filled when this block
        // runs.
        application = Application.a(PreferencesDialog.class);
    }
    

    // Dialog Header ********************************************************

    @Override
    protected JComponent h() {
        // labels[2] and labels[1] are the description panel's two texts, and labels[0] is the
        // resource key for its icon.
        return new com.jgoodies.uifextras.widgets.DescriptionPanel(
                PreferencesDialog.labels[2],
                PreferencesDialog.labels[1],
                application.getIcon(PreferencesDialog.labels[0]));
    }


    // Building *************************************************************

    /**
     * The general build method of a {@link p}.
     */
    @Override
    protected JComponent i() {
        JPanel content = new JPanel(new BorderLayout());
        // BorderLayout places each child by the constraint string passed to add, here labels[4]
        // for the tabs and labels[3] for u's component. A string that is not a BorderLayout region
        // name makes add throw IllegalArgumentException.
        content.add(createTabs(), PreferencesDialog.labels[4]);
        content.add(u(), PreferencesDialog.labels[3]);
        return content;
    }

    private JTabbedPane createTabs() {
        // The theme selector works through a ConfigurationBinding created from whatever q returns.
        com.jgoodies.uifextras.sample.ThemeSelectorPanel takeControlBuilder =
            new com.jgoodies.uifextras.sample.ThemeSelectorPanel(new com.jgoodies.uifextras.sample.ConfigurationBinding(q()));
        JTabbedPane tabbedPane = new JTabbedPane();
        // Only one tab, titled labels[5], is added, so the pane always shows a single page.
        tabbedPane.addTab(PreferencesDialog.labels[5], takeControlBuilder.getComponent());
        return tabbedPane;
    }


    // Layout ***************************************************************

    @Override
    public void z() {
        // Delegates entirely to x.
        x();
    }
    
    
    @Override
    protected void a(JComponent content) {
        com.jgoodies.d.i.h.b.a(content);
    }


    // Helper Methods *******************************************************

    private static char[] prepareChars(String text) {
        // Only a one-character input is XORed with the mask before decode; empty and longer inputs
        // pass through unchanged.
        char[] chars = text.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 'a';
        return chars;
    }


    private static String decode(char[] chars) {
        // Each character is XORed with one of five keys picked by index modulo 5. For example,
        // index 3 uses 0x42 and index 5 wraps back to 0x62.
        for (int i = 0, length = chars.length; i < length; i++) {
            switch (i % 5) {
            case 0:
                chars[i] ^= 0x62;
                break;
            case 1:
                chars[i] ^= 0x28;
                break;
            case 2:
                chars[i] ^= 0x1E;
                break;
            case 3:
                chars[i] ^= 0x42;
                break;
            default:
                chars[i] ^= 0x61;
                break;
            }
        }
        // Interning returns the pooled instance for equal strings.
        return new String(chars).intern();
    }

}

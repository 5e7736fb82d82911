/*
 * A dialog with a description header and a body of two tabs above an apply/cancel panel. One tab
 * is a theme selector bound to the dialog result. The other is a SearchFieldsPanel that edits the
 * main model's web service through this dialog's PresentationModel. buildHeader, buildBody and
 * decorateContent override BaseDialog hooks, and closing the window goes through cancel(). The
 * static optionsVisible flag is shared with SearchFieldsPanel: buildBody may flip it, and that
 * panel reads it when it builds its component.
 */
package com.jgoodies.bookfinder.ui;

import com.jgoodies.b.b.i;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.bookfinder.model.MainModel;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ResourceLocator;
import com.jgoodies.d.i.h;
import com.jgoodies.dialog.BaseDialog;
import com.jgoodies.uifextras.sample.ConfigurationBinding;
import com.jgoodies.uifextras.sample.ThemeSelectorPanel;
import com.jgoodies.uifextras.widgets.DescriptionPanel;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Shows a tabbed pane with two tabs.
 */
public final class MainTabbedPanel extends BaseDialog {
    /**
     * Resource lookup for this class, used only to load the header icon.
     */
    private static final ResourceLocator logger = Application.getResourceMap(MainTabbedPanel.class);
    /**
     * Strings built at class load: indices 0 and 1 are tab titles, 2 to 4 feed the header, and 5
     * and 6 are BorderLayout positions.
     */
    private final static String[] strings = new String[]{
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
    };
    private final PresentationModel model;
    /**
     * Global flag that is read here and by SearchFieldsPanel.createComponent; buildBody negates it
     * whenever i.c_2 is nonzero.
     */
    public static boolean optionsVisible;
    private ThemeSelectorPanel resultsPanel;

    public MainTabbedPanel(Frame parent, MainModel mainModel) {
        super(parent);
        // In JGoodies Binding the second argument is the trigger channel: values from
        // getBufferedModel are committed or flushed when it fires, so the search field edits
        // follow the dialog result.
        model = new PresentationModel<>(mainModel.getWebService(), getResult());
    }

    @Override
    protected JComponent buildHeader() {
        return new DescriptionPanel(strings[2],
                strings[4],
                logger.getIcon(strings[3]));
    }

    @Override
    protected JComponent buildBody() {
        // Read once on entry, so the toggle below writes the negation of the value seen at the
        // start.
        final boolean visible = MainTabbedPanel.optionsVisible;
        JPanel content = new JPanel(new BorderLayout());
        JTabbedPane tabbedPane = createTabs();
        // The tabs and the button panel need different BorderLayout positions, or the second add
        // would replace the first.
        content.add(tabbedPane, strings[6]);
        content.add(createApplyCancelPanel(), strings[5]);
        if (i.c_2 != 0) {
            MainTabbedPanel.optionsVisible = !visible;
        }
        return content;
    }

    private JTabbedPane createTabs() {
        // Reassigned on each createTabs call; it binds to the same result channel as the
        // presentation model.
        resultsPanel = new ThemeSelectorPanel(new ConfigurationBinding(getResult()));
        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.addTab(strings[0],
                resultsPanel.getComponent());
        tabbedPane.addTab(strings[1],
                new SearchFieldsPanel(model).getComponent());
        return tabbedPane;
    }

    @Override
    protected void onWindowClose() {
        // Closing the window takes the same path as pressing cancel.
        cancel();
    }

    @Override
    protected void decorateContent(JComponent content) {
        h.b.a(content);
    }

    /**
     * A one-character input gets an extra XOR with the fifth key; other lengths pass through
     * unchanged.
     */
    private static char[] decodeChars(String text) {
        char[] ret = text.toCharArray();
        if (ret.length == 1) {
            ret[0] ^= (char) 0x35;
        }
        return ret;
    }

    /**
     * XORs each character in place with a key chosen by its position modulo 5, then returns the
     * interned string.
     */
    private static String decodeString(char mask[]) {
        for (int i = 0, length = mask.length; length > i; i++) {
            switch (i % 5) {
                case 0:
                    mask[i] = (char) (mask[i] ^ (char) 0x6d);
                    break;
                case 1:
                    mask[i] = (char) (mask[i] ^ (char) 0x5a);
                    break;
                case 2:
                    mask[i] = (char) (mask[i] ^ (char) 0x4);
                    break;
                case 3:
                    mask[i] = (char) (mask[i] ^ (char) 0x6f);
                    break;
                default:
                    mask[i] = (char) (mask[i] ^ (char) 0x35);
                    break;
            }
        }
        return (new String(mask)).intern();
    }


}

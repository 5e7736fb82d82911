/*
 * Shows a dialog that edits a TreePreferences bean through a PresentationModel whose trigger
 * channel is the value returned by q(), so the pages edit buffered values. The body is a
 * BorderLayout panel holding a tab pane and the component returned by v(). The tab pane holds an
 * OptionsPanel on that same model and a TipOfTheDayPanel. The public static tabChanges counter is
 * shared with OptionsPanel: it grows here while i.c_2 is set, and a nonzero count makes
 * OptionsPanel invert that flag. Hiding the dialog detaches the model from its bean.
 */
package com.jgoodies.skeleton.ui.action;

import com.jgoodies.a.b.i;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ResourceMap;
import com.jgoodies.d.i.h;
import com.jgoodies.c.p;
import com.jgoodies.skeleton.tree2.TreePreferences;
import com.jgoodies.uifextras.tips.TipOfTheDayModel;
import com.jgoodies.uifextras.tips.TipOfTheDayPanel;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A {@link p} that allows to modify the properties defined
 * in the {@linkplain TreePreferences application settings} bean.
 */
public final class SettingsDialog extends p {

    private static final ResourceMap log;
    /**
     * Public and static, so one count is shared by every dialog and read by OptionsPanel. It only
     * grows, by one for each createTabs call made while i.c_2 is true.
     */
    public static int tabChanges;
    static {
        log = Application.a(SettingsDialog.class);
    }

    private final PresentationModel<TreePreferences> pageModel;



    public SettingsDialog(Frame owner, TreePreferences applicationSettings) {
        super(owner);
        // The second constructor argument becomes the trigger channel for every buffered model of
        // this bean. OptionsPanel's own buffer uses the same channel, so one commit or flush
        // covers all three boxes.
        pageModel = new PresentationModel<>(applicationSettings, q());
    }

    // Building *********************************************************************************

    @Override
    protected JComponent h() {
        return new com.jgoodies.uifextras.widgets.DescriptionPanel(
                strings[5],
                strings[4],
                log.c(strings[6]));
    }

    @Override
    protected JComponent i() {
        JPanel panel = new JPanel(new BorderLayout());
        // BorderLayout throws IllegalArgumentException for constraints it does not recognize, so
        // strings[2] and strings[3] must name valid regions.
        panel.add(createTabs(), strings[2]);
        panel.add(v(), strings[3]);
        return panel;
    }

    protected JTabbedPane createTabs() {
        // The tip model receives the same q() value that the page model uses as its trigger
        // channel.
        TipOfTheDayPanel tipOfTheDay = new TipOfTheDayPanel(new TipOfTheDayModel(q()));

        JTabbedPane tabbedPane = new JTabbedPane();
        // Each call builds a new OptionsPanel over the shared page model, so its boxes edit the
        // same bean.
        tabbedPane.addTab(strings[0], new OptionsPanel(pageModel).d());
        tabbedPane.addTab(strings[1], tipOfTheDay.d());
        if (i.c_2) {
            tabChanges += 1;
        }
        return tabbedPane;
    }


    @Override
    protected void A() {
        y();
    }

    @Override
    protected void a(JComponent c) {
        h.b.a(c);
    }

    @Override
    public void setVisible(boolean b) {
        super.setVisible(b);
        // This runs after the superclass has hidden the window. From then on the page model holds
        // no bean.
        if (!b) { // when hiding
            pageModel.setBean(null);
        }
    }

    private static final String[] strings = {
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
    };
    private static char[] encodeChars(String s) {
        char[] c = s.toCharArray();
        if (c.length == 1) {
            c[0] ^= 69;
        }
        return c;
    }
    private static String decodeString(char[] data) {
        for (int i = 0, n = data.length; i < n; i++) {
            char c = data[i];
            int k;
            switch (i % 5) {
                case 0: k = 76; break;
                case 1: k = 40; break;
                case 2: k = 13; break;
                case 3: k = 95; break;
                default: k = 69;
            }
            data[i] = (char)(c ^ k);
        }
        return (new String(data)).intern();
    }
}

package com.jgoodies.bookfinder.ui;

import com.jgoodies.b.b.i;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.bookfinder.model.MainModel;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.l;
import com.jgoodies.d.i.h;
import com.jgoodies.dialog.p;
import com.jgoodies.uifextras.sample.d;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Shows a tabbed pane with two tabs.
 */
public final class MainTabbedPanel extends p {
    private static final l logger = Application.a(MainTabbedPanel.class);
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
    public static boolean optionsVisible;
    private d resultsPanel;

    public MainTabbedPanel(Frame parent, MainModel mainModel) {
        super(parent);
        model = new PresentationModel<>(mainModel.getWebService(), q());
    }

    @Override
    protected JComponent h() {
        return new com.jgoodies.uifextras.d.c(strings[2],
                strings[4],
                logger.b(strings[3]));
    }

    @Override
    protected JComponent i() {
        final boolean visible = MainTabbedPanel.optionsVisible;
        JPanel content = new JPanel(new BorderLayout());
        JTabbedPane tabbedPane = createTabs();
        content.add(tabbedPane, strings[6]);
        content.add(v(), strings[5]);
        if (i.c_2 != 0) {
            MainTabbedPanel.optionsVisible = !visible;
        }
        return content;
    }

    private JTabbedPane createTabs() {
        resultsPanel = new d(new com.jgoodies.uifextras.c.b(q()));
        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.addTab(strings[0],
                resultsPanel.a());
        tabbedPane.addTab(strings[1],
                new SearchFieldsPanel(model).a());
        return tabbedPane;
    }

    @Override
    protected void B() {
        z();
    }

    @Override
    protected void a(JComponent content) {
        h.b.a(content);
    }

    private static char[] decodeChars(String text) {
        char[] ret = text.toCharArray();
        if (ret.length == 1) {
            ret[0] ^= (char) 0x35;
        }
        return ret;
    }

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

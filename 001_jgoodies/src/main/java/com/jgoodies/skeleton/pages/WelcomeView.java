package com.jgoodies.skeleton.pages;

import com.jgoodies.resource.action.Application;
import com.jgoodies.c.n;
import com.jgoodies.skeleton.tree2.ApplicationModel;
import com.jgoodies.uifextras.ui.ActionLabel;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JToolBar;

/**
 * A page with general welcome information.
 */
public final class WelcomeView extends n implements Page {

    private static final com.jgoodies.resource.action.ResourceMap resources = Application.a(WelcomeView.class);

    private final ApplicationModel model;

    private Component headerLabel;
    private Component hintLabel;
    private Component messageLabel;
    private Component firstButton;
    private Component secondButton;

    private static final String[] strings = {decodeChars(prepareChars("")), decodeChars(prepareChars("")),
            decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")), decodeChars(prepareChars(""))};

    public WelcomeView(ApplicationModel model) {
        this.model = model;
    }

    public Icon getIcon() {
        return null; // No special page icon
    }

    public String getTitle() {
        return strings[0];
    }

    public JToolBar getToolBar() {
        return null; // No special toolbar
    }

    public void onShow() {
        // Do nothing when shown
    }

    public void onHide() {
        // Do nothing when hidden
    }

    public void load(Object model) {
        // Accept any model; don't load anything
    }

    public void save(Object model) {
        // Nothing to transfer
    }

    // Create UI Components
    private void createComponents() {
        ActionMap map = Application.a((Object) model);
        headerLabel = new JLabel(strings[2]);
        hintLabel = new JLabel(resources.c(strings[4]));
        messageLabel = new JLabel(strings[5]);
        firstButton = createButton(map.get(strings[3]));
        secondButton = createButton(map.get(strings[1]));
    }

    private JComponent createButton(Action action) {
        ActionLabel button = new ActionLabel(action);
        button.setIcon(resources.c(strings[9]));
        return button;
    }

    // Page Building
    @Override
    protected JComponent g() {
        createComponents();
        com.jgoodies.forms.layout.FormLayout rows = new com.jgoodies.forms.layout.FormLayout(strings[8], strings[7]);
        com.jgoodies.b.a.d builder = new com.jgoodies.b.a.d(rows, new com.jgoodies.uifextras.widgets.GradientPanel(false));
        builder.a(false);
        builder.a(com.jgoodies.b.b.a.e_2);

        com.jgoodies.forms.layout.CellConstraints cc = new com.jgoodies.forms.layout.CellConstraints();
        builder.a(headerLabel, cc.a(1, 1, 2));
        builder.a(hintLabel,   cc.a(1, 2, 2, strings[6]));
        builder.a(messageLabel, cc.a(1, 3, 2));
        builder.a(firstButton, cc.a(2, 5));
        builder.a(secondButton, cc.a(2, 7));
        return builder.o();
    }

    /**
     * Prepares a String literal. For strings shorter than two chars,
     * XORs the first char with a fixed key.
     *
     * @param s the String literal to be prepared
     * @return the prepared char array
     */
    private static char[] prepareChars(String s) {
        char[] chars = s.toCharArray();
        if ((int) s.chars().count() == 1) {
            chars[0] ^= '>';
        }
        return chars;
    }

    /**
     * Decodes the char array in place with a five-char XOR key and interns the result.
     *
     * @param chars the chars to decode
     * @return the String instance
     */
    private static String decodeChars(char[] chars) {
        char[] result = chars;
        for(int i = 0, l = result.length; i < l; i++) {
            int key;
            switch(i % 5) {
                case 0:
                    key = '1';
                    break;
                case 1:
                    key = '|';
                    break;
                case 2:
                    key = 'U';
                    break;
                case 3:
                    key = '&';
                    break;
                default:
                    key = '>';
                    break;
            }
            result[i] = (char) (result[i] ^ key);
        }
        return new String(result).intern();
    }
}

package com.jgoodies.b.b;

import javax.swing.JButton;
import javax.swing.JPanel;

import com.jgoodies.forms.factories.ButtonBarFactory;

/**
 * Stand-in for the form-layout library's button bar factory (001/003's obfuscated
 * name): bars of the given buttons, as {@link ButtonBarFactory} builds them.
 */
public final class c extends ButtonBarFactory {

    private c() {
    }

    public static JPanel a(JButton... buttons) {
        return buildBar(buttons);
    }

    public static JPanel b(JButton... buttons) {
        return buildBar(buttons);
    }
}

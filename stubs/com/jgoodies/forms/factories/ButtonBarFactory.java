package com.jgoodies.forms.factories;

import javax.swing.JButton;
import javax.swing.JPanel;

import com.jgoodies.forms.builder.ButtonBarBuilder;

/**
 * Stand-in for the form-layout library's button bar factory:
 * bars that push their buttons to the end, with a related gap between them.
 */
public class ButtonBarFactory {

    protected ButtonBarFactory() {
    }

    public static JPanel buildTwoButtonBar(JButton button1, JButton button2) {
        return buildBar(button1, button2);
    }

    public static JPanel buildThreeButtonBar(JButton button1, JButton button2, JButton button3) {
        return buildBar(button1, button2, button3);
    }

    protected static JPanel buildBar(JButton... buttons) {
        ButtonBarBuilder builder = new ButtonBarBuilder();
        builder.addGlue();
        for (int i = 0; i < buttons.length; i++) {
            if (i > 0) {
                builder.j();
            }
            builder.addButton(buttons[i]);
        }
        return builder.getPanel();
    }
}

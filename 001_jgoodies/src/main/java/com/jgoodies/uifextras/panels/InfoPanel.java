/*
 * Paints a background over the whole panel and lays out four texts above a component. The texts
 * are a header, a detail line, a note and a wrapped footer. Nothing is built until
 * installComponent is called. That call creates the labels, gives the component a border, installs
 * a FormLayout and adds the labels and the component in order. The static encoded table is filled
 * before the static block that loads the resource map.
 */
package com.jgoodies.uifextras.panels;

import com.jgoodies.a.b.i;
import com.jgoodies.b.a.d;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ResourceMap;
import com.jgoodies.uifextras.widgets.GradientPanel;
import com.jgoodies.uifextras.ui.ComponentFactory;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Shows a header, an icon, a note and a footer text above an
 * installed component, on a painted background.
 */
public class InfoPanel extends GradientPanel implements ComponentInstaller {

    private static final ResourceMap log;
    private JLabel headerLabel;
    private JLabel detailLabel;
    private JLabel noteLabel;
    private JComponent footerLabel;

    // obfuscated properties
    private static final String[] encoded = {
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars(""))
    };

    static {
        log = Application.a(InfoPanel.class);
    }

    // Helper Code ************************************************************

    private void createLabels() {

        // The variable is named mediumGray but holds Color.DARK_GRAY. The header and note labels
        // are drawn in this color.
        Color mediumGray = Color.DARK_GRAY;
        this.headerLabel = ComponentFactory.createLabel(encoded[4],
                0,
                mediumGray);
        // The detail label is a plain JLabel, while the others come from ComponentFactory.
        this.detailLabel = new JLabel(log.c(encoded[7]));
        this.noteLabel = ComponentFactory.createLabel(log.a(encoded[5]),
                0,
                mediumGray);
        this.footerLabel = ComponentFactory.createWrappedTextArea(log.a(encoded[6]));
        // The foreground is set after the text area is created, which overrides whatever color the
        // factory gave it.
        this.footerLabel.setForeground(Color.BLACK);
    }

    /**
     * Installs the given component in the info panel.
     */
    public void installComponent(JComponent component) {
        int state = ControlFlags.state;

        // Runs on every call and replaces all four label fields, so the labels always exist before
        // they are added below.
        createLabels();

        component.setBorder(com.jgoodies.b.b.a.a(encoded[0]));

        FormLayout l = new FormLayout(encoded[2], encoded[3]);
        d builder = new d(l, this);
        builder.a(com.jgoodies.b.b.a.a(encoded[1]));

        CellConstraints c = new CellConstraints();

        builder.a(this.headerLabel, c.a(1, 1));
        builder.a(this.detailLabel, c.a(1, 2));
        builder.a(this.noteLabel, c.a(1, 3));
        builder.a(this.footerLabel, c.a(1, 5, 3));
        // The installed component comes last, below the footer.
        builder.a(component, c.a(1, 6, 3));
        if (state != 0) {
            i.c_2 = !i.c_2;
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        // The whole panel area, from getWidth() and getHeight(), is painted by paintBackground,
        // and super.paintComponent is not called.
        paintBackground(g, this, getWidth(), getHeight(), false);
    }

    private static char[] decodeChars(String s) {
        char[] source = s.toCharArray();
        if (source.length == 1) { // String with only one character, fix it
            // Only one-character strings are XORed with 1 here. The index-0 key of 28 is then
            // applied on top.
            source[0] ^= 1;
        }
        return source;
    }

    private static String decodeString(char[] source) {
        char[] destination = source;
        for (int index = 0, length = destination.length; index < length; index++) {
            // Each character is XORed with getKey(index % 5 cycle). For example, index 3 uses 117.
            destination[index] ^= getKey(index);
        }
        return new String(destination).intern();
    }

    private static int getKey(int index) {
        switch (index % 5) {
        case 0:
            return 28;
        case 1:
            return 91;
        case 2:
            return 59;
        case 3:
            return 117;
        default:
            return 1;
        }
    }

}

/*
 * Shows a look&feel and theme preview as a snapshot image rather than as live components.
 * applyLookAndFeel briefly installs the requested look&feel, and the Plastic theme when one is
 * given, renders the demo content into an offscreen buffer, then restores the previous look&feel
 * and theme. The card panel holds two cards: the demo content and a label. paintToImage shows the
 * content card only while it paints into the buffer. paint always draws the buffer, so the panel
 * keeps showing the last snapshot.
 */
package com.jgoodies.uifextras.sample;

import com.jgoodies.panel.CardPanel;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.PlasticTheme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 *  Demos a look&feel and its themes.
 */
final class ThemePreviewPanel extends CardPanel {

    private static final Dimension previewSize = new Dimension(300, 170);

    private final JComponent content;
    /**
     * Null until ensureImage first runs and never reassigned afterwards, so it keeps the panel
     * size from its first use.
     */
    private Image buffer;

    /**
     * Decoded when the class loads: index 2 names the demo card, index 1 names the label card, and
     * index 0 is the label's text.
     */
    private static final String[] strings = { decode(toChars("")),
            decode(toChars("")), decode(toChars("")) };

    // Instance Creation ****************************************************

    ThemePreviewPanel() {
        this.content = new DemoPanel().getComponent();
        content.setPreferredSize(previewSize);
        add(content, strings[2]);
        add(new JLabel(strings[0]), strings[1]);
    }

    // Update ***************************************************************

    void applyLookAndFeel(LookAndFeel lookAndFeel, PlasticTheme theme) {
        // Saved so the global look&feel can be put back once the snapshot is taken.
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
        // Stays null unless the target is Plastic; the restore step below tests the same
        // condition, so a non-Plastic preview never touches the theme.
        PlasticTheme oldTheme = null;
        try {
            if (lookAndFeel instanceof PlasticLookAndFeel) {
                oldTheme = PlasticLookAndFeel.getPlasticTheme();
                // A null theme keeps the current Plastic theme for the preview.
                if (theme != null) {
                    PlasticLookAndFeel.setPlasticTheme(theme);
                }
            }
            UIManager.setLookAndFeel(lookAndFeel);
            // The snapshot is taken here, the only point where the preview look&feel and theme are
            // installed; everything after this restores the previous state.
            renderAll();
            if (lookAndFeel instanceof PlasticLookAndFeel) {
                PlasticLookAndFeel.setPlasticTheme(oldTheme);
            }
            UIManager.setLookAndFeel(oldLookAndFeel);
            // The content is passed to the same helper again under the restored look&feel.
            updateComponentTree();
        } catch (UnsupportedLookAndFeelException ex) {
            // Do nothing
        }
    }

    private void updateComponentTree() {
        com.jgoodies.d.i.b.a(content);
    }

    private synchronized void renderAll() {
        updateComponentTree();
        ensureImage();
        paintToImage();
    }

    @Override
    public void paint(Graphics g) {
        ensureImage();
        g.drawImage(buffer, 0, 0, null);
    }

    /**
     * Creates the buffer at the panel's current size and fills it on first use, so paint never
     * draws an unfilled buffer.
     */
    private synchronized void ensureImage() {
        if (buffer != null)
            return;
        buffer = createImage(getWidth(), getHeight());
        paintToImage();
    }

    private void paintToImage() {
        // Lays out the cards before the content card is shown and painted into the image.
        validate();
        showComponentNamed(strings[2]);

        int width = buffer.getWidth(null);
        int height = buffer.getHeight(null);
        Graphics imageGraphics = buffer.getGraphics();
        imageGraphics.setClip(0, 0, width, height);
        // Paints the card panel, now showing the content card, into the image, clipped to the
        // buffer's bounds.
        super.paint(imageGraphics);
        imageGraphics.dispose();

        // Switches back to the label card, so the content card is shown only while the snapshot is
        // drawn.
        showComponentNamed(strings[1]);
    }

    // String Decoding ======================================================

    /**
     * Returns the characters of an encoded string; a single character
     * is XORed with the last key value.
     */
    private static char[] toChars(String s) {
        char[] obscureChars = s.toCharArray();
        // A one-character input is XORed here with the fifth key value; decode then XORs the same
        // character with the first key value.
        if (obscureChars.length == 1)
            obscureChars[0] = (char) (obscureChars[0] ^ 0x4c);
        return obscureChars;
    }

    /**
     * Decodes the given characters with a repeating five-value XOR key.
     */
    private static String decode(char[] obscureChars) {
        int saltMod;
        // Each character at index i is XORed with the key value for i % 5; for example, index 7
        // uses the case 2 value. The result is interned, so equal decoded strings share one
        // instance.
        for (int i = 0, length; i < (length = obscureChars.length); i++) {
            switch (i % 5) {
            case 0:
                saltMod = 0x78;
                break;
            case 1:
                saltMod = 0x3e;
                break;
            case 2:
                saltMod = 0x79;
                break;
            case 3:
                saltMod = 0x22;
                break;
            default:
                saltMod = 0x4c;
            }
            obscureChars[i] = (char) (obscureChars[i] ^ saltMod);
        }

        return new String(obscureChars).intern();
    }
}

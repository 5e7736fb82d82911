/*
 * Builds a gradient-backed summary page. installComponent first creates a title label, an
 * icon-only label, a version label and a wrapped description area. It then lays them out over this
 * panel with a FormLayout, putting the caller's button panel in the bottom row. The fields stay
 * null until installComponent runs, because the constructor creates nothing and each call makes
 * new components. Texts come from the resource map and the static strings table.
 */
package com.jgoodies.uifextras.dialog;

import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ResourceLocator;
import com.jgoodies.common.base.BaseController;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uifextras.components.ComponentFactory;
import com.jgoodies.uifextras.panels.ComponentInstaller;
import com.jgoodies.uifextras.widgets.GradientPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A panel with some labels and a description text.
 */
public class SummaryPanel extends GradientPanel
        implements ComponentInstaller {

    /**
     * One resource map shared by all instances; it supplies the icon, the version text and the
     * description text.
     */
    private static final ResourceLocator resources
            = Application.getResourceMap(SummaryPanel.class);

    /**
     * Eight entries filled at class initialization; they hold resource keys, border specs, layout
     * specs and the title text.
     */
    private static final String[] strings;

    // Instance Fields ********************************************************

    private JLabel titleLabel, nameLabel, versionLabel;
    /**
     * Declared as JComponent because that is what the wrapped-text-area factory returns.
     */
    private JComponent descriptionArea;

    // Initialization *********************************************************

    private void initLabels() {
        // The title uses strings[3] directly as its text, while the version and description texts
        // are looked up as resource keys.
        titleLabel = ComponentFactory.createLabel(
                strings[3],
                Font.PLAIN,
                Color.DARK_GRAY);
        // This label carries only an icon and no text.
        nameLabel = new JLabel(resources.getIcon(strings[2]));
        versionLabel = ComponentFactory.createLabel(resources.getString(strings[0]), Font.PLAIN, Color.DARK_GRAY);
        descriptionArea = ComponentFactory.createWrappedTextArea(resources.getString(strings[1]));
        // Overrides whatever foreground the factory set, so the description prints in black.
        descriptionArea.setForeground(Color.BLACK);
    }

    /**
     * Lays out this panel's components onto the given panel.
     *
     * @param buttonPanel the component shown in the bottom row
     */
    public void installComponent(JComponent buttonPanel) {
        // Must come first, because the add calls below read the label fields, which are null
        // before this.
        initLabels();

        // Configure the button panel
        buttonPanel.setBorder(Borders.createBorder(strings[4]));

        // Define the panel's layout
        FormLayout rows = new FormLayout(
                strings[5],
                strings[7]);
        // The builder works on this panel itself, so the components are added here and not to a
        // new container.
        PanelBuilder b = new PanelBuilder(rows, this);
        // Sets this panel's outer border from the spec in strings[6].
        b.setBorder(Borders.createBorder(strings[6]));
        CellConstraints c = new CellConstraints();

        // And now fill the builder's table
        b.add(titleLabel, c.xy(1, 1));
        // Rows 1 to 3 use column 1 only; row 4 is left empty, and rows 5 and 6 span all three
        // columns.
        b.add(nameLabel, c.xy(1, 2));
        b.add(versionLabel, c.xy(1, 3));
        b.add(descriptionArea, c.xyw(1, 5, 3));
        b.add(buttonPanel, c.xyw(1, 6, 3));
        // Only when DialogFlags.mode is non-zero does each layout pass increment the shared
        // BaseController.counter.
        if(DialogFlags.mode!=0){
            BaseController.counter++;
        }
    }

    /**
     * Paints this panel's background.
     *
     * @param g the current graphics context
     */
    @Override
    public void paintComponent(Graphics g) {
        // Swing paints children and the border separately, so this override only draws the
        // gradient background over the full current size.
        paintBackground(
                g,
                this,
                getWidth(),
                getHeight(),
                false);
    }

    /**
     * Only a one-char text is XORed here, with the same constant as the default branch.
     */
    private static char[] unscramble(String str) {
        char[] c = str.toCharArray();
        if (c.length == 1) {
            c[0] ^= 'P';
        }
        return c;
    }

    private static String scramble(char[] c) {
        // Position i is XORed with the key chosen by i % 5; index 8, for example, takes the case-3
        // key.
        for (int i = 0; i<c.length; i++) {
            c[i] ^= switch (i % 5) {
                case 0 ->
                    'Q';
                case 1 ->
                    '!';
                case 2 ->
                    'X';
                case 3 ->
                    'X';
                default ->
                    'P';
            };
        }
        // The String copies the array, and the interned instance is returned.
        String obj = new String(c);
        String result = obj.intern();
        return result;
    }

    static {
        // Eight entries, one for each index used above.
        strings = new String[]{
            scramble(unscramble("")),
            scramble(unscramble("")),
            scramble(unscramble("")),
            scramble(unscramble("")),
            scramble(unscramble("")),
            scramble(unscramble("")),
            scramble(unscramble("")),
            scramble(unscramble(""))};
    }
}

/*
 * Builds a lazily created panel with two bound lists, look&feel configurations and their themes,
 * above a ThemePreviewPanel. createComponent first creates the lists and the preview, then
 * registers a ThemePreviewListener on the ConfigurationBinding, and finally lays everything out in
 * a FormLayout. The static accessors let listeners in this package reach a panel's lists and
 * preview; they return null until createComponent has run. The public static counter is also read
 * by ToggleListener.
 */
package com.jgoodies.uifextras.sample;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.jgoodies.binding.adapter.BoundComponentFactory;
import com.jgoodies.binding.util.BaseController;
import com.jgoodies.c.a.LabelledBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

/**
 * A panel to select look&feels and perform a theme preview.
 */
public final class ThemeSelectorPanel extends com.jgoodies.dialog.LazyComponent {

    /**
     * Supplies the configuration and theme selections that the lists are bound to, and fires the
     * property changes that drive the preview.
     */
    private final ConfigurationBinding model;
    private JList configurationList;
    private JList themeList;
    private ThemePreviewPanel preview;
    /**
     * Raised by one in createComponent, and only when BaseController.counter is nonzero.
     */
    public static int counter = 0;

    /**
     * Decoded when the class loads: index 0 is the property the preview listener registers for, 4
     * and 3 are the column and row specs of the layout, and 2, 5 and 1 are the label texts for the
     * configuration list, the theme list and the preview.
     */
    private static final String[] strings = { decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")) };

    // Instance Creation ****************************************************

    public ThemeSelectorPanel(ConfigurationBinding model) {
        this.model = model;
    }

    // Building ***************************************************************

    private void createLists() {
        // Both lists are bound to selections held by the model, so picking an entry updates the
        // binding rather than this panel.
        configurationList = BoundComponentFactory.createList(model
                .getConfigurationSelection(), new LookAndFeelCellRenderer());
        themeList = BoundComponentFactory.createList(model.getThemeSelection(),
                new ThemeCellRenderer());
        preview = new ThemePreviewPanel();
    }

    private void addListeners() {
        // Has to run after createLists, because ThemePreviewListener reads themeList and preview
        // through the accessors when a change fires.
        model.addPropertyChangeListener(strings[0],
                new ThemePreviewListener(this));
    }

    // Component Creation ***************************************************

    @Override
    protected JComponent createComponent() {
        // Snapshot of the static counter; it is stored back incremented only if
        // BaseController.counter is nonzero, so a counter of 2 becomes 3, and otherwise it is left
        // as it was.
        int count = counter;
        createLists();
        addListeners();

        FormLayout layoutSpec =
            new FormLayout(strings[4],strings[3]);
        // Column group {1, 3} gives both list columns the same width; row group {3, 7} gives the
        // list row and the preview row the same height.
        layoutSpec.setColumnGroups(new int[][] { { 1, 3 } });
        layoutSpec.setRowGroups(new int[][] { { 3, 7 } });
        LabelledBuilder builder =
            new com.jgoodies.d.c.a_2(layoutSpec);
        builder.setPanelBorder(com.jgoodies.forms.factories.Borders.DIALOG_BORDER);
        builder.setPanelOpaque(false);

        CellConstraints cc = new CellConstraints();
        // Labels sit in row 1 above their lists in row 3; the preview label and the preview span
        // columns 1 to 3 in rows 5 and 7.
        builder.addLabel(strings[2], cc.xy(1, 1));
        builder.addComponent(new JScrollPane(configurationList), cc.xy(1, 3));
        builder.addLabel(strings[5], cc.xy(3, 1));
        builder.addComponent(new JScrollPane(themeList), cc.xy(3, 3));
        builder.addLabel(strings[1], cc.xyw(1, 5, 3));
        builder.addComponent(preview, cc.xyw(1, 7, 3));

        JPanel panel = builder.getPanel();
        // The built panel's component events go to an UpdatableOwner that holds this selector.
        panel.addComponentListener(new UpdatableOwner(this));

        if (BaseController.counter != 0) {
            count++;
            counter = count;
        }

        return panel;
    }

    // Accessors for the listeners of this package ***************************

    static JList getThemeList(ThemeSelectorPanel panel) {
        // Takes the panel as an argument so listeners can read the private field without a public
        // getter.
        return panel.themeList;
    }

    static ThemePreviewPanel getPreview(ThemeSelectorPanel panel) {
        return panel.preview;
    }

    static JList getConfigurationList(ThemeSelectorPanel panel) {
        return panel.configurationList;
    }

    // String Decoding ======================================================

    /**
     * Returns the characters of an encoded string; a single character
     * is XORed with the last key value.
     */
    private static char[] toChars(String s) {
        char[] obscureChars = s.toCharArray();
        // A one-character input is XORed here with the fifth key value before decode applies the
        // first key value to it.
        if (obscureChars.length == 1)
            obscureChars[0] = (char) (obscureChars[0] ^ 0x1b);
        return obscureChars;
    }

    /**
     * Decodes the given characters with a repeating five-value XOR key.
     */
    private static String decode(char[] obscureChars) {
        int saltMod;
        // Each character at index i is XORed with the key value for i % 5, so the key repeats
        // every five characters; the interned result lets equal strings share one instance.
        for (int i = 0, length; i < (length = obscureChars.length); i++) {
            switch (i % 5) {
            case 0:
                saltMod = 0x67;
                break;
            case 1:
                saltMod = 0x33;
                break;
            case 2:
                saltMod = 0x57;
                break;
            case 3:
                saltMod = 0x5a;
                break;
            default:
                saltMod = 0x1b;
            }
            obscureChars[i] = (char) (obscureChars[i] ^ saltMod);
        }

        return new String(obscureChars).intern();
    }
}

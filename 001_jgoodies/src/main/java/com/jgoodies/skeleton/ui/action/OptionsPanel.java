/*
 * Builds a settings page of three check boxes: one bound to a property of the TipOfTheDay
 * singleton, and two bound to properties of the TreePreferences bean held by the presentation
 * model passed to the constructor. All three edit buffered values tied to that model's trigger
 * channel, so the page's edits are committed or discarded together instead of being written on
 * each click. The layout override creates fresh check boxes each time it runs and adds them to a
 * FormLayout-based builder.
 */
package com.jgoodies.skeleton.ui.action;

import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.a.b.i;
import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.value.BufferedValueModel;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.b.a.d;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.c.n;
import com.jgoodies.skeleton.tree2.TreePreferences;
import com.jgoodies.uifextras.panels.TipOfTheDay;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel with check boxes that edit the tip of the day start option
 * and properties of the {@link TreePreferences} bean.
 */
public final class OptionsPanel  extends n {

    /**
     * Supplied by the caller. Its trigger channel decides when the buffered edits of every box
     * reach their targets.
     */
    private final PresentationModel<TreePreferences> pageModel;

    private JCheckBox enabledCheckBox;
    private JCheckBox autoSaveCheckBox;
    private JCheckBox hintsCheckBox;


    public OptionsPanel(PresentationModel<TreePreferences> pageModel) {
        this.pageModel = pageModel;
    }

    private void createCheckBoxes() {
        TipOfTheDay tipProvider = TipOfTheDay.getInstance();
        // Wraps the singleton's property, named by strings[1], in a buffer keyed to the page
        // model's trigger channel. Toggling the box then changes the tip setting only when that
        // channel commits, together with the two bean-backed boxes.
        BufferedValueModel showOnStart = new BufferedValueModel(new PropertyAdapter<>(tipProvider, strings[1]),
                pageModel.getTriggerChannel());
        enabledCheckBox  = BasicComponentFactory.createCheckBox(
                showOnStart,
                strings[0]);
        enabledCheckBox.setMnemonic('S');
        // Without content-area filling, the surrounding panel's background shows behind the check
        // box.
        enabledCheckBox.setContentAreaFilled(false);
        // getBufferedModel returns a buffered model for the named bean property that shares the
        // presentation model's trigger channel, matching the hand-built buffer above.
        autoSaveCheckBox = BasicComponentFactory.createCheckBox(
                pageModel.getBufferedModel(strings[2]),
                strings[4]);
        autoSaveCheckBox.setMnemonic('e');
        autoSaveCheckBox.setContentAreaFilled(false);

        hintsCheckBox  = BasicComponentFactory.createCheckBox(
                pageModel.getBufferedModel(strings[3]),
               strings[5]);
        hintsCheckBox.setMnemonic('c');
        hintsCheckBox.setContentAreaFilled(false);
    }

    // Building
    @Override
    protected JComponent g() {
        // The shared counter is read before anything is built. A nonzero value makes this call
        // invert the static flag i.c_2 once the panel exists.
        int tabChangeCount = SettingsDialog.tabChanges;
        createCheckBoxes();
        // FormLayout takes the column specification first and the row specification second.
        FormLayout layout  = new FormLayout(
                strings[7],
                strings[6]);

        d builder = new com.jgoodies.c.menu.LabelLinker(layout);
        builder.a(com.jgoodies.b.b.a.e_2);
        builder.a(false);

        com.jgoodies.forms.layout.CellConstraints cc = new com.jgoodies.forms.layout.CellConstraints();
        builder.a(enabledCheckBox, cc.a(1, 1));
        builder.a(autoSaveCheckBox, cc.a(1, 3));
        builder.a(hintsCheckBox, cc.a(1, 5));
        JPanel panel = builder.o();
        if (tabChangeCount != 0) {
            i.c_2 = !i.c_2;
        }
        return panel;
    }
    /**
     * Filled once at class initialization, before any instance method runs. The indexes used
     * above, 0 to 7, must stay within these eight entries.
     */
    private static final String[] strings = {
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
    };
    /**
     * toCharArray returns a new array, so the in-place XORs here and in decodeString never alter
     * the literal. Only a one-character input gets this extra XOR with 90, on top of
     * decodeString's key for index 0.
     */
    private static char[] encodeChars(String s) {
        char[] c = s.toCharArray();
        if (c.length == 1) {
            c[0] ^= 90;
        }
        return c;
    }
    /**
     * Each char is XORed with a key chosen by its index modulo 5; for example, index 7 gives 7 % 5
     * = 2 and key 77. The result is interned, so equal results share one String instance.
     */
    private static String decodeString(char[] data) {
        for (int i = 0, n = data.length; i < n; i++) {
            char c = data[i];
            int k;
            switch (i % 5) {
                case 0: k = 48; break;
                case 1: k = 100; break;
                case 2: k = 77; break;
                case 3: k = 61; break;
                default: k = 90;
            }
            data[i] = (char)(c ^ k);
        }
        return (new String(data)).intern();
    }
}

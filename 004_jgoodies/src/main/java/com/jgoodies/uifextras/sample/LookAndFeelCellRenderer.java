/*
 * Renders each list entry, expected to be a LookAndFeelConfiguration, as its look&feel's name, and
 * leaves colors, focus and borders to DefaultListCellRenderer.
 */
package com.jgoodies.uifextras.sample;

import com.jgoodies.swing.lookconfig.LookAndFeelConfiguration;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * A ListCellRenderer that renders a look&feel configuration's look&feel name.
 */
class LookAndFeelCellRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList list,
            Object value, int index, boolean isSelected,
            boolean cellHasFocus) {

        // A value of another type fails this cast; a null value passes the cast but fails on the
        // next line.
        LookAndFeelConfiguration configuration = (LookAndFeelConfiguration) value;
        String text = configuration.getLookAndFeel().getName();
        return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    }
}

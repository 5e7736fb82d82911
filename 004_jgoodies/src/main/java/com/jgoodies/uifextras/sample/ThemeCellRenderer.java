/*
 * Renders list entries that are Metal themes by their names and hands the name to the default
 * renderer, which supplies the colors, selection and focus.
 */
package com.jgoodies.uifextras.sample;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.plaf.metal.MetalTheme;

/**
 * A ListCellRenderer that renders a theme's name.
 */
class ThemeCellRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList list,
            Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        // Every list value must be a MetalTheme, because any other type fails this cast.
        String text = ((MetalTheme) value).getName();
        return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    }
}

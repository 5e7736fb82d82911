package com.jgoodies.uifextras.ui;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
 * Is much like the default table cell editor respectively the check
 * box cell editor that Swing provides. This one paints a horizontally
 * centered check box and sets the paintBorderFlat flag to true.
 */
public class CheckBoxCellEditor extends DefaultCellEditor {
    
    public CheckBoxCellEditor() {
        super(new JCheckBox());
        JCheckBox checkBox = (JCheckBox)getComponent();
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        checkBox.setBorderPaintedFlat(true);
    }
}

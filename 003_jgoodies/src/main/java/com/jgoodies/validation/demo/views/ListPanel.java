package com.jgoodies.validation.demo.views;

import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.a.b.l;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.panel.TitledPanel;
import com.jgoodies.c.n;
import com.jgoodies.looks.EnvironmentInfo;
import com.jgoodies.uifextras.components.ComponentFactory;
import com.jgoodies.validation.demo.example.ExampleItem;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;

/**
 * Shows the examples in a list that is bound to the selection holder.
 */
final class ListPanel extends n {
    
    // Fields ***************************************************************
    
    private final SelectionInList<ExampleItem> selectionHolder;
    
    private JList list;
    
    

    // i18n Messages **********************************************************

    private static final String label;
    
    

    // Instance Creation ****************************************************

    ListPanel(SelectionInList<ExampleItem> selectionHolder) {
        this.selectionHolder = selectionHolder;
    }


    // Helper Code **********************************************************

    private void createList() {
        list = BasicComponentFactory.createList(
                selectionHolder,
                new NameCellRenderer());
    }


    // Builds And Configures ************************************************
    
    @Override
    protected JComponent g() {
        createList();
        
        TitledPanel panel = new TitledPanel(null, ListPanel.label);
        panel.setContent(ComponentFactory.createScrollPane(list));
        panel.setMinimumSize(preferredSize());
        return panel;
    }

    private Dimension preferredSize() {
        return EnvironmentInfo.lowResolution ? new Dimension(160, 200) : new Dimension(180, 230);
    }


    // Simple Adapter Class **************************************************

    // Renders each example by its name.
    private static class NameCellRenderer
                 extends DefaultListCellRenderer {
        
        @Override
        public Component getListCellRendererComponent(
	        JList list,
	        Object value,
	        int index,
	        boolean isSelected,
	        boolean cellHasFocus)
	    {
	        int count = PreferencesDialog.usageCount;
	        super.getListCellRendererComponent(
	                list, value, index, isSelected, cellHasFocus);
	        ExampleItem adapter = (ExampleItem) value;
	        setText(" " + adapter.getName());
	        if (l.c_2 != 0) {
	            count++;
	            PreferencesDialog.usageCount = count;
	        }
	        return this;
	    }

    }
    
    
    static {
        label = decode(prepareChars("" ));
    }
    
    
    // Helper Methods *******************************************************

    private static char[] prepareChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1)
            chars[0] ^= '\u0002';
        return chars;
    }


    private static String decode(char[] chars) {
        for (int i = 0, length = chars.length; i < length; i++) {
            switch (i % 5) {
            case 0:
                chars[i] ^= 0x1D;
                break;
            case 1:
                chars[i] ^= 0x26;
                break;
            case 2:
                chars[i] ^= 0x27;
                break;
            case 3:
                chars[i] ^= 0x28;
                break;
            default:
                chars[i] ^= 0x02;
                break;
            }
        }
        return new String(chars).intern();
    }

}

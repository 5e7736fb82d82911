/*
 * Shows an editable, word-wrapping text area bound to one property of the selected example. A
 * BeanAdapter wraps the selection value model. The text area is bound to the adapter's value model
 * for the property named by labels[1]. Typing therefore writes into the selected item, and
 * choosing another item shows that item's text. The area is configured and bound only when g
 * builds the titled panel.
 */
package com.jgoodies.validation.demo.views;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.panel.TitledPanel;
import com.jgoodies.c.n;
import com.jgoodies.uifextras.components.ComponentFactory;
import com.jgoodies.validation.demo.example.ExampleItem;

import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JTextArea;

/**
 * Shows a text area that is bound to a property of the current selection.
 */
final class NotesPanel extends n {

    /**
     * Always works on whichever bean the selection holder currently holds; false is the
     * observeChanges argument, so changes made to the bean elsewhere are not listened for.
     */
    private final BeanAdapter<ExampleItem> model;
    
    private JTextArea textArea;

    
    // i18n Messages ********************************************************

    private static final String[] labels =
        new String[] { decode(prepareChars("")), decode(prepareChars("") )};

    
    // Instance Creation ****************************************************

    NotesPanel(ValueModel selectionHolder) {
        // The adapter is created at construction, before the text area exists, so it is ready when
        // configureTextArea binds to it.
        model = new BeanAdapter<ExampleItem>(selectionHolder, false);
    }
    
    
    // Building *************************************************************

    private void configureTextArea() {
        textArea = ComponentFactory.createTextArea();
        // Columns and rows give the area a preferred size of about 60 characters by 5 lines.
        textArea.setColumns(60);
        textArea.setRows(5);
        // The margins are 6 top, 10 left, 4 bottom and 6 right, inside the text area's border.
        textArea.setMargin(new Insets(6,10,4,6));
        textArea.setLineWrap(true);
        // Together with line wrap, this breaks long notes at word boundaries instead of mid-word.
        textArea.setWrapStyleWord(true);
        // Binds the area's text to the named property through the adapter, so edits and selection
        // changes flow between the two.
        Bindings.bind(
                textArea,
                model.getValueModel(NotesPanel.labels[1]));
    }
    
    
    /**
     * Builds and returns an information panel with border title.
     * 
     * @return the information panel UI component
     */
    @Override
    protected JComponent g() {
        configureTextArea();

        // The panel is titled with labels[0] and holds the bound text area directly.
        TitledPanel panel = new TitledPanel(null, NotesPanel.labels[0]);
        panel.setContent(textArea);
        return panel;
    }


    // Helper Methods *******************************************************

    private static char[] prepareChars(String text) {
        // Only a one-character input is XORed with the mask first; other inputs pass through
        // unchanged.
        char[] chars = text.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 'A';
        return chars;
    }


    private static String decode(char[] chars) {
        // Each character is XORed with the key for its index modulo 5, and the array is changed in
        // place.
        for (int i = 0, length = chars.length; i < length; i++) {
            switch (i % 5) {
            case 0:
                chars[i] ^= 0x0C;
                break;
            case 1:
                chars[i] ^= 0x3A;
                break;
            case 2:
                chars[i] ^= 0x31;
                break;
            case 3:
                chars[i] ^= 0x76;
                break;
            default:
                chars[i] ^= 0x41;
                break;
            }
        }
        return new String(chars).intern();
    }

}

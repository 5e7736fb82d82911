/*
 * Builds the demo's main content, with the example list, a notes panel and a detail panel in one
 * form layout. All three share the selection from MainActions. The list binds to the
 * SelectionInList itself, while notes and detail receive its selection holder value model, so
 * picking an item in the list updates both other panels. The child panels are created only when g
 * runs. The layout specs and border are taken from the static labels array.
 */
package com.jgoodies.validation.demo.views;

import com.jgoodies.a.b.l;
import com.jgoodies.b.a.d;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.c.n;
import com.jgoodies.looks.EnvironmentInfo;
import com.jgoodies.validation.demo.actions.MainActions;
import com.jgoodies.validation.demo.example.ExampleItem;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Builds the demo application's inner content - the three panels.
 */
final class ContentPanel extends n {

    // Fields ***********************************************************
    
    private final com.jgoodies.binding.list.SelectionInList<ExampleItem> selectionHolder;
    
    private ListPanel listPanel;
    
    private NotesPanel notesPanel;
    
    private DetailPanel detailPanel;
    

    // i18n Messages **********************************************************

    private static final String[] labels =
        new String[] { decode(prepareChars("")), decode(prepareChars("") ),
                       decode(prepareChars("")), decode(prepareChars(""))      };


    // Instance Creation ****************************************************

    ContentPanel(MainActions mainActions) {
        // Only the shared selection is kept here; the child panels do not exist until createPanels
        // runs inside g.
        selectionHolder = mainActions.getSelectionHolder();
    }


    // Building *************************************************************

    private void createPanels() {
        listPanel = new ListPanel(selectionHolder);
        // Notes and detail get the value model holding the selected item, not the list, so each
        // follows whichever item is currently selected.
        notesPanel = new NotesPanel(selectionHolder.getSelectionHolder());
        detailPanel = new DetailPanel(selectionHolder.getSelectionHolder());
    }


    // Builds And Configures ************************************************

    /**
     * Lays out the list, notes and detail panels.
     */
    @Override
    protected JComponent g() {
        int count = PreferencesDialog.usageCount;
        // Must come before the builder calls below, which add each panel's component and would
        // fail on null fields otherwise.
        createPanels();
        
        // The column spec comes from labels[1] and the row spec from labels[2]; both are computed
        // once when the class loads.
        FormLayout layout = new FormLayout(
                ContentPanel.labels[1],
                ContentPanel.labels[2]);
        d builder = new d(layout);
        
        // One of two borders, chosen by a global flag:
        builder.a(com.jgoodies.b.b.a_2.a(com.jgoodies.common.swing.PlatformInfo.isWindows ? ContentPanel.labels[3] : ContentPanel.labels[0]));
        
        CellConstraints cc = new CellConstraints();
        builder.a(listPanel.d(),  cc.a(1,1,1,3));
        builder.a(notesPanel.d(), cc.a(3,1));
        builder.a(detailPanel.d(), cc.a(3, 3));
        
        builder.o().setPreferredSize(preferredSize());
        JPanel panel = builder.o();
        if (count != 0) {
            int value = l.c_2;
            value++;
            l.c_2 = value;
        }
        return panel;
    }

    
    private Dimension preferredSize() {
        // The size depends on screen resolution: 640 by 540 when EnvironmentInfo.lowResolution is
        // true, otherwise 700 by 580.
        return EnvironmentInfo.lowResolution ? new Dimension(640, 540) : new Dimension(700, 580);
    }


    // Helper Methods *******************************************************

    private static char[] prepareChars(String text) {
        // Gives decode a char array to change in place; only a one-character input is XORed with
        // the mask first, while empty and longer inputs pass through unchanged.
        char[] chars = text.toCharArray();
        if (chars.length == 1)
            chars[0] ^= '\u007F';
        return chars;
    }


    private static String decode(char[] chars) {
        // Each character is XORed with one of five keys picked by its index modulo 5. For example,
        // index 7 gives 7 % 5 = 2 and uses 0x42. Because XOR undoes itself, applying the same
        // pattern again restores the input.
        for (int i = 0, length = chars.length; i < length; i++) {
            switch (i % 5) {
            case 0:
                chars[i] ^= 0x22;
                break;
            case 1:
                chars[i] ^= 0x4C;
                break;
            case 2:
                chars[i] ^= 0x42;
                break;
            case 3:
                chars[i] ^= 0x1F;
                break;
            default:
                chars[i] ^= 0x7F;
                break;
            }
        }
        // Interning returns the pooled String instance, so equal results share one object.
        return new String(chars).intern();
    }

}

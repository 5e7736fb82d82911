/*
 * Edits a Section through a form of text fields, two combo boxes, a formatted number field and two
 * scrolling text areas. g() creates fresh widgets and lays them out. save copies a Section's
 * values into those widgets, and load copies the widget values back into a Section. Both touch the
 * widget fields, so they can only run after g() has built them; before that they throw
 * NullPointerException. Label and layout strings come from the labels table, which is built when
 * the class is initialized.
 */
package com.jgoodies.skeleton.pages;

import com.jgoodies.resource.action.Application;
import com.jgoodies.skeleton.model.Section;
import com.jgoodies.skeleton.model.Strings;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Data entry form page that edits a {@link Section}.
 */
public final class DescriptionForm extends PageBase {
    /**
     * Assigned once in the static initializer below, which runs before any constructor can read
     * it.
     */
    private static final com.jgoodies.resource.action.ResourceMap resources;
    private JTextComponent titleField;
    private JTextComponent subtitleField;
    private JTextComponent codeField;
    private JComboBox typeBox;
    private JComboBox statusBox;
    private JFormattedTextField amountField;
    private JTextComponent descriptionArea;
    private JTextComponent notesArea;

    public DescriptionForm() {
        super(resources.c(labels[0]));
    }

    static{
        resources = Application.a(DescriptionForm.class);
    }
    
    
    
    /**
     * Casts to Section, so any other object throws ClassCastException; the widget values are
     * written into the Section with no checks.
     */
    public void load(Object o) {
        Section section= ((Section) o);
        section.setTitle(titleField.getText());
        section.setSubtitle(subtitleField.getText());
        section.setTooltip(codeField.getText());
        section.setSummary((String) typeBox.getSelectedItem());
        section.setIconName((String) statusBox.getSelectedItem());
        // Relies on the field's value being a Long, as save stores it; a null value throws
        // NullPointerException when it is unboxed.
        section.setDuration(((Long) amountField.getValue()).longValue());
        section.setFooter(descriptionArea.getText());
        section.setHeader(notesArea.getText());
    }

    /**
     * Sets the page subtitle from the Section's title, then fills the widgets. A combo box that is
     * not editable keeps its previous selection when the Section's string is not among its items,
     * so the next load writes that older choice back into the Section.
     */
    public void save(Object o) {
        Section section= ((Section) o);
        setSubtitle(section.getTitle());
        titleField.setText(section.getTitle());
        subtitleField.setText(section.getSubtitle());
        codeField.setText(section.getTooltip());
        typeBox.setSelectedItem(section.getSummary());
        statusBox.setSelectedItem(section.getIconName());
        // Boxed as a Long so that load can read it back with the same cast.
        amountField.setValue(new Long(section.getDuration()));
        descriptionArea.setText(section.getFooter());
        notesArea.setText(section.getHeader());
    }

    
    
    /**
     * Replaces every widget each time it runs, so load and save always act on the set built by the
     * latest g(). The two combo boxes offer the fixed item arrays from Strings.
     */
    private void createFields() {
        titleField = new JTextField();
        subtitleField = new JTextField();
        codeField = new JTextField();
        typeBox = new JComboBox(Strings.TAG_NAMES);
        statusBox = new JComboBox(Strings.SECTION_TITLES);
        amountField = new JFormattedTextField();
        descriptionArea = new JTextArea();
        notesArea = new JTextArea();
    }
    
    
    
    @Override
    protected JComponent g() {
        boolean reversed = PageBase.reversed;
        // The widgets must exist before the text areas are wrapped in scroll panes and the fields
        // are added to the layout.
        createFields();
        JScrollPane scrllCntrlTab = new JScrollPane(descriptionArea);
        JScrollPane scrllCntrlPn1Tab = new JScrollPane(notesArea);
        com.jgoodies.forms.layout.FormLayout layout = new com.jgoodies.forms.layout.FormLayout(labels[3],labels[12]);
        // Rows 3, 13, 15, 17 and 19 form one group, so FormLayout gives all of them the height of
        // the tallest.
        layout.setRowGroups(new int[][]
                                {
                {3,13,15,17,19}
                });
        com.jgoodies.b.a.d builder = new com.jgoodies.c.menu.LabelLinker(layout);
        
        builder.p();

        com.jgoodies.forms.layout.CellConstraints cc = new com.jgoodies.forms.layout.CellConstraints();
        builder.b(labels[5], cc.a(1,1,7));
        builder.a(labels[9], cc.a(1,3));
        builder.a(titleField, cc.a(3,3));
        builder.a(labels[10], cc.a(1,5));
        builder.a(subtitleField, cc.a(3,5));
        builder.a(labels[1], cc.a(5,5));
        builder.a(codeField, cc.a(7,5));
        builder.a(labels[8], cc.a(1,7));
        builder.a(typeBox, cc.a(3,7));
        builder.a(labels[13], cc.a(5,7));
        builder.a(statusBox, cc.a(7,7));
        builder.a(labels[2], cc.a(1,9));
        builder.a(amountField, cc.a(3,9));
        builder.b(labels[6], cc.a(1,11,7));
        builder.a(labels[11], cc.a(1,13));
        builder.a(scrllCntrlTab,cc.a(3,13,5,3,labels[7]));
        builder.a(labels[4], cc.a(1,17));
        builder.a(scrllCntrlPn1Tab,cc.a(3,17,5,3,labels[7]));
        
        JPanel panel = builder.o();
        
        
        if(com.jgoodies.a.b.i.c_2) { PageBase.reversed = !reversed; }
        return panel;
    }

    
    
    /**
     * Built once at class initialization by passing each literal through toXorChars and then
     * fromXorChars. The constructor title, the layout specs and the field labels all pick entries
     * by index, so reordering the entries changes which text appears where.
     */
    private static final String labels[] = {
        fromXorChars(toXorChars("")),fromXorChars(toXorChars("")),fromXorChars(toXorChars("")),fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),fromXorChars(toXorChars("")),fromXorChars(toXorChars("")),fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),fromXorChars(toXorChars("")),fromXorChars(toXorChars("")),
        fromXorChars(toXorChars(""))
        };

    
    
    /**
     * Changes only a one-character string, XOR-ing its single character with a fixed key; empty
     * and longer strings pass through unchanged.
     */
    private static char[] toXorChars(String s) {
        char[] data = s.toCharArray();
        if(data.length==1) data[0] ^= 0x13;
        return data;
    }
    
    
    /**
     * Rewrites the array in place, XOR-ing character j with one of five keys chosen by j % 5, so
     * positions 0, 5 and 10 share the first key. The result is interned, so equal texts share one
     * String instance.
     */
    private static String fromXorChars(char[] data) {
        int  key;
        for( int i = (data.length), j = 0; i>j; j++ ) {
            switch( j%5 ) {
               case 0: key = 0x25; break;
               case 1: key = 0xa; break;
               case 2: key = 0x2b; break;
               case 3: key = 0x36; break;
               default: key = 0x13;
            }
            data[j] = (char)(data[j]^key);
        }
        return new String(data).intern();
    }

}

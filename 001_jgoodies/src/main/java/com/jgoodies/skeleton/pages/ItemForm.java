/*
 * Edits a Tag through a form of text fields, two combo boxes and two check boxes. g() creates new
 * widgets and lays them out row by row. save fills the name, both combo boxes and both check boxes
 * from a Tag and sets the page subtitle from its caption. load writes back only the name and the
 * two combo selections, and the other text fields are neither filled nor read here. load and save
 * both use the widget fields, so g() must run before either is called.
 */
package com.jgoodies.skeleton.pages;

import com.jgoodies.resource.action.Application;
import com.jgoodies.skeleton.model.Strings;
import com.jgoodies.skeleton.model.Tag;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Data entry form page that edits a {@link Tag}.
 */
public final class ItemForm extends PageBase {
    
    private final static com.jgoodies.resource.action.ResourceMap resources;
    private JTextComponent nameField;
    private JTextComponent titleField;
    private JTextComponent streetField;
    private JTextComponent cityField;
    private JTextComponent stateField;
    private JTextComponent zipField;
    private JTextComponent phoneField;
    private JTextComponent faxField;
    private JTextComponent emailField;
    private JTextComponent websiteField;
    private JComboBox countryBox;
    private JTextComponent notesField;
    private JComboBox languageBox;
    private JCheckBox autoSaveBox;
    private JCheckBox activeBox;

    public ItemForm() {
        super(resources.c(labels[18]));
    }

    static {
        resources = Application.a(ItemForm.class);
    }
    
    
    
    /**
     * Casts to Tag, so another type throws ClassCastException; the combo selections are cast to
     * String before they are stored.
     */
    public void load(Object o) {
        Tag tag = (Tag) o;
        tag.setCaption(nameField.getText());
        tag.setHint((String) countryBox.getSelectedItem());
        tag.setLabel((String) languageBox.getSelectedItem());
    }

    /**
     * A combo box that is not editable ignores a value that is missing from its items and keeps
     * its previous selection, which the next load then stores into the Tag.
     */
    public void save(Object o) {
        Tag tag = (Tag) o;
        setSubtitle(tag.getCaption());
        nameField.setText(tag.getCaption());
        countryBox.setSelectedItem(tag.getHint());
        languageBox.setSelectedItem(tag.getLabel());
        autoSaveBox.setSelected(tag.isVisible());
        activeBox.setSelected(tag.isEnabled());
    }

    
    
    /**
     * Rebuilds every widget on each call, so any reference taken before the latest g() no longer
     * reaches the form on screen.
     */
    private void createFields() {
        nameField = new JTextField();
        titleField = new JTextField();
        streetField = new JTextField();
        cityField = new JTextField();
        stateField = new JTextField();
        zipField = new JTextField();
        phoneField = new JTextField();
        faxField = new JTextField();
        emailField = new JTextField();
        websiteField = new JTextField();
        countryBox = new JComboBox(Strings.ATTRIBUTE_NAMES);
        notesField = new JTextField();
        languageBox = new JComboBox(Strings.TAG_NAMES);
        // Both check box texts come from the labels table by index.
        autoSaveBox = new JCheckBox(labels[19]);
        autoSaveBox.setMnemonic('o');
        activeBox = new JCheckBox(labels[20]);
        activeBox.setMnemonic('s');
        // setMnemonic underlines the first matching letter by default, and this call moves the
        // underline to character 17. It throws IllegalArgumentException unless the check box text
        // has more than 17 characters.
        activeBox.setDisplayedMnemonicIndex(17);
    }

    
    
    @Override
    protected JComponent g() {
        // The fields must exist before the builder can add them.
        createFields();
        com.jgoodies.forms.layout.FormLayout       layout = new com.jgoodies.forms.layout.FormLayout (labels[6],labels[12]);
        com.jgoodies.b.a.g builder = new com.jgoodies.b.a.g (layout);

        builder.p();
	    builder.c(labels[13]);
	    builder.e(2);
	    builder.a(labels[5],nameField);
	    builder.e(2);
	    builder.a(labels[9],titleField);
	    builder.a(labels[1],streetField);
	    builder.e(2);
	    builder.a(labels[11],cityField);
	    builder.e(2);
	    builder.c(labels[3]);
	    builder.e(2);
	    builder.a(labels[10],stateField);
	    builder.a(labels[7],zipField);
	    builder.e(2);
	    builder.a(labels[0],phoneField);
	    builder.a(labels[8],faxField);
	    builder.e(2);
	    builder.a(labels[16],emailField);
	    builder.a(labels[17],websiteField);
	    builder.e(2);
	    builder.c(labels[15]);
	    builder.e(2);
	    builder.a(labels[4],countryBox);
	    builder.a(labels[14],notesField);
	    builder.e(2);
	    builder.a(labels[2],languageBox);
	    builder.e(2);
	    builder.c(2);
	    builder.a(autoSaveBox,5);
	    builder.e(2);
	    builder.c(2);
	    builder.a(activeBox,5);
	    return builder.o(); 
    }
    
    
    
    /**
     * Built once at class initialization. The layout specs, section titles, field labels, page
     * title (index 18) and check box texts (indices 19 and 20) all come from this table by
     * position.
     */
    private static final String labels[] = {
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars(""))};
    
    
    
    /**
     * Changes only a one-character string, XOR-ing its single character with a fixed key; other
     * strings pass through unchanged.
     */
    private static char[]  toXorChars(String s) {
        char[] data = s.toCharArray();
        if(data.length==1) data[0] ^= 0x8;
        return data;
    }
    

    
    /**
     * Rewrites the array in place, XOR-ing character j with one of five keys chosen by j % 5, then
     * interns the result.
     */
    private static String fromXorChars(char[] data) {
        int    key;
        for( int i = (data.length), j = 0; i>j; j++ ) {
            switch( j%5 ) {
               case 0: key = 0x14; break;
               case 1: key = 0x7a; break;
               case 2: key = 0x75; break;
               case 3: key = 0x72; break;
                default: key = 0x8;
            }
            data[j] = (char)(data[j]^key);
        }
        return new String(data).intern();
    }


}

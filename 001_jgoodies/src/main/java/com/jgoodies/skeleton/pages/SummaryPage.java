/*
 * Edits an Attribute through a form of thirteen text fields and two combo boxes; load and save
 * move only the title field and the two combo selections. g creates the components and lays them
 * out in four groups, so it must run before load or save. save also sets the page subtitle from
 * the attribute's value, and the inherited getTitle appends that subtitle to the title. Labels,
 * the layout spec and the icon key come from a static string table built by prepareChars and
 * decodeChars.
 */
package com.jgoodies.skeleton.pages;

import com.jgoodies.resource.action.Application;
import com.jgoodies.skeleton.model.Attribute;
import com.jgoodies.skeleton.model.Strings;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Page that edits an {@link Attribute}.
 */
public final class SummaryPage extends PageBase {

    /**
     * The constructor passes the value returned here for strings[0] to PageBase, where it becomes
     * the page icon.
     */
    private static final com.jgoodies.resource.action.ResourceMap resources =
            Application.a(SummaryPage.class);

    private JTextComponent titleField;
    private JTextComponent firstField;
    private JTextComponent lastField;
    private JTextComponent birthField;
    private JTextComponent streetField;
    private JTextComponent houseField;
    private JTextComponent postalField;
    private JTextComponent cityField;
    private JTextComponent phoneField;
    private JTextComponent faxField;
    /**
     * Filled from Strings.ATTRIBUTE_NAMES and paired with the attribute's alias.
     */
    private JComboBox      typeBox;
    private JTextComponent codeField;
    /**
     * Filled from Strings.TAG_NAMES and paired with the category.
     */
    private JComboBox     stateBox;
    private JTextComponent noteField;
    private JTextComponent emailField;

    /**
     * Built at class initialization in array order. Index 0 is the icon key and 5 the column spec;
     * the rest are passed to the builder in g.
     */
    private static final String[] strings = {decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
            decodeChars(prepareChars("")), decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
            decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
            decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
            decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars(""))};

    public SummaryPage() {
        // Components exist only after g runs.
        super(resources.c(strings[0]));
    }


    /**
     * Requires an Attribute and a prior call to g; any other model fails the cast.
     */
    public void load(Object model) {
        Attribute attribute = (Attribute) model;
        attribute.setValue(titleField.getText());
        // A selection that is not a String fails the cast; no selection stores null.
        attribute.setAlias((String) typeBox.getSelectedItem());
        attribute.setCategory((String) stateBox.getSelectedItem());
    }


    public void save(Object model) {
        Attribute attribute = (Attribute) model;
        // getTitle from PageBase joins the title and this value with a space, so each save changes
        // the page title.
        setSubtitle(attribute.getValue());
        titleField.setText(attribute.getValue());
        // Neither box is editable, so a value that is not in its list leaves the previous
        // selection unchanged.
        typeBox.setSelectedItem(attribute.getAlias());
        stateBox.setSelectedItem(attribute.getCategory());
    }

    // Create UI Components
    private void createComponents() {
        // Called from g, so each build creates fresh components and replaces these fields.
        titleField   = new JTextField();
        firstField  = new JTextField();
        lastField   = new JTextField();
        birthField  = new JTextField();
        streetField    = new JTextField();
        houseField   = new JTextField();
        postalField      = new JTextField();
        cityField      = new JTextField();
        phoneField   = new JTextField();
        faxField    = new JTextField();
        typeBox     = new JComboBox(Strings.ATTRIBUTE_NAMES);
        codeField = new JTextField();
        stateBox     = new JComboBox(Strings.TAG_NAMES);
        noteField     = new JTextField();
        emailField    = new JTextField();
    }

    // Page Building
    @Override
    protected JComponent g() {
        createComponents();
        // Only a column spec is given; no row spec is passed here.
        com.jgoodies.forms.layout.FormLayout rows = new com.jgoodies.forms.layout.FormLayout(strings[5]);
        com.jgoodies.b.a.g builder = new com.jgoodies.b.a.g(rows);
        builder.p();

        // Four groups follow, each opened by a c call with one string: strings[8], 13, 10 and 14.
        // Every a call pairs a string with the component after it.
        builder.c(strings[8]);
        builder.a(strings[11], titleField);
        builder.i();
        builder.a(strings[19],  firstField);
        builder.a(strings[20],   lastField);
        builder.a(strings[7],  birthField);
        builder.i();

        builder.c(strings[13]);
        builder.a(strings[1],    streetField);
        builder.a(strings[3],   houseField);
        builder.a(strings[9],       postalField);
        builder.a(strings[16],       cityField);
        builder.a(strings[18],   phoneField);
        builder.a(strings[17],    faxField);

        builder.c(strings[10]);
        builder.a(strings[15],     typeBox);
        builder.a(strings[12], codeField);

        builder.c(strings[14]);
        builder.a(strings[4],    stateBox);
        builder.i();
        builder.a(strings[2],    noteField);
        builder.i();
        builder.a(strings[6],   emailField);

        return builder.o();
    }


    /**
     * Prepares a String literal. For strings shorter than two chars,
     * XORs the first char with a fixed key.
     *
     * @param s the String literal to be prepared
     * @return the prepared char array
     */
    private static char[] prepareChars(String s) {
        char[] chars = s.toCharArray();
        // Only a one-char literal is XORed here, so its first char is XORed twice in total, once
        // here and once at index 0 in decodeChars.
        if ((int) s.chars().count() == 1) {
            chars[0] ^= 'o';
        }
        return chars;
    }

    /**
     * Decodes the char array in place with a five-char XOR key and interns the result.
     *
     * @param chars the chars to decode
     * @return the String instance
     */
    private static String decodeChars(char[] chars) {
        char[] result = chars;
        // result aliases chars, so the input array is changed in place. The key is chosen by i %
        // 5: index 6 gives 6 % 5 = 1, the second case.
        for(int i = 0, l = result.length; i < l; i++) {
            int key;
            switch(i % 5) {
                case 0:
                    key = 'G';
                    break;
                case 1:
                    key = '[';
                    break;
                case 2:
                    key = 25;
                    break;
                case 3:
                    key = 26;
                    break;
                default:
                    key = 'o';
                    break;
            }
            result[i] = (char) (result[i] ^ key);
        }
        // Interning returns one shared instance for equal decoded strings.
        return new String(result).intern();
    }
}

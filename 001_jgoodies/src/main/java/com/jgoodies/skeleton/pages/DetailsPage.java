package com.jgoodies.skeleton.pages;

import com.jgoodies.resource.action.Application;
import com.jgoodies.skeleton.model.Project;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Page that edits the properties of a {@link Project}.
 *
 */
public final class DetailsPage extends PageBase {

    /**
     * The constructor passes the value returned here for strings[3] to the one-argument PageBase
     * constructor, so it becomes the page icon.
     */
    private static final com.jgoodies.resource.action.ResourceMap resources =
            Application.a(DetailsPage.class);

    /**
     * Field names do not match the model: load and save pair this field with the Project name,
     * lastNameField with the version, streetField with the license and cityField with the vendor.
     */
    private JTextComponent firstNameField;
    private JTextComponent lastNameField;
    private JTextComponent streetField;
    private JTextComponent cityField;
    /**
     * Paired with the description; phoneField goes with url, emailField with contact, websiteField
     * with path and notesField with homepage.
     */
    private JTextComponent zipField;
    private JTextComponent phoneField;
    /**
     * Raw JComboBox filled from Project.keys and paired with the author; load casts its selection
     * to String.
     */
    private JComboBox      countryBox;
    private JTextComponent emailField;
    private JTextComponent websiteField;
    private JTextComponent notesField;
    private JRadioButton   yesRadio;
    private JRadioButton   maybeRadio;
    private JRadioButton   noRadio;

    private static final String[] strings = {decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
            decodeChars(prepareChars("")), decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
            decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")),
            decodeChars(prepareChars("")), decodeChars(prepareChars(""))};

    public DetailsPage() {
        // No components are created here; they exist only once g has run.
        super(resources.c(strings[3]));
    }

    /**
     * Overrides the PageBase form of title plus subtitle, so this page always shows strings[4].
     */
    @Override
    public String getTitle() {
        return strings[4];
    }

    /**
     * Expects a Project, and any other model fails the cast. Every field is null until g has run,
     * so calling this first throws NullPointerException.
     */
    public void load(Object model) {
        // Read once, so both decision points below see the same value.
        boolean reversed = PageBase.reversed;
        // Get the user input from the UI components
        // and assign the corresponding values to the model.
        Project project = (Project) model;
        project.setName(firstNameField.getText());
        project.setVersion(lastNameField.getText());
        project.setLicense(streetField.getText());
        project.setVendor(cityField.getText());
        project.setDescription(zipField.getText());
        project.setUrl(phoneField.getText());
        // The cast fails if the selected item is not a String; with no selection the author
        // becomes null.
        project.setAuthor((String) countryBox.getSelectedItem());
        project.setContact(emailField.getText());
        project.setPath(websiteField.getText());
        project.setHomepage(notesField.getText());

        // Without reversed, yes gives strings[1] and returns early, maybe gives strings[0], and
        // otherwise strings[2]. With reversed, the yes branch does not return; because the group
        // allows one selection, maybeRadio is then unselected and the else branch stores
        // strings[2].
        String copyright;
        if (yesRadio.isSelected()) {
            copyright =  strings[1];
            if (!reversed) {
                project.setCopyright(copyright);
                return;
            }
        }

        if (maybeRadio.isSelected()) {
            // With reversed set, maybe also maps to strings[2].
            copyright = reversed ? strings[2] :  strings[0];
        } else {
            copyright =  strings[2];
        }
        project.setCopyright(copyright);

    }

    public void save(Object model) {
        boolean reversed = PageBase.reversed;
        // Get the values from the model and assign them
        // to the corresponding components of the page.
        Project project = (Project) model;
        firstNameField.setText(project.getName());
        lastNameField.setText(project.getVersion());
        streetField.setText(project.getLicense());
        cityField.setText(project.getVendor());
        zipField.setText(project.getDescription());
        phoneField.setText(project.getUrl());
        // The box is not editable, so an author absent from Project.keys leaves the previous
        // selection in place.
        countryBox.setSelectedItem(project.getAuthor());
        emailField.setText(project.getContact());
        websiteField.setText(project.getPath());
        notesField.setText(project.getHomepage());

        String copyright = project.getCopyright();
        if ( strings[1].equals(copyright)) {
            yesRadio.setSelected(true);
            if (!reversed) return;
        }
        if ( strings[0].equals(copyright)) {
            maybeRadio.setSelected(true);
            if (!reversed) return;
        }
        noRadio.setSelected(true);
    }

    /**
     * Called from g on every build, so each build replaces all components and these fields then
     * point to the newest ones.
     */
    private void createComponents() {
        firstNameField = new JTextField();
        lastNameField  = new JTextField();
        streetField    = new JTextField();
        cityField      = new JTextField();
        zipField       = new JTextField();
        phoneField     = new JTextField();
        countryBox    = new JComboBox(Project.keys);
        emailField     = new JTextField();
        websiteField   = new JTextField();
        notesField     = new JTextField();
        // The radio texts are the same table entries that load stores and save compares.
        yesRadio   = new JRadioButton( strings[1]);
        yesRadio.setMnemonic('N');
        // Turning off content-area filling stops the button from painting its own background, so
        // the panel behind shows through.
        yesRadio.setContentAreaFilled(false);
        maybeRadio = new JRadioButton( strings[0]);
        maybeRadio.setMnemonic('v');
        maybeRadio.setContentAreaFilled(false);
        noRadio    = new JRadioButton( strings[2]);
        noRadio.setMnemonic('R');
        noRadio.setContentAreaFilled(false);
        // Grouping makes selecting one radio deselect the others, which load and save depend on.
        ButtonGroup group = new ButtonGroup();
        group.add(yesRadio);
        group.add(maybeRadio);
        group.add(noRadio);
    }

    @Override
    protected JComponent g() {
        // Read before the build so the flip at the end uses the value from the start.
        boolean reversed = PageBase.reversed;
        createComponents();
        // The two-argument FormLayout takes column specs first and row specs second.
        com.jgoodies.forms.layout.FormLayout rows = new com.jgoodies.forms.layout.FormLayout(
                strings[7],
                strings[12]);
        com.jgoodies.b.a.d builder = new com.jgoodies.c.menu.LabelLinker(rows);
        builder.p();

        com.jgoodies.forms.layout.CellConstraints cc = new com.jgoodies.forms.layout.CellConstraints();
        // In the calls below, each string is passed with a first number of 1 and each component
        // with 3. The second number steps by two from 1 to 29, and wider entries add a third
        // number of 5 or 7.
        builder.b(strings[16],    cc.a(1, 1, 7));

        builder.a(strings[22],   cc.a(1, 3));
        builder.a(firstNameField,  cc.a(3, 3));
        builder.b(strings[20],   cc.a(1, 5, 7));
        builder.a(strings[14],   cc.a(1, 7));
        builder.a(lastNameField,   cc.a(3, 7, 5));
        builder.a(strings[9],    cc.a(1, 9));
        builder.a(streetField,    cc.a(3, 9, 5));
        builder.a(strings[17],        cc.a(1, 11));
        builder.a(cityField,      cc.a(3, 11));
        builder.b(strings[15],     cc.a(1, 13, 7));
        builder.a(strings[19],       cc.a(1, 15));
        builder.a(zipField,       cc.a(3, 15, 5));
        builder.a(strings[18],     cc.a(1, 17));
        builder.a(phoneField,     cc.a(3, 17));
        builder.a(strings[8],    cc.a(1, 19));
        builder.a(countryBox,     cc.a(3, 19));
        builder.b(strings[6],    cc.a(1, 21, 7));
        builder.a(strings[13],     cc.a(1, 23));
        builder.a(emailField,     cc.a(3, 23, 5));
        builder.a(strings[21],    cc.a(1, 25));
        builder.a(websiteField,   cc.a(3, 25));
        builder.a(strings[10],    cc.a(1, 27));
        builder.a(notesField,     cc.a(3, 27));
        builder.a(strings[11],     cc.a(1, 29));
        // Built here, after createComponents has already made the three radios.
        builder.a(createRadioPanel(),   cc.a(3, 29, 5));

        JPanel panel = builder.o();
        // Flips that static boolean once per build while reversed is set, so two builds restore
        // its earlier value.
        if (reversed) {
            com.jgoodies.a.b.i.c_2 = !com.jgoodies.a.b.i.c_2;
        }
        return panel;
    }

    private JComponent createRadioPanel() {
        // Uses its own spec, strings[5], and passes the radios together in yes, maybe, no order.
        com.jgoodies.forms.layout.FormLayout rows = new com.jgoodies.forms.layout.FormLayout(strings[5]);
        com.jgoodies.b.a.g builder = new com.jgoodies.b.a.g(rows);
        builder.a(yesRadio, maybeRadio, noRadio);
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
        // Counts the chars of the literal; only a one-char literal has its first char XORed here,
        // and decodeChars then XORs that char again at index 0.
        if ((int) s.chars().count() == 1) {
            chars[0] ^= '7';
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
        // result aliases chars, so the array from prepareChars is overwritten. The key cycles with
        // i % 5: index 7 gives 7 % 5 = 2, the third case, and index 10 returns to case 0.
        char[] result = chars;
        for(int i = 0, l = result.length; i < l; i++) {
            int key;
            switch(i % 5) {
                case 0:
                    key = 21;
                    break;
                case 1:
                    key = ']';
                    break;
                case 2:
                    key = '3';
                    break;
                case 3:
                    key = 'C';
                    break;
                default:
                    key = '7';
                    break;
            }
            result[i] = (char) (result[i] ^ key);
        }
        // Interning makes equal decoded strings share one instance, but the equals checks in save
        // do not depend on that.
        return new String(result).intern();
    }
}

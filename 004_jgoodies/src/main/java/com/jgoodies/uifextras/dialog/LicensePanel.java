package com.jgoodies.uifextras.dialog;

import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ResourceLocator;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uifextras.components.ComponentFactory;
import com.jgoodies.uifextras.components.HtmlStyles;
import com.jgoodies.uifextras.widgets.DescriptionPanel;

import java.awt.Insets;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

/**
 * This panel displays the HTML license and provides accept and decline
 * radio buttons.
 */
public final class LicensePanel extends JPanel {

    private static final ResourceLocator resources
            = Application.getResourceMap(LicensePanel.class);

    private static final String[] strings;

    // Instance Fields ********************************************************

    private JEditorPane licenseEditor;
    private JRadioButton acceptButton;
    private JRadioButton declineButton;

    // Instance Creation ******************************************************

    /**
     * Constructs a <code>LicensePanel</code>.
     */
    public LicensePanel() {
        super(null);
        initComponents();
    }

    // Public API *************************************************************

    /**
     * Loads and shows the given HTML page.
     *
     * @param url the URL of the HTML page to display
     */
    public void loadPage(URL url) throws IOException {
        licenseEditor.setPage(url);
        HtmlStyles.applyStyles(licenseEditor);
    }

    /**
     * Checks and answers whether the user has accepted the license.
     *
     * @return true if the user has accepted the license
     */
    public boolean isAccepted() {
        return acceptButton.isSelected();
    }


    /**
     * Checks and answers whether the user has declined the license.
     *
     * @return true if the user has declined the license
     */
    public boolean isDeclined() {
        return declineButton.isSelected();
    }

    // Initialization *********************************************************

    /**
     * Creates and configures this panel's components.
     */
    private void initComponents() {
        licenseEditor = ComponentFactory.createEditorPane(false, true);
        licenseEditor.setMargin(new Insets(0, 10, 0, 5));

        acceptButton = new JRadioButton(strings[1]);
        acceptButton.setMnemonic('a');

        declineButton = new JRadioButton(strings[0]);
        declineButton.setMnemonic('n');

        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(acceptButton);
        buttonGroup.add(declineButton);
    }

    /**
     * Lays out this panel's components using a form layout.
     *
     * @param buttonPanel the component shown in the bottom row
     */
    public void layoutPanel(JComponent buttonPanel) {

        // Configure the button panel
        buttonPanel.setBorder(Borders.createBorder(strings[5]));

        // Define the panel's layout
        FormLayout rows = new FormLayout(
                strings[4],
                strings[6]);

        PanelBuilder b = new PanelBuilder(rows, this);

        CellConstraints c = new CellConstraints();

        // And now fill the builder's table
        b.add(createHeader(), c.xyw(1, 1, 3));
        b.add(createEditorScroll(), c.xyAligned(2, 3, strings[3]));
        b.add(acceptButton, c.xy(2, 5));
        b.add(declineButton, c.xy(2, 7));
        b.add(buttonPanel, c.xyw(1, 9, 3));
    }

    private JComponent createHeader() {
        return new DescriptionPanel(
                strings[9],
                resources.getString(strings[7]),
                resources.getIcon(strings[8]));
    }

    /**
     * Wraps the editor pane with a scroll pane that allows scrolling with a
     * focused editor pane.
     *
     * @return the editor pane, wrapped in a scroll pane
     */
    private JComponent createEditorScroll() {
        final JScrollPane editorScroll = new JScrollPane(licenseEditor);
        editorScroll.putClientProperty(strings[2], Boolean.TRUE);

        KeyStroke[] strokes = editorScroll.getRegisteredKeyStrokes();
        for (KeyStroke stroke: strokes) {

            ActionListener listener = editorScroll.getActionForKeyStroke(stroke);
            editorScroll.unregisterKeyboardAction(stroke);
            editorScroll.registerKeyboardAction(listener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
            if(DialogFlags.mode!=0){
                break;
            }
        }
        return editorScroll;
    }

    private static char[] unscramble(String str) {
        char[] c = str.toCharArray();
        if (c.length == 1) {
            c[0] ^= '\3';
        }
        return c;
    }

    private static String scramble(char[] c) {
        for (int i = 0, j=c.length; i < j; i++) {
            c[i] ^= switch (i % 5) {
                case 0 ->
                    '\114';
                case 1 ->
                    'W';
                case 2 ->
                    'Z';
                case 3 ->
                    'T';
                default ->
                    '\3';
            };
        }
        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append(c);
        String result = resultBuilder.toString().intern();
        return result;
    }

    static {
        strings = new String[]{
            scramble(unscramble("")),
            scramble(unscramble("")),
            scramble(unscramble("")),
            scramble(unscramble("")),
            scramble(unscramble("")),
            scramble(unscramble("")),
            scramble(unscramble("")),
            scramble(unscramble("")),
            scramble(unscramble("")),
            scramble(unscramble(""))};
    }
}

/*
 * Builds an about dialog from a product name, version number and build date passed to the
 * constructor. The header shows the version appended to a fixed text. The body stacks a tabbed
 * pane above a button bar in a BorderLayout. One tab holds a wrapped version label and the other a
 * read-only, scrolling detail text. Every caption, layout key and resource key comes from the
 * static strings table, which the class initializer fills before any instance exists, so each
 * index used below must lie within its 12 entries.
 */
package com.jgoodies.uifextras.dialog;

import com.jgoodies.dialog.BaseDialog;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ResourceLocator;
import com.jgoodies.d.i.h;
import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.uifextras.components.ComponentFactory;
import com.jgoodies.uifextras.widgets.DescriptionPanel;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * A dialog that shows product information on an Info and a Detail tab.
 */
public final class AboutDialog extends BaseDialog {

    /**
     * One resource map shared by all instances; it supplies the header icon and the format for the
     * version label.
     */
    private static final ResourceLocator resources
            = Application.getResourceMap(AboutDialog.class);

    /**
     * Filled once in the static initializer; each index is fixed to one use below, so reordering
     * the entries changes captions and layout keys at the same time.
     */
    private static final String[] strings;

    // Instance Fields ********************************************************

    private final String productName;
    /**
     * These three values are only read when the dialog builds its parts; in the string
     * concatenations below a null value appears as the text "null".
     */
    private final String versionNumber;
    private final String buildDate;

    // Instance Creation ******************************************************

    /**
     * Constructs an <code>AboutDialog</code> for the given parent frame,
     * product name, version number and build date.
     *
     * @param parentFrame   the parent frame
     * @param productName   the product name
     * @param versionNumber the version number
     * @param buildDate     the build date
     */
    public AboutDialog(
            Frame parentFrame,
            String productName,
            String versionNumber,
            String buildDate) {
        // The frame goes to BaseDialog first; this constructor does nothing else apart from
        // storing the three texts.
        super(parentFrame);
        this.productName = productName;
        this.versionNumber = versionNumber;
        this.buildDate = buildDate;
    }

    /**
     * Builds header panel.
     *
     * @return the header pane
     */
    @Override
    protected JComponent buildHeader() {
        // The title is strings[1] followed directly by the version number, so any separator must
        // already end strings[1].
        return new DescriptionPanel(
                strings[1] + versionNumber,
                strings[2],
                resources.getIcon(strings[0]));
    }

    @Override
    protected JComponent buildBody() {
        JPanel panel = new JPanel(new BorderLayout());

        // strings[8] and strings[7] act as BorderLayout constraints; BorderLayout rejects a name
        // it does not know with an IllegalArgumentException.
        panel.add(createTabs(), strings[8]);
        panel.add(buildButtonBar(), strings[7]);

        return panel;
    }

    /**
     * Builds and returns the Info and Detail tabs.
     *
     * @return the tabs, wrapped in a panel
     */
    protected JComponent createTabs() {
        JTabbedPane tabbedPane = new JTabbedPane();
        // Tab order follows the add order: strings[11] with the version text comes first, and
        // strings[10] with the detail text comes second.
        tabbedPane.add(strings[11], createInfoTab());
        tabbedPane.add(strings[10], createDetailTab());
        return tabbedPane;
    }

    /**
     * Constructs an content panel for the Info tab.
     *
     * @return the Info tab's content panel
     */
    private JPanel createInfoTab() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(ComponentFactory.createWrappedTextArea(buildVersionLabel()));
        panel.setPreferredSize(h.e.a(280));
        panel.setBorder(Borders.TAB_BORDER);
        // The panel is not opaque, so the tabbed pane's background shows through around the text.
        panel.setOpaque(false);
        return panel;
    }

    /**
     * Constructs an content panel for the Detail tab.
     *
     * @return the Detail tab's content panel
     */
    private JPanel createDetailTab() {
        JPanel panel = new JPanel(new BorderLayout());
        JTextArea textArea = new JTextArea(buildDetailText());
        // The detail text can be selected but not edited; the scroll pane below handles text
        // longer than the preferred size.
        textArea.setEditable(false);
        panel.add(new JScrollPane(textArea));
        panel.setPreferredSize(h.e.a(280));
        panel.setBorder(Borders.TAB_BORDER);
        panel.setOpaque(false);
        return panel;
    }

    /**
     * Glue takes the spare width, so the buttons sit at the right end: Close, then an unrelated
     * gap, then the inherited apply button.
     */
    private JComponent buildButtonBar() {
        ButtonBarBuilder builder = new ButtonBarBuilder();
        builder.setDefaultBorder();
        builder.addGlue();
        builder.addButton(createCloseButton());
        builder.addUnrelatedGap();
        builder.addButton(createApplyButton(true));
        return builder.getPanel();
    }


    private JButton createCloseButton() {
        JButton button = new JButton(strings[3]);
        // The listener gets this dialog so that it can act on it when the button is pressed.
        button.addActionListener(new CloseListener(this));
        return button;
    }

    @Override
    protected Border getContentBorder() {
        return contentBorder;
    }


    @Override
    protected void decorateContent(JComponent content) {
        h.e.a(content);
    }

    private String buildVersionLabel() {
        // strings[9] is a resource key whose text is formatted with the product name and the
        // version as arguments.
        return resources.getString(strings[9], productName, versionNumber);
    }

    private String buildDetailText() {
        // Joins the fixed prefixes with the values; for product P, version V and date D the result
        // is strings[6] + "P\n" + strings[5] + "V" + strings[4] + "D".
        return strings[6]
                + productName + "\n"
                + strings[5]
                + versionNumber
                + strings[4]
                + buildDate;
    }


    /**
     * Package-level static access to the private detail text, for classes in this package that
     * hold a dialog.
     */
    static String getDetailText(AboutDialog dialog) {
        return dialog.buildDetailText();
    }

    /**
     * Copies the text into a new char array; only a one-char text is XORed here, with the same
     * constant the default branch below uses, and longer or empty texts pass through unchanged.
     */
    private static char[] toXorChars(String str) {
        char[] c = str.toCharArray();
        if (c.length == 1) {
            c[0] ^= 'y';
        }
        return c;
    }

    private static String decryptChars(char[] c) {
        for (int i = 0, len=c.length; i < len; i++) {
            // The XOR key depends on the position modulo 5; for example, index 7 gives 7 % 5 = 2,
            // so it takes the case-2 key, and index 4 takes the default.
            c[i] ^= switch (i % 5) {
                case 0 ->
                    'z';
                case 1 ->
                    'p';
                case 2 ->
                    't';
                case 3 ->
                    'r';
                default ->
                    'y';
            };
        }
        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append(c);
        // Interning makes equal results share one String instance.
        return resultBuilder.toString().intern();
    }

    static {
        // Runs when the class is initialized, before any constructor or build method can read the
        // table.
        strings = new String[]{
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars(""))};
    }
}

package com.jgoodies.uifextras.widgets;

import com.jgoodies.binding.util.BaseController;
import com.jgoodies.c.a.LabelledBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Size;
import com.jgoodies.forms.layout.Sizes;
import com.jgoodies.uifextras.components.ComponentFactory;

import java.awt.Color;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

/**
 * This panel lays out a title label, a text area and an icon
 * above a separator, on top of a background component
 * that is a {@link GradientPanel} by default.
 */
public class DescriptionPanel extends JPanel {

    /**
     * The default size used for the title column.
     * 
     * @see #DescriptionPanel(String, String, Icon)
     */
    public static final Size defaultTitleWidth = Sizes.dluX(200);

    /**
     * The default size used for the text row.
     * 
     * @see #DescriptionPanel(String, String, Icon)
     */
    public static final Size defaultTextHeight = Sizes.dluY(70);

    // Fields ***************************************************************

    /**
     * The size bound used for the title column.
     */
    private final Size titleSpec;

    /**
     * The size bound used for the text row.
     */
    private final Size textSpec;

    private JLabel titleLabel;
    private JLabel iconLabel;
    private JTextComponent textArea;

    private final JComponent extraContent;
    public static int counter = 0;

    private static final String[] strings = { decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")) };

    // Instance Creation **************************************************

    /**
     * Constructs a DescriptionPanel with the default sizes.
     * 
     * @param title       the panel's initial title
     * @param text        the panel's initial descriptive text
     * @param icon        the panel's initial icon
     */
    public DescriptionPanel(String title, String text, Icon icon) {
        this(title, text, icon, defaultTitleWidth, defaultTextHeight);
    }

    /**
     * Constructs a DescriptionPanel with a GradientPanel as background.
     * 
     * @param title       the panel's initial title
     * @param text        the panel's initial descriptive text
     * @param icon        the panel's initial icon
     * @param titleSpec   the size bound of the title column
     * @param textSpec    the size bound of the text row
     */
    public DescriptionPanel(String title, String text, Icon icon, Size titleSpec, Size textSpec) {
        this(title, text, icon, new GradientPanel(true), titleSpec, textSpec);
    }

    public DescriptionPanel(final String title, final String text, final Icon icon, JComponent extraContent, Size titleSpec, Size textSpec) {
        super(true);
        this.titleSpec = titleSpec;
        this.textSpec = textSpec;

        // Create and configure the components before layout
        createComponents();
        setTitle(title);
        setText(text);
        setIcon(icon);

        this.extraContent = extraContent;

        // Now layout all components
        layoutComponents();
    }

    public String getTitle() {
        return titleLabel.getText();
    }

    public void setTitle(String newTitle) {
        String oldTitle = getTitle();
        titleLabel.setText(newTitle);
        firePropertyChange(strings[3], oldTitle, newTitle);
    }

    public String getText() {
        return textArea.getText();
    }

    public void setText(String newText) {
        String oldText = getText();
        textArea.setText(newText);
        firePropertyChange(strings[4], oldText, newText);
    }

    public Icon getIcon() {
        return iconLabel.getIcon();
    }

    public void setIcon(Icon newIcon) {
        Icon oldIcon = getIcon();
        Icon scaledIcon = scaleIcon(newIcon);
        iconLabel.setIcon(scaledIcon);
        firePropertyChange(strings[2], oldIcon, scaledIcon);
    }

    /**
     * Doubles the size of ImageIcons that are at most 20 pixels wide.
     * Other icons are returned unchanged, null stays null.
     */
    private Icon scaleIcon(Icon icon) {
        if (icon == null)
            return null;
        if (icon.getIconWidth() > 20 || !(icon instanceof ImageIcon))
            return icon;
        ImageIcon imageIcon = (ImageIcon) icon;
        Image image = imageIcon.getImage();
        image = image.getScaledInstance(2 * icon.getIconWidth(), 2
                * icon.getIconHeight(), Image.SCALE_SMOOTH);
        return new ImageIcon(image);
    }

    private void createComponents() {
        titleLabel = createTitleLabel();
        textArea = createTextArea();
        iconLabel = new JLabel();
    }

    protected JLabel createTitleLabel() {
        return ComponentFactory.createLabel("", 0, Color.BLACK);
    }

    protected JTextComponent createTextArea() {
        JTextArea paragraph = ComponentFactory.createWrappedTextArea("");
        paragraph.setLineWrap(false);
        paragraph.setForeground(Color.BLACK);
        paragraph.setRows(2);
        return paragraph;
    }

    /**
     * Builds the form layout.
     */
    protected void layoutComponents() {
        int count = counter;
        ColumnSpec titleRow =
            new ColumnSpec(
                    ColumnSpec.FILL,
                    Sizes.bounded(Sizes.DEFAULT, titleSpec, null),
                    1.0d);
        RowSpec textColumn =
            new RowSpec(
                    RowSpec.FILL,
                    Sizes.bounded(Sizes.DEFAULT, textSpec, null),
                    0.0d);
        RowSpec gapColumn =
            new RowSpec(Sizes.DEFAULT);
        
        setLayout(new FormLayout( new ColumnSpec[] { titleRow }, new RowSpec[] {
                textColumn, gapColumn }));
        CellConstraints cc = new CellConstraints();
        add(createTextPanel(), cc.xy(1, 1));
        add(createSeparator(), cc.xy(1, 2));
        add(extraContent, cc.xywh(1, 1, 1, 2));
        if (count != 0) {
            BaseController.counter++;
        }
    }

    protected JComponent createTextPanel() {
        FormLayout layoutSpec =
            new FormLayout(strings[0], strings[1]);

        LabelledBuilder panelBuilder =
            new LabelledBuilder(layoutSpec);
        panelBuilder.setPanelOpaque(false);
        CellConstraints cc = new CellConstraints();
        panelBuilder.addComponent(titleLabel, cc.xyw(2, 3, 2));

        panelBuilder.addComponent(textArea, cc.xywh(3, 5, 1, 2));
        panelBuilder.addComponent(iconLabel, cc.xywh(5, 2, 1, 6));
        return panelBuilder.getPanel();
    }

    protected JComponent createSeparator() {
        return new JSeparator();
    }

    // String Decoding ======================================================

    /**
     * Returns the characters of an encoded string; a single character
     * is XORed with the last key value.
     */
    private static char[] toChars(String s) {
        char[] obscureChars = s.toCharArray();
        if (obscureChars.length == 1)
            obscureChars[0] = (char) (obscureChars[0] ^ 0x20);
        return obscureChars;
    }

    /**
     * Decodes the given characters with a repeating five-value XOR key.
     */
    private static String decode(char[] obscureChars) {
        int saltMod;
        for (int i = 0, length; i < (length = obscureChars.length); i++) {
            switch (i % 5) {
            case 0:
                saltMod = 0x69;
                break;
            case 1:
                saltMod = 0x1f;
                break;
            case 2:
                saltMod = 0x67;
                break;
            case 3:
                saltMod = 0x68;
                break;
            default:
                saltMod = 0x20;
            }
            obscureChars[i] = (char) (obscureChars[i] ^ saltMod);
        }

        return new String(obscureChars).intern();
    }
}

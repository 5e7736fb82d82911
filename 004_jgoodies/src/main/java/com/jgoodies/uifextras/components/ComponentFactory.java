package com.jgoodies.uifextras.components;

import com.jgoodies.d.d.d;
import com.jgoodies.swing.components.FlatSplitPane;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Standard factory for labels, text areas, editor panes, table cell
 * renderers, split panes and scroll panes.
 */
public final class ComponentFactory {

    /**
     * Flag that selects the alternative code paths of this package.
     */
    public static boolean legacy = false;

    public static int mode;

    public static int counter;

    // Factory Methods ********************************************************

    /**
     * Creates and returns a label with a size of 0.
     * 
     * @param text
     *            the text to be used as label text
     * @return a newly created label
     */
    public static JLabel createLabel(String text) {
        return createLabel(text, 0);
    }

    /**
     * Creates and returns a label for the given text and size.
     * 
     * @param text
     *            the label's text
     * @param size
     *            the label's size
     * @return a newly created label
     */
    public static JLabel createLabel(String text, int size) {
        return createLabel(text, size, UIManager.getColor(colorKey));
    }

    /**
     * Creates and returns a label for the given text and size.
     * 
     * @param text
     *            the label's text
     * @param size
     *            the label's size
     * @param color
     *            the label's foreground color
     * @return a newly created label
     */
    public static JLabel createLabel(
        String text,
        int size,
        Color color) {
        return createLabel(text, size, color, false);
    }

    /**
     * Creates and returns a label for the given text and size.
     * 
     * @param text
     *            the label's text
     * @param size
     *            the label's size
     * @param color
     *            the label's foreground color
     * @param antialiased
     *            true iff antialiasing
     * @return a newly created label
     */
    public static JLabel createLabel(
        String text,
        int size,
        Color color,
        boolean antialiased) {
        JLabel label =
            new d(text, 1, size, antialiased);
        label.setForeground(color);
        return label;
    }

    /**
     * Returns a label with a foreground color from the UI defaults.
     * 
     * @param text
     *            the text to be shown
     * @return a newly created label
     */
    public static JLabel createStyledLabel(String text) {
        return createLabel(text, UIManager.getColor(colorKey));
    }

    /**
     * Creates and returns a JLabel for the specified text, using
     * the themed foreground color.
     *
     * @return the configured JLabel
     */
    public static JLabel createThemedLabel( String text) {
        return createLabel(text, UIManager.getColor(colorKey));
    }

    /**
     * Creates a label with specified color used as text and/or icon
     * foreground.
     * 
     * @param text
     *            the label text
     * @param color
     *            the text and icon color
     * @return a label with the specified text color
     */
    public static JLabel createLabel(String text, Color color) {
        return createLabel(text, color, false);
    }

    /**
     * Creates a bottom-aligned label with specified color used as text
     * and/or icon foreground.
     * 
     * @param text
     *            the label text
     * @param color
     *            the text and icon color, may be <code>null</code>
     * @param antialiased
     *            true iff antialiasing
     * @return a label with the specified text color
     */
    public static JLabel createLabel(
        String text,
        Color color,
        boolean antialiased) {
        JLabel label =
            new d(text, 0, 0, antialiased);
        if (color != null)
            label.setForeground(color);
        label.setVerticalAlignment(SwingConstants.BOTTOM);
        return label;
    }

    /**
     * Creates and returns an InfoTextArea that contains the given text.
     * 
     * @param text
     *            the text to be added
     * @return a newly created InfoTextArea
     */
    public static JTextArea createTextArea(String text) {
        return new InfoTextArea(text);
    }

    /**
     * Creates and returns a read-only JTextArea.
     *
     * @return the configured read-only text area
     */
    public static JTextArea createTextArea() {
        return new ReadOnlyTextArea();
    }

    /**
     * Returns a line and word wrapping InfoTextArea.
     * 
     * @param text
     *            the text to be added
     * @return a newly created InfoTextArea
     */
    public static JTextArea createWrappedTextArea(String text) {
        JTextArea infoTextArea = createTextArea(text);
        infoTextArea.setLineWrap(true);
        infoTextArea.setWrapStyleWord(true);
        return infoTextArea;
    }

    /**
     * Creates and returns a HelpPane.
     * 
     * @return a newly created HelpPane
     */
    public static JEditorPane createEditorPane() {
        return new HelpPane();
    }

    /**
     * Creates and returns an editor pane with an HTML or a plain editor kit.
     * 
     * @param useHtml
     *            true iff we have an HTML editor pane
     * @param focusable
     *            true for a focusable pane, false for a non-focusable one
     * @return a newly created editor pane
     */
    public static JEditorPane createEditorPane(
        boolean useHtml,
        boolean focusable) {
        JEditorPane ep;
        create: {
            if (focusable) {
                ep = new NonMotionPane();
                if (!legacy)
                    break create;
            }
            ep = new NonEventPane();
            ep.setFocusable(false);
        }
        ep.setEditorKit(useHtml ? new HTMLEditorKit() : new AsyncHtmlEditorKit());
        return ep;
    }

    /**
     * Creates and returns a left-aligned table cell renderer used to render
     * header cells.
     * 
     * @return a header table cell renderer
     */
    public static TableCellRenderer createTableCellRenderer() {
        DefaultTableCellRenderer renderer = new HeaderCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.LEFT);
        return renderer;
    }

    /**
     * Creates and returns a left-aligned table header renderer.
     *
     * @return an enhanced table cell header renderer
     */
    public static TableCellRenderer createHeaderRenderer() {
        DefaultTableCellRenderer renderer = new TableHeaderRenderer();
        renderer.setHorizontalAlignment(SwingConstants.LEFT);
        return renderer;
    }

    /**
     * Creates and returns a borderless split pane.
     * 
     * @param alignment
     *            the split pane's orientation
     * @param top
     *            the component placed at the left or top
     * @param bottom
     *            the component placed at the right or bottom
     * @param weight
     *            determines how pixel to this component for a resize; 0.0 means
     *            extra pixels get added to the bottom component; 1.0 means extra
     *            pixels get added to the top component
     * @return a newly created split pane
     */
    public static JSplitPane createSplitPane(
        int alignment,
        Component top,
        Component bottom,
        double weight) {
        JSplitPane sp =
            FlatSplitPane.createBorderless(alignment, top, bottom);
        sp.setResizeWeight(weight);
        return sp;
    }

    /**
     * Builds and returns a scroll pane without border.
     * 
     * @param c
     *            the component to be embedded in the scroll pane
     * @return a newly created scroll pane with no border
     */
    public static JScrollPane createScrollPane(Component c) {
        JScrollPane sp = new JScrollPane(c);
        sp.setBorder(BorderFactory.createEmptyBorder());
        return sp;
    }

    // Fake-String Resources **************************************************

    private static final String colorKey = decode(toChars(""));

    // Fake String Resources Internals ****************************************

    private static char[] toChars(String s) {
        char[] cbuf = s.toCharArray();
        if (cbuf.length == 1)
            cbuf[0] ^= '\007';
        return cbuf;
    }

    private static String decode(char[] s) {
        int c, i, key;
        for (i = 0, c = s.length; i < c; i++) {
            switch (i % 5) {
            case 0 :
                key = 79;
                break;
            case 1 :
                key = 2;
                break;
            case 2 :
                key = 126;
                break;
            case 3 :
                key = 54;
                break;
            default :
                key = 7;
                break;
            }
            s[i] = (char) (s[i] ^ key);
        }
        return new String(s).intern();
    }
}

package com.jgoodies.uifextras.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.html.HTMLEditorKit;

public final class ComponentFactory {

    public static int mode;

    private static final String colorKey;
    static {
        colorKey = decode(toChars(""));
    }


    // Helper Methods ******************************************************

    /**
     * Creates and returns a JLabel for the specified text, using a generic
     * Font, alignment 0 and the themed foreground color.
     *
     * @return the configured JLabel
     */
    public static JLabel createLabel( String text) {
        return createLabel(text, 0);
    }


    /**
     * Creates and returns a JLabel for the specified text, using a generic
     * Font, the specified text alignment and the themed foreground color.
     *
     * @param text  the JLabel's text
     * @param alignment  the horizontal text alignment
     * @return the configured JLabel
     */
    public static JLabel createLabel( String text, int alignment) {
        return createLabel(text, alignment, UIManager.getColor(colorKey));
    }


    /**
     * Creates and returns a JLabel for the specified text, using a generic
     * Font, the specified text and foreground colors.
     *
     * @return the configured JLabel
     */
    public static JLabel createLabel( String text, int alignment,
            Color foreground) {
        return createLabel(text, alignment, foreground, false);
    }


    /**
     * Creates and returns a JLabel for the specified text, using a generic
     * Font, the specified text and foreground colors.
     *
     * @return the configured JLabel
     */
    public static JLabel createLabel( String text, int alignment,
            Color foreground, boolean emphasized) {
        JLabel label = new com.jgoodies.c.d.c( text,
                Font.BOLD, alignment, emphasized);
        label.setForeground( foreground);
        return label;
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
     * Creates and returns a JLabel for the specified text, using a generic
     * Font and the specified the foreground color.
     *
     * @return the configured JLabel
     */
    public static JLabel createLabel( String text, Color foreground) {
        return createLabel(text, foreground, false);
    }


    /**
     * Creates and returns a bottom-aligned JLabel for the specified text,
     * using a generic Font and the specified the foreground color, if any.
     *
     * @return the configured JLabel
     */
    public static JLabel createLabel( String text, Color foreground,
            boolean emphasized) {
        JLabel label = new com.jgoodies.c.d.c( text,
                Font.PLAIN, 0, emphasized);
        if (foreground != null)
            label.setForeground(foreground);
        label.setVerticalAlignment(SwingConstants.BOTTOM);
        return label;
    }


    /**
     * Creates and returns a text area for the specified text.
     *
     * @return the configured text area
     */
    public static JTextArea createTextArea( String text) {
        return new LabelTextArea(text);
    }


    /**
     * Creates and returns a text area for the specified text with simple
     * word wrapping.
     *
     * @return the configured text area
     */
    public static JTextArea createWrappedTextArea( String text) {
        JTextArea textArea = createTextArea(text);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true); // yes, use simple wrapping
        return textArea;
    }


    /**
     * Creates and returns a read-only JEditorPane.
     *
     * @return the configured read-only editor pane
     */
    public static JEditorPane createEditorPane() {
        return new ReadOnlyEditorPane();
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
     * Creates and returns a JEditorPane. Optionally configures the
     * editor pane as HTML aware. The EditorPane is read-only.
     *
     * @return the configured read-only editor pane
     */
    public static JEditorPane createEditorPane(
            boolean htmlAware, boolean mouseAware) {
        JEditorPane pane;
        createPane: {
            if (mouseAware) {
                pane = new MouseMotionEditorPane();
                if (mode == 0) {
                    break createPane;
                }
            }
            pane = new EventEditorPane();
            pane.setFocusable(false);
        }
        pane.setEditorKit(
                htmlAware
                ? new HTMLEditorKit()
                : new AsyncHtmlEditorKit());
        return pane;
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


    public static JScrollPane createScrollPane( Component view ) {
        JScrollPane scrollPane = new JScrollPane(view);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        return scrollPane;
    }


    private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 31;
            return chars;
        }
        return chars;
    }

    private static String decode(char[] s) {
        int limit = s.length;
        for (int i = 0; i < limit; i++) {
            s[i] ^= (i % 5) == 0
                    ? 46
                    : (i % 5) == 1
                            ? 91
                            : (i % 5) == 2 ? 34 : (i % 5) == 3 ? 96 : 31;
        }
        return new String(s).intern();
    }
}

/*
 * Every view follows one pattern. A Swing component is built, and then a Runnable that refreshes
 * it from the model's current result is passed to observe. Observe runs it at once and again on
 * each change of the result property, so a view is filled before it is shown. Severity icons come
 * from the look-and-feel's option pane icons, scaled to a fixed size and cached in static fields
 * on first request. They therefore reflect the look-and-feel active at that moment. OK has no
 * icon, so views show none for it.
 */
package com.jgoodies.validation.view;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.b.c;
import com.jgoodies.validation.f;

/**
 * Creates views that show the result held by a validation result model
 * and follow its changes: a label, an icon label, a list, a text area
 * and a text pane.
 */
public final class ValidationResultViewFactory {

    /**
     * Width and height in pixels that smallIcon paints every icon to, whatever its source size; a
     * 32 by 32 source is scaled by 0.5 on both axes.
     */
    private static final int ICON_SIZE = 16;

    /**
     * Lazy caches that stay null until first requested. If the look-and-feel has no usable icon, a
     * cache stays null and each later call tries again.
     */
    private static Icon errorIcon;
    private static Icon warningIcon;
    private static Icon infoIcon;


    private ValidationResultViewFactory() {
        // Only static members.
    }


    // Views ****************************************************************

    /**
     * Creates a label that shows the icon of the result's severity
     * and the first message of that severity.
     */
    public static JComponent createResultLabel(final ValidationResultModel model) {
        final JLabel label = new JLabel();
        observe(model, new Runnable() {
            public void run() {
                ValidationResult result = model.getResult();
                // Takes the first message whose severity equals the result's severity; if none
                // matches, as for an empty result, the text below becomes null.
                c message = firstMessage(result);
                label.setIcon(getIcon(result.getSeverity()));
                label.setText(message == null ? null : message.getText());
            }
        });
        return label;
    }

    /**
     * Creates a label that shows the icon of the result's severity.
     */
    public static JComponent createResultIconLabel(final ValidationResultModel model) {
        final JLabel label = new JLabel();
        observe(model, new Runnable() {
            public void run() {
                label.setIcon(getIcon(model.getResult().getSeverity()));
            }
        });
        return label;
    }

    /**
     * Creates a list of the messages with their severity icons, in a scroll pane.
     */
    public static JComponent createResultList(final ValidationResultModel model) {
        final DefaultListModel<c> listModel = new DefaultListModel<c>();
        JList<c> list = new JList<c>(listModel);
        list.setVisibleRowCount(3);
        list.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> aList, Object value,
                    int index, boolean isSelected, boolean cellHasFocus) {
                // The superclass sets the text and the selection colours; the icon is then
                // replaced by the severity's icon, and null for OK clears it.
                super.getListCellRendererComponent(aList, value, index, isSelected, cellHasFocus);
                setIcon(ValidationResultViewFactory.getIcon(((c) value).getSeverity()));
                return this;
            }
        });
        observe(model, new Runnable() {
            public void run() {
                // Clears before refilling, so the list shows only the new result's messages and
                // not those of earlier results.
                listModel.clear();
                for (c message : model.getResult().getMessages()) {
                    listModel.addElement(message);
                }
            }
        });
        return new JScrollPane(list);
    }

    /**
     * Creates a text area that shows one message a line, in a scroll pane.
     */
    public static JComponent createResultTextArea(final ValidationResultModel model) {
        final JTextArea area = new JTextArea(3, 20);
        area.setEditable(false);
        observe(model, new Runnable() {
            public void run() {
                StringBuilder text = new StringBuilder();
                for (c message : model.getResult().getMessages()) {
                    // Each message ends with a newline, so the messages a and b give the text a,
                    // newline, b, newline.
                    text.append(message.getText()).append('\n');
                }
                area.setText(text.toString());
                // Moves the caret to the start, so the scroll pane shows the first lines rather
                // than the end.
                area.setCaretPosition(0);
            }
        });
        return new JScrollPane(area);
    }

    /**
     * Creates a text pane that shows one message a line after its
     * severity icon, in a scroll pane.
     */
    public static JComponent createResultTextPane(final ValidationResultModel model) {
        final JTextPane pane = new JTextPane();
        pane.setEditable(false);
        observe(model, new Runnable() {
            public void run() {
                pane.setText(null);
                Document document = pane.getDocument();
                try {
                    for (c message : model.getResult().getMessages()) {
                        Icon icon = getIcon(message.getSeverity());
                        if (icon != null) {
                            // insertIcon inserts at the caret, so the caret is first moved to the
                            // end; otherwise the icon would land wherever the caret was.
                            pane.setCaretPosition(document.getLength());
                            pane.insertIcon(icon);
                        }
                        document.insertString(document.getLength(), ' ' + message.getText() + '\n', null);
                    }
                    pane.setCaretPosition(0);
                } catch (BadLocationException e) {
                    // Rethrown unchecked because Runnable.run cannot throw a checked exception;
                    // every offset used is the document's current length.
                    throw new IllegalStateException(e);
                }
            }
        });
        return new JScrollPane(pane);
    }


    // Icons ****************************************************************

    /**
     * Returns the icon for the severity, <code>null</code> for OK.
     */
    public static Icon getIcon(f severity) {
        // A null severity makes the switch throw a NullPointerException.
        switch (severity) {
        case ERROR:
            if (errorIcon == null)
                errorIcon = smallIcon("OptionPane.errorIcon");
            return errorIcon;
        case WARNING:
            if (warningIcon == null)
                warningIcon = smallIcon("OptionPane.warningIcon");
            return warningIcon;
        // The text pane and the overlay check for this null and draw no icon.
        default:
            return null;
        }
    }

    public static Icon getInfoIcon() {
        if (infoIcon == null)
            infoIcon = smallIcon("OptionPane.informationIcon");
        return infoIcon;
    }


    // Helper Code **********************************************************

    private static void observe(ValidationResultModel model, final Runnable update) {
        // The first run fills the view before any change arrives; the listener that follows keeps
        // the view reachable from the model.
        update.run();
        model.addPropertyChangeListener(ValidationResultModel.PROPERTYNAME_RESULT,
            (PropertyChangeListener) evt -> update.run());
    }

    private static c firstMessage(ValidationResult result) {
        for (c message : result.getMessages()) {
            // Uses == because enum constants are single instances.
            if (message.getSeverity() == result.getSeverity())
                return message;
        }
        return null;
    }

    /**
     * Paints the look-and-feel's option pane icon at the small size.
     */
    private static Icon smallIcon(String key) {
        Icon icon = UIManager.getIcon(key);
        // Returns null for an unset key or an empty icon; the size check also keeps the scale
        // factors below finite.
        if (icon == null || icon.getIconWidth() <= 0 || icon.getIconHeight() <= 0)
            return null;
        BufferedImage image = new BufferedImage(ICON_SIZE, ICON_SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = image.createGraphics();
        // Scales each axis on its own, so the aspect ratio is not kept; a 32 by 48 icon gets the
        // factors 0.5 and about 0.333.
        g2.scale((double) ICON_SIZE / icon.getIconWidth(), (double) ICON_SIZE / icon.getIconHeight());
        icon.paintIcon(null, g2, 0, 0);
        // Disposes the graphics once painting is done; the image is then wrapped once and reused
        // from the cache.
        g2.dispose();
        return new ImageIcon(image);
    }

}

package com.jgoodies.validation.e;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Marks components as mandatory, associates them with message keys
 * and input hints, and updates a container's components by their marks.
 */
public final class a_2 {

    /**
     * Client property keys; each component holds its own values under them.
     */
    private static final String MANDATORY_KEY = "validation.isMandatory";
    private static final String MESSAGE_KEYS_KEY = "validation.messageKeys";
    private static final String INPUT_HINT_KEY = "validation.inputHint";

    /**
     * Used both as the label foreground and as the colour of the mandatory border.
     */
    private static final Color MANDATORY_FOREGROUND = new Color(70, 70, 210);
    private static final Color MANDATORY_BACKGROUND = new Color(235, 235, 255);


    private a_2() {
        // Only static members.
    }


    // Marks ****************************************************************

    /**
     * Marks the component as mandatory or not.
     */
    public static void a(JComponent component, boolean mandatory) {
        component.putClientProperty(MANDATORY_KEY, Boolean.valueOf(mandatory));
    }

    private static boolean isMandatory(JComponent component) {
        // An unmarked component, with no such property, counts as not mandatory.
        return Boolean.TRUE.equals(component.getClientProperty(MANDATORY_KEY));
    }

    /**
     * Associates the component with the messages of the given key.
     */
    public static void a(JComponent component, Object messageKey) {
        // Replaces any keys set before rather than adding to them.
        component.putClientProperty(MESSAGE_KEYS_KEY, new Object[] { messageKey });
    }

    /**
     * Associates the component with the messages of both keys.
     */
    public static void a(JComponent component, Object messageKey1, Object messageKey2) {
        component.putClientProperty(MESSAGE_KEYS_KEY, new Object[] { messageKey1, messageKey2 });
    }

    /**
     * Returns the component's message keys, <code>null</code> if it has none.
     */
    public static Object[] getMessageKeys(JComponent component) {
        // Returns the stored array itself; changing its elements changes the component's keys.
        return (Object[]) component.getClientProperty(MESSAGE_KEYS_KEY);
    }

    /**
     * Sets the hint that is shown while the component has the focus.
     */
    public static void b(JComponent component, Object inputHint) {
        // A null hint removes the property.
        component.putClientProperty(INPUT_HINT_KEY, inputHint);
    }

    public static Object getInputHint(JComponent component) {
        return component.getClientProperty(INPUT_HINT_KEY);
    }


    // Mandatory Look *******************************************************

    /**
     * Returns the foreground for labels of mandatory fields.
     */
    public static Color a() {
        return MANDATORY_FOREGROUND;
    }

    /**
     * Gives the mandatory text components in the container's tree
     * the mandatory background.
     */
    public static void a(Container root) {
        for (Component child : root.getComponents()) {
            // Does not descend into a mandatory text component; every other container is searched,
            // however deep.
            if (child instanceof JTextComponent && isMandatory((JComponent) child)) {
                child.setBackground(MANDATORY_BACKGROUND);
            } else if (child instanceof Container) {
                a((Container) child);
            }
        }
    }

    /**
     * Gives the mandatory text components in the container's tree
     * a border in the mandatory colour around their border.
     */
    public static void c(Container root) {
        for (Component child : root.getComponents()) {
            if (child instanceof JTextComponent && isMandatory((JComponent) child)) {
                JComponent field = (JComponent) child;
                // Wraps the current border, so each further call adds another line around it.
                field.setBorder(BorderFactory.createCompoundBorder(
                        BorderFactory.createLineBorder(MANDATORY_FOREGROUND), field.getBorder()));
            } else if (child instanceof Container) {
                c((Container) child);
            }
        }
    }

}

package com.jgoodies.app.builder;

import com.jgoodies.app.actions.NoOpAction;
import com.jgoodies.app.component.StyledButton;
import com.jgoodies.desktop.LookAndFeelKind;
import com.jgoodies.desktop.ResourceStyle;
import com.jgoodies.core.state.ProfileState;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * Builds a tool bar, adding buttons for actions.
 */
public class ToolBarBuilder {
    /**
     * The tool bar that is being built.
     */
    private final JToolBar toolBar;

    /**
     * The primary style applied to added buttons. Copied from the default style.
     */
    private ResourceStyle style;

    /**
     * The secondary style applied to added buttons. Copied from the default item style.
     */
    private ResourceStyle buttonStyle;

    /**
     * The default primary style for added buttons.
     * 
     * @see LookAndFeelKind#NOT_GENERIC
     */
    private static ResourceStyle defaultStyle = LookAndFeelKind.NOT_GENERIC;

    /**
     * The default secondary style for added buttons.
     * 
     * @see StyledButton#setSecondaryStyle
     * @see LookAndFeelKind#GENERIC
     */
    private static ResourceStyle defaultItemStyle = LookAndFeelKind.GENERIC;

    // Instance Creation ***************************************************

    /**
     * Constructs a builder with an empty tool bar name and no client value.
     * 
     * @see #ToolBarBuilder(String, Object)
     */
    public ToolBarBuilder() {
        this("", null);
    }

    /**
     * Constructs a {@code ToolBarBuilder} using the given name as toolbar name and with the given client value.
     * 
     * @param name
     *            the toolbar's name
     * @param clientValue
     *            the client property
     */
    public ToolBarBuilder(String name, Object clientValue) {
        int prof = MenuBuilder.builtCount;

        style = getDefaultStyle();
        buttonStyle = getDefaultItemStyle();
        toolBar = new JToolBar(name);
        configureToolBar();
        setClientValue(clientValue);

        // check the count
        if (ProfileState.profileCounter != 0) {
            prof++;
            MenuBuilder.builtCount = prof;
        }
    }

    // Accessing, Creating and Adding ********************************

    /**
     * Returns the default primary style for added buttons.
     * 
     * @return the default primary style
     */
    public static ResourceStyle getDefaultStyle() {
        return defaultStyle;
    }

    /**
     * Returns the default secondary style for added buttons.
     * 
     * @return the default secondary style
     */
    public static ResourceStyle getDefaultItemStyle() {
        return defaultItemStyle;
    }

    /**
     * Returns the primary style to be applied to added tool bar buttons.
     * 
     * @return the primary style
     */
    public final ResourceStyle getStyle() {
        return style;
    }

    /**
     * Returns the secondary style to be applied to added tool bar buttons.
     * 
     * @return the secondary style
     */
    public final ResourceStyle getButtonStyle() {
        return buttonStyle;
    }

    // Building ************************************************************

    /**
     * Answers the current tool bar being built.
     * 
     * @return the tool bar being modified
     */
    public final JToolBar getToolBar() {
        return toolBar;
    }

    /**
     * Configures the tool bar.
     */
    protected void configureToolBar() {
        getToolBar().setRollover(true);
        getToolBar().setFloatable(false);
    }

    /**
     * Sets the specified value as client property for the tool bar.
     * 
     * @param clientValue
     *            to put on the tool bar
     */
    public final void setClientValue(Object clientValue) {
        getToolBar().putClientProperty(strings[0], clientValue);
    }

    /**
     * Appends a default spacer to the tool bar.
     */
    public void addDefaultSpacer() {
        addSpacer(6);
    }

    /**
     * Appends a spacer with the given size to the tool bar.
     * 
     * @param width
     *            the spacer's width and height
     */
    public void addSpacer(int width) {
        addComponent(Box.createRigidArea(new Dimension(width, width)));
    }

    /**
     * Adds the specified component to the tool bar.
     * 
     * @param component
     *            the component to add
     */
    public Component addComponent(Component component) {
        return getToolBar().add(component);
    }

    /**
     * Adds a new {@link StyledButton} for the given action, using this builder's primary and secondary styles.
     * 
     * @param action
     *            the action to add
     * @return the newly created and added button
     * @throws IllegalArgumentException
     *             if the action is a {@code NoOpAction}
     * @see #getDefaultItemStyle()
     * @see StyledButton#setSecondaryStyle(ResourceStyle)
     */
    public JButton addButton(Action action) {
        int key = MenuBuilder.builtCount;
        if (action instanceof NoOpAction) {
            throw new IllegalArgumentException(strings[1]);
        }
        StyledButton button = new StyledButton(action);
        button.setPrimaryStyle(getStyle());
        button.setSecondaryStyle(getButtonStyle());
        addComponent(button);

        if (key != 0) {
            int counter = ProfileState.profileCounter;
            counter++;
            ProfileState.profileCounter = counter;
        }
        return button;
    }

    // Private Helper Code *************************************************

    private final static String[] strings = { decodeString(toChars("")), decodeString(toChars("")) };

    private static char[] toChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length == 1) {
            cs[0] = (char) (cs[0] ^ 0x61);
        }
        return cs;
    }

    private static String decodeString(char[] charz) {
        char c;
        int i = 0, len = charz.length;
        while (len > i) {
            c = charz[i];
            char k = (char) 0;
            switch (i % 5) {
                case 3:
                    k = (char) 0x7e;
                    break;
                case 4:
                    k = (char) 0x61;
                    break;
                case 2:
                    k = (char) 0x79;
                    break;
                case 1:
                    k = (char) 0x50;
                    break;
                case 0:
                    k = (char) 0x60;
                    break;
            }
            c = (char) (c ^ k);
            charz[i] = c;
            i++;
        }
        return new String(charz).intern();
    }
}

package com.jgoodies.app.component;

import com.jgoodies.desktop.ResourceStyle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * A <code>JMenuItem</code> that can hide its icons depending on a style, and that sets its displayed mnemonic index from the
 * {@link Action} it is configured from.
 */
public final class ActionMenuItem extends JMenuItem {
    /**
     * Global mode flag; when set, some updates take alternate paths.
     */
    public static boolean compatMode = false;

    /**
     * Holds whether or not the icons are visible.
     */
    private boolean iconsVisible = true;

    /**
     * Holds the current item style.
     */
    private ResourceStyle style;

    /**
     * Holds the icon while icons are hidden.
     */
    private Icon normalIcon;

    /**
     * Holds the selected icon while icons are hidden.
     */
    private Icon selectedIcon;

    /**
     * Holds the disabled icon while icons are hidden.
     */
    private Icon disabledIcon;

    /**
     * Holds the disabled selected icon while icons are hidden.
     */
    private Icon disabledSelectedIcon;

    /**
     * Holds the pressed icon while icons are hidden.
     */
    private Icon pressedIcon;

    /**
     * Holds the rollover icon while icons are hidden.
     */
    private Icon rolloverIcon;

    /**
     * Holds the rollover selected icon while icons are hidden.
     */
    private Icon rolloverSelectedIcon;

    // Instance Creation ****************************************************

    /**
     * Constructs a menu item with no text and no icon.
     * 
     * @see JMenuItem#JMenuItem()
     */
    public ActionMenuItem() {
        this(null, null);
    }

    /**
     * Constructs a menu item whose properties are taken from the {@link Action} supplied.
     *
     * @param action an {@link Action} from which to derive the {@link JMenuItem}'s properties
     */
    public ActionMenuItem(Action action) {
        super(action);
    }

    /**
     * Constructs a menu item with the given text and icon.
     * 
     * @param text
     *            the text of the <code>JMenuItem</code>
     * @param icon
     *            the icon of the <code>JMenuItem</code>
     */
    public ActionMenuItem(String text, Icon icon) {
        super(text, icon);
    }

    // Accessing and Creating ********************************

    /**
     * Checks and answers whether or not the icons are visible.
     * 
     * @return <code>true</code> if the icons are visible
     */
    public boolean isIconsVisible() {
        return iconsVisible;
    }

    /**
     * Sets whether or not the icons are visible. Hidden icons are stored and restored when the icons are shown again.
     * 
     * @param newValue
     *            <code>true</code> to show the icons
     */
    public void setIconsVisible(boolean newValue) {
        boolean oldValue = isIconsVisible();
        if (oldValue == newValue) {
            return;
        }

        iconsVisible = newValue;
        if (newValue) {
            setIcon(normalIcon);
            setSelectedIcon(selectedIcon);
            setDisabledIcon(disabledIcon);
            setDisabledSelectedIcon(disabledSelectedIcon);
            setPressedIcon(pressedIcon);
            setRolloverIcon(rolloverIcon);
            setRolloverSelectedIcon(rolloverSelectedIcon);
            if (!ActionMenuItem.compatMode) {
                firePropertyChange(strings[1], oldValue, newValue);
                return;
            }
        }

        normalIcon = getIcon();
        selectedIcon = getSelectedIcon();
        disabledIcon = getDisabledIcon();
        disabledSelectedIcon = getDisabledSelectedIcon();
        pressedIcon = getPressedIcon();
        rolloverIcon = getRolloverIcon();
        rolloverSelectedIcon = getRolloverSelectedIcon();
        setIcon(null);
        setSelectedIcon(null);
        setDisabledIcon(null);
        setDisabledSelectedIcon(null);
        setPressedIcon(null);
        setRolloverIcon(null);
        setRolloverSelectedIcon(null);

        firePropertyChange(strings[1], oldValue, newValue);
    }

    /**
     * Returns the item's style.
     * 
     * @return the item style used
     */
    public ResourceStyle getStyle() {
        return style;
    }

    /**
     * Sets the item's style and updates the icon visibility from it.
     * 
     * @param newStyle
     *            to be used
     */
    public void setStyle(ResourceStyle newStyle) {
        ResourceStyle oldStyle = getStyle();
        style = newStyle;
        if (getStyle() != null) {
            setIconsVisible(getStyle().evaluate());
        }

        firePropertyChange(strings[0], oldStyle, newStyle);
    }

    // Action Configuration **************************************************

    /**
     * Configures this {@link JMenuItem} with the given {@link Action}.
     * 
     * @param action
     *            the action to configure the JMenuItem from
     * @see AbstractButton
     */
    @Override
    protected void configurePropertiesFromAction(Action action) {
        super.configurePropertiesFromAction(action);
        applyMnemonic(this, action);
    }

    /**
     * Notification from the UIManager that the L&F has changed. Updates the icon visibility from the style.
     * 
     * @see JComponent#updateUI
     */
    @Override
    public void updateUI() {
        super.updateUI();
        if (getStyle() != null) {
            setIconsVisible(getStyle().evaluate());
        }
    }

    // Mnemonic Enabling ***************************************************

    /**
     * Sets the target's displayed mnemonic index from the given {@link Action}'s value, if present.
     * 
     * @param target
     *            the target component
     * @param action
     *            the action with the mnemonic
     */
    public static void applyMnemonic(JMenuItem target, Action action) {
        final String key = strings[2];
        Integer mnemonicKey = action == null ? null : (Integer) action.getValue(key);
        if (mnemonicKey == null) {
            return;
        }

        target.setDisplayedMnemonicIndex(mnemonicKey.intValue());
    }

    // Private Helper Code *************************************************

    private final static String[] strings = { decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), };

    private static char[] toChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length == 1) {
            cs[0] = (char) (cs[0] ^ 0x6e);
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
                case 0:
                    k = (char) 0x6e;
                    break;
                case 1:
                    k = (char) 0x75;
                    break;
                case 4:
                    k = (char) 0x6e;
                    break;
                case 3:
                    k = (char) 0x20;
                    break;
                case 2:
                    k = (char) 0x25;
                    break;
            }

            c = (char) (c ^ k);
            charz[i] = c;
            i++;
        }
        return new String(charz).intern();
    }

}

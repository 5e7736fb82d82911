package com.jgoodies.c.widget;

import com.jgoodies.d.i.d;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * A <code>JMenuItem</code> whose normal, selected, disabled, etc. icons
 * can be hidden and restored, depending on its style.
 *
 * @see Action
 */
public final class IconSwappingMenuItem extends JMenuItem {

    /**
     * Holds whether the icons are shown. If <code>false</code>, the icons
     * have been remembered and cleared.
     */
    private boolean iconsActive = true;

    /**
     * Holds the normal icon.
     */
    private Icon normalIcon;

    /**
     * Holds the selected icon.
     */
    private Icon selectedIcon;

    /**
     * Holds the disabled icon.
     */
    private Icon disabledIcon;

    /**
     * Holds the disabled selected icon.
     */
    private Icon disabledSelectedIcon;

    /**
     * Holds the pressed icon.
     */
    private Icon pressedIcon;

    /**
     * Holds the rollover icon.
     */
    private Icon rolloverIcon;

    /**
     * Holds the rollover selected icon.
     */
    private Icon rolloverSelectedIcon;

    /**
     * Holds the item's style object.
     */
    private d style;

    private static final String[] strings = {xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars(""))};


    // Instance Creation ********************************************************

    public IconSwappingMenuItem() {
        this(null, (Icon) null);
    }

    /**
     * Creates a menu item whose properties are taken from the specified
     * Action.
     *
     * @param action the action to take the properties from
     */
    public IconSwappingMenuItem(Action action) {
        super(action);
    }

    /**
     * Creates a menu item with the specified text and icon.
     *
     * @param text the text of the menu item.
     * @param icon the icon of the menu item.
     */
    public IconSwappingMenuItem(String text, Icon icon) {
        super(text, icon);
    }


    // Accessor Definition *****************************************************

    /**
     * Checks and answers whether this menu item currently shows its icons.
     *
     * @return whether the icons are currently active
     */
    public boolean isIconsActive() {
        return iconsActive;
    }

    /**
     * Configures this menu item's icon-enabled state. If set to
     * <code>false</code> all icons are remembered and cleared.
     * If set to <code>true</code> the remembered icons are restored.
     *
     * @param active whether the icons shall be shown
     */
    public void setIconsActive(boolean active) {
        boolean oldValue = isIconsActive();
        if (oldValue == active) {
            return;
        }
        iconsActive = active;
        if (active) {
            setIcon(normalIcon);
            setSelectedIcon(selectedIcon);
            setDisabledIcon(disabledIcon);
            setDisabledSelectedIcon(disabledSelectedIcon);
            setPressedIcon(pressedIcon);
            setRolloverIcon(rolloverIcon);
            setRolloverSelectedIcon(rolloverSelectedIcon);
            if (AntialiasedLabel.antialiasFlag == 0) {
                firePropertyChange(strings[0], oldValue, active);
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
        firePropertyChange(strings[0], oldValue, active);
    }

    /**
     * Returns the item's style.
     *
     * @return the item's style
     */
    public d getStyle() {
        return style;
    }

    /**
     * Sets the given item style.
     *
     * @param style the item style to set
     */
    public void setStyle(d style) {
        d oldStyle = getStyle();
        this.style = style;
        // Tell the item whether it should use icons or not.
        if (getStyle() != null) setIconsActive(getStyle().a());
        firePropertyChange(strings[2], oldStyle, style);
    }

    // Superclass Behavior *****************************************************

    /**
     * Overridden to apply the optional mnemonic index
     * provided by the Action.
     *
     * @param a the source of the configuration properties
     *
     * @see #applyMnemonicIndex
     */
    @Override
    protected void configurePropertiesFromAction(Action a) {
        super.configurePropertiesFromAction(a);
        applyMnemonicIndex(this, a);
    }

    /**
     * Invoked when the UI properties change; reapplies the
     * icon state from the style.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        if (getStyle() != null) {
            setIconsActive(getStyle().a());
        }
    }

    /**
     * Applies the optional mnemonic index provided by the specified action.
     *
     * @param item a JMenuItem
     * @param a the action that sets the index value
     *
     * @see #configurePropertiesFromAction
     */
    public static void applyMnemonicIndex(JMenuItem item, Action a) {
        Integer mnemonicIndex = a == null ? null : (Integer) a.getValue(strings[1]);
        if (mnemonicIndex == null) {
            return;
        }
        item.setDisplayedMnemonicIndex(mnemonicIndex);
    }

    // Decodes the string constants
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x2d;
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 57;
                    break;
                case 1:
                    key = 4;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 94;
                    break;
                default:
                    key = 45;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}

package com.jgoodies.swing.components;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButtonMenuItem;

import com.jgoodies.application.action.ToggleAction;

/**
 * An extension to JRadioButtonMenuItem that maintains a reference to its icons and
 * switches between icons and textual text by application of a boolean flag.
 */
@SuppressWarnings("serial")
public final class SwitchableRadioMenuItem extends JRadioButtonMenuItem
{


    private boolean iconsEnabled = true;

    // Kept members to the icons in order to enable icon-less rendering.
    private Icon normalIcon;
    private Icon selectedIcon;
    private Icon disabledIcon;
    private Icon disabledSelectedIcon;
    private Icon pressedIcon;
    private Icon rolloverIcon;
    private Icon rolloverSelectedIcon;
    private com.jgoodies.d.i.d settings;


    /**
     * Creates an empty menu item.
     */
    public SwitchableRadioMenuItem()
    {
        this(null, null, false);
    }


    /**
     * Creates a menu item that performs the actions defined by the given
     * Action.
     */
    public SwitchableRadioMenuItem(ToggleAction action)
    {
        super(action);
        int mnemonicIndex = getDisplayedMnemonicIndex();
        setModel(action.createButtonModel());
        setDisplayedMnemonicIndex(mnemonicIndex);
    }


    /**
     * Creates an item with the specified text, optional icon, and
     * initial state.
     */
    public SwitchableRadioMenuItem(String text, Icon icon, boolean selected)
    {
        super(text, icon, selected);
    }


    /**
     * Answers if this item renders with icons.
     */
    public boolean getIconsEnabled()
    {
        return iconsEnabled;
    }


    /**
     * Sets whether this item renders with icons.
     */
    public void setIconsEnabled(boolean newValue)
    {
        // Get the current value of the flag.
        boolean oldValue = getIconsEnabled();

        // Abort and do nothing if the value doesn't change.
        if (oldValue == newValue)
        {
            return;
        }
        // Update the cached value of the flag.
        iconsEnabled = newValue;
        if (newValue)
        {
            // Set the cached icons to this menu item.
            setIcon(normalIcon);
            setSelectedIcon(selectedIcon);
            setDisabledIcon(disabledIcon);
            setDisabledSelectedIcon(disabledSelectedIcon);
            setPressedIcon(pressedIcon);
            setRolloverIcon(rolloverIcon);
            setRolloverSelectedIcon(rolloverSelectedIcon);

            // Fire a property change event and stop unless the flag is set.
            if (!com.jgoodies.d.d.e.j)
            {
                firePropertyChange(iconsPropertyName, oldValue, newValue);
                return;
            }
        }
        // Cache the local icons.
        normalIcon = getIcon();
        selectedIcon = getSelectedIcon();
        disabledIcon = getDisabledIcon();
        disabledSelectedIcon = getDisabledSelectedIcon();
        pressedIcon = getPressedIcon();
        rolloverIcon = getRolloverIcon();
        rolloverSelectedIcon = getRolloverSelectedIcon();

        // Nullify the local icons.
        setIcon(null);
        setSelectedIcon(null);
        setDisabledIcon(null);
        setDisabledSelectedIcon(null);
        setPressedIcon(null);
        setRolloverIcon(null);
        setRolloverSelectedIcon(null);

        // Fire a property change event.
        firePropertyChange(iconsPropertyName, oldValue, iconsEnabled);
    }





    public com.jgoodies.d.i.d getSettings()
    {
        return settings;
    }





    /**
     * Configures properties from the given Action.
     */
    @Override
    protected void configurePropertiesFromAction(Action a)
    {
        super.configurePropertiesFromAction(a);
        com.jgoodies.d.d.e.a(this, a);
    }


    /**
     * Restores the icon state from the settings after the UI has been updated.
     */
    @Override
    public void updateUI()
    {
        super.updateUI();
        if (getSettings() != null)
        {
            setIconsEnabled(getSettings().a());
        }
    }

    // Name of the property fired when the icon state changes.
    private static final String iconsPropertyName =
            decodeXor(toXorChars(""));



    private static char[] toXorChars(final String s) {
		final char[] xorKey = new char[] { 82, 25, 8, 29, 3 };
		final char[] chars = s.toCharArray();
		
		char[] toChars = chars;
		if (toChars.length == 1) {
			toChars[0] ^= xorKey[4];
		}
		
		return toChars;
	}

	private static String decodeXor(final char[] cs) {
		final char[] xorKey = new char[] { 82, 25, 8, 29, 3 };
		char[] b2s = cs;
		for (int index = 0, len = b2s.length; index < len; ++index) {
			b2s[index] ^= xorKey[index % xorKey.length];
		}
		return new String(b2s).intern();
	}
    
}

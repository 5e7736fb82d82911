package com.jgoodies.swing.components;

import javax.swing.Action;
import javax.swing.JToggleButton;

import com.jgoodies.base.beans.BaseController;
import com.jgoodies.application.action.ToggleAction;

@SuppressWarnings("serial")
public final class ThemedToggleButton extends JToggleButton
{


    // The onSettings default to the onDefault variable in Themes.
    private com.jgoodies.d.i.d onSettings = com.jgoodies.d.i.e.e;

    // The offSettings default to the offDefault variable in Themes.
    private com.jgoodies.d.i.d offSettings = com.jgoodies.d.i.e.c;


    /**
     * Instantiates a default ThemedToggleButton object.
     */
    public ThemedToggleButton()
    {
        // Style and refresh the button according to the respective Themes.
        applySettings();
    }


    /**
     * Instantiates a new ThemedToggleButton object from the
     * specified toggle action.
     *
     * @param action the toggle action
     */
    public ThemedToggleButton(ToggleAction action)
    {
        super(action);

        boolean mouse = com.jgoodies.d.d.e.j;

        // Style and refresh the button according to the respective Themes.
        applySettings();


        int mnemonicIndex = getDisplayedMnemonicIndex();

        setModel(action.createButtonModel());
        setDisplayedMnemonicIndex(mnemonicIndex);

        if (BaseController.counter != 0)
        {
            com.jgoodies.d.d.e.j = !mouse;
        }
    }


    /**
     * Returns the onSettings of this ThemedToggleButton object.
     *
     * @return Theme settings (indirectly) used to apply icons
     *         or labels to this ThemedToggleButton.
     */
    public com.jgoodies.d.i.d getOnSettings()
    {
        return onSettings;
    }


    /**
     * Sets the onSettings of this ThemedToggleButton object.
     *
     * @param s the new value of the onSettings property.
     */
    public void setOnSettings(final com.jgoodies.d.i.d s)
    {
        if (s != null)
        {
            onSettings = s;
        }
        else
        {
            throw new NullPointerException(stringKeys[0]);
        }
        // Style and refresh the button according to the respective Themes.
        applySettings();
    }


    /**
     * Returns the offSettings of this ThemedToggleButton object.
     *
     * @return Theme settings (indirectly) used to apply icons
     *         or labels to this ThemedToggleButton.
     */
    public com.jgoodies.d.i.d getOffSettings()
    {
        return offSettings;
    }


    /**
     * Sets the offSettings of this ThemedToggleButton object.
     *
     * @param s the new value of the offSettings property.
     */
    public void setOffSettings(final com.jgoodies.d.i.d s)
    {
        if (s != null)
        {
            offSettings = s;
        }
        else
        {
            throw new NullPointerException(stringKeys[1]);
        }
        // Style and refresh the button according to the respective Themes.
        applySettings();
    }


    /**
     * Updates the UI.
     */
    @Override
	public void updateUI() 
    {
    	super.updateUI();
        if (getOnSettings() != null) {
            applySettings();
        }
    }


    /**
     * Applies icons, labels, and text according to a boolean flag.
     */
    private void applySettings()
    {
        com.jgoodies.d.d.a_2.a(this, getOnSettings().a(),
                getOffSettings().a());
    }


    /**
     * Configures fine-grained properties from the toggle action.
     */
    @Override
    protected void configurePropertiesFromAction(Action a)
    {
        super.configurePropertiesFromAction(a);

        if (a != null && (String)a.getValue(stringKeys[2]) == null)
        {
            setToolTipText(com.jgoodies.d.d.a_2.a((String)a.getValue(stringKeys[3])));
        }
        if (getIcon() != null)
        {
            setText(null);
        }
    }





	private static char [] toXorChars (java.lang.String s) {
		char xorKey = (char) 71;
		char [] chars = s.toCharArray();
		
		char [] toChars = chars;
		if (toChars.length == 1) {
			toChars[0] ^= xorKey;
		}
		
		return toChars;
	}




	private static String decodeXor (char [] chars) {
		char [] xorKey = new char [] { 115, 63, 14, 19, 71 };
		char [] b2s = chars;
		for (int index = 0, len = b2s.length; index < len; index ++) {
			b2s [index] ^= xorKey [index % xorKey.length];
		}
		return new String(b2s).intern();
	}
	
	private static
	final 
	java.lang.String[] stringKeys = {
			        decodeXor(toXorChars("")),
decodeXor(toXorChars("")),
decodeXor(toXorChars("")),
decodeXor(toXorChars("")),

	        };
}

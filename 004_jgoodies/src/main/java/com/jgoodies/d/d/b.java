package com.jgoodies.d.d;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A button that is opaque or non-opaque depending on its theme.
 */
public class b extends JButton {

	/* Holds the current theme for this button. */
    private com.jgoodies.d.i.d a;


    /**
     * Creates a button with initial text.
     *
     * @param text  the text of the button
     * @see #setText
     */
    public b(String text) {
        super(text);
    }


    /**
     * Creates a button whose properties are taken from the given action.
     *
     * @param a  the action of the button
     */
    public b(Action a) {
        super(a);
    }


    /**
     * Creates a button with no set text or icon.
     */
    public b() {
    	super();
    }


    // Property Implementation ***************************************************

    /**
     * Gets the current theme the button uses.
     *
     * @return  the current theme of the button
     */
    public final com.jgoodies.d.i.d a() {
      return a;
    }


    /**
     * Sets the new theme for this button.
     * The new theme determines whether the button is opaque.
     *
     * @param theme the new theme for the button
     */
    public final void a(com.jgoodies.d.i.d theme) {
        this.a = theme;
        setOpaque(a().a());
    }


    @Override
    public void updateUI() {
        super.updateUI();
        if ( a() != null ) {
          setOpaque(a().a());
        }
    }

}

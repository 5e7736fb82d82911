package com.jgoodies.c.widget;

import com.jgoodies.d.i.d;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A button that updates its opaque property based on its style.
 */
public class OpaqueButton extends JButton {

    /**
     * Holds the button's style.
     */
    private d style;

    /**
     * Constructs a <code>JButton</code> with no assigned
     * <code>Action</code>, no icon, and no text.
     */
    public OpaqueButton() {
    }

    /**
     * Creates a button with no set behavior and with the specified text.
     */
    public OpaqueButton(String argText) {
        super(argText);
    }

    /**
     * Creates a button where properties are taken from the
     * <code>Action</code> supplied.
     */
    public OpaqueButton(Action a) {
        super(a);
    }


    // Accessors ***************************************************************

    /**
     * Returns the button's style.
     *
     * @return the button's style
     */
    public final d getStyle() {
        return style;
    }

    /**
     * Sets the button's style and updates the opaque property.
     *
     * @param style the style to set
     */
    public final void setStyle(d style) {
        this.style = style;
        setOpaque(getStyle().a());
    }


    // Managing UI updates based on Options ************************************

    /**
     * Invoked when the UI properties change; reapplies the opaque property.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        if (getStyle() != null) {
            setOpaque(getStyle().a());
        }
    }
}

/*
 * Copies changes from a source's property events onto an ActionLabel. The event's property name is
 * compared with the entries of strings to choose the change: text, tooltip, enabled state or icon.
 * Text is skipped when the label's client property strings[2] is TRUE. When
 * ComponentFactory.loopGuard is false, handling stops after the first matching name; when it is
 * true, the later names are checked as well.
 */
package com.jgoodies.uifextras.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;

/**
 * Listens for property changes and updates the label accordingly.
 *
 */
class ButtonPropertyListener implements PropertyChangeListener {

    private final ActionLabel target;
    
    private static final String[] strings = {
    		decodeString(xorChars("")),//0 
    			decodeString(xorChars("")),//1 
    				decodeString(xorChars("")),//2 
    					decodeString(xorChars("")),//3 
    						decodeString(xorChars("")),//4 
						};
  
    ButtonPropertyListener(ActionLabel target) {
        this.target = target;
    }

    /**
     * Updates the label when a property changes.
     * The text change is ignored if a client property
     * of the label is set to {@code true}.
     *
     * @param e  the event that tells the change
     */
    public void propertyChange(PropertyChangeEvent e) {
        // Read once, so every branch below sees the same value.
        boolean loopGuard = ComponentFactory.loopGuard;
        
        String propertyName = e.getPropertyName();
        if (e.getPropertyName().equals(strings[4])) {
            // Setting this client property to TRUE keeps the label's own text and ignores text
            // changes from the source.
            Object explicit = target.getClientProperty(strings[2]);
            if (!Boolean.TRUE.equals(explicit)) {
                // The new value must be a String or null, or the cast throws ClassCastException.
                String text = (String) (e.getNewValue());
                target.setText(text);
                target.repaint();
            }
            if (!loopGuard) {
                return;
            }
        }
        if (e.getPropertyName().equals(strings[0])) {
            String text = (String) (e.getNewValue());
            target.setToolTipText(text);
            if (!loopGuard) {
                return;
            }
        }

        if (propertyName.equals(strings[1])) {
            // A null new value makes booleanValue throw NullPointerException.
            Boolean buttonState = (Boolean) (e.getNewValue());
            target.setEnabled(buttonState.booleanValue());
            target.repaint();
            if (!loopGuard) {
                return;
            }
        }
        if (e.getPropertyName().equals(strings[3])) {
            Icon newIcon = (Icon) (e.getNewValue());
            target.setIcon(newIcon);
            // A new icon can change the label's preferred size, so the label is invalidated for
            // the next layout as well as repainted.
            target.invalidate();
            target.repaint();

        }
    }


    
    /**
     * XORs a one-character string with 0xc; longer strings pass through unchanged.
     */
    private static char[] xorChars(String s) {
        char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= 0xc;    
        }
        return charArray;
    }
    
    
    /**
     * XORs each character with a key chosen by index mod 5 and returns the interned result.
     */
    private static String decodeString(char[] charArray) {
        char c;
        int i = 0;
        for (int length = charArray.length; length > i; i++) {
	        c = charArray[i];
	        switch (i % 5) {
	            case 0: c ^= 0x4a; break;
	            case 1: c ^= 0x4f; break;
	            case 2: c ^= 0x32; break;
	            case 3: c ^= 0x8; break;
	            default: c ^= 0xc;
	        }
	        charArray[i] = c;
	    }
	    
	    return new String(charArray).intern();
    }
    
}

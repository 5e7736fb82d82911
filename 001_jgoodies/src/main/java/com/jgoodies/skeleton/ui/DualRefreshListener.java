/*
 * Refreshes its NavigationView owner when a property change event's name equals either of two
 * fixed names held in STRINGS. The static Toggles.ONE_LISTENER_ONLY decides whether a match on the
 * first name stops there or also goes on to test the second.
 */
package com.jgoodies.skeleton.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Refreshes its owner when one of two properties changes.
 */
final class DualRefreshListener implements PropertyChangeListener {

    final NavigationView owner;

    /**
     * Both names are unmasked once at class load and shared by every instance.
     */
    private static final String[] STRINGS = { decode(prepare("")),
            decode(prepare("")) };

    private DualRefreshListener(
        NavigationView owner) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent event) {
        // equals is called on the constant, so an event with a null property name fails the test
        // without an exception.
        if (STRINGS[0].equals(event.getPropertyName())) {
            NavigationView.refresh(owner);
            // When the toggle is false, a match on the first name ends here; when true, control
            // falls through to the second comparison.
            if (!Toggles.ONE_LISTENER_ONLY) {
                return;
            }
        }
        if (STRINGS[1].equals(event.getPropertyName())) {
            NavigationView.refresh(owner);
        }
    }

    /**
     * The tag parameter only separates this constructor from the private one and is not read.
     */
    DualRefreshListener(NavigationView owner, RefreshListenerTag tag) {
        this(owner);
    }

    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x39;
        }
        return chars;
    }

    // Unmasks each character with a repeating five-value XOR key.
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 67;
                    break;
                case 1:
                    key = 41;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 105;
                    break;
                default:
                    key = 57;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}

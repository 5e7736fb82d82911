/*
 * Casts each event's new value to a TreeModel and hands it to NavigationView.updateModel for the
 * owner. Then it asks the tree returned by NavigationView.getTree to show the component named KEY.
 * A value of another type fails the cast before anything is updated.
 */
package com.jgoodies.skeleton.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.tree.TreeModel;

/**
 * Reacts on changed tree models by updating and refreshing the owner.
 */
final class TreeRefreshListener implements PropertyChangeListener {

    final NavigationView owner;
    
    /**
     * Computed once at class load and shared by every instance.
     */
    private static final String KEY = decode(prepare(""));
    
    private TreeRefreshListener(
        NavigationView owner) {
        this.owner = owner;
    }
    
    public void propertyChange(PropertyChangeEvent event) {
        TreeModel model = (TreeModel) event.getNewValue();
        NavigationView.updateModel(owner, model);
        NavigationView.getTree(owner).showComponentNamed(KEY);
    }

    /**
     * The tag only separates this constructor from the private one and is not read.
     */
    TreeRefreshListener(NavigationView owner, RefreshListenerTag tag) {
        this(owner);
    }

    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            // A one-character input is XORed with 0x54 here and then with decode's index-0 key
            // 115, so it is XORed with 39 in total.
            chars[0] ^= 0x54;
        }
        return chars;
    }

    // Unmasks each character with a repeating five-value XOR key.
    private static String decode(char[] chars) {
        // Position i takes key 115, 20, 115, 66 or 84 by i % 5.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 115;
                    break;
                case 1:
                    key = 20;
                    break;
                case 2:
                    key = 115;
                    break;
                case 3:
                    key = 66;
                    break;
                default:
                    key = 84;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}

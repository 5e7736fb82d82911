/*
 * Tracks two bean properties: the current selected item, set through replaceItem, and the item
 * most recently passed to describe. describe returns a label that ProjectSelectionListener treats
 * as a problem message, where null means the selection is accepted. replaceItem is called from
 * ProjectTreeController.setSelectedItem and forwards the replaced item to the owner's
 * handleChange.
 */
package com.jgoodies.skeleton.tree2;

import com.jgoodies.common.bean.Bean;
import com.jgoodies.skeleton.model.Attribute;

public final class ItemFormatter extends Bean {

    private final ApplicationModel owner;

    private Object current;
    private Object previous;

    private static final String[] STRINGS = {decode(toChars("")),
            decode(toChars("")), decode(toChars(""))};


    ItemFormatter(ApplicationModel owner) {
        this.owner = owner;
    }

    /**
     * Records the item before computing its label, so getPrevious reflects every item that was
     * asked about, including the ones whose label is null.
     */
    String describe(Object item) {
        setPrevious(item);
        return labelFor(item);

    }

    void replaceItem(Object oldItem, Object newItem) {
        setCurrent(newItem);
        // On the first selection there is no old item, so the owner is not notified.
        if (oldItem != null) {
            owner.handleChange(oldItem);
        }
    }


    // Current and Previous Item ********************************************

    /**
     * @return the currently selected object.
     */
    public Object getCurrent() {
        return current;
    }


    private void setCurrent(Object newCurrent) {
        Object oldCurrent = getCurrent();
        current = newCurrent;
        firePropertyChange(STRINGS[1], oldCurrent, newCurrent);
    }


    /**
     * @return the recently described object.
     */
    public Object getPrevious() {
        return previous;
    }


    private void setPrevious(Object newPrevious) {
        previous = newPrevious;
        // Passes null as the old value instead of the stored one.
        firePropertyChange(STRINGS[2], null, newPrevious);
    }

    private String labelFor(Object item) {

        // Any non-Attribute item, including null, gets a null label.
        if (!(item instanceof Attribute)) {
            return null;
        }
        Attribute thisAttri = (Attribute) item;
        StringBuilder sb = new StringBuilder();
        // An Attribute whose value has 10 characters gets the fixed table entry, while a
        // 9-character value leaves the builder empty and yields null. getValue() must not return
        // null.
        if (thisAttri.getValue().length() >= 10) {
            sb.append(STRINGS[0]);
        }
        return sb.length() == 0 ? null : sb.toString();
    }


    // Decodes the string table
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            // Only single-character strings get an extra XOR with 0x45 before decode.
            chars[0] ^= 0x45;
        }
        return chars;
    }


    private static String decode(char[] chars) {
        // XORs each character with one of five keys chosen by index modulo 5, then interns the
        // result.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 69;
                    break;
                case 1:
                    key = 52;
                    break;
                case 2:
                    key = 30;
                    break;
                case 3:
                    key = 113;
                    break;
                default:
                    key = 69;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}

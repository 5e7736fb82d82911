/*
 * Checks that a menu item built with a null action accepts a further null action and then reports
 * no action.
 */
package com.jgoodies.app.component;

import static org.junit.Assert.assertNull;

import javax.swing.Action;

import org.junit.Test;

public class ActionMenuItemTest {

    @Test
    public void menuItemsTakeAndClearANullAction() {
        ActionMenuItem item = new ActionMenuItem((Action) null);
        item.setAction(null);
        assertNull(item.getAction());

        // The same null round trip is repeated on e.
        com.jgoodies.d.d.e themed = new com.jgoodies.d.d.e((Action) null);
        themed.setAction(null);
        assertNull(themed.getAction());
    }
}

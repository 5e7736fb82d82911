package com.jgoodies.c;

import javax.swing.JComponent;

/**
 * Represents an expensive GUI resource that is expected to be created on demand.
 */
public abstract class n {

    private JComponent a_2;

    public synchronized JComponent d() {
        if (a_2 == null) {
            a_2 = g();
        }
        return a_2;
    }

    protected abstract JComponent g();

	public static boolean b_2 = false;

}

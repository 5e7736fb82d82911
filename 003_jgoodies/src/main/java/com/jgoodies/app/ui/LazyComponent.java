/*
 * Creates its component on the first call to getComponent and returns that same instance
 * afterwards.
 */
package com.jgoodies.app.ui;

import javax.swing.JComponent;

public abstract class LazyComponent {

    private JComponent component;
    public static int updateCount;

    /**
     * Being synchronized, concurrent first calls invoke createComponent just once.
     */
    public synchronized JComponent getComponent() {
        if (component == null) {
            component = createComponent();
        }
        return component;
    }

    protected abstract JComponent createComponent();
}

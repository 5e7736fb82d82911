package com.jgoodies.dialog;

import javax.swing.JComponent;

/**
 * An abstract base class for content creation based on lazy initialization.
 * 
 * @see BaseDialog
 * @see BaseFrame
 */
public abstract class LazyComponent {


    private JComponent component;

    /**
     * Shared counter read and updated by the dialog and frame build steps.
     */
    public static int buildCount;


    public synchronized JComponent getComponent() {
        if (component == null) {
            component = createComponent();
        }
        return component;
    }


    /**
     * Builds and answers the content component.
     * 
     * @return the created content component
     */
    abstract protected JComponent createComponent();


}

package com.jgoodies.uifextras.panels;

import javax.swing.JComponent;

/**
 * Installs a component.
 */
public interface ComponentInstaller {
    /**
     * Installs a {@link JComponent}.
     *
     * @param component the component to install
     */
    void installComponent(JComponent component);
}

package com.jgoodies.app.builder;

import com.jgoodies.layout.builder.PanelBuilder;
import com.jgoodies.layout.spec.ComponentSpec;
import com.jgoodies.layout.spec.LayoutSpec;

import java.awt.Component;
import java.lang.ref.WeakReference;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel builder that can link a previously added label to the next focusable component added, using JLabel#setLabelFor.
 */
public class MnemonicLabelBinder extends PanelBuilder {
    private static boolean enabledByDefault = false;

    private WeakReference<JLabel> labelRef = null;
    private boolean linkEnabled;

    /**
     * Constructs a builder that builds onto a new JPanel without a layout manager, using the given layout spec.
     * 
     * @param c
     *            the layout spec to be used
     */
    public MnemonicLabelBinder(LayoutSpec c) {
        this(c, new JPanel(null));
    }

    /**
     * Constructs a builder that builds onto the given panel.
     * 
     * @param c
     *            the layout spec to be used
     * @param ctr
     *            the panel to be built
     */
    public MnemonicLabelBinder(LayoutSpec c, JPanel ctr) {
        super(c, ctr);
        linkEnabled = isEnabledByDefault();
    }

    // Configuration ********************************************************

    /**
     * Checks and answers whether label linking is enabled by default. It is initially disabled.
     * 
     * @return {@code true} if label linking is enabled by default, {@code false} if disabled by default
     */
    public static boolean isEnabledByDefault() {
        return enabledByDefault;
    }

    public boolean isLinkEnabled() {
        return linkEnabled;
    }

    // Building *************************************************************

    /**
     * Adds the given component. If linking is enabled, a pending label is set as label for the component if the component can take the focus, and a label that is added is remembered for the next component.
     * 
     * @param component
     *            the component to add
     * @param c
     *            the component's spec
     * @return the value returned by the superclass
     */
    @Override
    public Component attachComponent(Component component, ComponentSpec c) {
        Component added = super.attachComponent(component, c);
        if (!isLinkEnabled()) {
            return added;
        }

        JLabel label = pendingLabel();
        if ((label != null) && isFocusTarget(component)) {
            label.setLabelFor(component);
            forgetLabel();
        }

        rememberLabel(component);
        return added;
    }

    protected boolean isFocusTarget(Component component) {
        return component.isFocusable();
    }

    // Private Helper Code *************************************************

    private JLabel pendingLabel() {
        if (labelRef == null) {
            return null;
        }
        JLabel label = labelRef.get();
        if (label != null) {
            return label;
        }
        return null;
    }

    private void rememberLabel(Component component) {
        if (!(component instanceof JLabel)) {
            return;
        }
        JLabel label = (JLabel) component;
        if (label.getDisplayedMnemonic() != -1) {
            labelRef = new WeakReference<JLabel>(label);
        }
    }

    private void forgetLabel() {
        labelRef = null;
    }
}

package com.jgoodies.c.menu;

import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.lang.ref.WeakReference;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A binding class that automatically links a label that has a mnemonic
 * with the following component that can take the focus.
 */
public class LabelLinker extends com.jgoodies.b.a.d {

    private static boolean mnemonicsEnabled = false;

    private boolean bindingActive;

    // Fields ******************************************************************

    /**
     * Refers to a JLabel that has a mnemonic and
     * which is waiting for the next component to label-for.
     */
    private WeakReference<JLabel> pendingLabel = null;


    // Instance Creation *******************************************************

    /**
     * Constructs a <code>LabelLinker</code> with the given
     * {@link com.jgoodies.forms.layout.FormLayout} delegate.
     *
     * @param delegate   the delegate to adapt
     */
    public LabelLinker(final FormLayout delegate) {
        this(delegate, new JPanel(null));
    }


    /**
     * Constructs a <code>LabelLinker</code> with
     * the given {@link h} delegate and container.
     *
     * @param delegate   the delegate to adapt
     * @param container  the panel to use
     */
    public LabelLinker(final FormLayout delegate,
                       final JPanel container) {
        super(delegate, container);
        bindingActive = isMnemonicsEnabled();
    }

    public static boolean isMnemonicsEnabled() { return mnemonicsEnabled; }

    public static void setMnemonicsEnabled(final boolean enabled) { mnemonicsEnabled = enabled; }

    public boolean isBindingActive() {
        return bindingActive;
    }

    // Delegating Methods ******************************************************

    /**
     * Adds the specified component to the container.
     *
     * @param component   the component to add
     * @param constraints the constraints to use
     * @return the added component
     */
    @Override
    public Component a(final Component component, final com.jgoodies.c.c.b constraints) {
        Component component1 = super.a(component, constraints);
        if (!isBindingActive()) {
            return component1;
        }
        JLabel pendingLabel = getPendingLabel();
        if ((pendingLabel != null) && canLabel(component)) {
            pendingLabel.setLabelFor(component);
            clearPendingLabel();
        }
        rememberMnemonicLabel(component);
        return component1;
    }

    /**
     * Checks and answers whether we should label for the given component.
     * This implementation is quite generous and simply checks for the
     * component to be focusable in general.
     * Subclasses may override to perform more specific decisions.
     *
     * @param c   the component to check
     * @return true if the pending label should label for the component,
     *    false otherwise
     */
    protected boolean canLabel(final Component c) { return c.isFocusable(); }

    /**
     * Returns the pendingLabel, if it still exists, null otherwise.
     * So the method considers the case that the label reference is
     * still valid but has been set to a null by the GC.
     *
     * @return the pending label if exists, null otherwise
     */
    private JLabel getPendingLabel() {
        if (pendingLabel == null) return null;
        JLabel label = pendingLabel.get();
        return (label == null) ? null : label;
    }

    /**
     * Remember the label to label for a focusable component.
     * If the label has no mnemonic, we silently ignore the label.
     *
     * @param c   the component to check
     */
    private void rememberMnemonicLabel(Component c) {
        if (!(c instanceof JLabel)) return;
        JLabel label = (JLabel) c;
        if (label.getDisplayedMnemonic() != -1) {
            pendingLabel = new WeakReference<JLabel>(label);
        }
    }

    /**
     * Clears the pendingLabel reference.
     */
    private void clearPendingLabel() {
        pendingLabel = null;
    }

    public static boolean tracing = false;
}

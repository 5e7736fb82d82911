package com.jgoodies.skeleton.ui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * An Action of the page editor panel that delegates to an
 * application Action: it answers the delegate's values and
 * enablement, forwards the delegate's changes and performs
 * the delegate on action events.
 */
final class EditorAction extends AbstractAction implements PropertyChangeListener {

    final PageEditorPanel owner;
    private final Action delegate;

    private EditorAction(PageEditorPanel owner, Action delegate) {
        this.owner = owner;
        this.delegate = delegate;
        // The delegate keeps this action as a listener; this class never unregisters it.
        delegate.addPropertyChangeListener(this);
    }

    @Override
    public Object getValue(String key) {
        return delegate.getValue(key);
    }

    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    public void actionPerformed(ActionEvent e) {
        delegate.actionPerformed(e);
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // Re-fires with this action as the source, so its listeners see the delegate's changes.
        firePropertyChange(evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
    }

    /**
     * The tag is ignored; it gives the package a constructor while the two-argument one stays
     * private.
     */
    EditorAction(PageEditorPanel owner, Action delegate, EditorActionTag tag) {
        this(owner, delegate);
    }

}

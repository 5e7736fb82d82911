/*
 * Focus traversal policy that follows the layout order but also skips text components that are not
 * editable, scroll bars and root panes. The initial component for a window is the stored field
 * when it is set, otherwise the layout policy's choice.
 */
package com.jgoodies.looks;

import java.awt.Component;
import java.awt.FocusTraversalPolicy;
import java.awt.Window;

import javax.swing.JRootPane;
import javax.swing.JScrollBar;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.text.JTextComponent;

/**
 * This FocusTraversalPolicy skips non-editable text components, scroll bars
 * and root panes, and returns an initial component if one is present.
 */

public class EditableFocusTraversalPolicy extends LayoutFocusTraversalPolicy {

    private Component initialComponent;

    public static final FocusTraversalPolicy instance = new EditableFocusTraversalPolicy();

    @Override
    protected boolean accept(Component c) {
        // A component the layout policy rejects stays rejected, so the checks below only narrow
        // its set.
        if (super.accept(c) == false) {
			return false;
		}
		
		if (c instanceof JTextComponent) {
			// The editable state is read on each call, so a field that becomes read-only is
			// skipped from then on.
			return ((JTextComponent) c).isEditable();
		}
		
		if (c instanceof JScrollBar) {
			return false;
		}
		
		if (c instanceof JRootPane) {
			return false;
		}
		
		return true;
    }

    @Override
    public Component getInitialComponent(Window window) {
        if (initialComponent != null) return initialComponent;
        
        return super.getInitialComponent(window);
    }

}

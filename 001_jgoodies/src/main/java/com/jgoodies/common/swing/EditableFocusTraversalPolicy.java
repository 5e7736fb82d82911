package com.jgoodies.common.swing;

import java.awt.Component;
import java.awt.FocusTraversalPolicy;
import java.awt.Window;

import javax.swing.JRootPane;
import javax.swing.JScrollBar;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.text.JTextComponent;

/**
 * A focus traversal policy that additionally skips non-editable text
 * components, scroll bars and root panes.
 */
public class EditableFocusTraversalPolicy extends LayoutFocusTraversalPolicy {
    
    
    /**
     * A static instance of this class.
     */
    public static final FocusTraversalPolicy INSTANCE =
        new EditableFocusTraversalPolicy();
    
    private Component initialComponent;  // may be null
    
    
    // Overriding Superclass Behavior *****************************************
    
    /**
     * Overriden to skip non-editable text components, scroll bars
     * and root panes.
     *
     * @param c  the component to test
     * @return true iff the component is accepted as focus traversable
     *     with respect to the algorithm in the superclass and this class
     */
    @Override
    protected boolean accept(Component c) {
        if (!super.accept(c)) {
            return false;
        }
        if (c instanceof JTextComponent) {
            return ((JTextComponent) c).isEditable();
        }
        if (c instanceof JScrollBar) {return false;}
        if (c instanceof JRootPane) {return false;}
        return true;
    }

    
    /**
     * Returns the initial component if one is set, otherwise
     * the component computed by the superclass.
     * 
     * @param window  the window to start the traversal in
     * @return the component that should receive the focus in the given window
     */
    @Override
    public Component getInitialComponent(Window window) {
        return initialComponent != null 
                ? initialComponent
                : super.getInitialComponent(window);
    }
    
}

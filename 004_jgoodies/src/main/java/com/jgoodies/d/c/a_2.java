package com.jgoodies.d.c;

import com.jgoodies.c.c.h;

import java.awt.Component;
import java.lang.ref.WeakReference;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A builder that sets the label-for relationship of the last previous label
 * to the next focusable component that is added.
 * Clients can control the enabled state by overriding
 * the method <em>s</em> whose default implementation
 * uses the enabled by default handling.
 *
 * @see		#r()
 * @see		#s()
 */
public class a_2 extends com.jgoodies.c.a.LabelledBuilder {

    /**
     * Describes whether new instances set the label-for relationship.
     */
    private static boolean g = false;


    // Instance Fields ********************************************************

    /**
     * Describes whether this binder is enabled, i.e. whether
     * this binder sets the label-for relationship of
     * focusable components by using the last previous label.
     */
    private boolean h;

    /**
     * Refers to the last previous label with a defined mnemonic;
     * cleared once its label-for relationship has been set.
     */
    private WeakReference<JLabel> i = null;


    // Constructors ***********************************************************

    /**
     * Constructs an <code>a_2</code> with an empty container.
     */
    public a_2(h constraints) {
        this(constraints, new JPanel(null));
    }


    /**
     * Constructs an <code>a_2</code> with an existing container.
     */
    public a_2(h constraints, JPanel container) {
        super(constraints, container);
        this.h = r();
    }


    // Property Access *********************************************************

    /**
     * Answers whether the label-for relationship is set by default
     * for new instances.
     *
     * @return true if the label-for relationship is set by default
     */
   public static boolean r() {
       return g;
   }


    /**
     * Checks and answers whether this binder sets the label-for relationship.
     * By default the value is taken from the enabled by default handling
     * when this binder is constructed.
     * <p>
     * Subclasses may override this method to provide a different behavior.
     *
     * @return true if this binder sets the label-for relationship
     *
     * @see #r()
     */
   public boolean s() {
       return h;
   }


    // Overriding Superclass Behavior ******************************************

    /**
     * Adds the given component using the superclass behavior.<p>
     *
     * In addition, if this binder is enabled and the component
     * can receive focus, the last previous label is set
     * to label the component.
     *
     * @param c           the component to add to the container
     * @param constraints the cell constraints for <code>c</code>
     *
     * @see #r()
     * @see #s()
     */
    @Override
    public Component a(Component c, com.jgoodies.c.c.b constraints) {
        Component added = super.a(c, constraints);
        if (!s()) {
            return added;
        }
        JLabel lastLabel = t();
        if (lastLabel != null) {
            if (b(c)) {
                lastLabel.setLabelFor(c);
                u();
            }
        }
        c(c);
        return added;
    }


    /**
     * Checks and answers whether the given component can receive focus.
     * The default implementation invokes <code>c.isFocusable()</code>.
     *
     * @param c  the component to be tested
     * @return true if the specified component can receive focus.
     */
    protected boolean b(Component c) {
        return c.isFocusable();
    }


    private JLabel t() {
        if (i == null) {
            return null;
        }
        JLabel label = i.get();
        if (label == null) {
            return null;
        }
        return label;
    }


    private void c(Component c) {
        if (!(c instanceof JLabel)) {
            return;
        }
        JLabel label = (JLabel) c;
        if (label.getDisplayedMnemonic() != -1) {
            i = new WeakReference<JLabel>(label);
        }
    }


    private void u() {
        i = null;
    }


}

package com.jgoodies.d.i;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Clears the cached L&amp;F values of {@link e} on UIManager property changes.
 */
final class g implements PropertyChangeListener { 
    private g() {
    }

    public void propertyChange(PropertyChangeEvent pce) {        
        e.a(null);                            
        e.b(null);                         
    }                                                                 

    g(f tag) {
        this();
    }
}

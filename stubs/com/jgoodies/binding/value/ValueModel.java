// Stand-in for the binding library: a value that tells its listeners when it changes.
package com.jgoodies.binding.value;

import java.beans.PropertyChangeListener;

public interface ValueModel {

	Object getValue();

	void setValue(Object newValue);

	/**
	 * The library's interface also declares removeValueChangeListener, which this one lacks.
	 */
	void addValueChangeListener(PropertyChangeListener listener);

}

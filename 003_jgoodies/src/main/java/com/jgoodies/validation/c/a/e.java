package com.jgoodies.validation.c.a;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/**
 * Listens to the focus owner and shows the input hint of the focused
 * component in the demo's message area; hides the area if the focused
 * component has no hint.
 */
final class e implements PropertyChangeListener {

	private static final String FOCUS_OWNER = "focusOwner";

	private final h demo;

	e(h demo, Object unused) {
		this.demo = demo;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// Other property names are ignored, so the listener may be registered for all properties.
		if (!FOCUS_OWNER.equals(evt.getPropertyName()))
			return;
		Object focusOwner = evt.getNewValue();
		// Only a JComponent can carry a hint; a null or non-Swing focus owner hides the area.
		Object hint = focusOwner instanceof JComponent
				? com.jgoodies.validation.e.a_2.getInputHint((JComponent) focusOwner)
				: null;
		h.getMessageArea(demo).setText(hint == null ? null : hint.toString());
		// Shows the panel only when there is a hint to show.
		h.getMessagePanel(demo).setVisible(hint != null);
	}

}

/*
 * Passes each event's new value, cast to URL, to PageEditorPanel.loadPage for its owner. A null
 * value is passed on, and a value of another type fails the cast.
 */
package com.jgoodies.skeleton.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

/**
 * Reacts on changed URLs by loading the page.
 */
final class PageUrlListener implements PropertyChangeListener {
	
	final PageEditorPanel owner;
	
	private PageUrlListener(PageEditorPanel owner) {
		this.owner = owner;
	}
	
	public void propertyChange(PropertyChangeEvent event) {
		PageEditorPanel.loadPage(owner, 
				(URL) (event.getNewValue()));
	}

	PageUrlListener(PageEditorPanel owner, PageListenerTag tag) {
		this(owner);
	}

}

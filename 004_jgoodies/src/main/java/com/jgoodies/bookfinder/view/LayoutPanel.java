package com.jgoodies.bookfinder.view;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A panel that updates the owner's detail split on UI changes while
 * the details are not showing.
 */
final class LayoutPanel extends JPanel {
	
	final MainPanel owner;
	
    private LayoutPanel(MainPanel owner, LayoutManager layout) {
		super(layout);
		this.owner = owner;
	}
    
    public void updateUI() {
        super.updateUI();
        if (owner != null && (MainPanel.getDetailSplit(owner) != null)  && !owner.isDetailsShowing()) {
            com.jgoodies.d.i.b.a(MainPanel.getDetailSplit(owner));
        }
    }

    LayoutPanel(MainPanel owner, LayoutManager layout, ConstructorTag1 tag) {
        this(owner, layout);
    }

}

/*
 * Shows one child at a time, like a deck of cards, and uses ExclusiveLayout for sizing and
 * placement. The only state is which children are visible. The visible index is found by scanning
 * for the first visible child, and the show methods hide the current child and reveal the target.
 * Several loops read the shared TitledPanel.toggled flag. When it is set, scans stop after the
 * first child, and showNext and showPrevious go on to later steps instead of returning.
 */
package com.jgoodies.panel;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * Lays out many similarly sized panels, but only one is visible at once.
 *
 */
public class CardPanel extends JPanel {

	public CardPanel() {
		super(new ExclusiveLayout(null));
	}

	public Component getVisibleComponent() {
		int i = getVisibleIndex();
		return i != -1 ? getComponent(i) : null;
	}

	/**
	 * Returns -1 for an empty panel or when no child is visible. With toggled set, only index 0 is
	 * examined, so a visible later child also yields -1.
	 */
	public int getVisibleIndex() {
		boolean b = TitledPanel.toggled;
		int nComps = getComponentCount();
		Component comp;
		for (int i = 0; i < nComps; i++) {
			comp = getComponent(i);
			if (comp.isVisible()) {
				return i;
			}
			if (b)
				break;
		}
		return -1;
	}

	public String getVisibleName() {
		int visibleIndex = getVisibleIndex();
		return -1 == visibleIndex ? null : getComponent(visibleIndex).getName();
	}

	public void showComponent(Component comp) {
		// A component from elsewhere is added first, so the later lookups and the visibility
		// change act on a child of this panel.
		if (comp.getParent() != this) {
			add(comp);
		}

		Component visible = getVisibleComponent();
		if (visible == comp)
			return;

		if (visible != null)
			visible.setVisible(false);

		comp.setVisible(true);
		revalidate();
		repaint();
	}

	public void showComponentNamed(String name) {
		boolean b = TitledPanel.toggled;
		int nComps = getComponentCount();
		Component comp;
		for (int i = 0; i < nComps; i++) {
			comp = getComponent(i);
			if (comp.getName() != null && comp.getName().equals(name)
					&& !comp.isVisible()) {
				showComponent(comp);
				if (!b)
					break;
			}
			if (b)
				break;
		}
	}

	public void showNext() {
		boolean b = TitledPanel.toggled;
		if (getComponentCount() <= 0)
			return;

		int i = getVisibleIndex();

		// Example with three children and none visible: index 0 is shown and, with toggled clear,
		// the method returns; with it set, it goes on with i still -1.
		if (i == -1) {
			showComponent(getComponent(0));
			if (!b)
				return;
		}

		// Wrap-around example: with three children and index 2 visible, index 0 is shown next.
		if (i == getComponentCount() - 1) {
			showComponent(getComponent(0));
			if (!b)
				return;
		}

		showComponent(getComponent(i + 1));
	}

	public void showPrevious() {
		boolean b = TitledPanel.toggled;
		if (getComponentCount() <= 0)
			return;

		int i = getVisibleIndex();

		if (i == -1) {
			showComponent(getComponent(0));
			if (!b)
				return;
		}

		// Wrap-around example: with three children and index 0 visible, index 2 is shown next.
		if (i == 0) {
			showComponent(getComponent(getComponentCount() - 1));
			if (!b)
				return;
		}

		showComponent(getComponent(i - 1));
	}

}

package com.jgoodies.bookfinder.view;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The main panel's status bar: a label on the right side, and the status
 * message, which the main panel adds under its own constraint; the guided
 * tour points at both.
 */
final class StatusBar extends JPanel {

	private final JComponent leftView;
	private final JComponent rightView = new JLabel();

	/**
	 * The left view is only held, not added here; the main panel places it itself.
	 */
	StatusBar(JComponent leftView) {
		super(new BorderLayout());
		this.leftView = leftView;
		add(rightView, BorderLayout.EAST);
	}

	JComponent getLeftView() {
		return leftView;
	}

	JComponent getRightView() {
		return rightView;
	}
}

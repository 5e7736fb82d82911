package com.jgoodies.c.a;

import java.util.ResourceBundle;

import javax.swing.JPanel;

/**
 * A form builder that holds an optional ResourceBundle.
 */
public class f extends e {
	private final ResourceBundle h_2;

	public f(com.jgoodies.c.c.h layout, ResourceBundle bundle, JPanel panel) {
		super(layout, panel);
		this.h_2 = bundle;
	}
}

package com.jgoodies.d.i;

/**
 * Describes a boolean check.
 */
public interface d {
	/**
	 * Performs the check.
	 * 
	 * @return the result of the check
	 */
	public boolean a();
}

package com.jgoodies.d.h;

/**
 * Describes a splash that shows the progress of an operation
 * and/or a message.
 */
public interface e {
	/**
	 * Shows the splash.
	 */
    public void a();
   
	/**
	 * Hides the splash.
	 */
    public void b();
    
	/**
	 * Shows the message.
	 * 
	 * @param message	String to display
	 */
    public void a(String message);
    
	/**
	 * Shows the progress, namely a value between 0 and 100 for the progress in 
	 * percent.
	 * 
	 * @param percent the progress in percent
	 */
    public void a(int percent);
}

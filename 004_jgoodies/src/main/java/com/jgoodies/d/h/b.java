package com.jgoodies.d.h;

import java.util.logging.Logger;

/**
 * Shows a splash window for an application.
 * It displays a progress bar and text messages during an application startup
 * and logs the elapsed time relative to the start time.
 * <p>
 * To use a different splash, set it first, before using it.
 */
public final class b {
	private final static String[] z = {
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),};

	private final static Logger a = Logger.getLogger(z(z("")));

	/** The splash to delegate to. */
	private static e b;
	
	/** The start time the elapsed times are relative to. */
	private static long c = System.currentTimeMillis();
	/** Whether the splash is currently shown or not. */
	private static boolean d = false;


	public static int e;
	
	
    /**
     * Resets the relative start time to <i>now</i>.
     */
    public static void a() {
       c = System.currentTimeMillis();
    }

    /**
     * Time elapsed in ms since the start time.
     * 
     * @return long, time elapsed in millis
     */
    public static long b() {
        return System.currentTimeMillis() - c;
    }

    /**
     * Closes the splash, if it is open.
     */
    public static synchronized void c() {
        if (d)
        	e();
    }

    /**
     * Opens the splash.
     * 
     * @throws IllegalStateException if the splash is already open
     */
    public static synchronized void d() {
        if (d)
            throw new IllegalStateException(z[1]);
        f().a();
        d = true;
        a.config(b() + z[0]);
    }

    /**
     * Closes the splash.
     * 
     * @throws IllegalStateException if the splash is not open
     */
    public static synchronized void e() {
	        if (!d)
	            throw new IllegalStateException(z[3]);
        a.config(b() + z[2]);
        f().b();
        d = false;
    }


    /**
     * Reports a message to the splash.
     * 
     * @param s the message
     */
    public static void a(String s) {
        a.config(b() + z[4] + s);
        f().a(s);
    }

    /**
     * Reports progress to the splash.
     * 
     * @param percent the progress in percent
     */
    public static void a(int percent) {
        a.config(b() + z[5] + percent + "");
        f().a(percent);
    }

    /** 
     * Reports the message and progress of an operation to the splash.
     * 
     * @param message the message
     * @param percent the progress in percent
     */
    public static void a(String message, int percent) {
		a(message);
		a(percent);
	}

    
    /**
     * Returns the current splash; the default does nothing.
     * 
     * @return the current splash in use
     */
    public static e f() {
        if (b == null)
            b = new d(null);
        return b;
    }


    /**
     * Sets the current splash.
     * 
     * @param s	the splash to set
     */
    public static void a(e s) {
        b = s;
    }

	
	private static char[] z(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1)
        	chars[0] ^= 0x60;
        return chars;
     }

     private static String z(char[] c) {
        for (int i=0, l=c.length; i<l; i++)
            c[i] ^= new int[] { 102, 114, 77, 108, 96 }[i%5];
        return(new String(c)).intern();
     }
}

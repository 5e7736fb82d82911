package com.jgoodies.d.i;

import com.jgoodies.looks.EnvironmentInfo;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.io.Serializable;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * Typesafe enumeration of checks on the environment and the
 * look and feel in use. Deserialized instances are resolved
 * to the constants by their ordinal.
 */
public final class e implements d, Serializable {
	/** Unconditionally returns <code>true</code>. */
	public static final e a = 
			new e(z(z("")));

	/** Unconditionally returns <code>false</code>. */
	public static final e b = 
			new e(z(z("")));

	/** Tests whether the ID of the L&amp;F in use matches a fixed ID. */
	public static final e c = 
			new e(z(z("")));

	/** Tests whether <code>j.f</code> is set and the Windows L&amp;F is used. */
	public static final e d = 
			new e(z(z("")));

	/** The logical complement of <code>c</code>. */
	public static final e e = 
			new e(z(z("")));

	/** The logical complement of <code>d</code>. */
	public static final e f = 
			new e(z(z("")));

	/** Returns the value of <code>j.d</code>. */
    public static final e g = 
    		new e(z(z("")));

    /** Returns the value of <code>j.f</code>. */
	public static final e h = 
			new e(z(z("")));

	/** The logical complement of <code>g</code>. */
	public static final e i = 
			new e(z(z("")));

	/** The logical complement of <code>h</code>. */
	public static final e j_2 = 
			new e(z(z("")));

	/** Returns the value of <code>j.c</code>. */
	public static final e k = 
			new e(z(z("")));

	/** The logical complement of <code>k</code>.*/
	public static final e l = 
			new e(z(z("")));


	   /**
     * The label for toString.
     */
    private final transient String m;

    /**
     * The ordinal used to resolve deserialized instances.
     * @serial
     */
    private final int o;
	private static int n = 0;
	
	
	/**
	 * Constructs an instance with the given label.
     * 
	 * @param lab the label
	 */
	private e(String lab) {
		m = lab; 
		o = n++;
	}

	
	
	
	public boolean a() {
		if (this == a) { return true; }
		else if (this == b) { return false; }
		
		else if (this == k) { return EnvironmentInfo.firstPropertyFirstMatch; }
		else if (this == g) { return EnvironmentInfo.firstPropertySecondMatch; }
		else if (this == h) { return EnvironmentInfo.firstPropertyFourthMatch; }
		else if (this == l) { return !EnvironmentInfo.firstPropertyFirstMatch; }
		else if (this == i) { return !EnvironmentInfo.firstPropertySecondMatch; }
		else if (this == j_2) { return !EnvironmentInfo.firstPropertyFourthMatch; }
		
		else if (this == c) { return c(); }
		else if (this == d) { return d(); }
		else if (this == e) { return !c(); }
		else if (this == f) { return !d(); }
        else { 
            throw new IllegalStateException(z[0]); 
        }
	}

    /** Returns the label together with the current result of the check. */
    public String toString() {
        return z[1] + m + z[2] + (a() ? z[3] : z[4]);
    }
    
    private Object readResolve() {
        return p[o];
    }

	private static final e[] p = {
		a, b, c, d, e,
		f, g, h, i, j_2, 
		k, l
	};

    /** Cached result of {@link #e()}. */
    private static Boolean q;
     
    /** Cached result of {@link #f()}. */
    private static Boolean r;
    
    /** Installs the listener that clears the cached values on L&amp;F changes, once. */
	private static void b() {                               
        if (!s) {
        	UIManager.addPropertyChangeListener(new g(null)); 
            s = true;                                     
        }                                                                 
    }
    private static boolean s = false;                     

    private static final String[] z = {z(z("")), z(z("")),
            z(z("")), z(z("")), z(z("")), z(z(""))};

    /** Returns whether the ID of the current L&amp;F matches a fixed ID.
     *
     *  <p>Implementation Note: this value is cached.
     */
    public static boolean c() {
        if (null == q) {
             q = e();
             b();
        }
        return q;
    }

    /** Returns whether <code>j.f</code> is set and the Windows L&amp;F is used.
     *
     *  <p>Implementation Note: this value is cached.
     */
    public static boolean d() {
        if (null == r) {
            r = f();
            b();
        }
        return r;
    }


    private static boolean e() {
        return UIManager.getLookAndFeel().getID().equals(z[5]);
    }

    private static boolean f() {        
        final LookAndFeel laf = UIManager.getLookAndFeel();
        return EnvironmentInfo.firstPropertyFourthMatch && laf instanceof WindowsLookAndFeel;
    }
    

    /** Sets the cached value of {@link #c()}.
     *  
     * @param cachedIdMatch the new cached value
     * @return the new cached value
     */
    /*package*/ static Boolean a(Boolean cachedIdMatch) {
        q = cachedIdMatch;
        return cachedIdMatch;
    }

    /** Sets the cached value of {@link #d()}.
     *  
     *  @param cachedWindowsLaf the new cached value
     *  @return the new cached value
     */
    /*package*/ static Boolean b(Boolean cachedWindowsLaf) {
        r = cachedWindowsLaf;
        return cachedWindowsLaf;
    }

   	private static char[] z(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1)
        	chars[0] ^= 51+5;
        return chars;
     }

	private static String z(char[] c) {
		for (int i = 0, l = c.length; i < l; i++)
			c[i] ^= new int[] { 54, 64, 57, 100, 56, }[i%5];
		return(new String(c)).intern();
	}
   	

}

// Stand-in for the JDK's Windows look and feel class, which the JDK on other platforms does not hold.
// Callers only test a look and feel with instanceof against it.
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicLookAndFeel;

/**
 * Abstract here, unlike the JDK class, so it cannot be instantiated.
 */
public abstract class WindowsLookAndFeel extends BasicLookAndFeel {
}

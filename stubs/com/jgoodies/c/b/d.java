package com.jgoodies.c.b;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Stand-in for the form-layout library's component factory (004's obfuscated name),
 * used by the held builders in <code>com.jgoodies.c.a</code>.
 */
public interface d {

    /** Creates a label with the given text. */
    JLabel a(String text);

    /** Creates a titled separator: the text, then a line; the alignment puts the text left or right. */
    JComponent a(String text, int alignment);
}

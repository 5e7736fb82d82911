/*
 * Gives two text fields keys and sets into model b a result with a WARNING under "first" and an
 * ERROR under "second". It then asks overlay k for each field's severity.
 */
package com.jgoodies.validation.c.e;

import static org.junit.Assert.assertEquals;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

import com.jgoodies.validation.f;
import com.jgoodies.validation.h;
import com.jgoodies.validation.d.b;

public class kTest {

    @Test
    public void marksTheComponentsWhoseKeysHaveMessages() {
        JTextField keyed = new JTextField();
        JTextField other = new JTextField();
        com.jgoodies.validation.e.a_2.a(keyed, "first", "second");
        com.jgoodies.validation.e.a_2.a(other, "third");
        JPanel panel = new JPanel();
        panel.add(keyed);
        panel.add(other);
        b model = new b();
        k overlay = new k(model, panel);

        h result = new h();
        result.a(new com.jgoodies.validation.b.c("w", f.WARNING, "first"));
        result.a(new com.jgoodies.validation.b.c("e", f.ERROR, "second"));
        model.a(result);

        // keyed gets ERROR, the more severe of its two keys' messages; other gets OK because no
        // message uses "third".
        assertEquals(f.ERROR, overlay.getSeverity(keyed));
        assertEquals(f.OK, overlay.getSeverity(other));
    }
}

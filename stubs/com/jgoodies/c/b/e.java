/*
 * Builds plain labels and titled separators for the held builders. Unlike the library's factory,
 * which reads a mnemonic marker out of the text, this stub puts the text into the label unchanged.
 */
package com.jgoodies.c.b;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

/**
 * Stand-in for the form-layout library's default component factory (004's obfuscated
 * name): <code>a()</code> returns the shared instance.
 */
public final class e implements d {

    private static final e INSTANCE = new e();

    private e() {
    }

    public static d a() {
        return INSTANCE;
    }

    @Override
    public JLabel a(String text) {
        return new JLabel(text);
    }

    @Override
    public JComponent a(String text, int alignment) {
        boolean leading = alignment != SwingConstants.RIGHT;
        ColumnSpec textColumn = new ColumnSpec(Sizes.DEFAULT);
        ColumnSpec lineColumn = new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0);
        ColumnSpec[] columns = leading
                ? new ColumnSpec[] { textColumn, h.f, lineColumn }
                : new ColumnSpec[] { lineColumn, h.f, textColumn };
        JPanel separator = new JPanel(new FormLayout(columns, new RowSpec[] { new RowSpec(Sizes.DEFAULT) }));
        separator.setOpaque(false);
        CellConstraints cc = new CellConstraints();
        separator.add(a(text), cc.xy(leading ? 1 : 3, 1));
        separator.add(new JSeparator(), cc.xy(leading ? 3 : 1, 1));
        return separator;
    }
}

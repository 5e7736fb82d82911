package com.jgoodies.c.menu;

import com.jgoodies.a.b.i;
import com.jgoodies.d.i.d;
import com.jgoodies.d.i.e;
import com.jgoodies.c.widget.ToolBarButton;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JToolBar;

public class ToolBarBuilder {

    /**
     * Holds the default item style used to configure created <code>ToolBarButton</code>s.
     */
    private static d defaultStyle = e.e;

    /**
     * Holds the default toolbar button's gap style used to configure created
     * <code>ToolBarButton</code>s.
     */
    private static d defaultGapStyle = e.c;

    /**
     * Holds the toolbar's item style that is used to configure
     * created <code>ToolBarButton</code>s.
     */
    private d style;

    /**
     * Holds the toolbar's item gap style that is used to configure
     * created <code>ToolBarButton</code>s.
     */
    private d gapStyle;

    /**
     * Holds the managed <code>JToolbar</code>.
     */
    private final JToolBar toolBar;

    private static final String[] strings = {xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))};

    /**
     * Constructs a ToolBarBuilder using the default styles for the
     * <code>ToolBarButton</code>s and the client value <code>null</code>.
     */
    public ToolBarBuilder() {
        this("", null);
    }

    /**
     * Constructs a ToolBarBuilder with the given name using the
     * default styles for the <code>ToolBarButton</code>s and the
     * client value <code>null</code>.
     *
     * @param name  name for the internally created
     *     <code>JToolBar</code>
     */
    public ToolBarBuilder(String name) {
        this(name, null);
    }

    /**
     * Constructs a ToolBarBuilder with the given name using the
     * default styles for the <code>ToolBarButton</code>s and the
     * given client value for the toolbar.
     *
     * @param name  name for the internally created
     *     <code>JToolBar</code>
     * @param clientValue the client value to set on the toolbar
     */
    public ToolBarBuilder(String name, Object clientValue) {
        boolean tracing = LabelLinker.tracing;
        this.style = getDefaultStyle();
        this.gapStyle = getDefaultGapStyle();
        this.toolBar = new JToolBar(name);
        configureToolBar();
        setClientValue(clientValue);
        if (i.c_2) {
            LabelLinker.tracing = !tracing;
        }
    }


    // Statics *****************************************************************

    public static d getDefaultStyle() {
        return defaultStyle;
    }

    public static d getDefaultGapStyle() {
        return defaultGapStyle;
    }


    // Accessors ***************************************************************

    /**
     * Returns the toolbar's item style that is used to configure
     * created <code>ToolBarButton</code>s.
     *
     * @return the style of this toolbar used to configure created
     *     <code>ToolBarButton</code>s
     */
    public final d getStyle() {
        return style;
    }


    /**
     * Returns the toolbar's item gap style that is used to configure
     * created <code>ToolBarButton</code>s.
     *
     * @return the toolbar's item gap style
     */
    public final d getGapStyle() {
        return gapStyle;
    }

    /*
     * Returns the <code>JToolBar</code> built by this ToolBarBuilder.
     *
     * @return this ToolBarBuilder's <code>JToolBar</code>
     */
    public final JToolBar getToolBar() {
        return toolBar;
    }


    // Configuring JToolbar ****************************************************

    /**
     * Turns on the toolbar's rollover property and makes the toolbar
     * non-floatable.
     */
    protected void configureToolBar() {
        getToolBar().setRollover(true);
        getToolBar().setFloatable(false);
    }

    /**
     * Sets the toolbar's client value.
     *
     * @param clientValue the toolbar's client value
     */
    public final void setClientValue(Object clientValue) {
        getToolBar().putClientProperty(strings[1], clientValue);
    }

    // Gap Convenience **********************************************************

    /**
     * Adds a small gap to this builder's toolbar.
     */
    public void addSmallGap() {
        addRigidGap(6);
    }

    /**
     * Adds a large gap to this builder's toolbar.
     */
    public void addLargeGap() {
        addRigidGap(12);
    }

    /**
     * Adds a square rigid gap of the given size to this builder's
     * toolbar.
     *
     * @param width the width and height of the rigid gap
     */
    public void addRigidGap(int width) {
        addComponent(Box.createRigidArea(new Dimension(width, width)));
    }

    /**
     * Adds a glue between components to this builder's toolbar.
     */
    public void addGlue() {
        addComponent(Box.createGlue());
    }


    // Adding Convenience *******************************************************

    /**
     * Adds the given component to this builder's toolbar
     * by appending it to the toolbar's end.
     *
     * @param c     the component to add to this builder's toolbar
     * @return the component that has been added
     */
    public Component addComponent(Component c) {
        return getToolBar().add(c);
    }

    /**
     * Creates a <code>ToolBarButton</code> for the given Action,
     * styles it with this builder's style and gap style and adds it
     * to the toolbar.
     *
     * @param action the action to add to this toolbar
     * @return the JButton that has been created and added to the toolbar
     */
    public JButton addButton(Action action) {
        boolean tracing = LabelLinker.tracing;
        if (action instanceof com.jgoodies.app.actions.NoOpAction) {
            throw new IllegalArgumentException(strings[0]);
        }
        ToolBarButton button = new ToolBarButton(action);
        button.setStyle(getStyle());
        button.setGapStyle(getGapStyle());
        addComponent(button);
        if (tracing) {
            i.c_2 = !i.c_2;
        }
        return button;
    }

    // Decodes the string constants
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x1c;
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 125;
                    break;
                case 1:
                    key = 21;
                    break;
                case 2:
                    key = 62;
                    break;
                case 3:
                    key = 43;
                    break;
                default:
                    key = 28;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}

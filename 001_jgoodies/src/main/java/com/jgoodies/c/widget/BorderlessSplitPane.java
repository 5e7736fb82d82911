package com.jgoodies.c.widget;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * A split pane whose divider has an empty border instead of the
 * look&feel's border.
 */
@SuppressWarnings("serial")
public final class BorderlessSplitPane extends JSplitPane {

    private boolean borderless = false;

    private static final String[] strings = {xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))};


    /**
     * Creates a <code>BorderlessSplitPane</code> instance that has two buttons
     * in it and is set to split horizontally. The continuous layout property
     * of the panes is set to false.
     */
    public BorderlessSplitPane() {
        this(HORIZONTAL_SPLIT, false,
                new JButton(UIManager.getString(strings[1])),
                new JButton(UIManager.getString(strings[0])));
    }


    /**
     * Creates a new <code>BorderlessSplitPane</code> configured with the
     * specified orientation and the specified components.
     * The continuous layout property is set to false.
     *
     * @param newOrientation <code>HORIZONTAL_SPLIT</code> or
     * <code>VERTICAL_SPLIT</code>.
     * @param newLeftComponent the <code>Component</code> that will
     * appear on the left of a horizontally-split pane,
     * or at the top of a vertically-split pane
     * @param newRightComponent the <code>Component</code> that will
     * appear on the right of a horizontally-split pane.
     * or at the bottom of a vertically-split pane
     * @exception IllegalArgumentException if <code>orientation</code>
     * is not one of HORIZONTAL_SPLIT or VERTICAL_SPLIT.
     */
    public BorderlessSplitPane(int newOrientation,
                               Component newLeftComponent,
                               Component newRightComponent) {
        this(newOrientation, false, newLeftComponent, newRightComponent);
    }


    /**
     * Creates a new instance of <code>BorderlessSplitPane</code>
     * configured with the specified <code>orientation</code>,
     * <code>continuousLayout</code>, and the specified components.
     *
     * @param orientation one of <code>JSplitPane.VERTICAL_SPLIT</code>
     * or <code>JSplitPane.HORIZONTAL_SPLIT</code>
     * @param continuousLayout a boolean, true for continuous
     * layout, false for non-continuous
     * @param leftComponent the <code>Component</code>
     * that will appear on the left of a horizontally-split pane,
     * or at the top of a vertically-split pane
     * @param rightComponent the <code>Component</code>
     * that will appear on the bottom of a vertically-split pane,
     * or at the right of a horizontally-split pane
     * @exception IllegalArgumentException if <I>orientation</I>
     * is not one of: <I>HORIZONTAL_SPLIT</I> or
     * <I>VERTICAL_SPLIT</I>.
     */
    public BorderlessSplitPane(int orientation, boolean continuousLayout,
                               Component leftComponent, Component rightComponent) {
        super(orientation, continuousLayout, leftComponent, rightComponent);
    }

    /**
     * Creates and answers a split pane that has an empty border
     * and is not one-touch expandable.
     */
    public static BorderlessSplitPane createBorderless(int orientation,
                                                       Component leftComponent,
                                                       Component rightComponent) {
        BorderlessSplitPane sp = new BorderlessSplitPane(orientation,
                leftComponent, rightComponent);
        sp.setBorder(BorderFactory.createEmptyBorder());
        sp.setOneTouchExpandable(false);
        return sp;
    }

    /**
     * Checks and answers whether this split pane is borderless.
     *
     * @return boolean whether this split pane has no border
     */
    public boolean isBorderless() {
        return borderless;
    }


    // Overriding Superclass Behavior ******************************************

    /**
     * Invoked to forward updating the UI after the look&feel has changed.
     * Removes the divider's border if not borderless.
     *
     * @see #removeDividerBorder()
     */
    @Override
    public void updateUI() {
        super.updateUI();
        if (!isBorderless()) removeDividerBorder();
    }


    // Removing the Divider Border *********************************************

    /**
     * Replaces the divider's border with an empty border if the UI
     * is a <code>BasicSplitPaneUI</code>.
     */
    private void removeDividerBorder() {
        SplitPaneUI ui = getUI();
        if (ui instanceof BasicSplitPaneUI) {
            ((BasicSplitPaneUI) ui).getDivider().setBorder(
                    BorderFactory.createEmptyBorder());
        }
    }

    // Decodes the string constants
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x20;
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 20;
                    break;
                case 1:
                    key = 115;
                    break;
                case 2:
                    key = 19;
                    break;
                case 3:
                    key = 13;
                    break;
                default:
                    key = 32;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

}

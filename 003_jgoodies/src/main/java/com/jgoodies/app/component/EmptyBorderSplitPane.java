package com.jgoodies.app.component;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * A {@code JSplitPane} that clears the border of its divider when the UI is updated.
 */
public final class EmptyBorderSplitPane extends JSplitPane {
    /**
     * If {@code true}, {@code updateUI()} does not clear the divider's border.
     * 
     * @see #isBorderFixed
     */
    private boolean borderFixed;

    public EmptyBorderSplitPane() {
        this(JSplitPane.HORIZONTAL_SPLIT, false, new JButton(
                UIManager.getString(strings[1])), new JButton(UIManager.getString(strings[0])));
    }

    /**
     * Constructs a split pane with the given orientation and components, without continuous layout.
     * 
     * @param newOrientation
     *            an integer specifying the orientation of the split pane; one of:
     *            <ul>
     *            <li><code>JSplitPane.HORIZONTAL_SPLIT</code></li>
     *            <li><code>JSplitPane.VERTICAL_SPLIT</code></li>
     *            </ul>.
     * @param newLeftComponent
     *            a <code>Component</code> for the left or top component
     * @param newRightComponent
     *            a <code>Component</code> for the right or bottom component
     */
    public EmptyBorderSplitPane(int newOrientation, Component newLeftComponent, Component newRightComponent) {
        this(newOrientation, false, newLeftComponent, newRightComponent);
    }

    /**
     * Constructs a <code>JSplitPane</code> with the specified orientation and redrawing style.
     * 
     * @param newOrientation
     *            an integer specifying the orientation of the split pane; one of:
     *            <ul>
     *            <li><code>JSplitPane.HORIZONTAL_SPLIT</code></li>
     *            <li><code>JSplitPane.VERTICAL_SPLIT</code></li>
     *            </ul>.
     * @param newContinuousLayout
     *            a boolean, true for the components to redraw continuously as the divider changes position, false to wait until the divider position stops changing to redraw
     * @param newLeftComponent
     *            a <code>Component</code> for the left or top component
     * @param newRightComponent
     *            a <code>Component</code> for the right or bottom component
     * @throws IllegalArgumentException
     *             if <code>orientation</code> is not one of HORIZONTAL_SPLIT or VERTICAL_SPLIT.
     */
    public EmptyBorderSplitPane(int newOrientation, boolean newContinuousLayout, Component newLeftComponent, Component newRightComponent) {
        super(newOrientation, newContinuousLayout, newLeftComponent, newRightComponent);
    }

    public static EmptyBorderSplitPane createEmptySplit(int orientation, Component l, Component r) {
        EmptyBorderSplitPane divider = new EmptyBorderSplitPane(orientation, l, r);
        divider.setBorder(BorderFactory.createEmptyBorder());
        divider.setOneTouchExpandable(false);

        return divider;
    }

    // Accessing ********************************************************++++

    /**
     * Checks and answers whether the divider's border is left unchanged.
     * 
     * @return {@code false} if the {@code updateUI()} shall clear a border if any
     */
    public boolean isBorderFixed() {
        return borderFixed;
    }

    // Implementing Inherited Behavior *************************************

    /**
     * Updates the UI and clears the divider's border unless the border is fixed. @see JComponent#updateUI
     */
    public void updateUI() {
        super.updateUI();
        if (!isBorderFixed()) {
            clearDividerBorder();
        }
    }

    /**
     * Replaces the divider's border with an empty border if the UI is a {@code BasicSplitPaneUI}.
     * 
     * @see #updateUI
     */
    private void clearDividerBorder() {
        SplitPaneUI spui = getUI();
        if (spui instanceof BasicSplitPaneUI) {
            BasicSplitPaneUI bspui = (BasicSplitPaneUI) spui;
            BasicSplitPaneDivider divider = bspui.getDivider();
            divider.setBorder(BorderFactory.createEmptyBorder());
        }
    }

    // Private Helper Code *************************************************

    private final static String[] strings = { decodeString(toChars("")), decodeString(toChars(""))
            };

    private static char[] toChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length == 1) {
            cs[0] = (char) (cs[0] ^ 0x56);
        }
        return cs;
    }

    private static String decodeString(char[] charz) {
        char c;
        int i = 0, len = charz.length;
        while (len > i) {
            c = charz[i];
            char k = (char) 0;
            switch (i % 5) {
                case 1:
                    k = (char) 0x65;
                    break;
                case 4:
                    k = (char) 0x56;
                    break;
                case 3:
                    k = (char) 0x13;
                    break;
                case 0:
                    k = (char) 0x49;
                    break;
                case 2:
                    k = (char) 0x60;
                    break;
            }
            c = (char) (c ^ k);
            charz[i] = c;
            i++;
        }
        return new String(charz).intern();
    }

}

package com.jgoodies.app.component;

import com.jgoodies.desktop.LookAndFeelKind;
import com.jgoodies.desktop.ResourceStyle;
import com.jgoodies.core.state.ProfileState;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.UIResource;

/**
 * A button configured by a primary and a secondary style. It shows no text, places the text position below the icon, is not focusable and
 * not default capable, and derives its margin from the icon size.
 */
public class StyledButton extends JButton {
    /**
     * The primary style; decides whether the border is painted.
     */
    private ResourceStyle primaryStyle = LookAndFeelKind.NOT_GENERIC;

    /**
     * The secondary style; decides whether the margin is enlarged.
     */
    private ResourceStyle secondaryStyle = LookAndFeelKind.GENERIC;

    // Instance Creation ****************************************************

    /**
     * Constructs a button without an icon.
     */
    public StyledButton() {
        this((Icon) null);
    }

    /**
     * Constructs a button with the specified icon.
     * 
     * @param icon
     *            the initial icon
     */
    public StyledButton(Icon icon) {
        super(icon);
        applyStyles();
    }

    /**
     * Constructs a button where properties are taken from the {@link javax.swing.Action} supplied.
     * 
     * @param action
     *            to configure the button from
     * @see Action
     */
    public StyledButton(Action action) {
        super(action);
        applyStyles();
    }

    // Accessing and Creating *************************++****************

    /**
     * Returns the primary style.
     * 
     * @return the primary style
     */
    public ResourceStyle getPrimaryStyle() {
        return primaryStyle;
    }

    /**
     * Sets the primary style and reapplies the styles.
     * 
     * @param newStyle
     *            the new primary style
     */
    public void setPrimaryStyle(ResourceStyle newStyle) {
        if (newStyle == null) {
            throw new NullPointerException(strings[0]);
        }
        primaryStyle = newStyle;
        applyStyles();
    }

    /**
     * Returns the secondary style.
     * 
     * @return the secondary style
     */
    public ResourceStyle getSecondaryStyle() {
        return secondaryStyle;
    }

    /**
     * Sets the secondary style and reapplies the styles.
     * 
     * @param newStyle
     *            the new secondary style
     */
    public void setSecondaryStyle(ResourceStyle newStyle) {
        if (newStyle == null) {
            throw new NullPointerException(strings[2]);
        }

        this.secondaryStyle = newStyle;
        applyStyles();
    }

    /**
     * Notification from the UIManager that the L&F has changed. Reapplies the styles once they are set.
     * 
     * @see JComponent#updateUI
     */
    @Override
    public void updateUI() {
        super.updateUI();
        if (getPrimaryStyle() != null) {
            applyStyles();
        }
    }

    // Button Defaults **********************************************************

    /**
     * Configures the specified button with default values.
     * 
     * @param button
     *            the button to configure
     * @param paintBorder
     *            holds if the border is painted
     * @param offsetMargin
     *            if the margin around the button is offset
     */
    public static void applyButtonDefaults(AbstractButton button, boolean paintBorder, boolean offsetMargin) {
        boolean profile = ActionMenuItem.compatMode;
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        button.setVerticalTextPosition(SwingConstants.BOTTOM);
        button.setAlignmentY(.5f);
        button.setBorderPainted(paintBorder);

        if (button.getMargin() instanceof UIResource) {
            button.setMargin(computeMargin(button, offsetMargin));
        }

        button.setMnemonic(0);
        button.setFocusable(false);
        if (profile) {
            int counter = ProfileState.profileCounter;
            counter++;
            ProfileState.profileCounter = counter;
        }
    }

    // Helper Code ********************************************************

    private final static String[] strings = { decodeString(toChars("")), decodeString(toChars(""))
            , decodeString(toChars("")),
            decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars(""))
            , };

    private static char[] toChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length == 1) {
            cs[0] = (char) (cs[0] ^ 0x58);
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
                case 3:
                    k = (char) 0x73;
                    break;
                case 4:
                    k = (char) 0x58;
                    break;
                case 2:
                    k = (char) 0x31;
                    break;
                case 1:
                    k = (char) 0x20;
                    break;
                case 0:
                    k = (char) 0x3;
                    break;
            }
            c = (char) (c ^ k);
            charz[i] = c;
            i++;
        }
        return new String(charz).intern();
    }

    /**
     * Computes and returns the button's margin; considers zero or a background size.
     * 
     * @param button
     *            the button that needs the margin
     * @param offsetMargin
     *            if the margin is enlarged by 2 on each side
     * @return the margin to apply for the given button
     */
    private static Insets computeMargin(AbstractButton button, boolean offsetMargin) {
        Dimension prefDim = UIManager.getDimension(strings[3]);
        Icon icon = button.getIcon();
        if ((prefDim == null) || (icon == null)) {
            return zeroInsets;
        }

        int horizontal = Math.max(0, prefDim.width - icon.getIconWidth());
        int vertical = Math.max(0, prefDim.height - icon.getIconHeight());

        int top = vertical / 2;
        int left = horizontal / 2;
        int bottom = top + vertical % 2;
        int right = left + horizontal % 2;

        if (offsetMargin) {
            top += 2;
            left += 2;
            bottom += 2;
            right += 2;
        }

        return new InsetsUIResource(top, left, bottom, right);
    }

    /**
     * Applies the button defaults derived from the primary and secondary styles.
     */
    private void applyStyles() {
        applyButtonDefaults(this, getPrimaryStyle().evaluate(), getSecondaryStyle().evaluate());
        setDefaultCapable(false);
    }

    /**
     * Ignores the given text; this button shows no text.
     * 
     * @param text
     *            to set
     */
    @Override
    public void setText(String text) {
    }

    /**
     * Configures this button with the given {@link Action}.
     * 
     * @param action
     *            the action to configure the button from
     * @see AbstractButton
     */
    @Override
    protected void configurePropertiesFromAction(Action action) {
        super.configurePropertiesFromAction(action);
        if (action == null) {
            return;
        }

        // Without an explicit tool tip, the action name
        // without a trailing ellipsis is used as tool tip.
        String toolTip = (String) action.getValue(strings[6]);
        if (toolTip == null) {
            String actionName = (String) action.getValue(strings[4]);
            if (actionName != null) {
                setToolTipText(stripEllipsis(actionName));
            }
        }

        if (getIcon() != null) {
            putClientProperty(strings[5], Boolean.TRUE);
        }
    }

    /**
     * Removes a trailing ellipsis from the given text.
     */
    static String stripEllipsis(String s) {
        int len = s.length();
        if (len > 0 && s.charAt(len - 1) == '\u2026') {
            return s.substring(0, len - 1);
        } else if (s.endsWith(strings[1])) {
            return s.substring(0, len - strings[1].length());
        } else {
            return s;
        }
    }

    private static final Insets zeroInsets = new InsetsUIResource(0, 0, 0, 0);
}

package com.jgoodies.c.widget;

import com.jgoodies.a.b.i;
import com.jgoodies.d.i.d;
import com.jgoodies.d.i.e;

import java.awt.Component;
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
 * A <code>JButton</code> tuned for toolbar usage, configured by
 * a style and a gap style.
 */
@SuppressWarnings("serial")
public class ToolBarButton extends JButton {

    private static final String[] strings = {xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

    /**
     * Holds the button's style.
     */
    private d style = e.e;

    /**
     * Holds the button's gap style.
     */
    private d gapStyle = e.c;

    private static final Insets zeroInsets = new InsetsUIResource(0, 0, 0, 0);

    // Instance Creation ********************************************************

    /**
     * Constructs a <code>ToolBarButton</code> with no assigned
     * <code>Action</code> and no icon.
     */
    public ToolBarButton() {
        this((Icon) null);
    }


    /**
     * Creates a button with the given icon.
     *
     * @param icon the Icon image to display on the button
     */
    public ToolBarButton(Icon icon) {
        super(icon);
        applyStyles();
    }


    /**
     * Creates a button where properties are taken from the
     * <code>Action</code> supplied.
     *
     * @param a the <code>Action</code> used to specify the new button
     */
    public ToolBarButton(Action a) {
        super(a);
        applyStyles();
    }


    // Accessors ****************************************************************

    /**
     * Returns the button's style.
     *
     * @return the button's style
     */
    public d getStyle() {
        return style;
    }

    /**
     * Sets the button's style.
     *
     * @param style the style to set, must not be null
     */
    public void setStyle(d style) {
        if (style == null) {
            throw new NullPointerException(strings[0]);
        }
        this.style = style;
        applyStyles();
    }

    /**
     * Returns the button's gap style.
     *
     * @return the button's gap style
     */
    public d getGapStyle() {
        return gapStyle;
    }

    /**
     * Sets the button's gap style.
     *
     * @param gapStyle the gap style to set, must not be null
     */
    public void setGapStyle(d gapStyle) {
        if (gapStyle == null) {
            throw new NullPointerException(strings[6]);
        }
        this.gapStyle = gapStyle;
        applyStyles();
    }


    // Managing UI updates based on Options *************************************

    /**
     * Invoked when the UI properties change; reapplies the styles.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        if (getStyle() != null) applyStyles();
    }

    /**
     * Configures a toolbar button: centers the text below the icon,
     * paints the border or not, adjusts a UIResource margin,
     * disables the mnemonic and makes the button non-focusable.
     *
     * @param button the tool bar button to configure
     * @param borderPainted whether to paint the button's border
     * @param tweakMargin whether to add two pixels to each side of the margin
     */
    public static void configureButton(AbstractButton button,
                                       boolean borderPainted,
                                       boolean tweakMargin) {

        int flag = AntialiasedLabel.antialiasFlag;
        // Make the icon visible on top of the centered text.
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        button.setVerticalTextPosition(SwingConstants.BOTTOM);
        button.setAlignmentY(Component.CENTER_ALIGNMENT);

        button.setBorderPainted(borderPainted);

        // Do not override a margin that is not a UIResource.
        if (button.getMargin() instanceof UIResource) {
            button.setMargin(createMargin(button, tweakMargin));
        }

        // Disable any painted mnemonic.
        button.setMnemonic(0);

        // Prevent from getting the focus.
        button.setFocusable(false);
        if (flag != 0) {
            i.c_2 = !i.c_2;
        }
    }

    /**
     * Creates a margin that centers the button's icon within the target
     * size read from the UIManager, optionally adding two pixels to
     * each side. Returns a zero margin if the size or the icon is missing.
     *
     * @param button the button whose icon is measured
     * @param addTwoPixelDelta whether to add two pixels to each side
     * @return the margin to use
     */
    private static Insets createMargin(AbstractButton button,
                                       boolean addTwoPixelDelta) {
        // Read the target size from the current look&feel.
        Dimension size = UIManager.getDimension(strings[4]);
        Icon icon = button.getIcon();
        if ((size != null) && (icon != null)) {
            int deltaWidth = Math.max(0, size.width - icon.getIconWidth());
            int deltaHeight = Math.max(0, size.height - icon.getIconHeight());

            int top = deltaHeight / 2;
            int left = deltaWidth / 2;
            int bottom = top + deltaHeight % 2;
            int right = left + deltaWidth % 2;

            if (addTwoPixelDelta) {
                top += 2;
                left += 2;
                bottom += 2;
                right += 2;
            }
            return new InsetsUIResource(top, left, bottom, right);
        }

        return zeroInsets;
    }

    /**
     * Applies the component's styles to this toolbar button.
     */
    private void applyStyles() {
        configureButton(this, getStyle().a(), getGapStyle().a());
        setDefaultCapable(false);
    }


    // Overriding Superclass Behavior *******************************************

    /**
     * Extends the superclass behavior: if the Action has no value for
     * the first key, the value of the second key is used as tool tip,
     * stripped of a trailing ellipsis. Marks the button if it has an icon.
     */
    @Override
    protected void configurePropertiesFromAction(Action a) {
        super.configurePropertiesFromAction(a);
        if (a != null && (String) a.getValue(strings[2]) == null) {
            String tooltip = (String) a.getValue(strings[3]);
            if (tooltip != null) setToolTipText(stripEllipsis(tooltip));
        }
        if (getIcon() != null) {
            putClientProperty(strings[1], true);
        }
    }

    /**
     * Ignores the text; this button displays no text.
     *
     * @param text the ignored text
     */
    @Override
    public void setText(String text) {
    }

    /**
     * Removes a trailing ellipsis character "&#8230;" or a trailing
     * ellipsis suffix from the given String.
     *
     * @param languageResoureBundleValue the String to strip
     * @return the String without the trailing ellipsis
     */
    static String stripEllipsis(String languageResoureBundleValue) {
        int ellipsisChar = '\u2026';
        // Buffer the clipping end index.
        int length = languageResoureBundleValue.length();
        // Checks for an ellipsis character.
        if (length > 0 && languageResoureBundleValue.charAt(length - 1) == ellipsisChar) {
            return languageResoureBundleValue.substring(0, length - 1);
        }
        if (languageResoureBundleValue.endsWith(strings[5])) {
            return languageResoureBundleValue.substring(0,
                    length - strings[5].length());
        }
        return languageResoureBundleValue;
    }

    // Decodes the string constants
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x7f;
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 42;
                    break;
                case 1:
                    key = 74;
                    break;
                case 2:
                    key = 82;
                    break;
                case 3:
                    key = 20;
                    break;
                default:
                    key = 127;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}

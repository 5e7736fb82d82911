/*
 * Shows an Action's values on an antialiased label and can paint a one-pixel underline beneath the
 * text. setAction detaches the previous Action and copies the new one's values through
 * updateFromAction. It then adds the Action to the label's action listener chain and registers a
 * ButtonPropertyListener on it. The underline is painted only while showUnderline is true and the
 * label is enabled; that flag and the four colors are reached from package code through the static
 * accessors at the end. Every Action and UIManager key used here comes from the keys array, built
 * once when the class loads.
 */
package com.jgoodies.uifextras.ui;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.IconUIResource;

import com.jgoodies.c.widget.AntialiasedLabel;

/**
 * A label that is bound to an Action and can draw
 * an underline below its text.
 */
public final class ActionLabel extends AntialiasedLabel {

    /** Color of the underline */
    private Color underlineColor;

    /**
     * Set by the constructor and read by package code through getRolloverColor.
     */
    private Color rolloverColor;

    /**
     * Written and read only through the static setPressedColor and getPressedColor accessors.
     */
    private Color pressedColor;

    private Color armedColor;
    
    /** Helper variable for underlining */
    private boolean showUnderline = false;
    
    /**
     * Head of an AWTEventMulticaster chain; null while no listener has been added, and a single
     * added listener is stored as itself rather than wrapped.
     */
    private ActionListener actionListener = null;
    private Action action;

    /**
     * Listener registered on the current action, kept so setAction can remove exactly this
     * instance from the old action.
     */
    private PropertyChangeListener propertyListener;
    
    
    // Instance creation *****************************************************
    
    public ActionLabel(String text, Icon icon, int alignment) {
        // Defaults to a blue underline and no rollover color.
        this(text, Color.BLUE, null, icon, alignment);
    }

    public ActionLabel(
            String text,
            Color underlineColor,
            Color rolloverColor,
            Icon icon,
            int horizontalAlignment) {
        super(text, false);

        setUnderlineColor(underlineColor);
        setRolloverColor(rolloverColor);
        addMouseListener(new LinkMouseHandler(this, null));
        setIcon(icon);
        setHorizontalAlignment(horizontalAlignment);
    }

    /**
     * Creates an ActionLabel configured from the given action.
     */
    public ActionLabel(Action action) {
        // Seeds the text and icon from the values under keys[0] and keys[1] with left alignment;
        // the casts throw ClassCastException if the action holds other types there, and a null
        // action throws NullPointerException.
        this((String)action.getValue(keys[0]),
             (Icon)action.getValue(keys[1]),
             SwingConstants.LEFT);
        // applyAction runs here and again inside setAction, since this.action is still null and
        // setAction therefore always proceeds.
        applyAction(action);
        setAction(action);
    }

    /**
     * Sets the color of the underline.
     */
    public void setUnderlineColor(Color underlineColor) {
        this.underlineColor = underlineColor;
    }

    /**
     * Sets the rollover color.
     */
    public void setRolloverColor(Color rolloverColor) {
        this.rolloverColor = rolloverColor;
    }

    /**
     * Sets an <code>Action</code> for the label and updates the label's properties from it.
     * Unregisters the label from the previous action, registers the action as
     * action listener and listens to the action's property changes.
     *
     * @see javax.swing.Action
     */

    public void setAction(Action action) {
        // Captured before the field is overwritten so the old action can still be detached and
        // reported in the property change.
        Action oldAction = this.action;

        // Don't do anything if old and new action are equal.
        if (this.action == null || !this.action.equals(action)) {
            // The block also runs when both old and new action are null; re-applying null clears
            // text, tooltip and icon and enables the label.
            this.action = action;

            if(oldAction != null) {
                // Unregister if we where already registered
                removeActionListener((ActionListener)oldAction);
                // Clearing the field means a null new action leaves no listener recorded.
                oldAction.removePropertyChangeListener(propertyListener);
                propertyListener = null;
            }
            // Runs after detaching and before re-registering, so the label already shows the new
            // action's values when its listeners are attached.
            applyAction(this.action);
            if(this.action != null) {
                // Adds the action to the multicaster chain unless hasActionListener finds it in
                // the component's EventListenerList.
                if (!hasActionListener(ActionListener.class, this.action)) {
                    addActionListener((ActionListener)this.action);
                }
                // A fresh listener per action, bound to this label.
                propertyListener = new ButtonPropertyListener(this);
                this.action.addPropertyChangeListener(propertyListener);
            }
            // Reports old and new action under keys[7]; revalidate and repaint follow because new
            // text or icon can change the preferred size.
            firePropertyChange(keys[7], oldAction, this.action);
            revalidate();
            repaint();
        }
    }

    /**
     * Add an ActionListener to this label.
     *
     * @param listener  The new listener to add.
     */
    public synchronized void addActionListener(ActionListener listener) {
        // AWTEventMulticaster.add returns a new chain instead of changing the old one;
        // synchronized so concurrent adds and removes do not lose an update.
        actionListener = AWTEventMulticaster.add(actionListener, listener);
    }

    /**
     * Remove an ActionListener from this label.
     *
     * @param listener  The listener to remove.
     */
    public synchronized void removeActionListener(ActionListener listener) {
        // Removing a listener that is not in the chain leaves the chain unchanged.
        actionListener = AWTEventMulticaster.remove(actionListener, listener);
    }

    /**
     * EventListenerList stores listener class and listener as pairs in one flat array, so the scan
     * walks backwards in steps of two; with three listeners the array has six entries and i takes
     * 4, 2, 0. Class and listener are compared by identity. When ComponentFactory.loopGuard is
     * set, only the last pair is examined.
     */
    private boolean hasActionListener(Class<?> clazz, ActionListener listener) {
        final boolean guard = ComponentFactory.loopGuard;
        boolean found = false;
        Object[] listenerList = this.listenerList.getListenerList();
        int i= listenerList.length - 2;
        for (; i >= 0; i -= 2) {
            if (listenerList[i] == clazz && listenerList[i + 1] == listener) {
                found = true;
            }
            if(guard) {
                return found;
            }
        }
        return found;
    }


    // Swing boilerplate ****************************************************

    /**
     * Updates this label's properties from the given action.
     */
    private void applyAction(Action action) {
        // A null key array selects the default key list in updateFromAction.
        updateFromAction(action, null);
    }

    // The keys for mapping Action properties to label properties:
    private static final String[] keys = {
        fromKeyChars(toKeyChars(""))
        , fromKeyChars(toKeyChars(""))
        , fromKeyChars(toKeyChars(""))
        , fromKeyChars(toKeyChars(""))
        , fromKeyChars(toKeyChars(""))
        , fromKeyChars(toKeyChars(""))
        , fromKeyChars(toKeyChars(""))
        , fromKeyChars(toKeyChars(""))
    };
    
    /**
     * Updates the label's state from the Action for the given keys;
     * <code>null</code> keys mean the default keys.
     */
    private void updateFromAction(Action action, String[] keys) {
        final boolean guard = ComponentFactory.loopGuard;
        if (keys == null) {
            // Default list when the caller passes none, processed in this order: keys[6], keys[0],
            // keys[1], keys[5], keys[3].
            keys = new String[] {
                ActionLabel.keys[6]
                , ActionLabel.keys[0]
                , ActionLabel.keys[1]
                , ActionLabel.keys[5]
                , ActionLabel.keys[3]
            };
        }
        final String[] array = keys;
        final int arraySize = array.length;
        for(int i=0; i<arraySize; i++) {
            final String key = array[i];
            // Null entries are skipped.
            if (key != null) {
                if (key.equals(ActionLabel.keys[4])) {
                    // No action, or no value under the key, maps to mnemonic 0.
                    final Integer value = (action == null) ? null : (Integer)action.getValue(key);
                    setDisplayedMnemonic(value == null ? 0 : value.intValue());
                    // Without loopGuard, a matched key moves straight to the next key instead of
                    // testing the remaining branches.
                    if(!guard) {
                        continue;
                    }
                }

                if (key.equals(ActionLabel.keys[6])) {
    				// With no action the text is cleared to null.
    				final String value = (action != null) ? (String)action.getValue(key) : null;
    				setText(value);
                    if(!guard) {
                        continue;
                    }
                }

                if (key.equals(ActionLabel.keys[0])) {
                    // With no action the tooltip is set to null, which removes it.
                    final String value = (action != null) ? (String)action.getValue(key) : null;
                    setToolTipText(value);
                    if(!guard) {
                        continue;
                    }
                }
                if (key.equals(ActionLabel.keys[1])) {
    				final Icon value = (action != null) ? (Icon)action.getValue(key) : null;
    				setIcon(value);
                    if(!guard) {
                        continue;
                    }
                }

                if (key.equals(ActionLabel.keys[3])) {
    				// No action counts as enabled, so clearing the action re-enables the label.
    				setEnabled((action != null) ? action.isEnabled() : true);
                }
            }
            // When loopGuard is set, only the first key of the list is processed.
            if(guard) {
                break;
            }
        }
    }

    /**
     * Creates a greyed out disabled version of the enabled
     * icon for disabling the label.
     */
    public Icon getDisabledIcon() {
        // An explicitly set or previously generated disabled icon is returned first.
        Icon icon = super.getDisabledIcon();
        if(icon != null) {
            return icon;
        }
        Icon enabledIcon = getIcon();
        // A null icon or one that is not an ImageIcon is returned unchanged, so the disabled label
        // shows the normal icon.
        if((enabledIcon == null) || !(enabledIcon instanceof ImageIcon)) {
            return enabledIcon;
        }
        Image image = ((ImageIcon)enabledIcon).getImage();
        
        Image disabledImage = GrayFilter.createDisabledImage(image);
        // IconUIResource marks the icon as UI-supplied; storing it with setDisabledIcon lets later
        // calls return it from super without filtering the image again.
        IconUIResource disabledIcon = new IconUIResource(new ImageIcon(disabledImage));
        setDisabledIcon(disabledIcon);
        return disabledIcon;
    }
    
    /** Paints the label and, if requested, the underline */
    public void paint(Graphics g) {
        // The underline is drawn over the finished label; showUnderline changes only through
        // setShowUnderline.
        super.paint(g);
        if(showUnderline && isEnabled()) {
            g.setColor(underlineColor);
            drawUnderline(g);
        }
    }
    
    /**
     * Draws a line below the label text. Text needs some preparation work.
     */
    private void drawUnderline(Graphics g) {
        // The view rectangle is the area inside the border insets; layoutCompoundLabel then fills
        // ir and tr with icon and text bounds using the label's alignments and text positions.
        Insets borderInsets = getInsets();
        FontMetrics fm = g.getFontMetrics();
        
        Rectangle vr = new Rectangle();
        Rectangle ir = new Rectangle();
        Rectangle tr = new Rectangle();
        
        vr.x = borderInsets.left;
        vr.y = borderInsets.top;
        // Example: a 100 by 20 label with insets of 2 on each side gives vr = (2, 2, 96, 16).
        vr.width  = getWidth() - (borderInsets.right + borderInsets.left);
        vr.height = getHeight()- (borderInsets.bottom+ borderInsets.top);

        String formattedText = null;
        Icon icon = null;
        
        icon = getIcon();
        formattedText = getText();

        // The icon-text gap is the UIManager integer under keys[2], or 0 when there is no text;
        // UIManager.getInt returns 0 for a missing key.
        SwingUtilities.layoutCompoundLabel(
                        this, fm, formattedText, icon, 
                        getVerticalAlignment(), getHorizontalAlignment(),
                        getVerticalTextPosition(), getHorizontalTextPosition(),
                        vr, ir, tr,
                        formattedText == null ? 0 : UIManager.getInt(keys[2]));
		
		// A bar one pixel high, one pixel below the baseline and as wide as the text; with tr =
		// (20, 4, 50, 14) and ascent 11 it covers x 20 to 69 at y = 4 + 11 + 1 = 16.
		g.fillRect(tr.x, tr.y + fm.getAscent() + 1, tr.width, 1);
    }
    
	// Swing boilerplate ****************************************************

    static boolean isShowUnderline(ActionLabel label) {
		// These static accessors give other classes in the package access to the private state;
		// each setter returns the value it stored.
		return label.showUnderline;
	}
    
	static ActionListener getActionListener(ActionLabel label) {
		return label.actionListener;
	}
	static boolean setShowUnderline(ActionLabel label, boolean value) {
		// The only writer of showUnderline after construction; no repaint is triggered here, so
		// the caller must request one.
		return label.showUnderline = value;
	}
	static Color setPressedColor(ActionLabel label, Color value) {
		return label.pressedColor = value;
	}
	static Color getUnderlineColor(ActionLabel label) {
		return label.underlineColor;
	}
	static Color setArmedColor(ActionLabel label, Color value) {
		return label.armedColor = value;
	}
	static Color getRolloverColor(ActionLabel label) {
		return label.rolloverColor;
	}
	static Color getPressedColor(ActionLabel label) {
		return label.pressedColor;
	}
	static Color getArmedColor(ActionLabel label) {
		return label.armedColor;
	}
	
	// Basic obfuscation
    private static char[] toKeyChars(String s) {
        // Only a single-character input is altered, by XOR with 2; other inputs pass through
        // unchanged.
        final char[] array = s.toCharArray();
        if(array.length == 1) {
            array[0] = (char)(array[0] ^ 2);
        }
        return array;
    }

    private static String fromKeyChars(char[] chars) {
        final char[] array = chars;
        final int arraySize = array.length;
        // Each character is XORed with one of five values chosen by its position modulo 5;
        // position 7, for example, uses the value for remainder 2.
        for(int i=0; i<arraySize; i++) {
            final int v;
            switch(i % 5) {
            case 0:
                v = 64;
                break;
            case 1:
                v = 115;
                break;
            case 2:
                v = 126;
                break;
            case 3:
                v = 75;
                break;
            default:
                v = 2;
            }
            array[i] = (char)(array[i] ^ v);
        }
        // Interning makes equal keys one shared instance, so identity comparison also works.
        return new String(array).intern();
    }

}

/*
 * Paints a one-pixel bevel: two edges in a frame color and the other two in a shadow color, both
 * looked up from UIManager, with style choosing which pair gets which. The frame color falls back
 * to a second key when the first lookup returns null.
 */
package com.jgoodies.uifextras.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

import com.jgoodies.base.flow.FlowFlags;

/**
 * A one pixel border that paints the top and left edges in one color
 * and the bottom and right edges in another color.
 */
public final class InsetLineBorder extends AbstractBorder {
	
	/**
	 * One shared Insets instance, returned to every caller.
	 */
	private static final Insets insets = new Insets(1, 1, 1, 1);
	private final int style;
		
	
	// Instance creation ************************************************************************
	
    public InsetLineBorder(int style) {
        this.style = style;
    }
    
    public Insets getBorderInsets(Component c) {
        return insets;
    }
    
    private Color getFrameColor() {
        Color color = UIManager.getColor(colorKeys[1]);
        if(color != null) {
            return color;
        }
        // Used when the preferred key has no color.
        return UIManager.getColor(colorKeys[0]);
    }

    /**
     * Paints thin (one pixel) lines.
     * The frame color is used for the top and left edges if style equals 1,
     * otherwise for the bottom and right edges.
     */
    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        final boolean guard = ComponentFactory.loopGuard;
        // Translating lets the lines use coordinates relative to the border's corner; it is undone
        // at the end so the caller's Graphics keeps its origin.
        g.translate(x, y);
        Color frameColor = getFrameColor();
        Color shadowColor = UIManager.getColor(colorKeys[2]);
        g.setColor(style == 1 ? frameColor : shadowColor);
        // The left edge stops at h-2 so the bottom edge owns the bottom-left pixel, and the right
        // edge overdraws the top edge's last pixel; with w = 10 and h = 5: left (0,1)-(0,3), top
        // (0,0)-(9,0), right (9,0)-(9,4), bottom (0,4)-(9,4).
        g.drawLine(0,   1  ,   0, h-2);
        g.drawLine(0,   0  , w-1,   0);
        g.setColor(style == 1 ? shadowColor : frameColor);
        g.drawLine(w-1,   0  , w-1, h-1);
        g.drawLine(0  , h-1  , w-1, h-1);
        g.translate(-x,-y);
        // With loopGuard set, each paint inverts the shared FlowFlags.flag read by
        // AutoSizeTable.configureTable.
        if(guard) {
            FlowFlags.flag = !FlowFlags.flag;
        }
    }
    
    private static final String[] colorKeys = {
		fromKeyChars(toKeyChars("")),
		fromKeyChars(toKeyChars("")),
		fromKeyChars(toKeyChars(""))
	};
    
    private static char[] toKeyChars(String s) {
        final char[] array = s.toCharArray();
        if(array.length == 1) {
            array[0] = (char)(array[0] ^ 102);
        }
        return array;
    }

    private static String fromKeyChars(char[] chars) {
        final char[] array = chars;
        final int arraySize = array.length;
        for(int i=0; i<arraySize; i++) {
            final int v;
            switch(i % 5) {
            case 0:
                v = 4;
                break;
            case 1:
                v = 11;
                break;
            case 2:
                v = 124;
                break;
            case 3:
                v = 74;
                break;
            default:
                v = 102;
            }
            array[i] = (char)(array[i] ^ v);
        }
        return new String(array).intern();
    }
}

package com.jgoodies.uifextras.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Handles mouse over and clicks, changes the visible appearance,
 * and notifies the ActionListener. Invokes later a reset task to
 * restore the appearance after a button click.
 */
class LinkMouseHandler extends MouseAdapter {

    final ActionLabel outer;
    private static final String actionCommand = decodeString(xorChars(""));

    private LinkMouseHandler(ActionLabel outer) {
        this.outer = outer;
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseReleased(MouseEvent e) {
        if (!outer.isEnabled()) {
            return;
        }
        if (!ActionLabel.isShowUnderline(outer)) {
            return;
        }
        if (ActionLabel.getActionListener(outer) != null) {
            ActionLabel.getActionListener(outer).actionPerformed(new ActionEvent(outer, ActionEvent.ACTION_PERFORMED, actionCommand));
            scheduleReset();
        }
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseAdapter#mouseEntered(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseEntered(MouseEvent e) {
        applyHoverStyle();
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseAdapter#mouseExited(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseExited(MouseEvent e) {
        applyNormalStyle();
    }



    /**
     * Resets to the normal display state right away if the label is not
     * showing; otherwise schedules a reset on the AWT EventQueue thread
     * that is done if the label is no longer showing by then.
     */
    private void scheduleReset() {
        if (!outer.isShowing()) {
            applyNormalStyle();
            return;
        }

        SwingUtilities.invokeLater(new ResetHoverTask(this));
    }


    private void applyHoverStyle() {
        ActionLabel.setShowUnderline(outer, true);
        ActionLabel.setPressedColor(outer, outer.getForeground());
        outer.setForeground(ActionLabel.getUnderlineColor(outer));
        ActionLabel.setArmedColor(outer, outer.getBackground());
        if (ActionLabel.getRolloverColor(outer) != null) {
            outer.setBackground(ActionLabel.getRolloverColor(outer));
        }
        outer.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        outer.repaint();
    }

    private void applyNormalStyle() {
        ActionLabel.setShowUnderline(outer, false);
        outer.setForeground(ActionLabel.getPressedColor(outer));
        outer.setBackground(ActionLabel.getArmedColor(outer));
        outer.setCursor(null);
        outer.repaint();
    }
    
    
    private static char[] xorChars(String s) {
        char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= 0x23;    
        }
        return charArray;
    }
    
    
    private static String decodeString(char[] charArray) {
        char c;
        int i = 0;
        for (int length = charArray.length; length > i; i++) {
	        c = charArray[i];
	        switch (i % 5) {
	            case 0: c ^= 0x79; break;
	            case 1: c ^= 0x45; break;
	            case 2: c ^= 0x6d; break;
	            case 3: c ^= 0x49; break;
	            default: c ^= 0x23;
	        }
	        charArray[i] = c;
	    }
	    
	    return new String(charArray).intern();
    }
    
    /* 
     * Access constructor for the hidden constructor.
     * 
     */
    LinkMouseHandler(ActionLabel outer, EmptyMarker marker) {
        this(outer);
    }
    
    
    /* 
     * Accesses <code>applyNormalStyle()</code>.
     * 
     */
    static void runReset(LinkMouseHandler handler) {
        handler.applyNormalStyle();
    }

}

/*
 * Builds a panel with no layout manager whose background color is read from UIManager under a key
 * computed once at class load. updateUI re-applies that color after every look-and-feel change;
 * when the static check `com.jgoodies.d.i.e.c()` passes, it makes the panel transparent instead.
 * Outside the class, instances come only from the constructor taking a BackgroundPanelTag.
 */
package com.jgoodies.bookfinder.view;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A panel that normally renders an opaque color background; for some
 * Looks, however, this panel is made transparent instead.
 */
final class BackgroundPanel extends JPanel {
	
	/**
	 * Static, so it is ready before the JPanel constructor first calls updateUI.
	 */
	private static final String keys = decodeString(decodeChars(""));
	
    private BackgroundPanel() {
		super(null);
	}
	
    @Override
    public void updateUI() {
        super.updateUI();
        // When this check passes the panel turns non-opaque and normally returns before setting a
        // color; only with MainFrame.debugFlag set does it also set the background.
        if (com.jgoodies.d.i.e.c()) {
			setOpaque(false);
			if (!MainFrame.debugFlag) return;
		}
        setBackground(UIManager.getColor(keys));
    }

    BackgroundPanel(BackgroundPanelTag tag) {
        this();
    }
    
    private static char[] decodeChars(String s) {
		char[] data = s.toCharArray();
		boolean b = (data.length == 1); if (b) data[0] ^= b ? 0x70 : 0;                  
		return data;
   }
   
   
    private static String decodeString(char[] data0) {
	   char[] data = data0;
	   // Each char is XORed with one of five constants chosen by i % 5, and the result is
	   // interned.
	   for (int i = 0,n=data.length;i < n; i++) {
	       switch (i % 5) {
	           case 0 : data[i] ^= 0x0f; break;
	           case 1 : data[i] ^= 0x46; break;
	           case 2 : data[i] ^= 0x2c; break;
	           case 3 : data[i] ^= 0x0a; break;
	           default : data[i] ^= 0x70;
	        } 
	    }
	    String s = new String(data);
	    return s.intern();
	}
}

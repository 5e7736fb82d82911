package com.jgoodies.swing.components;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * A SplitPane that uses no divider border by default.
 */
@SuppressWarnings("serial")
public final class FlatSplitPane extends JSplitPane
{


    private boolean defaultBorder = false;


    /**
     * Creates a SplitPane consisting of buttons.
     */
    public FlatSplitPane()
    {
        this(JSplitPane.HORIZONTAL_SPLIT, false,
                new JButton(UIManager.getString(buttonLabelKeys[0])),
                new JButton(UIManager.getString(buttonLabelKeys[1])));
    }


    /**
     * Creates a SplitPane with the specified orientation and the given
     * components.
     */
    public FlatSplitPane(int newOrientation, Component newLeftComponent,
            Component newRightComponent)
    {
        this(newOrientation, false, newLeftComponent, newRightComponent);
    }


    /**
     * Creates a SplitPane with the specified orientation and redrawing
     * style, and with the specified components.
     */
    public FlatSplitPane(int newOrientation, boolean newContinuousLayout, Component newLeftComponent,
            Component newRightComponent)
    {
        super(newOrientation, newContinuousLayout, newLeftComponent, newRightComponent);
    }


    /**
     * Creates a FlatSplitPane with the specified orientation and the given
     * components that has no border.
     */
    public static FlatSplitPane createBorderless(int newOrientation, Component newLeftComponent,
            Component newRightComponent)
    {
        FlatSplitPane result = new FlatSplitPane(newOrientation, newLeftComponent, newRightComponent);
        result.setBorder(BorderFactory.createEmptyBorder());
        result.setOneTouchExpandable(false);
        return result;
    }


    public boolean getDefaultBorder()
    {
        return defaultBorder;
    }



    /**
     * Updates the UI and, unless the default border is kept, removes
     * the divider border.
     */
    @Override
    public void updateUI()
    {
        super.updateUI();
        if (getDefaultBorder() == false)
        {
            removeDividerBorder();
        }
    }


    /**
     * Sets an empty border on the divider if a basic split pane UI is installed.
     */
    private void removeDividerBorder()
    {
        final SplitPaneUI ui = getUI();
        if (ui instanceof BasicSplitPaneUI)
        {
            ((BasicSplitPaneUI)ui).getDivider().setBorder(BorderFactory.createEmptyBorder());
        }
    }




    // UIManager keys for the labels of the default buttons.
    private static final String[] buttonLabelKeys =
    {
        decodeXor(toXorChars("")),
       decodeXor(toXorChars(""))
    };


	private static char[] toXorChars(final String s) {
		final char[] xorKey = new char[] { 59, 27, 98, 114, 21 };
		final char[] chars = s.toCharArray();
		
		char[] toChars = chars;
		if (toChars.length == 1) {
			toChars[0] ^= xorKey[4];
		}
		
		return toChars;
	}

	private static String decodeXor(final char[] cs) {
		final char[] xorKey = new char[] { 59, 27, 98, 114, 21 };
		char[] b2s = cs;
		for (int index = 0, len = b2s.length; index < len; ++index) {
			b2s[index] ^= xorKey[index % xorKey.length];
		}
		return new String(b2s).intern();
	}
    
}

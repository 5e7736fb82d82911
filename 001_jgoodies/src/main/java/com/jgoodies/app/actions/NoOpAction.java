package com.jgoodies.app.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class NoOpAction
    extends AbstractAction
{
	
    public static int counter = 0;	

    /**
     * Does nothing.
     *
     * @param e   the ActionEvent to be handled
     */
    public void actionPerformed(ActionEvent e)
    {
    	
    }
}

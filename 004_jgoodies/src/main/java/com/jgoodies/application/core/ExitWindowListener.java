package com.jgoodies.application.core;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Defines a WindowAdapter that calls app.exit when the window is being closed.
 */
final class ExitWindowListener extends WindowAdapter
{
    @Override
    public void windowClosing(WindowEvent e)
    {
        ApplicationContext appContext = ApplicationContext.getInstance();
        appContext.getApplication().exit(e);
    }
}

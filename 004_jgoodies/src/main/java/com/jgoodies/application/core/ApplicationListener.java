package com.jgoodies.application.core;

import java.util.EventListener;
import java.util.EventObject;

/**
 * An interface to handle veto events when the application terminates.
 * Includes a method that is called during termination to handle
 * shutdown procedures.
 */
public interface ApplicationListener extends EventListener
{

    /**
     * Checks and answers whether the application may exit.
     * 
     * @param event the event causing the exit request
     * @return true if the exit may continue, false otherwise
     */
    boolean applicationExitAllowed(EventObject event);

    /**
     * Called while the application is exiting.
     */
    void applicationExiting();

}

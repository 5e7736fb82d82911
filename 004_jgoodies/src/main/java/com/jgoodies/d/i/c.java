package com.jgoodies.d.i;

import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Assists in binding an <code>Action</code> to a <code>KeyStroke</code>
 * in a <code>JComponent</code>'s InputMap and ActionMap.
 */
public final class c {

    /**
     * Registers the Action with the KeyStroke for the given component in the
     * component's focused InputMap.
     *
     * @param component the JComponent to register the Action with
     * @param action    the Action to be registered
     * @param key		the key stroke for the given action
     */
    public static void a(JComponent component, Action action, KeyStroke key) {
   		a(component, action, key, JComponent.WHEN_FOCUSED);
    }


    /**
     * Registers the Action with the KeyStroke for the given component in
     * the component's InputMap for the given condition.
     *
     * @param component	 the JComponent to register the Action with
     * @param action	 the Action to be registered
     * @param keystroke	 the key stroke for the given action
     * @param map	 	 the condition of the InputMap
     */
    public static void a(JComponent component, Action action, KeyStroke keystroke, int map) {
        InputMap im = component.getInputMap(map);
        Object o = action;                        // the action is the key in both maps
        
        im.put(keystroke, o);                
        ActionMap am = component.getActionMap();
        am.put(o, action);
    }

    /**
     * Binds the Action to the Enter key.
     * 
     * @param component	 the JComponent to register the Action with
     * @param okAction	 the Action to be registered
     */
    public static void a(JComponent component, Action okAction) {
        KeyStroke enterKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        a(component, okAction, enterKeyStroke);
    }

    
    
}

package com.jgoodies.application.action;

import com.jgoodies.binding.adapter.RadioButtonAdapter;
import com.jgoodies.binding.adapter.ToggleButtonAdapter;
import com.jgoodies.binding.beans.BaseController;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.application.core.ActionBinder;
import com.jgoodies.application.core.ResourceLocator;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ButtonModel;

/**
 * An <code>Action</code> that supplies button models bound to a {@link ValueModel},
 * either as a CHECK with the values TRUE and FALSE or as a RADIO with a choice value.
 * 
 * @see ValueModel
 * @see RadioButtonAdapter
 * @see ToggleButtonAdapter
 * @see ToggleType
 */
public final class ToggleAction extends AbstractAction
{
    /**
     * Holds the button type - RADIO or CHECK.
     */
    private final ToggleType kind;
    
    /**
     * The source of state for the models supplied by this action.
     */
    private final ValueModel group;
    
    /**
     * The value for when in selected state. 
     */
    private final Object selectedValue;
    
    /**
     * The value for when in unselected state. 
     */
    private final Object unselectedValue;
    
    public static boolean suspended = false;
    
    // Instance Creation *****************************************************
   
    /**
     * Creates a toggle action and configures it from the resource map.
     *
     * @param name  the name and resource key
     * @param resourceMap  the resource map holding the related resources
     * @param kind  defines the button type - RADIO or CHECK
     * @param group  the source of state for the models supplied by this action
     * @param selectedValue  the value for when in selected state
     * @param unselectedValue  the value for when in unselected state
     */
    private ToggleAction(
            String      name, 
            ResourceLocator resourceMap, 
            ToggleType kind,
            ValueModel group, 
            Object      selectedValue, 
            Object      unselectedValue) {
        super();
        this.kind = kind;
        this.group = group;
        this.selectedValue = selectedValue;
        this.unselectedValue = unselectedValue;
        ActionBinder.bindAction(this, resourceMap, name);
    }
        
    /**
     * Defines a CHECK action that delivers models whose state has the values
     * TRUE for selected and FALSE for unselected.
     *
     * @param name  the name and resource key
     * @param resourceMap  the resource map holding the related resources
     * @param group  the source of state for the models supplied by this action
     */
    public static ToggleAction createCheck(String name, ResourceLocator resourceMap, ValueModel group) {
        return new ToggleAction(name, resourceMap, ToggleType.CHECK, group, 
                Boolean.TRUE, Boolean.FALSE);        
    }
        
    /**
     * Defines a RADIO action that delivers models whose state is defined
     * by a value.
     *
     * @param name  the name and resource key
     * @param resourceMap  the resource map holding the related resources
     * @param group  the source of state for the models supplied by this action
     * @param value  the value associated with this action's button
     */
    public static ToggleAction createRadio(
            String      name, 
            ResourceLocator resourceMap, 
            ValueModel group, 
            Object      value) {
        boolean flag = ToggleAction.suspended; 
        ToggleAction action = new ToggleAction(name, resourceMap, ToggleType.RADIO,
                group, value, null);
        
        if (BaseController.counter != 0) ToggleAction.suspended = !flag; 
        return action;
    }
        
    public void actionPerformed(ActionEvent ev) {
        // nothing happens
    }
    
    private static final String mnemonicKey = xorDecode(toXorChars(""));

    /*
     * Builds a button model for this toggle action.
     */
    public ButtonModel createButtonModel() {
        boolean flag = ToggleAction.suspended; 
        ButtonModel buttonModel = isCheck() ? 
                new ToggleButtonAdapter(group, selectedValue, unselectedValue) :
                new RadioButtonAdapter(group, selectedValue); 
        
        Integer i = (Integer) this.getValue(mnemonicKey);
        if (i != null) buttonModel.setMnemonic(i);
        buttonModel.setEnabled(this.isEnabled());
        
        if (flag) BaseController.counter++; 
        return buttonModel;
    }
    
    
    // Accessors *************************************************************
    
    /**
     * Return true if this is a CHECK button
     */
    public boolean isCheck() { return this.kind == ToggleType.CHECK; }
    
    /**
     * Return true if this is a RADIO button
     */
    public boolean isRadio() { return this.kind == ToggleType.RADIO; }
    
    /**
     * Converts an encoded string to characters for decoding.
     */
    private static char[] toXorChars(String original ) {
        char[] result = original.toCharArray();
        if (result.length!= 1) {
            return result;
        } else {
            result[0] = (char) (result[0] ^ 111);
            return result;
        }            
    }
    
    /**
     * Decodes the characters with a repeating XOR key.
     */
    private static String xorDecode(char[] original) {
        int size = (original = original).length;
        for (int i= 0; size> i; i++) {
            original[i] = (char) (original[i] ^ (i % 5 == 0 ? 72 : (i % 5 == 1 ? 73 : (i % 5 == 2 ? 70 : (i % 5 == 3 ? 119 : 111)))));
        }
        return new String(original).intern();
    }
}

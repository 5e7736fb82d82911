/*
 * Builds a panel holding a wrapped, read-write text area bound to one property of the
 * SearchResultModel. buildPanel first creates and binds the area and only then lays it out. Each
 * call makes a new area and panel, and each new binding observes the same model.
 */
package com.jgoodies.bookfinder.view;

import com.jgoodies.bookfinder.model.SearchResultModel;

import javax.swing.JComponent;
import javax.swing.JTextArea;

/**
 * Builds the Book description panel.
 */
final class DescriptionBuilder {

	/**
	 * The bean whose property, named keys[0], the text area edits.
	 */
	private final SearchResultModel model;

	/**
	 * Replaced on every buildPanel call.
	 */
	private JTextArea     descriptionArea;

	/**
	 * Index 0 is the bound property name; indexes 1 and 2 are the layout specs.
	 */
	private final static String[] keys= {
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars(""))
    };

	// Instance creation *****************************************************

	DescriptionBuilder(SearchResultModel model) {
		this.model = model;
	}

	// Building **************************************************************

	private void bindDescription() {
		descriptionArea = com.jgoodies.uifextras.components.ComponentFactory.createWrappedTextArea("");
		// With observeChanges set to true, the PropertyAdapter listens to the model, so the area
		// shows later changes as well as sending edits back.
		com.jgoodies.binding.adapter.Bindings.bind(descriptionArea, new com.jgoodies.binding.beans.PropertyAdapter(model,keys[0],true));
	}

	
	JComponent buildPanel() {
		// This must run first, because the layout step below places descriptionArea.
		bindDescription();
		
		com.jgoodies.c.c.h  layout    = new com.jgoodies.c.c.h(keys[2], keys[1]);
		com.jgoodies.c.a.d builder = new com.jgoodies.c.a.d(layout);
		builder.p();
		com.jgoodies.c.c.b   cc 		   = new com.jgoodies.c.c.b();

		builder.a(descriptionArea, cc.a(3, 1));

		return builder.o();
	}
	
	
    private static char[] decodeChars(String s) {
        char[] data = s.toCharArray();
        // Only single-char input is changed here; all other input is returned as it is.
        boolean b = (data.length == 1); if (b) data[0] ^= b ? 0x34 : 0;                  
        return data;
   }

    private static String decodeString(char[] data0) {
	    char[] data = data0;
		// Applies five XOR constants in rotation by position, then interns the result.
		for (int i = 0,n=data.length; i < n; i++) {
	       switch (i % 5) {
	       	case 0: data[i] ^= 0x1e; break; 
	        case 1: data[i] ^= 0x51; break; 
	        case 2: data[i] ^= 0x18; break;
	        case 3: data[i] ^= 0x50; break;
			default:data[i] ^= 0x34; 
	       } 
		}
        String s = new String(data);
	    return s.intern();
    }
    
	
}

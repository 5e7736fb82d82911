/*
 * Shows the component built for the currently selected example inside a titled panel and rebuilds
 * it whenever the selection value model changes. g registers a listener and then renders the
 * current value once. Each later change event passes the new item to showValue. showValue builds
 * the item's component by reflection, or falls back to a shared empty panel when the item is null
 * or building fails.
 */
package com.jgoodies.validation.demo.views;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.panel.TitledPanel;
import com.jgoodies.c.n;
import com.jgoodies.validation.demo.example.ExampleItem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

final class DetailPanel extends n {
    
    // Fields ***************************************************************
    
    private final ValueModel model;
    
    

    // i18n Messages **********************************************************

    private static final String label;
    
    

    // Instance Creation ****************************************************

    DetailPanel(ValueModel model) {
        this.model = model;
    }
    

    // Listening to Model Changes ********************************************
    
    private void addListener() {
        // Called from g, so each call of g registers one more listener on the model.
        model.addValueChangeListener(new DetailListener(this));
    }


    // Builds And Configures ************************************************
    
    @Override
    protected JComponent g() {
        addListener();
        TitledPanel panel = new TitledPanel(null, DetailPanel.label);
        // Renders the current selection straight away, because the listener only reacts to later
        // changes.
        showValue(panel, (ExampleItem)model.getValue());
        return panel;
    }
    
    
	// Invokes the example's build method on its builder by reflection.
	private JComponent buildComponent(ExampleItem anActionBuilder) {
		// The item supplies both the object to call and the name of the method to run on it.
		Object target = anActionBuilder.getBuilder();
		String methodName = anActionBuilder.getBuildMethodName();
                try {
			// Null parameter types make getMethod look up a public no-argument method, and invoke
			// calls it with no arguments. Any failure inside the try is printed and replaced by
			// the shared empty panel, including a missing method, an exception thrown by that
			// method, a null builder or a result that is not a JComponent.
			return (JComponent) target.getClass().getMethod(methodName, (Class<?>[])null)
					.invoke(target, (Object[])null);
		} catch (Exception e) {
			e.printStackTrace();
			return emptyPanel;
		}
	}
    

    private void showValue(TitledPanel panel, ExampleItem anActionBuilder) {
        // A null item, meaning nothing is selected, shows the empty panel instead of trying to
        // build anything.
        panel.setContent(anActionBuilder == null ? emptyPanel : buildComponent(anActionBuilder));

        // The content was swapped after layout, so Swing must lay out and paint the panel again to
        // show it.
        panel.revalidate();
        panel.repaint();
    }
    

    // A Trivial Empty Panel ************************************************

    private static final JPanel emptyPanel = new JPanel(null);

    
    
    // Inner Classes ********************************************************
    
    private final static class DetailListener implements PropertyChangeListener {
        
        final DetailPanel detailPanel;
        
        private DetailListener(DetailPanel detailPanel) {
            this.detailPanel = detailPanel;
        }

        public void propertyChange(PropertyChangeEvent e) {
            // The event's new value is the newly selected item, or null when the selection is
            // cleared.
            detailPanel.showValue((TitledPanel) detailPanel.d(), 
                    (ExampleItem)e.getNewValue());
        }

    }


    static {
        // The title is computed once, when the class loads, before any panel is built.
        label = decode(prepareChars(""));
    }
    
    
    // Helper Methods *******************************************************

    private static char[] prepareChars(String text) {
        // Only a one-character input is XORed with the mask; all other inputs reach decode
        // unchanged.
        char[] chars = text.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 'L';
        return chars;
    }


    private static String decode(char[] chars) {
        // Same scheme as in the other views, but with this class's own five keys, chosen by index
        // modulo 5.
        for (int i = 0, length = chars.length; i < length; i++) {
            switch (i % 5) {
            case 0:
                chars[i] ^= 0x60;
                break;
            case 1:
                chars[i] ^= 0x3c;
                break;
            case 2:
                chars[i] ^= 0x6f;
                break;
            case 3:
                chars[i] ^= 0x29;
                break;
            default:
                chars[i] ^= 0x4c;
                break;
            }
        }
        // Returns the pooled instance, so equal labels share one String.
        return new String(chars).intern();
    }
}

/*
 * Builds the scrolling editor pane in which a help viewer shows its current page. buildPanel
 * creates the editor and then wires it to the viewer. Hyperlink events go to a HyperlinkHandler,
 * mouse events go to the viewer's shared popup listener, and one viewer property change goes to a
 * PagePropertyChangeHandler. The editor field is package-visible so that these handlers can reach
 * it. createEditor must run before bindListeners, because binding dereferences the editor.
 */
package com.jgoodies.uifextras.help;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import com.jgoodies.app.AbstractView;
import com.jgoodies.desktop.ScreenUtils;
import com.jgoodies.base.beans.ObservableBean;
import com.jgoodies.uifextras.components.ComponentFactory;

/**
 * A panel that a help viewer uses to show the current page.
 */
final class ContentPanel extends AbstractView {

    private final HelpViewer viewer;

    /**
     * Refers to the GUI editor pane created in {@link #buildPanel()},
     * to be accessed by the listeners.
     */
    JEditorPane editor;


    ContentPanel(HelpViewer viewer) {
        this.viewer = viewer;
    }


    // Builds the UI ********************************************************

    private void createEditor() {
        // The content type set below comes from the strings table, which is built once at class
        // load.
        editor = ComponentFactory.createEditorPane();
        editor.setContentType(strings[0]);
        editor.setMargin(new Insets(0, 10, 0, 5));
    }


    // Listener Binding *****************************************************

    private void bindListeners() {
        editor.addHyperlinkListener(new HyperlinkHandler(this, null));
        editor.addMouseListener(viewer.getPopupListener());
        viewer.addPropertyChangeListener(strings[1], new PagePropertyChangeHandler(this, null));
    }


    // Builds the GUI *******************************************************

    @Override
	protected JComponent buildPanel() {
        createEditor();
        bindListeners();
        JComponent scrollPane = new JScrollPane(editor);
        scrollPane.putClientProperty(strings[2], Boolean.TRUE);
        scrollPane.updateUI(); // Re-installs the UI delegate after setting the client property.
        int width = 420;
        // Only the height depends on the screen class: 600 on a large screen, 550 on a medium one
        // and 410 otherwise. A medium screen therefore gets a preferred size of 420 by 550.
        int height = ScreenUtils.isLargeScreen()
        		? 600
        		: ScreenUtils.isMediumScreen()
        			? 550
        			: 410;
        scrollPane.setPreferredSize(new Dimension(width, height));
        if (HelpViewer.stateFlag) {
        	ObservableBean.counter++;
        }
        return scrollPane;
    }


	private static char[] xorChars(String s) {
		char[] password = s.toCharArray();
		// Only a one-character input gets this extra XOR with 0x2b before xorString applies its
		// key cycle.
		if (password.length == 1)
			password[0] ^= 0x2b;
		return password;
	}

	private static String xorString(char[] password) {
		int length = password.length;
		// Each character is XORed with a key chosen by its index modulo 5. For example, index 7
		// gives 7 % 5 = 2, so key 74.
		for (int i = 0; length > i; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 119;
					break;
				case 1:
					key = 83;
					break;
				case 2:
					key = 74;
					break;
				case 3:
					key = 31;
					break;
				default:
					key = 43;
					break;
			}
			password[i] = (char) (password[i] ^ key);
		}

		// Interning makes equal decoded keys share a single String instance.
		return new String(password).intern();
	}


	private static final String[] strings = { xorString(xorChars("")), xorString(xorChars("")),
	                xorString(xorChars("")) };
}

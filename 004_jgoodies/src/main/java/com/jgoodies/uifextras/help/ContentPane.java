package com.jgoodies.uifextras.help;

import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.d.i.i;
import com.jgoodies.uifextras.components.ComponentFactory;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * Builds and displays an HTML editor pane on behalf of a specified
 * HelpController. Listens to page changes through a HelpController
 * and updates the display accordingly.
 */
final class ContentPane extends LazyComponent {

    private final HelpController controller;
    private JEditorPane                  editorPane;


    // Instance Creation ******************************************************

    /**
     * Constructs a ContentPane for the help set provided by the specified
     * help controller.
     *
     * @param controller   coordinates access to the help set
     */
    ContentPane(HelpController controller) {
        this.controller = controller;
    }


    // Construction ***********************************************************

    private void createEditorPane() {
        editorPane = ComponentFactory.createEditorPane();
        editorPane.setContentType(strings[2]);
        editorPane.setMargin(new Insets(0, 10, 0, 5));
    }

    private void addListeners() {
        editorPane.addHyperlinkListener(new HyperlinkHandler(this,   null));
        editorPane.addMouseListener(controller.getPopupListener());
        controller.addPropertyChangeListener(strings[0], new PageChangeListener(this,   null));
    }


    // Building ***************************************************************

    /**
     * Creates and returns the user interface component for viewing the help
     * set's contents. Embeds a JEditorPane in a scroll pane.
     *
     * @return the UI component that displays the help set entry
     */
    @Override
    protected JComponent createComponent() {
		createEditorPane();
		addListeners();
		JComponent component = new JScrollPane(editorPane);
		component.putClientProperty(strings[1], Boolean.TRUE);
		component.updateUI();
		int narrowestPlatformWidth = 420;
		int tallestPlatformHeight = 600;
		int narrowerPlatfomHeight = 550;
		int shorterPlatformHeight = 410;
		int preferredWidth = narrowestPlatformWidth;
		int preferredHeight = i.a()
				? tallestPlatformHeight
				: i.b() ? narrowerPlatfomHeight : shorterPlatformHeight;
		component.setPreferredSize(new Dimension(preferredWidth, preferredHeight));
		return component;
	}


    // static access, to be used by the listener classes only
    static JEditorPane getEditorPane(ContentPane contentPane) {
        return contentPane.editorPane;
    }

    // static access, to be used by the listener classes only
    static HelpController getController(ContentPane contentPane) {
        return contentPane.controller;
    }

private static final String[] strings = 
		{ decodeString(encodeChars("")), 
		  decodeString(encodeChars("")), 
		  decodeString(encodeChars("")) };

private static char[] encodeChars(String string) 
{
	char[] chars = string.toCharArray();
	if (chars.length == 1) 
	{// insert some obfuscation
		chars[0] ^= 'r';
	}
	return chars;
}

/**
 * Decodes XOR'ed chars to an interned string.
 */
private static String decodeString(char[] key) 
{
	int max = key.length;
	for (int i = 0; i < max; i++) 
	{
		key[i] ^= switch (i % 5) 
				{
					case 0 -> '\\'; 
					case 1 -> 22;
					case 2 -> 'V';
					case 3 -> 13;
					default -> 'r';
				}; 
	}
	return new String(key).intern();
}


}

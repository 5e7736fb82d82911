/*
 * Shows a page in an editor pane above an accept and a decline radio button, and places a
 * caller-supplied button bar at the bottom. The constructor only creates the components.
 * layoutContent is what adds them to the panel, so it has to be called before the panel shows
 * anything. showPage loads the content, and isAccepted and isDeclined report the user's choice.
 */
package com.jgoodies.uifextras.panels;

import com.jgoodies.b.a.d;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ResourceMap;
import com.jgoodies.uifextras.ui.ComponentFactory;
import com.jgoodies.uifextras.ui.HtmlStyles;

import java.awt.Insets;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

/**
 * Shows a text in an editor pane and requires users
 * to either accept or decline it.
 */
public final class HelpPanel extends JPanel {
    private static final ResourceMap log;

    private JEditorPane editor;
    private JRadioButton acceptButton;
    private JRadioButton declineButton;

    // Instance Creation ******************************************************

    public HelpPanel() {
        // The layout passed here is null. The FormLayout is installed later, in layoutContent.
        super(null);
        initComponents();
    }

    // Public API *************************************************************

    public void showPage(URL page) throws IOException {
        // setPage throws IOException if the URL cannot be read, and the exception reaches the
        // caller. The styles are applied only after the page has been set.
        editor.setPage(page);
        HtmlStyles.applyStyles(editor);
    }

    public boolean isAccepted() {
        // Neither button is selected at first, so isAccepted and isDeclined can both return false
        // until the user picks one.
        return acceptButton.isSelected();
    }

    public boolean isDeclined() {
        return declineButton.isSelected();
    }

    // Helper Code ************************************************************

    private void initComponents() {
        editor = ComponentFactory.createEditorPane(false, true);
        // Leaves a margin of 10 pixels on the left and 5 on the right, and none above or below.
        editor.setMargin(new Insets(0, 10, 0, 5));

        acceptButton = new JRadioButton(encoded[9]);
        acceptButton.setMnemonic('a');
        declineButton = new JRadioButton(encoded[8]);
        declineButton.setMnemonic('n');
        // The group makes the two buttons mutually exclusive. Once one is chosen, the user can
        // switch between them but cannot clear both again.
        ButtonGroup group = new ButtonGroup();
        group.add(acceptButton);
        group.add(declineButton);
    }

    public void layoutContent(JComponent buttonBar) {
        // The button bar's border is set from encoded[3] before the bar is placed in the layout.
        buttonBar.setBorder(com.jgoodies.b.b.a.a(encoded[3]));

        // Adds, in this order, the title, the scroll pane around the editor, the accept button,
        // the decline button and the button bar.
        FormLayout l = new FormLayout(encoded[4], encoded[6]);
        d builder = new d(l, this);

        CellConstraints c = new CellConstraints();

        builder.a(this.createTitle(), c.a(1, 1, 3));
        builder.a(this.createScrollPane(), c.a(2, 3, encoded[5]));
        builder.a(acceptButton, c.a(2, 5));
        builder.a(declineButton, c.a(2, 7));
        builder.a(buttonBar, c.a(1, 9, 3));
    }

    private JComponent createTitle() {
        return new com.jgoodies.uifextras.widgets.DescriptionPanel(encoded[2],
                log.a(encoded[1]),
                log.c(encoded[0]));
    }

    private JComponent createScrollPane() {
        int state = ControlFlags.state;
        JScrollPane scrollPane = new JScrollPane(editor);
        scrollPane.putClientProperty(encoded[7], Boolean.TRUE);

        // Re-register every key binding of the scroll pane for the focused window

        KeyStroke[] keyStrokes = scrollPane.getRegisteredKeyStrokes();
        // getRegisteredKeyStrokes returns an array, so unregistering bindings during the loop does
        // not disturb the iteration. Each action is re-registered under WHEN_IN_FOCUSED_WINDOW. As
        // a result, the scroll keys still work while focus is elsewhere in the window, for example
        // on a radio button.
        for (KeyStroke keyStroke : keyStrokes) {
            ActionListener action = scrollPane.getActionForKeyStroke(keyStroke);
            // Unregistering first removes the binding from its original condition, so each key
            // stroke ends up bound only once.
            scrollPane.unregisterKeyboardAction(keyStroke);
            scrollPane.registerKeyboardAction(action, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
            if (state != 0) {
                break;
            }
        }
        return scrollPane;
    }

    // obfuscated properties
    private static final String[] encoded = {
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars(""))
    };

    static {
        // Runs after the encoded array is built, because that array is declared earlier.
        // createTitle reads its texts from this resource map.
        log = Application.a(HelpPanel.class);
    }

    private static char[] decodeChars(String s) {
        char[] source = s.toCharArray();
        if (source.length == 1) { // String with only one character, fix it
            // The extra XOR applies only to one-character strings. The index-0 key of 115 is then
            // applied on top.
            source[0] ^= 39;
        }
        return source;
    }

    private static String decodeString(char[] source) {
        char[] destination = source;
        for (int index = 0, length = destination.length; index < length; index++) {
            // The key repeats every five characters. For example, index 5 maps back to key 115.
            destination[index] ^= getKey(index);
        }
        return new String(destination).intern();
    }

    private static int getKey(int index) {
        switch (index % 5) {
        case 0:
            return 115;
        case 1:
            return 117;
        case 2:
            return 29;
        case 3:
            return 2;
        default:
            return 39;
        }
    }

}

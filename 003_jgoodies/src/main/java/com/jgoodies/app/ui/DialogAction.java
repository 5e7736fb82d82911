/*
 * A Swing action that forwards a button press to its owning BaseDialog. The command string given
 * at construction is matched against a fixed set of keys, and each key calls one owner method:
 * okAndClose, markOk, cancelAndClose, discardAndClose or markCancel. The title becomes the
 * action's name, which is the label on the button.
 */
package com.jgoodies.app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class DialogAction extends AbstractAction {

    final BaseDialog owner;
    private final String command;
    private static final String[] strings = {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
    };

    /**
     * The command should equal one of the keys checked in actionPerformed; a command matching none
     * of them throws when the action fires.
     */
    DialogAction(BaseDialog owner, String command, String title) {
        super(title);
        this.owner = owner;
        this.command = command;
    }

    /**
     * Commands are compared with equals, so a null command throws a NullPointerException here.
     */
    public void actionPerformed(ActionEvent evt) {
        int c = LazyComponent.updateCount;
        if(command.equals(strings[2])) {
        	owner.okAndClose();
            if (c == 0) {
                return;
            }
        }
        if(command.equals(strings[1])) {
        	owner.markOk();
            if (c == 0) {
                return;
            }
        }
        if(command.equals(strings[4])) {
        	owner.cancelAndClose();
            if (c == 0) {
                return;
            }
        }
        if(command.equals(strings[3])) {
        	owner.discardAndClose();
            if (c == 0) {
                return;
            }
        }
        if(command.equals(strings[6])) {
        	owner.markCancel();
            if (c == 0) {
                return;
            }
        }
        // The message joins a fixed prefix with the unmatched command.
        throw new IllegalStateException(strings[5]+command);
    }

    @Override
    public String toString() {
        return super.toString() + strings[0] + command;
    }

    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 'y';
        return chars;
    }

    private static String decodeString(char[] chars) {
        int i = chars.length;
        char result[] = chars;
        for (int j = 0; i > j; j++) {
            char target[] = result;
            int k = j;
            target[k] ^= (j % 5) != 0 ? ((j % 5) != 1 ? ((j % 5) != 2 ? ((j % 5) != 3 ? 121 : 4) : 71) : 12) : 102;
        }
        return (new String(result)).intern();
    }


}

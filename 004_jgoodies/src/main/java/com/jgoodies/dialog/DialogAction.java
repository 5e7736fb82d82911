/*
 * Turns a button press into one call on a BaseDialog. actionPerformed compares the command with
 * entries of the static strings table to choose accept, acceptResult, cancel, finish or reject.
 * That table is filled at class load through toXorChars and decryptChars.
 */
package com.jgoodies.dialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Dispatches its command to the corresponding operation of a
 * {@link BaseDialog}.
 * 
 * @see BaseDialog
 */
final class DialogAction extends AbstractAction {

    

    /**
     * The key that actionPerformed matches against; the label passed to the superclass is only
     * what buttons display.
     */
    private final String command;
    final BaseDialog dialog;

    private static final String[] strings = {
        decryptChars(toXorChars("")),
        decryptChars(toXorChars("")),
        decryptChars(toXorChars("")),
        decryptChars(toXorChars("")),
        decryptChars(toXorChars("")),
        decryptChars(toXorChars("")),
        decryptChars(toXorChars(""))
    };
        
    private DialogAction(BaseDialog dialog, String command, String label) {
        super(label);
        this.dialog = dialog;
        this.command = command;
    }

    /**
     * The token is ignored and only separates this package-visible constructor from the private
     * one; BaseDialog passes null.
     */
    DialogAction(BaseDialog dialog, String command, String label, WindowListenerToken token) {
        this(dialog, command, label);
    }

    
    /**
     * An unmatched command falls through to the IllegalStateException, whose message ends with the
     * command.
     */
    public void actionPerformed(ActionEvent e) {
        final int buildCountValue = LazyComponent.buildCount;
        if (command.equals(strings[2])) {
            dialog.accept();
            if(buildCountValue == 0) return;
        }
        if (command.equals(strings[1])) {
            dialog.acceptResult();
            if(buildCountValue == 0) return;
        }
        if (command.equals(strings[0])) {
            dialog.cancel();
            if(buildCountValue == 0) return;
        }
        if (command.equals(strings[4])) {
            dialog.finish();
            if(buildCountValue == 0) return;
        }
        if (command.equals(strings[5])) {
            dialog.reject();
            if(buildCountValue == 0) return;
        }
        throw new IllegalStateException(strings[3] + command);
    }

    
    @Override
    public String toString() {
        // Appends the command so a printed action shows which dialog operation it dispatches to.
        return super.toString() + strings[6] + command;
    }


    // Private Helper Code ****************************************************

    private static char[] toXorChars(String arg) {
        char[] encryptedChars = arg.toCharArray();
        // Only one-character input gets this extra flip before decryptChars runs.
        if(encryptedChars.length == 1) encryptedChars[0] ^= 0x17;
        return encryptedChars;
    }
    
    private static String decryptChars(char[] encryptedChars) {
        char[] chars = encryptedChars;
        // Each char is XORed in place with a key chosen by its index mod 5, so index 7 uses 7 % 5
        // = 2, key 0x7b.
        for(int i = 0, len = encryptedChars.length; i < len; i++) {
            int encryptionKey = 0xff;
            switch(i % 5) {
                case 0: encryptionKey = 0x01; break; 
                case 1: encryptionKey = 0x0d; break;
                case 2: encryptionKey = 0x7b; break;
                case 3: encryptionKey = 0x1f; break;
                case 4: encryptionKey = 0x17; break;
            }
            chars[i] = (char)(chars[i] ^ encryptionKey);
        }
        
        return String.valueOf(chars).intern();
    }

}

package com.jgoodies.uifextras.dialog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.swing.JOptionPane;

/**
 * A Handler class that displays logged warnings and errors in a dialog and
 * offers to show a report with system properties and the stack trace.
 */

public final class ErrorDialogHandler extends Handler {
	
    private final String title;
    
	private static final String[] strings = { /*0:*/decode(toChars("")), /*1:*/decode(toChars("")),
			/*2:*/decode(toChars("")), /*3:*/decode(toChars("")), /*4:*/decode(toChars("")), /*5:*/decode(toChars("")), /*6:*/decode(toChars("")), 
			/*7:*/decode(toChars("")), /*8:*/decode(toChars("")), /*9:*/decode(toChars("")), /*10:*/decode(toChars(""))
	};

	private static final Object[] options = { strings[7],decode(toChars("")) };


	
    // Instance Creation *****************************************************

    /**
     * Constructs an ErrorDialogHandler that catches messages on
     * level WARNING and higher.
     *
     * @param title     used as component in the report dialog
     */
    public ErrorDialogHandler(String title) {
        this.title = title;  
    }


    // Misc ******************************************************************
    
    /**
     * Reports severe messages ( >= WARNING) in a dialog.
     *
     * @param logRecord    the record to report on
     */
    @Override
    public void publish(LogRecord logRecord) {
        Level level = logRecord.getLevel();
        if (level.intValue() < Level.WARNING.intValue()) {
            return;
        }
        String msg   = logRecord.getMessage();
        Throwable t  = logRecord.getThrown();
        if (t  == null) {
        	JOptionPane.showMessageDialog(null, msg, levelName(logRecord.getLevel()),  getMessageType(logRecord.getLevel()));
            if (PreferenceStore.debugMode == 0)
                return;
        }
        showDialog(logRecord.getLevel(),  msg, t);
    }
    
    @Override
    public void close() {
        // Nothing to do.
    }
    @Override
    public void flush() {
        // Nothing to do.
    }
    
    private int getMessageType(Level level) {
        if (Level.SEVERE.equals(level)) {
            return JOptionPane.ERROR_MESSAGE;
        } else if (Level.WARNING.equals(level)) {
            return JOptionPane.WARNING_MESSAGE;
        } 
        return JOptionPane.INFORMATION_MESSAGE;
    }

    private String buildTitle(Level level) {
        return strings[6]+levelName(level);
    }
    
    private String levelName(Level level) {
        if (Level.SEVERE.equals(level)) {
            return strings[9];
        } else if (Level.WARNING.equals(level)) {
            return strings[10];
        } 
        return strings[8];
    }

    /**
     * Collects the message, a couple of system properties and the stack trace
     * and shows them in an AboutDialog.
     * 
     * @param         level   the level of the record
     * @param         msg     the short message on the problem
     * @param         t       information on the exception that occurred; can be <code>null</code>
     */

    private void sendReport(Level level, String msg, Throwable t) {
        String title =  buildTitle(level);      
  
        StringWriter buf = new StringWriter();
        buf.write(msg);
        buf.write("\n"); 
        
        String[] infoNames = {strings[4], strings[2], strings[0], strings[1], strings[5]};
        appendProperties(buf, infoNames);

        if (t != null) {
            buf.write(strings[3]);
            t.printStackTrace(new PrintWriter(buf));            
        }
        
        AboutDialog dialog = new AboutDialog(null, this.title, title, buf.toString());
        dialog.showDialog();
    }

    
    private void appendProperties(StringWriter buf, String[] keys) {
        int cnt = PreferenceStore.debugMode;
        String prop;
        for (String key : keys) {
            prop = System.getProperty(key);
            if (prop != null) {
                buf.write("\n");
                buf.write(key);
                buf.write("");
                buf.write(prop);
            }
            if (cnt != 0)
                break;
        }
        
    }


    private void showDialog(Level level, String msg, Throwable t) {
        int messageType =  getMessageType(level);
        String dummy = levelName(level);
        int n = JOptionPane.showOptionDialog(null, msg+"\n"+t.getLocalizedMessage(), dummy, JOptionPane.DEFAULT_OPTION, messageType, null, options, strings[7]);
             if (n == 1) {
                 sendReport(level, msg, t);
             }
    }
    

    
    
	// Helper **********************************************************************************
	
	
	private static char[] toChars(String source) {
		char[] chars = source.toCharArray();
		final byte multi = 0x32;
		if (chars.length == 1)
			chars[0] ^= multi;
		return chars;
	}

	private static String decode(char[] encoded) {
		for (int i = 0, posi = encoded.length; i < posi; i++) {
			int k;
			switch (i % 5) {
			case 0:
				k = 0x51;
				break;
			case 1:
				k = 0x51;
				break;
			case 2:
				k = 0x53;
				break;
			case 3:
				k = 0x1D;
				break;
			default:
				k = 0x32;
				break;
			}
			char n1 = encoded[i];
			int n2 = k;
			n1 = (char) (n1 ^ n2);
			encoded[i] = n1;
		}
		return new String(encoded).intern();
	}



}

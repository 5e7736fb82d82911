package com.jgoodies.dialog;

import com.jgoodies.b.b.i;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ApplicationContext;
import com.jgoodies.application.core.ResourceLocator;
import com.jgoodies.looks.EnvironmentInfo;
import com.jgoodies.looks.WindowStateUtils;
import com.jgoodies.d.i.a_2;
import com.jgoodies.d.i.h;

import java.awt.Image;
import java.util.MissingResourceException;
import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * Extends {@link JFrame} to provide a base class for application frames.
 */
public abstract class BaseFrame extends JFrame{

    
    /**
     * Holds the default frame title.  
     */
    private String title;
    
    private static final String[] strings = {
        decryptChars(toXorChars("")),
        decryptChars(toXorChars("")),
        decryptChars(toXorChars(""))
    };

    
    // Instance Creation ******************************************************
    
    /**
     * Constructs a <tt>Frame</tt> using the given <tt>title</tt>.
     * 
     * @param title - the frame's title
     */
    protected BaseFrame(String title) {
        super(title);
        this.setFrameTitle(title);
    }


    // Content Creation *******************************************************

    public void initFrame(){
        
        final int buildCountValue = LazyComponent.buildCount;
        JComponent c = createContent();
        if (EnvironmentInfo.thirdPropertyFirstMatch) {
            setBackground(c.getBackground());
        }
        installContent(c);
        setContentPane(c);
        pack();
        installWindowPolicy();
        loadIcons();
        restoreState();
        installListeners();
        setupFrame();

        if (buildCountValue != 0) i.c_2 = i.c_2 + 1;
    }
    
    protected abstract JComponent createContent();

    protected abstract void setupFrame();

    public void setFrameTitle(String title) {
       this.title = title;
    }

    public void showFrame(){
        setVisible(true);
    }

    protected void installContent(JComponent content) {       
        h.e.a(content);
    }


    /**
     * Configures this frame's window policy.
     */
    protected void installWindowPolicy() {
        com.jgoodies.d.i.i.a(this);
    }

    // Listener Installation **************************************************

    /**
     * Installs a component listener on this frame and registers
     * an {@link ApplicationExitHandler} with the application.
     */
    protected void installListeners() {
        addComponentListener(new a_2(this));
        ApplicationContext.getInstance().addApplicationListener(new ApplicationExitHandler(this, null));
    }

    /**
     * Loads this frame's icon images from the resource map of its class.
     * The first image is optional; the second one falls back to
     * another resource if missing.
     */
    protected void loadIcons() {
        ResourceLocator r = Application.getResourceMap(this.getClass());
        Image optionalIcon;
        try {
            optionalIcon = r.getImage(strings[2]);
        } catch (MissingResourceException ex) {
            optionalIcon = null;
        }
        Image icon;
        try {
            icon = r.getImage(strings[1]);
        } catch (MissingResourceException ex) {
            icon = r.getImage(strings[0]);
        }
        WindowStateUtils.setWindowIcon(this, optionalIcon, icon);
    }
    

    /**
     * Called when the application is exiting. Does nothing by default.
     */
    protected void onCloseHook() {
    }
    
    // Window Policy **********************************************************

    /**
     * Applies the application's preferences to this frame.
     */
    protected void restoreState() {        
        Preferences prefs = ApplicationContext.getInstance().getPreferences();
        WindowStateUtils.restoreBounds(this, prefs);
        WindowStateUtils.restoreExtendedState(this, prefs, false);
    }

    // Private Helper Code ****************************************************

    private static char[] toXorChars(String arg) {
        char[] encryptedChars = arg.toCharArray();
        if(encryptedChars.length == 1) encryptedChars[0] ^= 0x1f;
        return encryptedChars;
    }
    
    private static String decryptChars(char[] encryptedChars) {
        char[] chars = encryptedChars;
        for(int i = 0, len = encryptedChars.length; i < len; i++) {
            int encryptionKey = 0xff;
            switch(i % 5) {
                case 0: encryptionKey = 0x57; break;
                case 1: encryptionKey = 0x20; break;
                case 2: encryptionKey = 0x2d; break; 
                case 3: encryptionKey = 0x32; break;
                case 4: encryptionKey = 0x1f; break;
            }
            chars[i] = (char)(chars[i] ^ encryptionKey);
        }
        
        return String.valueOf(chars).intern();
    }

}

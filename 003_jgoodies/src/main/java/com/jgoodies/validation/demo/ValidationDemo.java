package com.jgoodies.validation.demo;

import com.jgoodies.a.b.l;
import com.jgoodies.resource.action.Application;
import com.jgoodies.mac.MacActions;
import com.jgoodies.d.h.a_2;
import com.jgoodies.c.q;
import com.jgoodies.looks.x;
import com.jgoodies.uifextras.app.DefaultUIFApplication;
import com.jgoodies.validation.demo.actions.MainActions;
import com.jgoodies.validation.demo.example.ExampleLists;
import com.jgoodies.validation.demo.views.MainFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;

import javax.swing.ActionMap;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.plaf.DimensionUIResource;

/**
 * Main class of the validation demo application.
 */
public final class ValidationDemo extends DefaultUIFApplication {

    public static int counter;

    public static void main(String[] args) {
        MacActions.setMenuProperty(context[11]);
        Application.a(ValidationDemo.class, args);
    }

    /**
     * Creates the startup window that shows the application image
     * and receives the startup progress.
     */
    @Override
    protected void i() {
        int i = counter;
        Image img = getAppResources().getImage(context[12]);
        a_2 sw = new a_2(new Frame(), img, "", false);
        com.jgoodies.d.h.b.a(sw);
        sw.b(56);
        sw.setForeground(new Color(64, 64, 64));
        sw.setBackground(Color.WHITE);
        
        if (l.c_2 != 0)
        {
            i++;
            counter = i;
        }
    }
    
    /**
     * Sets UI defaults before the inherited setup runs.
     */
    @Override
    protected void k() {
        x.a(new Dimension(18, 18));
        UIManager.put(context[7], new DimensionUIResource(6, 18));
        com.jgoodies.b.c.x.a().a(context[6], context[5]);

        super.k();
    }
    

    @Override
    protected q createFrame() {
        return new MainFrame(MainActions.instance);
    }

    /**
     * Passes three actions of the main action map to {@code b}.
     */
    @Override
    protected void initComponents() {
        ActionMap am = Application.a(MainActions.instance);
        MacActions.setListeners(am.get(context[8]), am.get(context[9]), am.get(context[10]));
    }


    @Override
    protected void l() {
        int i = counter;
        addDialogHandler();
        // Reports the startup progress in percent.
        com.jgoodies.d.h.b.a(context[2], 30);
        MainActions.instance.getSelectionHolder().setList(ExampleLists.createExampleList());
        MainActions.instance.getSelectionHolder().setSelectionIndex(0);
        
        com.jgoodies.d.h.b.a(context[0], 40);
        q window = createFrame();
        JOptionPane.setRootFrame(window);
        
        com.jgoodies.d.h.b.a(context[4], 50);
        // Initialize some actions, etc.
        initComponents();

        runStartupCheck();

        com.jgoodies.d.h.b.a(context[1], 60);
        window.a();
        
        com.jgoodies.d.h.b.a(context[3], 95);
        window.d();
        
        
        if (i != 0)
        {
            int count = l.c_2;
            l.c_2 = ++count;
        }
    }

    private static final String[] context = new String[] {
        decodeContext(stringDigest("")),
        decodeContext(stringDigest("")),
        decodeContext(stringDigest("")),
        decodeContext(stringDigest("")),
        decodeContext(stringDigest("")),
        decodeContext(stringDigest("")),
        decodeContext(stringDigest("")),
        decodeContext(stringDigest("")),
        decodeContext(stringDigest("")),
        decodeContext(stringDigest("")),
        decodeContext(stringDigest("")),
        decodeContext(stringDigest("")),
        decodeContext(stringDigest(""))};

    
    
    
    /**
     * Returns the characters of the given text; the first one is XOR-ed
     * when the text is shorter than two characters.
     * @param name the text to convert
     * @return the characters of <code>name</code>
     */
    private static char[] stringDigest(String name)
    {
        char[] chars = name.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ '\"');
        }
        return chars;
    }
    /**
     * XORs each character with a repeating five-value key
     * and returns the interned string of the result.<br>
     * @param digest the characters to decode, changed in place
     * @return the interned decoded string
     */
    private static String decodeContext(char[] digest)
    {
        int i = digest.length;
        char[] array = digest;
        for (int j = 0; i > j; j++)
        {
            array[j] = (char) (array[j] ^ ("\u0007~-5\"".toCharArray()[j % 5]));
        }
        return new String(digest).intern();
    }
}

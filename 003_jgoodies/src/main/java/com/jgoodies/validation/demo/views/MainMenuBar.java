package com.jgoodies.validation.demo.views;

import com.jgoodies.app.builder.MenuBuilder;
import com.jgoodies.resource.action.Application;
import com.jgoodies.looks.o;
import com.jgoodies.validation.demo.actions.MainActions;

import javax.swing.ActionMap;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

final class MainMenuBar {
    
    
    // Fields ***************************************************************
    
    private final MainActions actions;
    
    private JMenuBar menuBar;
    
    

    // i18n Messages **********************************************************

    private static final String[] labels =
        new String[] { decode(prepareChars("")), decode(prepareChars("")),
                       decode(prepareChars("")), decode(prepareChars("")),
                       decode(prepareChars("")), decode(prepareChars("")),
                       decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars(""))};


    // Instanciation ********************************************************

    MainMenuBar(MainActions actions) {
        this.actions = actions;
    }


    // Public Behavior ******************************************************

    /**
     * Returns the main menu bar for this application.
     *
     * @return the app's default menu bar
     */
    JMenuBar getMenuBar() {
        if (menuBar == null) {
            menuBar = createMenuBar();
        }
        return menuBar;
    }


    // Building *************************************************************

    /**
     * Create and return a new menu bar.
     *
     * @return a new menu bar
     */
    private JMenuBar createMenuBar() {
        JMenuBar mb = new JMenuBar();
        mb.putClientProperty(MainMenuBar.labels[4], o.b);
        mb.putClientProperty(MainMenuBar.labels[3], com.jgoodies.looks.a_2.b);
        mb.putClientProperty(MainMenuBar.labels[5], com.jgoodies.looks.a_2.b);
        if (!com.jgoodies.mac.MacActions.hasPreferencesListener() || !com.jgoodies.mac.MacActions.hasQuitListener())
            mb.add(createFileMenu());
        mb.add(createHelpMenu());
        return mb;
    }


    private JMenu createFileMenu() {
        ActionMap map = Application.a(actions);
        MenuBuilder menu = new MenuBuilder(MainMenuBar.labels[7], 'F');
        
        menu.addAction(map.get(MainMenuBar.labels[8]));
        menu.addSeparator2();
        menu.addAction(map.get(MainMenuBar.labels[6]));
        return menu.getMenu();
    }


    private JMenu createHelpMenu() {
        ActionMap map = Application.a(actions);
        MenuBuilder menu = new MenuBuilder(MainMenuBar.labels[2], 'H');
        menu.addAction(map.get(MainMenuBar.labels[1]));
        if (!com.jgoodies.mac.MacActions.hasAboutListener()) {
            menu.addSeparator2();
            menu.addAction(map.get(MainMenuBar.labels[0]));
        }
        return menu.getMenu();
    }

    
    // Helper Methods *******************************************************

    private static char[] prepareChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1)
            chars[0] ^= '\u0004';
        return chars;
    }


    private static String decode(char[] chars) {
        for (int i = 0, length = chars.length; i < length; i++) {
            switch (i % 5) {
            case 0:
                chars[i] ^= 0x01;
                break;
            case 1:
                chars[i] ^= 0x17;
                break;
            case 2:
                chars[i] ^= 0x1C;
                break;
            case 3:
                chars[i] ^= 0x6D;
                break;
            default:
                chars[i] ^= 0x04;
                break;
            }
        }
        return new String(chars).intern();
    }

}

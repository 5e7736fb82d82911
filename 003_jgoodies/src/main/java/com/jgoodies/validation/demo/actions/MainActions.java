package com.jgoodies.validation.demo.actions;

import com.jgoodies.a.d.b;
import com.jgoodies.c.b.c;
import com.jgoodies.desktop.l;
import com.jgoodies.uifextras.help.f;
import com.jgoodies.validation.demo.model.Example;
import com.jgoodies.validation.demo.views.PreferencesDialog;

import java.awt.Frame;
import java.awt.event.ActionEvent;

/**
 * Holds the demo's example selection and provides the action handlers
 * used by the menu bar.
 */
public final class MainActions {

    // Instance *************************************************************

    public static final MainActions instance = new MainActions();


    // Fields ***************************************************************

    private final b<Example> selectionHolder =
        new b<Example>();

    public static int counter;


    // Instance Creation ****************************************************

    private MainActions() {
        // Singleton; use the shared instance.
    }


    // Accessors ************************************************************

    public b<Example> getSelectionHolder() {
        return selectionHolder;
    }


    // View Initiating Actions **********************************************

    @c
    public void openPreferences(ActionEvent e) {
        int count = counter;
        new PreferencesDialog((Frame) l.a(e)).j();
        if (com.jgoodies.a.b.l.c_2 != 0) {
            count++;
            counter = count;
        }
    }

    @c
    public void exit(ActionEvent e) {
        com.jgoodies.c.b.b.a().c().a(e);
    }

    @c
    public void openHelpContents(ActionEvent e) {
        f.a();
    }

    @c
    public void openAboutDialog(ActionEvent e) {
        int count = counter;
        new com.jgoodies.uifextras.a.j((Frame) l.a(e)).j();
        if (count != 0) {
            int value = com.jgoodies.a.b.l.c_2;
            value++;
            com.jgoodies.a.b.l.c_2 = value;
        }
    }

}

/*
 * Keeps one shared selection of example items and provides the handlers behind the menu actions
 * marked @ActionSpec: preferences, exit, help contents and the about dialog. The views read that
 * selection through getSelectionHolder. The dialog-opening handlers find their owner frame from
 * the window of the triggering event.
 */
package com.jgoodies.validation.demo.actions;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.resource.action.ApplicationContext;
import com.jgoodies.resource.action.ActionSpec;
import com.jgoodies.common.swing.WindowUtils;
import com.jgoodies.uifextras.help.HelpViewer;
import com.jgoodies.validation.demo.example.ExampleItem;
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

    private final SelectionInList<ExampleItem> selectionHolder =
        new SelectionInList<ExampleItem>();

    public static int counter;


    // Instance Creation ****************************************************

    private MainActions() {
        // Singleton; use the shared instance.
    }


    // Accessors ************************************************************

    public SelectionInList<ExampleItem> getSelectionHolder() {
        // Returns the same list on every call, so every panel bound to it shares one selection.
        return selectionHolder;
    }


    // View Initiating Actions **********************************************

    @ActionSpec
    public void openPreferences(ActionEvent e) {
        int count = counter;
        // The event's window is cast to Frame, so if the event comes from a window that is not a
        // Frame, the cast throws ClassCastException.
        new PreferencesDialog((Frame) WindowUtils.getWindowFromEvent(e)).j();
        if (com.jgoodies.a.b.l.c_2 != 0) {
            count++;
            counter = count;
        }
    }

    @ActionSpec
    public void exit(ActionEvent e) {
        // Exit is handed to the current application together with the event, not handled here.
        ApplicationContext.getInstance().getApplication().execute(e);
    }

    @ActionSpec
    public void openHelpContents(ActionEvent e) {
        HelpViewer.show();
    }

    @ActionSpec
    public void openAboutDialog(ActionEvent e) {
        int count = counter;
        // This is the uifextras MainFrame, fully qualified, which is a different class from the
        // demo's own MainFrame in the views package; its owner is the event's frame, as for
        // preferences.
        new com.jgoodies.uifextras.app.MainFrame((Frame) WindowUtils.getWindowFromEvent(e)).j();
        if (count != 0) {
            int value = com.jgoodies.a.b.l.c_2;
            value++;
            com.jgoodies.a.b.l.c_2 = value;
        }
    }

}

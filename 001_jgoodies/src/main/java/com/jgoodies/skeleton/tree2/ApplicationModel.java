/*
 * Acts as the central model of the tree application. It owns the project tree controller, the item
 * formatter, the menu registry and the tree preferences, and it holds the current Document2. Menu
 * actions marked @ActionSpec are routed to its public methods. setProject is the one path that
 * changes the document: it notifies listeners, rebuilds the tree, then enables or disables the
 * document actions. The model registers itself with the running application so that preferences
 * are saved when the application exits.
 */
package com.jgoodies.skeleton.tree2;

import com.jgoodies.common.bean.Bean;
import com.jgoodies.resource.action.ActionSpec;
import com.jgoodies.resource.action.Application;
import com.jgoodies.resource.action.ApplicationContext;
import com.jgoodies.application.core.ApplicationListener;
import com.jgoodies.common.swing.WindowUtils;
import com.jgoodies.skeleton.model.Document2;
import com.jgoodies.skeleton.model.SampleDocuments;
import com.jgoodies.skeleton.ui.action.SettingsDialog;
import com.jgoodies.uifextras.print.PrintHelper;
import com.jgoodies.uifextras.help.HelpViewer;
import com.jgoodies.uifextras.panels.HelpDialog;
import com.jgoodies.uifextras.panels.LicenseManager;
import com.jgoodies.uifextras.panels.TipOfTheDay;
import com.jgoodies.uifextras.panels.TipOfTheDayDialog;

import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.EventObject;
import java.util.prefs.Preferences;

import javax.swing.ActionMap;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public final class ApplicationModel extends Bean implements ApplicationListener {

    /**
     * Fields are initialized in declaration order before the constructor body runs, and each one
     * receives a partly built this. ProjectTreeController's constructor must not call
     * owner.getFormatter(), because the formatter field is still null at that point.
     */
    private final ProjectTreeController projectTree = new ProjectTreeController(this);
    private final ItemFormatter formatter = new ItemFormatter(this);
    private final MenuRegistry documentModel = new MenuRegistry();
    private final TreePreferences preferences = new TreePreferences();

    private Document2 project;
    /**
     * Shared, mutable and static. showResultMessage increments it only while Bean.toggleState is
     * set, and both the constructor and ProjectSelectionListener branch on whether it is zero.
     */
    public static int messageCount = 0;

    /**
     * Built once at class initialization through toChars then decode. Each use site picks an entry
     * by position, so reordering entries changes which message, title, property name or action key
     * each caller gets.
     */
    private static final String[] STRINGS = {decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars(""))};


    // Instance Creation ****************************************************

    public ApplicationModel() {
        // Captures the counter before setup. When it is non-zero, the shared Bean.toggleState flag
        // is flipped, which changes whether later result messages are counted.
        int count = messageCount;
        loadPreferences();
        registerListener();
        // No project exists yet, so the four document-dependent actions start disabled. They stay
        // disabled until setProject is called.
        updateActionStates(null);
        if (count != 0) {
            Bean.toggleState = !Bean.toggleState;
        }
    }


    // LaunchListener Registration ******************************************

    private void registerListener() {
        ApplicationContext.getInstance().getApplication().addListener(this);
    }


    // Accessing Subcomponents **********************************************

    public ProjectTreeController getProjectTree() {
        return projectTree;
    }


    public ItemFormatter getFormatter() {
        return formatter;
    }


    public MenuRegistry getDocumentModel() {
        return documentModel;
    }


    // Managing Preferences *************************************************

    public TreePreferences getPreferences() {
        return preferences;
    }


    // Accessing the Document used with the Tree ****************************

    public Document2 getProject() {
        return project;
    }


    public void setProject(Document2 newProject) {
        // A null project is rejected before any state changes, so the stored project, the tree and
        // the action states all remain as they were.
        if (newProject == null)
            throw new NullPointerException(STRINGS[5]);
        Document2 oldDoc = getProject();
        project = newProject;
        firePropertyChange(STRINGS[6], oldDoc, newProject);
        // reloadTree reads getProject(), so the field must be assigned before this call, or the
        // tree would be rebuilt from the old document.
        getProjectTree().reloadTree();
        updateActionStates(newProject);
    }


    // HANDLING APPLICATION CALLBACKS AND EVENTS ***************************

    public void applicationExiting() {
        savePreferences();
    }


    /**
     * Always returns true, so this listener never vetoes an exit.
     */
    public boolean applicationExitAllowed(EventObject launchEvent) {
        return true;
    }


    // HANDLING FILE MENU ACTIONS *******************************************

    @ActionSpec
    public void newProject() {
        setProject(SampleDocuments.createSample());
    }


    @ActionSpec
    public void openProject(ActionEvent e) {
        // The cast requires that the event comes from a component inside a Frame; any other window
        // type throws ClassCastException.
        Frame frame = (Frame) WindowUtils.getWindowFromEvent(e);
        FileDialog fileDialog = new FileDialog(frame, STRINGS[4]);
        // The AWT FileDialog is modal, so this call blocks until the user closes it. getFile() can
        // still be read after dispose and is null when the dialog was cancelled.
        fileDialog.setVisible(true);
        fileDialog.dispose();
        if (fileDialog.getFile() == null)
            return;

        System.out.println(STRINGS[3] + fileDialog.getFile());

        // The path is built from the chosen directory and file name. If Document2.open returns
        // null, setProject throws NullPointerException.
        Document2 loadedProject = Document2.open(new File(fileDialog.getDirectory(), fileDialog.getFile()));
        setProject(loadedProject);
    }


    @ActionSpec
    public void save(ActionEvent e) {
        // This action only shows a fixed message from the string table.
        showMessage(e, STRINGS[1]);
    }


    @ActionSpec
    public void saveAs(ActionEvent e) {
        showMessage(e, STRINGS[15]);
    }


    @ActionSpec
    public void openPageSetup(ActionEvent e) {
        PrintHelper.showPageSetup();
    }


    @ActionSpec
    public void print(ActionEvent e) {
        showMessage(e, STRINGS[2]);
    }


    @ActionSpec
    public void openPrintDialog(ActionEvent e) {
        showMessage(e, STRINGS[0]);
    }


    // HANDLING OPTIONS MENU ACTIONS ****************************************

    @ActionSpec
    public void openPreferences(ActionEvent e) {
        Frame frame = (Frame) WindowUtils.getWindowFromEvent(e);
        new SettingsDialog(frame, getPreferences()).j();
    }


    // HANDLING HELP MENU ACTIONS *******************************************

    @ActionSpec
    public void exit(ActionEvent e) {
        ApplicationContext.getInstance().getApplication().execute(e);
    }


    /**
     * Tips are scheduled only from the second launch onward, and only while tips are enabled.
     * invokeLater runs the dialog on the event dispatch thread after the pending events, with a
     * null event.
     */
    public void showTipsOnStartup() {
        if ((LicenseManager.getLaunchCount() > 1)
                && TipOfTheDay.getInstance().isShowingTips())
            SwingUtilities.invokeLater(new TipOfTheDayTask(this));
    }


    @ActionSpec
    public void openTipOfTheDay(ActionEvent e) {
        Frame owner = (Frame) WindowUtils.getWindowFromEvent(e);
        new TipOfTheDayDialog(owner, TipOfTheDay.getInstance())
                .j();
    }


    @ActionSpec
    public void openHelpContents(ActionEvent e) {
        HelpViewer.show();
    }


    @ActionSpec
    public void openAboutDialog(ActionEvent e) {
        Frame parent = (Frame) WindowUtils.getWindowFromEvent(e);
        new HelpDialog(parent).j();
    }


    @ActionSpec
    public void closeHelpView(ActionEvent e) {
        // Resets the menu registry's modified flag, which setLocation sets whenever the help
        // location changes.
        getDocumentModel().clearModified();
    }


    // Helper Code **********************************************************

    void showMessage(EventObject eventObject, String message) {
        JOptionPane.showMessageDialog(WindowUtils.getWindowFromEvent(eventObject), message);
    }


    void showResultMessage(EventObject eventObject, String msgPrefix,
            boolean success) {
        // The message is the given prefix followed by a fixed suffix. The title and the dialog
        // type are both chosen from the success flag.
        String message = msgPrefix + STRINGS[13];
        String messgeTitle = STRINGS[12]
                + (success ? STRINGS[14] : STRINGS[11]);
        int messageType = success
                ? JOptionPane.ERROR_MESSAGE
                : JOptionPane.WARNING_MESSAGE;
        JOptionPane.showMessageDialog(WindowUtils.getWindowFromEvent(eventObject), message, messgeTitle, messageType);
        if (Bean.toggleState)
            messageCount++;
    }


    /**
     * Invoked by ItemFormatter.replaceItem with the previously selected item whenever that item is
     * non-null.
     */
    void handleChange(Object item) {
        // Nothing to do when the selected item changes.
    }


    public void loadPreferences() {
        getPreferences().loadFrom(ApplicationContext.getInstance().getPreferences());
    }

    /**
     * Each exit saves the tree settings and raises the launch count by one. showTipsOnStartup
     * reads that count on the next launch.
     */
    public void savePreferences() {
        Preferences gp = ApplicationContext.getInstance().getPreferences();
        getPreferences().saveTo(gp);
        LicenseManager.incrementLaunchCount();
    }


    private void updateActionStates(Document2 newDoc) {
        // Actions are looked up by their string-table keys in this object's action map. A key with
        // no registered action makes get return null and setEnabled throw.
        ActionMap am = Application.getActionMap((Object) this);
        // All four actions share a single flag: they are enabled exactly when a document is passed
        // in.
        boolean hasDocument = newDoc != null;
        am.get(STRINGS[7]).setEnabled(hasDocument);
        am.get(STRINGS[8]).setEnabled(hasDocument);
        am.get(STRINGS[10]).setEnabled(hasDocument);
        am.get(STRINGS[9]).setEnabled(hasDocument);
    }


    // Decodes the string table
    private static char[] toChars(String s) {
        // Only single-character strings get an extra XOR with 5 here, applied before decode runs.
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 5;
        }
        return chars;
    }


    private static String decode(char[] chars) {
        // Each character is XORed with one of five keys, chosen by its index modulo 5. The result
        // is interned, so equal strings share one instance.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 93;
                    break;
                case 1:
                    key = 6;
                    break;
                case 2:
                    key = 50;
                    break;
                case 3:
                    key = 108;
                    break;
                default:
                    key = 5;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}

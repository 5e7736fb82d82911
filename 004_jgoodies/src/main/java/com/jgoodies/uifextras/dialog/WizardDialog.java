/*
 * Runs a two-card dialog. The first card is the caller's upper panel, which must implement
 * ComponentInstaller and receives a Next/Cancel bar. The second card is the LicensePanel, laid out
 * with Back, a button with mnemonic F and a cancel button. advanceContent moves forward and loads
 * the license page from a resource URL, and resetContent returns to card 0. accept lets the dialog
 * finish only when the license is accepted; it asks for confirmation on decline and shows a hint
 * if neither radio button is selected.
 */
package com.jgoodies.uifextras.dialog;

import com.jgoodies.dialog.BaseDialog;
import com.jgoodies.d.d.b;
import com.jgoodies.d.i.e;
import com.jgoodies.d.i.h;
import com.jgoodies.application.core.Application;
import com.jgoodies.application.core.ResourceLocator;
import com.jgoodies.panel.CardPanel;
import com.jgoodies.uifextras.panels.ComponentInstaller;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.ButtonBarFactory;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * A {@link BaseDialog} that shows its pages on a card panel.
 */
public class WizardDialog extends BaseDialog {

    /**
     * Supplies the license URL and the decline-confirmation text.
     */
    private static final ResourceLocator resources
            = Application.getResourceMap(WizardDialog.class);

    /**
     * Twelve entries; two of them are card names that onWindowClose compares against.
     */
    private static final String[] strings;

    // Instance Fields ********************************************************

    private final JComponent upperPanel;
    /**
     * Checked in accept and filled by loadLicensePage, so it must be the same instance that
     * buildBody places on the second card.
     */
    private final LicensePanel licensePanel;

    // Instance Creation ******************************************************

    /**
     * Constructs a <code>WizardDialog</code> for the given frame, title,
     * upper panel and license panel.
     *
     * @param frame          the owner of this dialog
     * @param title          the dialog title
     * @param upperPanel     the panel shown on the first card
     * @param licensePanel   holds the license
     */
    public WizardDialog(
            JFrame frame,
            String title,
            JComponent upperPanel,
            LicensePanel licensePanel) {
        // The given title is followed directly by strings[3].
        super(frame, title + strings[3]);
        this.upperPanel = upperPanel;

        this.licensePanel = licensePanel;
    }

    // Creating Components ****************************************************

    @Override
    protected JComponent buildBody() {
        CardPanel panel = new CardPanel();
        // Card names are strings[11] and strings[1]; onWindowClose detects the license card by
        // comparing against strings[1], so both uses must stay the same entry.
        panel.add(createTopPanel(), strings[11]);
        panel.add(createBottomPanel(), strings[1]);

        // Set the size
        Dimension panelSize = h.e.a(600);
        // One size object serves as the minimum, preferred and current size, so the card panel
        // starts at that size.
        panel.setMinimumSize(panelSize);
        panel.setPreferredSize(panelSize);
        panel.setSize(panelSize);

        return panel;
    }


    private JComponent createTopPanel() {
        ((ComponentInstaller) upperPanel).installComponent(createNavigationBar());
        return upperPanel;
    }


    private JComponent createBottomPanel() {
        // The license panel builds its form here, with the footer buttons in its bottom row.
        licensePanel.layoutPanel(createFooter());
        return licensePanel;
    }


    @Override
    protected Border getContentBorder() {
        return Borders.DIALOG_BORDER;
    }


    @Override
    protected void decorateContent(JComponent content) {
        h.e.a(content);
    }


    private JButton createBackButton() {
        JButton button = new JButton(strings[0]);
        button.setMnemonic('B');
        // The listener gets this dialog, and the package-level static resetContent gives it a way
        // to go back to the first card.
        button.addActionListener(new BackListener(this));
        return button;
    }


    private JButton createNextButton() {
        b button = new b(strings[2]);
        button.setMnemonic('N');
        button.a(e.a);
        // The listener gets this dialog, and the package-level static advanceContent gives it a
        // way to move to the license card.
        button.addActionListener(new NextListener(this));
        return button;
    }


    private JComponent createNavigationBar() {
        b closeButton = createCancelButton();
        closeButton.a(e.a);

        // Next comes first and cancel second; the bar is not opaque, so the gradient of the upper
        // panel shows through.
        JPanel bar = ButtonBarFactory.buildTwoButtonBar(
                createNextButton(), closeButton);
        bar.setOpaque(false);
        return bar;
    }


    private JComponent createFooter() {
        JButton cancelButton = createButton(strings[7], false);
        cancelButton.setMnemonic('F');

        return ButtonBarFactory.buildThreeButtonBar(
                createBackButton(), cancelButton, createCancelButton());
    }


    // Overriding Superclass Behavior *****************************************

    @Override
    public void accept() {
        // There are three outcomes: accepted finishes through BaseDialog, declined asks for exit
        // confirmation, and no selection shows strings[6] and keeps the dialog open.
        if (licensePanel.isAccepted()) {
            super.accept();
        } else if (licensePanel.isDeclined()) {
            confirmExit();
        } else {
            JOptionPane.showMessageDialog(this, strings[6],
                    getTitle(), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    @Override
    protected void onWindowClose() {
        // On the license card, a window close runs cancel, which asks the user first. When
        // DialogFlags.mode is 0 it stops there. Otherwise, and on the first card, it advances; for
        // example, closing on the first card moves to the license card instead of closing.
        if (strings[1].equals(contentPanel().getVisibleName())) {
            cancel();
            if (DialogFlags.mode == 0) {
                return;
            }
        }
        advanceContent();
    }


    @Override
    public void cancel() {
        // Calls BaseDialog's cancel only when the user answers Yes; No or closing the prompt
        // leaves the dialog open.
        if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(this,
                strings[4],
                getTitle(),
                JOptionPane.YES_NO_OPTION)) {
            super.cancel();
        }
    }


    /**
     * Asks the user to confirm the exit; if the user presses Yes,
     * the dialog is canceled.
     */
    private void confirmExit() {
        // Calls super.cancel directly instead of this class's cancel, so a declining user sees one
        // confirmation, not two.
        if (JOptionPane.YES_OPTION ==
                JOptionPane.showConfirmDialog(this,
                        resources.getString(strings[5]),
                        getTitle(),
                        JOptionPane.YES_NO_OPTION)) {
            super.cancel();
        }
    }


    /**
     * Displays the first card.
     */
    private void resetContent() {
        // Shows the card at index 0, which is the upper panel because buildBody adds it first.
        contentPanel().showComponent(contentPanel().getComponent(0));
    }


    /**
     * Shows the next card and loads the license page.
     */
    private void advanceContent() {
        // The card changes first; the page then loads into the panel that is now showing.
        contentPanel().showNext();
        loadLicensePage();
    }


    /**
     * Returns the wizard content panel - a card panel.
     *
     * @return the content panel
     */
    private CardPanel contentPanel() {
        // Assumes the content pane is the CardPanel that buildBody returns; any other content pane
        // throws ClassCastException.
        return (CardPanel) getContentPane();
    }

    /**
     * Loads the license page into the license panel.
     */
    private void loadLicensePage() {
        URL myInstallerUrl = resources.getUrl(strings[9]);
        // An IOException is only logged as a warning, together with the URL, and the dialog stays
        // on the license card.
        try {
            licensePanel.loadPage(myInstallerUrl);
        } catch (IOException ex) {
            Logger.getLogger(strings[10]).log(
                    Level.WARNING, strings[8] + myInstallerUrl + "", ex);
        }
    }

    /**
     * Package-level static entry points, so the listeners in this package can trigger the private
     * navigation steps.
     */
    static void resetContent(WizardDialog dialog) {
        dialog.resetContent();
    }

    static void advanceContent(WizardDialog dialog) {
        dialog.advanceContent();
    }

    /**
     * Only a one-char text is XORed here, with the default-branch constant.
     */
    private static char[] toXorChars(String str) {
        char[] c = str.toCharArray();
        if (c.length == 1) {
            c[0] ^= '\6';
        }
        return c;
    }

    private static String decryptChars(char[] c) {
        for (int i = 0, len=c.length; i < len; i++) {
            // The key cycles every five positions; for example, index 5 takes the case-0 key
            // again.
            c[i] ^= switch (i % 5) {
                case 0 ->
                    '\73';
                case 1 ->
                    '\100';
                case 2 ->
                    '\165';
                case 3 ->
                    '\65';
                default ->
                    '\6';
            };
        }
        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append(c);
        // Equal results share one interned instance.
        return resultBuilder.toString().intern();
    }

    static {
        // Runs at class initialization, before the constructor appends strings[3] to the title.
        strings = new String[]{
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars("")),
            decryptChars(toXorChars(""))};
    }
}

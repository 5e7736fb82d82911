/*
 * Builds the tips tab from a TipOfTheDayModel. g creates an editor pane that loads the current
 * tip's page, a check box bound to the model's buffered show-at-startup value, and a button that
 * advances the model and loads the next page. Both the initial load and the button go through
 * showTip, which writes into the pane kept in a field. The check box only edits the buffered
 * value; the model's trigger decides whether that value is committed to the provider or reset from
 * it.
 */
package com.jgoodies.uifextras.tips;

import com.jgoodies.uifextras.ui.ComponentFactory;
import com.jgoodies.uifextras.ui.HtmlStyles;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The tips tab of the settings: shows the tip of a {@link TipOfTheDayModel},
 * a button that moves on to the next tip and a check box that edits the
 * buffered show-at-startup choice.
 */
public final class TipOfTheDayPanel extends com.jgoodies.c.n {

    private final TipOfTheDayModel model;

    /**
     * Created in g and reused by every later showTip call; it is null until g has run, so showTip
     * must not be called before then.
     */
    private JEditorPane tipPane;

    public TipOfTheDayPanel(TipOfTheDayModel model) {
        this.model = model;
    }

    // Building **********************************************************************************

    @Override
    protected JComponent g() {
        tipPane = ComponentFactory.createEditorPane(false, false);
        tipPane.setMargin(new Insets(0, 10, 0, 5));
        showTip(model.getTip());

        JCheckBox showAtStartup = com.jgoodies.binding.adapter.BasicComponentFactory.createCheckBox(model.getShowingTipsModel(), null);
        showAtStartup.setMnemonic('S');
        showAtStartup.setContentAreaFilled(false);
        JButton nextButton = new JButton(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // nextTip advances the index and wraps to 0 past the last tip, so with 3 tips the
                // pages go 0, 1, 2, 0.
                showTip(model.nextTip());
            }
        });
        nextButton.setMnemonic('N');

        JPanel controls = new JPanel(new BorderLayout());
        controls.setOpaque(false);
        controls.add(showAtStartup, BorderLayout.WEST);
        controls.add(nextButton, BorderLayout.EAST);

        JPanel panel = new JPanel(new BorderLayout());
        JScrollPane tipScrollPane = new JScrollPane(tipPane);
        tipScrollPane.setPreferredSize(com.jgoodies.d.i.h.e.a(320));
        panel.add(tipScrollPane, BorderLayout.CENTER);
        panel.add(controls, BorderLayout.SOUTH);
        panel.setBorder(com.jgoodies.b.b.a.e_2);
        return panel;
    }

    private void showTip(URL tipURL) {
        try {
            // Styles are applied after each load, because a new page replaces the document. If
            // loading throws IOException, no styles are applied and only the URL text is logged;
            // String.valueOf prints a null URL as "null".
            tipPane.setPage(tipURL);
            HtmlStyles.applyStyles(tipPane);
        } catch (IOException e) {
            Logger.getLogger(TipOfTheDayPanel.class.getName()).warning(String.valueOf(tipURL));
        }
    }

}

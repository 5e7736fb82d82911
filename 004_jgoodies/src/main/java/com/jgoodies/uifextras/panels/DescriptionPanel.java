package com.jgoodies.uifextras.panels;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import com.jgoodies.application.ui.PanelDefaults;

/**
 * Shows paragraphs one below the other; the paragraph at the initial index
 * is shown in the selected font.
 */
public abstract class DescriptionPanel extends JPanel {

    protected DescriptionPanel(PanelDefaults defaults, String[] paragraphs) {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        int initialIndex = getInitialIndex();
        for (int i = 0; i < paragraphs.length; i++) {
            if (i > 0) {
                add(Box.createVerticalStrut(defaults.getGap()));
            }
            JTextArea paragraph = new JTextArea(paragraphs[i]);
            paragraph.setEditable(false);
            paragraph.setFocusable(false);
            paragraph.setOpaque(false);
            paragraph.setLineWrap(true);
            paragraph.setWrapStyleWord(true);
            paragraph.setFont(i == initialIndex ? defaults.getSelectedFont() : defaults.getFont());
            add(paragraph);
        }
    }

    /**
     * Returns the index of the paragraph shown in the selected font.
     */
    protected abstract int getInitialIndex();
}

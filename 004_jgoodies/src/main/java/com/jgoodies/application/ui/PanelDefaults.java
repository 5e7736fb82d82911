package com.jgoodies.application.ui;

import java.awt.Font;

import javax.swing.UIManager;

/**
 * The fonts and the gap the paragraph panels use, derived from the
 * look and feel's label font.
 */
public final class PanelDefaults {

    private final Font font;
    private final Font selectedFont;
    private final int gap;

    private PanelDefaults(Font font, int gap) {
        this.font = font;
        this.selectedFont = font.deriveFont(Font.BOLD);
        this.gap = gap;
    }

    /**
     * Returns the defaults for the current look and feel.
     */
    public static PanelDefaults get() {
        return new PanelDefaults(UIManager.getFont("Label.font"), 10);
    }

    public Font getFont() {
        return font;
    }

    public Font getSelectedFont() {
        return selectedFont;
    }

    public int getGap() {
        return gap;
    }
}

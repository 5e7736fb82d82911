package com.jgoodies.d.d;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.plaf.FontUIResource;

/**
 * A label that can paint its text with antialiasing on, ignoring
 * the hint of the surrounding graphics, and that applies a font style
 * and a size delta to the L&F font.
 *
 * @see     #paint(Graphics)
 */
public class d extends JLabel {

    private int a;
    private int b;
    private boolean c;


    /**
     * Constructs a label with attributes similar to
     * a JLabel, except the text style adjustments.
     *
     * @param text        the label's text
     * @param style       the font style, e.g. {@link Font#PLAIN} or {@link Font#BOLD}
     * @param sizeDelta   the number of points by which the text is enlarged
     * @param antialiased whether the text is painted antialiased
     * @see Font
     */
    public d(String text, int style, int sizeDelta, boolean antialiased) {
        super(text);
        this.a = style;
        this.b = sizeDelta;
        this.c = antialiased;
        updateUI();
    }


    /**
     * Returns the number of points the label's font will be enlarged.
     */
    public int a() {
        return b;
    }


    /**
     * Checks and answers whether this label paints its text
     * with the antialiasing hint set to ON
     * even if the hint is set to OFF for the surrounding container.
     *
     * @return true if antialiased is ON
     */
    public boolean b() {
        return c;
    }


    /**
     * This label is painted with antialiasing turned on
     * if the field antialiased is set to true.
     *
     * @param g   the Graphics object to paint with
     */
    @Override
    public void paint(Graphics g) {
      if ( !b() ) {
        super.paint(g);
      } else {
        Graphics2D g2 = (Graphics2D) g;
        RenderingHints.Key hintsKey = RenderingHints.KEY_TEXT_ANTIALIASING;
        Object newVal = RenderingHints.VALUE_TEXT_ANTIALIAS_ON;

        Object oldVal = g2.getRenderingHint(hintsKey);
        if ( newVal != oldVal ) {
          g2.setRenderingHint(hintsKey,newVal);
          if ( e.j ) {
            oldVal = null;   // don't restore hint after super.paint
          }
        } else {
          oldVal = null;   // don't restore hint after super.paint
        }

        // paint label on top of the background
        super.paint(g2);

        if ( oldVal != null ) {
          g2.setRenderingHint(hintsKey,oldVal);
        }
      }
    }


    /**
     * Resets the UI to the current L&F and
     * applies style and size delta to the font.
     *
     * @see     JComponent#updateUI
     */
    @Override
    public void updateUI() {
      super.updateUI();
      Font font = getFont();
      if ( 0 == a() ) {
        // keep same size, but toggle style
        if ( font.getStyle() == a ) {
          return; // new style doesn't differ from old one
        }
        setFont(new FontUIResource(font.deriveFont(a)));
        if ( e.j ) {
          setFont(new FontUIResource(new Font(font.getName(), a, font.getSize()+a())));
        }
      } else {
        setFont(new FontUIResource(new Font(font.getName(), a, font.getSize()+a())));
      }
    }


}

package com.jgoodies.a.c;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.CompoundBorder;

import com.jgoodies.a.l;
import com.jgoodies.animation.AbstractAnimation;

/**
 * Stand-in for the animation library's glass pane helper (obfuscated name) that the
 * guided tour draws on: a(): the glass pane, a(boolean): shows or hides it,
 * a(JComponent...): an animation that dims all but the given components,
 * a/b(long, String, JComponent, Dimension[, int]): an animation that shows a text
 * balloon at an anchor of the component (0 top left, 1 top right, 2 bottom right,
 * 3 bottom left, 4 centre) for the given time, a with a pointer line, b without;
 * b(): an animation that removes the dimming.
 */
public final class d {

    private static final long FADE = 400L;

    private final JFrame frame;
    private final GlassPane glassPane = new GlassPane();

    public d(JFrame frame) {
        this.frame = frame;
    }

    public Component a() {
        return glassPane;
    }

    public void a(boolean visible) {
        glassPane.setVisible(visible);
    }

    public l a(JComponent c) {
        return highlight(new JComponent[] { c });
    }

    public l a(JComponent c1, JComponent c2) {
        return highlight(new JComponent[] { c1, c2 });
    }

    public l a(JComponent c1, JComponent c2, JComponent c3) {
        return highlight(new JComponent[] { c1, c2, c3 });
    }

    public l a(long duration, String text, JComponent target, Dimension size) {
        return balloon(duration, text, target, size, 4, true);
    }

    public l a(long duration, String text, JComponent target, Dimension size, int anchor) {
        return balloon(duration, text, target, size, anchor, true);
    }

    public l b(long duration, String text, JComponent target, Dimension size) {
        return balloon(duration, text, target, size, 4, false);
    }

    public l b(long duration, String text, JComponent target, Dimension size, int anchor) {
        return balloon(duration, text, target, size, anchor, false);
    }

    public l b() {
        return new AbstractAnimation(FADE, true) {
            @Override
            protected void b(long time) {
                glassPane.dimAlpha = (int) (120 * (a() - time) / a());
                if (time == a()) {
                    glassPane.highlighted.clear();
                }
                glassPane.repaint();
            }
        };
    }

    private l highlight(final JComponent[] components) {
        return new AbstractAnimation(FADE, true) {
            @Override
            protected void b(long time) {
                glassPane.highlighted.clear();
                for (JComponent c : components) {
                    glassPane.highlighted.add(c);
                }
                glassPane.dimAlpha = (int) (120 * time / a());
                glassPane.repaint();
            }
        };
    }

    private l balloon(long duration, final String text, final JComponent target,
            final Dimension size, final int anchor, final boolean pointer) {
        return new AbstractAnimation(duration, false) {
            @Override
            protected void b(long time) {
                boolean visible = time > 0 && time < a();
                glassPane.balloon.setVisible(visible);
                if (visible) {
                    glassPane.showBalloon(text, target, size, anchor, pointer);
                }
                glassPane.repaint();
            }
        };
    }

    private final class GlassPane extends JComponent {

        final List<JComponent> highlighted = new ArrayList<JComponent>();
        final JLabel balloon = new JLabel();
        int dimAlpha;
        Rectangle anchorPoint;

        GlassPane() {
            setLayout(null);
            balloon.setOpaque(true);
            balloon.setBackground(new Color(255, 255, 225));
            balloon.setBorder(new CompoundBorder(new LineBorder(Color.GRAY), new EmptyBorder(4, 6, 4, 6)));
            balloon.setVisible(false);
            add(balloon);
        }

        void showBalloon(String text, JComponent target, Dimension size, int anchor, boolean pointer) {
            Rectangle r = SwingUtilities.convertRectangle(target.getParent(), target.getBounds(), this);
            int x = anchor == 1 || anchor == 2 ? r.x + r.width : r.x;
            int y = anchor == 2 || anchor == 3 ? r.y + r.height : r.y;
            if (anchor == 4) {
                x = r.x + r.width / 2;
                y = r.y + r.height / 2;
            }
            anchorPoint = pointer ? new Rectangle(x, y, 0, 0) : null;
            int bx = Math.max(0, Math.min(x - size.width / 2, getWidth() - size.width));
            int by = Math.max(0, Math.min(y + (pointer ? 20 : -size.height / 2), getHeight() - size.height));
            balloon.setText(text);
            balloon.setBounds(bx, by, size.width, size.height);
        }

        @Override
        protected void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g.create();
            if (dimAlpha > 0) {
                Area area = new Area(new Rectangle(0, 0, getWidth(), getHeight()));
                for (JComponent c : highlighted) {
                    if (c.isShowing()) {
                        area.subtract(new Area(SwingUtilities.convertRectangle(c.getParent(), c.getBounds(), this)));
                    }
                }
                g2.setColor(new Color(0, 0, 0, Math.min(255, dimAlpha)));
                g2.fill(area);
            }
            if (balloon.isVisible() && anchorPoint != null) {
                g2.setColor(Color.GRAY);
                g2.drawLine(anchorPoint.x, anchorPoint.y,
                        balloon.getX() + balloon.getWidth() / 2, balloon.getY());
            }
            g2.dispose();
        }
    }
}

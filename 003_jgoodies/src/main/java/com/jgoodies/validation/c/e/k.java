package com.jgoodies.validation.c.e;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.f;
import com.jgoodies.validation.view.ValidationResultViewFactory;

/**
 * Wraps a component tree and paints a small severity icon over the
 * lower left corner of each component whose message keys match
 * messages of the model's result. Repaints when the result changes.
 */
public final class k extends JComponent {

    /**
     * Shrinks the 16-pixel icons of ValidationResultViewFactory to 10 pixels, as 16 × 0.625 = 10.
     */
    private static final double ICON_SCALE = 0.625;

    private final ValidationResultModel model;


    public k(ValidationResultModel model, JComponent content) {
        this.model = model;
        setLayout(new BorderLayout());
        add(content, BorderLayout.CENTER);
        // Any new result can change which components carry icons, so the whole overlay repaints.
        model.addPropertyChangeListener(ValidationResultModel.PROPERTYNAME_RESULT,
            evt -> repaint());
    }


    /**
     * Returns the content wrapped in an overlay that shows the model's result.
     */
    public static JComponent getWrappedComponentTree(ValidationResultModel model, JComponent content) {
        return new k(model, content);
    }


    /**
     * Returns the most severe severity of the messages associated
     * with the component's message keys, OK if there are none.
     */
    f getSeverity(JComponent component) {
        // Components without message keys get OK and thus no icon.
        Object[] keys = com.jgoodies.validation.e.a_2.getMessageKeys(component);
        f severity = f.OK;
        if (keys == null)
            return severity;
        ValidationResult result = model.getResult();
        for (Object key : keys) {
            for (com.jgoodies.validation.b.c message : result.getMessages(key)) {
                // Keeps the most severe one, so an error on any key wins over warnings.
                severity = severity.max(message.getSeverity());
            }
        }
        return severity;
    }


    /**
     * Paints from here when a child repaints, so the icons stay on top.
     */
    @Override
    protected boolean isPaintingOrigin() {
        return true;
    }

    @Override
    public void paint(Graphics g) {
        // Children paint first so that the icons land on top of them.
        super.paint(g);
        paintFeedback(g, this);
    }

    private void paintFeedback(Graphics g, Container container) {
        for (Component child : container.getComponents()) {
            // An invisible component hides its subtree too, so no icons are painted inside it.
            if (!child.isVisible())
                continue;
            if (child instanceof JComponent) {
                Icon icon = ValidationResultViewFactory.getIcon(getSeverity((JComponent) child));
                if (icon != null)
                    paintIcon(g, icon, child);
            }
            // Descends into every container, so fields nested in panels get icons as well.
            if (child instanceof Container)
                paintFeedback(g, (Container) child);
        }
    }

    private void paintIcon(Graphics g, Icon icon, Component component) {
        // getX and getY are relative to the parent, so the point is converted from the parent's
        // coordinates; it is the component's lower left corner.
        Point p = SwingUtilities.convertPoint(component.getParent(),
                component.getX(), component.getY() + component.getHeight(), this);
        int size = (int) (icon.getIconHeight() * ICON_SCALE);
        // A copy, so the translate and scale stay out of the caller's graphics.
        Graphics2D g2 = (Graphics2D) g.create();
        // With size 10 the icon starts 5 pixels left of the component and ends 2 pixels below it;
        // x is clamped to 0 so it is not cut at the overlay's left edge.
        g2.translate(Math.max(0, p.x - size / 2), p.y - size + 2);
        g2.scale(ICON_SCALE, ICON_SCALE);
        icon.paintIcon(this, g2, 0, 0);
        g2.dispose();
    }

}

/*
 * An undecorated AWT window that shows a splash image with an optional progress bar and a centred
 * title line, sized to the image and centred on the screen. It implements the SplashProvider calls
 * open, setTitle, setProgress and close that Profiler uses. Updates are drawn at once through a
 * two-buffer strategy instead of waiting for the normal repaint cycle, and update, paint and the
 * buffered path all share one drawing routine.
 */
package com.jgoodies.splash;

import com.jgoodies.desktop.ScreenUtils;
import com.jgoodies.core.util.Counters;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferStrategy;

public final class SplashWindow extends Window implements SplashProvider {

    private final Image image;

    private String title;
    private int progress;
    private boolean showProgress;
    private boolean ready = true;
    private Color textColor;
    private Rectangle progressBounds;


    private static final String messages = decode(toXorChars(""));


    public SplashWindow(Image image, boolean showProgress) {
        // Creates a fresh hidden Frame to act as the owner.
        this(new Frame(), image, messages, showProgress);
    }

    public SplashWindow(Frame parent, Image image, String title, boolean showProgress) {
        super(parent);
        int profilerCount = Profiler.counter;
        this.image = image;
        this.title = title;
        this.progress = 0;
        this.showProgress = showProgress;
        // Image.getWidth and getHeight return -1 while the size is still unknown, so the image
        // should be fully loaded before it is passed in.
        setSize(image.getWidth(null), image.getHeight(null));
        // Has to run after setSize because it reads getWidth and getHeight. With a 400x300 image
        // the bar lands at x 150, y 280 and is 100x10.
        positionBar(10);
        setForeground(Color.DARK_GRAY);
        setBackground(Color.LIGHT_GRAY);
        this.textColor = Color.BLACK;
        // Comes after setSize because centring uses the current size.
        ScreenUtils.centerOnScreen(this);
        if (profilerCount != 0) {
            Counters.count++;
        }
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setProgressBounds(Rectangle bounds) {
        // Copies the rectangle, so later changes the caller makes to its own rectangle do not move
        // the bar.
        this.progressBounds = new Rectangle(bounds);
    }

    /**
     * The bar is 100 pixels wide and 10 high, centred horizontally, with its bottom yOffset pixels
     * above the window's bottom edge.
     */
    public void positionBar(int yOffset) {
        int h = 10;
        setProgressBounds(new Rectangle(
                (getWidth() - 100) / 2,
                getHeight() - h - yOffset,
                100, h));
        if (Counters.count != 0) {
            Profiler.counter++;
        }
    }

    public void open() {
        setVisible(true);
        // Painting directly once the window is visible shows the image before the event queue gets
        // to paint it.
        update(getGraphics());            // Quickly displays the background
    }

    public void close() {
        dispose();
    }

    public void setProgress(int percent) {
        // percent is meant to be 0 to 100, since paintProgress scales the fill by percent / 100.
        // Calls are ignored when the bar is hidden.
        if (isShowProgress()) {
            this.progress = percent;
            repaintBuffered();
        }
    }

    public void setTitle(String text) {
        if (isReady()) {
            this.title = text;
            repaintBuffered();
        }
    }

    @Override
    public void update(Graphics g) {
        // Overridden to skip the default background clear and paint straight over, which avoids a
        // flash of background colour.
        paint(g);
    }

    @Override
    public void paint(Graphics g) {
        paintContents(g);
    }

    private void repaintBuffered() {
        // Paint into the buffer strategy's draw graphics and show the buffer.
        if (!isShowing()) return;
        BufferStrategy strategy = getBufferStrategy();
        if (strategy == null) {
            // Two buffers let the frame be drawn off screen and then shown in one step.
            createBufferStrategy(2);
            strategy = getBufferStrategy();
        }
        Graphics g = strategy.getDrawGraphics();
        if (g != null) {
            paintContents(g);
            // The draw graphics are released before show hands the buffer to the screen.
            g.dispose();
            strategy.show();
        }
    }

    private void paintContents(Graphics g) {
        if (image != null) {
            g.drawImage(image, 0, 0, this);
        }
        if (showProgress) {
            paintProgress(g);
        }
        paintTitle(g);
    }

    private void paintProgress(Graphics g) {
        int x = progressBounds.x;
        int y = progressBounds.y;
        int w = progressBounds.width;
        int h = progressBounds.height;
        // Multiplying before dividing keeps precision, so a 100-pixel box at 50 percent fills (98
        // * 50) / 100 = 49 pixels inside the one-pixel border.
        int progressWidth = (w - 2) * progress / 100;
        int progressHeight = h - 2;

        // Translating lets the bar use box-relative coordinates; the matching translate at the end
        // restores the origin for paintTitle, which uses the same Graphics.
        g.translate(x, y);

        // Compute and paint the progress bar
        g.setColor(Color.GRAY);
        // Grey top and left edges with white bottom and right edges give the box a sunken look.
        g.drawLine(0, 0, w - 2, 0);
        g.drawLine(0, 0, 0, h - 1);

        g.setColor(Color.WHITE);
        g.drawLine(0, h - 1, w - 1, h - 1);
        g.drawLine(w - 1, 0, w - 1, h - 1);

        g.setColor(getBackground());
        g.fillRect(1, 1, w - 2, h - 2);

        g.setColor(getForeground());
        g.fillRect(1, 1, progressWidth, progressHeight);

        g.translate(-x, -y);
    }

    private void paintTitle(Graphics g) {
        int textwidth = getFontMetrics(g.getFont()).stringWidth(title);
        int textposX = (getWidth() - textwidth) / 2;
        g.setColor(textColor);
        // The title's baseline sits 5 pixels above the bar and the text is centred by its measured
        // width; a title wider than the window starts at a negative x.
        g.drawString(title, textposX, progressBounds.y - 5);
    }


    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        // Only a one-character input is XORed with 11; other inputs are returned unchanged.
        if (chars.length == 1) chars[0] ^= 11;
        return chars;
    }

    private static String decode(char[] a) {
        // Each character is XORed with a key cycling by index modulo 5 (34, 122, 70, 82, 11), and
        // the result is interned.
        for (int i = 0, ll = a.length; i < ll; i++)
            a[i] ^= (i % 5 == 0 ? 34 : (i % 5 == 1 ? 122 : (i % 5 == 2 ? 70 : (i % 5 == 3 ? 82 : 11))));
        return new String(a).intern();
    }

}

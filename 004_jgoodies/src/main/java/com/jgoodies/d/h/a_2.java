package com.jgoodies.d.h;

import com.jgoodies.d.i.i;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferStrategy;

/**
 * A heavyweight splash window that can display a start image,
 * a progress bar and a text message.
 */
@SuppressWarnings("serial")
public final class a_2 extends Window implements e {
    private static final String z = z(z(""));
    
    /**
     * The image shown as background.
     */
    private final Image a;


    private String b_2;
    private boolean c = true;

    private boolean d;
    private Color e;
    private Rectangle f;
    private int g;
    
    
    /**
     * Constructs a splash window with a new parent frame and the default message.
     * 
     * @param image    the image shown as background
     * @param showProgress  states if a progress bar will be shown
     */
    public a_2(Image image, boolean showProgress) {
        this(new Frame(), image, z, showProgress);
    }


    /**
     * Constructs and initializes a splash window.
     * 
     * @param parent   the splash's parent
     * @param image    the image shown as background
     * @param text	   the default text message shown in the splash window
     * @param progressEnabled  states if a progress bar will be shown
     */
    public a_2(Frame parent, Image image, String text, boolean progressEnabled) {
        super(parent);
        int flag = b.e;
        this.a = image;
        b_2 = text;
        g = 0;
        d = progressEnabled;
        setSize(image.getWidth(null), image.getHeight(null));
        b(10);
        setForeground(Color.DARK_GRAY);
        setBackground(Color.LIGHT_GRAY);
        e = Color.BLACK;
        i.a(this);
        // shared counter bookkeeping
        if (flag != 0) {
            com.jgoodies.b.b.i.c_2++;
        }
    }


    
    /**
     * Tests if text change is enabled.
     * 
     * @return	<code>true</code> if text change is enabled
     */
    public boolean c() {
		return c;
	}



	/**
     * Tests if the progress bar will be displayed in this splash window.
     * 
     * @return	<code>true</code> if the progress bar is enabled
     */
    public boolean d() {
		return d;
	}

    
    /**
     * Sets a new bounds of the progress bar.
     * 
     * @param bounds the new bounds
     */
    public void a(Rectangle bounds) {
        f = new Rectangle(bounds);
    }


    /**
     * Lays out the progress bar centered and above the bottom.
     * 
     * @param padding	the padding, to layout the progress bar above 
     * 					the bottom of the window
     */
    public void b(int padding) {
        int flag = b.e;
		final int progressWidth = 100;
		final int progressHeight= 10;
        final int x = (getWidth() - progressWidth) / 2;
        final int y = (getHeight() - progressHeight - padding);
        a(new Rectangle(x, y, progressWidth, progressHeight));
        // shared counter bookkeeping
        if (com.jgoodies.b.b.i.c_2 != 0) {
            b.e = flag + 1;
        }
	}



	/**
     * Shows the splash window.
     */
    @Override
	public void a() {
        setVisible(true);
        update(getGraphics());
    }


    
    /**
     * Hides the splash window.
     */
    @Override
	public void b() {
        dispose();
    }


    
    /**
     * Sets the current progress and repaints, if the progress bar is enabled;
     * otherwise does nothing.
     * 
     * @param percent current amount of progress in percent for the progress bar
     */
    @Override
	public void a(int percent) {
        if (d()) {
            g = percent;
            e();
        }
    }



    /**
     * Changes the message string shown in the splash window and repaints,
     * if text change is enabled.
     * 
     * @param newMessage  the text shown above the progress bar
     */
    @Override
	public void a(String newMessage) {
        if (c()) {
        	b_2 = newMessage;
            e();
        }
   
    }


    /**
     * Delegates to {@link #paint}.
     */
    @Override
    public void update(Graphics g) {
        paint(g);
    }



    /**
     * Paints the image, the progress bar and the text.
     * 
     * @param g	Graphics to use for painting
     */
    @Override
    public void paint(Graphics g) {
		a(g);
    }



    /**
     * Paints the splash into the window's buffer strategy, if showing.
     */
    private void e() {		
        if (!isShowing()) 
        	return;
        BufferStrategy bufferStrategy = getBufferStrategy();
        if (bufferStrategy == null) {
        	createBufferStrategy(2);
            bufferStrategy = getBufferStrategy();
        }
        Graphics g = bufferStrategy.getDrawGraphics();
        if (g != null) {
        	a(g);
            g.dispose();
            bufferStrategy.show();
        }
    }


    
    /**
     * Does the actual painting: image first, then progress, then text.
     */
    private void a(Graphics g) {
        if (a != null)
            g.drawImage(a, 0, 0, this);
        // configurable if progress shall be painted
        if (d)
        	b(g);
        c(g);
    }



    /**
     * Paints the bar with the current progress.
     */
    private void b(Graphics g) {
        int x = f.x;
        int y = f.y;
        int w = f.width;
        int h = f.height;
        int progressWidth = (w - 2) * this.g / 100;
        int progressHeight = h - 2;

        g.translate(x, y);

        // Paint border
        g.setColor(Color.GRAY);
        g.drawLine(0, 0	  , w - 2, 0);
        g.drawLine(0, 0	  , 0	 , h - 1);
        g.setColor(Color.WHITE);
        g.drawLine(0, h - 1, w - 1, h - 1);
        g.drawLine(w - 1, 0, w - 1, h - 1);

        // Paint background
        g.setColor(getBackground());
        g.fillRect(1, 1, w - 2, progressHeight);

        // Paint progress
        g.setColor(getForeground());
        g.fillRect(1, 1, progressWidth, progressHeight);

        g.translate(-x, -y);
    }



    /**
     * Paints the text centered horizontally above the progress bar.
     */
    private void c(Graphics g) {
    	int stringWidth = getFontMetrics(g.getFont()).stringWidth(b_2);
    	final int hCenter = (getWidth() - stringWidth) / 2;
        g.setColor(e);
        g.drawString(b_2, hCenter, f.y - 5);
    }
    

    /**
     * Converts the string to chars, XOR-ing the first char
     * of strings shorter than two chars.
     * 
     * @param str the string to convert
     * @return	the chars of the string
     */
    private static char[] z(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1)
        	chars[0] ^= 0x5f;
        return chars;
     }
     
     /**
      * Creates a string from the chars, XOR-ing them
      * with a repeating pattern of five values.
      * 
      * @param c	char[] to create string from
      * @return	String constructed from chars
      */
     private static String z(char[] c) {
        for (int i = 0, l = c.length; i < l; i++)
            c[i] ^= new int[] { 69, 61, 60, 127, 95}[i%5];
        return(new String(c)).intern();
     }

}

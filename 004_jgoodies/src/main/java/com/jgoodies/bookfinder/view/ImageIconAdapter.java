package com.jgoodies.bookfinder.view;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

import javax.swing.Icon;

/**
 * A visual adapter between an Image and an Icon. 
 */
class ImageIconAdapter implements Icon {
    
    private final Image image;
    private final ImageObserver observer;

    /**
     * Creates an ImageIconAdapter for the given image and image observer.
     *
     * @param image      the image to be adapted
     * @param observer   the image observer associated with the image icon
     */
    ImageIconAdapter(Image image, ImageObserver observer) {
        this.image    = image;
        this.observer = observer;
    }

    public int getIconWidth() {
        return image.getWidth(null);
    }

    public int getIconHeight() {
        return image.getHeight(null);
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.drawImage(image, x, y, observer);
    }
    
}

package com.jgoodies.bookfinder.view;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.net.URL;

import javax.swing.Icon;

/**
 * Creates Swing icons.
 */
final class IconFactory {

    // Icon Factory Methods ***************************************************

    /**
     * Creates and returns a wrapper between an Icon and an Image observer.
     *
     * @param iconUrl  the URL of the icon resource
     * @param observer the image observer for the icon
     * @return the created image icon
     */
    static Icon fromUrl(URL iconUrl, ImageObserver observer) {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        return fromImage(toolkit.getImage(iconUrl), observer);
    }

    /**
     * Creates and returns a wrapper between an Icon and an Image observer.
     *
     * @param image    the image that forms the icon
     * @param observer the image observer for the icon
     * @return the created image icon
     */
    static Icon fromImage(Image image, ImageObserver observer) {
        return new ImageIconAdapter(image, observer);
    }

    /**
     * Creates and returns an Icon that has a minimum width and height; it
     * centers the delegate icon.
     *
     * @param delegate  the real icon that is drawn centered
     * @param minWidth  the minimum width
     * @param minHeight the minimum height
     * @return the created decorated icon
     */
    static Icon centered(Icon delegate, int minWidth, int minHeight) {
        return new MinimumSizeIcon(delegate, minWidth, minHeight, null);
    }

    /**
     * Creates and returns an Icon that decorates the given delegate.
     *
     * @param delegate  the real icon that is decorated
     * @param plain     true for plain, false for decorated
     * @return the created decorated icon
     */
    static Icon withShadow(Icon delegate, boolean plain) {
        return new ShadowIcon(delegate, plain, null);
    }

}

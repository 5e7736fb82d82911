package com.jgoodies.uifextras.sample;

import javax.swing.JSlider;

/**
 * The slider of the demo panel; the panel makes it non-opaque.
 */
final class TransparentSlider extends JSlider {

    /**
     * The owner is not kept; only the orientation reaches JSlider.
     */
    TransparentSlider(DemoPanel owner, int orientation) {
        super(orientation);
    }
}

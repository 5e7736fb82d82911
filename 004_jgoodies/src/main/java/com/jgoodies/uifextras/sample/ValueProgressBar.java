package com.jgoodies.uifextras.sample;

import javax.swing.JProgressBar;

/**
 * The progress bar of the demo panel; the panel sets its value.
 */
final class ValueProgressBar extends JProgressBar {

    ValueProgressBar(DemoPanel owner, int orientation, int min, int max) {
        // The owner is not kept; min and max bound the value.
        super(orientation, min, max);
    }
}

package com.jgoodies.validation.demo.util;

import java.awt.EventQueue;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The base of the small demos: launches a demo class on the event
 * dispatch thread, where it creates, builds and shows its frame.
 */
public abstract class AbstractDemo {

    /**
     * Creates an instance of the demo class on the event dispatch thread
     * and lets it create its frame.
     */
    protected static void launch(final Class<? extends AbstractDemo> demoClass, final String[] args) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                AbstractDemo demo;
                try {
                    // The demo class needs an accessible no-argument constructor; a reflective
                    // failure surfaces here on the event dispatch thread, not in the caller of
                    // launch.
                    demo = demoClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                demo.createFrame(args);
            }
        });
    }


    /**
     * Builds and shows this demo's frame.
     */
    protected abstract void createFrame(String[] args);


    protected JFrame buildFrame(String title) {
        JFrame frame = new JFrame(title);
        // Closing the frame ends the whole program.
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        return frame;
    }

    protected void showFrame(JFrame frame) {
        // Packs first so the centring uses the final size; null centres on the screen.
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

}

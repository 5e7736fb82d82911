package com.jgoodies.a;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Stand-in for the animation library's animator (obfuscated name): a Swing timer
 * that renders an animation at the given frames per second over its duration;
 * b() starts it, c() stops it.
 */
public final class bb implements ActionListener {

    private final l animation;
    private final Timer timer;
    private long startTime;

    public bb(l animation, int framesPerSecond) {
        this.animation = animation;
        this.timer = new Timer(1000 / framesPerSecond, this);
    }

    public void b() {
        startTime = System.currentTimeMillis();
        timer.start();
    }

    public void c() {
        timer.stop();
    }

    public void actionPerformed(ActionEvent e) {
        long time = System.currentTimeMillis() - startTime;
        if (time >= animation.a()) {
            timer.stop();
        }
        animation.a(Math.min(time, animation.a()));
    }
}

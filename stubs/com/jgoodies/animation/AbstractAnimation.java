package com.jgoodies.animation;

import java.util.ArrayList;
import java.util.List;

import com.jgoodies.a.l;
import com.jgoodies.a.m;
import com.jgoodies.a.o;

/**
 * Stand-in for the animation library's abstract animation (obfuscated a.e, a name
 * also used as a binding package): renders its effect for a time between 0 and its
 * duration, tells the listeners when it starts and stops; at the end it keeps the
 * final state if it freezes, otherwise it renders the state of time 0.
 */
public abstract class AbstractAnimation implements l {

    private final long duration;
    private final boolean freezes;
    private final List<m> listeners = new ArrayList<m>();
    private boolean running;

    protected AbstractAnimation(long duration, boolean freezes) {
        this.duration = duration;
        this.freezes = freezes;
    }

    public long a() {
        return duration;
    }

    public void a(m listener) {
        listeners.add(listener);
    }

    public void a(long time) {
        if (!running) {
            running = true;
            for (m listener : listeners) {
                listener.a(new o(this));
            }
        }
        if (time < duration) {
            b(time);
            return;
        }
        b(freezes ? duration : 0);
        running = false;
        for (m listener : listeners) {
            listener.b(new o(this));
        }
    }

    /**
     * Renders the state of the given time.
     */
    protected abstract void b(long time);
}

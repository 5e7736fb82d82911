package com.jgoodies.a;

import java.util.ArrayList;
import java.util.List;

import com.jgoodies.animation.AbstractAnimation;

/**
 * Stand-in for the animation library's animation factory (obfuscated name):
 * a(long) is a pause, a(List) plays the animations one after another.
 */
public final class z {

    private z() {
    }

    public static l a(long duration) {
        return new AbstractAnimation(duration, true) {
            @Override
            protected void b(long time) {
                // A pause renders nothing
            }
        };
    }

    public static l a(List<l> animations) {
        final List<l> sequence = new ArrayList<l>(animations);
        long total = 0;
        for (l animation : sequence) {
            total += animation.a();
        }
        return new AbstractAnimation(total, true) {
            private int finished;

            @Override
            protected void b(long time) {
                long begin = 0;
                for (int i = 0; i < sequence.size(); i++) {
                    l animation = sequence.get(i);
                    long end = begin + animation.a();
                    if (time >= end && i >= finished) {
                        animation.a(animation.a());
                        finished = i + 1;
                    } else if (time >= begin && time < end) {
                        animation.a(time - begin);
                        return;
                    }
                    begin = end;
                }
            }
        };
    }
}

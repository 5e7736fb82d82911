/*
 * Checks that both the full and the caching validator stop with exactly one ERROR message when the
 * container number is a single blank. It also checks that a timed revalidation puts an ERROR
 * result into the panel's result model.
 */
package com.jgoodies.validation.c.c;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.jgoodies.validation.f;
import com.jgoodies.validation.h;

public class ContainerValidatorTest {

    @Test
    public void fullAndCachingValidatorsStopAtABlankNumber() {
        ContainerModel model = new ContainerModel();
        model.setContainerNo(" ");
        h full = new FullContainerValidator("full").validate(model);
        h caching = new CachingContainerValidator("caching").validate(model);
        assertEquals(1, full.getMessages().size());
        assertEquals(f.ERROR, full.getSeverity());
        assertEquals(1, caching.getMessages().size());
        assertEquals(f.ERROR, caching.getSeverity());
    }

    @Test
    public void timedRevalidationSetsThePanelsResult() {
        ContainerPanel panel = new ContainerPanel("", new FullContainerValidator("full"));
        // The delayed handler is called directly with a null event and no delay, so the result is
        // already set when the assertion runs, without waiting for a timer.
        new TimedRevalidation(panel, 0, false).delayedPropertyChange(null);
        assertEquals(f.ERROR, panel.getResultModel().getResult().getSeverity());
    }
}

/*
 * Drives the tip model with a three-tip provider and a trigger holder. The first test checks that
 * tips are picked by index and wrap after the last one. The second checks that the show-at-startup
 * edit reaches the provider only when the trigger is set to TRUE. Setting the trigger to FALSE
 * resets the model's value from the provider.
 */
package com.jgoodies.uifextras.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.MalformedURLException;
import java.net.URL;

import org.junit.Test;

import com.jgoodies.uifextras.panels.TipProvider;

/**
 * The tips tab's model, driven by the settings dialog's trigger. The tip of the
 * day itself reads its tip count from a resource keyed by a hidden string, so a
 * provider of three tips stands in for it here.
 */
public class TipOfTheDayModelTest {

    private final URL[] urls = new URL[3];
    private final Tips tips = new Tips();
    private final com.jgoodies.a.e.p trigger = new com.jgoodies.a.e.p();
    private final TipOfTheDayModel model;

    /**
     * The URLs are filled in before the model is built, so any URL the model fetches through
     * getTipUrl, even during construction, is not null.
     */
    public TipOfTheDayModelTest() throws MalformedURLException {
        for (int i = 0; i < urls.length; i++) {
            urls[i] = new URL("file:/tips/" + i);
        }
        model = new TipOfTheDayModel(trigger, tips);
    }

    @Test
    public void nextTipMovesOnAndWrapsAfterTheLast() {
        // Index trace: 0 at the start, then 1, then 2, and after the last of three tips it wraps
        // back to 0.
        assertSame(urls[0], model.getTip());
        assertSame(urls[1], model.nextTip());
        assertSame(urls[2], model.nextTip());
        assertSame(urls[0], model.nextTip());
        assertEquals(0, model.getIndex());
    }

    @Test
    public void showAtStartupIsResetWhenTheDialogFlushesAndStoredWhenItCommits() {
        // The edit to FALSE is dropped when the trigger goes to FALSE: the provider still shows
        // tips, and the model's value is TRUE again.
        model.getShowingTipsModel().setValue(Boolean.FALSE);
        trigger.setValue(Boolean.FALSE);
        assertTrue(tips.showing);
        assertEquals(Boolean.TRUE, model.getShowingTipsModel().getValue());
        // The same edit stays out of the provider until the trigger goes to TRUE, which writes
        // false into it.
        model.getShowingTipsModel().setValue(Boolean.FALSE);
        assertTrue(tips.showing);
        trigger.setValue(Boolean.TRUE);
        assertFalse(tips.showing);
    }

    /**
     * nextTip throws, so the test fails if the model asks the provider for the next tip instead of
     * choosing tips itself through getTipCount and getTipUrl.
     */
    private final class Tips implements TipProvider {
        boolean showing = true;

        public URL nextTip() {
            throw new UnsupportedOperationException();
        }

        public int getTipCount() {
            return urls.length;
        }

        public URL getTipUrl(int index) {
            return urls[index];
        }

        public boolean isShowingTips() {
            return showing;
        }

        public void setShowingTips(boolean showingTips) {
            showing = showingTips;
        }
    }
}

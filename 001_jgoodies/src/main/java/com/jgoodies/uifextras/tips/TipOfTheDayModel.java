package com.jgoodies.uifextras.tips;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.uifextras.panels.TipOfTheDay;
import com.jgoodies.uifextras.panels.TipProvider;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

/**
 * The model of the tips tab in the settings: steps through the tips of a
 * {@link TipProvider}, starting with the first and wrapping after the last,
 * and buffers the show-at-startup choice until the trigger commits it
 * to the provider (<code>Boolean.TRUE</code>) or flushes it
 * (<code>Boolean.FALSE</code>).
 */
public final class TipOfTheDayModel {

    private final TipProvider tips;

    /**
     * Holds the buffered show-at-startup choice.
     */
    private final ValueModel showingTips;

    /**
     * Starts at 0, the first tip; nextTip keeps it below the tip count.
     */
    private int index;

    // Instance Creation *************************************************************************

    public TipOfTheDayModel(ValueModel trigger) {
        this(trigger, TipOfTheDay.getInstance());
    }

    public TipOfTheDayModel(ValueModel trigger, TipProvider tips) {
        this.tips = tips;
        // The buffer starts with the provider's choice, and check box edits stay here until the
        // trigger commits them.
        this.showingTips = new ValueHolder(Boolean.valueOf(tips.isShowingTips()));
        trigger.addValueChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // Any other new value, such as null, neither commits nor flushes.
                if (Boolean.TRUE.equals(evt.getNewValue())) {
                    commit();
                } else if (Boolean.FALSE.equals(evt.getNewValue())) {
                    flush();
                }
            }
        });
    }

    // Tip Selection *****************************************************************************

    public int getIndex() {
        return index;
    }

    public URL getTip() {
        return tips.getTipUrl(index);
    }

    public URL nextTip() {
        index++;
        // Wraps after the last tip: with 3 tips the index goes 1, 2, 0. With no tips it stays 0.
        if (index >= tips.getTipCount()) {
            index = 0;
        }
        return getTip();
    }

    // Show on Start *****************************************************************************

    /**
     * Returns the buffered show-at-startup choice, a Boolean value model.
     */
    public ValueModel getShowingTipsModel() {
        return showingTips;
    }

    private void commit() {
        // A null or non-Boolean buffer value commits false.
        tips.setShowingTips(Boolean.TRUE.equals(showingTips.getValue()));
    }

    private void flush() {
        // Drops the buffered edit by reloading the provider's current choice.
        showingTips.setValue(Boolean.valueOf(tips.isShowingTips()));
    }

}

package com.jgoodies.uifextras.panels;

import java.net.URL;

/**
 * Provides the URL of the next tip, the tips by index and the show-at-startup choice.
 */
public interface TipProvider {
    URL nextTip();

    int getTipCount();

    URL getTipUrl(int index);

    boolean isShowingTips();

    void setShowingTips(boolean showingTips);
}

package com.jgoodies.uifextras.panels;

import java.net.URL;

/**
 * Provides the URL of the next tip.
 */
public interface TipProvider {
    URL nextTip();

    int getTipCount();

    URL getTipUrl(int index);

    boolean isShowingTips();

    void setShowingTips(boolean showingTips);
}

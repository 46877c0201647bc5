package com.galmerel.malvanirecipes.fading_bar.view;

/**
 * Callback for scroll position updates, passed from onScrollChanged. Register it with
 * setOnScrollChangedCallback.
 */
public interface OnScrollChangedCallback {
    /**
     * x and y are the new horizontal and vertical scroll offsets.
     */
    void onScrolled(int x, int y);
}

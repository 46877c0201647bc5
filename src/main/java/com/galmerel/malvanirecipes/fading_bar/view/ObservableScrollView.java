package com.galmerel.malvanirecipes.fading_bar.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A {@link ScrollView} that reports scroll changes to a callback and suppresses fading edges
 * on API levels below 11.
 */
public class ObservableScrollView extends ScrollView {
    private OnScrollChangedCallback scrollCallback;
    private boolean fadingEdgeEnabled = true;

    public ObservableScrollView(Context context) {
        super(context);
    }
    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // The following two methods return no fading edge strength on API levels below 11.
    @Override
    protected float getBottomFadingEdgeStrength() {
        // fadingEdgeEnabled is private and never changed here, so this returns 0 on every API
        // level below 11 and the ScrollView value from 11 up.
        return fadingEdgeEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? 0 : super.getBottomFadingEdgeStrength();
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return fadingEdgeEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? 0 : super.getTopFadingEdgeStrength();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The callback runs after the superclass handling and receives the new left and top
        // offsets.
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollCallback != null) {
            scrollCallback.onScrolled(l, t);
        }
    }

    /**
     * Only one callback is held; a new one replaces the old, and null stops reporting.
     */
    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        scrollCallback = callback;
    }
}

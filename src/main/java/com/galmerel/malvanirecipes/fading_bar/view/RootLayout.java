/*
 * Looks up the header container and the pinned view by id during layout and, after the first
 * accepted pass, restores their vertical offsets after every later pass. Offsets applied to these
 * views between layout passes therefore survive a re-layout. When neither view is found, layout is
 * plain FrameLayout layout.
 */
package com.galmerel.malvanirecipes.fading_bar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galmerel.malvanirecipes.R;

/**
 * A frame layout that keeps the header container and the pinned view at their current
 * offsets when it is laid out again after the initial layout.
 */
public class RootLayout extends FrameLayout {
    private View headerContainer;
    private View pinnedView;
    private boolean initialLayoutDone = false;

    public RootLayout(Context context) {
        super(context);
    }
    public RootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public RootLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (headerContainer == null) {
            headerContainer = findViewById(R.id.fab__header_container);
        }
        if (pinnedView == null) {
            pinnedView = findViewById(R.id.fab__pinned_view);
        }

        if (pinnedView == null && headerContainer == null) {
            // the sub-views are not found, lay out as usual
            super.onLayout(changed, left, top, right, bottom);
        } else {
            if (!initialLayoutDone) {
                super.onLayout(changed, left, top, right, bottom);

                // The first pass is accepted only when the pinned view's top equals the header's
                // height; otherwise the next layout pass tries again.
                if (pinnedView != null && pinnedView.getTop() != headerContainer.getHeight()) {
                    return;
                }

                // layout is passed
                initialLayoutDone = true;

            } else {
                // Tops are saved before super.onLayout puts the views back at their layout
                // positions.
                int previousHeaderTop = headerContainer.getTop();
                int previousPinnedTop = pinnedView != null? pinnedView.getTop() : 0;

                // re-layout the sub-views as usual
                super.onLayout(changed, left, top, right, bottom);

                int headerTop = headerContainer.getTop();
                // E.g. the header was at -120 and layout puts it at 0, so it is offset by -120
                // back to where it was.
                if (headerTop != previousHeaderTop) {
                    headerContainer.offsetTopAndBottom(previousHeaderTop - headerTop);
                }
                // With no pinned view both tops are 0, so no offset is applied.
                int pinnedTop = pinnedView != null? pinnedView.getTop() : 0;
                if (pinnedTop != previousPinnedTop) {
                    pinnedView.offsetTopAndBottom(previousPinnedTop - pinnedTop);
                }
            }
        }
    }
}

/*
 * Draws the view's first child as a header above the web page and routes touches between that
 * header and the page. onMeasure records the header's measured height, onDraw shifts the page down
 * by that height and clips it below the visible header, and dispatchTouchEvent picks an owner for
 * each gesture at its down event. onScrollChanged keeps the header aligned with the horizontal
 * scroll and passes every scroll position to the registered callback.
 */
package com.galmerel.malvanirecipes.fading_bar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * A {@link WebView} that shows its first child as a header above the web content and
 * reports scroll changes to a callback.
 */
public class ObservableWebView extends WebView {
    private int headerHeight;
    private boolean touchOnHeader;
    private OnScrollChangedCallback scrollCallback;

    /**
     * Screen distance from the view's top to the header's bottom edge, e.g. header 200 and scrollY
     * 50 give 150; it is zero or less once the header has scrolled out of sight.
     */
    private int getHeaderOffset() {
        return headerHeight - getScrollY();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean valueToPass;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down event decides ownership for the whole gesture: a down at or above the
                // header's bottom edge sends every event up to the matching up or cancel to the
                // header.
                touchOnHeader = event.getY() <= getHeaderOffset();
                valueToPass = false;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The flag is cleared here, so valueToPass keeps the ownership from the down event
                // and the final up or cancel still reaches the header.
                valueToPass = touchOnHeader;
                touchOnHeader = false;
                break;

            default:
                valueToPass = false;
                break;
        }

        if (touchOnHeader || valueToPass) {
            // forward touches on the header to the header child
            View child = getChildAt(0);
            if (child != null) {
                // The header sits in scrolled content coordinates, so adding scrollY maps the
                // touch onto it.
                event.offsetLocation(0, getScrollY());
                return child.dispatchTouchEvent(event);
            }
        }

        // The page is drawn headerHeight lower than its own coordinates, so the touch is moved up
        // by the same amount to hit the matching point in the page.
        event.offsetLocation(0, -headerHeight);
        return super.dispatchTouchEvent(event);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return scrollCallback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();

        // keep the web content from drawing over the visible header region
        int yOffset = getHeaderOffset();
        // Clipping happens only while part of the header shows; with offset 150 and scrollY 50,
        // the page is drawn only from canvas y 200 down, just below the header.
        if (yOffset > 0) {
            int scrollX = getScrollX();
            int scrollY = getScrollY();
            canvas.clipRect(scrollX, scrollY + yOffset, scrollX + getWidth(), scrollY + getHeight());
        }
        // The translation comes after the clip, so the clip rectangle is in unshifted view
        // coordinates.
        canvas.translate(0, headerHeight);

        super.onDraw(canvas);

        // Undoes both the clip and the translation so drawing after the page is not shifted.
        canvas.restore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event is claimed at the interception step; routing to the header is done in
        // dispatchTouchEvent instead.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // record the measured height of the first child to compensate for the translation during rendering
        View child = getChildAt(0);
        // Read after super.onMeasure, once the child has been measured; with no child the page is
        // not shifted.
        headerHeight = child != null ? child.getMeasuredHeight() : 0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // adjust header position
        View bar = getChildAt(0);
        if (bar != null) {
            // Moves the header sideways so its left edge equals the horizontal scroll, while
            // vertical scrolling still carries it with the content.
            bar.offsetLeftAndRight(l - bar.getLeft());
        }
        if (scrollCallback != null) {
            scrollCallback.onScrolled(l, t);
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        scrollCallback = callback;
    }

    public ObservableWebView(Context context) {
        super(context);
    }
    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

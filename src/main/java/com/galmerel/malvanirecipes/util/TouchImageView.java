package com.galmerel.malvanirecipes.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms with a two-finger pinch and pans with a one-finger drag. The picture
 * starts at its own size at the top left; the zoom stays between 1x and 4x, and the picture is
 * kept covering the view where it is larger than the view, and inside it where it is smaller.
 */
public class TouchImageView extends ImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = newScale / scale;
                scale = newScale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInBounds();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from a finger that stays down.
                int staying = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(staying), event.getY(staying));
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    keepInBounds();
                }
                last.set(event.getX(), event.getY());
                break;
        }
        return true;
    }

    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(bounds);
            matrix.postTranslate(shiftIntoView(bounds.left, bounds.right, getWidth()),
                    shiftIntoView(bounds.top, bounds.bottom, getHeight()));
        }
        setImageMatrix(matrix);
    }

    /**
     * The shift that keeps a picture spanning start to end over a view side of the given size:
     * covering it when the picture is larger, inside it when the picture is smaller.
     */
    private static float shiftIntoView(float start, float end, float size) {
        boolean larger = end - start > size;
        if (larger ? start > 0 : start < 0) {
            return -start;
        }
        if (larger ? end < size : end > size) {
            return size - end;
        }
        return 0;
    }
}

/*
 * Robolectric test of the map screen's TouchImageView. It waits until Picasso has replaced the
 * placeholder with the 600 x 400 map, then pinches outward and checks that the image matrix has
 * zoomed. It then drags a short way and checks that the translation follows the finger, and drags
 * far past the edge and checks that the translation stops at 0. downTime is shared by every event
 * of one gesture, and touch builds events with any number of pointers.
 */
package com.galmerel.malvanirecipes.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.galmerel.malvanirecipes.R;
import com.galmerel.malvanirecipes.util.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShowMapTest {
    /**
     * Events of one gesture share this down time; it is reset before each new gesture.
     */
    private long downTime;

    @Test
    public void showsTheMapThatZoomsWithPinchAndPansWithDrag() throws InterruptedException {
        ShowMap activity = Robolectric.buildActivity(ShowMap.class).setup().get();
        TouchImageView map = activity.findViewById(R.id.imgMap);
        // Picasso decodes on its own threads; wait until the map (600 x 400) replaces the placeholder.
        for (int i = 0; i < 100 && map.getDrawable().getIntrinsicWidth() != 600; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        Drawable drawable = map.getDrawable();
        assertEquals(600, drawable.getIntrinsicWidth());
        assertEquals(400, drawable.getIntrinsicHeight());

        downTime = SystemClock.uptimeMillis();
        touch(map, MotionEvent.ACTION_DOWN, 100, 100);
        // The pointer index, 1, is shifted into the action bits: a second finger goes down at
        // (250, 250) while the first stays at (100, 100).
        touch(map, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 250, 250);
        for (int step = 1; step <= 5; step++) {
            // Each step moves each finger 10 px outward on both axes. The span grows from about
            // 212 px (150√2) to about 354 px (250√2), roughly 1.67 times. The detector only starts
            // scaling once the span passes its slop, so the assertion asks only for more than 1.2.
            touch(map, MotionEvent.ACTION_MOVE, 100 - 10 * step, 100 - 10 * step, 250 + 10 * step, 250 + 10 * step);
        }
        // Lifts finger 1. TouchImageView then continues any drag from finger 0, which stays down.
        touch(map, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 50, 300, 300);
        touch(map, MotionEvent.ACTION_UP, 50, 50);
        float[] zoomed = values(map);
        assertTrue("zoomed in: " + zoomed[Matrix.MSCALE_X], zoomed[Matrix.MSCALE_X] > 1.2f);

        // A drag moves the picture; past its edge it stops where the edge meets the view's.
        downTime = SystemClock.uptimeMillis();
        touch(map, MotionEvent.ACTION_DOWN, 150, 150);
        // A move of (-20, -10) from (150, 150). The expected translation is exactly that delta, so
        // the test relies on this move staying within the zoomed picture's bounds.
        touch(map, MotionEvent.ACTION_MOVE, 130, 140);
        float[] dragged = values(map);
        assertEquals(zoomed[Matrix.MTRANS_X] - 20, dragged[Matrix.MTRANS_X], 0.01f);
        assertEquals(zoomed[Matrix.MTRANS_Y] - 10, dragged[Matrix.MTRANS_Y], 0.01f);
        // Pushes the picture far right and down. Both asserts expect 0, which is the case where
        // the zoomed picture is larger than the view on each side: shiftIntoView returns -start
        // and sets the left and top edges back at 0.
        touch(map, MotionEvent.ACTION_MOVE, 5000, 5000);
        touch(map, MotionEvent.ACTION_UP, 5000, 5000);
        assertEquals(0, values(map)[Matrix.MTRANS_X], 0.01f);
        assertEquals(0, values(map)[Matrix.MTRANS_Y], 0.01f);
    }

    private static float[] values(TouchImageView map) {
        // The matrix's nine values, read by index with constants such as Matrix.MSCALE_X and
        // MTRANS_X.
        float[] values = new float[9];
        map.getImageMatrix().getValues(values);
        return values;
    }

    /** Sends one event with a pointer at each (x, y) pair. */
    private void touch(TouchImageView view, int action, float... xy) {
        // One pointer per (x, y) pair; an odd trailing value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids run 0 to count - 1 in order, so a pointer's index equals its id.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Sleeps so each event's time is later than the one before it.
        SystemClock.sleep(10);
        // Metadata, buttons, device, edge flags, source and flags are all 0, and the x and y
        // precision are 1.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count,
                properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}

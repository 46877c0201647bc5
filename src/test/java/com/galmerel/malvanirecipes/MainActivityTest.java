/*
 * Robolectric tests that launch MainActivity and check which screen each tap starts. One test
 * clicks a section's image and checks the KeyDetails intent and its extras. The other opens the
 * drawer and taps both rows, checking that they lead to TravelPlace and ShowMap.
 */
package com.galmerel.malvanirecipes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galmerel.malvanirecipes.dashboard.KeyDetails;
import com.galmerel.malvanirecipes.mapview.ShowMap;
import com.galmerel.malvanirecipes.travelling.TravelPlace;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work, such as RecyclerView layout, so the rows exist before the tests look
        // them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingSectionImageOpensItsRecipes() {
        RecyclerView grid = activity.findViewById(R.id.section_recyclerview);
        // Ten sections, one per entry of the sections string array.
        assertEquals(10, grid.getAdapter().getItemCount());
        View row = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("भज्या", ((TextView) row.findViewById(R.id.section_title)).getText().toString());

        // The click goes to the section's image, not to the whole cell.
        row.findViewById(R.id.section_image).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(KeyDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("PASS_POS", -1));
        assertEquals("भज्या", intent.getStringExtra("PASS_KEY"));
    }

    @Test
    public void tappingDrawerRowsOpensCoastPlacesAndMap() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opening the drawer lays out the nav rows, so tap has a size and position to aim at.
        drawer.openDrawer(GravityCompat.START);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView nav = activity.findViewById(R.id.nav_recyclerview);

        tap(nav, nav.getChildAt(0));
        assertEquals(TravelPlace.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes each intent it returns, so every assertion sees only the
        // intent of its own tap.
        tap(nav, nav.getChildAt(1));
        assertEquals(ShowMap.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sends DOWN and then UP 50 ms later at the same centre point, to the RecyclerView itself so
     * its item touch listener sees both. With no movement, the gesture detector counts this as a
     * tap.
     */
    private static void tap(View parent, View child) {
        float x = child.getX() + child.getWidth() / 2f;
        float y = child.getY() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}

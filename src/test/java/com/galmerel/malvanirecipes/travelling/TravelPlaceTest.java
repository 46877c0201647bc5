/*
 * Drives the travel list and detail screens on Robolectric. The banner must stay hidden until its
 * ad listener fires. Tapping a row must open PlaceDetails with the row's position as the
 * "PASS_POS" extra, which the detail screen maps back to that place's title, description and image
 * size.
 */
package com.galmerel.malvanirecipes.travelling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.galmerel.malvanirecipes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TravelPlaceTest {

    @Test
    public void bannerStaysHiddenUntilItsAdReportsLoaded() {
        // Only create has run here, so the banner is checked before start, resume or any posted
        // task.
        ActivityController<TravelPlace> controller = Robolectric.buildActivity(TravelPlace.class).create();
        View banner = controller.get().findViewById(R.id.adView);
        assertEquals(View.GONE, banner.getVisibility());

        controller.start().resume().visible();
        // AdView.loadAd only posts its onAdLoaded call, so the banner can turn visible only once
        // the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad", ((TextView) banner).getText().toString());
    }

    @Test
    public void tappingPlaceOpensItsPage() {
        TravelPlace list = Robolectric.buildActivity(TravelPlace.class).setup().get();
        // Lets posted work run so rows are laid out, since findViewHolderForAdapterPosition gives
        // no holder for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView places = list.findViewById(R.id.place_recyclerview);
        assertEquals(8, places.getAdapter().getItemCount());
        View row = places.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("कुणकेश्वर मंदिर व बीच", ((TextView) row.findViewById(R.id.place_name)).getText().toString());

        row.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PlaceDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("PASS_POS", -1));

        PlaceDetails details = Robolectric.buildActivity(PlaceDetails.class, intent).setup().get();
        assertEquals("कुणकेश्वर मंदिर व बीच", ((Toolbar) details.findViewById(R.id.toolbar)).getTitle());
        assertEquals("समुद्रकिनारी उभे असलेले प्राचीन शिवमंदिर.",
                ((TextView) details.findViewById(R.id.txtDesc)).getText().toString());
        // Integer division: a 1920 px tall screen gives a 640 px image, and 800 px gives 266, the
        // fraction dropped.
        assertEquals(details.getResources().getDisplayMetrics().heightPixels / 3,
                details.findViewById(R.id.imgDetails).getLayoutParams().height);
    }
}

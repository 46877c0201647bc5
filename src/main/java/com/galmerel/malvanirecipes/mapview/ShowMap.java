/*
 * Shows a zoomable map image under a toolbar with up navigation, plus a banner ad that stays
 * hidden until an ad has loaded. onCreate sets the layout before setupViews, since setupViews
 * looks up its views in it. onPause and onResume pass the activity lifecycle on to the banner.
 */
package com.galmerel.malvanirecipes.mapview;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galmerel.malvanirecipes.R;
import com.galmerel.malvanirecipes.util.AppUtils;
import com.galmerel.malvanirecipes.util.TouchImageView;

public class ShowMap extends AppCompatActivity {

    TouchImageView mapImage;
    AdView adView;
    /**
     * Reveals the banner only once an ad has loaded; any exception while doing so is ignored.
     */
    AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            try {
                adView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }
    };

    private void setupViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Needs the toolbar installed on the line above as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        mapImage = findViewById(R.id.imgMap);

        getSupportActionBar().setTitle("नकाशा");

        // Builds an android.resource URI from the app package and a fixed numeric resource id;
        // Picasso shows the placeholder until that image is loaded.
        String imageLink = Uri.parse("android.resource://com.galmerel.malvanirecipes/2131230965").toString();
        Picasso.with(ShowMap.this)
                .load(imageLink)
                .placeholder(R.drawable.placeholder)
                .into(mapImage);
        adView = findViewById(R.id.adView);
        // Hidden before the request, so a failed load leaves no empty space.
        adView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(adListener);
        AppUtils.styleWindow(ShowMap.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_map);
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Uses the slide-out animation when leaving through the up button.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner with the activity; onResume resumes it.
        adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }
}

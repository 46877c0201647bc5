/*
 * Shows one place: the name as toolbar title, the description in a scrollable text, and an image
 * picked by list position from a fixed drawable table. All three come as the intent extras
 * PASS_NAME, PASS_DESC and PASS_POS. A banner ad is shown once loaded, and an interstitial is
 * loaded up front and may be shown when leaving by back or up.
 */
package com.galmerel.malvanirecipes.travelling;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.galmerel.malvanirecipes.R;
import com.galmerel.malvanirecipes.util.AppUtils;

/**
 * Class PlaceDetails  Handles all the logic and codes for viewing single place details.
 */
public class PlaceDetails extends AppCompatActivity {

    ImageView imageView;
    TextView descriptionView;
    AdView adView;
    int position;
    InterstitialAd interstitialAd;
    /**
     * Indexed by PASS_POS, so its order must match the list order; with eight entries, valid
     * positions are 0 to 7 and any other value throws ArrayIndexOutOfBoundsException.
     */
    private int[] imageIds = {R.drawable.tarkarli_beach, R.drawable.malvan_beach, R.drawable.kunkeshwar_temple_beach,
            R.drawable.vetoba, R.drawable.tondavali, R.drawable.nivti_beach, R.drawable.bharadi, R.drawable.shiroda};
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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        descriptionView = findViewById(R.id.txtDesc);
        imageView = findViewById(R.id.imgDetails);
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        // Concatenating with "" makes a String; a missing extra is shown as the text null.
        getSupportActionBar().setTitle(getIntent().getStringExtra("PASS_NAME") + "");
        descriptionView.setText(getIntent().getStringExtra("PASS_DESC") + "");
        // Defaults to 0, the first image, when the extra is absent.
        position = getIntent().getIntExtra("PASS_POS", 0);
        // E.g. position 2 picks kunkeshwar_temple_beach, whose resource id is appended to the
        // android.resource URI.
        String imageLink = Uri.parse("android.resource://com.galmerel.malvanirecipes/" + imageIds[position]).toString();
        Picasso.with(PlaceDetails.this)
                .load(imageLink)
                .placeholder(R.drawable.placeholder)
                .into(imageView);
        // The image height comes from AppUtils.getImageHeight rather than from the layout file.
        imageView.getLayoutParams().height = AppUtils.getImageHeight(PlaceDetails.this);

        adView = findViewById(R.id.adView);
        adView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(adListener);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

        // Request for Interstitial Ad
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest2);
        AppUtils.styleWindow(PlaceDetails.this);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only even positions (0, 2, 4, 6) may show the interstitial, and only when isLoaded() returns
        // true. super.onBackPressed has already run, so this screen is finishing.
        if (position % 2 == 0 && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_details);
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            // Same rule as for back: e.g. position 3 gives 3 % 2 = 1, so no interstitial.
            if (position % 2 == 0 && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (interstitialAd != null) {
            // Removes any listener from the interstitial while paused.
            interstitialAd.setAdListener(null);
        }
        adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }
}

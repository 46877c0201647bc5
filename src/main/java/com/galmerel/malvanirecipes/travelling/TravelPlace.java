/*
 * Lists places in a RecyclerView, built from three parallel string arrays, and on a tap opens
 * PlaceDetails with the tapped place's name, description and position. PlaceDetails uses that
 * position to index its own image table and to decide on its interstitial, so the array order must
 * line up with that table. A banner ad stays hidden until one has loaded.
 */
package com.galmerel.malvanirecipes.travelling;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galmerel.malvanirecipes.R;
import com.galmerel.malvanirecipes.listener.OnItemClickListener;
import com.galmerel.malvanirecipes.travelling.adapter.PlaceAdapter;
import com.galmerel.malvanirecipes.travelling.model.Place;
import com.galmerel.malvanirecipes.util.AppUtils;

import java.util.ArrayList;

public class TravelPlace extends AppCompatActivity implements OnItemClickListener {

    private RecyclerView recyclerView;
    ArrayList<Place> places;
    PlaceAdapter adapter;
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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("मालवणी किनारपट्टी");
        places = new ArrayList<>();
        recyclerView = findViewById(R.id.place_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        places = loadPlaces();
        // The adapter gets the row layout and the list; this activity registers as its click
        // listener, so taps arrive in onItemClick2.
        adapter = new PlaceAdapter(TravelPlace.this, R.layout.travel_list_items, places);
        adapter.setOnItemClickListener(TravelPlace.this);
        recyclerView.setAdapter(adapter);
        adView = findViewById(R.id.adView);
        adView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(adListener);
        AppUtils.styleWindow(TravelPlace.this);

    }

    private ArrayList<Place> loadPlaces() {
        ArrayList<Place> placeArrayList = new ArrayList<>();

        // The name array sets the count; the image and info arrays are read at the same index and
        // must be at least as long, or ArrayIndexOutOfBoundsException is thrown. Each array is
        // fetched again on every pass.
        for (int i = 0; i < getResources().getStringArray(R.array.random_beachName).length; i++) {
            Place place = new Place();
            place.setImage(getResources().getStringArray(R.array.random_beachint)[i]);
            place.setName(getResources().getStringArray(R.array.random_beachName)[i]);
            place.setDescription(getResources().getStringArray(R.array.random_beachInfo)[i]);
            placeArrayList.add(place);

        }
        return placeArrayList;
    }


    @Override
    public void onItemClick2(int position, View itemView) {
        // position is the tapped row's index into places.
        Intent i = new Intent(getBaseContext(), PlaceDetails.class);
        i.putExtra("PASS_NAME", places.get(position).getName());
        i.putExtra("PASS_DESC", places.get(position).getDescription());
        // E.g. the third row gives position 2, so PlaceDetails shows its third image and may show
        // its interstitial, since 2 is even.
        i.putExtra("PASS_POS", position);
        startActivity(i);
        // Slide-in animation on entry; PlaceDetails plays its own slide-out when it leaves.
        TravelPlace.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travllinglist);
        setupViews();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Unlike PlaceDetails, up here just finishes, with no custom animation.
            finish();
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

/*
 * Builds the home screen: a two-column grid of recipe sections, one per entry of the sections
 * string array, and a drawer list with two rows. Section taps come back through onItemClick2,
 * because the activity registers itself as the grid adapter's listener; each tap starts KeyDetails
 * with the tapped position and title. Drawer taps are caught by an item touch listener with a
 * gesture detector and go to openNavItem. The sections list is shared by setupViews and
 * onItemClick2, so a grid position indexes it directly.
 */
package com.galmerel.malvanirecipes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.galmerel.malvanirecipes.dashboard.KeyDetails;
import com.galmerel.malvanirecipes.dashboard.adapter.NavAdapter;
import com.galmerel.malvanirecipes.dashboard.adapter.SectionAdapter;
import com.galmerel.malvanirecipes.dashboard.model.KeyItem;
import com.galmerel.malvanirecipes.dashboard.model.Section;
import com.galmerel.malvanirecipes.listener.OnItemClickListener;
import com.galmerel.malvanirecipes.mapview.ShowMap;
import com.galmerel.malvanirecipes.travelling.TravelPlace;
import com.galmerel.malvanirecipes.util.AppUtils;

import java.util.ArrayList;

/**
 * Shows the recipe sections in a grid and, in the drawer, the coast places and the map.
 */
public class MainActivity extends AppCompatActivity implements OnItemClickListener {

    /**
     * Passed to both the GridLayoutManager and SectionAdapter, so the grid and the adapter agree
     * on the column count.
     */
    private static final int SPAN = 2;

    private DrawerLayout drawerLayout;
    /**
     * Filled once in setupViews, in string-array order. The same list object goes to
     * SectionAdapter, so an adapter position is also an index into it.
     */
    ArrayList<Section> sections;

    private void setupViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        sections = new ArrayList<>();
        for (String title : getResources().getStringArray(R.array.sections)) {
            sections.add(new Section(title));
        }
        RecyclerView sectionView = findViewById(R.id.section_recyclerview);
        sectionView.setLayoutManager(new GridLayoutManager(this, SPAN));
        SectionAdapter adapter = new SectionAdapter(this, SPAN, sections);
        adapter.setListener(this);
        sectionView.setAdapter(adapter);

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Sets the toggle's toolbar icon to match the drawer's current open or closed state from
        // the start.
        drawerToggle.syncState();

        // Order matters: openNavItem sends position 0 to TravelPlace and any other position to
        // ShowMap.
        ArrayList<KeyItem> navItems = new ArrayList<>();
        navItems.add(new KeyItem("मालवणी किनारपट्टी", R.drawable.malvan_beach));
        navItems.add(new KeyItem("नकाशा", R.drawable.map));
        RecyclerView navView = findViewById(R.id.nav_recyclerview);
        navView.setLayoutManager(new LinearLayoutManager(this));
        navView.setAdapter(new NavAdapter(this, navItems));

        // NavAdapter has no click listener of its own: a tap on a row is found here.
        final GestureDetector tapDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            // Returning true makes tapDetector.onTouchEvent report true on the up event of a tap
            // that stayed within the touch slop; a drag is not reported.
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return true;
            }
        });
        navView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                // Null when the touch lands on empty space below the rows; nothing opens then.
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (child != null && tapDetector.onTouchEvent(event)) {
                    openNavItem(recyclerView.getChildAdapterPosition(child));
                }
                // False never takes the gesture from the list, so scrolling and the rows' own
                // handling go on; the touch is only observed here.
                return false;
            }
        });
        AppUtils.styleWindow(MainActivity.this);
    }

    private void openNavItem(int position) {
        // Shuts the drawer before leaving, so it is closed when the user comes back.
        drawerLayout.closeDrawer(GravityCompat.START);
        startActivity(new Intent(getBaseContext(), position == 0 ? TravelPlace.class : ShowMap.class));
        // Called right after startActivity so the slide animation applies to this transition.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onItemClick2(int position, View view) {
        Intent intent = new Intent(getBaseContext(), KeyDetails.class);
        // With a tap on position 1, PASS_POS is 1 and PASS_KEY is the second title, "भज्या", as
        // MainActivityTest checks.
        intent.putExtra("PASS_POS", position);
        intent.putExtra("PASS_KEY", sections.get(position).getTitle());
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs after setContentView, because every findViewById in setupViews needs the inflated
        // activity_main layout.
        setupViews();
    }
}

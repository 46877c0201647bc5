/*
 * Shows the recipes of one type as a list. The type index and the title come from the starting
 * Intent. loadKeys reads the matching rows from the Main_recipe table, decrypts their text columns
 * and fills a list that KeyAdapter draws. When a row is tapped, KeyAdapter calls onItemClick2,
 * which opens DescPageActivity with that recipe's fields. The banner ad stays hidden until its
 * listener reports a load. Up and back both leave with a slide-right animation.
 */
package com.galmerel.malvanirecipes.dashboard;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galmerel.malvanirecipes.R;
import com.galmerel.malvanirecipes.dashboard.adapter.KeyAdapter;
import com.galmerel.malvanirecipes.dashboard.model.RecipeInfo;
import com.galmerel.malvanirecipes.database.DatabaseHelper;
import com.galmerel.malvanirecipes.text.AesCrypto;
import com.galmerel.malvanirecipes.util.AppUtils;

import java.util.ArrayList;

public class KeyDetails extends AppCompatActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, com.galmerel.malvanirecipes.listener.OnItemClickListener {

	/**
	 * Picture prefixes, chosen by section index; for example section 1, row 0 gives "bb1".
	 */
	String[] imageNames = { "aa", "bb", "cc", "dd", "ee", "ff", "gg", "hh", "ii", "jj", "kk", "ll", "mm", "nn", "oo", "pp", "qq", "rr" };
	int selectedIndex = 0;
    ArrayList<RecipeInfo> keys;

	KeyAdapter adapter;
	private SQLiteDatabase database;
	/**
	 * Zero-based section index from PASS_POS, or 0 when the extra is absent; it picks the type_id
	 * and the image prefix.
	 */
	private int position;
	private String key;
	
	RecipeInfo currentKey;
	private RecyclerView recyclerView;
	
	AdView adView ;
	
	public static String defaultKey = "qwerty";
	
	/**
	 * Builds a new list on every call; on any exception it logs and keeps the rows read so far,
	 * which may be none.
	 */
	private void loadKeys(String typeId) {

		keys = new ArrayList<RecipeInfo>();
		database.beginTransaction();
		try {
			// The selection is built by string concatenation, so typeId must be a plain number
			// such as "3".
			Cursor c = database.query("Main_recipe", new String[] { "name", "ing", "desc", "type_id" },
					 "type_id=" + typeId, null, null, null, null);
			// On an empty cursor isAfterLast is already true, so the loop is skipped and the list
			// stays empty.
			c.moveToFirst();
			while (!c.isAfterLast()) {
				currentKey = new RecipeInfo();
				// Name, ingredients and description are stored encrypted and decrypted one by one;
				// type_id is read as is.
				currentKey.setName(AesCrypto.decrypt(c.getString(0)));
				currentKey.setIngredients(AesCrypto.decrypt(c.getString(1)));
				currentKey.setDescription(AesCrypto.decrypt(c.getString(2)));
				currentKey.setTypeId(c.getString(3));
				
				keys.add(currentKey);
				c.moveToNext();
			}
			c.close();

		} catch (Exception e) {
			Log.v("Malvani", "Exception::>>"+e.toString());

		} finally {
			database.endTransaction();
		}
	}
	

	/**
	 * The database must be open before loadKeys, and setSupportActionBar must run before
	 * getSupportActionBar, or the action bar would be null.
	 */
	private void initViews() {
		DatabaseHelper myDbHelper = new DatabaseHelper(this);
		database = myDbHelper.openDatabase();
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		position = getIntent().getIntExtra("PASS_POS", 0);
		key = getIntent().getStringExtra("PASS_KEY");
		recyclerView = findViewById(R.id.key_recyclerview);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		getSupportActionBar().setTitle("" + key);
		

		try {
			// Turns the zero-based index into a one-based type_id: position 2 queries "3".
			loadKeys("" + (position + 1));
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		// The adapter shares this same keys list, so row indexes passed back to onItemClick2 match
		// keys.get.
		adapter = new KeyAdapter(this, R.layout.key_list_item, keys,position);
		adapter.setListener(this);
		recyclerView.setAdapter(adapter);

		adView = findViewById(R.id.adView);
		adView.setVisibility(View.GONE);
		AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(adListener);
        AppUtils.showAds(this);
	}

	/**
	 * The field this.position picks the section prefix, while the parameter position is the tapped
	 * row; for example section 0, row 4 gives "aa5".
	 */
	@Override
	public void onItemClick2(int position, View view) {
		
		// Image resource name: section prefix plus 1-based item number
		String imageName = imageNames[this.position]+ (position + 1);
		
		Intent intent = new Intent(getBaseContext(), DescPageActivity.class);
		intent.putExtra("KEY_NAME", keys.get(position).getName());
		intent.putExtra("KEY_ING", keys.get(position).getIngredients());
		intent.putExtra("KEY_PROC", keys.get(position).getDescription());
		intent.putExtra("KEY_IMAGE", imageName);
		intent.putExtra("KEY_POS", position);
		
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	
	@Override
	public void onClick(View view) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.keydetails);
		// initViews calls findViewById, so it must run after setContentView.
		initViews();
		
		adView = findViewById(R.id.adView);
		adView.setVisibility(View.GONE);
		AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(adListener);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    adView.resume();
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    adView.pause();
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {


	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Up is handled like back: finish with the same animation, and return true to consume the
		// event.
		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;

		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Created as a field, so it exists before onCreate attaches it; a loaded ad turns the hidden
	 * view visible.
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
}

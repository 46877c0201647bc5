package com.galmerel.malvanirecipes.dashboard;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmerel.malvanirecipes.R;
import com.galmerel.malvanirecipes.fading_bar.view.ObservableScrollView;
import com.galmerel.malvanirecipes.fading_bar.view.OnScrollChangedCallback;
import com.galmerel.malvanirecipes.util.AppUtils;

/**
 * Shows one recipe under a header picture. The toolbar's background fades in as the header
 * scrolls away, and the header moves up with the text.
 */
public class DescPageActivity extends AppCompatActivity implements OnScrollChangedCallback {

	private Toolbar toolbar;
	private View headerContainer;
	private ColorDrawable toolbarBackground;

	private void initViews() {
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getIntent().getStringExtra("KEY_NAME"));

		((TextView) findViewById(R.id.txtIng)).setText(getIntent().getStringExtra("KEY_ING"));
		((TextView) findViewById(R.id.txtProc)).setText(getIntent().getStringExtra("KEY_PROC"));

		// getIdentifier returns 0 when no drawable has that name; the placeholder shows then.
		int resID = getResources().getIdentifier(getIntent().getStringExtra("KEY_IMAGE"),
				"drawable", getPackageName());
		((ImageView) findViewById(R.id.header_image)).setImageResource(resID != 0 ? resID : R.drawable.placeholder);

		headerContainer = findViewById(R.id.fab__header_container);
		toolbarBackground = new ColorDrawable(ContextCompat.getColor(this, R.color.colorPrimary));
		toolbarBackground.setAlpha(0);
		toolbar.setBackground(toolbarBackground);
		((ObservableScrollView) findViewById(R.id.scroll_view)).setOnScrollChangedCallback(this);
		AppUtils.styleWindow(this);
	}

	/**
	 * The background is transparent at the top and opaque once the header has scrolled up behind
	 * the toolbar.
	 */
	@Override
	public void onScrolled(int x, int y) {
		int range = headerContainer.getHeight() - toolbar.getHeight();
		float ratio = range > 0 ? Math.min(Math.max(y, 0), range) / (float) range : 1;
		toolbarBackground.setAlpha((int) (ratio * 255));
		headerContainer.offsetTopAndBottom(-y - headerContainer.getTop());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_desc_page);
		initViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}

/*
 * Fills navigation drawer rows from a list of KeyItem objects. Each row gets its title text and
 * its icon resource. The icon goes through Picasso with a placeholder and is then also set
 * directly on the image view. The row at index 5 hides its divider. NavViewHolder looks up the
 * three child views once when a row is inflated, so bind only sets values.
 */
package com.galmerel.malvanirecipes.dashboard.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.galmerel.malvanirecipes.R;
import com.galmerel.malvanirecipes.dashboard.model.KeyItem;

import java.util.Collections;
import java.util.List;

/** This class is adapter of Nav Drawer . */
public class NavAdapter extends RecyclerView.Adapter {

	/**
	 * Starts empty and is replaced by the constructor's list.
	 */
	List<KeyItem> items = Collections.emptyList();


	private Context context;
	private LayoutInflater inflater;

	public NavAdapter(Context context, List<KeyItem> items) {
		this.context = context;
		// Built once from the constructor context and reused for every row.
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		bind((NavViewHolder) viewHolder, position);
	}

	public void bind(NavViewHolder viewHolder, final int position) {
		KeyItem current = items.get(position);
		viewHolder.title.setText(current.getTitle());

		String imageUri = Uri.parse("android.resource://com.galmerel.malvanirecipes/" + current.getIcon()).toString();
		Picasso.with(context).load(imageUri).placeholder(R.drawable.placeholder).into(viewHolder.icon);
		// Sets the icon at once, in addition to the Picasso request on the same view.
		viewHolder.icon.setImageResource(current.getIcon());
		
		// Only the sixth row, index 5, hides its divider.
		if(position == 5) {
			viewHolder.divider.setVisibility(View.INVISIBLE);
		}

	}

	public NavViewHolder inflateViewHolder(ViewGroup parent,
			int viewType) {
		View view = inflater.inflate(R.layout.nav_drawer_row, parent, false);
		return new NavViewHolder(view);
	}

	class NavViewHolder extends RecyclerView.ViewHolder {
		TextView title;
		ImageView icon;
		View divider;

		public NavViewHolder(View itemView) {
			super(itemView);
			title = itemView.findViewById(R.id.title);
			icon = itemView.findViewById(R.id.imgIc);
			divider = itemView.findViewById(R.id._border);
		}
	}

}

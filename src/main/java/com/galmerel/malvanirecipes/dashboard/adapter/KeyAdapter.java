/*
 * Supplies the rows of one section's recipe list. Each row shows a recipe name and a drawable
 * whose name is the section prefix plus the one-based row number, loaded by Picasso with a
 * placeholder. A tap on a row goes to the registered listener's onItemClick2 with that row's
 * index, which KeyDetails uses to index its own list.
 */
package com.galmerel.malvanirecipes.dashboard.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.galmerel.malvanirecipes.R;
import com.galmerel.malvanirecipes.dashboard.holder.KeyViewHolder;
import com.galmerel.malvanirecipes.dashboard.model.RecipeInfo;
import com.galmerel.malvanirecipes.listener.OnItemClickListener;

import java.util.ArrayList;

public class KeyAdapter extends RecyclerView.Adapter {
	private Context context;
	private int layoutResId;
	private ArrayList<RecipeInfo> keys;
	/**
	 * Section index; it must stay below the length of imageNames.
	 */
	int keyIndex;
	
	String[] imageNames = {"aa", "bb", "cc", "dd", "ee", "ff", "gg", "hh", "ii", "jj"};
	
	/**
	 * Keeps the caller's list itself, so later changes to it show up in getItemCount.
	 */
	public KeyAdapter(Context context, int layoutResId, ArrayList<RecipeInfo> keys,int keyIndex) {
		this.context = context;
		this.layoutResId = layoutResId;
		this.keys = keys;
		this.keyIndex= keyIndex;
	}
	
	@Override
	public int getItemCount() {
		return keys.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
			final int position) {
		bind((KeyViewHolder) viewHolder, position);
	}
	
	private OnItemClickListener listener;

	
	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}
	
	public void bind(KeyViewHolder viewHolder,
			final int position)
	{
		// Image resource name: section prefix plus 1-based item number
		String imageName = imageNames[this.keyIndex]+ (position + 1);
		
		// getIdentifier returns 0 when no drawable has that name.
		int resID = context.getResources().getIdentifier(imageName,
				"drawable", context.getPackageName());

		viewHolder.keyText.setText(keys.get(position).getName());
		
		// The Picasso URI names the resource by its numeric id under the app package.
		String imageUri = Uri.parse("android.resource://com.galmerel.malvanirecipes/"+resID).toString();
		Picasso.with(context).load(imageUri).placeholder(R.drawable.placeholder).into(viewHolder.keyImage);
		
		// The listener is read at tap time, so taps before setListener do nothing; position is the
		// index bound here.
		viewHolder.container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onItemClick2(position, view);
				}
			}
		});
	}

	public KeyViewHolder inflateViewHolder(ViewGroup parent,
			int viewType) {
		// Passing false for attachToRoot leaves adding the view to the RecyclerView.
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.key_list_item, parent, false);
		return new KeyViewHolder(view);
	}
}

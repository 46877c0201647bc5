/*
 * Binds the recipe type tiles: each tile shows its Section title and an icon picked by its
 * position from a fixed array, drawn by Picasso with a placeholder. A click on the icon image
 * passes the tile position to the registered listener's onItemClick2. The adapter keeps the
 * caller's list rather than a copy.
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
import com.galmerel.malvanirecipes.dashboard.holder.SectionViewHolder;
import com.galmerel.malvanirecipes.dashboard.model.Section;
import com.galmerel.malvanirecipes.listener.OnItemClickListener;

import java.util.ArrayList;

/**This class is adapter for the list of recipe types e.g Bajya etc */
public class SectionAdapter extends RecyclerView.Adapter {
	private Context context;
	private int span;
	private ArrayList<Section> sections;
	
	/**
	 * Indexed by tile position, so the icon order must follow the section order, and there may be
	 * at most ten sections or icons[position] throws.
	 */
	private int icons[] = { R.drawable.ic_kalvan, R.drawable.ic_bajya,
			R.drawable.ic_masale, R.drawable.ic_dal, R.drawable.ic_eggs,
			R.drawable.ic_vej, R.drawable.ic_vade, R.drawable.ic_rice,
			R.drawable.ic_sweet, R.drawable.ic };
	
	public SectionAdapter(Context context, int span, ArrayList<Section> sections) {
		this.context = context;
		this.span = span;
		this.sections = sections;
	}
	
	@Override
	public int getItemCount() {
		return sections.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
			final int position) {
		bind((SectionViewHolder) viewHolder, position);
	}
	
	/**
	 * Optional; when null, clicks are ignored.
	 */
	private OnItemClickListener listener;

	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}
	
	public void bind(SectionViewHolder viewHolder,
			final int position)
	{
		viewHolder.titleText.setText(sections.get(position).getTitle());
		
		// The URI ends with the drawable's numeric resource id.
		String imageUri = Uri.parse("android.resource://com.galmerel.malvanirecipes/"+icons[position]).toString();
		Picasso.with(context).load(imageUri).placeholder(R.drawable.placeholder).into(viewHolder.sectionImage);

		// Only the image reacts to taps; the title text has no click handler.
		viewHolder.sectionImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onItemClick2(position, view);
				}
			}
		});
	}

	public SectionViewHolder inflateViewHolder(ViewGroup parent,
			int viewType) {
		// Inflates with the parent's context and does not attach, which leaves adding the view to
		// the RecyclerView.
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.section_list_item, parent, false);
		return new SectionViewHolder(view);
	}
}

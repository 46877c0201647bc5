/*
 * Looks up, once per grid cell, the title and image views of one recipe section, so binding can
 * reuse them.
 */
package com.galmerel.malvanirecipes.dashboard.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmerel.malvanirecipes.R;

/** Holds the views of one recipe section in the grid. */
public class SectionViewHolder extends RecyclerView.ViewHolder {
	public TextView titleText;
	public ImageView sectionImage;

	public SectionViewHolder(View itemView) {
		super(itemView);
		titleText = itemView.findViewById(R.id.section_title);
		// The view the tests click to open a section.
		sectionImage = itemView.findViewById(R.id.section_image);
	}
}

/*
 * Looks up, once per row view, the text, the image and the tappable container of one recipe row,
 * so binding can reuse them.
 */
package com.galmerel.malvanirecipes.dashboard.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmerel.malvanirecipes.R;

/** Holds the views of one recipe row. */
public class KeyViewHolder extends RecyclerView.ViewHolder {
	public TextView keyText;
	public ImageView keyImage;
	/**
	 * The view RecipeFlowTest clicks to open a recipe's page.
	 */
	public View container;

	public KeyViewHolder(View itemView) {
		super(itemView);
		keyText = itemView.findViewById(R.id.key_text);
		keyImage = itemView.findViewById(R.id.key_image);
		container = itemView.findViewById(R.id.container);
	}
}

package com.galmerel.malvanirecipes.listener;

import android.view.View;

/**
 * Receives taps on the rows of the app's RecyclerView adapters.
 */
public interface OnItemClickListener {
    /**
     * position is the 0-based adapter position of the tapped row.
     */
    void onItemClick2(int position, View view);
}

/*
 * Binds a list of Place objects to rows inflated from a layout chosen by the caller. Each bind
 * sets the name and has Picasso load the picture from an android.resource URI built from the
 * drawable's id, showing the placeholder until the load finishes. A tap calls the listener given
 * to setOnItemClickListener with the bound position. With no listener set, the tap does nothing.
 * The list passed to the constructor is kept as given, and getItemCount reads its size.
 */
package com.galmerel.malvanirecipes.travelling.adapter;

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
import com.galmerel.malvanirecipes.listener.OnItemClickListener;
import com.galmerel.malvanirecipes.travelling.model.Place;

import java.util.ArrayList;

/**
 * Lists the places with their picture and name. A tap on a row reports its position.
 */
public class PlaceAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The layout must contain place_image and place_name, since PlaceViewHolder looks them up.
     */
    private int layoutResId;
    private ArrayList<Place> places;
    private OnItemClickListener listener;

    public PlaceAdapter(Context context, int layoutResId, ArrayList<Place> places) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.places = places;
    }

    /**
     * May be called before or after binding: the click handler reads the field at tap time, not at
     * bind time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new PlaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        PlaceViewHolder holder = (PlaceViewHolder) viewHolder;
        Place place = places.get(position);
        holder.name.setText(place.getName());

        // The image is a drawable name; getIdentifier returns 0 when there is none.
        int resID = context.getResources().getIdentifier(place.getImage(), "drawable", context.getPackageName());
        String imageUri = Uri.parse("android.resource://com.galmerel.malvanirecipes/" + resID).toString();
        Picasso.with(context).load(imageUri).placeholder(R.drawable.placeholder).into(holder.image);

        // Each bind sets a new click listener, replacing the one left by the row's previous item,
        // so a recycled row reports its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick2(position, view);
                }
            }
        });
    }

    class PlaceViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.place_image);
            name = itemView.findViewById(R.id.place_name);
        }
    }
}

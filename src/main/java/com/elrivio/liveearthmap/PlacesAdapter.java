/*
 * Binds CardItem entries into FamousAdapter's card layout and view holder, setting each card's
 * title and image. A card's click starts a map view intent whose query is the card's title,
 * URL-encoded. The list is read afresh on every count and bind, so replacing items and notifying
 * is enough to refresh the grid.
 */
package com.elrivio.liveearthmap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows the nearby-place categories as cards, like FamousAdapter; tapping a card opens a map
 * search for its title around the user.
 */
public final class PlacesAdapter extends RecyclerView.Adapter<FamousAdapter.FamousViewHolder> {

    Context context;
    /**
     * NearByActivity swaps this list for the filtered one and then notifies the change.
     */
    List<CardItem> items;

    public PlacesAdapter(Context context, List<CardItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FamousAdapter.FamousViewHolder viewHolder, int i) {
        // The title is captured as final so the click listener searches for the text bound now,
        // not for what this position holds later.
        final String title = items.get(i).title;
        viewHolder.titleView.setText(title);
        viewHolder.imageView.setImageResource(items.get(i).imageResource);
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            // A title of Art Gallery yields geo:0,0?q=Art%20Gallery.
            @Override
            public void onClick(View v) {
                // geo:0,0 with a query asks the map app to search around the user's position.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(title))));
            }
        });
    }

    @Override
    public FamousAdapter.FamousViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.cardveiw_item_famous, viewGroup, false);
        return new FamousAdapter.FamousViewHolder(v);
    }
}

/*
 * Binds a list of CardItem titles and images into card rows of a RecyclerView, and turns a tap on
 * a card into the start of a screen chosen by the card's title. onCreateViewHolder inflates a card
 * layout and wraps it in a FamousViewHolder that looks up the title, image and card views once.
 * onBindViewHolder then fills those views for position i and attaches the click listener. The
 * adapter keeps the list reference it was given and reads it on every count, bind and click.
 */
package com.elrivio.liveearthmap;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class FamousAdapter extends RecyclerView.Adapter<FamousAdapter.FamousViewHolder> {

    Context context;
    List<CardItem> items;

    public FamousAdapter(Context context, List<CardItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Fills the holder from item i and replaces any earlier click listener on the card, so a
     * recycled holder routes to its new item. The listener keeps the bound position i and reads
     * that item again at click time. It compares the title against six fixed strings, each
     * starting its own activity from the adapter's context, and a title matching none of them
     * leaves the click without effect.
     */
    @Override
    public void onBindViewHolder(FamousViewHolder famousViewHolder, int i) {
        famousViewHolder.titleView.setText(items.get(i).title);
        famousViewHolder.imageView.setImageResource(items.get(i).imageResource);
        famousViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(items.get(i).title == "Airports")
                {
                    context.startActivity(new Intent(context,AirportsActivity.class));
                }
                else if(items.get(i).title == "Peaks")
                {
                    context.startActivity(new Intent(context,PeaksActivity.class));
                }
                else if(items.get(i).title == "Rivers")
                {
                    context.startActivity(new Intent(context,RiversActivity.class));
                }
                else if(items.get(i).title == "World Wonders")
                    context.startActivity(new Intent(context,WondersActivity.class));
                else if(items.get(i).title == "Deserts")
                    context.startActivity(new Intent(context,DesertsActivity.class));
                else if(items.get(i).title == "Oceans")
                    context.startActivity(new Intent(context,OceansActivity.class));
            }
        });
    }

    @Override
    public FamousViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the card's layout parameters are resolved against it.
        View v = LayoutInflater.from(context).inflate(R.layout.cardveiw_item_famous, viewGroup, false);
        return new FamousViewHolder(v);
    }

    public static final class FamousViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView titleView;
        CardView cardView;

        /**
         * Looks up the three views once per holder, so binding never searches the layout again.
         */
        public FamousViewHolder(View view) {
            super(view);
            titleView =  view.findViewById(R.id.book_title_id);
            imageView =  view.findViewById(R.id.book_img_id);
            cardView = view.findViewById(R.id.cardview_id);
        }
    }
}

/*
 * Binds a list of wallpaper links to a RecyclerView. Each holder inflates one custom_items layout,
 * and Picasso fetches each link into the holder's image, showing the same placeholder drawable
 * while loading and on failure.
 */
package com.prinevik.android.mandontfapstreakbasedwallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows each wallpaper tile as one image, loaded from its link, with a placeholder while it loads
 * or when it fails.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

    /**
     * Package-visible so the tests can read the tiles the grid shows.
     */
    final List<Custom_Items> items;
    private final Context context;

    public CustomAdapter(List<Custom_Items> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Picasso cancels an earlier request into the same ImageView, so a recycled holder shows
        // the link of its new position.
        Picasso.with(context)
                .load(items.get(position).getImage_link())
                .placeholder(R.drawable.wallpaper_placeholder)
                .error(R.drawable.wallpaper_placeholder)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder rather than on every bind.
         */
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}

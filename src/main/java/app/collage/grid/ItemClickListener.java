package app.collage.grid;

import android.view.View;

import models.ImageItem;

/**
 * Built anew on each bind, so its position, item and holder are the ones from that bind. Clicks go
 * to the adapter's listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;
    public final ImageItem item;
    public final ImageAdapter.ImageViewHolder holder;

    public ItemClickListener(ImageAdapter imageAdapter, int n, ImageItem imageItem, ImageAdapter.ImageViewHolder imageViewHolder) {
        adapter = imageAdapter;
        position = n;
        item = imageItem;
        holder = imageViewHolder;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemSelected(adapter.items, position, item, holder.countLabel, holder.borderLayout);
    }
}

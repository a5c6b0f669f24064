/*
 * Forwards a tap on a grid cell to the adapter's SelectionCallback with the adapter's list, the
 * bound position and item, and the cell's label and border.
 */
package app.collage.grid;

import android.view.View;

import models.ImageItem;

public final class ItemClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;
    public final ImageItem item;
    public final ImageAdapter.ImageViewHolder holder;

    public ItemClickListener(ImageAdapter adapter, int position, ImageItem item, ImageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // listener is read at tap time, so one set after binding still gets the tap.
        adapter.listener.onItemSelected(adapter.items, position, item, holder.countLabel, holder.borderLayout);
    }
}

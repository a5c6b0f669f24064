/*
 * Shows a list of ImageItem values in a RecyclerView, one inflated image_item cell per item, with
 * Glide loading each picture from its path. Selected items get a visible border and their count in
 * a label, while unselected ones get both cleared. Each bind attaches an ItemClickListener that
 * hands the item, its position and the cell's label and border to the SelectionCallback in
 * listener, which the adapter never assigns itself and must be set before any cell is tapped.
 */
package app.collage.grid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import models.ImageItem;

import java.util.ArrayList;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class ImageAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ImageItem> items;
    public SelectionCallback listener;

    /**
     * Receives taps; the label and border views are passed so the receiver can change the tapped
     * cell right away.
     */
    public interface SelectionCallback {
        void onItemSelected(ArrayList<ImageItem> imageItems, int position, ImageItem imageItem, TextView countView, RelativeLayout selectedOverlay);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ImageViewHolder viewHolder = (ImageViewHolder) holder;

        ImageItem item = items.get(position);

        Glide.with(context).load(items.get(position).path).into(viewHolder.image);

        // Both branches set the border and label, since a recycled holder still shows whatever its
        // previous item left there.
        if (items.get(position).selected) {

            viewHolder.borderLayout.setVisibility(View.VISIBLE);
            viewHolder.countLabel.setText(items.get(position).count + "");


        } else {
            viewHolder.borderLayout.setVisibility(View.GONE);
            viewHolder.countLabel.setText("");
        }
        // The listener keeps the position from this bind, so it stays right only while the list is
        // rebound after each change.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, item, viewHolder));


    }

    public ImageAdapter(Context context, ArrayList<ImageItem> items) {
        this.items = new ArrayList<>();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(
            ViewGroup parent,
            int viewType) {

        LayoutInflater mInflater = LayoutInflater.from(context);
        // create a new view
        View v = mInflater.inflate(R.layout.image_item, parent, false);
        return new ImageViewHolder(v);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout borderLayout;
        public TextView countLabel;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            borderLayout = itemView.findViewById(R.id.border_view);
            countLabel = itemView.findViewById(R.id.no_of_images);

        }

    }
}

/*
 * Shows one row per filter thumbnail in a RecyclerView and pairs each bitmap with the label of the
 * filter at the same index. The adapter tracks the selected index itself. A row tap stores its
 * position, reports that filter's key to the FilterSelectListener, and rebinds every row so only
 * the selected row draws a pink border.
 */
package app.filter;

import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import utils.DensityUtils;

import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.List;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class FilterAdapter extends RecyclerView.Adapter {
    public Context context;
    public FilterSelectListener listener;
    /**
     * Read by the same positions as thumbnails, so it needs at least as many entries as
     * thumbnails, which alone sets the item count.
     */
    public List<ImageFilters.FilterItem> filters;
    /**
     * Starts at 0, so the first row is drawn as selected before any tap.
     */
    public int selectedPosition = 0;
    public List<Bitmap> thumbnails;
    public int borderWidth;

    public FilterAdapter(List<Bitmap> thumbnails, FilterSelectListener listener, Context context, List<ImageFilters.FilterItem> filters) {
        this.listener = listener;
        this.thumbnails = thumbnails;
        this.context = context;
        this.filters = filters;
        // Computed once here from 5 through DensityUtils and applied to every row, selected or
        // not.
        this.borderWidth = DensityUtils.dpToPx(context, 5);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_view, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        holder.nameView.setText(this.filters.get(position).label);
        holder.thumbnailView.setImageBitmap(this.thumbnails.get(position));
        holder.thumbnailView.setBorderColor(ContextCompat.getColor(this.context, R.color.pink));
        if (this.selectedPosition == position) {
            holder.thumbnailView.setBorderColor(ContextCompat.getColor(this.context, R.color.pink));
        } else {
            // A color of 0 is fully transparent, so unselected rows keep the same border width but
            // show no border.
            holder.thumbnailView.setBorderColor(0);
        }
        holder.thumbnailView.setBorderWidth(this.borderWidth);
    }

    public int getItemCount() {
        return this.thumbnails.size();
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView thumbnailView;
        public TextView nameView;

        public FilterViewHolder(final View itemView) {
            super(itemView);
            this.thumbnailView = itemView.findViewById(R.id.imgFilterView);
            this.nameView = itemView.findViewById(R.id.txtFilterName);
            ConstraintLayout wrapper = itemView.findViewById(R.id.wrapFilterItem);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The holder's current adapter position becomes the selection before the
                    // listener reads the key at that index.
                    getFilterAdapter().selectedPosition = getAdapterPosition();
                    FilterAdapter.this.listener.onFilterSelected(FilterAdapter.this.filters.get(FilterAdapter.this.selectedPosition).key);
                    // Rebinding all rows clears the border on the previously selected row as well
                    // as drawing it on the new one.
                    FilterAdapter.this.notifyDataSetChanged();
                }
            });
        }

        private FilterAdapter getFilterAdapter() {
            return FilterAdapter.this;
        }
    }
}

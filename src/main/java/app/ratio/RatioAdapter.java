/*
 * Shows a fixed list of aspect ratios as icons in a RecyclerView and tracks which one is selected.
 * Tapping a row at another position stores its item and position, reports the item to the listener
 * and rebinds every row. onBindViewHolder then draws the selected row with its selected icon and
 * all other rows with their unselected icons. The click handler writes selectedPosition and
 * selectedRatio, and binding reads selectedPosition.
 */
package app.ratio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import aspect.AspectRatio;

import java.util.Arrays;
import java.util.List;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;


public final class RatioAdapter extends RecyclerView.Adapter {
    /**
     * Filled by either constructor with a fixed-size list; a row's position is its index here.
     */
    public List<RatioItem> ratios;
    public OnRatioSelectedListener listener;
    /**
     * Starts at the int default 0, so the first row is drawn selected, matching selectedRatio set
     * in the constructors.
     */
    public int selectedPosition;
    public RatioItem selectedRatio;

    public interface OnRatioSelectedListener {
        void onRatioSelected(AspectRatio aspectRatio);
    }

    public final class AspectRatioHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView preview;

        public AspectRatioHolder(View view) {
            super(view);
            this.preview = view.findViewById(R.id.aspect_ratio_preview);
            this.preview.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap on the row that is already selected does nothing: no callback and no rebind.
            if (RatioAdapter.this.selectedPosition != getAdapterPosition()) {
                RatioAdapter.this.selectedRatio = RatioAdapter.this.ratios.get(getAdapterPosition());
                RatioAdapter.this.selectedPosition = getAdapterPosition();
                if (RatioAdapter.this.listener != null) {
                    RatioAdapter.this.listener.onRatioSelected(RatioAdapter.this.selectedRatio);
                }
                // Rebinds the whole list so the previously selected row also switches back to its
                // unselected icon.
                RatioAdapter.this.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.ratios.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row at selectedPosition gets selectedIcon; every other row gets unselectedIcon.
        RatioItem item = this.ratios.get(position);
        ((AspectRatioHolder) holder).preview.setImageResource(position == this.selectedPosition ? item.selectedIcon : item.unselectedIcon);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new AspectRatioHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aspect_ratio, parent, false));
    }

    public RatioAdapter() {
        // Ten entries, with the 10:10 entry and its crop_free icons at position 0, so it starts
        // selected; list order sets each ratio's position.
        this.ratios = Arrays.asList(new RatioItem[]{new RatioItem(10, 10, R.drawable.crop_free, R.drawable.crop_free_click), new RatioItem(1, 1, R.drawable.ratio_1_1, R.drawable.ratio_1_1_click), new RatioItem(4, 3, R.drawable.ratio_4_3, R.drawable.ratio_4_3_click), new RatioItem(3, 4, R.drawable.ratio_3_4, R.drawable.ratio_3_4_click), new RatioItem(5, 4, R.drawable.ratio_5_4, R.drawable.ratio_5_4_click), new RatioItem(4, 5, R.drawable.ratio_4_5, R.drawable.ratio_4_5_click), new RatioItem(3, 2, R.drawable.ratio_3_2, R.drawable.ratio_3_2_click), new RatioItem(2, 3, R.drawable.ratio_2_3, R.drawable.ratio_2_3_click), new RatioItem(9, 16, R.drawable.ratio_9_16, R.drawable.ratio_9_16_click), new RatioItem(16, 9, R.drawable.ratio_16_9, R.drawable.ratio_16_9_click)});
        // Must stay the item at position 0 to agree with selectedPosition's starting value.
        this.selectedRatio = this.ratios.get(0);
    }

    public RatioAdapter(boolean z) {
        // The same list without the 10:10 entry, nine items starting at 1:1; the boolean argument
        // is not read.
        this.ratios = Arrays.asList(new RatioItem[]{new RatioItem(1, 1, R.drawable.ratio_1_1, R.drawable.ratio_1_1_click), new RatioItem(4, 3, R.drawable.ratio_4_3, R.drawable.ratio_4_3_click), new RatioItem(3, 4, R.drawable.ratio_3_4, R.drawable.ratio_3_4_click), new RatioItem(5, 4, R.drawable.ratio_5_4, R.drawable.ratio_5_4_click), new RatioItem(4, 5, R.drawable.ratio_4_5, R.drawable.ratio_4_5_click), new RatioItem(3, 2, R.drawable.ratio_3_2, R.drawable.ratio_3_2_click), new RatioItem(2, 3, R.drawable.ratio_2_3, R.drawable.ratio_2_3_click), new RatioItem(9, 16, R.drawable.ratio_9_16, R.drawable.ratio_9_16_click), new RatioItem(16, 9, R.drawable.ratio_16_9, R.drawable.ratio_16_9_click)});
        this.selectedRatio = this.ratios.get(0);
    }
}

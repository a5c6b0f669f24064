/*
 * Lists four adjustments as text rows, with the row at currentIndex in pink and the others in
 * grey. Tapping a row makes it current, rebinds every row so the highlight moves, and hands that
 * AdjustItem object to the listener. The listener can then change the item's intensity and
 * progressRatio, which stay in the list.
 */
package adjust;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/**
 * The adjustments (brightness, contrast, saturation, sharpness), each one filter of the chain
 * that filterConfigFormat builds. An item's intensity is its value in the filter; progressRatio is
 * where the bar stands (0 at min, 0.5 at mid, 1 at max).
 */
public final class AdjustAdapter extends RecyclerView.Adapter<AdjustAdapter.AdjustHolder> {
    public final AdjustListener listener;
    /**
     * The list has a fixed size, and each item's position equals its filterType. midValue is not
     * the midpoint of the range: Contrast runs 0.1 to 3 but rests at 1, and Sharpness rests at its
     * minimum, 0.
     */
    public final List<AdjustItem> items = Arrays.asList(
            new AdjustItem("Brightness", 0, -1f, 0f, 1f),
            new AdjustItem("Contrast", 1, 0.1f, 1f, 3f),
            new AdjustItem("Saturation", 2, 0f, 1f, 3f),
            new AdjustItem("Sharpness", 3, 0f, 0f, 10f));
    /**
     * Placeholders {0} to {3} line up with the filterType values 0 to 3 of the items.
     */
    public final String filterConfigFormat = "@adjust brightness {0} @adjust contrast {1} @adjust saturation {2} @adjust sharpen {3}";
    /**
     * Starts at 0, so Brightness is highlighted before any tap.
     */
    public int currentIndex;
    private final Context context;

    public AdjustAdapter(Context context, AdjustListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public AdjustHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdjustHolder(LayoutInflater.from(context).inflate(R.layout.row_adjust, parent, false));
    }

    @Override
    public void onBindViewHolder(AdjustHolder holder, int position) {
        holder.name.setText(items.get(position).name);
        holder.name.setTextColor(position == currentIndex ? context.getResources().getColor(R.color.pink) : Color.GRAY);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, so the row's
            // current place in the list is used.
            currentIndex = holder.getAdapterPosition();
            // A full rebind is needed because the old row must turn grey as well as the new one
            // turning pink.
            notifyDataSetChanged();
            listener.onAdjustSelected(items.get(currentIndex));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One adjustment: its range, its place in the filter chain and its current value. */
    public static final class AdjustItem {
        public final String name;
        public final int filterType;
        public final float minValue;
        public final float midValue;
        public final float maxValue;
        /**
         * Starts at midValue, which matches progressRatio 0.5 below. For example, Sharpness starts
         * at 0 with the bar at half.
         */
        public float intensity;
        public float progressRatio = 0.5f;

        AdjustItem(String name, int filterType, float minValue, float midValue, float maxValue) {
            this.name = name;
            this.filterType = filterType;
            this.minValue = minValue;
            this.midValue = midValue;
            this.maxValue = maxValue;
            this.intensity = midValue;
        }
    }

    static final class AdjustHolder extends RecyclerView.ViewHolder {
        final TextView name;

        AdjustHolder(View view) {
            super(view);
            name = view.findViewById(R.id.adjustName);
        }
    }
}

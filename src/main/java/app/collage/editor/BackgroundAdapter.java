/*
 * Supplies the background swatches for a horizontal picker. The list starts with a fixed run of
 * resource items: Blur, White, Black and the gradients. After them come plain colours parsed from
 * ColorBrushAdapter.COLORS. Binding paints each square with either a colour int or a resource and
 * borders the selected row. A tap records the position and casts the listener to InstagramDialog.
 * It then changes that dialog's wrapInstagram background or blurView visibility and rebinds every
 * row, so only the new selection keeps the border.
 */
package app.collage.editor;

import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import palette.ColorBrushAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class BackgroundAdapter extends RecyclerView.Adapter {

    public OnBackgroundSelectedListener listener;
    /**
     * Starts at 0, so the first item (Blur) is bordered until the user taps another.
     */
    public int selectedPosition;

    public Context context;

    public ArrayList<BackgroundItem> items = new ArrayList<>();
    /**
     * value holds an ARGB colour int when isColor is true, otherwise a drawable or colour resource
     * id. label is only meaningful for resource items, and the click handler matches "Blur" by
     * label.
     */
    public final class BackgroundItem {
        public int value;
        public String label;
        public boolean isColor;
        public BackgroundItem(int value) {
            this.value = value;
            this.label = "";
            this.isColor = true;
        }

        /**
         * isColor keeps its default of false here. White and Black, passed as colour resource ids
         * through this constructor, are therefore drawn with setBackgroundResource rather than
         * setBackgroundColor.
         */
        public BackgroundItem(int value, String label) {
            this.value = value;
            this.label = label;
        }
    }

    /**
     * Declares no methods. The click handler casts the listener to InstagramDialog, so any other
     * implementation fails there with a ClassCastException.
     */
    public interface OnBackgroundSelectedListener {}

    public BackgroundAdapter(Context context, OnBackgroundSelectedListener listener) {
        this.context = context;
        this.listener = listener;

        items.add(new BackgroundItem(R.drawable.background_blur, "Blur"));
        items.add(new BackgroundItem(R.color.white, "White"));
        items.add(new BackgroundItem(R.color.black, "Black"));
        items.add(new BackgroundItem(R.drawable.gradient_1, "G1"));
        items.add(new BackgroundItem(R.drawable.gradient_2, "G2"));
        items.add(new BackgroundItem(R.drawable.gradient_3, "G3"));
        items.add(new BackgroundItem(R.drawable.gradient_4, "G4"));
        items.add(new BackgroundItem(R.drawable.gradient_5, "G5"));
        items.add(new BackgroundItem(R.drawable.gradient_11, "G11"));
        items.add(new BackgroundItem(R.drawable.gradient_10, "G10"));
        items.add(new BackgroundItem(R.drawable.gradient_6, "G6"));
        items.add(new BackgroundItem(R.drawable.gradient_7, "G7"));
        items.add(new BackgroundItem(R.drawable.gradient_13, "G13"));
        items.add(new BackgroundItem(R.drawable.gradient_14, "G14"));
        items.add(new BackgroundItem(R.drawable.gradient_16, "G16"));
        items.add(new BackgroundItem(R.drawable.gradient_17, "G17"));
        items.add(new BackgroundItem(R.drawable.gradient_18, "G18"));

        // Plain colour swatches, leaving out the last two entries of the list
        List<String> arr = java.util.Arrays.asList(ColorBrushAdapter.COLORS);
        // Each string must be accepted by Color.parseColor or construction throws
        // IllegalArgumentException. For example, with 20 entries, indices 0 to 17 are added. With
        // fewer than 3 entries, the bound is 0 or less and no colours are added.
        for (int i = 0; i < arr.size() - 2; i++) {
            items.add(new BackgroundItem(Color.parseColor(arr.get(i))));
        }
    }

    @Override
    public final SquareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SquareViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.square_view_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SquareViewHolder viewHolder = (SquareViewHolder) holder;
        BackgroundItem item = items.get(position);
        // The flag picks the setter: a colour int passed to setBackgroundResource, or a resource
        // id passed to setBackgroundColor, would give the wrong result.
        if (item.isColor) viewHolder.squareView.setBackgroundColor(item.value);
        else viewHolder.squareView.setBackgroundResource(item.value);

        // Both branches set the wrapper background, so a recycled holder never keeps a border from
        // the row it showed before.
        if (selectedPosition == position)
            viewHolder.wrapper.setBackground(context.getDrawable(R.drawable.border_view));
        else
            viewHolder.wrapper.setBackground(context.getDrawable(R.drawable.border_transparent_view));
    }

    @Override
    public final int getItemCount() { return items.size(); }

    public final class SquareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View squareView;
        public ConstraintLayout wrapper;

        public SquareViewHolder(View v) {
            super(v);
            squareView = v.findViewById(R.id.squareView);
            wrapper = v.findViewById(R.id.wrapSquareView);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            selectedPosition = getAdapterPosition();
            BackgroundItem item = items.get(selectedPosition);
            // The listener given to the constructor must be an InstagramDialog whose views are
            // already created, since wrapInstagram and blurView are used directly.
            InstagramDialog dialog = (InstagramDialog) BackgroundAdapter.this.listener;
            Objects.requireNonNull(dialog);
            if (item.isColor) {
                dialog.wrapInstagram.setBackgroundColor(item.value);
                dialog.blurView.setVisibility(View.GONE);
            } else {
                // Blur shows blurView on top and leaves the wrapper background unchanged. Other
                // resources, like colour items, set the wrapper background and hide blurView.
                if (item.label.equals("Blur")) {
                    dialog.blurView.setVisibility(View.VISIBLE);
                } else {
                    dialog.wrapInstagram.setBackgroundResource(item.value);
                    dialog.blurView.setVisibility(View.GONE);
                }
            }
            // notifyDataSetChanged rebinds all rows so the previously selected square loses its
            // border and the new one gains it.
            dialog.wrapInstagram.invalidate();
            notifyDataSetChanged();
        }
    }
}

/*
 * Shows the fixed list of hex colours as swatches in a RecyclerView, drawing the selected one at
 * full size and the rest at 70 percent. A tap records the new index and rebinds every row so the
 * enlarged swatch moves to it. It then passes the colour string to the listener.
 */
package palette;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** A row of colour swatches; the selected one is drawn larger. */
public final class ColorBrushAdapter extends RecyclerView.Adapter<ColorBrushAdapter.SwatchHolder> {
    /**
     * Each entry is parsed with Color.parseColor when bound, so it must stay a valid "#RRGGBB"
     * string. The array length sets the item count.
     */
    public static final String[] COLORS = {"#000000", "#FFFFFF", "#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#2196F3",
            "#00BCD4", "#009688", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E"};
    private final Context context;
    private final ColorSelectListener listener;
    /**
     * Starts at 0, so the first swatch, black, shows as selected until a tap.
     */
    public int selectedIndex;

    public ColorBrushAdapter(Context context, ColorSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwatchHolder(LayoutInflater.from(context).inflate(R.layout.row_color, parent, false));
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        holder.swatch.setBackgroundColor(Color.parseColor(COLORS[position]));
        float size = position == selectedIndex ? 1f : 0.7f;
        holder.swatch.setScaleX(size);
        holder.swatch.setScaleY(size);
        holder.itemView.setOnClickListener(v -> {
            // The holder's adapter position is read at tap time rather than the bound position,
            // because rows are recycled and rebound; notifyDataSetChanged then shrinks the
            // previous selection.
            selectedIndex = holder.getAdapterPosition();
            notifyDataSetChanged();
            listener.onColorChanged(COLORS[selectedIndex]);
        });
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    static final class SwatchHolder extends RecyclerView.ViewHolder {
        final View swatch;

        SwatchHolder(View view) {
            super(view);
            swatch = view.findViewById(R.id.colorSwatch);
        }
    }
}

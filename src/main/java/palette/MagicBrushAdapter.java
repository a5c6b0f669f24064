/*
 * Lists four magic brushes as images in a RecyclerView, drawing the selected one at full size and
 * the others at 70 percent. The brush list is built once in the constructor. A tap stores the
 * position and rebinds all rows to move the highlight, then hands the chosen brush to the
 * listener.
 */
package palette;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import app.brush.MagicBrush;
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** The magic brushes; the selected one is drawn larger. */
public final class MagicBrushAdapter extends RecyclerView.Adapter<MagicBrushAdapter.BrushHolder> {
    private final Context context;
    private final MagicBrushListener listener;
    private final List<MagicBrush> brushes;
    /**
     * An index into brushes, 0 at start, so the first brush shows as selected before any tap.
     */
    public int selectedPosition;

    public MagicBrushAdapter(Context context, MagicBrushListener listener) {
        this.context = context;
        this.listener = listener;
        this.brushes = getMagicBrushes(context);
    }

    /**
     * Returns a fixed-size list of four brushes, each wrapping a drawable resource; the order here
     * is the order they are shown in.
     */
    public static List<MagicBrush> getMagicBrushes(Context context) {
        return Arrays.asList(new MagicBrush(R.drawable.magic_brush_1), new MagicBrush(R.drawable.magic_brush_2),
                new MagicBrush(R.drawable.magic_brush_3), new MagicBrush(R.drawable.magic_brush_4));
    }

    @Override
    public BrushHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrushHolder(LayoutInflater.from(context).inflate(R.layout.row_magic_brush, parent, false));
    }

    @Override
    public void onBindViewHolder(BrushHolder holder, int position) {
        holder.image.setImageResource(brushes.get(position).drawableRes);
        // Only the image view is scaled, so an unselected brush draws at 0.7 of its size inside a
        // row whose layout size does not change.
        float size = position == selectedPosition ? 1f : 0.7f;
        holder.image.setScaleX(size);
        holder.image.setScaleY(size);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time so a recycled holder reports its current row; notifyDataSetChanged
            // then rebinds every row so the old selection shrinks.
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            listener.onMagicBrushChanged(brushes.get(selectedPosition));
        });
    }

    @Override
    public int getItemCount() {
        return brushes.size();
    }

    static final class BrushHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        BrushHolder(View view) {
            super(view);
            image = view.findViewById(R.id.magicBrushImage);
        }
    }
}

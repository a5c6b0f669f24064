/*
 * Shows each PuzzleLayout as a square thumbnail tile in a RecyclerView. Binding puts the layout on
 * the reused ThumbnailView and invalidates it, and onDraw then asks that layout for its areas
 * sized to the view's inner box and fills each one as a rounded grey rectangle. A tap on a tile
 * passes the bound layout to the listener. The list is kept by reference and is not copied.
 */
package adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.collagemakerapp.features.puzzle.PuzzleLayout;

import java.util.List;

import app.ui.shape.EditableRectShape;

/** The collage layouts as thumbnails: each area drawn as a tile; a tap picks the layout. */
public final class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.ThumbnailHolder> {
    private final List<PuzzleLayout> layouts;
    private final OnPuzzleSelectedListener listener;

    public PuzzleAdapter(List<PuzzleLayout> layouts, OnPuzzleSelectedListener listener) {
        this.layouts = layouts;
        this.listener = listener;
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbnailHolder(new ThumbnailView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        PuzzleLayout layout = layouts.get(position);
        // Views are reused across positions, so the layout must be replaced on every bind. The
        // invalidate that follows forces onDraw to run again, because drawing reads only this
        // field.
        holder.view.layout = layout;
        holder.view.invalidate();
        // The lambda captures this bind's layout object, not the position, so a tap reports
        // whatever layout the tile shows. The listener is called without a null check.
        holder.view.setOnClickListener(v -> listener.onPuzzleSelected(layout));
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }

    /** Told the layout picked. */
    public interface OnPuzzleSelectedListener {
        void onPuzzleSelected(PuzzleLayout puzzleLayout);
    }

    static final class ThumbnailHolder extends RecyclerView.ViewHolder {
        final ThumbnailView view;

        ThumbnailHolder(ThumbnailView view) {
            super(view);
            this.view = view;
        }
    }

    /** A square that draws the areas of one layout. */
    static final class ThumbnailView extends View {
        PuzzleLayout layout;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ThumbnailView(Context context) {
            super(context);
            paint.setColor(Color.GRAY);
            // Sets 6 dp of padding on every side. For example, at density 2 this gives 12 px, and
            // the value is truncated to whole pixels.
            int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The height spec is ignored, so the tile is always as tall as it is wide.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, width);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // A view that has not been bound yet draws nothing.
            if (layout == null) {
                return;
            }
            // This is the inner box the areas are laid out in. For example, a 200 px tile with 12
            // px padding gives 176 × 176.
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float height = getHeight() - getPaddingTop() - getPaddingBottom();
            // getAreas works in coordinates that start at 0, so the canvas is shifted into the
            // padded box first.
            canvas.translate(getPaddingLeft(), getPaddingTop());
            for (EditableRectShape area : layout.getAreas(width, height)) {
                // The area's padding is set to 2 on each draw, before its rect is read.
                area.setPadding(2f);
                RectF rect = area.getRect();
                canvas.drawRoundRect(rect, 4f, 4f, paint);
            }
        }
    }
}

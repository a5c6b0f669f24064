/*
 * Shows background sources in a RecyclerView, one square per source, and reports the tapped source
 * to the listener. Each row inflates square_view_item and sets the source's drawable as the
 * square's background. The caller owns the list. getItemCount and binding read it directly, so
 * changes to it need the usual adapter notifications.
 */
package background;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** The backgrounds a collage can have: colours, and the blur of one of its photos. */
public final class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.SourceHolder> {
    private final Context context;
    private final List<Source> sources;
    private final OnSourceSelectedListener listener;

    public BackgroundAdapter(Context context, List<Source> sources, OnSourceSelectedListener listener) {
        this.context = context;
        this.sources = sources;
        this.listener = listener;
    }

    /** One background: its drawable, which the blur blurs when blur is set. */
    public static final class Source {
        public final Drawable drawable;
        /**
         * This adapter never reads blur. It sets the drawable unchanged either way and only passes
         * the Source on to the listener.
         */
        public final boolean blur;

        public Source(Drawable drawable, boolean blur) {
            this.drawable = drawable;
            this.blur = blur;
        }
    }

    /** Told the background picked. */
    public interface OnSourceSelectedListener {
        void onSourceSelected(Source source);
    }

    @Override
    public SourceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView.
        return new SourceHolder(LayoutInflater.from(context).inflate(R.layout.square_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SourceHolder holder, int position) {
        holder.square.setBackground(sources.get(position).drawable);
        // The position is read when the row is tapped, not when it is bound. A row that has moved
        // since binding therefore reports the source it now shows.
        holder.itemView.setOnClickListener(v -> listener.onSourceSelected(sources.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return sources.size();
    }

    static final class SourceHolder extends RecyclerView.ViewHolder {
        final View square;

        SourceHolder(View view) {
            super(view);
            square = view.findViewById(R.id.squareView);
        }
    }
}

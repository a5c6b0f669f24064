/*
 * Lists sticker images from the app's assets in 64 dp cells. Each bind decodes the asset for the
 * thumbnail, and a tap decodes it again and passes the bitmap to the picker callback.
 */
package stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** The stickers of one category, read from the app's assets; a tap hands the picked one on. */
public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
    private final Context context;
    private final List<String> assetPaths;
    private final StickerPickerDialog.Callback callback;

    public StickerAdapter(Context context, List<String> assetPaths, StickerPickerDialog.Callback callback) {
        this.context = context;
        this.assetPaths = assetPaths;
        this.callback = callback;
    }

    private Bitmap load(String path) {
        // The stream is closed by try-with-resources; a missing asset is logged and gives null,
        // and decodeStream can also give null for data it cannot decode.
        try (InputStream stream = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            Log.w("StickerAdapter", "No sticker at " + path, e);
            return null;
        }
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // 64 dp in pixels, for example 128 px at density 2.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new StickerHolder(image);
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        holder.image.setImageBitmap(load(assetPaths.get(position)));
        holder.image.setOnClickListener(v -> {
            // The position is read at tap time, so the cell's current item is used even after the
            // list shifts; a null bitmap is not passed on.
            Bitmap sticker = load(assetPaths.get(holder.getAdapterPosition()));
            if (sticker != null) {
                callback.onStickerPicked(sticker);
            }
        });
    }

    @Override
    public int getItemCount() {
        return assetPaths.size();
    }

    static final class StickerHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        StickerHolder(View view) {
            super(view);
            image = (ImageView) view;
        }
    }
}

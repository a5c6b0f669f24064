/*
 * Collects loaded bitmaps for a puzzle layout, shrinking each so that neither side exceeds the
 * screen width. Once the list reaches targetCount, it fills the puzzle view with the collected
 * bitmaps. After handling a bitmap, the collector removes itself from the activity's
 * pendingCallbacks.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.example.collagemakerapp.activities.PuzzleViewActivity;

import java.util.ArrayList;

import loader.BitmapCallback;

public final class ScaledBitmapCollector implements BitmapCallback {
    public final PuzzleViewActivity activity;
    public final ArrayList images;
    public final int targetCount;

    public ScaledBitmapCollector(PuzzleViewActivity activity, ArrayList images, int targetCount) {
        this.activity = activity;
        this.images = images;
        this.targetCount = targetCount;
    }

    @Override
    public final void onLoadStarted() {
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();

        float target = (float) activity.getResources().getDisplayMetrics().widthPixels;
        // The larger ratio decides the scale, so both sides end within the screen width. For
        // example, a 2160x1440 bitmap on a 1080-pixel-wide screen gives scale 2 and becomes
        // 1080x720.
        float scale = Math.max(width / target, height / target);

        // Bitmaps that already fit are kept at their own size; the scaled copy is made with
        // filtering off.
        if (scale > 1.0f) {
            bitmap = Bitmap.createScaledBitmap(bitmap,
                    (int) (width / scale),
                    (int) (height / scale),
                    false);
        }
        this.images.add(bitmap);

        // Pieces are added only when the count equals targetCount exactly.
        if (this.images.size() == this.targetCount) {
            // Compares the activity's selected image count, not the loaded list, with the layout's
            // area count.
            if (activity.selectedImages.size() < activity.puzzleLayout.getAreaCount()) {
                for (int i = 0; i < activity.puzzleLayout.getAreaCount(); i++) {
                    // more areas than images: reuse the loaded images in turn
                    activity.puzzleView.addPiece((Bitmap) this.images.get(i % this.images.size()));
                }
            } else {
                activity.puzzleView.addPieces(this.images);
            }
        }

        activity.pendingCallbacks.remove(this);

    }

}

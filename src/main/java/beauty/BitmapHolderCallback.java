package beauty;

import android.graphics.Bitmap;

import callback.BitmapListener;

/**
 * Captures a bitmap delivered by a callback into slot 0 of a caller-owned array.
 */
public final class BitmapHolderCallback implements BitmapListener {
    public final Bitmap[] bitmaps;

    public BitmapHolderCallback(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override // callback.BitmapListener
    public final void onBitmap(Bitmap bitmap) {
        // Overwrites any earlier value; the array must have at least one element.
        this.bitmaps[0] = bitmap;
    }
}

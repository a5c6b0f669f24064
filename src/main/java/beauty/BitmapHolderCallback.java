/*
 * Captures the bitmap passed to a BitmapListener callback in slot 0 of a caller-supplied array,
 * where the caller reads it afterwards.
 */
package beauty;

import android.graphics.Bitmap;

import imaging.BitmapListener;

public final class BitmapHolderCallback implements BitmapListener {
    public final Bitmap[] bitmaps;

    public BitmapHolderCallback(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override // imaging.BitmapListener
    public final void onBitmapReady(Bitmap bitmap) {
        this.bitmaps[0] = bitmap;
    }
}

package imaging;

import android.graphics.Bitmap;

/** Told the bitmap a capture produced. */
public interface BitmapListener {
    /**
     * Receives the bitmap the capture produced.
     */
    void onBitmapReady(Bitmap bitmap);
}

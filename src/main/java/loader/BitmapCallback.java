package loader;

import android.graphics.Bitmap;

/** The target of an image load: told when it starts, fails, or delivers the bitmap. */
public interface BitmapCallback {
    void onLoadStarted();

    void onLoadFailed();

    /**
     * Receives the bitmap of a load that succeeded.
     */
    void onBitmapLoaded(Bitmap bitmap);
}

/*
 * Holds the image assets of a Lottie animation keyed by id, together with a folder prefix, the
 * hosting view's context and an optional delegate. The constructor normalises the folder. When the
 * callback is not a View, it logs a warning and falls back to an empty map with no context or
 * delegate. putBitmap stores a bitmap on a named asset under a lock shared by every instance.
 */
package app.image.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.LottieImageAsset;

import com.airbnb.lottie.ImageAssetDelegate;

import com.airbnb.lottie.utils.Logger;

public final class ImageAssetManager {
    public static final Object lock = new Object();

    public final Map<String, LottieImageAsset> assets;
    public final Context context;
    public final String folder;
    public ImageAssetDelegate delegate;

    /**
     * id must already be a key in assets; the bitmap is set on that asset and returned unchanged.
     */
    public final Bitmap putBitmap(String id, Bitmap bitmap) {
        synchronized (lock) {
            assets.get(id).setBitmap(bitmap);
            return bitmap;
        }
    }

    public ImageAssetManager(Drawable.Callback view, String folder, ImageAssetDelegate delegate, Map<String, LottieImageAsset> assets) {
        // A non-empty folder always ends with a slash
        if (!TextUtils.isEmpty(folder) && folder.charAt(folder.length() - 1) != '/') {
            // For example, "images" becomes "images/", while "images/", empty or null are kept as
            // they are.
            this.folder = folder + '/';
        } else {
            this.folder = folder;
        }

        if (!(view instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.assets = new HashMap<>();
            context = null;
            return;
        }

        context = ((View) view).getContext();
        this.assets = assets;
        this.delegate = delegate;
    }
}

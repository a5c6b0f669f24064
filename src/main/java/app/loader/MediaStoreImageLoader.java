/*
 * A Glide model loader that serves small MediaStore image requests from the system thumbnail
 * store. handles accepts MediaStore URIs with no "video" path segment. buildLoadData returns a
 * ThumbFetcher load only for explicit sizes within 512x384, and returns null otherwise so Glide
 * uses another registered Uri loader. The Factory creates a new loader on each build and holds no
 * resources, so teardown does nothing.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public final class  MediaStoreImageLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public MediaStoreImageLoader(@NonNull Context context) {
        // The application context is kept so the loader does not hold a shorter-lived context such
        // as an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public final LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        Context context = this.context;
        // Thumbnails are only used for explicit sizes of at most 512x384
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so original-size requests skip
            // thumbnails; 400x300 qualifies, 600x300 does not. The URI alone is the cache key.
            return new LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri));
        } else {
            return null;
        }
    }

    @Override
    public final boolean handles(@NonNull Uri uri) {
        boolean isMediaStoreUri = MediaStoreUtil.isMediaStoreUri(uri);
        // Video URIs are left to MediaStoreVideoLoader, whose check accepts exactly the MediaStore
        // URIs rejected here.
        if (isMediaStoreUri && !uri.getPathSegments().contains("video")) {
            return true;
        }
        return false;
    }

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreImageLoader(this.context);
        }

        @Override
        public final void teardown() {
        }
    }
}

/*
 * A Glide model loader that turns MediaStore video URIs into thumbnail streams. handles accepts
 * MediaStore URIs with a "video" path segment. buildLoadData uses the system video thumbnail only
 * when the size is explicit and within 512x384 and the request asks for the default frame. Any
 * other request returns null, so Glide decodes through another loader. The Factory builds a fresh
 * loader each time.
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
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public final class MediaStoreVideoLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public MediaStoreVideoLoader(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public final LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        Context context = this.context;
        // Thumbnails are only used for explicit sizes of at most 512x384
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            // VideoDecoder.TARGET_FRAME chooses the frame to decode, and -1 is its default,
            // meaning no specific frame. The stored thumbnail is used only then; a request for a
            // set frame time falls through to null.
            Long l = options.get(VideoDecoder.TARGET_FRAME);
            if (l != null && l.longValue() == -1) {
                return new LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(context, uri));
            }
        }
        return null;
    }

    @Override
    public final boolean handles(@NonNull Uri uri) {
        // Within MediaStore URIs this is the exact complement of MediaStoreImageLoader's check, so
        // one of the two loaders claims each such URI.
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreVideoLoader(this.context);
        }

        @Override
        public final void teardown() {
        }
    }
}

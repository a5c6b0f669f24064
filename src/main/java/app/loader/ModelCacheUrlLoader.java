/*
 * A Glide loader that streams GlideUrl models over HTTP with a per-request timeout, first passing
 * each URL through a ModelCache so equal URLs resolve to one shared instance. The Factory owns
 * that cache and gives the same one to every loader it builds, so entries last as long as the
 * factory. handles accepts every GlideUrl.
 */
package app.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public final class ModelCacheUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Read from each request's Options; 2500 milliseconds applies when the request sets no value.
     */
    public static final Option<Integer> TIMEOUT =
            Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    @Nullable
    public final ModelCache<GlideUrl, GlideUrl> cache;

    public ModelCacheUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> cache) {
        this.cache = cache;
    }

    @Override
    public final LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        GlideUrl url = model;
        ModelCache<GlideUrl, GlideUrl> cache = this.cache;
        // Without a cache, each request uses its own URL object.
        if (cache != null) {
            // Look the url up in the model cache
            GlideUrl cached = cache.get(url, 0, 0);
            // Width and height are fixed at 0 so the cache keys on the URL alone. On a miss the
            // URL is stored as its own entry, and later equal URLs are swapped for that first
            // instance.
            if (cached == null) {
                cache.put(url, 0, 0, url);
            } else {
                url = cached;
            }
        }
        int timeout = options.get(TIMEOUT);
        // The resolved URL is both the source cache key and what HttpUrlFetcher requests.
        return new LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public final boolean handles(@NonNull GlideUrl model) {
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Created once per factory and passed to every loader it builds.
         */
        public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>();

        @Override
        @NonNull
        public final ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ModelCacheUrlLoader(this.cache);
        }

        @Override
        public final void teardown() {
        }
    }
}

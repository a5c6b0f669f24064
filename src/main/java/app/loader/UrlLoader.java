/*
 * Adapts java.net.URL models to Glide's GlideUrl stream loading. Each URL is wrapped in a GlideUrl
 * and handed to the GlideUrl-to-InputStream loader that the registry provides. It claims every URL
 * and leaves sizes, options and fetching to that delegate.
 */
package app.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public final class UrlLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<GlideUrl, InputStream> urlLoader;

    public UrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final LoadData<InputStream> buildLoadData(URL url, int width, int height, Options options) {
        // Returns whatever the delegate returns, including null when it declines the request.
        return urlLoader.buildLoadData(new GlideUrl(url), width, height, options);
    }

    @Override
    public final boolean handles(@NonNull URL url) {
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        @NonNull
        public final ModelLoader<URL, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // The delegate is resolved from the registry when the factory builds, and may combine
            // several registered GlideUrl loaders.
            return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public final void teardown() {
        }
    }
}

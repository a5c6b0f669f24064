/*
 * Converts a drawable resource to bytes by dispatching on its runtime type. Bitmap drawables are
 * wrapped as a pooled BitmapResource for the bitmap transcoder, GIF drawables go unchanged to the
 * GIF transcoder, and any other drawable gives null.
 */
package app.image.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder, ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public final Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // Only the inner bitmap is handed on, wrapped with the shared pool; the bitmap
            // transcoder then recycles that wrapper.
            return bitmapTranscoder.transcode(BitmapResource.obtain(bitmapDrawable.getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            // The unchecked double cast is backed by the instanceof test above, which confirmed
            // the held object is a GifDrawable.
            return gifTranscoder.transcode((Resource<GifDrawable>) (Resource) toTranscode, options);
        } else {
            // Callers must handle null for drawables that are neither bitmaps nor GIFs.
            return null;
        }
    }
}

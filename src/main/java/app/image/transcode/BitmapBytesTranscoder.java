/*
 * Turns a Glide bitmap resource into JPEG bytes at quality 100 and returns them wrapped in a
 * ByteArrayFetcher.
 */
package app.image.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import data.ByteArrayFetcher;

import java.io.ByteArrayOutputStream;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesTranscoder() {
        format = Bitmap.CompressFormat.JPEG;
        quality = 100;
    }

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, out);
        // The input is recycled once its pixels are compressed, so the caller must not use that
        // resource afterwards.
        toTranscode.recycle();
        return new ByteArrayFetcher(out.toByteArray());
    }
}

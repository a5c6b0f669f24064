/*
 * Checks that bitmaps and bitmap drawables become encoded image bytes while other drawables give
 * no resource. It also checks that TranscoderRegistry lists the target classes reachable from a
 * data class, each only once.
 */
package app.image.transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TranscoderTest {

    @Test
    public void bitmapsAndBitmapDrawablesBecomeJpegBytesAndOtherDrawablesNothing() {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        BitmapBytesTranscoder bitmapTranscoder = new BitmapBytesTranscoder();
        // The Glide resource wraps the bitmap, and get() returns the encoded bytes.
        byte[] bytes = bitmapTranscoder.transcode(new BitmapResource(bitmap, new BitmapPoolAdapter()), new Options()).get();
        // Decoding the bytes back gives the original width of 4.
        assertEquals(4, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
        // The transcoder recycles the source bitmap once it has been encoded.
        assertTrue(bitmap.isRecycled());

        // The drawable transcoder reuses the bitmap transcoder for drawables that hold a bitmap.
        DrawableBytesTranscoder drawableTranscoder = new DrawableBytesTranscoder(new BitmapPoolAdapter(), bitmapTranscoder, null);
        Drawable drawable = new BitmapDrawable(null, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        // A BitmapDrawable is encoded through the bitmap path, giving non-empty bytes.
        assertTrue(drawableTranscoder.transcode(new SimpleResource<>(drawable), new Options()).get().length > 0);
        // A drawable with no bitmap behind it gives a null resource, not an empty array.
        assertNull(drawableTranscoder.transcode(new SimpleResource<>(new ColorDrawable()), new Options()));
    }

    @Test
    public void listsTheRegisteredTargetsReachableFromTheDataClassOnce() {
        TranscoderRegistry registry = new TranscoderRegistry();
        registry.entries.add(new TranscoderRegistry.TranscoderEntry<>(Bitmap.class, byte[].class, new BitmapBytesTranscoder()));
        // The same entry is registered twice to show that the result holds no duplicates.
        registry.entries.add(new TranscoderRegistry.TranscoderEntry<>(Bitmap.class, byte[].class, new BitmapBytesTranscoder()));
        assertEquals(Collections.singletonList(byte[].class), registry.getTranscodeClasses(Bitmap.class, byte[].class));
        // Asking for Object as the target returns Object itself.
        assertEquals(Collections.singletonList(Object.class), registry.getTranscodeClasses(Bitmap.class, Object.class));
        // No entry starts from String, so the list is empty.
        assertEquals(Collections.emptyList(), registry.getTranscodeClasses(String.class, byte[].class));
    }
}

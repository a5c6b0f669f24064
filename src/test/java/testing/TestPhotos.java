/*
 * Writes a solid-colour ARGB_8888 bitmap of the given size to the file as a JPEG at quality 90 and
 * returns the same file. The stream is closed even when writing throws, and a path that cannot be
 * opened throws IOException.
 */
package testing;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** JPEG photo files for the tests. */
public final class TestPhotos {
    public static File write(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}

package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Screen-density and bitmap helpers. */
public final class DensityUtils {
    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The bitmap turned clockwise by the given degrees; the same bitmap when there is no turn. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Any multiple of 360, negatives included, returns the very same bitmap rather than a new
        // one.
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // The matrix only turns; the bitmap keeps its scale.
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}

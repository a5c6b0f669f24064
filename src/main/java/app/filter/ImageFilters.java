/*
 * Has two kinds of filter. One passes config strings to the native CGEImageHandler; the other
 * works in Java on ARGB int arrays for blur, mosaic and the poster effect. Each effect method
 * returns a new bitmap built from the input's pixels. ALL_FILTERS holds the FILTERS first and then
 * the OVERLAYS, so any index below FILTERS.length in it is a plain filter.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import org.wysaid.nativePort.CGEImageHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's filters: the renderer's filter configs (FILTERS, and OVERLAYS that blend a texture),
 * and its own bitmap effects done on the pixels: blur, mosaic and the pop effect.
 */
public final class ImageFilters {
    /** A filter: its label, and the renderer config it stands for (the key it is picked by). */
    public static final class FilterItem {
        public final String label;
        public final String config;
        /**
         * The key is the config string itself, so two items with equal configs share a key.
         * "Original" has the empty config.
         */
        public final String key;

        public FilterItem(String label, String config) {
            this.label = label;
            this.config = config;
            this.key = config;
        }
    }

    public static final FilterItem[] FILTERS = {
            new FilterItem("Original", ""),
            new FilterItem("B&W", "@adjust saturation 0"),
            new FilterItem("Bright", "@adjust brightness 0.15"),
            new FilterItem("Contrast", "@adjust contrast 1.4"),
            new FilterItem("Vivid", "@adjust saturation 1.6"),
            new FilterItem("Faded", "@adjust saturation 0.5 @adjust brightness 0.1"),
            new FilterItem("Warm", "@adjust rgb 1.1 1.0 0.85"),
            new FilterItem("Cool", "@adjust rgb 0.85 1.0 1.1"),
            new FilterItem("Sharp", "@adjust sharpen 2"),
            new FilterItem("Dark", "@adjust brightness -0.15 @adjust contrast 1.2")};

    /**
     * This must be declared before ALL_FILTERS. Static fields are set in order, and concat reads
     * this array.
     */
    public static final FilterItem[] OVERLAYS = overlays();

    public static final FilterItem[] ALL_FILTERS = concat(FILTERS, OVERLAYS);

    private static FilterItem[] overlays() {
        // There are 31 overlays with 1-based numbering, from overlay_1.jpg to overlay_31.jpg.
        FilterItem[] overlays = new FilterItem[31];
        for (int i = 0; i < overlays.length; i++) {
            overlays[i] = new FilterItem("Overlay " + (i + 1), "@blend sl overlay/overlay_" + (i + 1) + ".jpg 100");
        }
        return overlays;
    }

    private static FilterItem[] concat(FilterItem[] first, FilterItem[] second) {
        // copyOf pads the array with nulls up to the combined length (10 + 31 = 41), and arraycopy
        // then fills the tail.
        FilterItem[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    /** The bitmap through one renderer config. */
    public static Bitmap applyFilter(Bitmap bitmap, String config) {
        CGEImageHandler handler = new CGEImageHandler();
        handler.initWithBitmap(bitmap);
        handler.setFilterWithConfig(config);
        handler.processFilters();
        // The result is taken before release, because the handler is freed straight after.
        Bitmap result = handler.getResultBitmap();
        handler.release();
        return result;
    }

    /** A thumbnail per filter of FILTERS, in order. */
    public static List<Bitmap> getFilterThumbnails(Bitmap thumbnail) {
        List<Bitmap> thumbnails = new ArrayList<>();
        for (FilterItem filter : FILTERS) {
            // Each entry runs a full native pass, so ten configs give ten new bitmaps.
            thumbnails.add(applyFilter(thumbnail, filter.config));
        }
        return thumbnails;
    }

    /** A finished copy of the bitmap, apart from the one given. */
    public static Bitmap apply(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public static Bitmap blur(Bitmap bitmap) {
        return blur(bitmap, 10f);
    }

    /** A box blur of the given radius in pixels, run three times each way (close to a Gaussian). */
    public static Bitmap blur(Bitmap bitmap, float radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The radius is rounded and kept at least 1. For example, 0.3 becomes 1, and 10 gives a
        // window of 21 pixels.
        int r = Math.max(1, Math.round(radius));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Each pass blurs the rows into buffer and then the columns back into pixels, so pixels
        // holds the result after the loop.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, r, true);
            boxBlur(buffer, pixels, width, height, r, false);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, green = 0, blue = 0;
            // Builds the window for output 0 by clamping out-of-range positions to the edge. For
            // example, with r = 2, positions -2 and -1 both read pixel 0, so the edge pixel counts
            // three times.
            for (int i = -r; i <= r; i++) {
                int p = in[index(line, Math.max(0, Math.min(length - 1, i)), width, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xFF; green += (p >> 8) & 0xFF; blue += p & 0xFF;
            }
            // The divisor stays 2r+1 even at the edges, because the clamped reads keep the window
            // full.
            int span = 2 * r + 1;
            for (int i = 0; i < length; i++) {
                // Alpha is read with an unsigned shift so it stays 0–255. Integer division rounds
                // each average down.
                out[index(line, i, width, horizontal)] = (int) (a / span) << 24 | (int) (red / span) << 16
                        | (int) (green / span) << 8 | (int) (blue / span);
                // Slides the window after writing i: the pixel at i−r leaves and the one at i+r+1
                // enters, both clamped. This keeps each line's cost independent of r.
                int leaving = in[index(line, Math.max(0, i - r), width, horizontal)];
                int entering = in[index(line, Math.min(length - 1, i + r + 1), width, horizontal)];
                a += (entering >>> 24) - (leaving >>> 24);
                red += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                green += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                blue += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    private static int index(int line, int position, int width, boolean horizontal) {
        // In the horizontal case, line is a row of the row-major array. In the vertical case, line
        // is a column and position moves down the rows.
        return horizontal ? line * width + position : position * width + line;
    }

    /** The bitmap in square blocks of one colour each (the colour at the block's centre). */
    public static Bitmap createMosaicBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The block side is a fortieth of the shorter side, but at least 4. For example, 1200×800
        // gives 20, and 100×100 gives 2, which is raised to 4.
        int block = Math.max(4, Math.min(width, height) / 40);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        for (int top = 0; top < height; top += block) {
            for (int left = 0; left < width; left += block) {
                // The sample point is clamped for partial blocks at the right and bottom. For
                // example, width 1210 with block 20 puts the last block at 1200, whose centre 1210
                // is clamped to 1209.
                paint.setColor(bitmap.getPixel(Math.min(width - 1, left + block / 2), Math.min(height - 1, top + block / 2)));
                // The last block in a row or column is cut off at the bitmap's edge.
                canvas.drawRect(left, top, Math.min(width, left + block), Math.min(height, top + block), paint);
            }
        }
        return result;
    }

    /** A bold poster look: colours cut to four levels each, with more saturation. */
    public static Bitmap applyEffect(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap saturated = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1.8f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(saturated).drawBitmap(bitmap, 0, 0, paint);
        int[] pixels = new int[width * height];
        saturated.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Alpha is kept as it is, and each colour channel is cut to a level separately.
            pixels[i] = (p & 0xFF000000) | posterize((p >> 16) & 0xFF) << 16 | posterize((p >> 8) & 0xFF) << 8 | posterize(p & 0xFF);
        }
        saturated.setPixels(pixels, 0, width, 0, 0, width, height);
        return saturated;
    }

    private static int posterize(int channel) {
        // channel/64 gives 0 to 3, which is scaled to 0, 85, 170 or 255. For example, 100 becomes
        // 85 and 200 becomes 255.
        return Math.min(255, (channel / 64) * 85);
    }
}

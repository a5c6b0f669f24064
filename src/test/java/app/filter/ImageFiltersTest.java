/*
 * Runs the app's blur, mosaic and pop filters on small generated bitmaps, under native graphics.
 * The checks read single pixels whose values follow from the bitmap's layout.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's own pixel effects do what their names say. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFiltersTest {

    /** Black on the left half, white on the right. */
    private static Bitmap edge() {
        Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 80; x++) {
            for (int y = 0; y < 40; y++) {
                bitmap.setPixel(x, y, x < 40 ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void blurSoftensAnEdgeAndLeavesFlatPartsAlone() {
        Bitmap blurred = ImageFilters.blur(edge(), 3f);
        // Column 39 is the last black column, right next to the white half. A blur of radius 3
        // should pull its red channel strictly between 0 and 255.
        int atEdge = Color.red(blurred.getPixel(39, 20));
        assertTrue(String.valueOf(atEdge), atEdge > 0 && atEdge < 255);
        // Columns 2 and 77 lie far from the edge, so their pixels stay pure black and pure white.
        assertEquals(Color.BLACK, blurred.getPixel(2, 20));
        assertEquals(Color.WHITE, blurred.getPixel(77, 20));
    }

    @Test
    public void mosaicFillsEachBlockWithTheColourAtItsCentre() {
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                // Each pixel gets a different colour (red 6x, green 6y), so a block's colour shows
                // exactly which source pixel it came from.
                photo.setPixel(x, y, Color.rgb(6 * x, 6 * y, 0));
            }
        }
        Bitmap mosaic = ImageFilters.createMosaicBitmap(photo);
        // 40 px gives blocks of 4: the block at (8, 4) takes the colour at (10, 6).
        assertEquals(photo.getPixel(10, 6), mosaic.getPixel(8, 4));
        // (11, 7) is the far corner of the same 4-pixel block, which covers x 8 to 11 and y 4 to
        // 7, so it shares the colour taken at (10, 6).
        assertEquals(photo.getPixel(10, 6), mosaic.getPixel(11, 7));
    }

    @Test
    public void thePopEffectCutsEachChannelToFourLevels() {
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(100, 100, 100));
        int pop = ImageFilters.applyEffect(photo).getPixel(1, 1);
        // The four levels are 0, 85, 170 and 255, spaced 255/3 apart, and a channel value of 100
        // lands on 85.
        assertEquals(Color.rgb(85, 85, 85), pop);
    }
}

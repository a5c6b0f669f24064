/*
 * A drawable sticker for a picked image, adding nothing to DrawableSticker.
 */
package stickerview;

import android.graphics.drawable.Drawable;

import sticker.DrawableSticker;

/** A picked sticker image. */
public class BitmapSticker extends DrawableSticker {
    public BitmapSticker(Drawable drawable) {
        super(drawable);
    }
}

/*
 * Shows a drawable at its intrinsic size, clamped to at least 1 pixel when the drawable reports
 * none, and applies the sticker's alpha to it on each draw.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A sticker that shows a drawable at its own size. */
public class DrawableSticker extends Sticker {
    public final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    @Override
    protected void drawContent(Canvas canvas) {
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
    }
}

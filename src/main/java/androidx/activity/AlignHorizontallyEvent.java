/*
 * A sticker icon handler that reacts only to taps, calling alignCurrentStickerHorizontally on the
 * StickerView; move and release events do nothing.
 */
package androidx.activity;

import android.view.MotionEvent;

import gesture.StickerGestureListener;
import sticker.StickerView;

/** The sticker icon that centres the selected sticker horizontally. */
public final class AlignHorizontallyEvent implements StickerGestureListener {
    @Override
    public void onMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onTap(StickerView view, MotionEvent event) {
        view.alignCurrentStickerHorizontally();
    }

    @Override
    public void onUp(StickerView view, MotionEvent event) {
    }
}

/*
 * Forwards a tap on the edit icon to the sticker view's operation listener as an edit request for
 * the current sticker, and ignores moves and releases.
 */
package icons;

import android.view.MotionEvent;

import gesture.StickerGestureListener;
import sticker.StickerView;

/** The sticker icon that asks for the selected sticker to be edited. */
public final class EditAction implements StickerGestureListener {
    @Override
    public void onMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onTap(StickerView view, MotionEvent event) {
        // The tap does nothing unless there is both a listener to tell and a selected sticker to
        // hand it.
        if (view.getOnStickerOperationListener() != null && view.getCurrentSticker() != null) {
            view.getOnStickerOperationListener().onStickerEditRequested(view.getCurrentSticker());
        }
    }

    @Override
    public void onUp(StickerView view, MotionEvent event) {
    }
}

/*
 * Gesture callbacks for move, tap and up events, each given the StickerView and the MotionEvent.
 */
package gesture;

import android.view.MotionEvent;

import sticker.StickerView;

public interface StickerGestureListener {
    void onMove(StickerView stickerView, MotionEvent motionEvent);

    void onTap(StickerView stickerView, MotionEvent motionEvent);

    void onUp(StickerView stickerView, MotionEvent motionEvent);
}

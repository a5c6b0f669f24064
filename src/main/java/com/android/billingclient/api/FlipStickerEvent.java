package com.android.billingclient.api;

import android.view.MotionEvent;
import android.widget.Toast;

import java.lang.ref.Reference;

import gesture.StickerGestureListener;
import sticker.StickerView;

/**
 * The sticker icon that mirrors the selected sticker. Its statics keep the one toast an activity
 * shows at a time: the activity it belongs to (toastOwner) and the toast (toast).
 */
public final class FlipStickerEvent implements StickerGestureListener {
    public static Reference toastOwner;
    public static Toast toast;

    @Override
    public void onMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onTap(StickerView view, MotionEvent event) {
        // Only a tap acts; move and up do nothing, so dragging across the icon never flips the
        // sticker.
        view.flipCurrentSticker();
    }

    @Override
    public void onUp(StickerView view, MotionEvent event) {
    }
}

/*
 * Puts several callback interfaces on one object, and the type of host depends on which callback
 * runs. accept branches on mode. onBitmapReady stores into a one-element Bitmap array. c sets a
 * future's result on the host's a.
 */
package app.listeners;

import io.reactivex.functions.Consumer;
import android.graphics.Bitmap;

import iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity;

import editor.EditorPanel;
import imaging.BitmapListener;

public final class ResultCallbackAdapter implements BitmapListener,
        la.a_2.a_3, Consumer {
    public final int mode;
    public final Object host;

    public ResultCallbackAdapter(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void accept(Object obj) {
        // Only mode 2 is special; every other mode, handled by the default branch, treats the host
        // as an EditorPanel.
        switch (this.mode) {

            default: {
                EditorPanel panel = (EditorPanel) host;
                Boolean clickable = (Boolean) obj;
                // The same Boolean sets the clickability of all nine panel buttons; a null value
                // fails on unboxing.
                panel.button1.setClickable(clickable);
                panel.button2.setClickable(clickable);
                panel.button3.setClickable(clickable);
                panel.button4.setClickable(clickable);
                panel.button5.setClickable(clickable);
                panel.button6.setClickable(clickable);
                panel.button7.setClickable(clickable);
                panel.button8.setClickable(clickable);
                panel.button9.setClickable(clickable);
                break;
            }

            case 2: {
                EditImageActivity editActivity = (EditImageActivity) host;
                Bitmap bitmap = (Bitmap) obj;
                editActivity.Q(bitmap, false);
                break;
            }
        }
    }

    /**
     * host must be a Bitmap array with at least one slot; index 0 is overwritten by each call.
     */
    @Override
    public final void onBitmapReady(Bitmap param) {
        ((Bitmap[]) this.host)[0] = param;
    }

    /**
     * The future's result is cast to y9.a_2 before being set, so a result of another type fails
     * here.
     */
    @Override
    public final void c(la.b_2 future) {
        ((ba.b_2) host).a.set((y9.a_2) future.get());
    }
}

/*
 * Scrolls the activity's scrollView to its right end through the given Handler, so the scroll runs
 * as a later message on that handler's thread.
 */
package app.photopicker.sort;

import android.os.Handler;
import android.view.View;

import com.example.collagemakerapp.features.puzzle.photopicker.activity.PickImageActivity;

public final class ScrollToBottomRunnable implements Runnable {
    public final PickImageActivity activity;
    public final Handler handler;

    public ScrollToBottomRunnable(PickImageActivity pickImageActivity, Handler handler) {
        activity = pickImageActivity;
        this.handler = handler;
    }

    @Override
    public final void run() {

        // Posting defers fullScroll until the handler's queue reaches it, instead of running it
        // inside run.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                activity.scrollView.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }
}

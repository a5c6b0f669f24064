/*
 * Posts a ScrollToEndRunnable to the given handler, so the scroll runs on the handler's thread
 * after any messages already queued there.
 */
package app.listeners;

import android.os.Handler;

import com.example.collagemakerapp.activities.PhotoPickerActivityGrid;


public final class ScrollPostRunnable implements Runnable {
    public final Handler handler;
    public final PhotoPickerActivityGrid grid;

    @Override
    public final void run() {
        handler.post(new ScrollToEndRunnable(grid));
    }

    public ScrollPostRunnable(Handler handler, PhotoPickerActivityGrid grid) {
        this.handler = handler;
        this.grid = grid;
    }
}

/*
 * Scrolls the picker's horizontalScrollView all the way to its right end.
 */
package app.listeners;

import android.view.View;

import com.example.collagemakerapp.activities.PhotoPickerActivityGrid;


public final class ScrollToEndRunnable implements Runnable {
    public final PhotoPickerActivityGrid grid;

    @Override
    public final void run() {
        this.grid.horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
    }

    public ScrollToEndRunnable(PhotoPickerActivityGrid grid) {
        this.grid = grid;
    }
}

package app.listeners;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.example.collagemakerapp.activities.PhotoPickerActivityGrid;

import kotlin.jvm.internal.Intrinsics;

/**
 * Scrolls the selected-images strip to its right end.
 */
public final class ScrollToEndRunnable implements Runnable {
    public final PhotoPickerActivityGrid grid;

    @Override
    public final void run() {
        PhotoPickerActivityGrid grid = this.grid;
        Intrinsics.checkNotNullParameter(grid, "this$0");
        HorizontalScrollView view = grid.horizontalScrollView;
        // An unset scroll view throws, naming the property, rather than being skipped.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("horizontalScrollView");
            throw null;
        }
        // FOCUS_RIGHT scrolls to the far right end of the strip.
        view.fullScroll(View.FOCUS_RIGHT);
    }

    public ScrollToEndRunnable(PhotoPickerActivityGrid photoPickerActivityGrid) {
        this.grid = photoPickerActivityGrid;
    }
}

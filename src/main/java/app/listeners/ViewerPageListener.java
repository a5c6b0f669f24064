package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.collagemakerapp.activities.ViewScreen;

/**
 * Only b does work: it shows the file name of the item at the given position; a and c do nothing.
 */
public final class ViewerPageListener implements ViewPager.i_2 {
    public final ViewScreen screen;

    public ViewerPageListener(ViewScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void a(int i) {

    }

    @Override
    public final void b(int position) {
        ViewScreen screen = this.screen;
        TextView fileNameText = screen.fileNameView;
        if (fileNameText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("file_name");
            // A null fileNameView ends with a NullPointerException.
            throw null;
        }
        // position must be a valid index into uriList.
        Object item = screen.uriList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "urilist.get(position)");
        fileNameText.setText(screen.getFileName((Uri) item));
    }

    @Override
    public final void c(int i, float f) {

    }

}

package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.collagemakerapp.activities.ViewScreen;

/**
 * Only onPageSelected does work: it shows the file name of the item at the given position.
 */
public final class ViewerPageListener implements ViewPager.OnPageChangeListener {
    public final ViewScreen screen;

    public ViewerPageListener(ViewScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {

    }

    @Override
    public final void onPageSelected(int position) {
        ViewScreen screen = this.screen;
        TextView fileNameText = screen.fileName;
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
    public final void onPageScrolled(int i, float f, int pixels) {

    }

}

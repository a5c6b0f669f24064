package app.listeners;

import android.net.Uri;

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
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageSelected(int position) {
        // position must be a valid index into uriList.
        this.screen.fileName.setText(this.screen.getFileName((Uri) this.screen.uriList.get(position)));
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int pixels) {

    }

}

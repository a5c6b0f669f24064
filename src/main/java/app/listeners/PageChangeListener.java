/*
 * Keeps a GridScreen's tabs in step with its pager by selecting the tab at each newly selected
 * page position.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.example.collagemakerapp.activities.GridScreen;
import com.google.android.material.tabs.TabLayout;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final GridScreen screen;

    public PageChangeListener(GridScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout.Tab tab = this.screen.getTabLayout().getTabAt(position);
        // getTabAt returns null for a position with no tab, so a page beyond the last tab leaves
        // the tab selection unchanged.
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}

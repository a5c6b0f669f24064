package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.example.collagemakerapp.activities.GridScreen;
import com.google.android.material.tabs.TabLayout;

public final class PageChangeListener implements ViewPager.i_2 {
    public final GridScreen screen;

    public PageChangeListener(GridScreen gridScreen) {
        this.screen = gridScreen;
    }

    @Override
    public final void a(int state) {
    }

    /**
     * Keeps the tabs in step with swipes by selecting the tab at the new page index; a null tab is
     * skipped.
     */
    @Override
    public final void b(int i) {
        TabLayout.g_2 tab = this.screen.getTabLayout().i(i);
        if (tab != null) {
            tab.a();
        }
    }

    @Override
    public final void c(int position, float offset) {
    }
}

package app.listeners;

import androidx.core.content.ContextCompat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.example.collagemakerapp.activities.GridScreen;
import com.google.android.material.tabs.TabLayout;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;


/**
 * Tints tab icons: a selected tab is painted pink and moves the pager to that tab, an unselected
 * one black, and a reselected one stays pink.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final GridScreen screen;

    public TabSelectionListener(GridScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        Drawable drawable = tab.getIcon();
        // A tab without an icon is skipped, but on selection the pager still switches.
        if (drawable != null) {

            drawable.setColorFilter(
                    ContextCompat.getColor(screen, R.color.black),
                    PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        Drawable drawable = tab.getIcon();
        if (drawable != null) {

            drawable.setColorFilter(
                    ContextCompat.getColor(screen, R.color.pink),
                    PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Drawable drawable = tab.getIcon();
        if (drawable != null) {

            // SRC_IN replaces the icon's colours with the tint and keeps its alpha shape.
            drawable.setColorFilter(
                    ContextCompat.getColor(screen, R.color.pink),
                    PorterDuff.Mode.SRC_IN);
        }
        this.screen.getViewPager().setCurrentItem(tab.getPosition());
    }
}

package app.listeners;

import androidx.core.content.ContextCompat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.example.collagemakerapp.activities.GridScreen;
import com.google.android.material.tabs.TabLayout;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tints tab icons: c paints the icon pink and moves the pager to that tab, while a and b paint it
 * black.
 */
public final class TabSelectionListener implements TabLayout.d_2 {
    public final GridScreen screen;

    public TabSelectionListener(GridScreen gridScreen) {
        this.screen = gridScreen;
    }

    @Override
    public final void a(TabLayout.g_2 tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        Drawable drawable = tab.a;
        // A tab without an icon is skipped, but in c the pager still switches.
        if (drawable != null) {
            GridScreen gridScreen = this.screen;

            drawable.setColorFilter(
                    ContextCompat.getColor(gridScreen, R.color.black),
                    PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
        Drawable drawable = tab.a;
        if (drawable != null) {
            GridScreen gridScreen = this.screen;

            drawable.setColorFilter(
                    ContextCompat.getColor(gridScreen, R.color.black),
                    PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        Drawable drawable = tab.a;
        if (drawable != null) {
            GridScreen gridScreen = this.screen;

            // SRC_IN replaces the icon's colours with the tint and keeps its alpha shape.
            drawable.setColorFilter(
                    ContextCompat.getColor(gridScreen, R.color.pink),
                    PorterDuff.Mode.SRC_IN);
        }
        this.screen.getViewPager().setCurrentItem(tab.d);
    }
}

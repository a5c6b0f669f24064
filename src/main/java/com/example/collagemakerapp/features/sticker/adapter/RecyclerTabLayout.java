/*
 * Lays out a horizontal RecyclerView of tabs and keeps its selection in step with a ViewPager.
 * setUpWithAdapter installs the tab adapter and listens to the adapter's pager. Each scroll or
 * page change goes through select, which stores the index in the adapter, rebinds the tabs and
 * scrolls the row to that tab.
 */
package com.example.collagemakerapp.features.sticker.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs for the pages of a ViewPager: tapping a tab shows its page, and turning the pages
 * moves the selection once a page is scrolled past the position threshold.
 */
public class RecyclerTabLayout extends RecyclerView {
    /**
     * Fraction of a page swipe that must pass before the next tab is selected. For example, at
     * page 2 with an offset of 0.7, 0.7 > 0.6, so tab 3 is selected.
     */
    private float positionThreshold = 0.6f;
    private Adapter<?> tabAdapter;

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    public void setPositionThreshold(float threshold) {
        positionThreshold = threshold;
    }

    public void setUpWithAdapter(Adapter<?> adapter) {
        tabAdapter = adapter;
        setAdapter(adapter);
        adapter.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // The offset grows from 0 to 1 as the page after position slides in.
                select(offset > positionThreshold ? position + 1 : position);
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        // Returns early when the index is unchanged, so scroll frames that stay on the same tab do
        // not rebind every tab.
        if (tabAdapter.getCurrentIndicatorPosition() != position) {
            tabAdapter.setCurrentIndicatorPosition(position);
            // Rebinds every tab so that both the old and the new selection redraw.
            tabAdapter.notifyDataSetChanged();
            scrollToPosition(position);
        }
    }

    /** The tabs of a ViewPager's pages. */
    public abstract static class Adapter<T extends ViewHolder> extends RecyclerView.Adapter<T> {
        protected final ViewPager viewPager;
        /**
         * Starts at 0, the first tab.
         */
        private int currentIndicatorPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        public int getCurrentIndicatorPosition() {
            return currentIndicatorPosition;
        }

        public void setCurrentIndicatorPosition(int position) {
            currentIndicatorPosition = position;
        }
    }
}

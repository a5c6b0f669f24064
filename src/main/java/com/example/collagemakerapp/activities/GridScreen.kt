/*
 * An activity lets the user pick a collage grid: eight tabs sit over an eight-page ViewPager, and
 * each page shows a four-column grid of puzzle layouts for a given photo count. When a layout is
 * tapped, PuzzleAdapter calls onPuzzleSelected. That method stores a freshly built layout in the
 * companion field selectedLayout and opens PhotoPickerActivityGrid with a "Limit" extra taken from
 * the current page. The tab and page listeners receive the activity itself, so viewPager and
 * tabLayout must be assigned in onCreate before those listeners are registered. onCreate also
 * loads a banner ad into the banner_ad container.
 */
package com.example.collagemakerapp.activities

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.example.collagemakerapp.ads.AdManager
import com.example.collagemakerapp.features.puzzle.PuzzleLayout
import com.example.collagemakerapp.features.puzzle.PuzzleLayoutFactory
import com.google.android.material.tabs.TabLayout
import layouts.PuzzleLayoutProvider
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R
import adapter.PuzzleAdapter
import app.listeners.MenuClickListener
import app.listeners.PageChangeListener
import app.listeners.TabSelectionListener

class GridScreen : AppCompatActivity(), PuzzleAdapter.OnPuzzleSelectedListener {
    lateinit var viewPager: ViewPager
    private lateinit var backButton: ImageView

    lateinit var tabLayout: TabLayout
    private lateinit var puzzleAdapter: PuzzleAdapter
    private lateinit var pagerAdapter: GridPagerAdapter
    private lateinit var recyclerView: RecyclerView

    private var puzzleLayouts: ArrayList<PuzzleLayout?> = ArrayList()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grid_screen)


        viewPager = findViewById(R.id.viewpager)
        backButton = findViewById(R.id.back_btn)

        tabLayout = findViewById(R.id.tab_layout)

        // The pager supplies eight pages, and the eight tabs below are added in the same order, so
        // tab index i always pairs with page index i.
        pagerAdapter = GridPagerAdapter(this)
        viewPager.setAdapter(pagerAdapter)
        // Tab count and order must stay in step with GridPagerAdapter.getCount and with the
        // position branches in instantiateItem and onPuzzleSelected, or a tab would point to the
        // wrong photo count.
        tabLayout.addTab(tabLayout.newTab().setIcon(resources.getDrawable(R.drawable.ic_grid_2)))
        tabLayout.addTab(tabLayout.newTab().setIcon(resources.getDrawable(R.drawable.ic_grid_3)))
        tabLayout.addTab(tabLayout.newTab().setIcon(resources.getDrawable(R.drawable.ic_grid_4)))
        tabLayout.addTab(tabLayout.newTab().setIcon(resources.getDrawable(R.drawable.ic_grid_5)))
        tabLayout.addTab(tabLayout.newTab().setIcon(resources.getDrawable(R.drawable.ic_grid_6)))
        tabLayout.addTab(tabLayout.newTab().setIcon(resources.getDrawable(R.drawable.ic_grid_7)))
        tabLayout.addTab(tabLayout.newTab().setIcon(resources.getDrawable(R.drawable.ic_grid_8)))
        tabLayout.addTab(tabLayout.newTab().setIcon(resources.getDrawable(R.drawable.ic_grid_9)))

        // The first tab starts out highlighted
        tabLayout.getTabAt(0)?.icon?.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.pink
            ), PorterDuff.Mode.SRC_IN
        )


        // Tabs and pages drive each other. Selecting the tab that is already selected only reaches
        // onTabReselected, which keeps it pink, so the two listeners do not loop.
        tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        viewPager.setOnPageChangeListener(PageChangeListener(this))


        backButton.setOnClickListener(MenuClickListener(this, 0))


        val adManager = AdManager.getInstance(
            this

        )

        adManager.loadAdaptiveBanner(
            findViewById<RelativeLayout>(R.id.banner_ad),
            true
        )


    }

    /**
     * Called from PuzzleAdapter when a cell is tapped. A new layout is built from the tapped
     * layout's type rather than passing the tapped instance on, and the intent itself carries only
     * the photo limit.
     */
    override fun onPuzzleSelected(puzzleLayout: PuzzleLayout) {
        val intent = Intent(
            getApplicationContext(),
            PhotoPickerActivityGrid::class.java
        )
        selectedLayout =
            PuzzleLayoutFactory.create(puzzleLayout.type)
        // Limit equals the current page index plus two, matching the layouts that page shows. For
        // example, page 3 lists five-photo layouts and sends Limit 5. An index outside 0..7 would
        // add no extra, but getCount keeps the index in that range.
        when (viewPager.getCurrentItem()) {
            0 -> intent.putExtra("Limit", 2)
            1 -> intent.putExtra("Limit", 3)
            2 -> intent.putExtra("Limit", 4)
            3 -> intent.putExtra("Limit", 5)
            4 -> intent.putExtra("Limit", 6)
            5 -> intent.putExtra("Limit", 7)
            6 -> intent.putExtra("Limit", 8)
            7 -> intent.putExtra("Limit", 9)
        }
        startActivity(intent)
    }

    /**
     * Ends the screen directly without calling the superclass, so back always closes this
     * activity.
     */
    override fun onBackPressed() {
        finish()
    }


    inner class GridPagerAdapter(val context: Context) : PagerAdapter() {

        /**
         * Fixed at eight pages, one per tab, covering two to nine photos.
         */
        override fun getCount(): Int {
            return 8
        }

        /**
         * instantiateItem returns the page view itself as the key, so an identity comparison is
         * enough to match a page to its key.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object` as RecyclerView
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layoutInflater = LayoutInflater.from(context)
            val view = layoutInflater.inflate(R.layout.grid_recycler_item, container, false)


            puzzleLayouts.clear()
            // ViewPager also builds pages beside the visible one, so this field and puzzleAdapter
            // refer to the page built last, not always the one on screen.
            recyclerView = view.findViewById<View>(R.id.recycler_view) as RecyclerView
            // Four columns scrolling vertically, and each page gets its own layout manager.
            recyclerView.setLayoutManager(
                GridLayoutManager(
                    context,
                    4,
                    RecyclerView.VERTICAL,
                    false
                )
            )
            // Page index n shows the layouts for n + 2 photos
            when (position) {
                0 -> puzzleAdapter =
                    PuzzleAdapter(PuzzleLayoutProvider.getPuzzleLayouts(2), this@GridScreen)

                1 -> puzzleAdapter =
                    PuzzleAdapter(PuzzleLayoutProvider.getPuzzleLayouts(3), this@GridScreen)

                2 -> puzzleAdapter =
                    PuzzleAdapter(PuzzleLayoutProvider.getPuzzleLayouts(4), this@GridScreen)

                3 -> puzzleAdapter =
                    PuzzleAdapter(PuzzleLayoutProvider.getPuzzleLayouts(5), this@GridScreen)

                4 -> puzzleAdapter =
                    PuzzleAdapter(PuzzleLayoutProvider.getPuzzleLayouts(6), this@GridScreen)

                5 -> puzzleAdapter =
                    PuzzleAdapter(PuzzleLayoutProvider.getPuzzleLayouts(7), this@GridScreen)

                6 -> puzzleAdapter =
                    PuzzleAdapter(PuzzleLayoutProvider.getPuzzleLayouts(8), this@GridScreen)

                7 -> puzzleAdapter =
                    PuzzleAdapter(PuzzleLayoutProvider.getPuzzleLayouts(9), this@GridScreen)
            }
            // Each page gets a new adapter with this activity as the selection listener, so a tap
            // on any built page reaches onPuzzleSelected.
            recyclerView.setAdapter(puzzleAdapter)

            // The view must be attached to the container before it is returned, and destroyItem
            // later removes this same object.
            container.addView(view)
            return view


        }

        /**
         * Runs when a page leaves the pager's retained range, and it detaches the view that
         * instantiateItem added.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as RecyclerView)
        }
    }

    /**
     * A static field shared by all instances of the activity. It stays null until the first
     * selection and is replaced on each later tap.
     */
    companion object {
        @JvmField
        var selectedLayout: PuzzleLayout? = null
    }

}

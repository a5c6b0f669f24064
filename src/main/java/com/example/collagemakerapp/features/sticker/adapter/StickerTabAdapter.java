/*
 * Supplies one icon tab per page of the ViewPager, taking the count from the pager's adapter. Each
 * bind picks the icon by position and draws the selected tab opaque and the others at half alpha.
 * A tap sets the pager's current item, and RecyclerTabLayout's page listener then moves the
 * selection.
 */
package com.example.collagemakerapp.features.sticker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** One tab per sticker category, each with the category's icon; the selected one is opaque. */
public final class StickerTabAdapter extends RecyclerTabLayout.Adapter<StickerTabAdapter.TabHolder> {
    /**
     * Indexed by tab position, so tab 0 shows sticker_tab_1.
     */
    private static final int[] ICONS = {R.drawable.sticker_tab_1, R.drawable.sticker_tab_2, R.drawable.sticker_tab_3,
            R.drawable.sticker_tab_4, R.drawable.sticker_tab_5, R.drawable.sticker_tab_6, R.drawable.sticker_tab_7,
            R.drawable.sticker_tab_8, R.drawable.sticker_tab_9, R.drawable.sticker_tab_10, R.drawable.sticker_tab_11,
            R.drawable.sticker_tab_12, R.drawable.sticker_tab_13};
    private final Context context;

    public StickerTabAdapter(ViewPager viewPager, Context context) {
        super(viewPager);
        this.context = context;
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(context);
        // Converts 48 dp to pixels; at density 2.0 this gives 96 px, and the padding below is 96 /
        // 6 = 16 px.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        icon.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        int padding = size / 6;
        icon.setPadding(padding, padding, padding, padding);
        return new TabHolder(icon);
    }

    @Override
    public void onBindViewHolder(TabHolder holder, int position) {
        holder.icon.setImageResource(ICONS[position]);
        holder.icon.setAlpha(position == getCurrentIndicatorPosition() ? 1f : 0.5f);
        // Reads the holder's position when tapped rather than capturing position, because holders
        // are reused for other tabs.
        holder.icon.setOnClickListener(v -> viewPager.setCurrentItem(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // Gives 0 tabs while the pager has no adapter.
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    static final class TabHolder extends RecyclerView.ViewHolder {
        final ImageView icon;

        TabHolder(View view) {
            super(view);
            icon = (ImageView) view;
        }
    }
}

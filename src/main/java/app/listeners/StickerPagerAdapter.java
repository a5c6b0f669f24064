/*
 * Supplies the pages of the sticker picker. Each page is a freshly inflated layout holding a
 * four-column RecyclerView, whose StickerAdapter shows one category from AppUtils chosen by the
 * page's position. Pages serve as their own keys: instantiateItem returns the view it added, and
 * destroyItem removes that same view from the container.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.collagemakerapp.activities.EditImageActivitys;

import androidx.viewpager.widget.PagerAdapter;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

import stickers.StickerAdapter;

import app.util.AppUtils;

public final class StickerPagerAdapter extends PagerAdapter {
    /**
     * Gives the inflater its base context and the adapters its application context, and is also
     * passed to each StickerAdapter.
     */
    public final EditImageActivitys editActivity;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // Must match the cases in instantiateItem, which cover 13 pages at positions 0 to 12;
        // adding a category means changing both.
        return 13;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // True only for the page view itself, since that view is what instantiateItem returns as
        // the key.
        return view.equals(object);
    }

    public StickerPagerAdapter(EditImageActivitys editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and left unattached, because the view is added to the
        // container explicitly further down.
        View view = LayoutInflater.from(this.editActivity.getBaseContext()).inflate(R.layout.sticker_items, null, false);
        RecyclerView rv = view.findViewById(R.id.rv);
        // A fixed size tells the list that changes to its items do not change its own size, so it
        // need not re-measure.
        rv.setHasFixedSize(true);
        // Four stickers per row.
        rv.setLayoutManager(new GridLayoutManager(this.editActivity.getApplicationContext(), 4));

        StickerAdapter adapter;
        // Each position maps to one category list. The order here is the tab order the pager shows.
        switch (position) {
            case 0:
                adapter = new StickerAdapter(this.editActivity.getApplicationContext(), AppUtils.getCatStickers(), this.editActivity);
                break;
            case 1:
                adapter = new StickerAdapter(this.editActivity.getApplicationContext(), AppUtils.getCheekStickers(), this.editActivity);
                break;
            case 2:
                adapter = new StickerAdapter(this.editActivity.getApplicationContext(), AppUtils.getDiademStickers(), this.editActivity);
                break;
            case 3:
                adapter = new StickerAdapter(this.editActivity.getApplicationContext(), AppUtils.getEyeStickers(), this.editActivity);
                break;
            case 4:
                adapter = new StickerAdapter(this.editActivity.getApplicationContext(), AppUtils.getGiddyStickers(), this.editActivity);
                break;
            case 5:
                adapter = new StickerAdapter(this.editActivity.getApplicationContext(), AppUtils.getGlassesStickers(), this.editActivity);
                break;
            case 6:
                adapter = new StickerAdapter(this.editActivity.getApplicationContext(), AppUtils.getTieStickers(), this.editActivity);
                break;
            case 7:
                adapter = new StickerAdapter(this.editActivity.getApplicationContext(), AppUtils.getHeardStickers(), this.editActivity);
                break;
            case 8:
                adapter = new StickerAdapter(this.editActivity.getApplicationContext(), AppUtils.getEmojiStickers(), this.editActivity);
                break;
            case 9:
                adapter = new StickerAdapter(this.editActivity.getApplicationContext(), AppUtils.getTextStickers(), this.editActivity);
                break;
            case 10:
                adapter = new StickerAdapter(this.editActivity.getApplicationContext(), AppUtils.getOtherStickers(), this.editActivity);
                break;
            case 11:
                adapter = new StickerAdapter(this.editActivity.getApplicationContext(), AppUtils.getMuscleStickers(), this.editActivity);
                break;
            case 12:
                adapter = new StickerAdapter(this.editActivity.getApplicationContext(), AppUtils.getTatooStickers(), this.editActivity);
                break;
            // An position outside 0–12 still gets its view added, so the pager stays consistent, but
            // the list has no adapter and stays empty.
            default:
                container.addView(view);
                return view;
        }

        // The adapter is set before the view joins the container.
        rv.setAdapter(adapter);
        container.addView(view);
        return view;
    }
}

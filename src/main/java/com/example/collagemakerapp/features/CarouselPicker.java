/*
 * Shows a row of picker pages, each an image or a colour swatch, in a pager whose pages overlap so
 * that neighbours stay visible. The view reads item_width in dp from XML, turns it into a negative
 * page margin at measure time and sizes its own height to the tallest page. CarouselAdapter
 * inflates one page per PickerItem and chooses the icon or colour view by isImage. ColorItem and
 * DrawableItem are the two item kinds. Setting an adapter keeps every page alive offscreen.
 */
package com.example.collagemakerapp.features;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;

import utils.DensityUtils;

import java.util.List;

public class CarouselPicker extends ViewPager {
	/**
	 * Attribute set passed to obtainStyledAttributes, so index 0 of the TypedArray is item_width.
	 */
	public static final int[] ITEM_WIDTH_ATTRS = { photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R.attr.item_width };
	public Context context;
	public int itemWidth;

	public CarouselPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setClipChildren(false);
		setFadingEdgeLength(0);

		TypedArray ta = this.context.obtainStyledAttributes(attrs, ITEM_WIDTH_ATTRS, 0, 0);
		// Falls back to 15 when the attribute is absent; the value is in dp and is converted in
		// onMeasure.
		itemWidth = ta.getInt(0, 15);
		ta.recycle();
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The pager adds its pages only inside its own onMeasure, so it runs once first; without it
		// the first layout finds no pages. It also gives the measured width for the margin, which
		// is set before the last measure, where the pager places its pages.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Example: measured width 1080 px and dpToPx giving 45 px for 15 dp yields a margin of
		// -1035, so each page starts 45 px after the previous one.
		int marginPX = -getMeasuredWidth();
		marginPX = marginPX +
				DensityUtils.dpToPx(context, itemWidth);
		setPageMargin(marginPX);

		int height = 0;

		// Each page is measured at the pager's width with unspecified height, so it reports its
		// natural height and the tallest one wins.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(
					widthMeasureSpec,
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

			int h = child.getMeasuredHeight();
			if (h > height) {
				height = h;
			}
		}

		// The pager is remeasured at exactly that height; with no pages the height becomes 0.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,
				MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setAdapter(PagerAdapter mAdapter) {
		super.setAdapter(mAdapter);
		// The offscreen limit equals the item count, so no page is destroyed while scrolling; a
		// null adapter throws here.
		setOffscreenPageLimit(mAdapter.getCount());
	}

	public static final class CarouselAdapter extends PagerAdapter {
		public Context context;
		public List<PickerItem> items;
		public int layoutRes;

		/**
		 * The list is raw, so each element must be a PickerItem or the cast in instantiateItem
		 * fails.
		 */
		public CarouselAdapter(Context context, List items) {
			this.context = context;
			this.items = items;
			//change your layout here
			this.layoutRes = photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R.layout.carousel_picker;
		}

		@Override
		public final int getCount() {
			return items.size();
		}

		@Override
		public final boolean isViewFromObject(View v, Object object) {
			// instantiateItem returns the page view itself as its key, so identity comparison is
			// enough.
			return v == object;
		}
		
		@Override
		public final Object instantiateItem(ViewGroup container, int position) {
			// Inflating with a null root drops the layout_ params of the layout's root, so addView
			// gives the page default params.
			View view = LayoutInflater.from(context).inflate(layoutRes, null);
			//change your id here
			ImageView icon = view.findViewById( photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R.id.icon);
			//change your id here
			View color = view.findViewById(photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R.id.color);

			PickerItem item = items.get(position);

			icon.setVisibility(View.VISIBLE);

			if (item.isImage()) {
				icon.setVisibility(View.VISIBLE);
				color.setVisibility(View.GONE);
				icon.setImageDrawable(item.getDrawable());
			} else {
				// A non-image item with a null colour leaves both views as the layout declares
				// them. parseColor accepts strings like "#FF0000" and throws on unrecognised ones.
				if (item.getColor() != null) {
					icon.setVisibility(View.GONE);
					color.setVisibility(View.VISIBLE);
					color.setBackgroundColor(Color.parseColor(item.getColor()));
				}
			}
			// The tag records the page's position in the item list.
			view.setTag(position);

			container.addView(view);
			return view;
		}

		@Override
		public final void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * isImage tells the adapter whether to read getDrawable or getColor.
	 */
	public interface PickerItem {
		public Drawable getDrawable();

		public Bitmap getBitmap();

		public String getColor();

		public boolean isImage();

	}

	public static final class ColorItem implements PickerItem {
		public String color;

		public ColorItem(String color) {
			this.color = color;
		}

		@Override
		public final Drawable getDrawable() {
			return null;
		}

		@Override
		public final String getColor() {
			return color;
		}

		@Override
		public final boolean isImage() {
			return false;
		}

		@Override
		public final Bitmap getBitmap() {
			return null;
		}
	}

	public static final class DrawableItem implements PickerItem {
		public Drawable drawable;
		public Bitmap bitmap;

		public DrawableItem(Drawable drawable) {
			this.drawable = drawable;
			// The drawable must be a BitmapDrawable or this cast throws; its bitmap is read once,
			// here.
			bitmap = ((BitmapDrawable) this.drawable).getBitmap();
		}

		@Override
		public final Drawable getDrawable() {
			return drawable;
		}

		@Override
		public final Bitmap getBitmap() {
			return bitmap;
		}

		@Override
		public final boolean isImage() {
			return true;
		}

		@Override
		public final String getColor() {
			return null;
		}
	}
}

/*
 * Lists six mosaic styles as rounded thumbnails in a RecyclerView and applies the tapped one to an
 * editor fragment. A tap records selectedPosition and for some types rebuilds the editor's
 * blurredBitmap from sourceBitmap, either with a filter effect or as 50 px colour blocks. It then
 * passes the item to mosaicView and rebinds every row so that only the selected thumbnail gets the
 * pink border. Adapter and editor share state through the listener, which is cast to
 * MosaicEditFragment.
 */
package com.example.collagemakerapp.features.mosaic;

import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import app.filter.ImageFilters;


import utils.DensityUtils;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;


import java.util.ArrayList;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;




public final class MosaicAdapter extends RecyclerView.Adapter {
    /**
     * Raw list; every element is a MosaicItem, and the click and bind code cast to that.
     */
    public ArrayList items;
    public Context context;
    /**
     * Starts at 0, so the first thumbnail is bordered before any tap.
     */
    public int selectedPosition;
    public OnMosaicSelectListener listener;

    /**
     * The 5 dp border is applied to every row; unselected rows get colour 0, which is fully
     * transparent.
     */
    public int borderWidth;

    public MosaicAdapter(Context c, OnMosaicSelectListener listener) {
        this.items = new ArrayList();
        context = c;
        this.listener = listener;
        borderWidth = DensityUtils.dpToPx(c, 5);

        // The type decides what a click does: 1 rebuilds blurredBitmap with
        // ImageFilters.applyEffect, 2 pixelates it, and 3 only hands the item to mosaicView. The
        // first two have altDrawableRes 0.
        items.add(new MosaicItem( R.drawable.blue_mosoic,0, 1));
        items.add(new MosaicItem( R.drawable.mosaic_2,0, 2));
        items.add(new MosaicItem( R.drawable.mosaic_3,R.drawable.mosaic_33, 3));
        items.add(new MosaicItem( R.drawable.mosaic_4, R.drawable.mosaic_44,3));
        items.add(new MosaicItem( R.drawable.mosaic_5, R.drawable.mosaic_55,3));
        items.add(new MosaicItem( R.drawable.mosaic_6, R.drawable.mosaic_66,3));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates the splash_view layout and finds its thumbnail by the id splash.
        return new MosaicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.splash_view, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MosaicViewHolder viewHolder = (MosaicViewHolder) holder;
        Glide.with(context).load(((MosaicItem) this.items.get(position)).drawableRes).into(viewHolder.imageView);

        // A row is bordered only while it matches selectedPosition, which onClick updates before
        // rebinding all rows.
        if (selectedPosition == position) {
            viewHolder.imageView.setBorderColor(ContextCompat.getColor(context, R.color.pink));
        } else {
            viewHolder.imageView.setBorderColor(0);
        }
        viewHolder.imageView.setBorderWidth(borderWidth);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public interface OnMosaicSelectListener {
    }

    public final class MosaicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RoundedImageView imageView;

        public MosaicViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.splash);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            selectedPosition = getAdapterPosition();
            // Rejects positions at or past the end of the list before the item is fetched.
            if (selectedPosition < items.size()){
                MosaicItem item = (MosaicItem) items.get(selectedPosition);
                // The listener given to the constructor must be a MosaicEditFragment, or this cast
                // throws.
                MosaicEditFragment editor = (MosaicEditFragment) listener;
                int type = item.type;
                if (type == 1) {
                    // The filtered bitmap is both stored on the editor and shown as its
                    // background.
                    Bitmap bitmap = editor.blurredBitmap = ImageFilters.applyEffect(editor.sourceBitmap);
                    editor.backgroundView.setImageBitmap(bitmap);
                } else if (type == 2) {
                    // Pixelate into 50px blocks, each filled with its top-left pixel colour
                    Bitmap source = editor.sourceBitmap;
                    int width = source.getWidth();
                    int height = source.getHeight();
                    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(result);
                    // Example: 120 x 75 px gives 3 columns and 2 rows. The last column spans 100
                    // to 120 and the last row spans 50 to 75, clipped by the checks below.
                    int columns = (int) Math.ceil(width / 50.0F);
                    int rows = (int) Math.ceil(height / 50.0F);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    for (int column = 0; column < columns; column++) {
                        for (int row = 0; row < rows; row++) {
                            int left = column * 50;
                            int top = row * 50;
                            int right = left + 50;
                            if (right > width) {
                                right = width;
                            }
                            int bottom = top + 50;
                            if (bottom > height) {
                                bottom = height;
                                height = bottom;
                            }
                            // Each block takes the colour of its top-left pixel. left and top
                            // always stay inside the bitmap because the counts are ceilings of
                            // size over 50.
                            int pixel = source.getPixel(left, top);
                            Rect rect = new Rect(left, top, right, bottom);
                            paint.setColor(pixel);
                            canvas.drawRect(rect, paint);
                        }
                    }
                    canvas.save();
                    editor.blurredBitmap = result;
                    editor.backgroundView.setImageBitmap(result);
                }
                // Every type, including 3, ends by handing the item to mosaicView.
                editor.mosaicView.setMosaicItem(item);
            }
            // Rebinds all rows so the border moves to the new selection; this also runs when the
            // position was rejected.
            notifyDataSetChanged();
        }
    }

    public static final class MosaicItem {
        public int drawableRes;
        public int type;
        public int altDrawableRes;

        /**
         * Arguments come as drawable, alternate drawable, type, which differs from the field
         * order.
         */
        public MosaicItem(int drawableRes,int altDrawableRes, int type) {
            this.drawableRes = drawableRes;
            this.type = type;
            this.altDrawableRes = altDrawableRes;
        }
    }


}

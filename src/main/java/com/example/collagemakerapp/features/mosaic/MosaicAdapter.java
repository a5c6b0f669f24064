package com.example.collagemakerapp.features.mosaic;

import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.e;
import androidx.recyclerview.widget.RecyclerView;


import app.filter.ImageFilters;

import key.CacheKey;

import utils.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.github.siyamed.shapeimageview.RoundedImageView;


import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

import request.LoadOptions;

import signature.ResourceSignature;
import signature.VersionKey;
import signature.VersionSignatures;

import theme.ThemeConfig;

public final class MosaicAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public Context context;
    /**
     * Starts at 0, so the first item shows the pink border before any click.
     */
    public int selectedPosition;
    public OnMosaicSelectListener listener;

    public int borderWidth;

    public MosaicAdapter(Context c, OnMosaicSelectListener listener) {
        this.items = new ArrayList();
        context = c;
        this.listener = listener;
        ThemeConfig.Theme theme = ThemeConfig.current;
        borderWidth = DensityUtils.dpToPx(c, 5);

        // The type decides what a click does: 1 rebuilds mosaicBitmap with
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
        return new MosaicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.splash_view, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MosaicViewHolder viewHolder = (MosaicViewHolder) holder;
        RequestManager requestManager = Glide.with(context);
        Integer drawableId = ((MosaicItem) this.items.get(position)).drawableRes;

        RequestBuilder requestBuilder = requestManager.i();
        RequestBuilder loadDrawable = requestBuilder.load(drawableId);
        Context builderContext = requestBuilder.Q;
        ConcurrentHashMap signatureCache = VersionSignatures.cache;
        String packageName = builderContext.getPackageName();
        // One version key per package, created on first use and shared afterwards
        CacheKey genericSignature = (CacheKey) VersionSignatures.cache.get(packageName);
        if (genericSignature == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e1) {
                Log.e("AppVersionSignature", e.a("Cannot resolve info for").append(builderContext.getPackageName()).toString(),
                        e1);
                packageInfo = null;
            }
            // Without package info a random UUID replaces the version, so cached images are not
            // reused after the process restarts.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            VersionKey versionKey = new VersionKey(version);
            // Another thread may have stored a key first. putIfAbsent returns that one, and it is
            // used so all callers share a single key.
            genericSignature = (CacheKey) VersionSignatures.cache.putIfAbsent(packageName, versionKey);
            if (genericSignature == null) {
                genericSignature = versionKey;
            }
        }

        // uiMode & 48 keeps only the night-mode bits, so day and night renderings get separate
        // cache entries.
        ResourceSignature key = new ResourceSignature(builderContext.getResources().getConfiguration().uiMode & 48, genericSignature);
        loadDrawable.apply((LoadOptions) new LoadOptions().signature(key)).into(viewHolder.imageView);

        // Unselected rows get a fully transparent border (colour 0) of the same width.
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
            selectedPosition = h();
            if (selectedPosition < items.size()){
                MosaicItem item = (MosaicItem) items.get(selectedPosition);
                // The listener given to the constructor must be a MosaicEditor, or this cast
                // throws.
                MosaicEditor editor = (MosaicEditor) listener;
                int type = item.type;
                if (type == 1) {
                    Bitmap bitmap = editor.mosaicBitmap = ImageFilters.applyEffect(editor.sourceBitmap);
                    editor.imageView.setImageBitmap(bitmap);
                } else if (type == 2) {
                    // Pixelate into 50px blocks, each filled with its top-left pixel colour
                    Bitmap source = editor.sourceBitmap;
                    int width = source.getWidth();
                    int height = source.getHeight();
                    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(result);
                    // Rounding up includes the partial block at the edge: a width of 120 gives 3
                    // columns, the last one 20px wide.
                    int columns = (int) Math.ceil(width / 50.0F);
                    int rows = (int) Math.ceil(height / 50.0F);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    for (int column = 0; column < columns; column++) {
                        for (int row = 0; row < rows; row++) {
                            int left = column * 50;
                            int top = row * 50;
                            int right = left + 50;
                            // Edge blocks are clipped so no rectangle reaches past the bitmap.
                            if (right > width) {
                                right = width;
                            }
                            int bottom = top + 50;
                            if (bottom > height) {
                                bottom = height;
                                height = bottom;
                            }
                            // left and top always fall inside the bitmap because column and row
                            // stay below the rounded-up counts.
                            int pixel = source.getPixel(left, top);
                            Rect rect = new Rect(left, top, right, bottom);
                            paint.setColor(pixel);
                            canvas.drawRect(rect, paint);
                        }
                    }
                    canvas.save();
                    editor.mosaicBitmap = result;
                    editor.imageView.setImageBitmap(result);
                }
                // Runs for every type, including 3, which regenerates no bitmap.
                editor.mosaicView.setMosaicItem(item);
            }
            // Rebinds every row so the previous selection loses its border and the new one gains
            // it.
            notifyDataSetChanged();
        }
    }

    public static final class MosaicItem {
        public int drawableRes;
        public int type;
        public int altDrawableRes;

        public MosaicItem(int drawableRes,int altDrawableRes, int type) {
            this.drawableRes = drawableRes;
            this.type = type;
            this.altDrawableRes = altDrawableRes;
        }
    }


}

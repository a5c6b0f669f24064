/*
 * Lists the device's images newest first in a four-column grid and keeps a strip of picked
 * thumbnails with their paths. onCreate wires the views and listeners, then starts LoadImagesTask.
 * That task clears imageList and shows the loader on the main thread, fills imageList from
 * MediaStore in the background, and finally hands the list to the adapter. addSelectedItem adds
 * one picked image to the strip, appends its path to selectedPaths and marks the matching grid
 * item as selected with a number. updateSelectedCount keeps the counter text in step with
 * selectedPaths.
 */
package com.example.collagemakerapp.activities;

import android.content.Intent;
import com.example.collagemakerapp.features.puzzle.photopicker.activity.PickImageActivity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.example.collagemakerapp.ads.AdManager;
import com.example.collagemakerapp.ads.App;

import app.collage.grid.ImageAdapter;
import app.listeners.BackClickListener;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.ImageSelectListener;
import app.listeners.RemoveImageClickListener;
import app.listeners.ScrollPostRunnable;

import models.ImageItem;

import java.io.File;
import java.util.ArrayList;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

import kotlin.jvm.internal.Ref;

public final class PhotoPickerActivityGrid extends AppCompatActivity {
    public ImageView backButton;
    public TextView collageButton;
    public HorizontalScrollView horizontalScrollView;
    public RelativeLayout loadingView;
    public LinearLayout selectedItemsLayout;
    public TextView noOfImages;
    public LottieAnimationView premiumView;
    public RecyclerView recyclerView;
    public ImageAdapter imagesAdapter;

    /**
     * Filled by LoadImagesTask; once loading ends it is the same list object the adapter reads, so
     * later changes to it are seen by the grid.
     */
    public ArrayList<ImageItem> imageList = new ArrayList<>();

    /**
     * Absolute paths of picked images in pick order; its size drives the counter text.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Read from the "Limit" intent extra in onCreate, and 0 when the extra is absent.
     */
    public int limit;

    public final class LoadImagesTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            // Only the file path and modification time are requested, sorted newest first;
            // try-with-resources closes the cursor on every exit path.
            try (Cursor cursor = PhotoPickerActivityGrid.this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "date_modified"}, null, null, "date_modified DESC")) {
                // A null cursor leaves imageList empty, and the grid then shows no items.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException if the provider
                        // has no _data column; the cursor is closed before it is rethrown.
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        PhotoPickerActivityGrid.this.imageList.add(new ImageItem(new File(path)));
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The adapter gets the filled list and is told to redraw everything, since the list
            // was built in place with no per-item notifications.
            PhotoPickerActivityGrid.this.loadingView.setVisibility(View.GONE);
            ImageAdapter adapter = PhotoPickerActivityGrid.this.getImagesAdapter();
            adapter.items = PhotoPickerActivityGrid.this.imageList;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            PhotoPickerActivityGrid.this.loadingView.setVisibility(View.VISIBLE);
            // Runs on the main thread before doInBackground, so each load starts from an empty
            // list and does not append duplicates.
            PhotoPickerActivityGrid.this.imageList.clear();
        }
    }

    /**
     * Adds a thumbnail of the picked image to the selected strip and marks the grid item with its selection number.
     */
    public static final void addSelectedItem(PhotoPickerActivityGrid grid, ArrayList list, int position, ImageItem item,
            TextView countView, RelativeLayout selectedOverlay) {
        // The strip item is inflated without a parent; addView below attaches it to the strip.
        View itemView = View.inflate(grid, R.layout.piclist_item_selected, null);
        ImageView imageView = itemView.findViewById(R.id.imageItem);
        View deleteButton = itemView.findViewById(R.id.btnDelete);
        // The hidden path view is held in a Ref, which is passed to the remove listener together
        // with the activity and this strip item.
        Ref.ObjectRef pathViewRef = new Ref.ObjectRef<>();
        ((TextView) (pathViewRef.element = itemView.findViewById(R.id.hidden_path)))
                .setText(item.file.getAbsolutePath());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(grid).load(item.file)
                .placeholder(R.drawable.piclist_icon_default)
                .into(imageView);
        deleteButton.setOnClickListener(new RemoveImageClickListener(pathViewRef, grid, itemView));
        grid.selectedItemsLayout.addView(itemView);
        itemView.startAnimation(AnimationUtils.loadAnimation(grid, R.anim.enter_fade_animation));
        // The path is added before updateSelectedCount so the counter includes this pick, e.g. "2
        // Images" becomes "3 Images".
        grid.selectedPaths.add(item.file.getAbsolutePath());
        grid.updateSelectedCount();
        // The badge shows count + 1, and the stored count is then parsed back from that text, so an
        // item whose count was 0 shows "1" and ends with count 1.
        countView.setText(String.valueOf(item.count + 1));
        selectedOverlay.setVisibility(View.VISIBLE);
        ((ImageItem) list.get(position)).selected = true;
        ((ImageItem) list.get(position)).count = Integer.parseInt(countView.getText().toString());
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, normally the main thread; the runnable gets the handler and the activity.
        Handler handler = new Handler();
        new Thread(new ScrollPostRunnable(handler, grid)).start();
    }

    /**
     * Writes the size of selectedPaths followed by " Images", e.g. no paths gives "0 Images".
     */
    public final void updateSelectedCount() {
        this.noOfImages.setText(this.selectedPaths.size() + " Images");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo_picker_grid);
        this.backButton = findViewById(R.id.back_btn);
        this.premiumView = findViewById(R.id.premium);
        this.recyclerView = findViewById(R.id.recycler_view);
        this.noOfImages = findViewById(R.id.no_of_images);
        this.collageButton = findViewById(R.id.collage);
        this.selectedItemsLayout = findViewById(R.id.layoutListItemSelect);
        this.horizontalScrollView = findViewById(R.id.horizontalScrollView);
        this.limit = getIntent().getIntExtra("Limit", 0);
        this.loadingView = findViewById(R.id.loadingView);
        GridView gridView = findViewById(R.id.gridview);
        // 4 columns, vertical, not reversed.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // The adapter gets its own empty list: imageList is filled off the main thread, and is
        // handed over only when LoadImagesTask finishes.
        ArrayList<ImageItem> imagePathsList = new ArrayList<>();
        this.imagesAdapter = new ImageAdapter(this, imagePathsList);
        this.recyclerView.setAdapter(getImagesAdapter());
        getImagesAdapter().listener = new ImageSelectListener(this);
        this.collageButton.setOnClickListener(new ClickHandler(this, 0));
        // The album picker picks a collage's photos album by album.
        findViewById(R.id.albums).setOnClickListener(v -> startActivity(new Intent(this, PickImageActivity.class)));
        this.premiumView.setOnClickListener(new ClickDispatcher(this, 1));
        this.backButton.setOnClickListener(new BackClickListener(this, 1));
        // Started only after the adapter exists, since onPostExecute reads it through
        // getImagesAdapter.
        new LoadImagesTask().execute();
        AdManager adManager = AdManager.getInstance(this);
        adManager.loadAdaptiveBanner(findViewById(R.id.adview), false);
        // The premium button is hidden when ads are off; the banner request above is made either
        // way.
        if (!App.adsEnabled) {
            this.premiumView.setVisibility(View.GONE);
        }
    }

    /** The grid's adapter, which onCreate creates. */
    public final ImageAdapter getImagesAdapter() {
        return this.imagesAdapter;
    }
}

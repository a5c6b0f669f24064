package com.example.collagemakerapp.activities;

import android.content.Intent;
import com.example.collagemakerapp.features.puzzle.photopicker.activity.PickImageActivity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.Objects;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Picks images from the device gallery into a 4-column grid and keeps the chosen ones in a
 * horizontal strip; selectedPaths holds their absolute paths in the order picked.
 */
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
    public static final int INITIAL_INDEX = 0;

    /**
     * Every gallery image, newest first once loaded; filled on the background thread, then handed
     * to the adapter on the main thread.
     */
    public ArrayList<ImageItem> imageList = new ArrayList<>();

    public ArrayList<String> selectedPaths = new ArrayList<>();

    public int limit;

    /**
     * Queries MediaStore off the main thread; the loading view is visible from onPreExecute until
     * onPostExecute, and both of those run on the main thread.
     */
    public final class LoadImagesTask extends AsyncTask {
        public LoadImagesTask() {
            Intrinsics.checkNotNullParameter(PhotoPickerActivityGrid.this, "this$0");
        }

        @Override
        public Object doInBackground(Object[] voidArr) {
            Void[] p0 = (Void[]) voidArr;
            Intrinsics.checkNotNullParameter(p0, "p0");
            int i = PhotoPickerActivityGrid.INITIAL_INDEX;
            Objects.requireNonNull(PhotoPickerActivityGrid.this);
            // Only the file path column (_data) is read; sorting on date_modified DESC puts the
            // newest images first. A null cursor leaves the list empty.
            Cursor cursor2 = PhotoPickerActivityGrid.this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "date_modified"}, null, null, "date_modified DESC");
            if (cursor2 != null) {
                try {
                    Cursor cursor = cursor2;
                    while (cursor.moveToNext()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException if the provider
                        // has no _data column; the catch below rethrows any failure once its
                        // finally block has run.
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        PhotoPickerActivityGrid.this.imageList.add(new ImageItem(new File(path)));
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(cursor2, th);
                    }
                }
            }
            CloseableKt.closeFinally(cursor2, null);
            return null;
        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute((Void) obj);
            RelativeLayout relativeLayout = PhotoPickerActivityGrid.this.loadingView;
            if (relativeLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
            // 8 is View.GONE. The adapter gets the filled list and is told to redraw everything,
            // since the list was built in place with no per-item notifications.
            relativeLayout.setVisibility(8);
            ImageAdapter adapter = PhotoPickerActivityGrid.this.getImagesAdapter();
            adapter.items = PhotoPickerActivityGrid.this.imageList;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            RelativeLayout relativeLayout = PhotoPickerActivityGrid.this.loadingView;
            if (relativeLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
            // 0 is View.VISIBLE.
            relativeLayout.setVisibility(0);
            // Emptying the list first keeps a repeated run from appending duplicate images.
            PhotoPickerActivityGrid.this.imageList.clear();
            ArrayList<ImageItem> arrayList = PhotoPickerActivityGrid.this.imageList;
            arrayList.removeAll(arrayList);
        }
    }

    /**
     * Adds a thumbnail of the picked image to the selected strip and marks the grid item with its selection number.
     */
    public static final void addSelectedItem(PhotoPickerActivityGrid grid, ArrayList list, int position, ImageItem item,
            TextView countView, RelativeLayout selectedOverlay) {
        Objects.requireNonNull(grid);
        View itemView = View.inflate(grid, R.layout.piclist_item_selected, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageItem);
        View deleteButton = (ImageView) itemView.findViewById(R.id.btnDelete);
        // The hidden_path TextView carries this image's absolute path, and its reference goes to
        // the remove listener together with the strip item.
        Ref.ObjectRef pathViewRef = new Ref.ObjectRef<>();
        ((TextView) (pathViewRef.element = itemView.findViewById(R.id.hidden_path)))
                .setText(item.file.getAbsolutePath());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(grid).load(item.file)
                .placeholder(R.drawable.piclist_icon_default)
                .into(imageView);
        deleteButton.setOnClickListener(new RemoveImageClickListener(pathViewRef, grid, itemView));
        ViewGroup group = grid.selectedItemsLayout;
        if (group == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutListItemSelect");
            throw null;
        }
        group.addView(itemView);
        itemView.startAnimation(AnimationUtils.loadAnimation(grid, R.anim.enter_fade_animation));
        // The path is added before the count refresh so the label includes this image, e.g. 2
        // selected becomes "3 Images".
        grid.selectedPaths.add(item.file.getAbsolutePath());
        grid.updateSelectedCount();
        // The badge shows count + 1, and the stored count is then parsed back from that text, so an
        // item whose count was 0 shows "1" and ends with count 1.
        countView.setText(String.valueOf(item.count + 1));
        selectedOverlay.setVisibility(0);
        ((ImageItem) list.get(position)).selected = true;
        ((ImageItem) list.get(position)).count = Integer.parseInt(countView.getText().toString());
        // The Handler binds to the calling thread's Looper and throws if there is none, so
        // anything posted to it from the new thread runs back on this thread.
        Handler handler = new Handler();
        new Thread(new ScrollPostRunnable(handler, grid)).start();
    }

    /**
     * The label reads "<count> Images", e.g. "0 Images" with nothing selected. Throws if onCreate
     * has not yet set noOfImages.
     */
    public final void updateSelectedCount() {
        TextView textView = this.noOfImages;
        if (textView != null) {
            textView.setText(Intrinsics.stringPlus(String.valueOf(this.selectedPaths.size()), " Images"));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("no_of_images");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo_picker_grid);
        View findViewById = findViewById(R.id.back_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.back_btn)");
        this.backButton = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.premium);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.premium)");
        this.premiumView = (LottieAnimationView) findViewById2;
        View findViewById3 = findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.recycler_view)");
        this.recyclerView = (RecyclerView) findViewById3;
        View findViewById4 = findViewById(R.id.no_of_images);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.no_of_images)");
        this.noOfImages = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.collage);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.collage)");
        this.collageButton = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.layoutListItemSelect);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.layoutListItemSelect)");
        this.selectedItemsLayout = (LinearLayout) findViewById6;
        View findViewById7 = findViewById(R.id.horizontalScrollView);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.horizontalScrollView)");
        this.horizontalScrollView = (HorizontalScrollView) findViewById7;
        // A missing "Limit" extra gives 0.
        this.limit = getIntent().getIntExtra("Limit", 0);
        View findViewById8 = findViewById(R.id.loadingView);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.loadingView)");
        this.loadingView = (RelativeLayout) findViewById8;
        View findViewById9 = findViewById(R.id.gridview);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.gridview)");
        GridView gridView = (GridView) findViewById9;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recycler_view");
            throw null;
        }
        // 4 columns, vertical orientation (1), not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, 1, false));
        // The adapter gets its own empty list: imageList is filled off the main thread, and is
        // handed over only when LoadImagesTask finishes.
        ArrayList<ImageItem> imagePathsList = new ArrayList<>();
        this.imagesAdapter = new ImageAdapter(this, imagePathsList);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recycler_view");
            throw null;
        }
        recyclerView2.setAdapter(getImagesAdapter());
        // The adapter holds no images until LoadImagesTask finishes, so the grid starts empty.
        getImagesAdapter().listener = new ImageSelectListener(this);
        TextView textView = this.collageButton;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("collage");
            throw null;
        }
        textView.setOnClickListener(new ClickHandler(this, 0));
        // The album picker picks a collage's photos album by album.
        findViewById(R.id.albums).setOnClickListener(v -> startActivity(new Intent(this, PickImageActivity.class)));
        LottieAnimationView lottieAnimationView = this.premiumView;
        if (lottieAnimationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("premium");
            throw null;
        }
        lottieAnimationView.setOnClickListener(new ClickDispatcher(this, 1));
        ImageView imageView = this.backButton;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("back_btn");
            throw null;
        }
        imageView.setOnClickListener(new BackClickListener(this, 1));
        // Loading starts only after the adapter exists, because onPostExecute writes into it.
        new LoadImagesTask().execute(new Void[0]);
        AdManager adManager = AdManager.getInstance(this);
        adManager.loadAdaptiveBanner((RelativeLayout) findViewById(R.id.adview), false);
        // The premium button is hidden when ads are disabled.
        if (!App.adsEnabled) {
            LottieAnimationView lottieAnimationView2 = this.premiumView;
            if (lottieAnimationView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("premium");
                throw null;
            }
            lottieAnimationView2.setVisibility(8);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate creates the adapter.
     */
    public final ImageAdapter getImagesAdapter() {
        ImageAdapter imageAdapter = this.imagesAdapter;
        if (imageAdapter != null) {
            return imageAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
        throw null;
    }
}

/*
 * Shows the device's photos grouped into albums by folder, then the photos of one album, and
 * gathers the tapped photos into a selection. loadAlbums queries MediaStore once in onCreate and
 * fills albumImages, with one list per parent folder, and albums, with one entry per folder.
 * Tapping an album copies that folder's list into images and swaps the album list for the grid.
 * Tapping a photo adds a view to the strip and the photo to selectedImages. Done sends the
 * selected paths, in tap order, to PuzzleViewActivity under "KEY_DATA_RESULT" and finishes. The
 * sort, remove and scroll helpers are each handed this activity, which is why its lists and views
 * are public.
 */
package com.example.collagemakerapp.features.puzzle.photopicker.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.collagemakerapp.activities.PuzzleViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import album.AlbumImage;
import app.adapter.AlbumAdapter;
import app.adapter.ImageGridAdapter;
import app.listener.AlbumClickListener;
import app.listener.ImageClickListener;
import app.photopicker.sort.NameSortDialogListener;
import app.photopicker.sort.RemoveViewClickListener;
import app.photopicker.sort.ScrollToBottomRunnable;
import app.photopicker.sort.SortDialogListener;
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/**
 * The album picker: the device's albums, then the photos of the one tapped, sortable by name, size
 * or date. Tapped photos gather in a strip they can be removed from; Done makes a collage of them.
 */
public final class PickImageActivity extends AppCompatActivity implements AlbumClickListener, ImageClickListener {
    public int sortType;
    public final ArrayList<AlbumImage> albums = new ArrayList<>();
    public final ArrayList<AlbumImage> images = new ArrayList<>();
    /**
     * Kept in tap order, and nothing checks for repeats, so a photo tapped twice is added twice.
     */
    public final ArrayList<AlbumImage> selectedImages = new ArrayList<>();
    /**
     * Keyed by parent folder path; onItemClicked(int) finds an album's photos here.
     */
    private final Map<String, ArrayList<AlbumImage>> albumImages = new LinkedHashMap<>();
    public AlertDialog sortDialog;
    public LinearLayout container;
    public HorizontalScrollView scrollView;
    public ImageGridAdapter imageAdapter;
    public GridView imageGrid;
    private ListView albumList;
    private AlbumAdapter albumAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.piclist_activity_album);
        albumList = findViewById(R.id.list_album);
        imageGrid = findViewById(R.id.grid_album);
        scrollView = findViewById(R.id.scroll_selected);
        container = findViewById(R.id.layout_selected);
        // Runs synchronously on the main thread, so albums is complete before the adapter is built
        // over it.
        loadAlbums();
        albumAdapter = new AlbumAdapter(this, albums);
        // Routes album taps back to onItemClicked(int).
        albumAdapter.listener = this;
        albumList.setAdapter(albumAdapter);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_sort).setOnClickListener(v -> showSortDialog());
        findViewById(R.id.btn_done).setOnClickListener(v -> {
            ArrayList<String> paths = new ArrayList<>();
            for (AlbumImage image : selectedImages) {
                paths.add(image.path);
            }
            startActivity(new Intent(this, PuzzleViewActivity.class).putStringArrayListExtra("KEY_DATA_RESULT", paths));
            finish();
        });
        // Nothing is selected yet, so this hides the strip and sets the Done label with a count of
        // 0.
        updateAlbumVisibility();
    }

    /** Groups the device's photos by folder, newest first. */
    private void loadAlbums() {
        // Column 0 is the file path and column 1 is the bucket name. Newest-first order means the
        // first row of each folder is its newest photo, and that row's path goes into the album
        // entry.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            // The query can return a null cursor; the loop then never runs, and try-with-resources
            // skips closing a null resource.
            while (cursor != null && cursor.moveToNext()) {
                File file = new File(cursor.getString(0));
                String folder = file.getParent();
                ArrayList<AlbumImage> photos = albumImages.get(folder);
                // This is the first photo seen from this folder, so it opens the folder's list and
                // adds its album entry.
                if (photos == null) {
                    albumImages.put(folder, photos = new ArrayList<>());
                    albums.add(new AlbumImage(cursor.getString(1), file.getPath(), folder));
                }
                photos.add(new AlbumImage(file.getName(), file.getPath(), folder));
            }
        }
    }

    public static long getFileSize(File file) {
        // File.length returns 0 for a file that does not exist.
        return file.length();
    }

    public void notifyAlbumsChanged() {
        albumAdapter.notifyDataSetChanged();
    }

    /** The selected strip shows only while something is selected. */
    public void updateAlbumVisibility() {
        // For example, two selections show the strip and put a count of 2 into the done_count
        // string.
        scrollView.setVisibility(selectedImages.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.btn_done)).setText(getString(R.string.done_count, selectedImages.size()));
    }

    private void showSortDialog() {
        // While albums are listed, SortDialogListener is used; once the grid is showing,
        // NameSortDialogListener is used instead.
        boolean showingAlbums = albumList.getVisibility() == View.VISIBLE;
        sortDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.sort_by)
                .setItems(R.array.sort_choices, showingAlbums ? new SortDialogListener(this) : new NameSortDialogListener(this))
                .show();
    }

    @Override
    public void onItemClicked(int position) {
        // The same list object is cleared and refilled on each album tap, and a new adapter is
        // built over it.
        images.clear();
        // The album entry's folderPath is the key into albumImages.
        images.addAll(albumImages.get(albums.get(position).folderPath));
        imageAdapter = new ImageGridAdapter(this, images);
        imageAdapter.listener = this;
        imageGrid.setAdapter(imageAdapter);
        albumList.setVisibility(View.GONE);
        imageGrid.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClicked(AlbumImage image) {
        // Each selection gets its own strip view, and that view and the photo are handed to its
        // delete button's listener.
        View item = View.inflate(this, R.layout.piclist_item_selected, null);
        Glide.with(this).load(new File(image.path)).into((ImageView) item.findViewById(R.id.imageItem));
        item.findViewById(R.id.btnDelete).setOnClickListener(new RemoveViewClickListener(this, item, image));
        container.addView(item);
        selectedImages.add(image);
        updateAlbumVisibility();
        // The Handler is created here on the main thread, so it is bound to the main looper while
        // the runnable runs on a new thread.
        new Thread(new ScrollToBottomRunnable(this, new Handler())).start();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the grid for the album list first; only when the list is showing does the
        // default back handling run.
        if (imageGrid.getVisibility() == View.VISIBLE) {
            imageGrid.setVisibility(View.GONE);
            albumList.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}

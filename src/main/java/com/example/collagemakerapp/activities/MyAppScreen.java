/*
 * Shows the images saved under Download/Collage Maker as a three-column grid, newest first.
 * loadImages asks the media store for the IDs of images whose path lies in that folder, turns each
 * into a content Uri in the shared images list, and notifies the adapter. It runs on every
 * onResume, and the swipe-to-refresh listener receives the activity. The adapter reads images
 * directly by position, so the list contents and the notify call must stay in step.
 */
package com.example.collagemakerapp.activities;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.example.collagemakerapp.ads.App;

import java.util.ArrayList;

import app.listeners.DialogButtonListener;
import app.listeners.MyAppShareClickListener;
import app.listeners.OpenViewerClickListener;
import app.listeners.RefreshListenerHolder;
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** The gallery: the photos the app saved, newest first, as a grid; a tap opens ViewScreen. */
public final class MyAppScreen extends AppCompatActivity {
    /**
     * Final and cleared and refilled in place, so the adapter and the listeners that hold the
     * activity always see the same list object.
     */
    public final ArrayList<Uri> images = new ArrayList<>();
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_app);
        findViewById(R.id.back_btn).setOnClickListener(new DialogButtonListener(this, 1));
        View premium = findViewById(R.id.premium);
        premium.setOnClickListener(new MyAppShareClickListener(this));
        // Only the visibility depends on the ads flag; the premium button's listener is attached
        // either way.
        if (!App.adsEnabled) {
            premium.setVisibility(View.GONE);
        }
        adapter = new ImageAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        ((SwipeRefreshLayout) findViewById(R.id.refresh)).setOnRefreshListener(new RefreshListenerHolder(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up images saved or deleted while another screen was in
        // front.
        loadImages();
    }

    /**
     * Lists the images in the folder that ImageSaver writes to, as the media store knows them, so
     * that ViewScreen can delete them through it.
     */
    public void loadImages() {
        images.clear();
        // This absolute path is matched against the DATA column below, so images the media store
        // records elsewhere are not listed.
        String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Collage Maker").getAbsolutePath();
        // The pattern folder + "/%" matches every file beneath the folder, subfolders included,
        // and DATE_MODIFIED DESC puts the newest first. try-with-resources closes the cursor, and
        // a null cursor leaves the list empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + " LIKE ?",
                new String[]{folder + "/%"}, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is _ID, the only projected column; appending it to EXTERNAL_CONTENT_URI
                // gives a Uri that Glide and the content resolver can open.
                images.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            }
        }
        // The empty-state text shows only when no image matched, and the refresh spinner is
        // stopped whether the load came from a swipe or from onResume.
        findViewById(R.id.empty_text).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        ((SwipeRefreshLayout) findViewById(R.id.refresh)).setRefreshing(false);
        // A whole-list notify, because the list was rebuilt from scratch rather than edited.
        adapter.notifyDataSetChanged();
    }

    public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
        public final Context context;

        public ImageAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_my_app, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Glide loads each content Uri asynchronously into the cell's ImageView.
            Glide.with(context).load(images.get(position)).into(holder.image);
            // A new listener per bind carries the bound position, which only stays correct until
            // images changes and the adapter is notified again.
            holder.itemView.setOnClickListener(new OpenViewerClickListener(MyAppScreen.this, this, position));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        public final class Holder extends RecyclerView.ViewHolder {
            final ImageView image;

            Holder(View view) {
                super(view);
                image = view.findViewById(R.id.image);
            }
        }
    }
}

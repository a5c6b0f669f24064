/*
 * Shows how much the app's cache directory holds, formatted for the user, and wires the delete
 * button to an action listener while a loader view can cover the screen. onCreate sets the layout,
 * attaches the listeners, then computes the size once through the recursive sizeOf. showCacheSize
 * is public, so the figure can be recomputed after onCreate.
 */
package com.example.collagemakerapp.activities;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.listeners.ActionClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.NoOpClickListener;
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** Shows the size of the app's cache and deletes it after a confirmation. */
public final class CleanerScreen extends AppCompatActivity {
    public View loaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleaner);
        loaderView = findViewById(R.id.loader);
        // The loader covers the screen while the cache is deleted and swallows clicks.
        loaderView.setOnClickListener(NoOpClickListener.instance);
        findViewById(R.id.back_btn).setOnClickListener(new NavigationClickListener(this, 0));
        findViewById(R.id.delete_cache).setOnClickListener(new ActionClickListener(this, 0));
        showCacheSize();
    }

    public void showCacheSize() {
        ((TextView) findViewById(R.id.cache_size)).setText(Formatter.formatFileSize(this, sizeOf(getCacheDir())));
    }

    /**
     * Sums file lengths recursively. listFiles returns null for a plain file (and for a directory
     * it cannot read), so that case falls back to length(), and an empty directory gives an empty
     * array and counts 0. For example, a cache holding a 10-byte file and a folder with a 20-byte
     * file gives 30.
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}

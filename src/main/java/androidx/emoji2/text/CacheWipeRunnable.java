package androidx.emoji2.text;

import android.view.View;
import java.io.File;

import com.example.collagemakerapp.activities.CleanerScreen;
import com.example.collagemakerapp.ads.AdManager;

import app.listeners.ToastCallbackAdapter;

/**
 * Kind 1: the cache wipe that CleanerScreen's confirmation posts. It deletes everything under the
 * cache folder, hides the loader, shows the new size, then reports through an interstitial.
 */
public final class CacheWipeRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CacheWipeRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 makes run do nothing.
        if (kind == 1) {
            CleanerScreen screen = (CleanerScreen) target;
            // listFiles gives null when the folder is missing or cannot be read, and then nothing
            // is deleted. Only the contents are removed; the cache folder itself stays.
            File[] children = screen.getCacheDir().listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
            screen.loaderView.setVisibility(View.GONE);
            screen.showCacheSize();
            AdManager.getInstance(screen).showInterstitial(false, new ToastCallbackAdapter(screen));
        }
    }

    private static void delete(File file) {
        // Children are deleted first, since a directory must be empty before File.delete removes
        // it. A failed delete is passed over and the walk goes on.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

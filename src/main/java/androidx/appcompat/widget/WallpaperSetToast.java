package androidx.appcompat.widget;

import android.app.Activity;
import android.widget.Toast;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** Kind 2: tells the user on the UI thread that SetAsScreen set the wallpaper. */
public final class WallpaperSetToast implements Runnable {
    public final Activity activity;
    /**
     * kind is kept but never read here: run shows the same success toast whatever value it holds.
     */
    public final int kind;

    public WallpaperSetToast(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Toast.makeText(activity, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
    }
}

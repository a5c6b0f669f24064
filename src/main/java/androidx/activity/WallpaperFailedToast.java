package androidx.activity;

import android.app.Activity;
import android.widget.Toast;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** Kind 2: tells the user on the UI thread that SetAsScreen could not set the wallpaper. */
public final class WallpaperFailedToast implements Runnable {
    public final Activity activity;
    /**
     * kind is kept but never read here: run shows the same failure toast whatever value it holds.
     */
    public final int kind;

    public WallpaperFailedToast(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Toast.makeText(activity, R.string.wallpaper_failed, Toast.LENGTH_SHORT).show();
    }
}

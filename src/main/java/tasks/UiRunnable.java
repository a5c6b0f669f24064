package tasks;

import com.example.collagemakerapp.activities.EditImageActivitys;

/**
 * Work the editor runs on its UI thread. Kind 1 commits the brush: the strokes are baked into the
 * photo, then the brush panel closes as on Back, which drops the strokes.
 */
public final class UiRunnable implements Runnable {
    public final EditImageActivitys activity;
    public final int kind;

    public UiRunnable(EditImageActivitys activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds other than 1 do nothing.
        if (kind == 1) {
            // The bake is requested before onBackPressed, because closing the panel drops the
            // strokes.
            activity.brushController.saveAsBitmap(bitmap -> activity.photoEditor.setImageSource(bitmap));
            activity.onBackPressed();
            activity.showLoading(false);
        }
    }
}

package app.listeners;

import android.view.animation.Animation;

import com.example.collagemakerapp.activities.HomeScreen;

import java.util.TimerTask;

// Timer tick: flips the home screen's ad state and posts the matching
// ad swap to the UI thread.
public final class AdToggleTimerTask extends TimerTask {
    public final HomeScreen screen;
    public final Animation animation;

    public AdToggleTimerTask(HomeScreen screen, Animation animation) {
        this.screen = screen;
        this.animation = animation;
    }

    /**
     * This runs on the timer thread. Only the flag is changed here; all view work is posted with
     * runOnUiThread.
     */
    @Override
    public final void run() {
        // When the flag is true it becomes false and the gallery ad is shown; when false it
        // becomes true and the eraser ad is shown. Each tick therefore alternates the ads.
        if (screen.useBgEraserApp) {
            screen.useBgEraserApp = false;
            screen.runOnUiThread(new ShowEraserAdRunnable(screen, animation));
        } else {
            screen.useBgEraserApp = true;
            screen.runOnUiThread(new ShowGalleryAdRunnable(screen, animation));
        }
    }
}

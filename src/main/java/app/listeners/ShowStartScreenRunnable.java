/*
 * Hides the start screen's loading loader and shows its content layout, the same two steps that
 * the failure callback in StartScreenCallbacks runs.
 */
package app.listeners;

import android.view.View;

import com.example.collagemakerapp.activities.StartScreen;

// Hides the loading loader and reveals the start screen content.
public final class ShowStartScreenRunnable implements Runnable {
    public final StartScreen screen;

    public ShowStartScreenRunnable(StartScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        View view = screen.loadingLoader;
        view.setVisibility(View.GONE);
        screen.getContentLayout().setVisibility(View.VISIBLE);
    }
}

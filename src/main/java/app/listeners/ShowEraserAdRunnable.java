package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.example.collagemakerapp.activities.HomeScreen;

// Runs the fade-out on the ad button, then hides the eraser ad and shows the gallery ad.
public final class ShowEraserAdRunnable implements Runnable {
    public final HomeScreen screen;
    public final Animation fadeOut;

    public ShowEraserAdRunnable(HomeScreen screen, Animation fadeOut) {
        this.screen = screen;
        this.fadeOut = fadeOut;
    }

    @Override
    public final void run() {
        final Animation animFadeOut = fadeOut;
        // Starting the fade-out does not delay the swap. Both visibility changes apply at once.
        screen.getAdButton().startAnimation(animFadeOut);
        View eraserAd = screen.eraserAd;
        // The eraser ad leaves the layout and the gallery ad shows.
        eraserAd.setVisibility(View.GONE);
        View galleryAd = screen.galleryAd;
        galleryAd.setVisibility(View.VISIBLE);
    }
}

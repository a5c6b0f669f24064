package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.example.collagemakerapp.activities.HomeScreen;

// Runs the fade-out on the ad button, then shows the eraser ad and hides the gallery ad.
public final class ShowGalleryAdRunnable implements Runnable {
    public final HomeScreen screen;
    public final Animation fadeOut;

    public ShowGalleryAdRunnable(HomeScreen screen, Animation fadeOut) {
        this.screen = screen;
        this.fadeOut = fadeOut;
    }

    @Override
    public final void run() {
        final Animation animFadeOut = fadeOut;
        // Starting the fade-out does not delay the swap below.
        screen.getAdButton().startAnimation(animFadeOut);
        View eraserAd = screen.eraserAd;
        // This mirrors ShowEraserAdRunnable: the eraser ad shows and the gallery ad leaves the
        // layout.
        eraserAd.setVisibility(View.VISIBLE);
        View galleryAd = screen.galleryAd;
        galleryAd.setVisibility(View.GONE);
    }
}

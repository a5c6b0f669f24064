/*
 * Finishes the ImageInfo screen it was built with on a click, ignoring which view was clicked.
 */
package app.listeners;

import android.view.View;

import com.example.collagemakerapp.activities.ImageInfo;

// Click listener that closes the image info screen.
public final class ImageInfoCloseClickListener implements View.OnClickListener {
    public final ImageInfo screen;

    public ImageInfoCloseClickListener(ImageInfo screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }
}

/*
 * Fits the photo editor view inside its wrapper at the aspect ratio of the GL render viewport,
 * then makes it visible and hides loading. If filling the screen width would make the view taller
 * than the wrapper, the width is cut to match the wrapper's height. Otherwise the view fills the
 * width and wraps its height.
 */
package app.listeners;

import android.view.View;
import android.graphics.Point;
import android.view.Display;
import android.widget.RelativeLayout;

import com.example.collagemakerapp.activities.EditImageActivitys;

// Sizes the photo canvas to fit the screen at the image's
// aspect ratio (or full-height), then reveals it and hides loading.
public final class FitCanvasRunnable implements Runnable {
    public final EditImageActivitys editor;

    public FitCanvasRunnable(EditImageActivitys editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        try {
            Display defaultDisplay = editor.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            int screenWidth = point.x;
            int height = editor.photoViewWrapper.getHeight();
            int viewportWidth = editor.photoEditor.getGLSurfaceView().getRenderViewport().width;
            float viewportHeight = editor.photoEditor.getGLSurfaceView().getRenderViewport().height;
            // Example: a screen 1080 wide, a 1000x2000 viewport and a wrapper 1600 tall give
            // 1080*2000/1000 = 2160 > 1600, so the width becomes 1600*1000/2000 = 800 and the view
            // is centred.
            if (((int) ((screenWidth * viewportHeight) / viewportWidth)) > height) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) ((height * (float) viewportWidth) / viewportHeight), RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                editor.photoEditor.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                editor.photoEditor.setLayoutParams(layoutParams);
            }
            editor.photoEditor.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the catch, so loading is hidden even when a step above throws.
        editor.showLoading(false);
    }
}

/*
 * Turns the seek bar position into an intensity for the currently selected adjust item, stores
 * both the ratio and the value on that item, and queues a filter update on the GL view. The GL
 * view's pendingEvents counter limits how many updates can be queued, and each update queued here
 * takes one slot.
 */
package app.listeners;

import android.util.Log;
import android.widget.SeekBar;

import com.example.collagemakerapp.activities.EditImageActivitys;

import brush.BrushController;

import adjust.AdjustAdapter;

import glview.GLImageView;
import filterview.FilterUpdateTask;


public final class FilterIntensitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivitys activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AdjustAdapter filterSettings = this.activity.adjustAdapter;
        AdjustAdapter.AdjustItem level = filterSettings.items.get(filterSettings.currentIndex);

        BrushController controller = this.activity.brushController;
        // Normalized to 0..1 against the bar's own max, so any max works.
        float fraction = (float) progress / seekBar.getMax();
        // Without a brush controller nothing happens, not even storing the bar position.
        if (controller != null) {
            level.progressRatio = fraction;

            // Interpolate min -> mid over the lower half and mid -> max over the upper half
            float value;
            if (fraction <= 0.0F) {
                value = level.minValue;
            } else if (fraction >= 1.0F) {
                value = level.maxValue;
            } else if (fraction <= 0.5F) {
                float min = level.minValue;
                // Example with min 0, mid 50 and max 100: fraction 0.25 gives 0 + 50 * 0.25 * 2 =
                // 25, and fraction 0.75 takes the upper branch, giving 100 + 0.25 * (-50) * 2 =
                // 75. Both halves meet at mid when fraction is 0.5.
                value = min + (level.midValue - min) * fraction * 2.0F;
            } else {
                float max = level.maxValue;
                value = max + (1.0F - fraction) * (level.midValue - max) * 2.0F;
            }
            level.intensity = value;
            int filterType = level.filterType;

            GLImageView glView = controller.glSurfaceView;
            // Without a renderer the item keeps the new intensity, but no update is queued.
            if (glView.renderer != null) {
                glView.filterIntensity = value;
                // Drop the update while no event slot is free
                synchronized (glView.lock) {
                    int pending = glView.pendingEvents;
                    if (pending <= 0) {
                        Log.i("libCGE_java", "Too fast, skipping...");
                        // The dropped change is already stored on the item and in filterIntensity;
                        // only the render request is skipped.
                        return;
                    }
                    glView.pendingEvents = pending - 1;
                }
                glView.queueEvent(new FilterUpdateTask(glView, filterType));
            }
        }
    }

    public FilterIntensitySeekListener(EditImageActivitys activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

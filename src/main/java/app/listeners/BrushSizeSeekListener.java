/*
 * Maps a seek bar to the brush size of the brush controller's drawing view; starting and stopping
 * a touch need no action.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.collagemakerapp.activities.EditImageActivitys;

import brush.DrawingView;
import brush.BrushController;

public final class BrushSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivitys activity;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public BrushSizeSeekListener(EditImageActivitys activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BrushController brushController = this.activity.brushController;
        // The offset of 10 keeps the smallest brush above zero: progress 0 gives size 10 and
        // progress 40 gives 50.
        float size = (float) (progress + 10);
        DrawingView brushView = brushController.drawingView;
        // Changes are ignored until the drawing view exists.
        if (brushView != null) {
            brushView.setBrushSize(size);
        }
    }
}

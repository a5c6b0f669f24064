/*
 * Maps a seek bar to the eraser size of the brush controller's drawing view, and switches the
 * brush into eraser mode once the user lets go of the bar.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.collagemakerapp.activities.EditImageActivitys;

import brush.DrawingView;
import brush.BrushController;

public final class BrushEraserSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivitys activity;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public BrushEraserSeekListener(EditImageActivitys activity) {
        this.activity = activity;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.brushController.enableEraser();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BrushController brushController = this.activity.brushController;
        // Progress is used as the size with no offset, so a bar at 0 gives a size of 0.
        float size = (float) progress;
        DrawingView brushView = brushController.drawingView;
        // While there is no drawing view, the change is ignored.
        if (brushView != null) {
            brushView.setBrushEraserSize(size);
        }
    }
}

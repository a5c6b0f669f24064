/*
 * Maps a seek bar's progress to the photo editor's filter intensity on every change, whether
 * dragged or set in code.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.collagemakerapp.activities.EditImageActivitys;

public final class FilterIntensityListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivitys activity;

    public FilterIntensityListener(EditImageActivitys activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Divides by 100: progress 40 becomes 0.4, and a bar with max 100 yields 0.0 to 1.0.
        activity.photoEditor.setFilterIntensity(((float) progress) / 100.0f);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

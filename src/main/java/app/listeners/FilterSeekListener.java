/*
 * Forwards a seek bar position to the photo editor as a filter intensity.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.collagemakerapp.activities.EditImageActivitys;

public final class FilterSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivitys activity;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public FilterSeekListener(EditImageActivitys activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float f = (float) progress;
        // Divides by 100 whatever the bar's max is, so progress 75 gives 0.75 and a bar of 0..100
        // covers 0..1.
        this.activity.photoEditor.setFilterIntensity(f / 100.0f);
    }
}

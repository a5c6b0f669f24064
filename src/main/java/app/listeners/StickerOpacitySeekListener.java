/*
 * Applies a seek bar position as the alpha of the sticker currently selected in the photo editor.
 */
package app.listeners;

import android.widget.SeekBar;

import com.example.collagemakerapp.activities.EditImageActivitys;

import sticker.Sticker;

public final class StickerOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivitys activity;

    public StickerOpacitySeekListener(EditImageActivitys activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Sticker currentSticker = this.activity.photoEditor.getCurrentSticker();
        if (currentSticker != null) {
            // Progress is passed unchanged, which matches StickerEventListener setting the bar's
            // progress from getAlpha; with no sticker selected, the move has no effect.
            currentSticker.setAlpha(progress);
        }
    }
}

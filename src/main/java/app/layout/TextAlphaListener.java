/*
 * Maps seek bar progress to the preview text's opacity, inverting it so progress 0 is opaque. The
 * result is saved as textStyle.textAlphaValue, which the color pager listener reuses when it
 * applies a new color.
 */
package app.layout;

import android.graphics.Color;
import android.widget.SeekBar;

public final class TextAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final OptionsFragment editor;

    public TextAlphaListener(OptionsFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int alphaValue, boolean fromUser) {
        int alpha = 255 - alphaValue; // Invert the value
        editor.textStyle.textAlphaValue = alpha;
        // Rebuilds the color from the stored RGB so only alpha changes; progress 128 on white
        // gives alpha 127, color 0x7FFFFFFF.
        editor.previewText.setTextColor(Color.argb(alpha, Color.red(editor.textStyle.textColor), Color.green(editor.textStyle.textColor), Color.blue(editor.textStyle.textColor)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // No action needed
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // No action needed
    }
}

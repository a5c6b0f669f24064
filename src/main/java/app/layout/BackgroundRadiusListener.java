/*
 * Applies seek bar progress as the preview background's corner radius in dp. The radius is always
 * stored. The background is only redrawn while it is enabled, as a new GradientDrawable that
 * combines the stored alpha with the stored color's RGB, so the radius and alpha settings survive
 * each other's redraws.
 */
package app.layout;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;

import utils.DensityUtils;

import java.util.Objects;

public final class BackgroundRadiusListener implements SeekBar.OnSeekBarChangeListener {
    public final OptionsFragment editor;

    public BackgroundRadiusListener(OptionsFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int radius, boolean fromUser) {
        // Stored before the enabled check, so a radius picked while the background is off is used
        // when it is turned on later.
        editor.textStyle.cornerRadius = radius;

        if (editor.textStyle.backgroundEnabled) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(DensityUtils.dpToPx(Objects.requireNonNull(editor.getContext()), radius));
            // The alpha comes from textStyle, and the alpha byte inside backgroundColor is
            // dropped.
            gradientDrawable.setColor(Color.argb(editor.textStyle.backgroundAlpha, Color.red(editor.textStyle.backgroundColor), Color.green(editor.textStyle.backgroundColor), Color.blue(editor.textStyle.backgroundColor)));
            editor.previewText.setBackground(gradientDrawable);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Không cần xử lý
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Không cần xử lý
    }
}

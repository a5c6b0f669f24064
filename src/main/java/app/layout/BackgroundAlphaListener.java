/*
 * Turns seek bar progress into the opacity of the preview text's background. The inverted value is
 * always saved to textStyle.backgroundAlpha. Only when the background is enabled is a new rounded
 * GradientDrawable built, from the stored color's RGB, that alpha and the stored corner radius
 * converted from dp to pixels.
 */
package app.layout;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;

import utils.DensityUtils;

import java.util.Objects;

public final class BackgroundAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final OptionsFragment editor;

    public BackgroundAlphaListener(OptionsFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int alphaValue, boolean fromUser) {
        // Inverted so that progress 0 gives 255, fully opaque, and progress 55 gives an alpha of
        // 200.
        editor.textStyle.backgroundAlpha = 255 - alphaValue; // Tính toán alpha

        // When the background is off, only the alpha is kept, and the page and radius listeners
        // reuse it once the background is drawn.
        if (editor.textStyle.backgroundEnabled) {
            // Lấy giá trị màu hiện tại
            int red = Color.red(editor.textStyle.backgroundColor);
            int green = Color.green(editor.textStyle.backgroundColor);
            int blue = Color.blue(editor.textStyle.backgroundColor);


            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.argb(editor.textStyle.backgroundAlpha, red, green, blue));
            // requireNonNull throws if the fragment has no context when the bar moves.
            gradientDrawable.setCornerRadius(DensityUtils.dpToPx(Objects.requireNonNull(editor.getContext()), editor.textStyle.cornerRadius));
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

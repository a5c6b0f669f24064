/*
 * Sets the preview text's left and right padding from seek bar progress, read as dp and converted
 * to pixels. Top and bottom padding are kept, and the dp value is recorded in
 * textStyle.paddingHorizontal.
 */
package app.layout;

import android.widget.SeekBar;

import utils.DensityUtils;

import java.util.Objects;

public final class PaddingHorizontalListener implements SeekBar.OnSeekBarChangeListener {
    public final OptionsFragment editor;

    public PaddingHorizontalListener(OptionsFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Left and right get the same pixel value; the second getContext call relies on the
        // requireNonNull check just before it.
        editor.previewText.setPadding(DensityUtils.dpToPx(Objects.requireNonNull(editor.getContext()), progress), editor.previewText.getPaddingTop(), DensityUtils.dpToPx(editor.getContext(), progress), editor.previewText.getPaddingBottom());
        editor.textStyle.paddingHorizontal = progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Không cần xử lý trong trường hợp này
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Không cần xử lý trong trường hợp này
    }
}

package app.layout;

import android.widget.SeekBar;

public final class TextSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final OptionsFragment editor;

    public TextSizeListener(OptionsFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress below 15 is raised to 15, so both the preview and the stored size are never
        // smaller than 15 sp.
        if (progress < 15) {
            progress = 15;
        }
        editor.previewText.setTextSize(progress);
        editor.textStyle.textSize = progress;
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

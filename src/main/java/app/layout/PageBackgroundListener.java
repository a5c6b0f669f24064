/*
 * Drives the text background color from a ViewPager of color items. While a page is being dragged,
 * the scroll position picks the nearest item, and the preview gets a new rounded background in
 * that color with the stored alpha and corner radius. Scrolling also reveals the background picker
 * and label, forces the background on and checks the toggle, and enables the apply button. The
 * chosen color and its index are written to textStyle.
 */
package app.layout;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import utils.DensityUtils;

import java.util.Objects;

public final class PageBackgroundListener implements ViewPager.OnPageChangeListener {
    public final OptionsFragment editor;

    public PageBackgroundListener(OptionsFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        // Offset is 0 when a page rests exactly in place, so nothing changes until the pager
        // moves, and settling keeps the color from the last moving frame.
        if (offset > 0.0f) {
            if (editor.backgroundPicker.getVisibility() == View.INVISIBLE) {
                editor.backgroundPicker.setVisibility(View.VISIBLE);
                editor.backgroundLabel.setVisibility(View.VISIBLE);
            }

            // Set before setChecked, so CheckedChangeListener, which fires synchronously, already
            // sees the background enabled and keeps the toggle on.
            editor.textStyle.backgroundEnabled = true;
            if (!editor.backgroundToggle.isChecked()) {
                editor.backgroundToggle.setChecked(true);
            }

            float adjustedPosition = position + offset;
            // Rounds to the nearest item, then clamps to the list bounds; position 2 with offset
            // 0.6 gives 2.6 and index 3.
            int index = Math.round(adjustedPosition);
            if (index >= editor.colorItems.size()) {
                index = editor.colorItems.size() - 1;
            } else if (index < 0) {
                index = 0;
            }

            // The item's color string must be a format Color.parseColor accepts, or it throws
            // IllegalArgumentException.
            int backgroundColor = Color.parseColor(editor.colorItems.get(index).getColor());
            int red = Color.red(backgroundColor);
            int green = Color.green(backgroundColor);
            int blue = Color.blue(backgroundColor);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.argb(editor.textStyle.backgroundAlpha, red, green, blue));
            gradientDrawable.setCornerRadius(DensityUtils.dpToPx(Objects.requireNonNull(editor.getContext()), editor.textStyle.cornerRadius));

            editor.previewText.setBackground(gradientDrawable);

            // Lưu thông tin vào textStyle
            editor.textStyle.backgroundColor = backgroundColor;
            editor.textStyle.colorIndex = index;

            editor.applyButton.setEnabled(true);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Không cần xử lý
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Không cần xử lý
    }
}

/*
 * Sets a solid text color on the preview from a ViewPager of color items. During a scroll it shows
 * the color picker, hides the shader picker, removes any paint shader and colors the text with the
 * nearest item, keeping the stored text alpha. Clearing textStyle.shader keeps this choice
 * exclusive with PageChangeShaderListener's image fill.
 */
package app.layout;

import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeColorListener implements ViewPager.OnPageChangeListener {
    public final OptionsFragment editor;

    public PageChangeColorListener(OptionsFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        if (offset > 0.0f) {
            if (editor.colorPicker.getVisibility() == View.INVISIBLE) {
                editor.colorPicker.setVisibility(View.VISIBLE);
                editor.colorLabel.setVisibility(View.VISIBLE);
                editor.shaderPicker.setVisibility(View.INVISIBLE);
                editor.shaderLabel.setVisibility(View.GONE);
            }
            // A shader on the paint takes precedence over the text color, so it is removed before
            // the new color is set.
            editor.previewText.getPaint().setShader(null);
            float adjustedPosition = position + offset;
            int textColor = Color.WHITE; // Default color
            // Rounding picks the nearest item, so position 1 with offset 0.5 selects item 2; any
            // index past the end falls back to white.
            if (Math.round(adjustedPosition) < editor.colorItems.size()) {
                textColor = Color.parseColor(editor.colorItems.get(Math.round(adjustedPosition)).getColor());
            }
            // The preview keeps the text transparency picked on its own bar.
            editor.previewText.setTextColor(Color.argb(editor.textStyle.textAlphaValue, Color.red(textColor),
                    Color.green(textColor), Color.blue(textColor)));
            editor.textStyle.pageIndex = Math.round(adjustedPosition);
            editor.textStyle.textColor = textColor;
            // A null shader marks the style as plain colored text.
            editor.textStyle.shader = null;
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

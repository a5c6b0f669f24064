/*
 * Fills the preview text with an image from a ViewPager of shader items. During a scroll it swaps
 * the shader picker in for the color picker, wraps the nearest item's bitmap in a BitmapShader and
 * puts it on the text paint. The shader and its index are stored in textStyle.
 */
package app.layout;

import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeShaderListener implements ViewPager.OnPageChangeListener {
    public final OptionsFragment editor;

    public PageChangeShaderListener(OptionsFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        if (offset > 0.0f) {
            if (editor.shaderPicker.getVisibility() == View.INVISIBLE) {
                editor.shaderPicker.setVisibility(View.VISIBLE);
                editor.shaderLabel.setVisibility(View.VISIBLE);
                editor.colorPicker.setVisibility(View.INVISIBLE);
                editor.colorLabel.setVisibility(View.GONE);
            }
            float adjustedPosition = position + offset;
            // The rounded position must be a valid shaderItems index; position 0 with offset 0.5
            // reads item 1. MIRROR tiling repeats the bitmap flipped on both axes when the text is
            // larger than the bitmap.
            BitmapShader bitmapShader = new BitmapShader(editor.shaderItems.get(Math.round(adjustedPosition)).getBitmap(), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
            // Switches the view to a software layer before the shader goes on; nothing here
            // switches it back.
            editor.previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            editor.previewText.getPaint().setShader(bitmapShader);
            editor.textStyle.shader = bitmapShader;
            editor.textStyle.shaderIndex = Math.round(adjustedPosition);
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

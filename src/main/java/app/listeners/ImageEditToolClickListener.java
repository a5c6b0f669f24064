/*
 * Click listener that puts an EditImageActivitys editor into eraser mode, the counterpart of kind
 * 0 in ActionClickListener2. It leaves only the erase size bar visible, clears the background and
 * text color of the draw, magic brush and blur tabs, marks the erase icon selected, and enables
 * the eraser on brushController.
 */
package app.listeners;

import androidx.core.content.ContextCompat;
import android.view.View;

import com.example.collagemakerapp.activities.EditImageActivitys;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class ImageEditToolClickListener implements View.OnClickListener {

    public final EditImageActivitys editor;

    public ImageEditToolClickListener(EditImageActivitys editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        editor.brushSizeBar.setVisibility(View.GONE);
        editor.colorBrushList.setVisibility(View.GONE);
        editor.eraseSizeBar.setVisibility(View.VISIBLE);
        editor.magicBrushList.setVisibility(View.GONE);
        editor.drawButton.setBackgroundResource(0);
        editor. drawButton.setTextColor(
                ContextCompat.getColor(
                        editor,
                         R.color.unselected_color
                )
        );
        editor.brushMagicButton.setBackgroundResource(0);
        editor.brushMagicButton.setTextColor(
                ContextCompat.getColor(
                        editor,
                        R.color.unselected_color
                )
        );
        editor.brushBlurButton.setBackgroundResource(0);
        editor.brushBlurButton.setTextColor(
                ContextCompat.getColor(
                        editor,
                        R.color.unselected_color
                )
        );
        editor.eraseButton.setImageResource(R.drawable.erase_selected);
        editor.brushController.enableEraser();
        // Every click moves the size bar back to 20, so the bar's earlier position is not kept.
        editor.eraseSizeBar.setProgress(20);
    }
}

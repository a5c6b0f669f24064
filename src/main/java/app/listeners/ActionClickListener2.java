/*
 * Click listener that runs one of three actions on an untyped target, picked by the kind fixed at
 * construction, so the target's class must match the kind or the cast throws ClassCastException.
 * Kind 0 puts an EditImageActivitys editor into magic brush mode, restyling its tool tabs and
 * resetting the brush list to its first entry. Kind 1 builds and shows a full-screen delete popup
 * on a ViewScreen. Every other kind calls H0 on an ib.k_2 target.
 */
package app.listeners;

import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.collagemakerapp.activities.EditImageActivitys;
import com.example.collagemakerapp.activities.ViewScreen;

import palette.MagicBrushAdapter;
import app.brush.MagicBrush;
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;


public final class ActionClickListener2 implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                EditImageActivitys editor = (EditImageActivitys) target;
               // Only the brush size bar and the magic brush list stay visible, so one tool panel
               // shows at a time.
               editor.brushSizeBar.setVisibility(View.VISIBLE);
               editor.colorBrushList.setVisibility(View.GONE);
               editor.eraseSizeBar.setVisibility(View.GONE);
               editor.magicBrushList.setVisibility(View.VISIBLE);
               // The erase icon goes back to its plain drawable, undoing the erase_selected icon
               // that ImageEditToolClickListener sets.
               editor.eraseButton.setImageResource(R.drawable.erase);
               editor.brushMagicButton.setBackground(
                        ContextCompat.getDrawable(
                                editor,
                                R.drawable.border_bottom
                        )
                );
               editor.brushMagicButton.setTextColor(
                       ContextCompat.getColor(
                               editor,
                               R.color.pink
                       )
               );
               // Background resource 0 removes the tab's background, leaving draw and blur both
               // styled as unselected.
               editor.drawButton.setBackgroundResource(0);
               editor.drawButton.setTextColor(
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
                // Takes the first brush of the getMagicBrushes list, so that list must be
                // non-empty or get(0) throws IndexOutOfBoundsException.
                MagicBrush magicBrush = (MagicBrush) MagicBrushAdapter.getMagicBrushes(editor.getApplicationContext()).get(0);
               editor.brushController.drawingView.setCurrentMagicBrush(magicBrush);
               // Brush type 3 and drawing mode on are applied after the brush itself is set on the
               // drawing view.
               editor.brushController.setBrushType(3);
               editor.brushController.setBrushDrawingMode(true);
                MagicBrushAdapter adapter = (MagicBrushAdapter) editor.magicBrushList.getAdapter();
                // The adapter can be null, and both null checks keep the click from throwing;
                // the scroll runs either way.
                if (adapter != null) {
                    // Selection goes to row 0 to match the brush picked above, and
                    // notifyDataSetChanged then rebinds the rows so the highlight moves.
                    adapter.selectedPosition = 0;
                }
               editor.magicBrushList.scrollToPosition(0);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
                break;
            case 1:
            {
                // Each click makes a new Dialog and stores it in screen.deleteDialog, replacing
                // the reference held there.
                ViewScreen screen = (ViewScreen) target;
                screen.deleteDialog =
                        new Dialog(
                                screen,
                                android.R.style.Theme_Translucent_NoTitleBar
                        );
                Window window = screen.getDeleteDialog().getWindow();
                // MATCH_PARENT on both sides lets the translucent window fill the screen.
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                screen.getDeleteDialog().setTitle(null);
               // The content view must be set before the findViewById calls below, since the
               // dialog only finds views inside its content.
               screen.getDeleteDialog().setContentView(R.layout.delete_popup);
               // Back press and a tap outside the popup both dismiss it.
               screen.getDeleteDialog().setCancelable(true);
               screen.getDeleteDialog().setCanceledOnTouchOutside(true);
                // The cancel view gets ViewDialogClickListener and the delete view gets
                // SetAsClickListener, both with kind 1.
                View cancelButton =
                        screen.getDeleteDialog().findViewById(R.id.cancel);
                View deleteButton =
                        screen.getDeleteDialog().findViewById(R.id.delete);
                cancelButton.setOnClickListener(new ViewDialogClickListener(screen,1));
                deleteButton.setOnClickListener(new SetAsClickListener(screen,1));
               screen.getDeleteDialog().show();
            }
                break;

            default:
                // Any kind other than 0 or 1 lands here, including negative values.
                ib.k_2 fragment = (ib.k_2) target;
                fragment.H0();
                break;
        }
    }
}

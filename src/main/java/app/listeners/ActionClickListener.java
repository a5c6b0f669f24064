/*
 * Dispatches a click by the mode number chosen at construction. Mode 0 treats the host as a
 * CleanerScreen and opens a full-screen confirmation dialog for deleting the cache. Any other mode
 * treats the host as an ImagePreview and closes it. The host is cast only when the view is tapped,
 * so a host of the wrong activity type for its mode fails with ClassCastException at click time.
 */
package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.example.collagemakerapp.activities.CleanerScreen;
import com.example.collagemakerapp.activities.ImagePreview;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

import kotlin.jvm.internal.Ref;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: only 0 is special, and every other value closes the preview.
     */
    public final int mode;
    public final AppCompatActivity host;

    public ActionClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CleanerScreen cleanerScreen = (CleanerScreen) host;
                // The dialog lives in a Ref.ObjectRef so that the cancel and delete listeners
                // share one holder and can dismiss the same dialog later.
                final Ref.ObjectRef deleteDialog = new Ref.ObjectRef();
                deleteDialog.element = new Dialog(cleanerScreen, android.R.style.Theme_Translucent_NoTitleBar);
                Window window = ((Dialog) deleteDialog.element).getWindow();
                window.setGravity(Gravity.CENTER);
                // Fills the screen in both directions, with gravity CENTER placing the popup
                // layout in the middle.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((Dialog) deleteDialog.element).setTitle(null);
                ((Dialog) deleteDialog.element).setContentView(R.layout.delete_cache_popup);
                ((Dialog) deleteDialog.element).setCancelable(true);
                ((Dialog) deleteDialog.element).setCanceledOnTouchOutside(true);
                View cancelView = ((Dialog) deleteDialog.element).findViewById(R.id.cancel);
                View deleteView = ((Dialog) deleteDialog.element).findViewById(R.id.delete);
                // Cancel uses DialogButtonListener mode 0, which only dismisses the dialog; delete
                // goes through DeleteConfirmListener.
                cancelView.setOnClickListener(new DialogButtonListener(deleteDialog, 0));
                deleteView.setOnClickListener(new DeleteConfirmListener(cleanerScreen, deleteDialog));
                ((Dialog) deleteDialog.element).show();
                break;
            }

            default: {
                ImagePreview preview = (ImagePreview) host;
                preview.finish();
                break;
            }
        }
    }
}

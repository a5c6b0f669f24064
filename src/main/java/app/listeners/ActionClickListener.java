package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.collagemakerapp.activities.CleanerScreen;
import com.example.collagemakerapp.activities.ImagePreview;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Mode 0 opens the cache-delete dialog on a CleanerScreen; any other mode closes an ImagePreview.
 * host must match the mode or the cast throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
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
                CleanerScreen this$0 = (CleanerScreen) host;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The dialog sits in a Ref holder so the cancel and delete listeners share this
                // one instance and can dismiss it.
                final Ref.ObjectRef DeleteDialogue = new Ref.ObjectRef();
                DeleteDialogue.element = new Dialog(this$0, android.R.style.Theme_Translucent_NoTitleBar);
                Window window = ((Dialog) DeleteDialogue.element).getWindow();
                Intrinsics.checkNotNull(window);
                window.setGravity(Gravity.CENTER);
                // The translucent full-screen theme plus MATCH_PARENT lets the popup layout cover
                // the whole window with its content centred.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Intrinsics.checkNotNull(DeleteDialogue.element);
                ((Dialog) DeleteDialogue.element).setTitle((CharSequence) null);
                Intrinsics.checkNotNull(DeleteDialogue.element);
                ((Dialog) DeleteDialogue.element).setContentView(R.layout.delete_cache_popup);
                Intrinsics.checkNotNull(DeleteDialogue.element);
                ((Dialog) DeleteDialogue.element).setCancelable(true);
                Intrinsics.checkNotNull(DeleteDialogue.element);
                ((Dialog) DeleteDialogue.element).setCanceledOnTouchOutside(true);
                // Both ids must exist in delete_cache_popup; a missing view gives null and the
                // setOnClickListener call below throws.
                Object cancelView = (TextView) (((Dialog) DeleteDialogue.element).findViewById(R.id.cancel));
                Object deleteView = (TextView) (((Dialog) DeleteDialogue.element).findViewById(R.id.delete));
                ((View) cancelView).setOnClickListener(new DialogButtonListener(DeleteDialogue, 0));
                ((View) deleteView).setOnClickListener(new DeleteConfirmListener(this$0, DeleteDialogue));
                ((Dialog) DeleteDialogue.element).show();
                break;
            }

            default: {
                ImagePreview preview = (ImagePreview) host;
                Intrinsics.checkNotNullParameter(preview, "this$0");
                preview.finish();
                break;
            }
        }
    }
}

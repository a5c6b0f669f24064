package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.example.collagemakerapp.activities.CleanerScreen;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Confirms cache deletion: shows the loader, dismisses the shared dialog, and posts the follow-up
 * step to the main thread after 2000 ms.
 */
public final class DeleteConfirmListener implements View.OnClickListener {
    public final CleanerScreen activity;
    public final Ref.ObjectRef dialogHolder;

    public DeleteConfirmListener(CleanerScreen cleanerScreen, Ref.ObjectRef dialogRef) {
        this.activity = cleanerScreen;
        this.dialogHolder = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        CleanerScreen this$0 = this.activity;
        Ref.ObjectRef DeleteDialogue = this.dialogHolder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(DeleteDialogue, "$DeleteDialogue");
        View loader = (this$0.loaderView);
        // A null loaderView means the lateinit property was never set, so Kotlin's
        // uninitialized-property exception is thrown.
        if ((loader) != null) {
            loader.setVisibility(View.VISIBLE);
            Dialog dialog = ((Dialog) DeleteDialogue.element);
            dialog.dismiss();
            new Handler(Looper.getMainLooper()).postDelayed(new androidx.emoji2.text.l_2(this$0, 1), 2000L);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loader");
            throw null;
        }
    }
}

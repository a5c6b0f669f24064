/*
 * Confirms the cache delete: shows the screen's loader, dismisses the shared dialog, and posts a
 * wipe runnable to run two seconds later.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.example.collagemakerapp.activities.CleanerScreen;

import kotlin.jvm.internal.Ref;

public final class DeleteConfirmListener implements View.OnClickListener {
    public final CleanerScreen activity;
    public final Ref.ObjectRef dialogHolder;

    public DeleteConfirmListener(CleanerScreen activity, Ref.ObjectRef dialogHolder) {
        this.activity = activity;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        activity.loaderView.setVisibility(View.VISIBLE);
        ((Dialog) this.dialogHolder.element).dismiss();
        // The runnable is posted to the main looper, so it runs on the UI thread after 2000 ms; 1
        // is the mode handed to CacheWipeRunnable.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.emoji2.text.CacheWipeRunnable(activity, 1), 2000L);
    }
}

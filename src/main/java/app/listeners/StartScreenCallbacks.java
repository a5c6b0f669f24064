/*
 * Bundles three callbacks on one Object target, and each casts the target as it needs. d ignores
 * the exception and reveals the StartScreen's content, as ShowStartScreenRunnable does. accept
 * passes the Bitmap, with true, to its target's k0.Q and then calls H0. run calls dismiss on its
 * target's m0.
 */
package app.listeners;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import android.graphics.Bitmap;
import android.view.View;

import com.example.collagemakerapp.activities.StartScreen;

// Failure, result and completion callbacks; the target's type depends on
// which callback is used.
public final class StartScreenCallbacks implements j8.e, Action, Consumer {
    public final Object target;

    public StartScreenCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public final void d(Exception exc) {
        StartScreen startScreen = (StartScreen) target;
        View view = startScreen.loadingLoader;
        view.setVisibility(View.GONE);
        startScreen.getContentLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public final void accept(Object obj) {
        jb.b_2 fragment = (jb.b_2) target;
        Bitmap bitmap = (Bitmap) obj;
        fragment.k0.Q(bitmap, true);
        fragment.H0();
    }

    @Override
    public final void run() {
        ((ib.h_2) target).m0.dismiss();
    }
}

/*
 * Implements several callback interfaces on one object. Each method casts target to the type its
 * callback needs, so an instance works only for the callback matching what it was built with.
 */
package app.listeners;

import io.reactivex.functions.Action;
import android.content.Intent;
import android.graphics.Bitmap;

import iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity;

import imaging.BitmapListener;

public final class TaskCallbackAdapter implements BitmapListener, g6.b_2.a_2,
        la.a_2.a_3, j8.d_2, j8.h_2, Action {
    public final Object target;

    public TaskCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final Object a() {
        e6.t_2 owner = (e6.t_2) target;
        for (y5.q_2 entry : owner.b.v()) {
            owner.c.b(entry, 1);
        }
        // Returns null once every entry from owner.b.v() has been passed to owner.c.b with 1.
        return null;
    }

    /**
     * target must be a Bitmap array with at least one slot; index 0 is overwritten.
     */
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        ((Bitmap[]) this.target)[0] = bitmap;
    }

    /**
     * The future's result must be an x9.a_2, which is set on the host's a.
     */
    @Override
    public final void c(la.b_2 future) {
        ((ba.a_2) target).a.set((x9.a_2) future.get());
    }

    @Override
    public final j8.i_2 e(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response =
                (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
        return j8.l_2.e(response);
    }

    @Override
    public final void f(j8.i_2 task) {
        ra.p0_2.b((Intent) this.target);
    }

    @Override
    public final void run() {
        ((EditImageActivity) this.target).o0.dismiss();
    }
}

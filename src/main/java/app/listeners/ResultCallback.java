/*
 * Activity result callback and Consumer sharing one untyped target, cast to the class each method
 * needs. In accept, kind 1 calls i(true) on an EditImageActivity's p0.w0, and any other kind shows
 * a short save-error toast for an ib k_2 fragment, with fragment.s() as the Context. Canceled and
 * other non-OK results leave the ViewScreen unchanged.
 */
package app.listeners;

import android.app.Activity;
import io.reactivex.functions.Consumer;
import android.widget.Toast;

import com.example.collagemakerapp.activities.ViewScreen;

import iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;
import ib.k_2;

/**
 * onActivityResult handles a ViewScreen activity result whatever kind is; a switches on kind.
 */
public final class ResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, Consumer  {

    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        ViewScreen screen = (ViewScreen) target;
        // Only RESULT_OK removes the current item.
        if (result.getResultCode() == Activity.RESULT_OK) {
            screen.removeCurrentItem();
        }
    }

    @Override
    public final void accept(Object in) {
        switch (kind) {
            case 1:
                EditImageActivity editor = (EditImageActivity) target;
                editor.p0.w0.i(true);
                break;

            default:
                k_2 fragment = (k_2) target;
                Toast.makeText(fragment.s(), R.string.iamutkarshtiwari_github_io_ananas_save_error, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

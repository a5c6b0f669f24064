/*
 * Shows short toasts for two outcomes: accept reports a save error through the editor fragment,
 * and onReady confirms that the cache was cleared.
 */
package app.listeners;

import io.reactivex.functions.Consumer;
import android.content.Context;
import android.widget.Toast;

import com.example.collagemakerapp.ads.App;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

import editor.EditorFragment;

/**
 * context holds an EditorFragment for a and a Context for onReady, so the cast depends on
 * which callback runs.
 */
public final class ToastCallbackAdapter implements App.AppAdListener, p9.d_2,
        Consumer {
    public final Object context;

    public ToastCallbackAdapter(Object context) {
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        EditorFragment editorFragment = (EditorFragment) context;
        // Shows the same save-error string resource whatever value accept receives, using the
        // fragment's s() as the context.
        Toast.makeText(editorFragment.s(), R.string.iamutkarshtiwari_github_io_ananas_save_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onReady() {
        // Here context must be a Context, not an EditorFragment.
        Context appContext = (Context) context;
        Toast.makeText(appContext, "Clear Cache Succesfully", Toast.LENGTH_SHORT).show();
    }
}

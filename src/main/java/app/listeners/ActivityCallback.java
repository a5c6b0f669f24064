/*
 * Bridges three callback interfaces to whatever object is passed as owner. Each callback casts
 * owner to the one type it needs, so an instance only works for the callback that matches its
 * owner: a PermissionsActivity for onReady, a StartScreen for onLoadError and an
 * ImageEditorFragment for accept.
 */
package app.listeners;

import io.reactivex.functions.Consumer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.example.collagemakerapp.activities.HomeScreen;
import com.example.collagemakerapp.activities.PermissionsActivity;
import com.example.collagemakerapp.activities.StartScreen;
import com.example.collagemakerapp.ads.App;

import fragments.ImageEditorFragment;



public final class ActivityCallback
        implements App.AppAdListener,
        loading.LoadCallback,
        Consumer {
    public final Object owner;

    @Override
    public final void onReady() {
        PermissionsActivity activity = (PermissionsActivity) owner;
        activity.startActivity(new Intent(activity, HomeScreen.class));
        // Finishing after starting HomeScreen takes the permissions screen off the back stack.
        activity.finish();
    }

    public final void onLoadError(loading.ErrorInfo error) {
        StartScreen screen = (StartScreen) owner;
        Log.w("ContentValues", String.format("%s: %s", error.code, error.message));
        // A load failure is only logged, and ads are set up anyway.
        screen.initAds();
    }

    public ActivityCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        ImageEditorFragment fragment = (ImageEditorFragment) owner;
        Bitmap bitmap = (Bitmap) obj;
        // With no images loaded the bitmap is dropped, but the loading indicator is still hidden
        // below.
        if (fragment.imageList.size() > 0) {
            fragment.imageEditor.applyBitmap(bitmap, true);
        }
        fragment.hideLoading();
    }
}

/*
 * Callback that logs a non-null error's a and b fields and calls initAds, then calls initAds
 * whenever screen.consentInformation.a() is true; both can hold, so initAds may run twice.
 */
package app.listeners;

import android.util.Log;

import com.example.collagemakerapp.activities.StartScreen;


public final class LoadErrorHandler implements p9.b_2.a_2 {
    public final StartScreen screen;

    public LoadErrorHandler(StartScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void a(p9.f_2 errorInfo) {
        if (errorInfo != null) {
            Log.w("ContentValues", String.format("%s: %s", errorInfo.a, errorInfo.b));
            screen.initAds();
        }
        if (screen.consentInformation.a()) {
            screen.initAds();
        }
    }
}

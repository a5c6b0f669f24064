/*
 * Tracks an app-open ad's display state through AppOpenManager's static fields: h raises
 * isShowingAd, d clears it, drops the held ad and at once loads the next one, and f ignores show
 * errors.
 */
package app.ads2;

import adnetwork.ShowError;

import android.util.Log;

import com.example.collagemakerapp.ads.AppOpenManager;

public final class AppOpenAdCallback extends com.android.billingclient.api.e {
    public final AppOpenManager manager;
    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }
    @Override
    public final void f(ShowError error) {
    }
    @Override
    public void h() {
        AppOpenManager.isShowingAd = true;
    }
    @Override
    public void d() {
        AppOpenManager manager = this.manager;
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();

        // Both flags are cleared together, so a later d skips this block unless retryOnFailure has
        // been set again.
        if (AppOpenManager.retryOnFailure) {
            Log.e("Dismissed", "show Next Screen");
            AppOpenManager.firstLoad = false;
            AppOpenManager.retryOnFailure = false;
        }
    }
}

/*
 * Ends an interstitial shown by AdManager: on dismissal or a failed show it closes the loading
 * dialog, clears the manager's interstitialAd and the shared showing flag, then calls the listener
 * so the caller resumes. App.shouldShowAd is set false while the ad shows and true again only
 * after dismissal.
 */
package com.example.collagemakerapp.ads;

import android.app.Dialog;

import com.android.billingclient.api.e;

public final class InterstitialAdCallback extends e {
    public final Dialog dialog;
    public final App.AppAdListener listener;
    public final AdManager manager;

    public InterstitialAdCallback(AdManager manager, Dialog dialog, App.AppAdListener listener) {
        this.manager = manager;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void d() {
        this.dialog.dismiss();
        App.shouldShowAd = true;
        // Called when fullscreen content is dismissed.
        this.manager.interstitialAd = null;
        AdManager.interstitialShowing = false;
        this.listener.onReady();
    }

    @Override
    public final void f(j6.a_2 adError) {
        this.dialog.dismiss();
        // Called when fullscreen content failed to show.
        this.manager.interstitialAd = null;
        AdManager.interstitialShowing = false;
        this.listener.onReady();
    }

    @Override
    public final void h() {
        App.shouldShowAd = false;
        // Called when fullscreen content is shown.
    }
}

/*
 * Handles the end of an app open ad from AppOpenAdManager: after dismissal or a failed show it
 * clears the manager's ad and showing flag, calls the listener, then starts loading the next ad.
 */
package com.example.collagemakerapp.ads;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.e;

import app.listeners.CursorLongMapper;

public final class AppOpenAdCallback extends e {
    public final App.AppAdListener callback;
    public final Activity activity;
    public final AppOpenAdManager manager;

    public AppOpenAdCallback(AppOpenAdManager manager, Activity activity) {
        // Always reports to CursorLongMapper.SECOND_INSTANCE, not to a caller-supplied listener.
        callback = CursorLongMapper.SECOND_INSTANCE;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void d() {
        // Set the reference to null so isAdAvailable() returns false.
        manager.appOpenAd = null;
        manager.showing = false;

        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        callback.onReady();
        // Runs after appOpenAd is cleared, so isAdAvailable is false and loadAd is not skipped.
        manager.loadAd(activity);
    }

    @Override
    public final void f(j6.a_2 adError) {
        manager.appOpenAd = null;
        manager.showing = false;

        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.b);
        callback.onReady();
        manager.loadAd(activity);
    }

    @Override
    public final void h() {
        // Only logs; state changes happen on dismissal or failure.
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}

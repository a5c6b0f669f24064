/*
 * Application subclass that, on each process start, either shows a loaded app open ad or asks for
 * one to be loaded. It also creates two f_2 instances, subscribes to messaging and adds its own
 * Glide loaders and transcoders when created. init runs once from onCreate and registers this
 * object both for activity callbacks and as a process lifecycle observer. onActivityStarted then
 * records the host activity, and onStart uses it. The static adsEnabled and shouldShowAd flags,
 * with the manager's showing flag, decide whether onStart shows an ad, loads one, or does nothing.
 */
package com.example.collagemakerapp.ads;

import io.reactivex.functions.Consumer;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;

import java.io.InputStream;
import java.net.URL;

import app.image.transcode.BitmapBytesTranscoder;
import app.image.transcode.DrawableBytesTranscoder;
import app.loader.MediaStoreImageLoader;
import app.loader.MediaStoreVideoLoader;
import app.loader.ModelCacheUrlLoader;
import app.loader.UrlLoader;

import billing.BillingHelperSetupListener;
import app.ui.listeners.BillingPurchaseHelper;
import app.ads2.BillingSetupListener;
import support.DefaultPurchasesListener;
import app.ads2.ResultCallback;
import app.ads.util.AdUtils;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.k_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

public class App extends Application
        implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public static boolean adsEnabled = true; // ✅ GLOBAL ADS TOGGLE

    /**
     * When true, onStart tries to show a loaded ad; when false it only asks the manager to load
     * one.
     */
    public static boolean shouldShowAd = false;

    /**
     * Host activity for the ad, written by onActivityStarted only while no ad is showing.
     */
    public static Activity currentActivity;

    /**
     * Assigned in init after both callback registrations, so callbacks arriving before that see
     * null and are skipped by the null checks.
     */
    public AppOpenAdManager appOpenAdManager;

    public f_2 billingClient = null;
    public DefaultPurchasesListener purchasesListener = DefaultPurchasesListener.DEFAULT;
    /**
     * Ignores the value it receives and runs the same show-or-load logic as a process start.
     */
    public final Consumer activityCallback = data -> onStart(ProcessLifecycleOwner.get());
    /** Told the purchases the billing query finds: it holds the premium check. */
    public final ResultCallback lifecycleObserver = new ResultCallback(this, 0);

    /**
     * Runs when the whole process comes to the foreground, not once per activity. With no network
     * it returns before any load or show.
     */
    @Override
    public void onStart(LifecycleOwner owner) {

        if (!AdUtils.isNetworkAvailable(this)) {
            return;
        }

        // Example: adsEnabled true, a manager present, shouldShowAd true, and an ad loaded but not
        // showing. The callback is attached, showing is set and d is called with the recorded
        // activity.
        if (adsEnabled
                && appOpenAdManager != null
                && shouldShowAd) {

            AppOpenAdManager manager = appOpenAdManager;
            // Read once here, so the callback and d receive the same activity.
            Activity activity = currentActivity;
            if (manager.showing) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }
            // When no ad is ready it starts a load and returns without showing anything on this
            // start.
            if (!manager.isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                manager.loadAd(currentActivity);
                return;
            }
            Log.d("AppOpenAdManager", "Will show ad.");
            manager.appOpenAd.c(new AppOpenAdCallback(manager, activity));
            // Set so that later onStart calls return at the showing check above and
            // onActivityStarted stops replacing currentActivity.
            manager.showing = true;
            manager.appOpenAd.d(activity);

        } else if (adsEnabled
                && appOpenAdManager != null
                && !shouldShowAd) {

            // With shouldShowAd false, a start only asks for a load, so an ad can be ready once
            // the flag turns true.
            appOpenAdManager.loadAd(currentActivity);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        init();

    }


    /**
     * Throws IllegalArgumentException, which stops the rest of init, if the helper's context or
     * listener or purchasesListener is null.
     */
    private void init() {
        FirebaseAnalytics.getInstance(this);

        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager(this);


        // The helper gets its own f_2, separate from billingClient below. It is built from the
        // helper's context and listener and passed to m with a BillingHelperSetupListener for that
        // helper.
        BillingPurchaseHelper purchaseHelper = new BillingPurchaseHelper(this);
        Context helperContext = purchaseHelper.context;
        k_2 helperListener = purchaseHelper.listener;
        if (helperContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (helperListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // Builds the helper's billing client and starts its connection
        (purchaseHelper.billingClient = helperListener != null
                ? new f_2(helperContext, helperListener)
                : new f_2(helperContext))
                .m(new BillingHelperSetupListener(purchaseHelper));


        // Second f_2, kept in billingClient and tied to purchasesListener; m receives a
        // BillingSetupListener for this App.
        DefaultPurchasesListener listener = purchasesListener;
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        (billingClient = listener != null ? new f_2(this, listener) : new f_2(this))
                .m(new BillingSetupListener(this));
        // The topic name is the package name, so every install of this package subscribes to the
        // same topic.
        FirebaseMessaging.getInstance().subscribeToTopic(getPackageName());

        // The app's own loaders and transcoders serve its media-store, URL and byte loads.
        Glide glide = Glide.get(this);
        // One BitmapBytesTranscoder serves both the Bitmap-to-bytes registration and the
        // Drawable-to-bytes transcoder, which also gets the bitmap pool and Glide's GIF
        // transcoder.
        BitmapBytesTranscoder bitmapBytes = new BitmapBytesTranscoder();
        // prepend puts each loader ahead of the existing ones, so for Uri models the video loader,
        // added last, is tried first, then the image loader, then Glide's defaults. replace drops
        // the default GlideUrl and URL loaders.
        glide.getRegistry()
                .prepend(Uri.class, InputStream.class, new MediaStoreImageLoader.Factory(this))
                .prepend(Uri.class, InputStream.class, new MediaStoreVideoLoader.Factory(this))
                .replace(GlideUrl.class, InputStream.class, new ModelCacheUrlLoader.Factory())
                .replace(URL.class, InputStream.class, new UrlLoader.Factory())
                .register(Bitmap.class, byte[].class, bitmapBytes)
                .register(Drawable.class, byte[].class, new DrawableBytesTranscoder(glide.getBitmapPool(), bitmapBytes, new GifDrawableBytesTranscoder()::transcode));
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is showing, newly started activities are not recorded, so currentActivity
        // keeps the activity the ad was shown from.
        if (appOpenAdManager != null && !appOpenAdManager.showing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {


    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    public interface AppAdListener {
        void onReady();
    }

}

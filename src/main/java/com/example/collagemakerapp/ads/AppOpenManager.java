/*
 * Loads an app open ad through l6.a_2.b and keeps the result with its load time. On each ON_START
 * it shows that ad in the tracked activity if the ad is under four hours old and none is showing.
 * The activity callbacks keep currentActivity up to date, and AppOpenManager_LifecycleAdapter
 * delivers ON_START to onStart. The static firstLoad and retryOnFailure flags decide when a failed
 * show triggers a new load.
 */
package com.example.collagemakerapp.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ads2.AppOpenAdCallback;
import app.ads2.SubscriptionPrefs;

import j6.j_2;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public l6.a_2 appOpenAd;
    public Activity currentActivity;
    /**
     * Milliseconds from Date.getTime, set when a load succeeds and read by isAdAvailable.
     */
    public long loadTime;
    public static boolean isShowingAd = false;
    public l6.a_2.a_3 loadCallback;

    /**
     * Both flags start true. The first failed load clears them both, and after that onStart loads
     * again whenever it cannot show.
     */
    public static boolean firstLoad = true;
    public static boolean retryOnFailure = true;


    /**
     * Returns at once while a fresh ad is held, so a second call does not replace it.
     */
    public void loadAd() {
        if (isAdAvailable())
            return;

        this.loadCallback =
                new l6.a_2.a_3() {
                    @Override
                    public void e(@NonNull j_2 loadAdError) {
                        Log.e("Error", loadAdError.toString());
                        // Clears both flags only if no load has succeeded or failed before. After
                        // a success firstLoad is false, so later failures change nothing.
                        if (retryOnFailure) {
                            if (firstLoad) {
                                firstLoad = false;
                                retryOnFailure = false;
                            }
                        }
                    }

                    @Override
                    public void g(@NonNull l6.a_2 ad) {
                        AppOpenManager.this.appOpenAd = ad;
                        // Stamped on arrival, so the four-hour age counts from the load, not from
                        // the show.
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                        if (firstLoad) {
                            firstLoad = false;
                        }
                    }
                };
        j6.e.a_2 builder = new j6.e.a_2();
        j6.e request = new j6.e(builder);
        // The ad unit id comes from SubscriptionPrefs.getInstance called with null, and the
        // request is built from a fresh builder.
        l6.a_2.b(null, SubscriptionPrefs.getInstance(null).getAppOpenAdId(), request, this.loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // A missing or stale ad, or one already showing, falls through to the else branch.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            AppOpenAdCallback fullScreenContentCallback =
                    new AppOpenAdCallback(this);
            this.appOpenAd.c(fullScreenContentCallback);
            this.appOpenAd.d(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Reloads only after retryOnFailure has been cleared by a failed first load; before
            // that, a failed show starts no load here.
            if (!retryOnFailure) {
                loadAd();
            }
        }
        Log.d("AppOpenManager", "onStart");
    }

    /**
     * Example: an ad loaded 3 hours ago gives a difference of 10,800,000 ms, below 3,600,000 × 4 =
     * 14,400,000, so the result is true. An ad loaded 5 hours ago gives 18,000,000, so the result
     * is false.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000L;
        return (dateDifference < numMilliSecondsPerHour * numHours);
    }

    public boolean isAdAvailable() {
        // Once the held ad passes four hours it counts as unavailable, so loadAd will request a
        // new one.
        return (this.appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4L));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle)
    {

    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        // Any destroyed activity clears the reference; the next start or resume sets it again.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity)
    {

    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle)
    {

    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {

    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity)
    {

    }
}

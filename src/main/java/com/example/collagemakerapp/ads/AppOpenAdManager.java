/*
 * Loads and caches one app open ad at a time, using the ad unit id from SubscriptionPrefs. loadAd
 * starts a request unless one is loading or a fresh ad is cached, and its callback stores the ad
 * with its load time. isAdAvailable treats an ad older than four hours as unusable, and
 * AppOpenAdCallback clears appOpenAd after each show so the next loadAd runs.
 */
package com.example.collagemakerapp.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import app.ads2.SubscriptionPrefs;

import j6.e;

import java.util.Date;
import java.util.Objects;

import k7.m_2;

import q6.a4_2;
import q6.l0_2;
import q6.l2_2;
import q6.n_2;
import q6.p_2;
import q6.r;
import q6.z3_2;

import t7.c30;
import t7.ck;
import t7.fu;
import t7.k30;
import t7.ok;
import t7.rf;
import t7.yl;

public final class AppOpenAdManager {
    public l6.a_2 appOpenAd = null;
    public boolean loading = false;
    public boolean showing = false;

    /**
     * Milliseconds since the epoch when appOpenAd loaded; only meaningful while appOpenAd is set.
     */
    public long loadTime = 0;

    public SubscriptionPrefs config = null;

    /**
     * Constructor.
     */
    public AppOpenAdManager(App app) {
        config = SubscriptionPrefs.getInstance(app);
    }

    /**
     * Request an ad.
     */
    public final void loadAd(final Context context) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (loading || isAdAvailable()) {
            return;
        }
        loading = true;

        e.a_2 builder = new e.a_2();
        e request = new e(builder);
        String adUnitId = config.getAppOpenAdId();

        // e resets loading on failure; g keeps the ad and stamps loadTime, which starts the
        // four-hour limit.
        l6.a_2.a_3 loadCallback =
                new l6.a_2.a_3() {
                    @Override
                    public final void e(j6.j_2 loadAdError) {
                        loading = false;
                        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.b);
                    }

                    @Override
                    public final void g(Object loadedAd) {
                        appOpenAd = (l6.a_2) loadedAd;
                        loading = false;
                        loadTime = (new Date()).getTime();

                        Log.d("AppOpenAdManager", "onAdLoaded.");
                    }
                };
        m_2.i(context, "Context cannot be null.");
        m_2.i(adUnitId, "adUnitId cannot be null.");
        m_2.d("#008 Must be called on the main UI thread.");
        ok.a(context);
        // Load on a background executor when the corresponding flags are enabled.
        if ((Boolean) yl.d.e()) {
            ck loadFlag = ok.O8;
            if ((Boolean) r.d.c.a(loadFlag)) {
                // The background path hands the request and callback to l6.b_2 and returns,
                // skipping the direct load below.
                c30.b.execute(new l6.b_2(context, adUnitId, request, loadCallback));
                return;
            }
        }
        l2_2 requestData = request.a;
        fu adapterCreator = new fu();
        z3_2 requestFactory = z3_2.a;
        try {
            a4_2 adSize = a4_2.s();
            n_2 clientFactory = p_2.f.b;
            Objects.requireNonNull(clientFactory);
            // Direct path: build the loader, attach the callback wrapped in rf, then send the
            // request.
            l0_2 adLoader = (l0_2) new q6.g_2(clientFactory, context, adSize, adUnitId, adapterCreator).d(context, false);
            if (adLoader != null) {
                adLoader.S2(new rf(loadCallback, adUnitId));
                adLoader.a4(requestFactory.a(context, requestData));
            }
        } catch (RemoteException e) {
            k30.i("#007 Could not call remote method.", e);
        }
    }

    /**
     * Check if ad exists and can be shown.
     */
    public final boolean isAdAvailable() {
        // 4 × 3600000 ms = 14,400,000 ms, four hours; an ad loaded at 10:00 counts until just
        // before 14:00, since the test is strict.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < (4 * 3600000L);
    }

}

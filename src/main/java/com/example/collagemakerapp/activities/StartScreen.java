/*
 * Runs the launch screen: it loads consent information, initializes the ad SDKs at most once, and
 * then moves on to the privacy-policy, permissions or interstitial flow. When ads are enabled,
 * onCreate starts an asynchronous consent update and calls initAds only if the consent object's
 * check passes. When ads are disabled, it waits three seconds and calls openNextScreen.
 * openNextScreen checks the two stored flags in order, privacy then permissions, and shows an
 * interstitial only after both are set.
 */
package com.example.collagemakerapp.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.b0_2;
import com.example.collagemakerapp.ads.AdManager;
import com.example.collagemakerapp.ads.App;
import com.facebook.ads.AudienceNetworkAds;

import app.ads2.SubscriptionPrefs;
import app.listeners.ActivityCallback;
import app.listeners.MultiActionCallback;
import app.listeners.RemoteConfigListener;
import app.listeners.StartScreenClickListener;
import app.listeners.ToastCallbackAdapter;

import java.util.concurrent.atomic.AtomicBoolean;


import p9.e;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

import q6.q2_2;
import q6.r;
import q6.r2_2;
import q6.s2_2;

import t7.c30;
import t7.fu;
import t7.k30;
import t7.ok;
import t7.yl;

import z7.j1_2;
import z7.n1;
import z7.o1_2;
import z7.w_2;

public final class StartScreen extends AppCompatActivity {
    public ua.c_2 consentHelper;
    public TextView startBtn;
    public LottieAnimationView loadingLoader;
    public AdManager adManager;
    /**
     * Set in onCreate only when ads are enabled; it stays null otherwise.
     */
    public j1_2 consentInformation;
    public SubscriptionPrefs pref;
    /**
     * Shared flag that lets initAds run its body once per activity instance, however many callers
     * reach it.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    /** The prefs that onCreate assigns. */
    public final SubscriptionPrefs getPref() {
        return this.pref;
    }

    public final View getContentLayout() {
        return findViewById(R.id.contentLayout);
    }

    public final TextView getStartBtn() {
        return this.startBtn;
    }

    // Initializes the Audience Network and the mobile ads SDK once
    public final void initAds() {
        // getAndSet flips the flag atomically, so a second or concurrent call sees true and
        // returns before touching any SDK.
        if (this.initStarted.getAndSet(true)) {
            return;
        }
        AudienceNetworkAds.initialize(this);
        RemoteConfigListener cb = new RemoteConfigListener(this);
        s2_2 admobInitHelper = s2_2.c();
        // Under lock a, a callback is queued if initialization is in progress, answered at once
        // with the current status if initialization has finished, and otherwise the helper is
        // marked as started and the callback queued.
        synchronized (admobInitHelper.a) {
            if (admobInitHelper.c) {
                admobInitHelper.b.add(cb);
                return;
            }
            if (admobInitHelper.d) {
                cb.a(admobInitHelper.b());
                return;
            }
            admobInitHelper.c = true;
            admobInitHelper.b.add(cb);
        }
        // Lock e makes setup and the choice of thread one step, so two helpers never run the final
        // init together.
        synchronized (admobInitHelper.e) {
            try {
                admobInitHelper.a(this);
                admobInitHelper.f.K1(new r2_2(admobInitHelper));
                admobInitHelper.f.u1(new fu());
            } catch (RemoteException ex) {
                k30.h("MobileAdsSettingManager initialization failed", ex);
            }
            ok.a(this);
            // Both the background-thread and second-executor paths need flag N8 together with
            // their own flag; if neither pair holds, initialization runs on the calling thread.
            if ((Boolean) yl.a.e() && (Boolean) r.d.c.a(ok.N8)) {
                k30.b("Initializing on bg thread");
                c30.a.execute(new q2_2(admobInitHelper, this));
            } else if ((Boolean) yl.b.e() && (Boolean) r.d.c.a(ok.N8)) {
                c30.b.execute(new b0_2(admobInitHelper, this));
            } else {
                k30.b("Initializing on calling thread");
                admobInitHelper.e(this);
            }
        }
    }

    /**
     * Order matters: an unset privacy flag (default false) opens the policy screen first; only
     * once it is set is the permissions flag checked; and only when both are true is an
     * interstitial shown with a MultiActionCallback.
     */
    public final void openNextScreen() {
        SubscriptionPrefs.getInstance(this);
        if (!SubscriptionPrefs.prefs.getBoolean("privacy_policy", false)) {
            startActivity(new Intent(this, PrivacyPolicyFragment.class));
            return;
        }
        SubscriptionPrefs.getInstance(this);
        if (!SubscriptionPrefs.prefs.getBoolean("permissions", false)) {
            startActivity(new Intent(this, PermissionsActivity.class));
        } else {
            this.adManager.showInterstitial(true, new MultiActionCallback(this, 1));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        SharedPreferences preferences = getSharedPreferences("BasicInfo", MODE_PRIVATE);
        preferences.edit();

        this.adManager = AdManager.getInstance(this);
        this.startBtn = findViewById(R.id.start_btn);
        this.loadingLoader = findViewById(R.id.loadingloader);
        this.pref = SubscriptionPrefs.getInstance(this);
        if (!App.adsEnabled) {
            findViewById(R.id.adview).setVisibility(View.GONE);
        }

        if (App.adsEnabled) {
            e.a_2 paramsBuilder = new e.a_2();
            // The request parameters are built with field a set to false before the builder is
            // wrapped.
            paramsBuilder.a = false;
            final e requestParams = new e(paramsBuilder);
            j1_2 consentInfo = w_2.a(this).b();
            this.consentInformation = consentInfo;

            if (consentInfo != null) {
                ToastCallbackAdapter successListener = new ToastCallbackAdapter(this);
                ActivityCallback failureListener = new ActivityCallback(this);
                // Request a consent information update
                synchronized (consentInfo.c) {
                    consentInfo.d = true;
                }
                o1_2 consentLoader = consentInfo.b;
                // The update runs on the loader's executor, so its success or failure listener
                // fires later, after onCreate returns.
                consentLoader.c.execute(new n1(consentLoader, this, requestParams, successListener, failureListener));
            }
            // This throws if no consent information was obtained above.
            if (this.consentInformation.a()) {
                // initAds runs here only when a() returns true at this moment; any later call
                // returns at once thanks to initStarted.
                initAds();
            }
        } else {
            // With ads off, the next screen opens after a fixed delay of 3000 ms, with no consent
            // step.
            new Handler().postDelayed(() -> openNextScreen(), 3000L);
        }
        // The start button is wired on both paths.
        getStartBtn().setOnClickListener(new StartScreenClickListener(this));
    }
}

/*
 * Loads and shows banner, interstitial and native ads, choosing between the Facebook SDK and a
 * second ad SDK by the network name in SubscriptionPrefs. getInstance must run first, because it
 * fills the static appContext and config that every other method reads. The banner and native
 * loaders do nothing when the subscription setting, the App.adsEnabled switch or the network check
 * is off, while showInterstitial then calls listener.onReady at once. Results come back through
 * listener classes: BannerAdListener places banners, InterstitialAdCallback closes the loading
 * dialog and resumes the caller, and NativeAdLoadListener with TemplateAdListener fill a
 * TemplateView.
 */
package com.example.collagemakerapp.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import app.ads2.NoOpInterstitialAdListener;
import app.ads2.SubscriptionPrefs;

import j6.e;
import j6.f_2;
import j6.g_2;

import java.util.ArrayList;
import java.util.List;

import k7.m_2;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

import q6.a3_2;
import q6.g0_2;
import q6.n_2;
import q6.p_2;
import q6.r3_2;
import q6.z2_2;

import t7.cx;
import t7.fu;
import t7.k30;

import app.ads.util.AdUtils;

public final class AdManager {
    /**
     * Static, so every AdManager shares the instance, context and config that the latest
     * getInstance call set.
     */
    public static AdManager instance = null;
    public static Context appContext = null;
    public static SubscriptionPrefs config = null;
    /**
     * Per instance: true from the start of an interstitial request until either load callback
     * runs, and it makes a second request on the same AdManager return early.
     */
    public boolean loading = false;
    /**
     * Shared by all instances: set when an interstitial is shown and cleared by
     * InterstitialAdCallback, so a load that finishes while another ad is on screen is not shown.
     */
    public static boolean interstitialShowing = false;

    /**
     * Latest Facebook native ad; each loadFacebookNativeAd call replaces it, and onAdLoaded
     * ignores callbacks for any other ad.
     */
    public NativeAd nativeAd;
    public RelativeLayout nativeAdView;
    /**
     * Holds the loaded interstitial; InterstitialAdCallback sets it back to null after dismissal
     * or a failed show, and showInterstitial skips loading while it is set.
     */
    public t6.a_2 interstitialAd = null;

    /**
     * Not a cached singleton: each call builds a new AdManager and replaces the shared context and
     * config. Pass an Activity, because the banner and interstitial code casts appContext to
     * Activity.
     */
    public static AdManager getInstance(Context context) {
        instance = new AdManager();
        appContext = context;
        config = SubscriptionPrefs.getInstance(appContext);
        return instance;
    }

    /**
     * top picks the collapsible side sent with the non-Facebook request; the Facebook branch
     * ignores it and requests a fixed 50-high banner.
     */
    public final void loadAdaptiveBanner(final RelativeLayout bannerLayout, boolean top) {
        if (config.isAdsEnabled() && App.adsEnabled && AdUtils.isNetworkAvailable(appContext)) {
            if (config.getAdNetwork().equalsIgnoreCase("FACEBOOK")) {
                final AdView adView = new AdView(appContext, config.getSmartBannerAdId(), AdSize.BANNER_HEIGHT_50);
                app.ads2.BannerAdListener listener = new app.ads2.BannerAdListener(bannerLayout, adView);
                adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
            } else {
                final g_2 adView = new g_2(appContext);
                final Activity activity = (Activity) appContext;

                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                // Screen width in dp, truncated; e.g. 1080 px at density 2.625 gives 411.
                int adWidth = (int) (widthPixels / density);

                f_2 orientationSpecificSize;
                // Height is read from the application's resources, falling back to the activity
                // when it returns no application context.
                Context context = activity;
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }

                Resources r = context.getResources();

                // -1 marks that no screen height was found, which selects the fallback size f_2.q
                // below.
                int orientationSpecificHeight = -1;

                if (r != null) {
                    DisplayMetrics metrics = r.getDisplayMetrics();

                    if (metrics != null && r.getConfiguration() != null) {
                        float screenDensity = metrics.density;
                        float heightPixels = metrics.heightPixels;

                        // Screen height in dp, rounded; e.g. 2160 px at density 2.625 gives 823.
                        orientationSpecificHeight = Math.round(heightPixels / screenDensity);
                    }
                }

                if (orientationSpecificHeight == -1) {
                    orientationSpecificSize = f_2.q;
                } else {
                    // Cap of 15% of the screen height, at most 90; for 823 dp that is min(90, 123)
                    // = 90.
                    int orientationSpecificNumber = Math.min(90, Math.round(0.15f * orientationSpecificHeight));
                    int adHeight;

                    // Handle special case for very small and very large screens.
                    if (adWidth > 655) {
                        adHeight = Math.round(90 * (adWidth / 728f));
                    } else if (adWidth > 632) {
                        adHeight = 81;
                    } else if (adWidth > 526) {
                        adHeight = Math.round(60 * (adWidth / 468f));
                    } else if (adWidth > 432) {
                        adHeight = 68;
                    } else {
                        adHeight = Math.round(50 * (adWidth / 320f));
                    }

                    // Clamp between 50 and the cap, with the floor of 50 winning even when the cap
                    // is lower. Tracing 411 dp wide: 411 is not above 432, so 50 × 411 / 320
                    // rounds to 64, and max(min(64, 90), 50) keeps 64, giving a 411 × 64 size.
                    adHeight = Math.max(Math.min(adHeight, orientationSpecificNumber), 50);

                    orientationSpecificSize = new f_2(adWidth, adHeight);
                }


                orientationSpecificSize.d = true;
                adView.setAdSize(orientationSpecificSize);
                Bundle extras = new Bundle();
                // Adds a collapsible extra of top or bottom, taken from the top argument, to the
                // request built below.
                extras.putString("collapsible", top ? "top" : "bottom");
                adView.setAdUnitId(SubscriptionPrefs.getInstance(appContext).getAdaptiveID());

                e.a_2 builder = new e.a_2();
                builder.a(extras);
                e adRequest = new e(builder);
                // This package's BannerAdListener, which adds adView to bannerLayout once it
                // loads; the Facebook branch uses app.ads2.BannerAdListener instead.
                adView.setAdListener(new BannerAdListener(bannerLayout, adView));
                adView.a(adRequest);
            }
        }
    }

    /**
     * isStart chooses the start ad unit id over the regular interstitial id on the non-Facebook
     * network. listener.onReady is how the caller resumes: it is called at once when skipping, or
     * later from a load failure, from a load that finds another ad showing, or from
     * InterstitialAdCallback.
     */
    public final void showInterstitial(boolean isStart, App.AppAdListener listener) {
        // Created before the checks, but shown only once a load really starts.
        Dialog dialog = new Dialog(appContext, android.R.style.Theme_Translucent_NoTitleBar);
        if (!AdUtils.isNetworkAvailable(appContext)) {
            listener.onReady();
            return;
        }

        // With ads off, or another ad loading, no ad is loaded and the caller goes on at once.
        if (!(App.adsEnabled && SubscriptionPrefs.getInstance(appContext).isAdsEnabled()) || loading || interstitialAd != null) {
            listener.onReady();
            return;
        }
        // Set before loading and reset in both load callbacks, so repeated calls during a load
        // return early through the check above.
        loading = true;

        e.a_2 builder = new e.a_2();
        e adRequest = new e(builder);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        // The translucent full-screen dialog with the custom_ad_animation layout covers the screen
        // while the ad loads; the load callbacks and InterstitialAdCallback dismiss it.
        dialog.setContentView(R.layout.custom_ad_animation);
        dialog.setCancelable(true);
        dialog.show();

        String adUnitId = "";
        // On Facebook an interstitial is loaded with NoOpInterstitialAdListener, and only the
        // other branch assigns adUnitId.
        if (config.getAdNetwork().equalsIgnoreCase("FACEBOOK")) {
            com.facebook.ads.InterstitialAd fbInterstitialAd = new com.facebook.ads.InterstitialAd(appContext, config.getFacebookInterId());
            NoOpInterstitialAdListener interstitialAdListener = new NoOpInterstitialAdListener();
            fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        } else {
           if (isStart) adUnitId = SubscriptionPrefs.getInstance(appContext).getStartID();
            else adUnitId = SubscriptionPrefs.getInstance(appContext).getInterstitialAdId();
        }

        t6.a_2.b(appContext, adUnitId, adRequest, new t6.b_2() {
            @Override
            public final void e(j6.j_2 adError) {
                // Failure: close the dialog, allow new loads and let the caller go on.
                dialog.dismiss();
                loading = false;
                listener.onReady();
            }

            @Override
            public final void g(Object loadedAd) {
                t6.a_2 ad = (t6.a_2) loadedAd;
                // Stored before the showing check, so it is kept even when another ad is already
                // on screen.
                interstitialAd = ad;
                loading = false;

                // The static flag allows one interstitial at a time across all instances. The
                // loaded ad is still kept in interstitialAd, and the caller goes on at once.
                if (!interstitialShowing) {
                    // The callback is attached before e shows the ad, so dismissal or a failed
                    // show clears the dialog, interstitialAd and the shared flag; e takes
                    // appContext cast to Activity.
                    ad.c(new InterstitialAdCallback(AdManager.this, dialog, listener));
                    interstitialShowing = true;
                    interstitialAd.e((Activity) appContext);
                } else {
                    dialog.dismiss();
                    listener.onReady();
                }
            }
        });
    }

    /**
     * Each branch uses one view argument: the Facebook branch fills adView with the layoutId
     * layout, and the other fills templateView.
     */
    public final void loadNativeAd(final TemplateView templateView, NativeAdLayout adView, int layoutId) {
        if (config.isAdsEnabled() && App.adsEnabled && AdUtils.isNetworkAvailable(appContext)) {
            if (config.getAdNetwork().equalsIgnoreCase("FACEBOOK")) {
                loadFacebookNativeAd(adView, layoutId);
            } else {

                String adUnitID = SubscriptionPrefs.getInstance(appContext).getNativeLargeId();
                m_2.i(appContext, "context cannot be null");
                n_2 clientFactory = p_2.f.b;
                fu adapterCreator = new fu();
                clientFactory.getClass();
                // Builds the native loader for the large native ad unit id read from
                // SubscriptionPrefs.
                q6.g0_2 loaderBuilder = (q6.g0_2) new q6.j_2(clientFactory, appContext, adUnitID, adapterCreator).d(appContext, false);
                try {
                    // Each listener is registered in its own try, so a RemoteException from one is
                    // logged and the other is still added; NativeAdLoadListener passes the ad to
                    // templateView and TemplateAdListener makes it visible.
                    loaderBuilder.h4(new cx(new NativeAdLoadListener(templateView)));
                } catch (RemoteException e) {
                    k30.h("Failed to add google native ad listener", e);
                }

                try {
                    loaderBuilder.V3(new r3_2(new TemplateAdListener(templateView)));
                } catch (RemoteException e) {
                    k30.h("Failed to set AdListener.", e);
                }

                j6.d_2 adLoader;
                try {
                    // If building throws, a loader around z2_2(a3_2) is made instead, so the
                    // request below still has an adLoader to go to.
                    adLoader = new j6.d_2(appContext, loaderBuilder.c());
                } catch (RemoteException e) {
                    k30.e("Failed to build AdLoader.", e);
                    a3_2 empty = new a3_2();
                    adLoader = new j6.d_2(appContext, new z2_2(empty));
                }


                // Start loading ads here...
                e.a_2 builder = new e.a_2();
                e adRequest = new e(builder);
                adLoader.a(adRequest);
            }
        }
    }

    /**
     * Replaces nativeAd before loading, so only the newest request's ad is rendered. The layoutId
     * layout must have a RelativeLayout root and contain every view id looked up in onAdLoaded.
     */
    public final void loadFacebookNativeAd(NativeAdLayout nativeAdLayout, int layoutId) {
        nativeAd = new NativeAd(appContext, config.getFacebookNativeLargeId());

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("error:", adError.toString());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    // A callback from an older ad, after loadFacebookNativeAd was called again, is
                    // dropped here.
                    return;
                }

                NativeAd nativeAd1 = nativeAd;

                // Unregister last ad
                nativeAd1.unregisterView();

                // Add the Ad view into the ad container.
                LayoutInflater inflater = LayoutInflater.from(appContext);
                // Inflate the Ad view.
                nativeAdView = (RelativeLayout) inflater.inflate(layoutId, nativeAdLayout, false);
                // Inflated without attaching, so the parent's layout params apply and the view is
                // added here explicitly.
                nativeAdLayout.addView(nativeAdView);

                nativeAdLayout.setVisibility(View.VISIBLE);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(appContext, nativeAd1, nativeAdLayout);
                // Cleared first so the AdChoices icon appears once, at index 0.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd1.getAdvertiserName());
                nativeAdBody.setText(nativeAd1.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd1.getAdSocialContext());
                // INVISIBLE rather than GONE, so the button keeps its space when the ad has no
                // call to action.
                nativeAdCallToAction.setVisibility(nativeAd1.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd1.getAdCallToAction());
                sponsoredLabel.setText(nativeAd1.getSponsoredTranslation());

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                // Only the title and call-to-action button take clicks; media and icon views go to
                // registerViewForInteraction separately.
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                nativeAd1.registerViewForInteraction(
                        nativeAdView,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // The listener above runs when this asynchronous load ends; load errors are only logged.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

}

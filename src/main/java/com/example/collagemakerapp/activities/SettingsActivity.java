/*
 * Shows the settings screen: it binds the option rows, fills in the installed version name, and
 * sends row clicks through onClick to the cleaner screen, a share chooser, the privacy page, a
 * feedback email or the in-app dialog. When ads are enabled and a network is available, onCreate
 * also loads one large native ad, either into the Facebook layout or through an AdMob loader that
 * feeds the template view, depending on the configured network. With ads off, the premium entry
 * points and the ad container are hidden instead.
 */
package com.example.collagemakerapp.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.example.collagemakerapp.ads.AdManager;
import com.example.collagemakerapp.ads.App;
import com.example.collagemakerapp.ads.TemplateView;
import com.example.collagemakerapp.base.BaseActivity;
import com.facebook.ads.NativeAdLayout;

import app.ads2.SubscriptionPrefs;
import app.ads2.TemplateAdListener;
import app.ads2.TemplateNativeAdListener;
import app.listeners.DialogButtonListener;
import app.listeners.NavigationClickListener;
import app.ads.util.AdUtils;
import app.util.AppUtils;

import j6.d_2;
import j6.e;


import k7.m_2;


import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

import q6.a3_2;
import q6.g0_2;
import q6.j_2;
import q6.n_2;
import q6.p_2;
import q6.r3_2;
import q6.z2_2;

import t7.cx;
import t7.fu;
import t7.k30;

public final class SettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * All view fields are null until onCreate binds them from setting_layout, so nothing may touch
     * them before that.
     */
    public RelativeLayout premiumBanner;
    public RelativeLayout clearCache;
    public RelativeLayout howToUse;
    public RelativeLayout feedback;
    public RelativeLayout share;
    public RelativeLayout privacyPolicy;
    public RelativeLayout appVersionName;
    public TextView versionName;
    public ImageView backBtn;
    public LottieAnimationView premium;

    /** Returns the banner bound in onCreate. */
    public final RelativeLayout getPremiumBanner() {
        return this.premiumBanner;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.setting_layout);
        this.premiumBanner = findViewById(R.id.premium_banner);
        this.clearCache = findViewById(R.id.clear_cache);
        this.howToUse = findViewById(R.id.how_to_use);
        this.feedback = findViewById(R.id.feedback);
        this.share = findViewById(R.id.share);
        this.privacyPolicy = findViewById(R.id.privacy_policy);
        this.appVersionName = findViewById(R.id.app_version_name);
        this.versionName = findViewById(R.id.version_name);
        this.backBtn = findViewById(R.id.back_btn);
        this.premium = findViewById(R.id.premium);
        // This listener is replaced at the end of onCreate, so premium-banner clicks never reach
        // onClick.
        getPremiumBanner().setOnClickListener(this);
        this.clearCache.setOnClickListener(this);
        this.howToUse.setOnClickListener(this);
        this.feedback.setOnClickListener(this);
        this.share.setOnClickListener(this);
        this.privacyPolicy.setOnClickListener(this);
        this.appVersionName.setOnClickListener(this);
        this.premium.setOnClickListener(this);

        // The back button gets its own listener and does not go through onClick.
        this.backBtn.setOnClickListener(new DialogButtonListener(this, 2));

        try {
            // Flags 0 fetch only basic package data; if the lookup fails, the version text keeps
            // whatever the layout sets.
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            this.versionName.setText(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        AdManager adManager = AdManager.getInstance(this);
        TemplateView templateView = findViewById(R.id.template);
        NativeAdLayout nativeAdLayout = findViewById(R.id.fnNativeAd);
        // Large native ad: Facebook layout or an AdMob native ad shown in the template view
        if (AdManager.config.isAdsEnabled() && App.adsEnabled && AdUtils.isNetworkAvailable(AdManager.appContext)) {
            // The comparison ignores case, and any network value other than FACEBOOK takes the
            // AdMob path.
            if (AdManager.config.getAdNetwork().equalsIgnoreCase("FACEBOOK")) {
                adManager.loadFacebookNativeAd(nativeAdLayout, R.layout.native_large_fb_updated);
            } else {
                Context context = AdManager.appContext;
                SubscriptionPrefs.getInstance(context);
                // The ad unit id comes from the stored preference key and falls back to the string
                // resource when that key is unset.
                String adUnitId = SubscriptionPrefs.prefs.getString("CM_KEY_NATIVE_LARGE_IDS_UP",
                        SubscriptionPrefs.context.getResources().getString(R.string.admob_native_large_id_UP));
                m_2.i(context, "context cannot be null");
                n_2 clientApi = p_2.f.b;
                fu adapterCreator = new fu();
                g0_2 adLoaderBuilder = (g0_2) new j_2(clientApi, context, adUnitId, adapterCreator).d(context, false);
                TemplateNativeAdListener nativeAdListener = new TemplateNativeAdListener(templateView);
                // Each listener registration logs a RemoteException and carries on, so a failed
                // registration still lets the ad request go out.
                try {
                    adLoaderBuilder.h4(new cx(nativeAdListener));
                } catch (RemoteException ex) {
                    k30.h("Failed to add google native ad listener", ex);
                }
                TemplateAdListener adListener = new TemplateAdListener(templateView);
                try {
                    adLoaderBuilder.V3(new r3_2(adListener));
                } catch (RemoteException ex) {
                    k30.h("Failed to set AdListener.", ex);
                }
                d_2 adLoader;
                try {
                    // If building fails, a loader built from z2_2 wrapping a new a3_2 is used, so
                    // the load call below still runs.
                    adLoader = new d_2(context, adLoaderBuilder.c());
                } catch (RemoteException ex) {
                    k30.e("Failed to build AdLoader.", ex);
                    adLoader = new d_2(context, new z2_2(new a3_2()));
                }
                // The request is built from a default e.a_2 builder.
                adLoader.a(new e(new e.a_2()));
            }
        }
        // With ads off, the premium entry points and the ad container are hidden. This runs
        // regardless of whether the ad-load branch above ran.
        if (!App.adsEnabled) {
            getPremiumBanner().setVisibility(View.GONE);
            this.premium.setVisibility(View.GONE);
            findViewById(R.id.adview).setVisibility(View.GONE);
        }
        // This overrides the earlier listener, so the premium banner opens through
        // NavigationClickListener in mode 1.
        getPremiumBanner().setOnClickListener(new NavigationClickListener(this, 1));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.feedback) {
            if (id != R.id.premium) {
                if (id != R.id.privacy_policy) {
                    if (id != R.id.share) {
                        if (id == R.id.clear_cache) {
                            startActivity(new Intent(this, CleanerScreen.class));
                            return;
                        }
                        return;
                    }

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The text joins a fixed message with a Play Store link for the app's package
                    // id.
                    String text = "Try this amazing app\nhttps://play.google.com/store/apps/details?id=" + "photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit";
                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                }

                // The privacy address is read from a string resource; unlike the feedback branch,
                // this start is not wrapped in a catch.
                String address = getResources().getString(R.string.action_privacy);
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse(address));
                startActivity(intent2);
                return;
            }
            // The premium animation opens the in-app dialog, with this activity passed as both
            // arguments.
            new AppUtils().showInAppDialog(this, this);
            return;
        }
        Intent intent3 = new Intent(Intent.ACTION_SEND);
        intent3.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        intent3.putExtra(Intent.EXTRA_SUBJECT, "");
        intent3.putExtra(Intent.EXTRA_TEXT, "");
        intent3.setType("text/html");
        // Restricting the intent to the Gmail package means devices without it hit the catch
        // below, even if another mail app is installed.
        intent3.setPackage("com.google.android.gm");
        try {
            startActivity(intent3);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

}

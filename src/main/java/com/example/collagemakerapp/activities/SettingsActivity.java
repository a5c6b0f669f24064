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

import java.util.Objects;

import k7.m_2;

import kotlin.jvm.internal.Intrinsics;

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

/**
 * Settings screen. Each row is a RelativeLayout bound in onCreate, and most taps reach onClick by
 * view id. The premium banner and the back button get their own listeners instead.
 */
public final class SettingsActivity extends BaseActivity implements View.OnClickListener {
    public static final int $stable = 0;
    public static int DEFAULT_VALUE;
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

    /**
     * Returns the banner bound in onCreate. Calling it earlier throws the uninitialized-property
     * exception, so the trailing return null is never reached.
     */
    public final RelativeLayout getPremiumBanner() {
        RelativeLayout relativeLayout = this.premiumBanner;
        if (relativeLayout != null) {
            return relativeLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("premium_banner");
        return null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.setting_layout);
        // Every lookup must succeed, because checkNotNullExpressionValue throws if an id is absent
        // from setting_layout. That means the later null checks on these fields cannot fire.
        View findViewById = findViewById(R.id.premium_banner);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.premium_banner)");
        this.premiumBanner = (RelativeLayout) findViewById;
        View findViewById2 = findViewById(R.id.clear_cache);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.clear_cache)");
        this.clearCache = (RelativeLayout) findViewById2;
        View findViewById3 = findViewById(R.id.how_to_use);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.how_to_use)");
        this.howToUse = (RelativeLayout) findViewById3;
        View findViewById4 = findViewById(R.id.feedback);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.feedback)");
        this.feedback = (RelativeLayout) findViewById4;
        View findViewById5 = findViewById(R.id.share);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.share)");
        this.share = (RelativeLayout) findViewById5;
        View findViewById6 = findViewById(R.id.privacy_policy);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.privacy_policy)");
        this.privacyPolicy = (RelativeLayout) findViewById6;
        View findViewById7 = findViewById(R.id.app_version_name);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.app_version_name)");
        this.appVersionName = (RelativeLayout) findViewById7;
        View findViewById8 = findViewById(R.id.version_name);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.version_name)");
        this.versionName = (TextView) findViewById8;
        View findViewById9 = findViewById(R.id.back_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.back_btn)");
        this.backBtn = (ImageView) findViewById9;
        View findViewById10 = findViewById(R.id.premium);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.premium)");
        this.premium = (LottieAnimationView) findViewById10;
        // This listener is replaced at the end of onCreate.
        getPremiumBanner().setOnClickListener(this);
        RelativeLayout relativeLayout = this.clearCache;
        ImageView imageView = null;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clear_cache");
            relativeLayout = null;
        }
        relativeLayout.setOnClickListener(this);
        RelativeLayout relativeLayout2 = this.howToUse;
        if (relativeLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("how_to_use");
            relativeLayout2 = null;
        }
        relativeLayout2.setOnClickListener(this);
        RelativeLayout relativeLayout3 = this.feedback;
        if (relativeLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedback");
            relativeLayout3 = null;
        }
        relativeLayout3.setOnClickListener(this);
        RelativeLayout relativeLayout4 = this.share;
        if (relativeLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("share");
            relativeLayout4 = null;
        }
        relativeLayout4.setOnClickListener(this);
        RelativeLayout relativeLayout5 = this.privacyPolicy;
        if (relativeLayout5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacy_policy");
            relativeLayout5 = null;
        }
        relativeLayout5.setOnClickListener(this);
        RelativeLayout relativeLayout6 = this.appVersionName;
        if (relativeLayout6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app_version_name");
            relativeLayout6 = null;
        }
        relativeLayout6.setOnClickListener(this);
        LottieAnimationView lottieAnimationView = this.premium;
        if (lottieAnimationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("premium");
            lottieAnimationView = null;
        }
        lottieAnimationView.setOnClickListener(this);

        // The back button uses its own listener, not onClick.
        ImageView imageView2 = this.backBtn;
        if (imageView2 != null) {
            imageView = imageView2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("back_btn");
        }
        imageView.setOnClickListener(new DialogButtonListener(this, 2));

        // Queries this app's own package with no flags. If it is not found, the trace is printed
        // and the version text keeps its layout value.
        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            String version = pInfo.versionName;
            Intrinsics.checkNotNullExpressionValue(version, "pInfo.versionName");
            TextView textView = this.versionName;
            if (textView != null) {
                textView.setText(version);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("version_name");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        AdManager init = AdManager.getInstance(this);
        TemplateView templateView = (TemplateView) findViewById(R.id.template);
        NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.fnNativeAd);
        Objects.requireNonNull(init);
        // Large native ad: Facebook layout or an AdMob native ad shown in the template view
        if (AdManager.config.isAdsEnabled() && App.adsEnabled && AdUtils.isNetworkAvailable(AdManager.appContext)) {
            // Case is ignored, so "facebook" or "Facebook" also pick this branch. Any other
            // network value goes to the AdMob path.
            if (AdManager.config.getAdNetwork().equalsIgnoreCase("FACEBOOK")) {
                init.loadFacebookNativeAd(nativeAdLayout, R.layout.native_large_fb_updated);
            } else {
                Context context = AdManager.appContext;
                Objects.requireNonNull(SubscriptionPrefs.getInstance(context));
                // A unit id stored under CM_KEY_NATIVE_LARGE_IDS_UP takes precedence. The string
                // resource is used only when nothing is stored.
                String adUnitId = SubscriptionPrefs.prefs.getString("CM_KEY_NATIVE_LARGE_IDS_UP",
                        SubscriptionPrefs.context.getResources().getString(R.string.admob_native_large_id_UP));
                m_2.i(context, "context cannot be null");
                n_2 clientApi = p_2.f.b;
                fu adapterCreator = new fu();
                Objects.requireNonNull(clientApi);
                g0_2 adLoaderBuilder = (g0_2) new j_2(clientApi, context, adUnitId, adapterCreator).d(context, false);
                // Both listeners target templateView. A RemoteException while attaching either one
                // is logged, and loading still goes ahead without that listener.
                TemplateNativeAdListener nativeAdListener = new TemplateNativeAdListener(templateView);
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
                // If building fails, a fallback adLoader is created so the load request below
                // always runs.
                try {
                    adLoader = new d_2(context, adLoaderBuilder.c());
                } catch (RemoteException ex) {
                    k30.e("Failed to build AdLoader.", ex);
                    adLoader = new d_2(context, new z2_2(new a3_2()));
                }
                adLoader.a(new e(new e.a_2()));
            }
        }
        // With ads off, the premium entry points and the ad container are hidden (8 is View.GONE).
        // This runs regardless of whether the ad-load branch above ran.
        if (!App.adsEnabled) {
            getPremiumBanner().setVisibility(8);
            LottieAnimationView lottieAnimationView2 = this.premium;
            if (lottieAnimationView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("premium");
                lottieAnimationView2 = null;
            }
            lottieAnimationView2.setVisibility(8);
            ((RelativeLayout) findViewById(R.id.adview)).setVisibility(8);
        }
        // Overrides the earlier setOnClickListener(this) on the banner, so banner taps never reach
        // onClick.
        getPremiumBanner().setOnClickListener(new NavigationClickListener(this, 1));
    }

    /**
     * Dispatches by view id. Only feedback, premium, privacy_policy, share and clear_cache act;
     * any other id returns without doing anything.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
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

                    // Plain-text share of the store link built from this app's package name, with
                    // the app name as subject. It always goes through a chooser.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    String concat = Intrinsics.stringPlus("Try this amazing app\nhttps://play.google.com/store/apps/details?id=", "photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit");
                    intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", concat);
                    startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                }

                // The privacy-policy address comes from a string resource and is opened with
                // ACTION_VIEW.
                String string = getResources().getString(R.string.action_privacy);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.action_privacy)");
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(string));
                startActivity(intent2);
                return;
            }
            new AppUtils().showInAppDialog(this, this);
            return;
        }
        // Feedback mail is pinned to one mail package by setPackage, with an empty subject and
        // body. If startActivity throws ActivityNotFoundException, a short toast is shown instead.
        Intent intent3 = new Intent("android.intent.action.SEND");
        intent3.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
        intent3.putExtra("android.intent.extra.SUBJECT", "");
        intent3.putExtra("android.intent.extra.TEXT", "");
        intent3.setType("text/html");
        intent3.setPackage("com.google.android.gm");
        try {
            startActivity(intent3);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

}

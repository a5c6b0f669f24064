/*
 * Lazily created singleton that reads ad settings from the "SPARTAN_QR_PREF" preferences file,
 * returning stored ad unit IDs or bundled resource defaults, and records permission grants.
 * getInstance must run before any getter, since prefs and context are static and are set only
 * there.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class SubscriptionPrefs {


    public static SubscriptionPrefs instance;
    public static SharedPreferences prefs;
    public static Context context;

    /**
     * The preferences are bound with the first caller's context only, while context is replaced on
     * every call and used for the resource fallbacks.
     */
    public static SubscriptionPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SubscriptionPrefs();
            prefs = context.getSharedPreferences("SPARTAN_QR_PREF", Context.MODE_PRIVATE);
        }
        SubscriptionPrefs.context = context;
        return instance;
    }

    public boolean isAdsEnabled() {
        // A missing key means ads are on.
        return prefs.getBoolean("ADS_CONTROL", true);
    }

    public String getAdNetwork() {
        // Falls back to "ADMOB" when no network has been stored.
        return prefs.getString("CM_AD_PREF", "ADMOB");
    }

    public String getAppOpenAdId() {
        // Each ID getter reads its fallback from resources before the lookup, even when a stored
        // value exists.
        return prefs.getString("CM_KEY_APPOPEN_IDS", context.getResources().getString(R.string.adsmob_open_ad));
    }

    public String getSmartBannerAdId() {
        return prefs.getString("CM_REMOVER_MESSAGE_KEY_SMART_BANNER_IDS_FB", context.getResources().getString(R.string.fb_banner_id));
    }

    public String getAdaptiveID() {
        return prefs.getString("CM_KEY_ADAPTIVE_BANNER_IDS", context.getResources().getString(R.string.admob_banner_id));
    }

    public String getFacebookInterId() {
        return prefs.getString("CM_REMOVER_MESSAGE_KEY_INTERSTITIAL_IDS_FB", context.getResources().getString(R.string.fb_interstitial_id));
    }

    public String getStartID() {
        // Shares its fallback resource with getInterstitialAdId but uses a separate key, so the
        // two differ only once a value is stored.
        return prefs.getString("CM_KEY_INTERSTITIAL_IDS_START", context.getResources().getString(R.string.admob_interstitial_id));
    }

    public String getInterstitialAdId() {
        return prefs.getString("CM_KEY_INTERSTITIAL_IDS", context.getResources().getString(R.string.admob_interstitial_id));
    }

    public String getNativeLargeId() {
        return prefs.getString("CM_KEY_NATIVE_LARGE_IDS", context.getResources().getString(R.string.admob_native_large_id));
    }

    public String getFacebookNativeLargeId() {
        return prefs.getString("CM_REMOVER_MESSAGE_KEY_NATIVE_LARGE_IDS_FB", context.getResources().getString(R.string.fb_native_large_id));
    }

    public void markPermissionsGranted() {
        // apply writes asynchronously, so the flag is visible in memory at once but may reach disk
        // later.
        prefs.edit().putBoolean("permissions", true).apply();
    }
}

package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class SubscriptionPrefs {


    public static SubscriptionPrefs instance;
    public static SharedPreferences prefs;
    public static Context context;

    /**
     * Preferences open only on the first call, but each call replaces the stored context that
     * supplies the app-open ad id default.
     */
    public static SubscriptionPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SubscriptionPrefs();
            prefs = context.getSharedPreferences("SPARTAN_QR_PREF", Context.MODE_PRIVATE);
        }
        SubscriptionPrefs.context = context;
        return instance;
    }

    /**
     * Getters need getInstance first; until then prefs is null.
     */
    public boolean isAdsEnabled() {
        return prefs.getBoolean("ADS_CONTROL", true);
    }

    public String getAdNetwork() {
        return prefs.getString("CM_AD_PREF", "ADMOB");
    }

    public String getAppOpenAdId() {
        return prefs.getString("CM_KEY_APPOPEN_IDS", context.getResources().getString(R.string.adsmob_open_ad));
    }


    public void markPermissionsGranted() {
        prefs.edit().putBoolean("permissions", true).apply();
    }
}

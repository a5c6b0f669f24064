/*
 * Runnable that copies a fixed set of string settings from the StartScreen's consentHelper into
 * the static SubscriptionPrefs.prefs store, then decides how start-up goes on. Each key is read
 * under the same name it is stored under and is committed on its own, after a getPref or
 * getInstance call. When App.adsEnabled is set it loads a native ad into the screen and posts
 * ShowStartScreenRunnable to the main thread after 7000 ms; otherwise it calls openNextScreen at
 * once. The screen's consentHelper, and with ads on its adManager, must be set before run.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.collagemakerapp.activities.StartScreen;
import com.example.collagemakerapp.ads.AdManager;
import com.example.collagemakerapp.ads.App;

import app.ads2.SubscriptionPrefs;
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class AdConfigLoader implements Runnable{
    public final StartScreen screen;

    public AdConfigLoader(StartScreen screen) {
        this.screen = screen;
    }

    // Copies the remote config ad settings into the shared preferences.
    @Override
    public final void run() {
        screen.getPref();
        String interstitialIds = screen.consentHelper.a("CM_KEY_INTERSTITIAL_IDS");
        Log.d("ADD ID", interstitialIds);
        // commit writes synchronously and its returned result is ignored; each key gets its own
        // editor and commit.
        SubscriptionPrefs.prefs.edit().putString("CM_KEY_INTERSTITIAL_IDS", interstitialIds).commit();

        screen.getPref();
        String appOpenIds = screen.consentHelper.a("CM_KEY_APPOPEN_IDS");
        Log.d("ADD ID", appOpenIds);
        SubscriptionPrefs.prefs.edit().putString("CM_KEY_APPOPEN_IDS", appOpenIds).commit();

        screen.getPref();
        String nativeLargeIds = screen.consentHelper.a("CM_KEY_NATIVE_LARGE_IDS");
        Log.d("ADD ID", nativeLargeIds);
        SubscriptionPrefs.prefs.edit().putString("CM_KEY_NATIVE_LARGE_IDS", nativeLargeIds).commit();

        screen.getPref();
        String interstitialStartIds = screen.consentHelper.a("CM_KEY_INTERSTITIAL_IDS_START");
        Log.d("ADD ID", interstitialStartIds);
        SubscriptionPrefs.prefs.edit().putString("CM_KEY_INTERSTITIAL_IDS_START", interstitialStartIds).commit();

        screen.getPref();
        String adaptiveBannerIds = screen.consentHelper.a("CM_KEY_ADAPTIVE_BANNER_IDS");
        Log.d("ADD ID", adaptiveBannerIds);
        SubscriptionPrefs.prefs.edit().putString("CM_KEY_ADAPTIVE_BANNER_IDS", adaptiveBannerIds).commit();
        screen.getPref();
        // The three _FB keys and CM_AD_PREF are stored without a log line, unlike the five keys
        // above.
        String fbInterstitialIds = screen.consentHelper.a("CM_REMOVER_MESSAGE_KEY_INTERSTITIAL_IDS_FB");
        SubscriptionPrefs.prefs.edit().putString("CM_REMOVER_MESSAGE_KEY_INTERSTITIAL_IDS_FB", fbInterstitialIds).commit();

        screen.getPref();
        String fbNativeLargeIds = screen.consentHelper.a("CM_REMOVER_MESSAGE_KEY_NATIVE_LARGE_IDS_FB");

        SubscriptionPrefs.prefs.edit().putString("CM_REMOVER_MESSAGE_KEY_NATIVE_LARGE_IDS_FB", fbNativeLargeIds).commit();

        screen.getPref();
        String fbSmartBannerIds = screen.consentHelper.a("CM_REMOVER_MESSAGE_KEY_SMART_BANNER_IDS_FB");
        SubscriptionPrefs.prefs.edit().putString("CM_REMOVER_MESSAGE_KEY_SMART_BANNER_IDS_FB", fbSmartBannerIds).commit();

        screen.getPref();
        String adPref = screen.consentHelper.a("CM_AD_PREF");
        SubscriptionPrefs.prefs.edit().putString("CM_AD_PREF", adPref).commit();
        boolean adsControl;
        // Only the exact lowercase string true stores true; for example TRUE or an empty string
        // store false.
        if(screen.consentHelper.a("ADS_CONTROL").equals("true")) {

            SubscriptionPrefs.getInstance(screen);
            adsControl = true;
        }else {
            SubscriptionPrefs.getInstance(screen);
            adsControl = false;

        }
        // This flag is stored as a boolean, while every other key stays a string.
        SubscriptionPrefs.prefs.edit().putBoolean("ADS_CONTROL", adsControl).commit();
        SubscriptionPrefs.getInstance(screen);
        String appIds = screen.consentHelper.a("CM_KEY_APP_IDS");
        SubscriptionPrefs.prefs.edit().putString("CM_KEY_APP_IDS", appIds).commit();

        if (App.adsEnabled) {
            AdManager adManager = screen.adManager;
            if (adManager != null) {
                // The ad loads into the template and fnNativeAd views with the
                // native_large_fb_updated layout before the delay is posted.
                adManager.loadNativeAd(
                        screen.findViewById(R.id.template),
                        screen.findViewById(R.id.fnNativeAd),
                        R.layout.native_large_fb_updated
                );
                // Posting to the main looper means ShowStartScreenRunnable runs on the UI thread
                // about seven seconds later, whatever thread run uses.
                new Handler(Looper.getMainLooper())
                        .postDelayed(new ShowStartScreenRunnable(screen), 7000);
                return;
            }
            // Reached only when ads are enabled but screen.adManager is null; the exception
            // carries the message admob.
            throw new NullPointerException("admob");
        } else {
            // Without ads the next screen opens at once, with no native ad and no delay.
            screen.openNextScreen();
        }
    }

}

/*
 * Meets the InterstitialAdListener interface with empty handlers, for an interstitial whose load,
 * display, dismissal, click, impression and error events need no reaction.
 */
package app.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class NoOpInterstitialAdListener implements InterstitialAdListener {
    @Override
    public final void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }
}

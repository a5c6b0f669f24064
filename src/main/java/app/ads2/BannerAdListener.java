/*
 * Adds a loaded banner view to its container; clicks, impressions and errors get no reaction.
 */
package app.ads2;

import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

public final class BannerAdListener implements AdListener {
    public final RelativeLayout container;
    public final AdView adView;

    public BannerAdListener(RelativeLayout container, AdView adView) {
        this.container = container;
        this.adView = adView;
    }
    @Override
    public void onAdClicked(Ad ad) {
    }
    @Override
    public void onAdLoaded(Ad ad) {
        // The view is attached only here, so when loading fails the container never receives it.
        container.addView(adView);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }


}

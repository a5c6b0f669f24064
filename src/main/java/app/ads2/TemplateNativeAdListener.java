/*
 * Hands each loaded native ad to the template view through setNativeAd.
 */
package app.ads2;

import com.example.collagemakerapp.ads.TemplateView;

import nativead.NativeAdContent;

public final class TemplateNativeAdListener implements NativeAdContent.OnLoadedListener {
    public final TemplateView templateView;
    public TemplateNativeAdListener(TemplateView templateView) {
        this.templateView = templateView;
    }
    @Override
    public final void onNativeAdLoaded(NativeAdContent nativeAd) {
        templateView.setNativeAd(nativeAd);
    }

}

/*
 * Passes each loaded native ad to its TemplateView through setNativeAd; AdManager.loadNativeAd
 * registers it.
 */
package com.example.collagemakerapp.ads;

public final class NativeAdLoadListener implements x6.b_2.c_2 {
    public final TemplateView templateView;

    public NativeAdLoadListener(TemplateView templateView) {

        this.templateView = templateView;
    }

    @Override
    public final void a(x6.b_2 b) {
        this.templateView.setNativeAd(b);
    }
}

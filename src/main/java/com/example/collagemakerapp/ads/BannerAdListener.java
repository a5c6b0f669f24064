/*
 * Adds a loaded banner view to its RelativeLayout and centers it; a failed load adds nothing.
 */
package com.example.collagemakerapp.ads;

import android.widget.RelativeLayout;

import j6.g_2;
import j6.j_2;

public final class BannerAdListener extends j6.c_2 {
    public final RelativeLayout bannerLayout;
    public final g_2 adView;

    public BannerAdListener(RelativeLayout bannerLayout, g_2 adView) {
        this.bannerLayout = bannerLayout;
        this.adView = adView;
    }

    @Override
    public final void b(j_2 error) {
    }

    @Override
    public final void d() {
        this.bannerLayout.addView(this.adView);
        // addView gives the child RelativeLayout params, converting or creating them, so the cast
        // holds; -1 is RelativeLayout.TRUE.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.adView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        this.adView.setLayoutParams(params);
    }
}

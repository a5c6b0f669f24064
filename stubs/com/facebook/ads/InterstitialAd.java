// Stand-in for Meta Audience Network, which no registry here serves: an interstitial. It never loads.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd extends AdBase {
    public InterstitialAd(Context context, String placementId) {
    }
}

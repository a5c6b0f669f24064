// Stand-in for Meta Audience Network, which no registry here serves: a native ad. It never loads.
package com.facebook.ads;

import android.content.Context;

public final class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
    }
}

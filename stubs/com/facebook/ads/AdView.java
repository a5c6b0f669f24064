// Stand-in for Meta Audience Network, which no registry here serves: a banner. It never loads, so it is never added to the screen.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public LoadConfig.Builder buildLoadAdConfig() {
        return new LoadConfig.Builder();
    }

    public void loadAd(LoadConfig config) {
        if (config.listener != null) {
            // Always no fill, before loadAd returns; Audience Network loads asynchronously.
            config.listener.onError(this, AdError.NO_FILL);
        }
    }
}

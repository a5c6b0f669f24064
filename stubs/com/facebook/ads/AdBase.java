// Stand-in for Meta Audience Network, which no registry here serves: what every ad does here: its load ends in onError.
package com.facebook.ads;

public abstract class AdBase implements Ad {
    public LoadConfig.Builder buildLoadAdConfig() {
        return new LoadConfig.Builder();
    }

    public void loadAd(LoadConfig config) {
        if (config.listener != null) {
            // Called before loadAd returns; Audience Network answers a load asynchronously.
            config.listener.onError(this, AdError.NO_FILL);
        }
    }
}

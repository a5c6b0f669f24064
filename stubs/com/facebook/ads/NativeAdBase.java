// Stand-in for Meta Audience Network, which no registry here serves: the base of native ads. None ever loads, so its texts are empty.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public abstract class NativeAdBase extends AdBase {
    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickableViews) {
    }
}

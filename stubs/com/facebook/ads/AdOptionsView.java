// Stand-in for Meta Audience Network, which no registry here serves: the AdChoices icon of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }
}

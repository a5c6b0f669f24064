// Stand-in for Meta Audience Network, which no registry here serves: the SDK's start-up, which has nothing to do here.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}

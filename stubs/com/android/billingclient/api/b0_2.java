// Stand-in for Google Mobile Ads (AdMob), which no registry here serves (the shrinker moved this class into the billing package): starts the SDK in the background.
package com.android.billingclient.api;

import android.content.Context;

public final class b0_2 implements Runnable {
    private final q6.s2_2 helper;
    private final Context context;

    public b0_2(q6.s2_2 helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void run() {
        helper.e(context);
    }
}

// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the interstitial ad. No ad is served, so a load tells its callback it failed.
package t6;

import android.app.Activity;
import android.content.Context;

public final class a_2 {
    public static void b(Context context, String adUnitId, j6.e request, b_2 callback) {
        // Fails within this call; AdMob reports a load's result later.
        callback.e(j6.j_2.noFill());
    }

    public void c(com.android.billingclient.api.e callback) {
    }

    public void e(Activity activity) {
    }
}

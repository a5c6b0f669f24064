// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the rewarded interstitial loader. No ad is served, so a load tells its callback it failed.
package t7;

import android.content.Context;

public final class x00 {
    public x00(Context context, String adUnitId) {
    }

    public void d(q6.l2_2 request, sv0 callback) {
        callback.e(j6.j_2.noFill());
    }
}

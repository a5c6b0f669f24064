// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the app-open ad. No ad is served, so a load tells its callback it failed.
package l6;

import android.app.Activity;
import android.content.Context;

public final class a_2 {
    public static void b(Context context, String adUnitId, j6.e request, a_3 callback) {
        // Fails within this call; AdMob reports a load's result later.
        callback.e(j6.j_2.noFill());
    }

    public void c(com.android.billingclient.api.e callback) {
    }

    public void d(Activity activity) {
    }

    /** The load callback of an app-open ad. */
    public abstract static class a_3 {
        public void e(j6.j_2 error) {
        }

        public void g(Object ad) {
            g((a_2) ad);
        }

        public void g(a_2 ad) {
        }
    }
}

// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the background load of an app-open ad.
package l6;

import android.content.Context;

public final class b_2 implements Runnable {
    private final Context context;
    private final String adUnitId;
    private final j6.e request;
    private final a_2.a_3 callback;

    public b_2(Context context, String adUnitId, j6.e request, a_2.a_3 callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        a_2.b(context, adUnitId, request, callback);
    }
}

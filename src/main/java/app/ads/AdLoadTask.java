package app.ads;

import android.content.Context;

import t7.cy;
import t7.sv0;
import t7.x00;

/**
 * Background form of the x00 load, holding the arguments captured at construction.
 */
public final class AdLoadTask implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final j6.e request;
    public final sv0 callback;

    public final void run() {
        Context context2 = this.context;
        String str = this.adUnitId;
        j6.e request2 = this.request;
        sv0 callback2 = this.callback;
        try {
            new x00(context2, str).d(request2.a, callback2);
        } catch (IllegalStateException ex) {
            cy.a(context2).c(ex, "RewardedInterstitialAd.load");
        }
    }


    public AdLoadTask(Context context, String adUnitId, j6.e request, sv0 callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }
}

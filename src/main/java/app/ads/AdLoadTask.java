/*
 * Runnable that AdLoader submits to an executor to perform one load for a context, ad unit id,
 * request and callback. run builds an x00 and calls d with the request's a field and the callback;
 * an IllegalStateException is handed to cy.a(context).c with a label instead of propagating.
 */
package app.ads;

import android.content.Context;

import t7.cy;
import t7.sv0;
import t7.x00;

public final class AdLoadTask implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final j6.e request;
    public final sv0 callback;

    public final void run() {
        try {
            new x00(context, adUnitId).d(request.a, callback);
        } catch (IllegalStateException ex) {
            cy.a(context).c(ex, "RewardedInterstitialAd.load");
        }
    }


    public AdLoadTask(Context context, String adUnitId, j6.e request, sv0 callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }
}

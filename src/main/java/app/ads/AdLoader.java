/*
 * Starts a load for an ad unit after checking the context, the ad unit id and the calling thread
 * with the given messages, then calls ok.a(context). When both yl.k and the ok.O8 setting read
 * true, the load runs as an AdLoadTask on the c30.b executor; otherwise it runs directly on the
 * caller's thread. Subclasses supply getCallback and show.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import j6.o;

import k7.m_2;

import q6.r;

import t7.c30;
import t7.ok;
import t7.sv0;
import t7.x00;
import t7.yl;

public abstract class AdLoader {
    public static void load(Context context, String adUnitId, j6.e request, sv0 rewardedInterstitialAdLoadCallback) {
        m_2.i(context, "Context cannot be null.");
        m_2.i(adUnitId, "AdUnitId cannot be null.");
        m_2.d("#008 Must be called on the main UI thread.");
        ok.a(context);
        if (((Boolean) yl.k.e()).booleanValue()) {
            if (((Boolean) r.d.c.a(ok.O8)).booleanValue()) {
                c30.b.execute(new AdLoadTask(context, adUnitId, request, rewardedInterstitialAdLoadCallback));
                return;
            }
        }
        // The same call AdLoadTask.run makes, but here without its IllegalStateException handler.
        new x00(context, adUnitId).d(request.a, rewardedInterstitialAdLoadCallback);
    }

    public abstract o getCallback();

    public abstract void show(Activity activity);
}

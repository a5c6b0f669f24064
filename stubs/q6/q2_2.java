// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: starts the SDK on a background thread.
package q6;

import android.content.Context;

public final class q2_2 implements Runnable {
    private final s2_2 helper;
    private final Context context;

    public q2_2(s2_2 helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void run() {
        helper.e(context);
    }
}

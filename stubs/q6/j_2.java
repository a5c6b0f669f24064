// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: makes the native ad loader builder.
package q6;

import android.content.Context;

public final class j_2 {
    public j_2(n_2 client, Context context, String adUnitId, t7.fu adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new g0_2();
    }
}

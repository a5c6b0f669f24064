// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: makes the app-open ad loader.
package q6;

import android.content.Context;

public final class g_2 {
    public g_2(n_2 client, Context context, a4_2 size, String adUnitId, t7.fu adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new l0_2();
    }
}

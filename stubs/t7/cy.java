// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the crash reporter; it logs.
package t7;

import android.content.Context;
import android.util.Log;

public final class cy {
    private static final cy INSTANCE = new cy();

    public static cy a(Context context) {
        return INSTANCE;
    }

    public void c(Throwable error, String where) {
        Log.e("Ads", where, error);
    }
}

// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the SDK's log.
package t7;

import android.util.Log;

public final class k30 {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

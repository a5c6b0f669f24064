// Stand-in for Google Play services' preconditions, which no registry here serves.
package k7;

import android.os.Looper;

public final class m_2 {
    public static <T> T i(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}

// Stand-in for the Media3 extractor code merged into AppUtils, which no registry here serves under these names: its warning log.
package app.internal;

import android.util.Log;

public final class MediaLog {
    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}

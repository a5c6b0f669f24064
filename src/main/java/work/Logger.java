package work;

import android.util.Log;

/** Debug logging for the constraint trackers and controllers, under tags made by tagFor. */
public final class Logger {
    /**
     * One shared instance, which get always returns.
     */
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public static String tagFor(String name) {
        // tagFor("Foo") gives "WM-Foo".
        return "WM-" + name;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}

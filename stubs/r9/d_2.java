// Stand-in for the Firebase app, which no registry here serves: it hands out its components.
package r9;

import android.app.ActivityThread;
import android.app.Application;

public final class d_2 {
    private static d_2 instance;
    private final ua.l_2 remoteConfig;

    private d_2(Application application) {
        remoteConfig = new ua.l_2(application);
    }

    /** The default Firebase app. */
    public static synchronized d_2 c() {
        if (instance == null) {
            // Firebase throws when uninitialized; this creates the app instead.
            instance = new d_2(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** The component of the given type. */
    public <T> T b(Class<T> type) {
        return type.cast(remoteConfig);
    }
}

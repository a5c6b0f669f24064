// Stand-in for Firebase Remote Config, which no registry here serves: the component that holds the one Remote Config of the app.
package ua;

import android.content.Context;

public final class l_2 {
    private final Context context;
    private c_2 instance;

    public l_2(Context context) {
        this.context = context;
    }

    /** The default Remote Config. */
    public synchronized c_2 c() {
        if (instance == null) {
            instance = new c_2(context);
        }
        return instance;
    }
}

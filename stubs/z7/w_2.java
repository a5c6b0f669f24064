// Stand-in for Google User Messaging Platform (consent), which no registry here serves: the entry point.
package z7;

import android.app.Activity;
import android.content.Context;

public final class w_2 {
    private static final j1_2 INFORMATION = new j1_2();
    private static final w_2 INSTANCE = new w_2();

    public static w_2 a(Context context) {
        return INSTANCE;
    }

    /** The consent information. */
    public j1_2 b() {
        return INFORMATION;
    }

    /** Shows the consent form when one is required: none is, so it is closed at once with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, p9.b_2.a_2 dismissed) {
        dismissed.a(null);
    }
}

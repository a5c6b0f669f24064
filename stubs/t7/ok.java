// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the flags; reading them needs no set-up here.
package t7;

import android.content.Context;

public final class ok {
    public static final ck N8 = new ck();
    public static final ck O8 = new ck();

    public static void a(Context context) {
    }
}

// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the ad request.
package j6;

import android.os.Bundle;

public final class e {
    public final q6.l2_2 a;

    public e(a_2 builder) {
        this.a = new q6.l2_2(builder.extras);
    }

    /** The request builder: extras such as the collapsible banner position. */
    public static final class a_2 {
        public final Bundle extras = new Bundle();

        public void a(Bundle extras) {
            this.extras.putAll(extras);
        }
    }
}

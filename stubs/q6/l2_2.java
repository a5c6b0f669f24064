// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the data of an ad request.
package q6;

import android.os.Bundle;

public final class l2_2 {
    public final Bundle extras;

    public l2_2(Bundle extras) {
        this.extras = extras;
    }
}

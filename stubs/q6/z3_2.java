// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: turns request data into a parcel for the loader.
package q6;

import android.content.Context;

public final class z3_2 {
    public static final z3_2 a = new z3_2();

    public Object a(Context context, l2_2 request) {
        return request;
    }
}

// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the native ad loader. Its load always fails.
package j6;

import android.content.Context;

public final class d_2 {
    private final q6.z2_2 loader;

    public d_2(Context context, q6.z2_2 loader) {
        this.loader = loader;
    }

    public void a(e request) {
        loader.load();
    }
}

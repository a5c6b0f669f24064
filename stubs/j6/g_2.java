// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: a banner view. Its load always fails, so it is never added to the screen.
package j6;

import android.content.Context;
import android.widget.FrameLayout;

public final class g_2 extends FrameLayout {
    private c_2 listener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(e request) {
        if (listener != null) {
            // Reported within a(), not later as AdMob does.
            listener.b(j_2.noFill());
        }
    }
}

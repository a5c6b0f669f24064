// Stand-in for Google User Messaging Platform (consent), which no registry here serves: a consent information update; it succeeds at once.
package z7;

import android.app.Activity;

public final class n1 implements Runnable {
    private final p9.d_2 success;

    public n1(o1_2 requester, Activity activity, p9.e params, p9.d_2 success, loading.LoadCallback failure) {
        this.success = success;
    }

    @Override
    public void run() {
        // The failure callback is never called here, unlike UMP, which calls it when an update
        // fails.
        success.onReady();
    }
}

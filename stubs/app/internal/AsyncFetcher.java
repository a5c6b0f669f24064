// Stand-in for the AdMob GASS client merged into AppUtils, an ad service that is not rebuilt: no service answers, so its queue stays empty.
package app.internal;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class AsyncFetcher {
    public final BlockingQueue<FetchResult> resultQueue = new LinkedBlockingQueue<>();

    public AsyncFetcher(Context context, String account, String scopes) {
    }

    public static FetchResult defaultResult() {
        return new FetchResult();
    }
}

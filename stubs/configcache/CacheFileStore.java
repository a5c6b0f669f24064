// Stand-in for Firebase Remote Config, which no registry here serves: the file a config cache is stored in; here it is never written.
package configcache;

import android.content.Context;

public final class CacheFileStore {
    public final Context context;
    public final String fileName;

    public CacheFileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}

// Stand-in for Firebase Remote Config, which no registry here serves: one cached set of config values (fetched, activated or defaults), in memory.
package configcache;

import android.content.Context;

import j8.i_2;
import j8.l_2;
import tasks.ConfigData;

public final class ConfigCache {
    public ConfigData configData;
    public final CacheFileStore fileStore;
    private va.e container;

    public ConfigCache(Context context, String fileName) {
        this.fileStore = new CacheFileStore(context, fileName);
    }

    /** The cached container, or a task with null when there is none. */
    public synchronized i_2<va.e> b() {
        return l_2.e(container);
    }

    /** Stores a container. */
    public synchronized i_2<va.e> c(va.e container) {
        this.container = container;
        i_2<va.e> task = l_2.e(container);
        configData = task;
        return task;
    }

    /** The stored value of a key, or null. */
    public synchronized String get(String key) {
        return container == null ? null : container.configs.optString(key, null);
    }
}

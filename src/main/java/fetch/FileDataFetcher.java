/*
 * Wraps a non-null File as a Glide Resource so it can travel through Glide's resource handling;
 * its size counts as 1 and recycle has nothing to release.
 */
package fetch;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public final class FileDataFetcher implements Resource {
    public final Object data;

    @Override
    public final int getSize() {
        return 1;
    }

    public FileDataFetcher(File file) {
        Objects.requireNonNull(file, "Argument must not be null");
        this.data = file;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Class getResourceClass() {
        // Returns the runtime class of the stored file.
        return this.data.getClass();
    }

    @Override
    public final Object get() {
        return this.data;
    }
}

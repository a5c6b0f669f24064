package fetch;

import resource.RequestResult;

import java.io.File;
import java.util.Objects;

/**
 * Hands back the given file as it is. There is nothing to load and nothing to cancel.
 */
public final class FileDataFetcher implements RequestResult {
    public final Object data;

    @Override
    public final int getDataSourceType() {
        return 1;
    }

    public FileDataFetcher(File file) {
        Objects.requireNonNull(file, "Argument must not be null");
        this.data = file;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Class getDataClass() {
        // Reports the runtime class of the stored file.
        return this.data.getClass();
    }

    @Override
    public final Object get() {
        return this.data;
    }
}

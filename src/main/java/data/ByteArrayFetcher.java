package data;

import java.util.Objects;

import resource.ResourceHolder;

/**
 * Wraps an existing array without copying it, so later writes to that array show through get().
 */
public final class ByteArrayFetcher implements ResourceHolder<byte[]> {
    public final byte[] data;

    public ByteArrayFetcher(byte[] bytes) {
        Objects.requireNonNull(bytes, "Argument must not be null");
        this.data = bytes;
    }

    @Override // resource.ResourceHolder
    public final int getSize() {
        // Reported size is the array length in bytes; an empty array reports 0.
        return this.data.length;
    }

    @Override // resource.ResourceHolder
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // resource.ResourceHolder
    public final void recycle() {
    }

    @Override // resource.ResourceHolder
    public final byte[] get() {
        return this.data;
    }
}

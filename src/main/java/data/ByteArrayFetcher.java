/*
 * Wraps a non-null byte array as a Glide Resource. The reported size is the array length, get
 * returns that same array, and recycle does nothing.
 */
package data;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayFetcher implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayFetcher(byte[] bytes) {
        // A null argument fails here with a NullPointerException instead of later, when get or
        // getSize is called.
        Objects.requireNonNull(bytes, "Argument must not be null");
        this.data = bytes;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final int getSize() {
        return this.data.length;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final void recycle() {
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final byte[] get() {
        return this.data;
    }
}

/*
 * Lets Glide read a ByteBuffer more than once. The nested Factory wraps each buffer passed to
 * build, and rewindAndGet sets the position back to zero before returning the same buffer, so each
 * reader starts from the beginning. cleanup does nothing.
 */
package data;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public static final class Factory implements DataRewinder.Factory<ByteBuffer> {
        @Override // com.bumptech.glide.load.data.DataRewinder.Factory
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override // com.bumptech.glide.load.data.DataRewinder.Factory
        public final DataRewinder<ByteBuffer> build(ByteBuffer byteBuffer) {
            return new ByteBufferRewinder(byteBuffer);
        }
    }

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override // com.bumptech.glide.load.data.DataRewinder
    public final ByteBuffer rewindAndGet() {
        // Called through Buffer so the call binds to Buffer.position(int)
        ((Buffer) this.buffer).position(0);
        // Only the position changes; the limit and the contents stay as they were.
        return this.buffer;
    }

    @Override // com.bumptech.glide.load.data.DataRewinder
    public final void cleanup() {
    }
}

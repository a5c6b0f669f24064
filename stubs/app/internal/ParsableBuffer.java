// Stand-in for the Media3 extractor code merged into AppUtils, which no registry here serves under these names: a byte array read from a position up to a limit.
package app.internal;

public final class ParsableBuffer {
    private final byte[] data;
    private int position;
    private final int limit;

    public ParsableBuffer(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // Unchecked here; Media3 rejects positions outside 0..limit.
        this.position = position;
    }

    public int getLimit() {
        return limit;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    public void skipBytes(int count) {
        position += count;
    }
}

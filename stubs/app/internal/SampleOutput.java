// Stand-in for the Media3 extractor code merged into AppUtils, which no registry here serves under these names: a track that takes sample bytes and their timing.
package app.internal;

public interface SampleOutput {
    void writeSampleData(ParsableBuffer data, int length);

    void writeSampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}

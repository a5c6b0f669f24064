package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Reads the rotation a photo's EXIF data asks for. */
public final class ExifReader {
    private final ExifInterface exif;

    /** Reads the EXIF data and closes the stream. */
    public ExifReader(InputStream stream) throws IOException {
        try {
            this.exif = new ExifInterface(stream);
        } finally {
            // The stream is closed even when reading fails, so callers must not use it afterwards.
            stream.close();
        }
    }

    /** The clockwise rotation in degrees: 0, 90, 180 or 270. */
    public int getRotation() {
        return exif.getRotationDegrees();
    }
}

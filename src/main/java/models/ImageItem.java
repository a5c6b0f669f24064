package models;

import java.io.File;

/**
 * A gallery image in the collage picker: whether it is picked, and how many times (the count its
 * badge shows).
 */
public final class ImageItem {
    public final File file;
    public final String path;
    public boolean selected;
    public int count;

    public ImageItem(File file) {
        this.file = file;
        // Taken once here; later changes to the file do not update it.
        this.path = file.getAbsolutePath();
    }
}

/*
 * Orders album images by their files' last modified time, newest first: times 200 and 100 return
 * -1, putting the 200 file first. File.lastModified gives 0 for a missing file, so those sort
 * last.
 */
package app.photopicker.sort;

import album.AlbumImage;

import java.io.File;
import java.util.Comparator;

public final class ModifiedTimeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        AlbumImage firstImage = (AlbumImage) first;
        AlbumImage secondImage = (AlbumImage) second;

        File o1 = new File(firstImage.path);
        File o2 = new File(secondImage.path);
        if (o1.lastModified() > o2.lastModified()) {
            return -1;
        }
        if (o1.lastModified() < o2.lastModified()) {
            return 1;
        }
        return 0;
    }
}

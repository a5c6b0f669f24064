/*
 * Orders album images by name, ignoring case, ascending, so "apple" comes before "Banana"; a null
 * name throws.
 */
package app.photopicker.sort;

import album.AlbumImage;

import java.util.Comparator;

public final class CaseInsensitiveNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        AlbumImage firstImage = (AlbumImage) first;
        AlbumImage secondImage = (AlbumImage) second;
        return firstImage.name.compareToIgnoreCase(secondImage.name);
    }
}

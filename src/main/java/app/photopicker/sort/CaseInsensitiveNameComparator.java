package app.photopicker.sort;

import album.AlbumImage;

import java.util.Comparator;

public final class CaseInsensitiveNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        AlbumImage item = (AlbumImage) first;
        AlbumImage item2 = (AlbumImage) second;
        // Case-insensitive name order. A null name throws NullPointerException.
        return item.name.compareToIgnoreCase(item2.name);
    }
}

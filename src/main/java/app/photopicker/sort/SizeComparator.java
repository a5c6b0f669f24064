/*
 * Orders album images by file size, largest first, reading each size through
 * PickImageActivity.getFileSize.
 */
package app.photopicker.sort;

import com.example.collagemakerapp.features.puzzle.photopicker.activity.PickImageActivity;

import album.AlbumImage;

import java.io.File;
import java.util.Comparator;

public final class SizeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        AlbumImage o1 = (AlbumImage) first;
        AlbumImage o2 = (AlbumImage) second;
        long firstSize = PickImageActivity.getFileSize(new File(o1.path));
        long secondSize = PickImageActivity.getFileSize(new File(o2.path));
        int order = 0;
        if (firstSize > secondSize) {
            order = 1;
        } else if (PickImageActivity.getFileSize(new File(o1.path)) != PickImageActivity.getFileSize(new File(o2.path))) {
            order = -1;
        }
        // order is 1 when the first file is larger and -1 when smaller, then inverted: sizes 500
        // and 200 give order 1, so -1 is returned and the 500 image comes first; equal sizes
        // return 0.
        if (order <= 0) {
            return order < 0 ? 1 : 0;
        }
        return -1;
    }
}

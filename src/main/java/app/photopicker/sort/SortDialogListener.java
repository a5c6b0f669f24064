/*
 * Applies the album sort picked in the activity's sort dialog, records the choice in sortType and
 * dismisses the dialog. Choices 0 and 1 sort activity.albums right here on the calling thread and
 * notify the activity at once, while choice 2 leaves both the sort and the notify to
 * RefreshAlbumTask. Inside this class the nested comparators shadow the package classes of the
 * same names.
 */
package app.photopicker.sort;

import android.content.DialogInterface;
import android.util.Log;

import album.AlbumImage;

import com.example.collagemakerapp.features.puzzle.photopicker.activity.PickImageActivity;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;

/**
 * Handles the album sort dialog. Choice 0 sorts by name. Choice 1 sorts by file size. Choice 2
 * sorts by modified time, newest first, in a background task.
 */
public final class SortDialogListener implements DialogInterface.OnClickListener {
    public final PickImageActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != 0) {
            if (which != 1) {
                // Any other value changes nothing, yet the dialog is still dismissed below.
                if (which != 2) {
                } else {
                    activity.sortType = which;
                    new RefreshAlbumTask(activity).execute();
                    Log.e("TAG", "showDialogSortAlbum by Date");
                }
            } else {
                activity.sortType = which;
                // Resolves to the nested SizeComparator below, which puts the largest file first.
                Collections.sort(activity.albums, new SizeComparator());
                activity.notifyAlbumsChanged();
                Log.e("TAG", "showDialogSortAlbum by Size");
            }
        } else {
            activity.sortType = which;
            Collections.sort(activity.albums, new NameComparator());
            activity.notifyAlbumsChanged();
            Log.e("TAG", "showDialogSortAlbum by NAME");
        }
        // Dismisses through the activity's stored dialog, not the dialog argument.
        activity.sortDialog.dismiss();
    }

    public SortDialogListener(PickImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Case-insensitive ascending order by name; a null name throws.
     */
    public static final class NameComparator implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            AlbumImage firstImage = (AlbumImage) first;
            AlbumImage secondImage = (AlbumImage) second;
            return firstImage.name.compareToIgnoreCase(secondImage.name);
        }
    }

    public static final class SizeComparator implements Comparator {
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
            // Same inversion as the package SizeComparator: a larger first file returns -1, so
            // sizes 300 and 100 put the 300 image first.
            if (order <= 0) {
                return order < 0 ? 1 : 0;
            }
            return -1;
        }
    }
}

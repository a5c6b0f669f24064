/*
 * Opens the photo picker and sorts three files of known sizes and modification times through its
 * sort dialog. It does this first for the album list and then, with the album list hidden, for the
 * photo list, and checks that both lists follow the same orders.
 */
package app.photopicker.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.example.collagemakerapp.features.puzzle.photopicker.activity.PickImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import album.AlbumImage;
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** The album picker's sort choices do what their labels say, for albums and for photos. */
@RunWith(RobolectricTestRunner.class)
public class AlbumSortTest {

    /**
     * Writes a file of the given byte size and modification time into dir, so both size and date
     * sorts have something real to compare.
     */
    private static AlbumImage file(File dir, String name, int size, long modified) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modified);
        return new AlbumImage(name, file.getPath(), dir.getPath());
    }

    private static List<String> names(List<AlbumImage> items) {
        List<String> names = new ArrayList<>();
        for (AlbumImage item : items) names.add(item.name);
        return names;
    }

    /**
     * Opens the sort dialog and taps the chosen item. It then sleeps and idles the main looper
     * twenty times, about 400 ms in all, so work posted back to the main thread can land before
     * the lists are read.
     */
    private static void choose(PickImageActivity picker, int choice) throws InterruptedException {
        picker.findViewById(R.id.btn_sort).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(choice);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Picking an item closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sortingBySizeAndByDateMeansTheSameForAlbumsAndPhotos() throws Exception {
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class).setup().get();
        File dir = picker.getCacheDir();
        // Sizes are b 10, a 30, c 20; times are b newest, c middle, a oldest.
        List<AlbumImage> items = List.of(file(dir, "b", 10, 3_000_000L), file(dir, "a", 30, 1_000_000L), file(dir, "c", 20, 2_000_000L));

        picker.albums.addAll(items);
        choose(picker, 1);
        // Choice 1 sorts by size, largest first: 30, 20, 10.
        assertEquals(List.of("a", "c", "b"), names(picker.albums));
        choose(picker, 2);
        // Choice 2 sorts by date, newest first: b at 3,000,000, c, then a.
        assertEquals(List.of("b", "c", "a"), names(picker.albums));
        choose(picker, 0);
        // Choice 0 sorts by name.
        assertEquals(List.of("a", "b", "c"), names(picker.albums));

        // With an album open, the dialog sorts its photos.
        picker.findViewById(R.id.list_album).setVisibility(android.view.View.GONE);
        picker.images.addAll(items);
        choose(picker, 1);
        assertEquals(List.of("a", "c", "b"), names(picker.images));
        choose(picker, 2);
        assertEquals(List.of("b", "c", "a"), names(picker.images));
    }
}

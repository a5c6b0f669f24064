/*
 * Drives the two photo pickers under Robolectric against FakeMediaStore. Each test installs its
 * own photo files before it builds the activity, so the activity's first query finds them. photo
 * writes real JPEG files to external storage. laidOut gives a RecyclerView a size so it creates
 * child views that can be clicked. The tests cover the empty grid, the Edit picker's hand-off to
 * the editor, and the collage picker's limit, removal and album button.
 */
package com.example.collagemakerapp.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.collagemakerapp.features.picker.PhotoPickerActivity;

import com.example.collagemakerapp.features.puzzle.photopicker.activity.PickImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;
import testing.Waits;
import testing.TestPhotos;
import testing.FakeMediaStore;

/** The Edit picker and the collage picker over the device's photos. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /**
     * Writes an 8 by 8 JPEG filled with colour 0 under external storage and returns the file, so
     * the fake store reports a path that exists on disk.
     */
    private static File photo(String name) throws Exception {
        return TestPhotos.write(new File(Environment.getExternalStorageDirectory(), name), 8, 8, 0);
    }

    /**
     * A RecyclerView under Robolectric has no size and no children until it is measured and laid
     * out; without this, getChildAt(0) returns null. The 1080 by 1920 frame leaves room for the
     * first rows.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void anEmptyMediaStoreShowsAnEmptyGrid() {
        // install with no files leaves the store empty, so the grid's adapter is expected to
        // report zero items.
        FakeMediaStore.install();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        RecyclerView grid = picker.findViewById(R.id.photos);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void pickingAPhotoInTheEditPickerOpensTheEditorWithIt() throws Exception {
        File picked = photo("x.jpg");
        FakeMediaStore.install(picked);
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        laidOut(picker.findViewById(R.id.photos)).getChildAt(0).performClick();
        // getNextStartedActivity takes the next recorded intent; the picked file's path must
        // travel as the SELECTED_PHOTOS string extra.
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(EditImageActivitys.class.getName(), editor.getComponent().getClassName());
        assertEquals(picked.getPath(), editor.getStringExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void theCollagePickerRefusesPhotosPastItsLimitRemovesOneAndOpensAlbums() throws Exception {
        FakeMediaStore.install(photo("a.jpg"), photo("b.jpg"), photo("c.jpg"));
        // With Limit 2 and three photos, the third click is expected to be refused, leaving two
        // selected.
        PhotoPickerActivityGrid picker = Robolectric.buildActivity(PhotoPickerActivityGrid.class,
                new Intent().putExtra("Limit", 2)).setup().get();
        // imageList fills off the main thread, so the test polls (at most 100 times, 50 ms apart,
        // about 5 seconds) until all three photos are listed before it lays out the grid.
        Waits.until(() -> picker.imageList.size() >= 3);
        RecyclerView grid = laidOut(picker.findViewById(R.id.recycler_view));
        for (int i = 0; i < 3; i++) {
            grid.getChildAt(i).performClick();
        }
        // Runs the queued main-thread work so the selection updates land before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, picker.selectedPaths.size());
        picker.selectedItemsLayout.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        assertEquals(1, picker.selectedPaths.size());
        assertEquals("1 Images", picker.noOfImages.getText().toString());

        // From here, starting an activity the manifest does not declare throws, so the album click
        // also proves PickImageActivity is declared.
        shadowOf(picker.getApplication()).checkActivities(true);
        picker.findViewById(R.id.albums).performClick();
        assertEquals(PickImageActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }
}

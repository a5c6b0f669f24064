/*
 * Drives the grid and collage screens under Robolectric with native graphics. Picking a layout on
 * a tab opens the photo picker with that layout's photo count. Three one-colour JPEGs fill a
 * collage whose saved picture is checked pixel by pixel. A filter dialog closed mid-run leaves the
 * collage open, and the picker's collage button enforces its photo count.
 * GridScreen.selectedLayout is static, so the clicks findPage makes change what later asserts
 * read.
 */
package com.example.collagemakerapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;
import testing.Waits;
import testing.TestPhotos;

/** Grid layouts by photo count, and a collage made from picked photos and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {

    @Test
    public void aLayoutOnTheFivePhotoTabOpensThePickerForFivePhotos() {
        GridScreen grid = Robolectric.buildActivity(GridScreen.class).setup().get();
        TabLayout tabs = grid.findViewById(R.id.tab_layout);
        // One tab for each photo count. The test selects the tab at index 3 and then looks for the
        // page whose first layout has five areas.
        assertEquals(8, tabs.getTabCount());
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView page = findPage(grid.findViewById(R.id.viewpager), 5);
        // Without a measure and layout pass the RecyclerView makes no child views, and
        // getChildAt(0) would be null.
        page.measure(0, 0);
        page.layout(0, 0, 1080, 1920);
        page.getChildAt(0).performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(PhotoPickerActivityGrid.class.getName(), intent.getComponent().getClassName());
        // The picker's Limit equals the area count of the layout just tapped.
        assertEquals(5, intent.getIntExtra("Limit", 0));
        assertEquals(5, GridScreen.selectedLayout.getAreaCount());
    }

    /**
     * Lays out each pager page, taps its first layout and returns the first page whose tap leaves
     * a selected layout with the wanted area count. Each tap sets the static selectedLayout and
     * may start an activity. A page with no items is skipped, and no match is a test failure.
     */
    private static RecyclerView findPage(ViewGroup pager, int photos) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) pager.getChildAt(i);
            page.measure(0, 0);
            page.layout(0, 0, 1080, 1920);
            View first = page.getChildAt(0);
            if (first == null) continue;
            first.performClick();
            if (GridScreen.selectedLayout != null && GridScreen.selectedLayout.getAreaCount() == photos) return page;
        }
        throw new AssertionError("no page for " + photos + " photos");
    }

    /**
     * The index of each colour is also its photo's index, and closest returns that index when it
     * classifies a pixel.
     */
    private static final int[] colors = {Color.RED, Color.GREEN, Color.BLUE};

    /** A collage of three photos, one of each of the colours, once its pieces are in. */
    private static PuzzleViewActivity threePhotoCollage() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each photo is a 40 by 30 JPEG filled with one colour, written to external storage.
            File file = new File(Environment.getExternalStorageDirectory(), "photo" + i + ".jpg");
            paths.add(TestPhotos.write(file, 40, 30, colors[i]).getAbsolutePath());
        }
        Intent intent = new Intent().putStringArrayListExtra("KEY_DATA_RESULT", paths);
        PuzzleViewActivity collage = Robolectric.buildActivity(PuzzleViewActivity.class, intent).setup().get();
        // The pieces load in the background, so the test waits until all three are in before it
        // goes on.
        Waits.until(() -> collage.puzzleView.pieces.size() >= 3);
        assertEquals(3, collage.puzzleView.pieces.size());
        return collage;
    }

    @Test
    public void pickedPhotosFillTheCollageWhichSavesAsAPictureOnThePickedBackground() throws Exception {
        PuzzleViewActivity collage = threePhotoCollage();
        // Opens the background panel, then taps the swatch at position 2.
        collage.findViewById(R.id.background).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) collage.findViewById(R.id.rvBackground)).getChildAt(2).performClick();
        // A device draws the screen after the tap, the swatches with it.
        android.view.View decor = collage.getWindow().getDecorView();
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        collage.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving starts SaveAndShareActivity, with the written file's path in the "path" extra.
        Intent saved = shadowOf(collage).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), saved.getComponent().getClassName());
        android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeStream(new java.io.FileInputStream(saved.getStringExtra("path")));
        // The picture is exported 1920 pixels wide, whatever the on-screen width.
        assertEquals(1920, picture.getWidth());

        // Each cell shows its photo at the export scale, near every corner of the picture too.
        float scale = 1920f / collage.puzzleView.getWidth();
        // The colour index found at each cell's centre, mapped to picture pixels by scale. Three
        // distinct indices mean each cell shows a different photo.
        java.util.Set<Integer> shown = new java.util.HashSet<>();
        for (app.ui.shape.EditableRectShape area : collage.puzzleView.areas) {
            shown.add(closest(picture.getPixel((int) (area.getRect().centerX() * scale), (int) (area.getRect().centerY() * scale)), colors));
        }
        assertEquals(3, shown.size());
        int w = picture.getWidth(), h = picture.getHeight();
        // Points 5% in from each picture corner must still fall on a photo colour, so the cells
        // reach close to the picture's corners.
        for (int[] corner : new int[][]{{w / 20, h / 20}, {w - w / 20, h / 20}, {w / 20, h - h / 20}, {w - w / 20, h - h / 20}}) {
            assertTrue(closest(picture.getPixel(corner[0], corner[1]), colors) >= 0);
        }
        // The border around the first cell holds the pink picked as background.
        android.graphics.RectF first = collage.puzzleView.areas.get(0).getRect();
        int pink = Color.parseColor("#E91E63");
        // The sample lies halfway between the picture's left edge and the first cell's left edge,
        // at the cell's vertical centre. For example, a cell left of 20 view pixels at scale 2
        // samples x 20. Index 0 against a one-entry list means the pixel is within tolerance of
        // the pink.
        assertEquals(0, closest(picture.getPixel((int) (first.left * scale / 2), (int) (first.centerY() * scale)), new int[]{pink}));

        // Saved again at once, it keeps the first picture and writes a second one.
        collage.findViewById(R.id.save).performClick();
        String again = shadowOf(collage).getNextStartedActivity().getStringExtra("path");
        // The second save writes to a new path, and the first file still exists.
        assertTrue(!again.equals(saved.getStringExtra("path")) && new File(saved.getStringExtra("path")).exists());
    }

    @Test
    public void aFilterDialogClosedWhileItsFilterRunsLeavesTheCollageAsItWas() throws Exception {
        PuzzleViewActivity collage = threePhotoCollage();
        collage.findViewById(R.id.filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.filter.FilterDialogFragment filters = (app.filter.FilterDialogFragment) collage.getSupportFragmentManager().findFragmentByTag("FilterDialogFragment");
        RecyclerView list = filters.getView().findViewById(R.id.rvFilterView);
        // Tapping a filter item starts the filter running in the background.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // While it filters, the dialog ignores touches; the collage behind it keeps its own.
        assertTrue((filters.getDialog().getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        // The collage window carries no NOT_TOUCHABLE flag, so the block applies to the dialog
        // alone.
        assertEquals(0, collage.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        filters.getView().findViewById(R.id.imgClose).performClick();
        // Runs the dismissal now, so the dialog is gone before the filter finishes.
        collage.getSupportFragmentManager().executePendingTransactions();
        // Background tasks run one after another, so this one runs once the filter is done.
        java.util.concurrent.CountDownLatch filtered = new java.util.concurrent.CountDownLatch(1);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(filtered::countDown);
        // Waits up to 20 seconds for the queued task, which runs only after the filter task ahead
        // of it.
        assertTrue(filtered.await(20, java.util.concurrent.TimeUnit.SECONDS));
        // Delivers whatever the finished filter posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // The late filter result neither finishes the activity nor brings the dialog back.
        assertTrue(!collage.isFinishing() && filters.getDialog() == null);
    }

    /** The index of the colour the pixel is, give or take JPEG's error, or -1. */
    private static int closest(int pixel, int[] colors) {
        // A pixel matches when the sum of its channel differences is under 60. For example, (250,
        // 5, 3) against pure red gives 5 + 5 + 3 = 13. The first matching colour wins.
        for (int i = 0; i < colors.length; i++) {
            if (Math.abs(Color.red(pixel) - Color.red(colors[i])) + Math.abs(Color.green(pixel) - Color.green(colors[i]))
                    + Math.abs(Color.blue(pixel) - Color.blue(colors[i])) < 60) return i;
        }
        return -1;
    }

    @Test
    public void aCollageNeedsTwoToNinePhotosOrExactlyTheLayoutsCount() {
        // Limit 3 asks for exactly three photos.
        Intent fixed = new Intent().putExtra("Limit", 3);
        PhotoPickerActivityGrid picker = Robolectric.buildActivity(PhotoPickerActivityGrid.class, fixed).setup().get();
        picker.selectedPaths.add("/a.jpg");
        picker.selectedPaths.add("/b.jpg");
        picker.findViewById(R.id.collage).performClick();
        // Two photos for a three-photo layout start nothing.
        assertEquals(null, shadowOf(picker).getNextStartedActivity());
        picker.selectedPaths.add("/c.jpg");
        picker.findViewById(R.id.collage).performClick();
        // With three photos the collage screen starts, tagged as coming from "Grid".
        assertEquals("Grid", shadowOf(picker).getNextStartedActivity().getStringExtra("From"));

        PhotoPickerActivityGrid open = Robolectric.buildActivity(PhotoPickerActivityGrid.class,
                new Intent().putExtra("Limit", -1)).setup().get();
        open.selectedPaths.add("/a.jpg");
        open.findViewById(R.id.collage).performClick();
        assertEquals(null, shadowOf(open).getNextStartedActivity());
        open.selectedPaths.add("/b.jpg");
        open.findViewById(R.id.collage).performClick();
        // Two picked paths are enough, and both are passed on in KEY_DATA_RESULT.
        assertEquals(2, shadowOf(open).getNextStartedActivity().getStringArrayListExtra("KEY_DATA_RESULT").size());
    }
}

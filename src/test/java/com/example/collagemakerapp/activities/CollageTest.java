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
        assertEquals(8, tabs.getTabCount());
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView page = findPage(grid.findViewById(R.id.viewpager), 5);
        page.measure(0, 0);
        page.layout(0, 0, 1080, 1920);
        page.getChildAt(0).performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(PhotoPickerActivityGrid.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("Limit", 0));
        assertEquals(5, GridScreen.selectedLayout.getAreaCount());
    }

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

    @Test
    public void pickedPhotosFillTheCollageWhichSavesAsAPicture() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File file = new File(Environment.getExternalStorageDirectory(), "photo" + i + ".jpg");
            paths.add(TestPhotos.write(file, 40, 30, Color.rgb(80 * i, 100, 200)).getAbsolutePath());
        }
        Intent intent = new Intent().putStringArrayListExtra("KEY_DATA_RESULT", paths);
        PuzzleViewActivity collage = Robolectric.buildActivity(PuzzleViewActivity.class, intent).setup().get();
        Waits.until(() -> collage.puzzleView.pieces.size() >= 3);
        assertEquals(3, collage.puzzleView.pieces.size());
        collage.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent saved = shadowOf(collage).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), saved.getComponent().getClassName());
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Collage Maker");
        assertTrue(folder.listFiles().length == 1);
    }

    @Test
    public void aCollageNeedsTwoToNinePhotosOrExactlyTheLayoutsCount() {
        Intent fixed = new Intent().putExtra("Limit", 3);
        PhotoPickerActivityGrid picker = Robolectric.buildActivity(PhotoPickerActivityGrid.class, fixed).setup().get();
        picker.selectedPaths.add("/a.jpg");
        picker.selectedPaths.add("/b.jpg");
        picker.findViewById(R.id.collage).performClick();
        assertEquals(null, shadowOf(picker).getNextStartedActivity());
        picker.selectedPaths.add("/c.jpg");
        picker.findViewById(R.id.collage).performClick();
        assertEquals("Grid", shadowOf(picker).getNextStartedActivity().getStringExtra("From"));

        PhotoPickerActivityGrid open = Robolectric.buildActivity(PhotoPickerActivityGrid.class,
                new Intent().putExtra("Limit", -1)).setup().get();
        open.selectedPaths.add("/a.jpg");
        open.findViewById(R.id.collage).performClick();
        assertEquals(null, shadowOf(open).getNextStartedActivity());
        open.selectedPaths.add("/b.jpg");
        open.findViewById(R.id.collage).performClick();
        assertEquals(2, shadowOf(open).getNextStartedActivity().getStringArrayListExtra("KEY_DATA_RESULT").size());
    }
}

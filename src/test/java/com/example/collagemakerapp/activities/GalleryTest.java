/*
 * Tests the screens for saved pictures: the gallery grid, the viewer with delete, share, set-as
 * and info, the set-as wallpaper screen, and the cache cleaner reached from settings. Pictures are
 * real 8×8 files in the app's Downloads folder, registered with FakeMediaStore and referred to by
 * content Uris. Each step reads the intent the last click started and builds the next activity
 * from it. The FakeMediaStore flags othersPhotos and hidesPaths switch on behaviour that only some
 * tests need.
 */
package com.example.collagemakerapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;
import testing.FakeMediaStore;
import testing.TestPhotos;
import testing.Waits;

/** The gallery of saved pictures, the viewer and the cache cleaner. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private static File savedFile(String name) {
        // Every saved picture lives in the Collage Maker subfolder of the public Downloads
        // directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Collage Maker"), name);
    }

    /** Pictures saved in the app's folder and known to the media store; their content Uris. */
    private static ArrayList<String> saved(String... names) throws Exception {
        // Writes all the files first and then installs them in one call, so the fake store knows
        // every picture; the returned Uris keep the order of the names.
        File[] files = new File[names.length];
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            files[i] = savedFile(names[i]);
            files[i].getParentFile().mkdirs();
            TestPhotos.write(files[i], 8, 8, 0);
            uris.add(FakeMediaStore.uri(files[i]).toString());
        }
        FakeMediaStore.install(files);
        return uris;
    }

    @Test
    public void theGalleryListsSavedPicturesAndOpensTheViewerOnOne() throws Exception {
        ArrayList<String> pictures = saved("a.jpg", "b.jpg");
        MyAppScreen gallery = Robolectric.buildActivity(MyAppScreen.class).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.recyclerView);
        // Both saved pictures appear in the grid.
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Tapping the second cell must start the viewer with position 1 and the full Uri list in
        // its original order.
        grid.getChildAt(1).performClick();
        Intent viewer = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ViewScreen.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(pictures, viewer.getStringArrayListExtra("list"));
    }

    @Test
    public void deletingInTheViewerRemovesThePictureAndShowsTheNeighbour() throws Exception {
        ArrayList<String> list = saved("a.jpg", "b.jpg", "c.jpg");
        Intent intent = new Intent().putStringArrayListExtra("list", list).putExtra("position", 1);
        ViewScreen viewer = Robolectric.buildActivity(ViewScreen.class, intent).setup().get();
        viewer.findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.text_yess).performClick();
        // Confirming drops b.jpg from the list and from disk. The pager then shows c.jpg, the
        // picture that followed it.
        assertEquals(2, viewer.uriList.size());
        assertFalse(savedFile("b.jpg").exists());
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(list.get(2), viewer.uriList.get(pager.getCurrentItem()).toString());
    }

    @Test
    public void deletingAnotherAppsPictureWaitsForTheUsersConsent() throws Exception {
        Intent intent = new Intent().putStringArrayListExtra("list", saved("a.jpg", "b.jpg"));
        // With othersPhotos set, the first confirmation alone must not delete anything; the list
        // stays at two.
        FakeMediaStore.othersPhotos = true;
        ViewScreen viewer = Robolectric.buildActivity(ViewScreen.class, intent).setup().get();
        viewer.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_yess).performClick();
        assertEquals(2, viewer.uriList.size());
        int consent = shadowOf(viewer).getLastIntentSenderRequest().requestCode;
        // Returning RESULT_OK on the recorded request code stands for the user allowing the
        // delete, after which one picture remains.
        viewer.getActivityResultRegistry().dispatchResult(consent, android.app.Activity.RESULT_OK, null);
        assertEquals(1, viewer.uriList.size());
    }

    @Test
    public void settingsOpensTheCleanerWhichEmptiesTheCacheOnlyAfterConfirming() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // From here on, an intent that no declared activity can handle makes the test fail instead
        // of being silently recorded.
        shadowOf(settings.getApplication()).checkActivities(true);
        settings.findViewById(R.id.clear_cache).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        CleanerScreen cleaner = Robolectric.buildActivity(CleanerScreen.class, opened).setup().get();
        // A 1 KB file in the cache directory gives the cleaner something to remove.
        File cached = new File(cleaner.getCacheDir(), "old.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1024]);
        }
        cleaner.findViewById(R.id.delete_cache).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Three seconds pass without confirming and the file must still exist, so clearing waits
        // for the dialog's delete button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(cached.exists());
        confirm.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(cached.exists());
    }

    @Test
    public void theViewerSharesSetsAsAndShowsInfoOfThePictureInView() throws Exception {
        ArrayList<String> list = saved("info.jpg");
        // Robolectric reads photos through MediaStore at the size this hint gives.
        ShadowBitmapFactory.provideWidthAndHeightHints(Uri.parse(list.get(0)), 30, 20);
        Intent intent = new Intent().putStringArrayListExtra("list", list).putExtra("preview", "no");
        ViewScreen viewer = Robolectric.buildActivity(ViewScreen.class, intent).setup().get();
        viewer.findViewById(R.id.share).performClick();
        // Share wraps its send intent in a chooser, and the inner intent's stream list must hold
        // exactly the picture's Uri.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(list, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).stream().map(Object::toString).collect(java.util.stream.Collectors.toList()));
        viewer.findViewById(R.id.setas).performClick();
        // Set-as passes the picture's Uri on as the uri extra.
        assertEquals(list.get(0), shadowOf(viewer).getNextStartedActivity().getStringExtra("uri"));
        viewer.findViewById(R.id.info).performClick();
        Intent infoIntent = shadowOf(viewer).getNextStartedActivity();
        ImageInfo info = Robolectric.buildActivity(ImageInfo.class, infoIntent).setup().get();
        assertEquals("info.jpg", ((android.widget.TextView) info.findViewById(R.id.name)).getText().toString());
        // Size shows whole kilobytes: the file length divided by 1024 with integer division,
        // followed by " KB".
        assertEquals(savedFile("info.jpg").length() / 1024 + " KB", ((android.widget.TextView) info.findViewById(R.id.size)).getText().toString());
        // Resolution comes from the 30×20 size hint and is shown as width x height.
        assertEquals("30x20", ((android.widget.TextView) info.findViewById(R.id.resoulation)).getText().toString());

        // A media store that keeps file paths to itself still gives the picture's info.
        FakeMediaStore.hidesPaths = true;
        viewer.findViewById(R.id.info).performClick();
        info = Robolectric.buildActivity(ImageInfo.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
        // With paths hidden, the name falls back to the Uri's last path segment, and the size is
        // still reported.
        assertEquals(Uri.parse(list.get(0)).getLastPathSegment(), ((android.widget.TextView) info.findViewById(R.id.name)).getText().toString());
        assertEquals(savedFile("info.jpg").length() / 1024 + " KB", ((android.widget.TextView) info.findViewById(R.id.size)).getText().toString());
    }

    @Test
    public void setAsReachesTheWallpaperThatEachButtonNames() throws Exception {
        Intent intent = new Intent().putExtra("uri", saved("wall.jpg").get(0));
        // Each row holds a button and whether the home and the lock wallpaper should then be set,
        // as 1 or 0.
        int[][] cases = {{R.id.home, 1, 0}, {R.id.lock, 0, 1}, {R.id.both, 1, 1}};
        for (int[] c : cases) {
            // Wallpaper and toast state are reset for each case so that one case's result cannot
            // satisfy the next.
            ShadowWallpaperManager.reset();
            SetAsScreen setAs = Robolectric.buildActivity(SetAsScreen.class, intent).setup().get();
            setAs.findViewById(c[0]).performClick();
            WallpaperManager wallpapers = WallpaperManager.getInstance(setAs);
            // The wallpaper is set asynchronously and ends with a toast, so the toast marks
            // completion before the checks.
            Waits.until(() -> ShadowToast.getLatestToast() != null);
            assertEquals(c[1] == 1, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
            assertEquals(c[2] == 1, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK) != null);
            ShadowToast.reset();
        }
    }
}

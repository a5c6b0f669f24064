/*
 * Drives the photo editor end to end under Robolectric. A 2560×1280 JPEG tagged for a quarter turn
 * is handed to the editor by path, and the test checks that the shown bitmap is upright and capped
 * at 1280 on its longer side. Save must then start the save-and-share screen with a non-empty
 * file. That screen's share button opens a chooser, and its image tap opens a preview naming the
 * same file. Each screen is built from the intent the previous one started, so the steps must run
 * in this order.
 */
package com.example.collagemakerapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;
import testing.Waits;

/** The editor opens a picked photo at a workable size and saves it for sharing. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    @Test
    public void aPickedPhotoOpensUprightAtMost1280SavesSharesAndPreviews() throws Exception {
        // A camera photo taken turned: its EXIF data asks for a quarter turn clockwise.
        File photo = new File(Environment.getExternalStorageDirectory(), "big.jpg");
        photo.getParentFile().mkdirs();
        // Writes a real JPEG with desktop image IO so that ExifInterface has a file to tag; the
        // pixels are blank and only the 2:1 size matters.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(2560, 1280, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ExifInterface exif = new ExifInterface(photo);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // saveAttributes rewrites the file on disk; without it the orientation tag would exist
        // only in memory and the editor would read the photo unrotated.
        exif.saveAttributes();
        // Robolectric reads photos through MediaStore at the size this hint gives.
        ShadowBitmapFactory.provideWidthAndHeightHints(Uri.fromFile(photo), 2560, 1280);
        Intent intent = new Intent().putExtra("SELECTED_PHOTOS", photo.getAbsolutePath());
        EditImageActivitys editor = Robolectric.buildActivity(EditImageActivitys.class, intent).setup().get();
        // The bitmap may not be set yet when setup returns, so the test polls for it rather than
        // reading it straight away.
        Waits.until(() -> editor.photoEditor.getCurrentBitmap() != null);
        Bitmap shown = editor.photoEditor.getCurrentBitmap();
        // Worked numbers: a quarter turn of 2560×1280 gives 1280×2560, and capping the longer side
        // at 1280 halves both sides, leaving 640 wide by 1280 high.
        assertEquals(640, shown.getWidth());
        assertEquals(1280, shown.getHeight());

        editor.findViewById(R.id.save).performClick();
        // Saving completes later, so the test polls with peek, which leaves the intent queued for
        // the next line to take.
        Waits.until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), share.getComponent().getClassName());
        // A missing file has length zero, so this checks that the path extra names a file that was
        // actually written with content.
        assertTrue(new File(share.getStringExtra("path")).length() > 0);

        // On a device the public Downloads folder lies in external storage, which the share provider serves;
        // Robolectric keeps the two apart unless told.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        SaveAndShareActivity saved = Robolectric.buildActivity(SaveAndShareActivity.class, share).setup().get();
        saved.findViewById(R.id.share).performClick();
        // The share button wraps its send intent in a chooser, so only the chooser action is
        // checked here.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(saved).getNextStartedActivity().getAction());
        // From here on, an intent that no declared activity can handle makes the test fail instead
        // of being silently recorded.
        shadowOf(editor.getApplication()).checkActivities(true);
        saved.findViewById(R.id.savedImage).performClick();
        ImagePreview preview = Robolectric.buildActivity(ImagePreview.class, shadowOf(saved).getNextStartedActivity()).setup().get();
        // The preview must show the saved file's name, which shows that the path travels from save
        // through the share screen to the preview.
        assertEquals(new File(share.getStringExtra("path")).getName(), preview.fileNameView.getText().toString());
    }
}

package com.example.collagemakerapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** The editor opens a picked photo at a workable size and saves it for sharing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aPickedPhotoOpensAtMost1280WideAndSavesForSharing() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "big.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(2560, 1280, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        Intent intent = new Intent().putExtra("SELECTED_PHOTOS", photo.getAbsolutePath());
        EditImageActivitys editor = Robolectric.buildActivity(EditImageActivitys.class, intent).setup().get();
        waitFor(() -> editor.photoEditor.getCurrentBitmap() != null);
        Bitmap shown = editor.photoEditor.getCurrentBitmap();
        assertTrue(Math.max(shown.getWidth(), shown.getHeight()) <= 1280);

        editor.findViewById(R.id.save).performClick();
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(new File(share.getStringExtra("path")).length() > 0);
    }
}

/*
 * Creates the app's public Downloads folders before images are saved there. ensureFolders creates
 * "Collage Maker" and "Images" under Downloads when they are missing. The static block only
 * computes two more paths and stores neither.
 */
package app.saver;

import android.os.Environment;

import java.io.File;

public final class StorageDirs {
    // Resolves the bin and restore folders; the results are not kept
    static {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Collage Maker/.recyclerBinPhoto").getAbsolutePath();
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Photo Gallery/Restored").getAbsolutePath();
    }

    public static void ensureFolders() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Collage Maker").getAbsolutePath());
        if (!file.exists()) {
            // The mkdirs result is not checked, so a failed create is not reported here.
            file.mkdirs();
        }
        File imagesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Images").getAbsolutePath());
        if (!imagesFolder.exists()) {
            imagesFolder.mkdirs();
        }
    }
}

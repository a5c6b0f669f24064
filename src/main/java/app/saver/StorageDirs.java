package app.saver;

import android.os.Environment;

import java.io.File;

public final class StorageDirs {
    // Resolves the bin and restore folders; the results are not kept
    static {
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.DIRECTORY_DOWNLOADS);
        sb.append("/Collage Maker/.recyclerBinPhoto");
        Environment.getExternalStoragePublicDirectory(sb.toString()).getAbsolutePath();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(Environment.DIRECTORY_DOWNLOADS);
        sb2.append("/Photo Gallery/Restored");
        Environment.getExternalStoragePublicDirectory(sb2.toString()).getAbsolutePath();
    }

    /**
     * Creates the two Downloads subfolders if they are missing. The mkdirs results are ignored, so
     * a failure shows up only when a later write fails.
     */
    public static void ensureFolders() {
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.DIRECTORY_DOWNLOADS);
        sb.append("/Collage Maker");
        File file = new File(Environment.getExternalStoragePublicDirectory(sb.toString()).getAbsolutePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(Environment.DIRECTORY_DOWNLOADS);
        sb2.append("/Images");
        File file2 = new File(Environment.getExternalStoragePublicDirectory(sb2.toString()).getAbsolutePath());
        if (!file2.exists()) {
            file2.mkdirs();
        }
    }
}

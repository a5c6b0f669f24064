package app.saver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;

import com.example.collagemakerapp.features.puzzle.PuzzleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ImageSaver {
    /**
     * Clears the handling state, then draws the view into a new bitmap 1920 pixels wide.
     */
    public static Bitmap renderPuzzle(PuzzleView puzzleView) {
        puzzleView.handlingPiece = null;
        puzzleView.handlingLine = null;
        puzzleView.previousHandlingPiece = null;
        puzzleView.replacePiece = null;
        puzzleView.needChangePieces.clear();
        puzzleView.invalidate();
        // Export width in pixels; the height keeps the view's aspect ratio
        int i = 1920;
        // The view must already be laid out with a non-zero size. For example, a 1080x1350 view
        // gives a ratio of 0.8, so the height is 1920 / 0.8 = 2400.
        Bitmap createBitmap = Bitmap.createBitmap(i, (int) (((float) i) / (((float) puzzleView.getWidth()) / ((float) puzzleView.getHeight()))), Bitmap.Config.ARGB_8888);
        // The view draws at its own size: scaled by the export width over the view's, it fills the bitmap.
        Canvas canvas = new Canvas(createBitmap);
        float scale = i / (float) puzzleView.getWidth();
        canvas.scale(scale, scale);
        puzzleView.draw(canvas);
        return createBitmap;
    }

    /**
     * Creates the empty file name.jpg in the folder, or name_1.jpg, name_2.jpg and so on when that
     * name is taken. Names made from the time have one-second resolution, so a second save within
     * the same second gets a number after it.
     */
    public static File createImageFile(File folder, String name) throws IOException {
        File image = new File(folder, name + ".jpg");
        for (int i = 1; !image.createNewFile(); i++) {
            image = new File(folder, name + "_" + i + ".jpg");
        }
        return image;
    }

    /**
     * Writes a quality-100 JPEG into a Downloads subfolder. Returns null on any failure, so
     * callers must check the result.
     */
    public static File saveBitmap(Bitmap bitmap) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Collage Maker").getAbsolutePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            File image = createImageFile(file, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()));
            try (FileOutputStream fileOutputStream = new FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            return image;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

// Stand-in for the photo-editor library (an editor of its own that the app also links), which no registry here serves: its image editor fragment.
package fragments;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class ImageEditorFragment extends Fragment {
    public final List<Bitmap> imageList = new ArrayList<>();
    public final ImageEditor imageEditor = new ImageEditor();

    /** Hides the loading view. */
    public void hideLoading() {
    }

    /** The editor of the fragment's image. */
    public static final class ImageEditor {
        public Bitmap bitmap;

        public void applyBitmap(Bitmap bitmap, boolean addToHistory) {
            this.bitmap = bitmap;
        }
    }
}

package callbacks;

import android.graphics.Bitmap;

/** What a photo picker's host answers. */
public final class PickerCallbacks {
    /** Saves a picked or cropped bitmap. */
    public interface SaveListener {
        void onSave(Bitmap bitmap);
    }
}

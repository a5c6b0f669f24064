package stickers;

import android.graphics.Bitmap;

/** The sticker picker: its host is told the sticker picked. */
public final class StickerPickerDialog {
    /** Told the image of the sticker picked. */
    public interface Callback {
        /**
         * The adapter calls this only with a decoded bitmap, never null.
         */
        void onStickerPicked(Bitmap bitmap);
    }
}

// Stand-in for the photo-editor library's loading dialog, which no registry here serves.
package editor;

import android.graphics.Bitmap;

public class LoadingDialogFragment {
    public final Host host = new Host();
    public boolean dismissed;

    public void dismissDialog() {
        dismissed = true;
    }

    /** The editor screen the dialog loads a bitmap into. */
    public static class Host {
        public Bitmap bitmap;

        public void setBitmap(Bitmap bitmap, boolean resetHistory) {
            this.bitmap = bitmap;
        }
    }
}

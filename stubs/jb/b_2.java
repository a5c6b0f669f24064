// Stand-in for the photo-editor library (an editor of its own that the app also links), which no registry here serves: a tool fragment of its editor.
package jb;

import android.app.Dialog;
import android.graphics.Bitmap;

public class b_2 {
    public final Holder o0 = new Holder();
    public final Editor k0 = new Editor();

    /** Goes back to the editor's main panel. */
    public void H0() {
    }

    /** Holds the fragment's loading dialog. */
    public static final class Holder {
        public Dialog o0;
    }

    /** The editor the fragment works for. */
    public static final class Editor {
        public Bitmap bitmap;

        public void Q(Bitmap bitmap, boolean resetHistory) {
            this.bitmap = bitmap;
        }
    }
}

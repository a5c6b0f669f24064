// Stand-in for the photo-editor library (an editor of its own that the app also links), which no registry here serves: a fragment with a loading dialog.
package ib;

import android.app.Dialog;

public class h_2 {
    public Dialog m0;
}

// Stand-in for the photo-editor library (an editor of its own that the app also links), which no registry here serves: its progress dialog.
package fragments;

import android.app.Dialog;

public class ProgressDialog {
    public Dialog dialog;
}

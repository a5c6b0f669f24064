// Stand-in for the photo-editor library (an editor of its own that the app also links), which no registry here serves: a fragment of its editor with pages.
package editor;

import android.content.Context;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

public class EditorFragment extends Fragment {
    public ViewFlipper viewFlipper;

    /** The fragment's context. */
    public Context s() {
        return getContext();
    }
}

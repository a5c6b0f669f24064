// Stand-in for the photo-editor library (an editor of its own that the app also links), which no registry here serves: a tool fragment.
package ib;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class k_2 extends Fragment {
    /** The fragment's context. */
    public Context s() {
        return getContext();
    }

    /** Goes back to the editor's main panel. */
    public void H0() {
    }
}

// Stand-in for the photo-editor library (an editor of its own that the app also links), which no registry here serves: a panel of nine buttons.
package editor;

import android.view.View;

public class EditorPanel {
    public View button1, button2, button3, button4, button5, button6, button7, button8, button9;
}

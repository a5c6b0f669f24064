// Stand-in for the photo-editor library (an editor of its own that the app also links), which no registry here serves: its colour picker.
package fragments;

import android.widget.TextView;

public class ColorPickerFragment {
    public int selectedColor;
    public TextView colorPreview;
}

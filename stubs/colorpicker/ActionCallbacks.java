// Stand-in for the photo-editor library (an editor of its own that the app also links), which no registry here serves: the colour list of its colour picker.
package colorpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ActionCallbacks {
    public final List<Integer> items = new ArrayList<>();
    public ActionListener listener;

    /** Told the colour picked. */
    public interface ActionListener {
        void applyTextColor(int color);
    }

    /** One colour of the list. */
    public static class Item extends RecyclerView.ViewHolder {
        public final ActionCallbacks callbacks;

        public Item(ActionCallbacks list, View view) {
            super(view);
            this.callbacks = list;
        }
    }
}

/*
 * Removes one image from the picker's selection when its thumbnail's remove control is clicked. It
 * updates the path list, the thumbnail strip, the per-image selection count and the grid adapter,
 * in that order.
 */
package app.listeners;

import kotlin.jvm.internal.Ref;
import android.view.View;
import android.widget.TextView;

import app.collage.grid.ImageAdapter;

import com.example.collagemakerapp.activities.PhotoPickerActivityGrid;


public final class RemoveImageClickListener implements View.OnClickListener {
    /**
     * Holds a TextView whose text is the image path that this thumbnail stands for.
     */
    public final Ref.ObjectRef hiddenPath;
    public final PhotoPickerActivityGrid grid;
    public final View itemView;

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef ref = this.hiddenPath;
        PhotoPickerActivityGrid grid = this.grid;
        View itemView = this.itemView;
        // Trimmed so that stray whitespace in the label does not break the match.
        String path = ((TextView) ref.element).getText().toString().trim();
        int size = grid.selectedPaths.size();
        int index = 0;
        while (index < size) {
            int next = index + 1;
            // Only the first matching path is removed, so an image picked twice loses one entry
            // per click.
            if (grid.selectedPaths.get(index).equals(path)) {
                grid.selectedPaths.remove(index);
                grid.selectedItemsLayout.removeView(itemView);
                grid.updateSelectedCount();
                break;
            }
            index = next;
        }

        int itemCount = grid.imageList.size();
        int itemIndex = 0;
        while (itemIndex < itemCount) {
            int nextItem = itemIndex + 1;
            if (!grid.imageList.get(itemIndex).file.getAbsolutePath().equals(path)) {
                itemIndex = nextItem;
                continue;
            }

            // The grid item tracks how many times it is selected: count 2 becomes 1 and stays
            // selected, while count 1 becomes 0 and is unselected.
            if (grid.imageList.get(itemIndex).count > 1) {
                grid.imageList.get(itemIndex).selected = true;
                grid.imageList.get(itemIndex).count = grid.imageList.get(itemIndex).count - 1;
            } else {
                grid.imageList.get(itemIndex).selected = false;
                grid.imageList.get(itemIndex).count = 0;
            }
            break;
        }

        ImageAdapter adapter = grid.getImagesAdapter();
        // The adapter is pointed at the current list and fully refreshed, even if no path matched.
        adapter.items = grid.imageList;
        adapter.notifyDataSetChanged();
    }

    public RemoveImageClickListener(Ref.ObjectRef hiddenPath, PhotoPickerActivityGrid grid, View itemView) {
        this.hiddenPath = hiddenPath;
        this.grid = grid;
        this.itemView = itemView;
    }
}

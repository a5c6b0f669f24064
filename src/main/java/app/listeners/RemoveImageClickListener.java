package app.listeners;

import kotlin.jvm.internal.Ref;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.collage.grid.ImageAdapter;

import com.example.collagemakerapp.activities.PhotoPickerActivityGrid;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import models.ImageItem;


/**
 * Removes one selected-image chip. The image's path is read back from a hidden TextView on that
 * chip.
 */
public final class RemoveImageClickListener implements View.OnClickListener {
    public final Ref.ObjectRef hiddenPath;
    public final PhotoPickerActivityGrid grid;
    public final View itemView;

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef ref = this.hiddenPath;
        PhotoPickerActivityGrid grid = this.grid;
        View itemView = this.itemView;
        Intrinsics.checkNotNullParameter(ref, "$hidden_path");
        Intrinsics.checkNotNullParameter(grid, "this$0");
        // The sanitized text must equal a stored path exactly, or nothing is removed from either
        // list.
        String path = ((TextView) ref.element).getText().toString().trim();
        int size = grid.selectedPaths.size();
        int index = 0;
        // Only the first matching entry is removed. The loop stops right after removing it, so the
        // shifted indices are never read.
        while (index < size) {
            int index1 = index + 1;
            if (grid.selectedPaths.get(index).equals(path)) {
                grid.selectedPaths.remove(index);
                ViewGroup layout = grid.selectedItemsLayout;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutListItemSelect");
                    throw null;
                }
                layout.removeView(itemView);
                grid.updateSelectedCount();
                break;
            }
            index = index1;
        }

        int size1 = grid.imageList.size();
        int index2 = 0;
        while (index2 < size1) {
            int index3 = index2 + 1;
            if (!grid.imageList.get(index2).file.getAbsolutePath().equals(path)) {
                index2 = index3;
                continue;
            }

            // `count` is how many times the image is selected. Above 1 it drops by one and the
            // image stays selected, e.g. 3 becomes 2. Otherwise it is fully deselected.
            if (grid.imageList.get(index2).count > 1) {
                ImageItem item = grid.imageList.get(index2);
                Intrinsics.checkNotNullExpressionValue(item, "ImageList.get(i)");
                Objects.requireNonNull(grid.imageList.get(index2));
                grid.imageList.get(index2).selected = true;
                grid.imageList.get(index2).count = grid.imageList.get(index2).count - 1;
            } else {
                grid.imageList.get(index2).selected = false;
                grid.imageList.get(index2).count = 0;
            }
            break;
        }

        // The adapter is refreshed even when no path matched.
        ImageAdapter adapter = grid.getImagesAdapter();
        adapter.items = grid.imageList;
        adapter.notifyDataSetChanged();
    }

    public RemoveImageClickListener(Ref.ObjectRef dialogRef, PhotoPickerActivityGrid photoPickerActivityGrid, View view) {
        this.hiddenPath = dialogRef;
        this.grid = photoPickerActivityGrid;
        this.itemView = view;
    }
}

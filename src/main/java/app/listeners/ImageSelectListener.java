/*
 * Decides whether a tapped image may join the picker's selection, handing accepted taps to
 * PhotoPickerActivityGrid.addSelectedItem and rejecting the rest with a toast.
 */
package app.listeners;

import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.collage.grid.ImageAdapter;

import com.example.collagemakerapp.activities.PhotoPickerActivityGrid;

import java.util.ArrayList;


import models.ImageItem;

public final class ImageSelectListener implements ImageAdapter.SelectionCallback {
    public final PhotoPickerActivityGrid grid;

    public ImageSelectListener(PhotoPickerActivityGrid grid) {
        this.grid = grid;
    }

    @Override
    public final void onItemSelected(ArrayList<ImageItem> items, int position, ImageItem imageItem, TextView countView,
                                     RelativeLayout selectedOverlay) {
        // In open mode (limit -1) up to 9 images are allowed.
        if (grid.limit == -1 && grid.selectedPaths.size() < 9) {
            PhotoPickerActivityGrid.addSelectedItem(grid, items, position, imageItem, countView, selectedOverlay);
        } else if (grid.selectedPaths.size() < grid.limit) {
            PhotoPickerActivityGrid.addSelectedItem(grid, items, position, imageItem, countView, selectedOverlay);
        } else {
            Toast.makeText(grid.getApplicationContext(), "Maximum Selected", Toast.LENGTH_SHORT).show();
        }
    }
}

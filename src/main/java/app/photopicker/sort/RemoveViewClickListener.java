/*
 * Removes one picked image: its preview view leaves the activity's container, the AlbumImage
 * leaves selectedImages, and the activity then updates its album display.
 */
package app.photopicker.sort;

import android.view.View;

import album.AlbumImage;

import com.example.collagemakerapp.features.puzzle.photopicker.activity.PickImageActivity;

public final class RemoveViewClickListener implements View.OnClickListener {
    public final PickImageActivity activity;
    public final View view;
    public final AlbumImage item;

    public RemoveViewClickListener(PickImageActivity pickImageActivity, View view, AlbumImage albumImage) {
        activity = pickImageActivity;
        this.view = view;
        item = albumImage;
    }

    @Override
    public void onClick(View view) {
        // Removes the view stored at construction, not the tapped view passed in, which may
        // differ.
        activity.container.removeView(this.view);
        activity.selectedImages.remove(item);
        activity.updateAlbumVisibility();
    }
}

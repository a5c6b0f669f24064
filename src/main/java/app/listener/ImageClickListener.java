package app.listener;

import album.AlbumImage;

/** Told which photo was tapped. */
public interface ImageClickListener {
    /**
     * This gets the photo itself, whereas AlbumClickListener gets only an index.
     */
    void onItemClicked(AlbumImage image);
}

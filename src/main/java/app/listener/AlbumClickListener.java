package app.listener;

/** Told which album was tapped. */
public interface AlbumClickListener {
    /**
     * This gets an index, whereas ImageClickListener gets the photo itself.
     */
    void onItemClicked(int position);
}

package album;

/** An album of photos or one photo in it: its name, the file's path and folder, and the cover shown. */
public final class AlbumImage {
    public final String name;
    public final String path;
    public final String folderPath;
    public final String coverPath;

    public AlbumImage(String name, String path, String folderPath) {
        this.name = name;
        this.path = path;
        this.folderPath = folderPath;
        // The cover is always the path passed in, since there is no separate cover argument.
        this.coverPath = path;
    }
}

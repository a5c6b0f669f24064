package android.app.wallpaper;

/** Test host only: Robolectric 4.18.1's WallpaperManager shadow names this class of a later SDK than 35. */
public final class WallpaperDescription {
}

package palette;

import app.brush.MagicBrush;

/** Told the magic brush picked. */
public interface MagicBrushListener {
    /**
     * Receives the tapped brush, even when it was already selected.
     */
    void onMagicBrushChanged(MagicBrush brush);
}

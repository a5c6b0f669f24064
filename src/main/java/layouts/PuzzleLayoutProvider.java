package layouts;

import com.example.collagemakerapp.features.puzzle.PuzzleLayout;
import com.example.collagemakerapp.features.puzzle.PuzzleLayoutFactory;

import java.util.List;

/** The collage layouts offered for a number of photos. */
public final class PuzzleLayoutProvider {
    /**
     * Returns whatever layouts the factory offers for this many photos.
     */
    public static List<PuzzleLayout> getPuzzleLayouts(int photos) {
        return PuzzleLayoutFactory.forPhotoCount(photos);
    }
}

package com.example.collagemakerapp.features.puzzle;

import java.util.ArrayList;
import java.util.List;

/**
 * Every collage layout, numbered by type. For 2 to 9 photos: rows, then columns, of 2 to 4 strips
 * holding 1 to 3 areas each.
 */
public final class PuzzleLayoutFactory {
    /**
     * A layout's type is its index here, so changing the loop order renumbers every type.
     */
    private static final List<PuzzleLayout> LAYOUTS = new ArrayList<>();

    static {
        for (int photos = 2; photos <= 9; photos++) {
            for (boolean columns : new boolean[]{false, true}) {
                for (int strips = 2; strips <= 4; strips++) {
                    addCompositions(photos, columns, new int[strips], 0);
                }
            }
        }
    }

    private static void addCompositions(int left, boolean columns, int[] counts, int index) {
        if (index == counts.length) {
            // The column versions of square grids (2 x 2 and 3 x 3) are left out as duplicates of
            // the rows.
            if (left == 0 && !(columns && isSquareGrid(counts))) {
                // Cloned because the recursion reuses counts for every composition.
                LAYOUTS.add(new PuzzleLayout(LAYOUTS.size(), columns, counts.clone()));
            }
            return;
        }
        // At most 3 areas per strip. For example, 5 photos in 2 rows give {2, 3} and {3, 2}.
        for (int count = 1; count <= 3 && count <= left; count++) {
            counts[index] = count;
            addCompositions(left - count, columns, counts, index + 1);
        }
    }

    /** Equal strips of as many areas as there are strips look the same as rows and as columns. */
    private static boolean isSquareGrid(int[] counts) {
        for (int count : counts) {
            if (count != counts.length) {
                return false;
            }
        }
        return true;
    }

    /** The layout of the given type, or null when there is none. */
    public static PuzzleLayout create(int type) {
        if (type < 0 || type >= LAYOUTS.size()) {
            return null;
        }
        PuzzleLayout layout = LAYOUTS.get(type);
        // A copy, so callers cannot change the shared table's counts.
        return new PuzzleLayout(layout.type, layout.columns, layout.counts.clone());
    }

    /** The layouts for the given number of photos. */
    public static List<PuzzleLayout> forPhotoCount(int photos) {
        // Photo counts outside 2 to 9 give an empty list. The order follows type.
        List<PuzzleLayout> result = new ArrayList<>();
        for (PuzzleLayout layout : LAYOUTS) {
            if (layout.getAreaCount() == photos) {
                result.add(create(layout.type));
            }
        }
        return result;
    }
}

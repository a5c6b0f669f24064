package com.example.collagemakerapp.features.puzzle;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import app.ui.shape.EdgeHandle;
import app.ui.shape.EditableRectShape;
import app.util.AppHelper;

/**
 * A collage layout: strips (rows, or columns) of equal size, each divided evenly into its number
 * of areas. The areas are cut with dividing edges, so moving an edge resizes the areas beside it.
 */
public final class PuzzleLayout {
    public final int type;
    public final boolean columns;
    public final int[] counts;

    public PuzzleLayout(int type, boolean columns, int[] counts) {
        this.type = type;
        this.columns = columns;
        // Kept as given, not copied; the factory hands out clones.
        this.counts = counts;
    }

    /**
     * The sum of areas per strip. For example, {2, 3} gives 5.
     */
    public int getAreaCount() {
        int count = 0;
        for (int strip : counts) {
            count += strip;
        }
        return count;
    }

    /** The areas in a frame of the given size, strip by strip. */
    public List<EditableRectShape> getAreas(float width, float height) {
        EditableRectShape frame = new EditableRectShape();
        frame.leftHandle = new EdgeHandle(new PointF(0, 0), new PointF(0, height));
        frame.topHandle = new EdgeHandle(new PointF(0, 0), new PointF(width, 0));
        frame.rightHandle = new EdgeHandle(new PointF(width, 0), new PointF(width, height));
        frame.bottomHandle = new EdgeHandle(new PointF(0, height), new PointF(width, height));
        List<EditableRectShape> areas = new ArrayList<>();
        // Rows are cut from the frame with horizontal lines (1) and then split across with
        // vertical ones (2); columns are cut the other way round.
        List<EditableRectShape> strips = split(frame, columns ? 2 : 1, counts.length);
        for (int i = 0; i < strips.size(); i++) {
            // Areas are listed strip by strip, and this index is the piece order in PuzzleView.
            areas.addAll(split(strips.get(i), columns ? 1 : 2, counts[i]));
        }
        return areas;
    }

    /** Cuts a cell into equal parts with lines of the given direction (1 horizontal, 2 vertical). */
    private static List<EditableRectShape> split(EditableRectShape cell, int direction, int parts) {
        List<EditableRectShape> result = new ArrayList<>();
        EditableRectShape rest = cell;
        // Each pass cuts 1/left of what remains. For 3 parts that is 1/3, then 1/2 of the rest,
        // giving equal thirds. Parts of 1 or less return the cell whole.
        for (int left = parts; left > 1; left--) {
            EdgeHandle line = AppHelper.createSegment(rest, direction, 1f / left);
            // Both copies get the same EdgeHandle object at the cut. PuzzleView finds an edge's
            // neighbours by that identity, so the handle must not be copied.
            EditableRectShape first = new EditableRectShape(rest);
            EditableRectShape second = new EditableRectShape(rest);
            if (direction == 1) {
                first.bottomHandle = line;
                second.topHandle = line;
            } else {
                first.rightHandle = line;
                second.leftHandle = line;
            }
            result.add(first);
            rest = second;
        }
        result.add(rest);
        return result;
    }
}
